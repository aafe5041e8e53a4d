/*
 * Builds the settings screen: the binding is seeded from stored preferences for start-on-startup
 * and kill switch, plus flags for the non-TV view and for newer Android releases. Both checkboxes
 * share one click listener that writes the box's checked state to the preference chosen by its
 * view ID. The protocol and on-app-start spinners are set up by inherited init methods, and the
 * overrides here supply the base class with spinner view IDs, the dropdown item layout and the
 * protocol change dialog. The back button navigates up.
 */
package com.prinonia.android.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.databinding.FragmentSettingsBinding;
import com.prinonia.android.dialog.ProtocolChangeDialog;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.ui.fragment.BaseSettingsFragment;

import javax.inject.Inject;

public class SettingsFragment extends BaseSettingsFragment implements TransparentToolbarFragment {

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    protected View settingsView;
    protected FragmentSettingsBinding settingsBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settingsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        settingsBinding.setIsStartOnStartup(sharedPreferencesRepository.getBoolean(SharedPreferencesKey.SETTINGS_START_ON_STARTUP));
        settingsBinding.setIsKillSwitchActive(sharedPreferencesRepository.getBoolean(SharedPreferencesKey.SETTINGS_KILL_SWITCH));
        settingsBinding.setIsTvView(false);
        // SDK_INT above P means API 29 or later; on API 28 the flag is false.
        settingsBinding.setIsAboveAndroid10(Build.VERSION.SDK_INT > Build.VERSION_CODES.P);

        settingsView = settingsBinding.getRoot();
        settingsView.findViewById(R.id.fragment_settings_startup_lunch).setOnClickListener(onCheckBoxClick());
        CheckBox killSwitchBox = settingsView.findViewById(R.id.fragment_settings_advanced_kill_switch);
        killSwitchBox.setOnClickListener(onCheckBoxClick());
        settingsView.findViewById(R.id.fragment_settings_back_btn).setOnClickListener(view -> Navigation.findNavController(settingsView).navigateUp());
        // Both init methods receive the inflated root view, in which their spinners sit.
        initProtocolSpinner(settingsView);
        initOnAppStartBehaviourSpinner(settingsView);
        return settingsView;
    }

    /**
     * Returns a new listener on each call; the switch on view ID picks the preference key, and a
     * click on any other view writes nothing. The view is cast to CheckBox first, so the listener
     * belongs only on checkboxes.
     */
    private View.OnClickListener onCheckBoxClick() {
        return v -> {
            CheckBox checkBox = (CheckBox) v;
            switch (v.getId()) {
                case R.id.fragment_settings_advanced_kill_switch:
                    // By the time a CheckBox click listener runs the box has already toggled, so
                    // isChecked() is the new state.
                    sharedPreferencesRepository.put(SharedPreferencesKey.SETTINGS_KILL_SWITCH, checkBox.isChecked());
                    break;
                case R.id.fragment_settings_startup_lunch:
                    sharedPreferencesRepository.put(SharedPreferencesKey.SETTINGS_START_ON_STARTUP, checkBox.isChecked());
                    break;
            }
        };
    }

    @Override
    protected int getProtocolSpinnerViewId() {
        return R.id.fragment_settings_protocol_spinner;
    }

    @Override
    protected int getOnAppStartSpinnerViewId() {
        return R.id.fragment_settings_on_app_start_spinner;
    }

    @Override
    protected int getDropdownItemResId() {
        return R.layout.spinner_item_view;
    }

    /**
     * Shows the protocol change dialog through ProtocolChangeDialog.getInstance with the given
     * context.
     */
    @Override
    protected void displayProtocolChangeDialog(Context context) {
        ProtocolChangeDialog.getInstance(context);
    }

}
