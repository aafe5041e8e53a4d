/*
 * Exposes the repository's per-country server map to the UI and keeps no data of its own.
 */
package com.brimerex.android.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brimerex.android.model.Country;
import com.brimerex.android.model.Server;
import com.brimerex.android.repository.ServerRepository;

import java.util.List;
import java.util.Map;

import toothpick.Toothpick;

/**
 * The servers grouped by country, as last loaded by the server repository.
 */
public class AllServersViewModel extends AndroidViewModel {

    private final ServerRepository serverRepository;

    public AllServersViewModel(@NonNull final Application application) {
        super(application);
        // Resolved from the application-wide Toothpick scope, so every view model reads the
        // repository that scope provides.
        serverRepository = Toothpick.openScope(application).getInstance(ServerRepository.class);
    }

    public LiveData<Map<Country, List<Server>>> getServers() {
        // Hands out the repository's own LiveData, so every observer sees each reload.
        return serverRepository.getServerData();
    }
}
