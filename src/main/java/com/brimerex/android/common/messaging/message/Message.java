/*
 * Carries a key-value payload with typed getters that cast what was stored, plus a one-shot flag
 * that tells whether the message was already handled.
 */
package com.brimerex.android.common.messaging.message;

import com.brimerex.android.common.state.VpnErrorState;
import com.brimerex.android.common.state.VpnState;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Message {
    private final AtomicBoolean processed = new AtomicBoolean(false);

    /**
     * A LinkedHashMap keeps keys in insertion order; setting an existing key replaces its value
     * without moving it.
     */
    private final Map<String, Object> content = new LinkedHashMap<>();

    public Message() {
        super();
    }

    public Message set(String key, Object value) {
        content.put(key, value);
        return this;
    }

    public Object get(String key) {
        return content.get(key);
    }

    /**
     * Typed getters cast without checking, so a value of another type throws ClassCastException; a
     * missing key gives null.
     */
    public String getString(String key) {
        return (String) get(key);
    }

    public Boolean getBoolean(String key) {
        return (Boolean) get(key);
    }

    public VpnState getVpnState(String key) {
        return (VpnState) get(key);
    }

    public VpnState getVpnState() {
        return (VpnState) get("state");
    }

    public VpnErrorState getVpnErrorState(String key) {
        return (VpnErrorState) get(key);
    }

    /**
     * Reads and sets the flag in one atomic step: the first call returns false and every later
     * call on any thread returns true, so exactly one caller sees the message as new.
     */
    public Boolean isProcessed() {
        return processed.getAndSet(true);
    }

    public static Message getInstance() {
        return new Message();
    }
}
