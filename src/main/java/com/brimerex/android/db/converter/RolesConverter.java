/*
 * Converts between a comma-separated role string and a list of RoleType values, using
 * RoleType.value() to write each entry and RoleType.byValue() to read it back.
 */
package com.brimerex.android.db.converter;

import com.brimerex.android.model.RoleType;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class RolesConverter {

    private RolesConverter() {
    }

    public static List<RoleType> toRoleTypes(String roles) {
        // A null string becomes empty and yields an empty list; split merges adjacent commas, so
        // "a,,b" gives two entries.
        return toRoleTypes(Arrays.asList(StringUtils.split(StringUtils.defaultString(roles), ",")));
    }

    public static String toString(List<RoleType> roleTypes) {
        List<String> roles = new LinkedList<>();
        for (RoleType roleType : roleTypes) {
            roles.add(roleType.value());
        }
        // An empty list joins to an empty string.
        return StringUtils.join(roles, ",");
    }

    public static List<RoleType> toRoleTypes(List<String> value) {
        List<RoleType> result = new LinkedList<>();
        for (String roleType : value) {
            result.add(RoleType.byValue(roleType));
        }
        return result;
    }
}
