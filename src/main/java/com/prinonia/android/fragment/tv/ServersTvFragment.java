/*
 * Lists servers for TV as a horizontal grid of countries above a vertical grid of servers.
 * onCreateView creates the server-list adapter first, because the country adapter is built with
 * it. onActivityCreated then feeds the all-servers map to the country adapter and each
 * connected-server change to the server-list adapter. A message on the focus channel returns focus
 * to the country grid.
 */
package com.prinonia.android.fragment.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.prinonia.android.R;
import com.prinonia.android.adapter.HorizontalGridCountryAdapter;
import com.prinonia.android.adapter.VerticalGridAllServersAdapter;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.ui.fragment.BaseVpnLocationsFragment;
import com.brimerex.android.ui.viewmodel.AllServersViewModel;

import javax.inject.Inject;

public class ServersTvFragment extends BaseVpnLocationsFragment {
    private VerticalGridAllServersAdapter verticalServerGridAdapter;
    private HorizontalGridCountryAdapter gridElementAdapter;

    @Inject
    ConnectionBucket connectionBucket;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_servers_tv, container, false);
        VerticalGridView listVerticalGridView = view.findViewById(R.id.fragment_servers_tv_list_view);
        verticalServerGridAdapter = new VerticalGridAllServersAdapter(getContext(), listVerticalGridView);
        listVerticalGridView.setAdapter(verticalServerGridAdapter);
        HorizontalGridView gridView = view.findViewById(R.id.fragment_servers_tv_grid_view);
        // The country adapter receives the server-list adapter and its own grid, so the vertical
        // adapter must be created first.
        gridElementAdapter = new HorizontalGridCountryAdapter(getContext(), verticalServerGridAdapter, gridView);
        gridView.setAdapter(gridElementAdapter);
        // Any publisher on this channel moves focus to the country grid; the fragment itself, not
        // its view lifecycle owner, is passed as the owner.
        MessageBus.subscribe(MessageBusChannel.FOCUS_REQUEST_COUNTRY_HORIZONTAL_GRID_VIEW, this, message -> {
            gridView.requestFocus();
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AllServersViewModel allServersViewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(getActivity().getApplication())
                .create(AllServersViewModel.class);
        allServersViewModel.getServers().observe(getViewLifecycleOwner(), map -> {
            Logger.i("ServersTvFragment","Data updated");
                    // A null map is skipped, so the country adapter keeps the last map it was
                    // given.
                    if (map != null) {
                        gridElementAdapter.setCountryListMap(map);
                    }

        });
        // Each connected-server value, null included, goes to the server-list adapter only; the
        // country adapter is not told.
        connectionBucket.getConnectedServer().observe(getViewLifecycleOwner(), server -> verticalServerGridAdapter.setConnectedServer(server));
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
