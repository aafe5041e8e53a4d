/*
 * Shows a recommended-server card with connect and favourite buttons above two vertical grids, one
 * of recently used servers and one of favourites, with D-pad focus moving between them.
 * onCreateView builds the views, adapters and key handling, and onActivityCreated then attaches
 * the LiveData observers that fill them. The adapters must therefore exist before
 * onActivityCreated runs. The recommended server, the all-servers map and the connected server
 * arrive through separate observers and are cached in fields, so whichever arrives last completes
 * the card's binding. The card shows the matching server instance from the country map when one
 * exists, and button presses and focus changes reach other screens through the message bus.
 */
package com.prinonia.android.fragment.tv;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.prinonia.android.R;
import com.prinonia.android.adapter.VerticalGridFavoriteAdapter;
import com.prinonia.android.adapter.VerticalGridLastUsedAdapter;
import com.prinonia.android.databinding.FragmentRecommendedTvBinding;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.Server;
import com.brimerex.android.ui.fragment.BaseFragment;
import com.brimerex.android.ui.viewmodel.AllServersViewModel;
import com.brimerex.android.ui.viewmodel.RecommendedServerViewModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RecommendedTvFragment extends BaseFragment {
    private VerticalGridLastUsedAdapter lastUsedAdapter;
    private VerticalGridFavoriteAdapter favoritesAdapter;
    private VerticalGridView lastUsedVerticalGrid;
    private VerticalGridView favoritesVerticalGrid;
    private FragmentRecommendedTvBinding binding;

    @Inject
    ConnectionBucket connectionBucket;
    /**
     * Last value from the connection bucket observer, or null before its first emission; it is
     * read when a new recommended server arrives to set the connected flag.
     */
    private Server connectedServer;
    /**
     * Latest recommended server exactly as the view model emitted it, not the map instance shown
     * on the card; null until the first emission, and both button click handlers return early
     * while it is null.
     */
    private Server bestForYouServer;
    /**
     * Last all-servers map, kept so a later recommended server can be resolved against it; null
     * before the first emission, in which case the card shows the recommended server itself.
     */
    private Map<Country, List<Server>> countryListMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_tv, container, false);
        View view = binding.getRoot();
        View bestForYouFocusLayout = view.findViewById(R.id.fragment_recommended_tv_recommended_server);
        lastUsedVerticalGrid = view.findViewById(R.id.fragment_recommended_tv_last_used_vertical_grid);
        favoritesVerticalGrid = view.findViewById(R.id.fragment_recommended_tv_favorite_vertical_grid);
        lastUsedAdapter = new VerticalGridLastUsedAdapter(getContext(), lastUsedVerticalGrid, favoritesVerticalGrid, bestForYouFocusLayout);
        lastUsedVerticalGrid.setAdapter(lastUsedAdapter);
        favoritesAdapter = new VerticalGridFavoriteAdapter(getContext(), favoritesVerticalGrid, lastUsedVerticalGrid, bestForYouFocusLayout);
        favoritesVerticalGrid.setAdapter(favoritesAdapter);

        // Any publisher on this channel moves focus back to the recommended card; the subscription
        // is bound to the view's lifecycle owner.
        MessageBus.subscribe(MessageBusChannel.FOCUS_REQUEST_BEST_FOR_YOU, getViewLifecycleOwner(), message -> {
            bestForYouFocusLayout.requestFocus();
        });

        view.findViewById(R.id.server_list_tv_view_server).setOnKeyListener(makeBestForYouKeyListener());
        // These two settings pair the buttons: left from connect lands on favourite, and right
        // from favourite lands back on connect.
        view.findViewById(R.id.server_list_tv_view_server).setNextFocusLeftId(R.id.server_list_tv_view_favorite);
        view.findViewById(R.id.server_list_tv_view_favorite).setOnKeyListener(makeBestForYouKeyListener());
        view.findViewById(R.id.server_list_tv_view_favorite).setNextFocusRightId(R.id.server_list_tv_view_server);
        view.findViewById(R.id.server_list_tv_view_server).setOnKeyListener(makeBestForYouKeyListener());
        view.findViewById(R.id.server_list_tv_view_favorite).setOnKeyListener(makeBestForYouKeyListener());

        // Like the favourite button below, this does nothing if no recommended server has arrived
        // yet.
        view.findViewById(R.id.server_list_tv_view_server).setOnClickListener(clickedView -> {
            clickedView.requestFocusFromTouch();
            if (bestForYouServer == null) {
                return;
            }
            // The server travels under the "server" key; the subscriber decides whether this means
            // connect or disconnect.
            MessageBus.publish(MessageBusChannel.REQUEST_VPN_CONNECTION_OR_DISCONNECTION, Message
                    .getInstance()
                    .set("server", bestForYouServer));
        });
        // Toggles the favourite flag on the server object held here and publishes the same object.
        // This does nothing if no recommended server has arrived yet.
        view.findViewById(R.id.server_list_tv_view_favorite).setOnClickListener(clickedView -> {
            clickedView.requestFocusFromTouch();
            if (bestForYouServer == null) {
                return;
            }
            bestForYouServer.setFavourite(!bestForYouServer.isFavourite());
            MessageBus.publish(MessageBusChannel.SERVER_UPDATE, Message
                    .getInstance()
                    .set("server", bestForYouServer));
        });

        return view;
    }

    /**
     * Returns a new listener on each call. Only key-down events are handled, so the matching
     * key-up events fall through with false. Down selects position 0 of the last-used grid, or of
     * the favourites grid when the last-used grid has no children. For example, with 0 last-used
     * children and 3 favourite children, Down focuses the first favourite. Down is consumed even
     * when both grids are empty, so focus then stays put. Up asks the tab layout to take focus.
     */
    private View.OnKeyListener makeBestForYouKeyListener() {
        return (view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                // getChildCount counts the child views attached to the grid, not the adapter's
                // items.
                if (lastUsedVerticalGrid.getChildCount() > 0) {
                    lastUsedVerticalGrid.setSelectedPosition(0);
                    lastUsedVerticalGrid.requestFocus();
                } else if (favoritesVerticalGrid.getChildCount() > 0) {
                    favoritesVerticalGrid.setSelectedPosition(0);
                    favoritesVerticalGrid.requestFocus();
                }
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_TAB_LAYOUT, Message.getInstance());
                return true;
            }

            return false;
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // AndroidViewModelFactory.create builds a new view model on every call rather than taking
        // one kept in a ViewModelStore.
        RecommendedServerViewModel viewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(getActivity().getApplication())
                .create(RecommendedServerViewModel.class);
        AllServersViewModel allServersViewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(getActivity().getApplication())
                .create(AllServersViewModel.class);
        // A new map re-resolves the cached recommended server before the map is stored; only the
        // card's server is rebound, and the connected flag is left alone. While no recommended
        // server is cached, the lookup returns null and nothing is bound.
        allServersViewModel.getServers().observe(getViewLifecycleOwner(), countryListMap -> {
            Server best = getServerFromCountryMap(bestForYouServer, countryListMap);
            this.countryListMap = countryListMap;
            if (best != null) {
                binding.setRecommendedServer(best);
                binding.executePendingBindings();
            }
        });
        viewModel.getServer().observe(getViewLifecycleOwner(), server -> {
            bestForYouServer = server;
            // The lookup returns null only when server is null, so the server.equals call below
            // never runs on null.
            Server best = getServerFromCountryMap(server, countryListMap);
            if (best != null) {
                binding.setRecommendedServer(best);
                binding.setIsConnected(server.equals(connectedServer));
                binding.executePendingBindings();
            }
        });
        viewModel.getFavoriteServers().observe(getViewLifecycleOwner(), serverList ->
                favoritesAdapter.setServerList(serverList));
        viewModel.getRecentlyConnectedServers().observe(getViewLifecycleOwner(), recentConnections ->
                lastUsedAdapter.setServerList(recentConnections));
        // Pushes the current connection straight away, because the observer below only delivers
        // values once the view lifecycle is started.
        lastUsedAdapter.setConnectedServer(connectionBucket.getConnectedServer().getValue());
        favoritesAdapter.setConnectedServer(connectionBucket.getConnectedServer().getValue());

        connectionBucket.getConnectedServer().observe(getViewLifecycleOwner(), server -> {
            lastUsedAdapter.setConnectedServer(server);
            favoritesAdapter.setConnectedServer(server);
            connectedServer = server;
            // The connected state is only set once a recommended server is known. A connection
            // change that comes before that is shown when the recommended server arrives.
            if (null != bestForYouServer) {
                binding.setIsConnected(bestForYouServer.equals(server));
                binding.executePendingBindings();
            }
        });
    }

    /**
     * Returns the element that equals server from the list stored under server's country. If the
     * map is null or empty, the country is absent or no element is equal, it returns server
     * itself, and it returns null only when server is null. Example: a server X in country C, with
     * C's list holding an equal X2, gives X2.
     */
    private Server getServerFromCountryMap(Server server,
                                           Map<Country, List<Server>> countryListMap) {
        if (server != null && countryListMap != null &&
                !countryListMap.isEmpty()) {
            if (countryListMap.containsKey(server.getTags().getLocationInfo().getCountry())) {
                for (Server serverTree : countryListMap.get(server.getTags().getLocationInfo().getCountry())) {
                    if (server.equals(serverTree)) {
                        return serverTree;
                    }
                }
            }
        }
        return server;
    }
}
