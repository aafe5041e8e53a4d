/*
 * Registers the observers that the TV main screens share. Authentication changes come through the
 * user repository's LiveData; server updates, feedback navigation and tab focus requests come
 * through the MessageBus. Each method registers with the activity as owner and reads its
 * repositories, so those must already be set.
 */
package com.brimerex.android.ui.util;

import android.content.Intent;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.model.Server;
import com.brimerex.android.ui.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Observers shared by the TV main screens, bound to the activity's lifecycle.
 */
public final class TvActivityObserverUtils {

    private TvActivityObserverUtils() {
    }

    /**
     * On sign out or a lost authentication the landing screen is started and the activity closed.
     */
    public static void addDefaultUserAuthStateObserver(final BaseActivity activity, final Class<?> landingActivityClass) {
        // Observed with the activity as owner, so LiveData delivers only while the activity is
        // started and removes the observer when it is destroyed.
        activity.userRepository.getAuthenticationLiveData().observe(activity, authentication -> {
            // Every other state is ignored, as the switch has no default.
            switch (authentication.getState()) {
                case UNAUTHENTICATED:
                case LOGGED_OUT:
                    // The landing screen is started before finish, so it replaces this screen
                    // rather than leaving the task empty.
                    activity.startActivity(new Intent(activity, landingActivityClass));
                    activity.finish();
                    break;
            }
        });
    }

    /**
     * Stores the server published on SERVER_UPDATE, e.g. after a favourite toggle.
     */
    public static void addDefaultServerUpdateObserver(final BaseActivity activity) {
        MessageBus.subscribe(MessageBusChannel.SERVER_UPDATE, activity, SingleEventObserver.getInstance((message, observer) ->
                activity.serverRepository.update((Server) message.get("server"))));
    }

    /**
     * Selects the feedback tab; a negative position means the tab is absent.
     */
    public static void addDefaultGoToFeedbackObserver(final BaseActivity activity, final TabLayout tabLayout, final int position) {
        MessageBus.subscribe(MessageBusChannel.GO_TO_FEEDBACK, activity, SingleEventObserver.getInstance((message, observer) -> {
            // position is fixed at subscription time. For example, -1 gives no tab, and getTabAt
            // also returns null for an index past the last tab.
            final TabLayout.Tab tab = position >= 0 ? tabLayout.getTabAt(position) : null;
            if (tab != null) {
                tab.select();
            }
        }));
    }

    public static void addDefaultFocusRequestTabLayoutObserver(final BaseActivity activity, final TabLayout tabLayout) {
        MessageBus.subscribe(MessageBusChannel.FOCUS_REQUEST_TAB_LAYOUT, activity, SingleEventObserver.getInstance((message, observer) -> {
            // getSelectedTabPosition is -1 when nothing is selected, and getTabAt returns null for
            // it, so the focus request is skipped.
            final TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            if (tab != null) {
                // Focusing the tab's view moves D-pad focus back to the tab row.
                tab.view.requestFocus();
            }
        }));
    }
}
