/*
 * Jackson maps a VPN credentials response into these fields, and Lombok generates the accessors.
 */
package com.brimerex.android.ws.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VpnCredentialsDto {
    private Boolean error;

    @JsonProperty("vpn_credentials")
    private Boolean vpnCredentials;

    private String login;

    private String password;

    @JsonProperty("current_date")
    private Long currentDate;

    @JsonProperty("email_verified")
    private Boolean emailVerified;

    /**
     * Jackson fills this with a generic map whose values are maps, lists, strings, numbers or
     * booleans.
     */
    private Map<String, ?> request;
}
