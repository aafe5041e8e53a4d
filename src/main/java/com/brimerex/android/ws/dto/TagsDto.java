/*
 * Holds a server's tag values as strings, mapping the countryC and countryN keys to full names;
 * null fields are skipped on output.
 */
package com.brimerex.android.ws.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TagsDto {

    private String city;
    private String continent;

    @JsonProperty("countryC")
    private String countryCode;

    @JsonProperty("countryN")
    private String countryName;

    private String cpu;
    private String latitude;
    private String longitude;
    private String rx;
    /**
     * Starts as an empty list, so it is never null until JSON or a setter replaces it.
     */
    private List<String> role = new LinkedList<>();
    private String tx;
}
