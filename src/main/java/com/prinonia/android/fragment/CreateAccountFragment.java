/*
 * Runs the sign-up screen, which has one email field. When the device is online and the trimmed
 * text is a non-empty address matching the platform email pattern, it opens a loading dialog and
 * asks the user repository to create an account. The result comes back later as a message on the
 * free-trial bus channel, not as a return value. The subscription made in onActivityCreated closes
 * the dialog and, on error, shows an expired-trial dialog or a generic error dialog after
 * re-checking the network. Other links open web pages or go to the login screen.
 */
package com.prinonia.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.databinding.FragmentCreateAccountBinding;
import com.prinonia.android.dialog.ErrorDialog;
import com.prinonia.android.dialog.FreeTrialExpiredDialog;
import com.prinonia.android.dialog.LoadingDialog;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.ui.util.DialogUtils;

import javax.inject.Inject;

public class CreateAccountFragment extends BasePrinoNiaLandingFragment {

    @Inject
    UserRepository userRepository;

    /**
     * Binding for the inflated layout; the TV flag is set on it before the root view is returned.
     */
    protected FragmentCreateAccountBinding binding;

    /**
     * Set only when a sign-up request starts and dismissed by the free-trial subscriber, so it
     * links the click handler to the later reply.
     */
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_account, container, false);
        binding.setIsTvFragment(false);
        View rootView = binding.getRoot();

        rootView.findViewById(R.id.fragment_create_account_terms_of_services_link)
                .setOnClickListener(v -> launchBrowserIntent("https://www.provider.example/en/general-terms"));

        rootView.findViewById(R.id.fragment_create_account_privacy_policy)
                .setOnClickListener(v -> launchBrowserIntent("https://www.provider.example/en/privacy-policy"));

        rootView.findViewById(R.id.fragment_create_account_sign_in).setOnClickListener(v ->
                Navigation.findNavController(rootView).navigate(R.id.loginFragment)
        );

        Button signUp = rootView.findViewById(R.id.fragment_create_account_button_sign_up);
        EditText editText = rootView.findViewById(R.id.fragment_create_account_edit_text_email);
        signUp.setOnClickListener(v -> {
            // When offline, this handler does nothing: no toast, no dialog and no request.
            if (isInternetConnected()) {
                String enteredEmail = editText.getText().toString().trim();
                if(validateEmail(enteredEmail)) {
                    loadingDialog = LoadingDialog.getInstance(getActivity(), R.string.free_trial_loading_dialog_message);
                    loadingDialog.show();
                    // Returns nothing used here; success or failure arrives on the FREE_TRIAL
                    // channel handled in onActivityCreated.
                    userRepository.createAccount(enteredEmail);
                } else {
                    Toast.makeText(getContext(), getString(R.string.create_account_fragment_not_valid_email), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Sends Enter through the same path as the sign-up button; only ACTION_DOWN counts, so one
        // key press makes one request instead of one for the press and one for the release.
        editText.setOnKeyListener((final View v, int keyCode, final KeyEvent e) -> {
            boolean consumed = false;
            if (e.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                signUp.callOnClick();
                consumed = true;
            }
            return consumed;
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Bound to the view lifecycle owner, so the subscription ends with the view and a
        // recreated view subscribes again.
        MessageBus.subscribe(MessageBusChannel.FREE_TRIAL, getViewLifecycleOwner(),
            SingleEventObserver.getInstance((message, observer) -> {
                DialogUtils.dismissDialog(loadingDialog);
                // A reply without the error flag only closes the loading dialog.
                if (message.getBoolean("error")) {
                    if (message.getBoolean("isExpiredError")) {
                        FreeTrialExpiredDialog.getInstance(getContext());
                    } else {
                        networkConnectionService.checkNetworkState();
                        ErrorDialog.getInstance(getContext(), false);
                    }
                }
            })
        );
    }

    private boolean validateEmail(String email) {
        return !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
