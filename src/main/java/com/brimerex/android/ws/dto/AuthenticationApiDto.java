/*
 * Holds an authentication reply's status, token, message and error map.
 */
package com.brimerex.android.ws.dto;

import java.util.Map;

import lombok.Data;

@Data
public class AuthenticationApiDto {

    private String status;
    private String token;
    private String message;
    private Map<String, String> error;

}
