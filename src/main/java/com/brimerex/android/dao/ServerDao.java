/*
 * Storage contract for the server list: bulk save, update and delete, lookup by server id or host
 * name, and a query for servers not in maintenance. Favourites are returned as LiveData so
 * observers receive later changes.
 */
package com.brimerex.android.dao;

import androidx.lifecycle.LiveData;

import com.brimerex.android.model.Server;

import java.util.List;

public interface ServerDao {

    void saveAll(final List<Server> servers);

    void update(final Server server);

    void update(final List<Server> servers);

    void delete(final List<Server> servers);

    List<Server> findAll();

    LiveData<List<Server>> findFavorites();

    List<Server> findAllNotInMaintenance();

    void deleteAll();

    Server getByServerId(final String serverId);

    Server getByHostName(final String hostName);
}
