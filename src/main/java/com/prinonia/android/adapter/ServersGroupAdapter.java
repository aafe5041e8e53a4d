/*
 * Backs an ExpandableListView grouped by country, with a switch on each country header and on each
 * server row. The switches connect or disconnect through the hosting context, which is cast to
 * BaseVpnServiceActions. Until a switch starts a connection, each data or connected-server update
 * reorders the groups: the connected server's country goes first and the rest keep their order,
 * or, when nothing is connected, all countries are sorted through a TreeMap. Each group's
 * remembered expanded state is then reapplied to the list view. Bindings are cached per country
 * and per server and reused instead of convertView.
 */
package com.prinonia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.prinonia.android.R;
import com.prinonia.android.databinding.ServerViewBinding;
import com.prinonia.android.databinding.ServersGroupViewBinding;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.Server;
import com.brimerex.android.ui.activity.BaseVpnServiceActions;
import com.brimerex.android.ui.adapter.VpnBaseExpandableAdapter;
import com.brimerex.android.util.ServerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import lombok.NonNull;

public class ServersGroupAdapter extends VpnBaseExpandableAdapter {
    @Inject
    ConnectionBucket connectionBucket;
    /**
     * Iteration order of this map is the display order, because group positions index its key set.
     */
    private Map<Country, List<Server>> countryListMap = new LinkedHashMap<>();
    /**
     * Keyed by country rather than position, so a group keeps its expanded state when
     * arrangeServerGroups moves it.
     */
    private Map<Country, Boolean> expandedGroupsMap = new LinkedHashMap<>();
    /**
     * Set to TRUE by connectServer and never cleared in this class, so after the first connect
     * from a switch the group order no longer changes.
     */
    private Boolean stopArranging = Boolean.FALSE;
    private Server connectedServer;
    private ExpandableListView listView;
    /**
     * Bindings are only ever added to these caches and not removed, so each distinct country or
     * server keeps one binding and its listeners for the adapter's lifetime.
     */
    private Map<Country, ServersGroupViewBinding> countryViewBindingMap = new HashMap<>();
    private Map<Server, ServerViewBinding> serverViewBindingMap = new HashMap<>();

    public ServersGroupAdapter(@NonNull Context context, @NonNull ExpandableListView listView) {
        super(context);
        this.listView = listView;
    }

    public Map<Country, Boolean> getExpandedGroupsMap() {
        return expandedGroupsMap;
    }

    public void setExpandedGroupsMap(Map<Country, Boolean> expandedGroupsMap) {
        this.expandedGroupsMap = expandedGroupsMap;
    }

    public void setCountryListMap(Map<Country, List<Server>> countryListMap) {
        // preserve expanded groups
        this.countryListMap = countryListMap;
        for (Country country : countryListMap.keySet()) {
            // Countries new to the map start collapsed and known ones keep their state; countries
            // no longer listed stay in the map.
            expandedGroupsMap.put(country, expandedGroupsMap.containsKey(country)? expandedGroupsMap.get(country) : Boolean.FALSE);

        }
        if (!stopArranging) {
            // Reordering happens before notifyDataSetChanged so the list redraws in the final
            // order.
            arrangeServerGroups(connectedServer != null);
        }
        notifyDataSetChanged();
    }

