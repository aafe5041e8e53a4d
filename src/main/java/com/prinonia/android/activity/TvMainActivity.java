/*
 * Main TV screen. It hosts a dashboard fragment above a tabbed view pager and subscribes to
 * message-bus channels for focus requests and VPN state changes. Connection changes are fed to a
 * loading-overlay component, and the shared default observers are installed for authentication,
 * server updates, feedback and tab focus. Back walks D-pad focus through the tabs and the connect
 * switch before leaving.
 */
package com.prinonia.android.activity;

import android.os.Bundle;
import android.view.View;

import com.prinonia.android.R;
import com.prinonia.android.activity.component.TvMainActivityLoadingOverlayComponent;
import com.prinonia.android.adapter.TvMainPagerAdapter;
import com.prinonia.android.fragment.tv.DashboardTvFragment;
import com.prinonia.android.view.pager.TvViewPager;
import com.google.android.material.tabs.TabLayout;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.ui.util.TvActivityObserverUtils;

public class TvMainActivity extends BasePrinoNiaActivity {

    private TvMainActivityLoadingOverlayComponent overlayComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_main);
        // The dashboard is added on first create; after recreation the restored one is kept.
        if (savedInstanceState == null) {
            // Adding the dashboard only when there is no saved state prevents a second copy after
            // the fragment manager restores the first.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tv_main_activity_dashboard, new DashboardTvFragment())
                    .commit();
        }
        TvMainPagerAdapter tvMainPagerAdapter = new TvMainPagerAdapter(getSupportFragmentManager());
        TabLayout tabLayout = findViewById(R.id.tv_main_activity_tab_layout);
        TvViewPager viewPager = findViewById(R.id.tv_main_activity_view_pager);
        viewPager.setAdapter(tvMainPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Each subscription is registered with this activity as its owner.
        MessageBus.subscribe(MessageBusChannel.FOCUS_REQUEST_DASHBOARD_CONNECTION_DISCONNECTION_BUTTON, this,
                message -> findViewById(R.id.dashboard_fragment_switch).requestFocus());
        // The overlay is created before the VPN-state subscription, so the field is set before the
        // handler can use it.
        overlayComponent = new TvMainActivityLoadingOverlayComponent(this);
        MessageBus.subscribe(MessageBusChannel.VPN_STATE_CHANGED, this, message ->
                overlayComponent.updateConnectionState(message.getVpnState("state")));
        TvActivityObserverUtils.addDefaultUserAuthStateObserver(this, TvLandingActivity.class);
        TvActivityObserverUtils.addDefaultServerUpdateObserver(this);
        // The feedback tab index is taken from the adapter by its title string, so it follows the
        // adapter's tab order.
        TvActivityObserverUtils.addDefaultGoToFeedbackObserver(this, tabLayout, tvMainPagerAdapter.getTitlePosition(R.string.tv_tab_feedback));
        TvActivityObserverUtils.addDefaultFocusRequestTabLayoutObserver(this, tabLayout);
    }

    @Override
    public void onBackPressed() {
        View currentFocus = getCurrentFocus();
        // Back first moves focus to the tab layout, then to the connect switch, and only then leaves
        if (currentFocus == null || currentFocus.equals(findViewById(R.id.dashboard_fragment_switch))) {
            super.onBackPressed();
        } else if (currentFocus.getParentForAccessibility() != null &&
                !currentFocus.getParentForAccessibility().getClass().equals(TabLayout.class)) {
            MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_TAB_LAYOUT, Message.getInstance());
        } else {
            // The switch is made focusable first because requestFocus has no effect on a view that
            // is not focusable.
            findViewById(R.id.dashboard_fragment_switch).setFocusable(true);
            findViewById(R.id.dashboard_fragment_switch).requestFocus();
        }
    }
}
