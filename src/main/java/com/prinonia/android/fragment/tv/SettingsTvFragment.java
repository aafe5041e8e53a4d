/*
 * Adapts the settings screen for TV. It calls the parent's onCreateView, which must set
 * settingsBinding and settingsView, switches the binding to TV mode, then adds focus scaling, key
 * handling and click forwarding to the wrapper layouts around the controls. The value returned by
 * the parent is ignored, and settingsView is what this method returns. Each resume asks the tab
 * layout to take focus.
 */
package com.prinonia.android.fragment.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.android.R;
import com.prinonia.android.fragment.SettingsFragment;
import com.prinonia.android.view.util.FocusUtils;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

public class SettingsTvFragment extends SettingsFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        settingsBinding.setIsTvView(true);
        View root = settingsBinding.getRoot();

        // This wrapper is looked up in settingsView, while the kill-switch wrapper below is looked
        // up in the binding root.
        View startupLaunchWrapper = settingsView.findViewById(R.id.fragment_settings_startup_lunch_wrapper);
        startupLaunchWrapper.setOnFocusChangeListener(FocusUtils::scaleMainActivitySettingsOptions);
        startupLaunchWrapper.setOnKeyListener(FocusUtils.onUpTabLayoutFocusRequest());

        View killSwitchWrapper = root.findViewById(R.id.fragment_settings_kill_switch_wrapper);
        killSwitchWrapper.setOnFocusChangeListener(FocusUtils::scaleMainActivityTextLinkLeftBottom);
        // Clicking the wrapper row forwards the click to the kill-switch control inside it, so the
        // whole row acts on the setting.
        killSwitchWrapper.setOnClickListener(view -> {
            root.findViewById(R.id.fragment_settings_advanced_kill_switch).performClick();
        });

        // Make relative layout also clickable and perform click on spinner
        startupLaunchWrapper.setOnClickListener(v -> settingsView.findViewById(R.id.fragment_settings_startup_lunch).performClick());

        // Set simple left and right next focuses
        FocusUtils.setSimpleLeftAndRightNextFocus(settingsView, R.id.fragment_settings_startup_lunch_wrapper);
        FocusUtils.setSimpleLeftAndRightNextFocus(settingsView, R.id.fragment_settings_protocol_spinner);
        FocusUtils.setSimpleLeftAndRightNextFocus(settingsView, R.id.fragment_settings_on_app_start_spinner);
        FocusUtils.setSimpleLeftAndRightNextFocus(settingsView, R.id.fragment_settings_kill_switch_wrapper);

        return settingsView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen puts focus on the tab layout rather
        // than on a setting.
        MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_TAB_LAYOUT,
                Message.getInstance());
    }
}
