/*
 * Declares access to the server catalogue grouped by Country as LiveData. It covers single-server
 * lookup, bulk refresh and update, connection dates, recently connected and favorite servers, and
 * the recommended server with calls to update it or stop its calculation. The Boolean overload of
 * getAll controls whether recommended servers are calculated.
 */
package com.brimerex.android.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.model.Country;
import com.brimerex.android.model.Server;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ServerRepository {
    Server getServer(final String hostName);
    LiveData<Map<Country, List<Server>>> getAll();
    LiveData<Map<Country, List<Server>>> getAll(final Boolean calculateRecommended);
    void refreshAll(final List<Server> servers);
    void update(final Server server);
    void updateAll(final List<Server> servers);
    void updateDateConnected(final Server server);
    void updateDateConnected(final Server server, final Date date);
    MutableLiveData<List<Server>> getRecentlyConnectedServers();
    MutableLiveData<List<Server>> getRecommendedServers();
    LiveData<Server> getRecommendedServer();
    void updateRecommendedServer();
    void stopRecommendedServerCalculation();
    Server getLastConnectedServer();
    LiveData<List<Server>> getFavoriteServers();
    void deleteAll();
    LiveData<Map<Country, List<Server>>> getServerData();
}
