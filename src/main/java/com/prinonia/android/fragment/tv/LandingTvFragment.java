/*
 * Adapts the landing screen for TV. The parent builds the view and the binding switches to TV
 * mode. Sign-in navigates to the TV login destination, create-account calls the disclosure dialog
 * with the parent fragment manager, and both buttons scale on focus.
 */
package com.prinonia.android.fragment.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.fragment.LandingFragment;
import com.prinonia.android.view.util.FocusUtils;
import com.brimerex.android.ui.dialog.CreateAccountDisclosureDialog;

public class LandingTvFragment extends LandingFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        binding.setIsTvFragment(true);

        Button btnSignIn = fragmentView.findViewById(R.id.fragment_create_account_button_sign_in);
        btnSignIn.setOnClickListener(view -> Navigation.findNavController(fragmentView).navigate(R.id.loginFragmentTv));
        btnSignIn.setOnFocusChangeListener(FocusUtils::scaleLandingActivityButton);

        Button btnCreateAccount = fragmentView.findViewById(R.id.fragment_landing_button_create_account);
        // getInstance gets the parent fragment manager, so anything it adds belongs to the manager
        // holding this fragment rather than to a child manager; its return value is unused.
        btnCreateAccount.setOnClickListener(view -> CreateAccountDisclosureDialog.getInstance(getParentFragmentManager()));
        btnCreateAccount.setOnFocusChangeListener(FocusUtils::scaleLandingActivityButton);

        return fragmentView;
    }

}
