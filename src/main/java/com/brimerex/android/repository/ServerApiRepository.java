/*
 * Declares fetching the short and long server lists and disposing the API client.
 */
package com.brimerex.android.repository;

import com.brimerex.android.ws.dto.ServerDto;

import java.util.List;

public interface ServerApiRepository {
    List<ServerDto> getShortList();
    List<ServerDto> getLongList();
    void disposeClient();
}
