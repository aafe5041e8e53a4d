/*
 * Pairs a Bundle key with its value for the typed Analytics helpers; both fields are final.
 */
package com.brimerex.android.common.analytics;

public class AnalyticsDto<T> {

    private final String valueName;
    private final T value;

    public AnalyticsDto(final String valueName, final T value) {
        this.valueName = valueName;
        this.value = value;
    }

    public String getValueName() {
        return valueName;
    }

    public T getValue() {
        return value;
    }
}
