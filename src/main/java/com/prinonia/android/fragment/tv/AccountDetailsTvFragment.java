/*
 * Adapts the account-details screen for TV remote navigation. onCreateView lets the parent build
 * the view and switches the binding to TV mode. It then adds focus scaling, smooth scrolling
 * toward the focused control, and a renew click that sends the user's extend URL to the web-view
 * channel. executePendingBindings is overridden to rewire focus after each binding pass. When the
 * renew section is visible, D-pad Up goes to the tab layout from the renew button; otherwise it
 * goes from the rate-us link.
 */
package com.prinonia.android.fragment.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.android.R;
import com.prinonia.android.fragment.AccountDetailsFragment;
import com.prinonia.android.view.util.FocusUtils;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

public class AccountDetailsTvFragment extends AccountDetailsFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs first so that binding and fragmentView, which every line below uses, refer to the
        // view the parent has just built.
        super.onCreateView(inflater, container, savedInstanceState);
        binding.setIsTvView(true);

        ScrollView scrollView = fragmentView.findViewById(R.id.fragment_account_details_scroll_view);
        scrollView.setSmoothScrollingEnabled(true);

        fragmentView.findViewById(R.id.account_details_fragment_renew_btn).
                setOnFocusChangeListener((view, hasFocus) -> {
                    FocusUtils.scaleMainActivityButton(view, hasFocus);
                    if (hasFocus) {
                        // On gaining focus, scrolls to the scroll view's getTop() offset; losing
                        // focus only undoes the scaling.
                        scrollView.smoothScrollTo(0, scrollView.getTop());
                    }
                });

        fragmentView.findViewById(R.id.account_details_fragment_sign_out_btn).
                setOnFocusChangeListener(FocusUtils::scaleMainActivityButton);

        fragmentView.findViewById(R.id.account_details_fragment_renew_btn).
                setOnClickListener(view -> MessageBus.publish(MessageBusChannel.START_WEB_VIEW_INTENT, Message.getInstance().set("url", user.getExtendUrl())));

        fragmentView.findViewById(R.id.account_details_rate_us_link).setOnFocusChangeListener((view, hasFocus) -> {
            FocusUtils.scaleMainActivityTextLinkLeftMiddle(view, hasFocus);
            if (hasFocus) {
                // The rate-us link sits at the other end, so gaining focus scrolls to getBottom()
                // instead.
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }
        });

        return binding.getRoot();
    }

    @Override
    protected void executePendingBindings() {
        super.executePendingBindings();
        FocusUtils.setSimpleLeftAndRightNextFocus(fragmentView, R.id.account_details_fragment_renew_btn);
        FocusUtils.setSimpleLeftAndRightNextFocus(fragmentView, R.id.account_details_rate_us_link);
        FocusUtils.setSimpleLeftAndRightNextFocus(fragmentView, R.id.account_details_fragment_sign_out_btn);

        // With the renew section shown, the rate-us link's listener consumes no key, so Up falls
        // back to focus search, now pointed at renew, and renew takes over the jump to the tab
        // layout.
        if (fragmentView.findViewById(R.id.account_details_subscription_renew_section).getVisibility() == View.VISIBLE) {
            fragmentView.findViewById(R.id.account_details_rate_us_link).
                    setOnKeyListener((v, keyCode, event) -> false);
            fragmentView.findViewById(R.id.account_details_rate_us_link).setNextFocusUpId(R.id.account_details_fragment_renew_btn);
            fragmentView.findViewById(R.id.account_details_fragment_renew_btn).
                    setOnKeyListener(FocusUtils.onUpTabLayoutFocusRequest());
        } else {
            // Without the renew section, the rate-us link is the control that hands Up to the tab
            // layout.
            fragmentView.findViewById(R.id.account_details_rate_us_link).
                    setOnKeyListener(FocusUtils.onUpTabLayoutFocusRequest());
        }
    }

}
