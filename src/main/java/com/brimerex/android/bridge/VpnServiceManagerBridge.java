/*
 * Contract for each protocol bridge. A bridge connects from Properties, disconnects, reacts to
 * service or context teardown, receives the post-connection validator result for a host, and
 * reports the RoleType it serves.
 */
package com.brimerex.android.bridge;

import com.brimerex.android.model.RoleType;
import com.brimerex.android.validator.VpnSecurityValidatorStatus;

import java.util.Properties;

public interface VpnServiceManagerBridge {
    void connect(final Properties properties);

    void disconnect();

    void handleServiceDestroy();

    void handleContextDestroy();

    void postConnection(final String hostname, final VpnSecurityValidatorStatus.State validatorStatus);

    RoleType appliesTo();
}
