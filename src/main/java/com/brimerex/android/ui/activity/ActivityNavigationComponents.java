/*
 * Exposes the drawer layout and navigation view of the main view to navigation code; BaseActivity
 * implements both by throwing, so activities that use them must override the getters.
 */
package com.brimerex.android.ui.activity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public interface ActivityNavigationComponents {
    /**
     * Returns the DrawerLayout component of the main View.
     *
     * @return the DrawerLayout component of the main View.
     */
    DrawerLayout getDrawerLayout();

    /**
     * Returns the NavigationView component of the main View.
     *
     * @return the NavigationView component of the main View.
     */
    NavigationView getNavigationView();
}
