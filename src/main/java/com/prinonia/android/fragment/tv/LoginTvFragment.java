/*
 * Adapts the login screen for TV. After the parent builds it, the binding switches to TV mode and
 * the sign-up text opens the account-disclosure dialog. The forgot-code text publishes a fixed URL
 * to the web-view channel, and the login button scales on focus. The activation-code field shows
 * or hides the soft keyboard as it gains or loses focus.
 */
package com.prinonia.android.fragment.tv;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.android.R;
import com.prinonia.android.fragment.LoginFragment;
import com.prinonia.android.view.util.FocusUtils;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.ui.dialog.CreateAccountDisclosureDialog;

public class LoginTvFragment extends LoginFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is ignored here; fragmentView and fragmentLoginBinding, which the
        // lines below use, are read as the parent left them.
        super.onCreateView(inflater, container, savedInstanceState);

        fragmentLoginBinding.setIsTvFragment(true);
        fragmentLoginBinding.executePendingBindings();

        fragmentView.findViewById(R.id.log_in_fragment_sign_up_text_view).setOnClickListener(view -> {
            // requestFocusFromTouch gives the clicked text focus even when the device is in touch
            // mode, before the dialog is requested.
            view.requestFocusFromTouch();
            CreateAccountDisclosureDialog.getInstance(getParentFragmentManager());
        });

        fragmentView.findViewById(R.id.activity_log_in_forgot_code_text_view).setOnClickListener(view -> {
            // Same focus step as sign-up, then the reset page URL goes out under the key url on
            // the web-view channel.
            view.requestFocusFromTouch();
            MessageBus.publish(MessageBusChannel.START_WEB_VIEW_INTENT, Message.getInstance().set("url", "https://www.vpnservice.example/en/user/password"));
        });

        fragmentView.findViewById(R.id.fragment_login_button_login).setOnFocusChangeListener(FocusUtils::scaleLandingActivityButton);

        // The keyboard follows focus rather than touch: gaining focus asks for it and losing focus
        // hides it from the field's window. getActivity is called on every change, so the fragment
        // has to be attached when focus moves.
        activationCodeEditText.setOnFocusChangeListener((View view, boolean hasFocus) -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (!hasFocus) {
                imm.hideSoftInputFromWindow(activationCodeEditText.getWindowToken(), 0);
            } else {
                imm.showSoftInput(activationCodeEditText, 0);
            }
        });

        return fragmentView;
    }

}
