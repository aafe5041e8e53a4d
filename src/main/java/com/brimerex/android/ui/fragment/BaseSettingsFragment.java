/*
 * Binds two settings spinners, the VPN protocol and the on-start behaviour, to values stored
 * through the injected SharedPreferencesRepository. Each init method fills an adapter, attaches
 * its listener, then selects the stored value. A protocol choice is written only when it differs
 * from previousProtocol, and if the VPN is connected at that moment displayProtocolChangeDialog is
 * called first; that hook does nothing here. Subclasses must supply both spinner view ids, because
 * the base getters throw.
 */
package com.brimerex.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.brimerex.android.R;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.common.type.OnAppStartBehaviourType;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.repository.ServerRepository;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class BaseSettingsFragment extends BaseFragment {

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;
    @Inject
    ServerRepository serverRepository;

    /**
     * Saved protocol, read at creation and updated on each save; a protocol change is persisted
     * only when it differs from this value.
     */
    private RoleType previousProtocol;

    /**
     * Reads the preference after super.onCreate, since that call is what injects
     * sharedPreferencesRepository.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String savedProtocol = sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_PROTOCOL);
        this.previousProtocol = RoleType.byValue(savedProtocol);
    }

    protected void initProtocolSpinner(final View view) {
        // This fixed list feeds positions to onProtocolItemSelected, which maps them back through
        // RoleType.values(). The list order must therefore match the first three enum constants,
        // or the wrong protocol is saved.
        ArrayAdapter<RoleType> arrayAdapter = new ArrayAdapter<>(getActivity(), getDropdownItemResId(),
                Arrays.asList(RoleType.AUTOMATIC, RoleType.WIREGUARD, RoleType.IKEV2));
        Spinner protocolSpinner = view.findViewById(getProtocolSpinnerViewId());
        protocolSpinner.setAdapter(arrayAdapter);
        protocolSpinner.setOnItemSelectedListener(onProtocolItemSelected());
        final String currentProtocol = sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_PROTOCOL);
        // The listener is already attached, so this restored selection can reach
        // onProtocolItemSelected. Both values come from the same key, so it normally equals
        // previousProtocol and nothing is rewritten.
        protocolSpinner.setSelection(RoleType.indexByValue(currentProtocol));
    }

    private AdapterView.OnItemSelectedListener onProtocolItemSelected() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parentView, final View selectedItemView, final int position, final long id) {
                RoleType roleType = RoleType.values()[position];
                // The VPN state is taken from the last message on VPN_STATE_CHANGED, and it
                // decides only whether the dialog is shown.
                Message message = MessageBus.getMessageFromChannel(MessageBusChannel.VPN_STATE_CHANGED);
                VpnState state = message.getVpnState("state");
                // Example: the saved value is WIREGUARD and the user picks IKEV2 while connected.
                // The dialog is shown, IKEV2 is stored and becomes previousProtocol, and picking
                // IKEV2 again does nothing. When previousProtocol is null, no choice is ever
                // saved.
                if (previousProtocol != null && !previousProtocol.equals(roleType)) {
                    if (VpnState.CONNECTED.equals(state)) {
                        displayProtocolChangeDialog(getActivity());
                    }
                    // The value is saved whether or not the VPN is connected; the dialog does not
                    // gate the write.
                    sharedPreferencesRepository.put(SharedPreferencesKey.SETTINGS_PROTOCOL, roleType.value());
                    previousProtocol = roleType;
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parentView) {
                //Nothing to do
            }
        };
    }

    protected void initOnAppStartBehaviourSpinner(final View view) {
        // Labels are added in OnAppStartBehaviourType.values() order, so spinner positions line up
        // with the values()[position] lookup in onBehaviourItemSelected.
        List<String> behaviourItems = new LinkedList<>();
        for (OnAppStartBehaviourType behaviourType : OnAppStartBehaviourType.values()) {
            behaviourItems.add(getString(behaviourType.resId()));
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), getDropdownItemResId(), behaviourItems);
        Spinner settingsSpinner = view.findViewById(getOnAppStartSpinnerViewId());
        settingsSpinner.setAdapter(arrayAdapter);
        settingsSpinner.setOnItemSelectedListener(onBehaviourItemSelected());
        final String currentBehaviour = sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_APP_BEHAVIOUR_ON_START);
        // Because the listener is already attached, this restored selection can fire
        // onBehaviourItemSelected and write the same value back.
        settingsSpinner.setSelection(OnAppStartBehaviourType.indexByValue(currentBehaviour));
    }

    private AdapterView.OnItemSelectedListener onBehaviourItemSelected() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parentView, final View selectedItemView, final int position, final long id) {
                OnAppStartBehaviourType behaviourType = OnAppStartBehaviourType.values()[position];
                // Unlike the protocol listener, this one has no change check, so every selection
                // is persisted.
                sharedPreferencesRepository.put(SharedPreferencesKey.SETTINGS_APP_BEHAVIOUR_ON_START, behaviourType.value());
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parentView) {
                //Nothing to do
            }
        };
    }

    protected int getDropdownItemResId() {
        // Default dropdown row layout for both adapters; subclasses may return another layout.
        return R.layout.support_simple_spinner_dropdown_item;
    }

    protected int getProtocolSpinnerViewId() {
        // Must be overridden before initProtocolSpinner is called; the base version throws
        // IllegalArgumentException.
        throw new IllegalArgumentException("Method not implemented");
    }

    protected int getOnAppStartSpinnerViewId() {
        // Must be overridden before initOnAppStartBehaviourSpinner is called; the base version
        // throws IllegalArgumentException.
        throw new IllegalArgumentException("Method not implemented");
    }

    /**
     * Called only for a real protocol change while the VPN is connected, before the new value is
     * saved.
     */
    protected void displayProtocolChangeDialog(final Context context) {
        //Nothing to do
    }
}
