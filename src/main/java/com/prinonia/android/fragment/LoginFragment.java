/*
 * Builds the login screen, where a user enters an activation code and logs in through the
 * inherited user repository when a connection is available. The binding's isCodeValid flag is true
 * only at exactly AUTH_CODE_LENGTH characters and is recomputed on every text change. That flag
 * gates the Enter key shortcut, which replays the login button click. Other links open a password
 * page in a browser, the account disclosure dialog, a clipboard paste into the code field, and the
 * QR scanner, which first needs camera permission. Each resume runs the paste action on the code
 * field again.
 */
package com.prinonia.android.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.databinding.FragmentLoginBinding;
import com.brimerex.android.BuildConfig;
import com.brimerex.android.ui.dialog.CreateAccountDisclosureDialog;

public class LoginFragment extends BasePrinoNiaLandingFragment {
    /**
     * Only an exact length counts: 23 or 25 characters leave isCodeValid false, 24 sets it true.
     */
    private static int AUTH_CODE_LENGTH = 24;
    protected View fragmentView;
    protected FragmentLoginBinding fragmentLoginBinding;
    protected EditText activationCodeEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentLoginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        fragmentView = fragmentLoginBinding.getRoot();
        // Storing the binding as the root view's tag lets code that holds only the view get the
        // binding back.
        fragmentView.setTag(fragmentLoginBinding);
        activationCodeEditText = fragmentView.findViewById(R.id.fragment_login_edit_text_activation_code);
        // Seeds the flag from text already in the field, because the watcher added below fires
        // only on later changes.
        fragmentLoginBinding.setIsCodeValid(activationCodeEditText.getText().length() == AUTH_CODE_LENGTH);
        fragmentLoginBinding.setIsTvFragment(false);
        Button loginButton = fragmentView.findViewById(R.id.fragment_login_button_login);
        // Logs in with the field's current text only when isInternetConnected() is true; otherwise
        // no login is attempted.
        loginButton.setOnClickListener(button -> {
            if (isInternetConnected()) {
                userRepository.logIn(activationCodeEditText.getText().toString());
            }
        });

        fragmentView.findViewById(R.id.activity_log_in_forgot_code_text_view).setOnClickListener(button ->
                launchBrowserIntent("https://www.vpn-brand.example/en/user/password"));
        fragmentView.findViewById(R.id.log_in_fragment_sign_up_text_view).setOnClickListener(button ->
                CreateAccountDisclosureDialog.getInstance(getParentFragmentManager()));
        fragmentView.findViewById(R.id.login_fragment_paste_btn).setOnClickListener(v -> pasteAction());
        fragmentView.findViewById(R.id.login_fragment_qr_code_btn).setOnClickListener(button -> {
            // Without camera permission this tap only requests it with the build's request code
            // and does not navigate; the scanner opens only when the check already passes and a
            // connection is available.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA}, BuildConfig.CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                if (isInternetConnected()) {
                    Navigation.findNavController(fragmentView).navigate(R.id.qrScannerFragment);
                }
            }
        });

        this.activationCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // executePendingBindings applies the new flag within this callback instead of on
                // the next frame, so bound views update right away.
                fragmentLoginBinding.setIsCodeValid(charSequence.length() == AUTH_CODE_LENGTH);
                fragmentLoginBinding.executePendingBindings();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Enter on key-down fires the login button only when the code is valid and then consumes
        // the event; every other key or action returns false so normal handling continues.
        this.activationCodeEditText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (fragmentLoginBinding.getIsCodeValid()) {
                    loginButton.callOnClick();
                    return true;
                }
            }
            return false;
        });
        return fragmentView;
    }

    /**
     * Delegates to the inherited two-argument pasteAction with the code field and the required
     * code length.
     */
    private void pasteAction() {
        pasteAction(this.activationCodeEditText, AUTH_CODE_LENGTH);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the paste logic every time the fragment returns to the foreground, not just on
        // first creation.
        pasteAction();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops focus from the fragment's view hierarchy when it stops.
        fragmentView.clearFocus();
    }

}
