/*
 * Declares background connectivity checking, with the latest result exposed as LiveData and a way
 * to stop checking.
 */
package com.brimerex.android.ui.service;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public interface NetworkConnectionService {

    AtomicBoolean getIsChecking();

    Boolean checkNetworkState();

    MutableLiveData<Boolean> getIsNetworkConnectedLiveData();

    Boolean isNetworkConnected();

    void stopChecking();

}
