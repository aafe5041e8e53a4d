/*
 * Supplies a RecyclerView adapter for a leanback VerticalGridView with one data-bound row per
 * server, marks the connected server's row, and turns row clicks into message bus events. Callers
 * push state through setServerList and setConnectedServer, and each call triggers a full rebind.
 * onCreateViewHolder builds a row whose size and focus routing come from the subclass.
 * onBindViewHolder wires click and key listeners for that row's position, and key handling is left
 * to the subclass's makeViewKeyListener.
 */
package com.prinonia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonia.android.R;
import com.prinonia.android.databinding.ServerListTvViewBinding;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.model.Server;

import java.util.List;

public abstract class AbstractVerticalGridServerAdapter extends RecyclerView.Adapter<AbstractVerticalGridServerAdapter.SimpleViewHolder> {
    private List<Server> serverList;
    private Server connectedServer;
    private VerticalGridView verticalGridView;
    private Context context;

    protected AbstractVerticalGridServerAdapter(Context context, VerticalGridView verticalGridView) {
        this.verticalGridView = verticalGridView;
        this.context = context;
        // Stable ids are declared while getItemId returns the position, so an id identifies a slot
        // in the grid rather than a particular server.
        setHasStableIds(true);
    }

    public void setServerList(List<Server> serverList) {
        this.serverList = serverList;
        notifyDataSetChanged();
    }

    public void setConnectedServer(Server connectedServer) {
        this.connectedServer = connectedServer;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ServerListTvViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.server_list_tv_view, parent, false);
        // Size is fixed when the holder is created, not on each bind, so isViewSmall is read once
        // per inflated row.
        binding.setIsSmallView(isViewSmall());
        View view = binding.getRoot();
        // The binding is stored as the root view's tag so code holding only the view can reach it.
        view.setTag(binding);
        return new SimpleViewHolder(view, binding, isNextFocusRightOnServerView());
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        // Binds happen only while serverList is set, because getItemCount reports 0 while it is
        // null.
        Server server = serverList.get(position);
        holder.binding.setServer(server);
        // With no connected server, equals(null) is false and every row shows as not connected.
        holder.binding.setIsConnected(server.equals(connectedServer));
        holder.binding.executePendingBindings();
        holder.favoritesView.setOnClickListener(v -> {
            // The favourite flag is flipped on the shared Server object itself. The row is then
            // reselected and given focus, and SERVER_UPDATE is published with the server under the
            // key "server" so listeners elsewhere can react to the change.
            server.setFavourite(!server.isFavourite());
            // The position is the one captured at bind time. Every data change calls
            // notifyDataSetChanged, which rebinds rows and refreshes that captured value.
            verticalGridView.setSelectedPosition(position);
            v.requestFocusFromTouch();
            MessageBus.publish(MessageBusChannel.SERVER_UPDATE, Message.getInstance().set("server", server));
        });
        holder.serverView.setOnClickListener(v -> {
            verticalGridView.setSelectedPosition(position);
            verticalGridView.requestFocusFromTouch();
            // The same message is sent whether the server is connected or not; the receiver
            // decides between connecting and disconnecting.
            MessageBus.publish(MessageBusChannel.REQUEST_VPN_CONNECTION_OR_DISCONNECTION, Message.getInstance().set("server", server));
        });
        // The Boolean flag tells the subclass which target the listener serves: FALSE for the
        // server view, TRUE for the favourites view.
        holder.serverView.setOnKeyListener(makeViewKeyListener(position, Boolean.FALSE));
        holder.favoritesView.setOnKeyListener(makeViewKeyListener(position, Boolean.TRUE));
    }

    abstract View.OnKeyListener makeViewKeyListener(int position, Boolean isFavoritesView);

    abstract Boolean isViewSmall();

    abstract Boolean isNextFocusRightOnServerView();

    @Override
    public int getItemCount() {
        return serverList == null ? 0 : serverList.size();
    }

    public boolean requestFocusOnVerticalGridView() {
        // Lets another adapter move D-pad focus into this grid; returns whether the grid took
        // focus.
        return verticalGridView.requestFocus();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private final ServerListTvViewBinding binding;
        private final View favoritesView;
        private final View serverView;

        SimpleViewHolder(View v, final ServerListTvViewBinding binding, Boolean isNextFocusRightOnServerView) {
            super(v);
            this.binding = binding;
            favoritesView = v.findViewById(com.prinonia.android.R.id.server_list_tv_view_favorite);
            // When the subclass asks for it, D-pad right on the favourites view goes to the server
            // view instead of the default focus search.
            if (isNextFocusRightOnServerView) {
                favoritesView.setNextFocusRightId(R.id.server_list_tv_view_server);
            }
            serverView = v.findViewById(R.id.server_list_tv_view_server);
        }
    }
}
