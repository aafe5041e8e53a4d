/*
 * Jackson maps a WireGuard server response into these fields, and null fields are left out on
 * serialization.
 */
package com.brimerex.android.ws.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WireguardDto {

    /**
     * Every field binds to a snake_case JSON key, so renaming a Java field does not change the
     * wire format.
     */
    @JsonProperty("server_name")
    private String serverName;

    @JsonProperty("user_name")
    private String username;

    @JsonProperty("ip_address")
    private String ipAddress;

    @JsonProperty("server_public_key")
    private String serverPublicKey;
}
