/*
 * Shows an expandable list of recommended servers in three groups, best for you, last used and
 * favorites, keyed by localized title strings. onCreateView adds the three groups empty and
 * expands them; onActivityCreated then observes the view models and the connection bucket and
 * passes new lists to the adapter under the same titles. The best-for-you group has two feeds: the
 * recommended server view model, and the all-servers map, in which the last recommended server is
 * looked up so the group shows the map's matching instance. The adapter also receives the
 * connected server, first its current value and then each change.
 */
package com.prinonia.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.lifecycle.ViewModelProvider;

import com.prinonia.android.R;
import com.prinonia.android.adapter.RecommendedServersAdapter;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.Server;
import com.brimerex.android.ui.fragment.BaseFragment;
import com.brimerex.android.ui.viewmodel.AllServersViewModel;
import com.brimerex.android.ui.viewmodel.RecommendedServerViewModel;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RecommendedFragment extends BaseFragment {

    @Inject
    ConnectionBucket connectionBucket;

    private ExpandableListView expandableListView;
    private RecommendedServersAdapter adapter;

    private Map<Country, List<Server>> countryListMap;
    /**
     * Last value from the recommended view model, possibly null; used to detect changes and as the
     * search key in the all-servers map.
     */
    private Server bestForYouServer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expandable_list, container, false);
        adapter = new RecommendedServersAdapter(getContext());
        expandableListView = view.findViewById(R.id.fragment_all_servers_expandable_list_view);
        expandableListView.setAdapter(adapter);

        // Registers each group by title with an empty list, so all three exist and can be expanded
        // before any data arrives.
        adapter.setRecommendedData(getStringResource(R.string.recommended_fragment_best_for_you_category), new LinkedList<>());
        adapter.setRecommendedData(getStringResource(R.string.recommended_fragment_last_used_category), new LinkedList<>());
        adapter.setRecommendedData(getStringResource(R.string.recommended_fragment_favorites_category), new LinkedList<>());
        // Expands every group the adapter reports, so the three groups start open.
        for (int position = 0; position < adapter.getGroupCount(); position++) {
            expandableListView.expandGroup(position);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Define viewModels (observe sources of data changes)
        RecommendedServerViewModel serverViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(this.getActivity().getApplication())
                .create(RecommendedServerViewModel.class);

        AllServersViewModel allServersViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(this.getActivity().getApplication())
                .create(AllServersViewModel.class);

        // On each map change the current best-for-you server is looked up in it; a null result,
        // from no server yet or no match, leaves the group unchanged.
        allServersViewModel.getServers().observe(getViewLifecycleOwner(),
                serversByCountry -> setBestForYouServer(getServerFromCountryMap(bestForYouServer, serversByCountry)));

        // Updates the group only for a non-null server unequal to the previous one; the field is
        // then overwritten even with null, so after a null any server counts as new.
        serverViewModel.getServer().observe(getViewLifecycleOwner(), server -> {
            if (server != null && !server.equals(bestForYouServer)) {
                setBestForYouServer(server);
            }
            bestForYouServer = server;
        });

        serverViewModel.getFavoriteServers().observe(getViewLifecycleOwner(), servers -> {
            adapter.setRecommendedData(getStringResource(R.string.recommended_fragment_favorites_category), servers);
        });

        serverViewModel.getRecentlyConnectedServers().observe(getViewLifecycleOwner(), servers -> {
            adapter.setRecommendedData(getStringResource(R.string.recommended_fragment_last_used_category), servers);
        });

        // Get connected server on creation
        adapter.setConnectedServer(connectionBucket.getConnectedServer().getValue());

        // and observe server connection data
        connectionBucket.getConnectedServer().observe(getViewLifecycleOwner(), server -> adapter.setConnectedServer(server));
    }

    private String getStringResource(int resId) {
        return getResources().getString(resId);
    }

    /**
     * Searches only the list under checkIfExist's country and returns the entry equal to it.
     * Returns null when checkIfExist is null, the map is empty, the country is not a key, or no
     * entry matches. Example: a server tagged with country C is found only if C is a key and its
     * list holds an equal server.
     */
    private Server getServerFromCountryMap(Server checkIfExist, Map<Country, List<Server>> countryListMap) {
        if (checkIfExist != null && !countryListMap.isEmpty() && countryListMap.containsKey(checkIfExist.getTags().getLocationInfo().getCountry())) {
            for (Server server : countryListMap.get(checkIfExist.getTags().getLocationInfo().getCountry())) {
                if (checkIfExist.equals(server)) {
                    return server;
                }
            }
        }
        return null;
    }

    /**
     * Ignores null so the group keeps its last server; otherwise the group becomes a one-item
     * list.
     */
    private void setBestForYouServer(Server server) {
        if (server != null) {
            adapter.setRecommendedData(getStringResource(R.string.recommended_fragment_best_for_you_category), Arrays.asList(server));
        }
    }
}
