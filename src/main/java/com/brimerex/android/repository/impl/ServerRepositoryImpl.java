/*
 * Keeps the app's server lists in LiveData holders backed by ServerDao, and moves database work
 * onto AsyncTasks. getAll queues a LoadServersTask on the serial executor, which reads servers not
 * in maintenance, filters them by the protocol role saved in preferences, and posts both the
 * recently connected list and a by-country map. It can also queue the recommended-server
 * calculation, which is tracked through the single calculateRecommendedServerTask field.
 * refreshAll and updateAll reconcile a freshly fetched server list with stored rows directly on
 * the calling thread and report the result over MessageBus. Single-server writes go through
 * background tasks, followed by a reload.
 */
package com.brimerex.android.repository.impl;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.messaging.message.SyncServerListMessage;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.dao.ServerDao;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.Server;
import com.brimerex.android.repository.NetworkStateRepository;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.ui.task.CalculateRecommendedServerTask;
import com.brimerex.android.ui.task.LoadServerByHostNameTask;
import com.brimerex.android.util.ServerUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class ServerRepositoryImpl implements ServerRepository {
    private static final String TAG = ServerRepositoryImpl.class.getSimpleName();
    private final MutableLiveData<Map<Country, List<Server>>> serverData;
    private final MutableLiveData<Server> recommendedServer;
    private final MutableLiveData<List<Server>> recommendedServers;
    private final MutableLiveData<List<Server>> recentlyConnectedServers;
    private final ServerDao serverDao;
    private final NetworkStateRepository networkStateRepository;
    private final SharedPreferencesRepository sharedPreferencesRepository;
    /**
     * Holds the one recommended-server calculation that may be in flight; stays null until the
     * first calculation is requested.
     */
    private CalculateRecommendedServerTask calculateRecommendedServerTask;

    public ServerRepositoryImpl(
            final ServerDao serverDao,
            final NetworkStateRepository networkStateRepository,
            final SharedPreferencesRepository sharedPreferencesRepository) {
        serverData = new MutableLiveData<>();
        recommendedServer = new MutableLiveData<>();
        recommendedServers = new MutableLiveData<>();
        recentlyConnectedServers = new MutableLiveData<>();

        this.serverDao = serverDao;
        this.networkStateRepository = networkStateRepository;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
    }

    @Override
    public MutableLiveData<Map<Country, List<Server>>> getServerData() {
        return serverData;
    }

    @Override
    public MutableLiveData<List<Server>> getRecommendedServers() {
        return recommendedServers;
    }

    @Override
    public MutableLiveData<List<Server>> getRecentlyConnectedServers() {
        return recentlyConnectedServers;
    }

    @Override
    public @NonNull
    LiveData<Server> getRecommendedServer() {
        return recommendedServer;
    }

    @Override
    public Server getLastConnectedServer() {
        // Returns null before any load has posted a list, or when the posted list is empty;
        // otherwise returns the first entry that LoadServersTask posted.
        return recentlyConnectedServers.getValue() == null || recentlyConnectedServers.getValue().isEmpty() ?
                null : recentlyConnectedServers.getValue().get(0);
    }

    private void updateRecommendedServer(final Executor executor) {
        // An AsyncTask instance can be executed only once, so a new task is built each time. A
        // request made while the previous task is still pending or running is ignored rather than
        // queued.
        if (calculateRecommendedServerTask == null || calculateRecommendedServerTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
            calculateRecommendedServerTask = CalculateRecommendedServerTask.of(recommendedServer, networkStateRepository);
            calculateRecommendedServerTask.executeOnExecutor(executor);
        }
    }

    @Override
    public void updateRecommendedServer() {
        // Uses the thread pool, so this calculation can run alongside a load; getAll instead
        // queues it on the serial executor behind its LoadServersTask.
        updateRecommendedServer(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void stopRecommendedServerCalculation() {
        // Before any calculation has started the field is null, so there is nothing to stop; a
        // task that has already finished is also left alone.
        if (calculateRecommendedServerTask != null && !calculateRecommendedServerTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
            calculateRecommendedServerTask.stopCalculating();
        }
    }

    @Override
    public void deleteAll() {
        // Row deletion runs in the background, but the holders are reset at once with setValue,
        // which must run on the main thread. Observers therefore see empty data before the delete
        // completes.
        DeleteAllServersAsyncTask.of(serverDao).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        serverData.setValue(new HashMap<>());
        recommendedServer.setValue(null);
        recommendedServers.setValue(new LinkedList<>());
        recentlyConnectedServers.setValue(new LinkedList<>());
    }

    @Override
    public LiveData<Map<Country, List<Server>>> getAll() {
        return getAll(true);
    }

    @Override
    public LiveData<Map<Country, List<Server>>> getAll(final Boolean calculateRecommended) {
        // On the serial executor, loads from repeated calls run one at a time in the order they
        // were submitted, so the newest request posts last.
        LoadServersTask.of(serverDao, serverData, recentlyConnectedServers, sharedPreferencesRepository).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        if (calculateRecommended) {
            updateRecommendedServer(AsyncTask.SERIAL_EXECUTOR);
        }
        // The holder is filled later through postValue, so its value at return may be stale or
        // still null.
        return serverData;
    }

    @Override
    public void refreshAll(final List<Server> servers) {
        // This runs on the caller's thread and reads the DAO synchronously.
        final List<Server> persistedServers = serverDao.findAll();
        final List<Server> serversInMaintenance = new LinkedList<>();
        // Keyed by server id and used only to test membership and fetch the fresh entry.
        final Map<String, Server> serversMap = ServerUtils.mapById(servers);

        // Persisted servers missing from the fresh list are put into maintenance; the rest get fresh load tags
        for (Server persistedServer : persistedServers) {
            if (!serversMap.containsKey(persistedServer.getServerId())) {
                persistedServer.setInMaintenance(true);
                serversInMaintenance.add(persistedServer);

            } else {
                Server updatedServer = serversMap.get(persistedServer.getServerId());
                // Only the cpu, rx and tx tags are copied; every other field of the stored entry
                // is kept.
                persistedServer.getTags().setCpu(updatedServer.getTags().getCpu());
                persistedServer.getTags().setRx(updatedServer.getTags().getRx());
                persistedServer.getTags().setTx(updatedServer.getTags().getTx());
                persistedServer.setInMaintenance(false);
            }
        }
        // Example: stored A, B, C and fresh A, C, D leave B in maintenance, and persistedServers
        // becomes A, C.
        persistedServers.removeAll(serversInMaintenance);
        if (!serversInMaintenance.isEmpty()) {
            serverDao.update(serversInMaintenance);
            // Subscribers receive both the servers just put into maintenance and the stored
            // servers that remain available.
            MessageBus.publish(MessageBusChannel.SERVER_LIST_CHANGE, Message.getInstance()
                    .set("servers", serversInMaintenance)
                    .set("persistedServers", persistedServers));
        }

        // New servers that are not stored yet require a full list sync
        if (persistedServers.containsAll(servers)) {
            // Only when every fresh server is already stored are the refreshed tags saved,
            // followed by a reload that skips the recommendation.
            serverDao.update(persistedServers);
            getAll(Boolean.FALSE);
        } else {
            // In the A, C, D example the stored list lacks D, so a long-list sync is requested
            // with Boolean.FALSE instead of saving here.
            MessageBus.publish(MessageBusChannel.SYNC_SERVER_LIST, SyncServerListMessage.syncLongServerList(Boolean.FALSE));
        }
    }

    @Override
    public void updateAll(final List<Server> longList) {
        final List<Server> duplicates = new LinkedList<>();
        final List<Server> uniques = new LinkedList<>();
        // Duplicates are merged into the first stored entry, keeping the latest connection date and its favourite flag
        for (Server persisted : serverDao.findAll()) {
            // contains and indexOf use Server.equals, so rows that are equal under it count as
            // duplicates, and the first row found is the one kept.
            if (!uniques.contains(persisted)) {
                uniques.add(persisted);
                // Passes the matching long-list entry, or null when the stored server is absent
                // from the long list.
                persisted.updateFromLongList(longList.contains(persisted) ? longList.get(longList.indexOf(persisted)) : null);
            } else {
                Server unique = uniques.get(uniques.indexOf(persisted));
                // Both connection dates must be non-null, or before throws. Example: if the kept
                // row connected earlier than its duplicate, it takes the duplicate's date and
                // favourite flag; otherwise it keeps its own.
                if (unique.getDateConnected().before(persisted.getDateConnected())) {
                    unique.setDateConnected(persisted.getDateConnected());
                    unique.setFavourite(persisted.isFavourite());
                }
                duplicates.add(persisted);
            }
        }
        serverDao.update(uniques);
        // Duplicates are deleted only after the kept rows have been updated with their merged
        // values.
        serverDao.delete(duplicates);

        // Long-list entries not equal to any kept row are treated as new and saved.
        List<Server> toBeAdded = new LinkedList<>(longList);
        toBeAdded.removeAll(uniques);
        serverDao.saveAll(toBeAdded);
        // Published after the save, with a fresh read of non-maintenance servers grouped by
        // country.
        MessageBus.publish(MessageBusChannel.RECONNECTION_SERVERS, Message.getInstance()
                .set("serversMap", ServerUtils.groupByCountry(serverDao.findAllNotInMaintenance()))
                .set("requestFailed", false));
    }

    @Override
    public Server getServer(final String hostName) {
        Server server;
        try {
            // get() blocks the calling thread until the lookup finishes. Any exception, including
            // interruption or task failure, yields null and a warning.
            server = new LoadServerByHostNameTask(serverDao, hostName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            server = null;
            Logger.w(TAG, "Unable to get server with host name:" + hostName);
        }
        return server;
    }

    @Override
    public void updateDateConnected(final Server server) {
        // The two-argument overload already triggers a reload, so this call queues a second one.
        updateDateConnected(server, new Date());
        getAll(Boolean.FALSE);
    }

    @Override
    public void updateDateConnected(final Server server, final Date date) {
        server.setDateConnected(date);
        // The write uses the thread pool while the reload uses the serial executor, so the two are
        // not ordered against each other.
        UpdateAsyncTaskTask.of(serverDao, Collections.singletonList(server)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        getAll(Boolean.FALSE);
    }

    @Override
    public void update(final Server server) {
        if (server != null) {
            // execute() uses AsyncTask's default serial executor, so this write runs before the
            // load queued by the next line. A null server is ignored.
            UpdateAsyncTaskTask.of(serverDao, Collections.singletonList(server)).execute();
            getAll(Boolean.FALSE);
        }
    }

    @Override
    public @NonNull
    LiveData<List<Server>> getFavoriteServers() {
        // Comes straight from the DAO, not from the holders this repository fills.
        return serverDao.findFavorites();
    }

    /**
     * Shares the repository's holders and fills them from a background thread via postValue.
     */
    private static final class LoadServersTask extends AsyncTask<Void, Void, Void> {
        private final ServerDao serverDao;
        private final MutableLiveData<Map<Country, List<Server>>> serverData;
        private final MutableLiveData<List<Server>> recentlyConnectedServers;
        private final SharedPreferencesRepository sharedPreferencesRepository;

        private LoadServersTask(
                final ServerDao serverDao,
                final MutableLiveData<Map<Country, List<Server>>> serverData,
                final MutableLiveData<List<Server>> recentlyConnectedServers,
                final SharedPreferencesRepository sharedPreferencesRepository) {
            this.serverDao = serverDao;
            this.serverData = serverData;
            this.recentlyConnectedServers = recentlyConnectedServers;
            this.sharedPreferencesRepository = sharedPreferencesRepository;
        }

        @Override
        protected Void doInBackground(final Void... voids) {
            // The saved protocol setting chooses the role, and only servers matching that role are
            // shown.
            RoleType roleType = RoleType.byValueProtocol(sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_PROTOCOL));
            List<Server> servers = ServerUtils.filterByCurrentRole(serverDao.findAllNotInMaintenance(), roleType);
            // Passes 5 as the count to ServerUtils.getRecentlyConnected.
            recentlyConnectedServers.postValue(ServerUtils.getRecentlyConnected(servers, 5));
            Map<Country, List<Server>> serversByCountry = ServerUtils.groupByCountry(servers);
            serverData.postValue(serversByCountry);
            return null;
        }

        public static LoadServersTask of(
                final ServerDao serverDao,
                final MutableLiveData<Map<Country, List<Server>>> serverData,
                final MutableLiveData<List<Server>> recentlyConnectedServers,
                final SharedPreferencesRepository sharedPreferencesRepository) {
            return new LoadServersTask(serverDao, serverData, recentlyConnectedServers, sharedPreferencesRepository);
        }
    }

    /**
     * Writes the given servers on a background thread; callers choose the executor.
     */
    private static final class UpdateAsyncTaskTask extends AsyncTask<Void, Void, Void> {
        private final ServerDao serverDao;
        private final List<Server> serverList;

        private UpdateAsyncTaskTask(final ServerDao serverDao, final List<Server> serverList) {
            this.serverDao = serverDao;
            this.serverList = serverList;
        }

        @Override
        protected Void doInBackground(final Void... voids) {
            serverDao.update(serverList);
            return null;
        }

        public static UpdateAsyncTaskTask of(final ServerDao serverDao, final List<Server> serverList) {
            return new UpdateAsyncTaskTask(serverDao, serverList);
        }
    }

    private static final class DeleteAllServersAsyncTask extends AsyncTask<Void, Void, Void> {
        private final ServerDao serverDao;

        private DeleteAllServersAsyncTask(final ServerDao serverDao) {
            this.serverDao = serverDao;
        }

        @Override
        protected Void doInBackground(final Void... voids) {
            // Only the stored rows are removed here; deleteAll clears the in-memory holders
            // itself.
            serverDao.deleteAll();
            return null;
        }

        public static DeleteAllServersAsyncTask of(final ServerDao serverDao) {
            return new DeleteAllServersAsyncTask(serverDao);
        }
    }
}
