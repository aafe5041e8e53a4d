package com.brimerex.android.ws.converter;

import com.brimerex.android.model.Server;
import com.brimerex.android.ws.dto.ServerDto;

import java.util.List;

/**
 * Converts raw server data to objects.
 */
public interface ServerDataConverter {

    /**
     * Converts data object to Server object list.
     *
     * @param data raw server data
     * @return server objects list
     */
    List<Server> convert(final List<ServerDto> data);
}
