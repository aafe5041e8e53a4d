/*
 * Backs an expandable list in which each group is a named recommendation category and its children
 * are that category's servers. Categories are kept in insertion order in a LinkedHashMap, and
 * group positions index its key set, so the first category added is group 0. Every getGroupView
 * and getChildView call inflates a new binding and ignores convertView. Connection state comes
 * from the stored connected server and the ConnectionBucket's candidate server. Switch changes on
 * a row become connect-or-disconnect requests, and favourite taps persist through the base class's
 * serverRepository.
 */
package com.prinonia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.prinonia.android.R;
import com.prinonia.android.databinding.RecommendedGroupViewBinding;
import com.prinonia.android.databinding.ServerViewBinding;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.model.Server;
import com.brimerex.android.ui.adapter.VpnBaseExpandableAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RecommendedServersAdapter extends VpnBaseExpandableAdapter {
    /**
     * Filled by the member injector; it must be set before any child view is built or any switch
     * is toggled, since both read it.
     */
    @Inject
    ConnectionBucket connectionBucket;
    private final Map<String, List<Server>> recommendedData;
    private Server connectedServer;

    public RecommendedServersAdapter(Context context) {
        super(context);
        recommendedData = new LinkedHashMap<>();
    }

    public void setRecommendedData(String category, List<Server> serverList) {
        // Putting an existing category replaces its server list but keeps that category's original
        // group position.
        recommendedData.put(category, serverList);
        notifyDataSetChanged();
    }

    public void setConnectedServer(Server connectedServer) {
        this.connectedServer = connectedServer;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return recommendedData.keySet().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups are resolved by copying the key set to an array and indexing it, the same lookup
        // getGroup and getChild use.
        return recommendedData.get(recommendedData.keySet().toArray()[groupPosition]).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return recommendedData.keySet().toArray()[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return recommendedData.get(recommendedData.keySet().toArray()[groupPosition]).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0 and hasStableIds is false, so ids do not distinguish rows.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecommendedGroupViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.recommended_group_view, parent, false);
        binding.setGroupName((String) getGroup(groupPosition));
        binding.executePendingBindings();
        binding.getRoot().setTag(binding);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Server server = (Server) getChild(groupPosition, childPosition);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ServerViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.server_view, parent, false);
        binding.setServer(server);
        binding.setCountry(server.getTags().getLocationInfo().getCountry());
        // A row reads as connected when it is either the connected server or the bucket's
        // candidate server, so a connection still in progress already shows as on.
        binding.setIsConnected(server.equals(connectedServer) || server.equals(connectionBucket.getCandidateServer()));
        binding.executePendingBindings();
        View serverView = binding.getRoot();
        serverView.setTag(binding);
        ImageView favouriteImageView = serverView.findViewById(R.id.server_view_favorite);
        // The category name is matched against a string resource. Rows in that category hide the
        // favourite icon (INVISIBLE keeps its space) and get no click listener.
        if (getGroup(groupPosition).equals(context.getResources().getString(R.string.recommended_fragment_best_for_you_category))) {
            favouriteImageView.setVisibility(View.INVISIBLE);
        }
        else {
            favouriteImageView.setOnClickListener(serverViewOnFavoriteClickListener(server));
        }
        Switch switchButton = serverView.findViewById(R.id.server_view_switch);
        // isChecked is ignored: any change to the switch, on or off, sends the same
        // connect-or-disconnect request.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> requestVpnConnectionOrDisconnection(server));
        return serverView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void requestVpnConnectionOrDisconnection(Server server) {
        // While an explicit reconnect server is already pending in the bucket, the request is
        // dropped and nothing is published.
        if(connectionBucket.getExplicitReconnectServer() == null){
            // The target is recorded as the reconnect server only when it differs from the
            // bucket's current connected value. With X connected, tapping Y records Y and
            // publishes; tapping X only publishes.
            if((server != null) && !(server.equals(connectionBucket.getConnectedServer().getValue()))) {
                connectionBucket.setExplicitReconnectServer(server);
            }
            MessageBus.publish(MessageBusChannel.REQUEST_VPN_CONNECTION_OR_DISCONNECTION, Message.getInstance().set("server", server));
        }
    }

    private View.OnClickListener serverViewOnFavoriteClickListener(Server server){
        return v -> {
            // The Server object is changed in place before being handed to the repository for
            // persisting.
            server.setFavourite(!server.isFavourite());
            serverRepository.update(server);
        };
    }
}
