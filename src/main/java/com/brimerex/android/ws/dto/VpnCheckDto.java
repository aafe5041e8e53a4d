/*
 * Jackson reads a VPN check response into these fields, skipping any unknown JSON keys, and leaves
 * null fields out when this object is written back to JSON.
 */
package com.brimerex.android.ws.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class VpnCheckDto {
    private String ip;
    private String status;
    private Boolean error;

    /**
     * The JSON key is country, while the Java field is countryCode.
     */
    @JsonProperty("country")
    private String countryCode;
}
