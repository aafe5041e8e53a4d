/*
 * Shows the signed-in user's account details from a data-bound layout and rebinds an
 * AccountDetailsViewDto each time UserData emits a user. The OS, CPU and ABI names are read once
 * from shared preferences and reused in every rebind. The buttons sign out, publish the renewal
 * URL on the message bus, go back, or go to account deletion. The rate-us link opens the rating
 * dialog for a verified email and the verification dialog otherwise. Dialogs this fragment opens
 * are kept in fields so onDestroy can dismiss them.
 */
package com.prinonia.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.databinding.AccountDetailsSubscriptionInfoBinding;
import com.prinonia.android.databinding.FragmentAccountDetailsBinding;
import com.prinonia.android.dialog.RatingDialog;
import com.prinonia.android.dialog.SignOutDialog;
import com.prinonia.android.dialog.VerificationDialog;
import com.prinonia.android.view.dto.AccountDetailsViewDto;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.User;
import com.brimerex.android.ui.controller.DataUsageProgressViewController;
import com.brimerex.android.ui.fragment.BaseFragment;
import com.brimerex.android.ui.util.DialogUtils;
import com.brimerex.android.util.UserUtils;

import javax.inject.Inject;

public class AccountDetailsFragment extends BaseFragment implements TransparentToolbarFragment {

    protected FragmentAccountDetailsBinding binding;
    protected View fragmentView;
    /**
     * Latest user: first set from userData.getValue(), then replaced on each emission; the click
     * handlers read it at click time.
     */
    protected User user;

    @Inject
    UserData userData;

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    /**
     * Each dialog field stays null until its button is pressed; if one is pressed again, only the
     * newest dialog is kept.
     */
    private Dialog signOutDialog;
    private Dialog ratingDialog;
    private Dialog verificationDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_details, container, false);
        binding.setIsTvView(Boolean.FALSE);

        AccountDetailsSubscriptionInfoBinding subscriptionInfoBinding = binding.accountDetailsSubscriptionInfo;
        DataUsageProgressViewController.initializeSecondaryStyle(getViewLifecycleOwner(), subscriptionInfoBinding.dataUsageProgress, false);

        // Dereferenced on the next line, so UserData must already hold a user when the view is
        // created.
        user = userData.getValue();
        // Set once here; the observer below does not update the rate-us visibility.
        binding.setShowRateUs(user.isEmailVerified());

        String osName = sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_OS);
        String cpuName = sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_CPU);
        String abiName = sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_ABI);

        // The lambda parameter hides the field, so the field is assigned explicitly on the next
        // line.
        userData.getLiveData().observe(getViewLifecycleOwner(), user -> {

            this.user = user;

            // Picks the singular pattern only when exactly 1 day is left; 0, 5 or any other count
            // uses the plural one.
            binding.setUserInfo(new AccountDetailsViewDto(
                user,
                getString(UserUtils.getSubscriptionLeftInDays(user) == 1 ? R.string.subscriptionExpiresPatternSingular : R.string.subscriptionExpiresPatternPlural),
                getString(R.string.subscriptionExpiredMessage),
                getString(R.string.subscriptionValidPattern),
                osName, cpuName, abiName));
            // Applies the new binding at once; the method is protected so a subclass can change
            // this step.
            executePendingBindings();
        });

        fragmentView = binding.getRoot();
        fragmentView.setTag(binding);

        fragmentView.findViewById(R.id.account_details_fragment_sign_out_btn).setOnClickListener(
            view ->
                signOutDialog = SignOutDialog.getInstance(getActivity())
        );

        fragmentView.findViewById(R.id.account_details_fragment_renew_btn).setOnClickListener(
            view ->
                MessageBus.publish(MessageBusChannel.START_WEB_VIEW_INTENT, Message.getInstance().set("url", user.getExtendUrl()))
        );

        fragmentView.findViewById(R.id.account_details_fragment_back_btn).setOnClickListener(
            view -> {
                NavController navigationController = Navigation.findNavController(fragmentView);
                navigationController.navigateUp();
            }
        );

        fragmentView.findViewById(R.id.account_details_rate_us_link).setOnClickListener(
            view -> {
                // Checks verification at click time, so a later emission changes which dialog
                // opens.
                if (user.isEmailVerified())
                    ratingDialog = RatingDialog.getInstance(getActivity(), true);
                else
                    verificationDialog = VerificationDialog.getInstance(getActivity(), user.getEmail());
            }
        );

        fragmentView.findViewById(R.id.account_details_fragment_delete_account_btn).setOnClickListener(
            view -> {
                NavController navigationController = Navigation.findNavController(fragmentView);
                // Navigates by the action id that AccountDetailsFragmentDirections wraps.
                navigationController.navigate(R.id.account_details_to_account_delete);
            }
        );

        return fragmentView;
    }

    protected void executePendingBindings() {
        binding.executePendingBindings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialog fields are still null for dialogs that were never opened.
        DialogUtils.dismissDialog(signOutDialog);
        DialogUtils.dismissDialog(ratingDialog);
        DialogUtils.dismissDialog(verificationDialog);
    }
}
