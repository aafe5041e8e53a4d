/*
 * Builds the phone landing screen from a data-binding layout and wires its two buttons: sign-in
 * navigates to the login destination, and create-account opens the account disclosure dialog on
 * the parent fragment manager.
 */
package com.prinonia.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.databinding.FragmentLandingBinding;
import com.brimerex.android.ui.dialog.CreateAccountDisclosureDialog;

public class LandingFragment extends BasePrinoNiaLandingFragment {

    protected FragmentLandingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through DataBindingUtil lets the TV flag be set on the binding before its root
        // view is returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_landing, container, false);
        binding.setIsTvFragment(false);
        View view = binding.getRoot();

        // The click lambda captures the root view, which it uses to find the NavController.
        view.findViewById(R.id.fragment_create_account_button_sign_in)
                .setOnClickListener(button -> Navigation.findNavController(view).navigate(R.id.loginFragment));
        view.findViewById(R.id.fragment_landing_button_create_account)
                .setOnClickListener(button -> CreateAccountDisclosureDialog.getInstance(getParentFragmentManager()));
        return view;
    }

}
