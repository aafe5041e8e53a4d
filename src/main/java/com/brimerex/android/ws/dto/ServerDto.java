/*
 * Describes one server read from JSON, mapping the server_id and ipaddr keys, with nested tags;
 * null fields are omitted when written.
 */
package com.brimerex.android.ws.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServerDto {

    @JsonProperty("server_id")
    private String serverId;

    private String hostname;

    @JsonProperty("ipaddr")
    private String ipAddress;

    private String status;

    private TagsDto tags;
}