    public void setConnectedServer(Server connectedServer) {
        this.connectedServer = connectedServer;
        if (!stopArranging) {
            arrangeServerGroups(this.connectedServer != null);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return countryListMap.keySet().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return countryListMap.get(countryListMap.keySet().toArray()[groupPosition]).size();
    }

    @Override
    public @Nullable Object getGroup(int groupPosition) {
        // Returns the group's server list, not its country, and null for positions out of range.
        return (groupPosition < 0 || groupPosition >= getGroupCount()) ? null :
                countryListMap.get(countryListMap.keySet().toArray()[groupPosition]);
    }

    private @Nullable Country getGroupCountry(int groupPosition) {
        return (groupPosition < 0 || groupPosition >= getGroupCount()) ? null :
                (Country) countryListMap.keySet().toArray()[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return countryListMap.get(countryListMap.keySet().toArray()[groupPosition]).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Country groupCountry = getCountry(groupPosition);
        ServersGroupViewBinding binding;
        // A cached binding is reused whatever parent is passed, and its switch listener was
        // attached only once, when it was first inflated.
        if (countryViewBindingMap.containsKey(groupCountry)) {
            binding = countryViewBindingMap.get(groupCountry);
        }
        else {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.servers_group_view, parent, false);
            countryViewBindingMap.put(groupCountry, binding);
            setUpServerGroupView(groupCountry, binding);
        }
        // The header shows as connected when the connected server or the bucket's candidate server
        // belongs to this country.
        binding.setIsConnected(isServerFromGroupConnected(groupCountry) || isServerFromGroupCandidate(groupCountry));
        binding.setCountry(groupCountry);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private View setUpServerGroupView(Country groupCountry, ServersGroupViewBinding binding) {
        View groupView = binding.getRoot();
        groupView.setTag(binding);
        Switch groupServerSwitch = groupView.findViewById(R.id.servers_group_switch);
        // Turning the header on connects to one server from the country; turning it off
        // disconnects only if the active or pending server is from this country.
        groupServerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                connectGroup(groupCountry);
            } else {
                disconnectGroup(groupCountry);
            }
        });
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Server server = (Server) getChild(groupPosition, childPosition);
        ServerViewBinding binding;
        if (serverViewBindingMap.containsKey(server)) {
            binding = serverViewBindingMap.get(server);
        }
        else {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.server_view, parent, false);
            serverViewBindingMap.put(server, binding);
            setUpServerView(server, binding);
        }
        binding.setServer(server);
        binding.setCountry(server.getTags().getLocationInfo().getCountry());
        // Connected and candidate servers both read as on, matching the header's rule.
        binding.setIsConnected(server.equals(connectedServer) || server.equals(connectionBucket.getCandidateServer()));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private View setUpServerView(Server server, ServerViewBinding binding) {
        View serverView = binding.getRoot();
        serverView.setTag(binding);
        Switch switchButton = serverView.findViewById(R.id.server_view_switch);
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                connectServer(server);
            } else {
                // A row switch turned off counts as a user request, unlike the internal disconnect
                // done when switching servers.
                disconnectServer(server, true);
            }
        });
        ImageView favouriteImageView = serverView.findViewById(R.id.server_view_favorite);
        favouriteImageView.setOnClickListener(serverViewOnFavoriteClickListener(server));
        return serverView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private View.OnClickListener serverViewOnFavoriteClickListener(Server server){
        return v -> {
            server.setFavourite(!server.isFavourite());
            serverRepository.update(server);
        };
    }

    private void connectServer(Server server) {
        // Selecting the server that is already connected does nothing.
        if (!server.equals(connectedServer)) {
            // From here on, setCountryListMap and setConnectedServer skip arrangeServerGroups.
            stopArranging = Boolean.TRUE;
            if (connectedServer != null) {
                // When switching servers, the target is stored as the explicit reconnect server
                // and the current server is disconnected with userRequest false; this branch
                // issues no connect request itself.
                connectionBucket.setExplicitReconnectServer(server);
                disconnectServer(connectedServer, false);
            }
            else {
                // With nothing connected, a connection is requested only if no explicit reconnect
                // server is already pending; otherwise the tap has no effect.
                if (connectionBucket.getExplicitReconnectServer() == null) {
                    connectionBucket.setExplicitReconnectServer(server);
                    ((BaseVpnServiceActions) context).requestVpnConnection(server);
                }
            }
        }
    }

    private void connectGroup(Country country) {
        if (!isServerFromGroupConnected(country)) {
            // Connects to the first entry of ServerUtils.getLeastLoaded for this country's list,
            // and only when neither the connected nor the candidate server is from this country.
            connectServer(ServerUtils.getLeastLoaded(countryListMap.get(country), 1).get(0));
        }
    }

    private void disconnectServer(@NonNull Server server, boolean userRequest) {
        // Disconnects only when the given server is the connected one.
        if (server.equals(connectedServer)) {
            ((BaseVpnServiceActions)context).requestVpnDisconnection(userRequest);
        }
    }

    private void disconnectGroup(Country country) {
        // This check also counts the candidate server, so switching off a group whose server is
        // still connecting requests a disconnect too.
        if (isServerFromGroupConnected(country)) {
            ((BaseVpnServiceActions)context).requestVpnDisconnection(true);
        }
    }

    private boolean isServerFromGroupConnected(Country country) {
        return (connectedServer != null && connectedServer.getTags().getLocationInfo().getCountry().equals(country)) ||
                isServerFromGroupCandidate(country);
    }

    private boolean isServerFromGroupCandidate(Country country) {
        Server candidateServer = connectionBucket.getCandidateServer();
        return candidateServer != null && candidateServer.getTags().getLocationInfo().getCountry().equals(country);
    }

    /**
     * Example: with groups FR, DE, US and the connected server in US, the result is US, FR, DE.
     * When disconnected, the TreeMap orders countries by their natural ordering.
     */
    private void arrangeServerGroups(Boolean connected) {
        Map<Country, List<Server>> newCountryServerList;
        if (connected) {
            newCountryServerList = new LinkedHashMap<>();
            // Only reached with a non-null connectedServer, since both callers pass
            // connectedServer != null.
            Country connectedCountry = connectedServer.getTags().getLocationInfo().getCountry();
            // If the connected country has no group, the other countries keep their order and none
            // is moved to the front.
            if (countryListMap.containsKey(connectedCountry)) {
                List<Server> servers = countryListMap.get(connectedCountry);
                newCountryServerList.put(connectedCountry, servers);

            }
            for (Map.Entry<Country, List<Server>> entry : countryListMap.entrySet()) {
                if (!connectedCountry.equals(entry.getKey())) {
                    newCountryServerList.put(entry.getKey(), entry.getValue());
                }
            }
        }
        else {
            newCountryServerList = new TreeMap<>();
            newCountryServerList.putAll(countryListMap);
        }
        countryListMap = newCountryServerList;
        if (!countryListMap.isEmpty()) {
            restoreExpandedState();
        }
    }

    private Country getCountry(int groupPosition) {
        return (Country) countryListMap.keySet().toArray()[groupPosition];
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        Country country = getCountry(groupPosition);
        // Stored by country so the collapsed state follows the group if it is later moved.
        expandedGroupsMap.put(country, Boolean.FALSE);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        Country country = getCountry(groupPosition);
        expandedGroupsMap.put(country, Boolean.TRUE);
    }

    private void restoreExpandedState() {
        List<Country> countries = new ArrayList<>(countryListMap.keySet());
        for (int i = 0; i < countries.size(); i++) {
            // The stored Boolean is unboxed, so every current country needs an entry;
            // setCountryListMap adds one for each country it receives.
            if (expandedGroupsMap.get(countries.get(i))) {
                // Index i is the group position because it follows the new map's key order.
                listView.expandGroup(i);
            }
            else {
                listView.collapseGroup(i);
            }
        }
    }
}
