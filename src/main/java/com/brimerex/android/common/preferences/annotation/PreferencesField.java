/*
 * Field annotation, kept at runtime for reflection, that ties a field to a preference key string.
 */
package com.brimerex.android.common.preferences.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PreferencesField {
    String key();
}
