/*
 * Immutable JSON body holding a username, password and brand for authentication. Jackson writes
 * the values through the getters, and the NON_NULL setting leaves any null field out of the JSON.
 */
package com.brimerex.android.ws.body;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AuthenticationApiBody {

    private final String username;
    private final String password;
    private final String brand;

    public AuthenticationApiBody(final String username, final String password, final String brand) {
        this.username = username;
        this.password = password;
        this.brand = brand;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getBrand() {
        return brand;
    }
}
