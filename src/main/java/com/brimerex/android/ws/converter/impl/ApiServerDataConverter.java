/*
 * Builds app Server models from API server entries, one per entry and in input order. convert
 * loops over the list and passes each entry to convertEntry, which copies the identifying fields
 * and fills a fresh Tags and LocationInfo. The parse helpers turn the hostname, coordinate and
 * country strings into typed values, and return null or 0 where the input does not allow a value.
 */
package com.brimerex.android.ws.converter.impl;

import com.brimerex.android.db.converter.RolesConverter;
import com.brimerex.android.model.Coordinates;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.LocationInfo;
import com.brimerex.android.model.Server;
import com.brimerex.android.model.Tags;
import com.brimerex.android.ws.converter.ServerDataConverter;
import com.brimerex.android.ws.dto.ServerDto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Converts raw server data to objects, according to Api data format.
 */
public class ApiServerDataConverter implements ServerDataConverter {

    /**
     * Matches a run of one or more digits; parseServerNumber uses only the first such run in the
     * hostname.
     */
    private static final Pattern SEARCH_PATTERN = Pattern.compile("\\d+");

    @Override
    public List<Server> convert(final List<ServerDto> data) {
        // An empty input list yields an empty result list.
        final List<Server> serverList = new LinkedList<>();
        for(ServerDto entry:data) {
            serverList.add(convertEntry(entry));
        }
        return serverList;
    }

    private Server convertEntry(final ServerDto entry) {
        Server server = new Server();
        server.setHostname(entry.getHostname());
        server.setIpAddress(entry.getIpAddress());
        server.setServerId(entry.getServerId());
        server.setServerNumber(parseServerNumber(entry.getHostname()));
        server.setDateConnected(new Date(0));
        server.setTags(new Tags());
        server.getTags().setCpu(Double.valueOf(entry.getTags().getCpu()));
        server.getTags().setRx(Double.valueOf(entry.getTags().getRx()));
        server.getTags().setTx(Double.valueOf(entry.getTags().getTx()));
        server.getTags().getRoles().addAll(RolesConverter.toRoleTypes(entry.getTags().getRole()));
        server.getTags().setLocationInfo(new LocationInfo());

        // Encodes the city as windows-1252 bytes and reads those bytes back as UTF-8, so text
        // whose UTF-8 bytes had been decoded as windows-1252 gets its characters back, for example
        // "ZÃ¼rich" becoming "Zürich"; a null city stays null.
        final String city = entry.getTags().getCity()!=null?new String(entry.getTags().getCity().getBytes(Charset.forName("windows-1252")),StandardCharsets.UTF_8):null;

        server.getTags().getLocationInfo().setCity(city);
        server.getTags().getLocationInfo().setContinent(entry.getTags().getContinent());
        server.getTags().getLocationInfo()
                .setCoordinates(parseCoordinates(entry.getTags().getLatitude(),
                        entry.getTags().getLongitude()));
        server.getTags().getLocationInfo()
                .setCountry(parseCountry(entry.getTags().getCountryCode(),
                        entry.getTags().getCountryName()));

        return server;
    }

    /**
     * Returns null for a null or blank hostname, otherwise the first digit run as an Integer:
     * "de15.host" gives 15 and a hostname with no digits gives 0. A run too long for an Integer,
     * such as "10000000000", makes Integer.valueOf throw NumberFormatException, which is caught
     * and also gives 0.
     */
    private Integer parseServerNumber(final String hostname) {
        Integer result = null;
        if(StringUtils.isNotBlank(hostname)) {
            try {
                final Matcher matcher = SEARCH_PATTERN.matcher(hostname);
                result = matcher.find()?Integer.valueOf(matcher.group(0)):0;
            } catch(NumberFormatException ex) {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Both strings must be non-blank or the result is null; a non-numeric value makes
     * Double.valueOf throw NumberFormatException, which is not caught here.
     */
    private Coordinates parseCoordinates(final String latitude, final String longitude) {
        Coordinates result = null;
        if(StringUtils.isNotBlank(latitude) && StringUtils.isNotBlank(longitude)) {
            result = new Coordinates(Double.valueOf(latitude), Double.valueOf(longitude));
        }
        return result;
    }

    /**
     * A Country is built only when both code and name are non-blank; otherwise the location gets a
     * null country.
     */
    private Country parseCountry(final String countryCode, final String countryName) {
        Country result = null;
        if(StringUtils.isNotBlank(countryCode) && StringUtils.isNotBlank(countryName)) {
            result = new Country(countryCode, countryName);
        }
        return result;
    }
}
