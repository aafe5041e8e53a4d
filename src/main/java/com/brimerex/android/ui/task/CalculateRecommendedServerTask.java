/*
 * Picks the server to recommend on a background thread and posts it to a LiveData. doInBackground
 * reads the stored recommendation and the current protocol's role, then loads the servers that are
 * not in maintenance. It measures up to three least-loaded servers per country, re-measures the
 * best three and posts the one with the smallest stored key. stopCalculating may be called from
 * another thread; it then posts a fallback (previous recommendation, last connected or least
 * loaded). isFinished messages on the message bus bracket the run, and the finally block always
 * publishes isFinished true.
 */
package com.brimerex.android.ui.task;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.dao.ServerDao;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.Server;
import com.brimerex.android.repository.NetworkStateRepository;
import com.brimerex.android.util.ServerUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import toothpick.Scope;
import toothpick.Toothpick;

public class CalculateRecommendedServerTask extends AsyncTask<Void, Void, Void> {

    private static final String TAG = CalculateRecommendedServerTask.class.getSimpleName();

    /**
     * How many of the best first-pass results are measured again in the second pass.
     */
    private static final Integer RECHECK_SERVER_NUMBER = 3;

    @Inject
    ServerDao serverDao;

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    private final MutableLiveData<Server> recommendedServer;
    /**
     * Set by stopCalculating from the caller's thread and checked between measurements, so a stop
     * takes effect after the current measurement.
     */
    private final AtomicBoolean stopCalculating = new AtomicBoolean(false);
    /**
     * Set whenever a fallback is computed, so doInBackground does not post a second fallback when
     * stopCalculating has already posted one.
     */
    private final AtomicBoolean alternativeValueSet = new AtomicBoolean(false);
    private final NetworkStateRepository networkStateRepository;

    /**
     * Null until doInBackground loads it; stopCalculating uses that to tell whether a fallback can
     * be built yet.
     */
    private List<Server> persistedServers;
    private Server previousRecommendedServer;

    private CalculateRecommendedServerTask(final MutableLiveData<Server> recommendedServer,
                                           final NetworkStateRepository networkStateRepository) {
        this.recommendedServer = recommendedServer;
        this.networkStateRepository = networkStateRepository;
        // Fills serverDao and sharedPreferencesRepository; both are used at the start of
        // doInBackground, so injection must happen here.
        Scope scope = Toothpick.openScope(ApplicationContextHolder.getContext());
        Toothpick.inject(this, scope);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Logger.i(TAG, "Recommended calculation started");
        // Read before the servers are loaded because the fallback path prefers this server.
        previousRecommendedServer = getPreviousRecommendedServer();
        removeRecommendedWithoutRole();
        persistedServers = serverDao.findAllNotInMaintenance();
        Map<Country, List<Server>> countriesServers = ServerUtils.groupByCountry(persistedServers);
        try {
            // A stop that arrived before the servers were loaded had nothing to post, so the
            // fallback is posted here unless one was already set.
            if (stopCalculating.get()) {
                if (!alternativeValueSet.get()) {
                    postRecommendedServer(getAlternativeRecommendedServer());
                }
                return null;
            }
            // The not-finished message is sent only when there is something to measure.
            if (!persistedServers.isEmpty()) {
                MessageBus.publish(MessageBusChannel.RECOMMENDED_SERVER_CALCULATION,
                        Message.getInstance().set("isFinished", false));
            }
            Server calculatedServer = getRecommendedServer(countriesServers);
            // Null means a stop interrupted the measurements; the fallback was already posted by
            // stopCalculating.
            if (calculatedServer != null) {
                Logger.i(TAG, "Recommended server calculated successfully.");
                postRecommendedServer(calculatedServer);
                MessageBus.publish(MessageBusChannel.RECOMMENDED_SERVER_CHANGE,
                        Message.getInstance().set("serverId", calculatedServer.getServerId()));
            } else {
                Logger.i(TAG, "Recommended server calculation aborted");
            }
        } catch (Exception e) {
            Logger.w(TAG, "Unable to retrieve recommended server: " + e.getMessage());
            postRecommendedServer(getAlternativeRecommendedServer());
        } finally {
            Logger.i(TAG, "Recommended server calculation finished");
            MessageBus.publish(MessageBusChannel.RECOMMENDED_SERVER_CALCULATION,
                    Message.getInstance().set("isFinished", true));
        }
        return null;
    }

