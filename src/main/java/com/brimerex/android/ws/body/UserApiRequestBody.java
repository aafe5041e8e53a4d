/*
 * Multipart form fields for a user request: a map from part name to a text/plain RequestBody,
 * filled in the constructor. The part names access, authentication_code, command, hash and os_name
 * match the field names. os_name is always "android". The fields keep the raw strings for the
 * getters.
 */
package com.brimerex.android.ws.body;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserApiRequestBody extends HashMap<String, RequestBody> {

    private final String access;
    private final String authentication_code;
    private final String command;
    private final String hash;
    private final String os_name = "android";

    public UserApiRequestBody(final String access, final String authentication_code, final String command, final String hash) {
        this.access = access;
        // Each value is stored and added as a part in the same step, so the map and the getters
        // always hold the same strings.
        put("access", RequestBody.create(MediaType.parse("text/plain"), access));
        this.authentication_code = authentication_code;
        put("authentication_code", RequestBody.create(MediaType.parse("text/plain"), authentication_code));
        this.command = command;
        put("command", RequestBody.create(MediaType.parse("text/plain"), command));
        this.hash = hash;
        put("hash", RequestBody.create(MediaType.parse("text/plain"), hash));
        put("os_name", RequestBody.create(MediaType.parse("text/plain"), os_name));
    }

    public String getAccess() {
        return access;
    }

    public String getAuthentication_code() {
        return authentication_code;
    }

    public String getCommand() {
        return command;
    }

    public String getHash() {
        return hash;
    }

    public String getOs_name() {
        return os_name;
    }
}
