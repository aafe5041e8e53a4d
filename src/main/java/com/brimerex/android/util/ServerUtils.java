/*
 * Static helpers that shape the server list: grouping by country, filtering by role, ranking by
 * recent use or by load, and indexing by id. A recommendation runs in two steps:
 * getRecommendedServerCalculationMap narrows the country map to the base country's continent, then
 * storeHandshakeTime times each candidate and files it under that time. Each timing blocks the
 * calling thread for up to three seconds.
 */
package com.brimerex.android.util;

import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.Server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public final class ServerUtils {

    private static final String TAG = ServerUtils.class.getSimpleName();

    private static final int RECOMMENDED_HANDSHAKE_TIMEOUT_MS = 3000;

    private ServerUtils() {
    }

    /**
     * Groups the servers by country, sorted by country, keeping the given order inside each group.
     * A server without a country belongs to no group and is left out.
     */
    public static Map<Country, List<Server>> groupByCountry(final List<Server> servers) {
        // The TreeMap orders groups by Country.compareTo (name, then code), so two equal Country
        // objects share one list.
        final Map<Country, List<Server>> result = new TreeMap<>();
        for (Server server : servers) {
            final Country country = server.getTags().getLocationInfo().getCountry();
            if (country != null) {
                // LinkedList keeps the input order within a country.
                result.computeIfAbsent(country, key -> new LinkedList<>()).add(server);
            }
        }
        return result;
    }

    public static List<Server> filterByCurrentRole(final List<Server> servers, final RoleType roleType) {
        final List<Server> result = new LinkedList<>();
        for (Server server : servers) {
            if (server.getTags().getRoles().contains(roleType)) {
                result.add(server);
            }
        }
        return result;
    }

    /**
     * The servers connected to at least once (a date after the epoch), newest first, at most
     * maxCount of them.
     */
    public static List<Server> getRecentlyConnected(final List<Server> servers, final int maxCount) {
        final List<Server> result = new ArrayList<>();
        for (Server server : servers) {
            // The epoch marks a server never connected to, so only later dates count.
            if (server.getDateConnected().after(new Date(0))) {
                result.add(server);
            }
        }
        // List.sort is stable, so servers with the same date keep their input order.
        result.sort(Comparator.comparing(Server::getDateConnected).reversed());
        // Returns a view backed by result. For example, 5 matches with maxCount 3 give the newest
        // 3, and 2 matches give both.
        return result.subList(0, Math.min(maxCount, result.size()));
    }

    /**
     * The maxCount servers with the lowest load, lowest first.
     */
    public static List<Server> getLeastLoaded(final List<Server> servers, final int maxCount) {
        // The list is copied so the caller's list keeps its order; the stable sort leaves equal
        // loads in input order.
        final List<Server> result = new ArrayList<>(servers);
        result.sort(Comparator.comparing(Server::getLoad));
        // For example, loads 40, 10 and 25 with maxCount 2 give the servers with 10 and 25.
        return result.subList(0, Math.min(maxCount, result.size()));
    }

    public static Map<String, Server> mapById(final List<Server> servers) {
        // LinkedHashMap keeps first-seen order. A repeated id keeps its first position but maps to
        // the last server with that id.
        final Map<String, Server> result = new LinkedHashMap<>();
        for (Server server : servers) {
            result.put(server.getServerId(), server);
        }
        return result;
    }

    /**
     * Narrows the countries to probe to those on the continent of the base country. When the base
     * country is unknown or has no servers, every country is probed.
     */
    public static Map<Country, List<Server>> getRecommendedServerCalculationMap(final Map<Country, List<Server>> countriesServers,
                                                                               final String baseCountryCode) {
        Server baseCountryServer = null;
        for (Map.Entry<Country, List<Server>> entry : countriesServers.entrySet()) {
            // Codes match case-insensitively, so "de" finds "DE". Empty groups are passed over,
            // and the first server of the match stands for the country's continent.
            if (StringUtils.equalsIgnoreCase(baseCountryCode, entry.getKey().getCode()) && !entry.getValue().isEmpty()) {
                baseCountryServer = entry.getValue().get(0);
                break;
            }
        }
        if (StringUtils.isBlank(baseCountryCode) || baseCountryServer == null) {
            // This fallback returns the given map itself, not a copy.
            return countriesServers;
        }
        final String baseContinent = getContinent(baseCountryServer);
        // LinkedHashMap keeps the input map's country order.
        final Map<Country, List<Server>> result = new LinkedHashMap<>();
        for (Map.Entry<Country, List<Server>> entry : countriesServers.entrySet()) {
            // Each country's continent is read from its first server; Objects.equals lets a null
            // continent match only a null continent.
            if (!entry.getValue().isEmpty() && Objects.equals(baseContinent, getContinent(entry.getValue().get(0)))) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Stores the server under its handshake time; a server that does not answer is left out.
     */
    public static void storeHandshakeTime(final Server server, final Map<Long, Server> serverMap) {
        final Long handshakeTime = measureHandshakeTimeWithTimeout(server.getIpAddress(), RECOMMENDED_HANDSHAKE_TIMEOUT_MS);
        // Keyed by milliseconds, so servers with equal times overwrite each other and the last one
        // stored remains.
        if (handshakeTime >= 0) {
            serverMap.put(handshakeTime, server);
        }
    }

    /**
     * Times a ping of the host, blocking for at most timeoutMs. The tunnel endpoint is UDP, so no
     * TCP port of it is expected to answer.
     *
     * @return the time in milliseconds, or -1 if the host could not be reached
     */
    public static Long measureHandshakeTimeWithTimeout(final String hostOrIp, final int timeoutMs) {
        try {
            // Resolved before the clock starts, so a name lookup is not counted.
            final InetAddress address = InetAddress.getByName(hostOrIp);
            final long start = System.nanoTime();
            // A false result is turned into an IOException so it shares the catch below with
            // lookup failures.
            if (!address.isReachable(timeoutMs)) {
                throw new IOException("no answer");
            }
            // nanoTime is monotonic, so wall-clock changes do not skew the result; toMillis
            // truncates, so 2.9 ms gives 2.
            return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        } catch (IOException | IllegalArgumentException e) {
            // An unknown host raises UnknownHostException, an IOException, and a negative timeout
            // makes isReachable throw IllegalArgumentException; both end at -1.
            Logger.d(TAG, "Handshake with " + hostOrIp + " failed: " + e.getMessage());
            return -1L;
        }
    }

    private static String getContinent(final Server server) {
        return server.getTags().getLocationInfo().getContinent();
    }
}
