/*
 * Adapts the sign-up screen for TV. After the parent builds the view, it switches the binding to
 * TV mode and sends the terms and privacy links to the web-view channel as fixed URLs. It also
 * routes the sign-in link to the TV login destination and scales the sign-up button when it takes
 * focus.
 */
package com.prinonia.android.fragment.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.fragment.CreateAccountFragment;
import com.prinonia.android.view.util.FocusUtils;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

public class CreateAccountTvFragment extends CreateAccountFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's view is reused and returned, so binding and the view ids looked up below
        // come from the parent's layout.
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        binding.setIsTvFragment(true);

        // Each link publishes a message holding its URL under the key url on
        // START_WEB_VIEW_INTENT, instead of starting an intent from this fragment.
        fragmentView.findViewById(R.id.fragment_create_account_terms_of_services_link).setOnClickListener(view ->
                MessageBus.publish(MessageBusChannel.START_WEB_VIEW_INTENT, Message.getInstance().set("url", "https://www.vpnservice.example/en/general-terms")));

        fragmentView.findViewById(R.id.fragment_create_account_privacy_policy).setOnClickListener(view ->
                MessageBus.publish(MessageBusChannel.START_WEB_VIEW_INTENT, Message.getInstance().set("url", "https://www.vpnservice.example/en/privacy-policy")));

        // Navigates straight to the loginFragmentTv destination by id rather than through an
        // action.
        fragmentView.findViewById(R.id.fragment_create_account_sign_in).setOnClickListener(view ->
                Navigation.findNavController(fragmentView).navigate(R.id.loginFragmentTv));

        fragmentView.findViewById(R.id.fragment_create_account_button_sign_up).setOnFocusChangeListener(FocusUtils::scaleLandingActivityButton);

        return fragmentView;
    }

}
