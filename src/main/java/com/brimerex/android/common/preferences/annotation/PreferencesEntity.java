/*
 * Marker annotation with no members; it has default retention, so reflection cannot see it at
 * runtime.
 */
package com.brimerex.android.common.preferences.annotation;

public @interface PreferencesEntity {
}
