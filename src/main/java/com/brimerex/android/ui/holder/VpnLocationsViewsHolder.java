/*
 * Keeps the views built for a location list, one per country group and one per server, so they can
 * be looked up again by model object. Each view's tag holds its data binding, typed GDB for groups
 * and CDB for servers.
 */
package com.brimerex.android.ui.holder;

import android.view.View;

import com.brimerex.android.model.Country;
import com.brimerex.android.model.Server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.NonNull;

public class VpnLocationsViewsHolder<GDB, CDB> {

    /**
     * Insertion-ordered, so getServerGroupViews returns groups in the order they were added.
     * Adding a country again replaces its view but keeps its position.
     */
    private final Map<Country, View> serverGroupViewMap = new LinkedHashMap<>();

    private final Map<Server, View> serverViewMap = new LinkedHashMap<>();

    private VpnLocationsViewsHolder() {
    }

    public void addServerGroupView(final Country country, final View view) {
        serverGroupViewMap.put(country, view);
    }

    public void addServerView(final Server server, final View view) {
        serverViewMap.put(server, view);
    }

    public View getChildView(final Server server) {
        return serverViewMap.get(server);
    }

    public View getGroupView(final Country country) {
        return serverGroupViewMap.get(country);
    }

    public Collection<View> getServerGroupViews() {
        return serverGroupViewMap.values();
    }

    public static VpnLocationsViewsHolder instance() {
        return new VpnLocationsViewsHolder();
    }

    // The data binding is stored as the view's tag
    @SuppressWarnings("unchecked")
    public CDB getServerViewDataBinding(final Server server) {
        // An unknown server gives null. Because the cast is unchecked, a tag of another type fails
        // with ClassCastException only where the caller uses the result.
        return serverViewMap.containsKey(server) ? (CDB) serverViewMap.get(server).getTag() : null;
    }

    @SuppressWarnings("unchecked")
    public GDB getServerGroupViewDataBinding(@NonNull final Country country) {
        return serverGroupViewMap.containsKey(country) ? (GDB) serverGroupViewMap.get(country).getTag() : null;
    }

}
