/*
 * Polls the network state repository on a background thread until a connection is seen or
 * stopChecking is called, and posts each reported result to LiveData. The isChecking flag lets
 * only one polling thread run at a time. isNetworkConnected reads that LiveData, so it gives the
 * last posted result, not a fresh check.
 */
package com.brimerex.android.ui.service.impl;

import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.model.NetworkState;
import com.brimerex.android.repository.NetworkStateRepository;
import com.brimerex.android.ui.service.NetworkConnectionService;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkConnectionServiceImpl implements NetworkConnectionService {

    private static final String TAG = NetworkConnectionServiceImpl.class.getSimpleName();
    private final NetworkStateRepository networkStateRepository;
    private final MutableLiveData<Boolean> isNetworkConnectedLiveData = new MutableLiveData<>();
    private final AtomicBoolean isChecking = new AtomicBoolean(false);
    private boolean stopChecking = false;

    public NetworkConnectionServiceImpl(final NetworkStateRepository networkStateRepository) {
        this.networkStateRepository = networkStateRepository;
        // LiveData.setValue must run on the main thread, so the service is built there. Until a
        // check posts false, the connection is reported as up.
        isNetworkConnectedLiveData.setValue(true);
    }

    @Override
    public AtomicBoolean getIsChecking() {
        return isChecking;
    }

    @Override
    public Boolean checkNetworkState() {
        // The compare-and-set claims the flag atomically, so a second call returns false. The flag
        // is released only when the thread leaves its loop.
        if (isChecking.compareAndSet(false, true)) {
            isChecking.set(true);
            new Thread(() -> {
                Logger.d(TAG, "Checking internet connection...");
                stopChecking = false;
                boolean isInitialCheck = true;
                while (true) {
                    int sleepTime;

                    NetworkState networkState = networkStateRepository.getNetworkState();
                    boolean isNetworkConnected = networkState.isNetworkConnected();

                    // On the first failed check with an active connection type, retry sooner without reporting the state
                    if (isInitialCheck && !isNetworkConnected && !NetworkState.ConnectionType.NONE.equals(networkState.getConnectionType())) {
                        isInitialCheck = false;
                        sleepTime = 3000;
                    } else {
                        isNetworkConnectedLiveData.postValue(isNetworkConnected);
                        sleepTime = 5000;
                    }
                    Logger.d(TAG, "Internet connected: " + isNetworkConnected);
                    // A connected reading skips the sleep and ends the loop at once. An
                    // interrupted sleep is only logged, and polling goes on.
                    if (!isNetworkConnected) {
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            Logger.w(TAG, String.valueOf(e.getMessage()));
                        }
                    }

                    // The stop flag is read only after the wait, so a stop takes effect once the
                    // current sleep ends.
                    if (isNetworkConnected || stopChecking) {
                        break;
                    }
                }
                isChecking.set(false);
            }).start();
            return true;
        }
        Logger.d(TAG, "Checking already running!");
        return false;
    }

    @Override
    public MutableLiveData<Boolean> getIsNetworkConnectedLiveData() {
        return isNetworkConnectedLiveData;
    }

    @Override
    public Boolean isNetworkConnected() {
        // A null value counts as disconnected. postValue reaches the main thread later, so right
        // after a post this may still return the older value.
        return Boolean.TRUE.equals(isNetworkConnectedLiveData.getValue());
    }

    @Override
    public void stopChecking() {
        stopChecking = true;
    }

}
