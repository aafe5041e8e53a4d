/*
 * Jackson maps a JSON payment reply onto these fields using snake_case key names. Unknown keys are
 * ignored when reading, and null fields are left out when writing. A nested error object holds a
 * code and a description, and getErrorCode exposes the code.
 */
package com.brimerex.android.ws.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentDto {

    @JsonProperty("error")
    private Error error;

    @JsonProperty("server_time")
    private Long serverTime;

    @JsonProperty("authentication_code")
    private String authenticationCode;

    @JsonProperty("user_id")
    private String userId;

    @JsonProperty("order_id")
    private String orderId;

    @JsonProperty("auth_token")
    private String authToken;

    /**
     * The error object must be set before this is called; if it is null, this throws
     * NullPointerException.
     */
    public Integer getErrorCode() {
        return error.getErrorCode();
    }

    @Data
    private static class Error {

        @JsonProperty("code")
        private Integer errorCode;

        @JsonProperty("description")
        private String description;

        public Error() {}
    }
}
