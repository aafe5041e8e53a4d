/*
 * Shows one tile per country in a leanback HorizontalGridView and drives a companion
 * VerticalGridAllServersAdapter, so that focusing a country's flag loads that country's servers
 * into the vertical grid. Tile order and positions follow the map's key-set iteration order. The
 * last focused country is remembered, so a refreshed map reloads the server list for it. On a
 * flag, D-pad down hands focus to the server grid and D-pad up publishes a request to focus the
 * tab layout.
 */
package com.prinonia.android.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonia.android.R;
import com.prinonia.android.databinding.ServerGridViewBinding;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.Server;

import java.util.List;
import java.util.Map;

public class HorizontalGridCountryAdapter extends RecyclerView.Adapter<HorizontalGridCountryAdapter.SimpleViewHolder> {
    private Map<Country, List<Server>> countryListMap;
    private VerticalGridAllServersAdapter verticalServerGridAdapter;
    private HorizontalGridView horizontalGridView;
    private Context context;
    /**
     * Stays null until a flag first gets a focus change, so the first setCountryListMap leaves the
     * server grid untouched.
     */
    private Country focusCountry = null;

    public HorizontalGridCountryAdapter(Context context, VerticalGridAllServersAdapter adapter, HorizontalGridView horizontalGridView) {
        this.context = context;
        this.verticalServerGridAdapter = adapter;
        this.horizontalGridView = horizontalGridView;
    }

    public void setCountryListMap(Map<Country, List<Server>> countryListMap) {
        this.countryListMap = countryListMap;
        // Reloads the servers for the remembered country. If that country is missing from the new
        // map, get returns null and the vertical adapter receives null.
        if (focusCountry != null) {
            verticalServerGridAdapter.setServerList(countryListMap.get(focusCountry));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ServerGridViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.server_grid_view, parent, false);
        View view = binding.getRoot();
        view.setTag(binding);
        return new SimpleViewHolder(view, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        // Each bind copies the key set into an array and takes the element at this position. With
        // keys iterated as A, B, C, position 2 binds C.
        Country country = (Country) countryListMap.keySet().toArray()[position];
        holder.binding.setCountry(country);
        holder.binding.executePendingBindings();
        // This fires on both gaining and losing focus. focusCountry and the server list are
        // updated either way, while hasFocus only drives the tile's highlighted state.
        holder.binding.getRoot().findViewById(R.id.server_grid_view_flag_background).setOnFocusChangeListener((v, hasFocus) -> {
            focusCountry = country;
            holder.binding.setHasFocus(hasFocus);
            holder.binding.executePendingBindings();
            verticalServerGridAdapter.setServerList(countryListMap.get(country));
        });
        holder.binding.getRoot().setOnClickListener(v -> {
            // A click selects this tile's bind-time position and pulls focus into the grid, which
            // in turn fires the flag's focus listener.
            horizontalGridView.setSelectedPosition(position);
            horizontalGridView.requestFocusFromTouch();
        });
        holder.binding.getRoot().findViewById(R.id.server_grid_view_flag_background).setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down event is consumed; the matching key-up and all other keys fall
            // through to the default handling by returning false.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                verticalServerGridAdapter.requestFocusOnVerticalGridView();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                // The focus request message carries no payload.
                MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_TAB_LAYOUT, Message.getInstance());
                return true;
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return countryListMap == null ? 0 : countryListMap.keySet().size();
    }

    @Override
    public long getItemId(int itemPosition) {
        return itemPosition;
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {

        private final ServerGridViewBinding binding;

        SimpleViewHolder(View v, final ServerGridViewBinding binding) {
            super(v);
            this.binding = binding;
        }
    }
}
