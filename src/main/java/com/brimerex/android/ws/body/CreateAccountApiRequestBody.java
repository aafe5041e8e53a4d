/*
 * Multipart form fields for account creation: a map from part name to a text/plain RequestBody,
 * filled once in the constructor. The plain fields keep the raw strings for the getters. The part
 * names differ from the field names: deviceId is sent as "device_id" and hash as "signature".
 */
package com.brimerex.android.ws.body;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateAccountApiRequestBody extends HashMap<String, RequestBody> {

    private final String os = "android";
    private final String op;
    private final String deviceId;
    private final String email;
    private final String hash;

    public CreateAccountApiRequestBody(final String op, final String deviceId, final String email, final String hash) {
        this.op = op;
        this.deviceId = deviceId;
        this.email = email;
        this.hash = hash;

        // The os part is always "android", whatever the caller passes. The other four parts carry
        // the constructor arguments.
        put("os", RequestBody.create(MediaType.parse("text/plain"), os));
        put("op", RequestBody.create(MediaType.parse("text/plain"), op));
        put("device_id", RequestBody.create(MediaType.parse("text/plain"), deviceId));
        put("email", RequestBody.create(MediaType.parse("text/plain"), email));
        put("signature", RequestBody.create(MediaType.parse("text/plain"), hash));
    }

    public String getOp() {
        return op;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public String getHash() {
        return hash;
    }

    public String getOs() {
        return os;
    }
}
