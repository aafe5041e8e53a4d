/*
 * Shows servers grouped by country in an expandable list. The adapter gets its server data from
 * AllServersViewModel and the connected server from ConnectionBucket, both kept current by
 * observers tied to the view's lifecycle. onSaveInstanceState saves the adapter's expanded-group
 * map, and onCreateView restores it into the new adapter, so open groups survive recreation. The
 * adapter is created in onCreateView, and onActivityCreated later attaches observers to it.
 */
package com.prinonia.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.lifecycle.ViewModelProvider;

import com.prinonia.android.R;
import com.prinonia.android.adapter.ServersGroupAdapter;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.model.Country;
import com.brimerex.android.ui.fragment.BaseFragment;
import com.brimerex.android.ui.viewmodel.AllServersViewModel;

import java.io.Serializable;
import java.util.Map;

import javax.inject.Inject;

public class AllServersFragment extends BaseFragment {

    private static final String TAG = "AllServersFragment";
    private View fragmentView;
    private ServersGroupAdapter adapter;

    @Inject
    ConnectionBucket connectionBucket;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // adapter is null if state is saved before the view has been created; in that case nothing
        // is stored.
        if (adapter != null) {
            // The cast requires the adapter's map to be Serializable; the key here must match the
            // one read in onCreateView.
            outState.putSerializable("expandedGroupsMap", (Serializable) adapter.getExpandedGroupsMap());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_expandable_list, container, false);
        ExpandableListView serversExpandableListView = fragmentView.findViewById(R.id.fragment_all_servers_expandable_list_view);
        adapter = new ServersGroupAdapter(getContext(), serversExpandableListView);
        serversExpandableListView.setAdapter(adapter);

        if (savedInstanceState != null && savedInstanceState.containsKey("expandedGroupsMap")) {
            // Unchecked cast back to the map type the adapter produced when saving.
            Map<Country, Boolean> expandedGroupsMap = (Map<Country, Boolean>) savedInstanceState.getSerializable("expandedGroupsMap");
            adapter.setExpandedGroupsMap(expandedGroupsMap);
        }
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // create() builds a new AllServersViewModel on each call instead of getting one through a
        // ViewModelStore.
        AllServersViewModel model = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(AllServersViewModel.class);

         model.getServers().observe(getViewLifecycleOwner(), data -> {
            Logger.d(TAG, "Data updated");
            // A null value is ignored, and the adapter keeps its previous data.
            if (data != null) {
                adapter.setCountryListMap(data);
            }
        });

        // Seeds the adapter with the current connected server right away; the observer then
        // delivers later changes.
        adapter.setConnectedServer(connectionBucket.getConnectedServer().getValue());
        connectionBucket.getConnectedServer().observe(getViewLifecycleOwner(), server -> adapter.setConnectedServer(server));
    }
}
