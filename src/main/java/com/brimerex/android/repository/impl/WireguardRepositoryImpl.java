/*
 * Supplies the WireGuard peer configuration for a server hostname, keeping one record per hostname
 * in the local DAO and registering a new peer with the WireGuard API when needed. getWireguardData
 * reuses a stored record only when checkUserOnServer confirms it. Otherwise it generates a key
 * pair, sends the public key to the API and converts the response together with the private key.
 * Only valid results are saved or updated. Records can be flagged stale through the dirty-bit
 * methods, and checkUserOnServer drops stale or unconfirmed ones so the next lookup registers
 * again.
 */
package com.brimerex.android.repository.impl;

import android.os.AsyncTask;
import android.util.Pair;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.dao.WireguardDataDao;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.WireguardData;
import com.brimerex.android.repository.WireguardRepository;
import com.brimerex.android.wireguard.exception.WireguardApiException;
import com.brimerex.android.wireguard.manager.WireguardManager;
import com.brimerex.android.ws.converter.WireguardDataConverter;
import com.brimerex.android.ws.converter.impl.WireguardDataConverterImpl;
import com.brimerex.android.ws.dto.WireguardDto;
import com.brimerex.android.ws.factory.WireguardApiClientFactory;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class WireguardRepositoryImpl implements WireguardRepository {

    private static final String TAG = WireguardRepositoryImpl.class.getSimpleName();

    /**
     * Built on each request, so every API call gets its client from the factory rather than from a
     * cached instance.
     */
    private final WireguardApiClientFactory wireguardApiClientFactory;
    private final WireguardDataDao wireguardDataDao;
    private final WireguardDataConverter converter = new WireguardDataConverterImpl();
    private final UserData userData;

    public WireguardRepositoryImpl(WireguardApiClientFactory wireguardApiClientFactory, WireguardDataDao wireguardDataDao, final UserData userData) {
        this.wireguardApiClientFactory = wireguardApiClientFactory;
        this.wireguardDataDao = wireguardDataDao;
        this.userData = userData;
    }

    @Override
    public WireguardData getWireguardData(final String serverHostname) throws WireguardApiException {
        WireguardData wireguardData = wireguardDataDao.get(serverHostname);

        // Short-circuit order matters: checkUserOnServer runs only when a record exists. It may
        // delete that record, so the later saveOrUpdateWireguardData then inserts instead of
        // updating.
        if (wireguardData == null || !checkUserOnServer(serverHostname)) {
            final Pair<String, String> keyPair = WireguardManager.generateKeyPair();
            final String privateKey = keyPair.first;
            final String publicKey = keyPair.second;

            try {
                // A synchronous call on the caller's thread, so getWireguardData must not run on
                // the main thread.
                final Response<WireguardDto> response = wireguardApiClientFactory.create()
                        .addWireguardPeer(getUsername(), publicKey, serverHostname, ApplicationContextHolder.getWireguardBrandApi())
                        .execute();
                if (response.isSuccessful()) {
                    wireguardData = converter.convert(privateKey, publicKey, response.body());
                    // An invalid conversion is neither saved nor flagged as created; it falls
                    // through to the validity check below, which throws.
                    if (wireguardData.isValid()) {
                        saveOrUpdateWireguardData(wireguardData);
                        wireguardData.setIsCreated(Boolean.TRUE);
                    }
                } else {
                    Logger.e(TAG, "Wireguard add peer failed");
                    // Thrown inside the try block, but only IOException is caught, so this
                    // exception reaches the caller unchanged.
                    throw new WireguardApiException("Wireguard add peer failed", null, WireguardApiException.API_ERROR);
                }
            } catch (IOException e) {
                Logger.e(TAG, String.valueOf(e.getMessage()));
                // Server number is taken from the digits of the hostname
                final String serverId = serverHostname.replaceAll("[^0-9]", "");
                throw new WireguardApiException("Unable to get peer from server #" + serverId + ": " + e.getMessage(), e, WireguardApiException.API_ERROR);
            }
        }

        // Reached with either a stored record that passed the server check or a freshly converted
        // one, so both paths share this final validation.
        if (wireguardData.isValid()) {
            return wireguardData;
        } else {
            Logger.w(TAG, "Received wireguard data is not valid!");
            final WireguardApiException wireguardApiException = new WireguardApiException("Received wireguard data is not valid! \n" + wireguardData.getValidity(), null, WireguardApiException.API_ERROR);
            Logger.recordToCrashlytics(wireguardApiException);
            throw wireguardApiException;
        }
    }

    /**
     * Synchronized on the repository so the read-then-write runs as one step per instance. Copying
     * the stored id onto the new object makes update replace the existing row instead of adding a
     * second row for the hostname.
     */
    private synchronized void saveOrUpdateWireguardData(final WireguardData wireguardData) {
        final WireguardData wireguardDataInDB = wireguardDataDao.get(wireguardData.getServerHostname());

        if (wireguardDataInDB == null) {
            Logger.i(TAG, "Saving Wireguard data");
            wireguardDataDao.save(wireguardData);
        } else {
            Logger.i(TAG, "Updating Wireguard data");
            wireguardData.setId(wireguardDataInDB.getId());
            wireguardDataDao.update(wireguardData);
        }
    }

    @Override
    public Boolean checkUserOnServer(final String serverHostname) throws WireguardApiException {
        final WireguardData wireguardData = wireguardDataDao.get(serverHostname);
        final Boolean userExist;

        // A dirty record (see setDirtyBit) is treated like a missing one. It is deleted and
        // reported as absent without any network call.
        if (wireguardData == null || wireguardData.getDirtyBit()) {
            if (wireguardData != null) {
                wireguardDataDao.delete(wireguardData.getServerHostname());
            }
            Logger.i(TAG, wireguardData == null ? "Peer data not found in db" : "Peer data was dirty, deleting.");
            userExist = Boolean.FALSE;

        } else {
            try {
                Logger.i(TAG, "Peer data found in db, checking on server.");

                // Any non-successful HTTP status counts as the peer not existing. Only a network
                // failure (IOException) raises an error, and it uses GENERIC_ERROR rather than
                // API_ERROR.
                userExist = wireguardApiClientFactory.create()
                        .checkUser(getUsername(), wireguardData.getPublicKey(), serverHostname)
                        .execute()
                        .isSuccessful();

                Logger.d(TAG, "Wireguard check user! \n" +
                        "Username: " + getUsername() + "\n" +
                        "PublicKey: " + wireguardData.getPublicKey() + "\n" +
                        "Hostname: " + serverHostname + "\n" +
                        "Exist: " + userExist);

                // Deleting the unconfirmed record forces getWireguardData to register a fresh peer
                // and save it.
                if (Boolean.FALSE.equals(userExist)) {
                    Logger.i(TAG, "Peer not found on server!");
                    delete(wireguardData);
                }

            } catch (IOException e) {
                Logger.e(TAG, "Wireguard check user failed, reason: ", e);
                throw new WireguardApiException(String.valueOf(e.getMessage()), e, WireguardApiException.GENERIC_ERROR);
            }
        }

        return userExist;
    }

    @Override
    public void setDirtyBit(final String serverHostname) {
        wireguardDataDao.setDirtyBit(serverHostname, true);
    }

    @Override
    public void clearDirtyBit(final String serverHostname) {
        wireguardDataDao.setDirtyBit(serverHostname, false);
    }

    @Override
    public void delete(final String serverHostname) {
        wireguardDataDao.delete(serverHostname);
    }

    private void delete(final WireguardData wireguardData) {
        wireguardDataDao.delete(wireguardData);
    }

    @Override
    public List<WireguardData> getAll() {
        return wireguardDataDao.getAll();
    }

    @Override
    public void deleteAll() {
        // Fire-and-forget on the shared thread pool. The method returns before the rows are gone,
        // so an immediate getAll may still see them.
        new DeleteAllAsyncTask(wireguardDataDao).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Static nested class, so the background task holds only the DAO and no reference to the
     * repository.
     */
    private static class DeleteAllAsyncTask extends AsyncTask<Void, Void, Void> {

        final WireguardDataDao wireguardDataDao;

        public DeleteAllAsyncTask(final WireguardDataDao wireguardDataDao) {
            this.wireguardDataDao = wireguardDataDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            wireguardDataDao.deleteAll();
            return null;
        }
    }

    /**
     * Requires VPN credentials to be present in UserData, because the login is read without a null
     * check.
     */
    private String getUsername() {
        return userData.getVpnCredentials().getLogin();
    }
}
