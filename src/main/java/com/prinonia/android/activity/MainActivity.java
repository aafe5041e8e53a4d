/*
 * Main phone screen after login. The layout and the navigation-drawer header are inflated through
 * data binding, and drawer navigation is wired to the nav host fragment. Back closes an open
 * drawer before doing anything else.
 */
package com.prinonia.android.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.activity.navigation.MainActivityNavigation;
import com.prinonia.android.databinding.ActivityMainBinding;
import com.prinonia.android.databinding.AppNavHeaderBinding;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends BasePrinoNiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that the inherited setup and the inflated
        // views use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        ActivityMainBinding activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The drawer view is passed as parent only for layout params (attachToParent is false);
        // addHeaderView attaches the header on the next line.
        AppNavHeaderBinding appNavHeaderBinding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.app_nav_header, activityMainBinding.activityMainNavigationDrawerView, false);
        activityMainBinding.activityMainNavigationDrawerView.addHeaderView(appNavHeaderBinding.getRoot());
        // Applies pending bindings now instead of on the next frame.
        activityMainBinding.executePendingBindings();
        setContentView(activityMainBinding.getRoot());
        Toolbar toolbar = findViewById(R.id.activity_main_toolbar);
        setSupportActionBar(toolbar);
        // Navigation setup needs the content view in place, since nav_host_fragment comes from
        // activity_main.
        setActivityNavigation(MainActivityNavigation.of(
                this,
                Navigation.findNavController(this, R.id.nav_host_fragment)
        ));
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return findViewById(R.id.activity_main_drawer_layout);
    }

    @Override
    public NavigationView getNavigationView() {
        return findViewById(R.id.activity_main_navigation_drawer_view);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start drawer; only with the drawer closed does the default
        // back handling run.
        if (getDrawerLayout().isDrawerOpen(GravityCompat.START)) {
            getDrawerLayout().closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
