/*
 * Passes three of the repository's server LiveData streams to the UI and holds no state besides
 * the repository.
 */
package com.brimerex.android.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brimerex.android.model.Server;
import com.brimerex.android.repository.ServerRepository;

import java.util.List;

import toothpick.Toothpick;

/**
 * The recommended, favourite and recently connected servers of the server repository.
 */
public class RecommendedServerViewModel extends AndroidViewModel {

    private final ServerRepository serverRepository;

    public RecommendedServerViewModel(@NonNull final Application application) {
        super(application);
        // Looked up in the application-wide Toothpick scope, as in AllServersViewModel.
        serverRepository = Toothpick.openScope(application).getInstance(ServerRepository.class);
    }

    /**
     * For callers outside a view, such as services; every instance reads the same repository.
     */
    public static RecommendedServerViewModel getInstance(final Application application) {
        // Built directly rather than through a ViewModelProvider, so nothing retains it across
        // configuration changes and each call returns a new object.
        return new RecommendedServerViewModel(application);
    }

    public LiveData<Server> getServer() {
        // The repository's own LiveData, shared by every instance.
        return serverRepository.getRecommendedServer();
    }

    public LiveData<List<Server>> getFavoriteServers() {
        return serverRepository.getFavoriteServers();
    }

    public LiveData<List<Server>> getRecentlyConnectedServers() {
        return serverRepository.getRecentlyConnectedServers();
    }
}