    /**
     * Returns the stored recommended server only if it still has the role for the current
     * protocol, otherwise null.
     */
    private Server getPreviousRecommendedServer() {
        Server previousRecommendedServer = null;
        String previousRecommendedServerId = sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_RECOMMENDED_SERVER_ID);
        Server server = serverDao.getByServerId(previousRecommendedServerId);
        RoleType roleType = getRoleType();
        if (server != null && server.getTags().getRoles().contains(roleType)) {
            previousRecommendedServer = serverDao.getByServerId(previousRecommendedServerId);
        }
        return previousRecommendedServer;
    }

    /**
     * Clears an already posted recommendation whose server lacks the current protocol's role;
     * postValue applies the change asynchronously.
     */
    private void removeRecommendedWithoutRole() {
        Server recommended = recommendedServer.getValue();
        if (recommended != null && !recommended.getTags().getRoles().contains(getRoleType())) {
            recommendedServer.postValue(null);
        }
    }

    private RoleType getRoleType() {
        String protocol = sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_PROTOCOL);
        return RoleType.byValueProtocol(protocol);
    }

    /**
     * Tries, in order, the previous recommendation if present and not in maintenance, then the
     * most recently connected persisted server, then the least loaded one. It returns null when
     * the list is empty, and it also marks that a fallback was produced.
     */
    private Server getAlternativeRecommendedServer() {
        alternativeValueSet.set(true);
        Server server;
        if (previousRecommendedServer == null || previousRecommendedServer.isInMaintenance()) {
            List<Server> lastConnected = ServerUtils.getRecentlyConnected(persistedServers, 1);
            if (!lastConnected.isEmpty()) {
                server = lastConnected.get(0);
                Logger.i(TAG, "Recommended server updated to last connected.");
            } else {
                server = persistedServers.size() > 0 ?
                        ServerUtils.getLeastLoaded(persistedServers, 1).get(0) : null;
                Logger.i(TAG, (server != null)
                        ? "Recommended server updated to least loaded."
                        : "Recommended server is null.");
            }
        } else {
            server = previousRecommendedServer;
            Logger.i(TAG, "Recommended server updated to previous recommended.");
        }
        return server;
    }

    /**
     * First pass: for each country in the calculation map built from the base country code, it
     * stores up to three least-loaded servers via storeHandshakeTime. Second pass: it re-measures
     * the three smallest keys into a cleared map and returns the server at the minimum key, or
     * null on stop.
     */
    private Server getRecommendedServer(final Map<Country, List<Server>> countriesServers) {
        Map<Long, Server> serverMap = new LinkedHashMap<>();
        String baseCountryCode = networkStateRepository.getBaseCountryCode();
        Map<Country, List<Server>> recommendedServerMap = ServerUtils.getRecommendedServerCalculationMap(countriesServers, baseCountryCode);
        for (Map.Entry<Country, List<Server>> entry : recommendedServerMap.entrySet()) {
            for (Server server : ServerUtils.getLeastLoaded(entry.getValue(), 3)) {
                if (stopCalculating.get()) {
                    return null;
                }
                ServerUtils.storeHandshakeTime(server, serverMap);
            }
        }
        List<Map.Entry<Long, Server>> list = new LinkedList<>(serverMap.entrySet());
        // Sorts ascending by key, so the smallest keys come first.
        Collections.sort(list, (lhs, rhs) -> (int) (lhs.getKey() - rhs.getKey()));
        // Keeps at most three entries: 7 entries give 3, 2 entries give 2.
        List<Map.Entry<Long, Server>> recheckList = list.subList(0, (list.size() < RECHECK_SERVER_NUMBER) ? list.size() : RECHECK_SERVER_NUMBER);
        // Cleared so that only second-pass values decide the result.
        serverMap.clear();
        for (Map.Entry<Long, Server> serverEntry : recheckList) {
            if (stopCalculating.get()) {
                return null;
            }
            ServerUtils.storeHandshakeTime(serverEntry.getValue(), serverMap);
        }
        return serverMap.get(Collections.min(serverMap.keySet()));
    }

    public static CalculateRecommendedServerTask of(final MutableLiveData<Server> recommendedServer,
                                                    final NetworkStateRepository networkStateRepository) {
        return new CalculateRecommendedServerTask(recommendedServer, networkStateRepository);
    }

    /**
     * Callable from another thread. It posts the fallback right away if servers are already
     * loaded; otherwise doInBackground posts it when it sees the flag.
     */
    public void stopCalculating() {
        stopCalculating.set(true);
        if (persistedServers != null) {
            postRecommendedServer(getAlternativeRecommendedServer());
        }
    }

    /**
     * Publishes on the auto-connect channel even when the server is null.
     */
    private void postRecommendedServer(final Server server) {
        recommendedServer.postValue(server);
        MessageBus.publish(MessageBusChannel.BEST_LOCATION_WITH_AUTO_CONNECT, Message.getInstance().set("server", server));
    }
}
