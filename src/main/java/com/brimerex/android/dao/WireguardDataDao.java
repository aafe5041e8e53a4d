/*
 * Declares storage operations for WireguardData records, addressed either as whole objects or by
 * their server hostname, including bulk removal, a per-hostname dirty flag and reads of one record
 * or all of them.
 */
package com.brimerex.android.dao;

import com.brimerex.android.model.WireguardData;

import java.util.List;

public interface WireguardDataDao {

    void save(final WireguardData wireguardData);

    void delete(final WireguardData wireguardData);

    void update(final WireguardData wireguardData);

    /**
     * Removes every row stored for the server hostname.
     */
    void delete(final String serverHostname);

    void deleteAll();

    void setDirtyBit(final String serverHostname, final boolean dirtyBit);

    /**
     * Returns null when nothing is stored for the server hostname.
     */
    WireguardData get(final String serverHostname);

    List<WireguardData> getAll();
}
