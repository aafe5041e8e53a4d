/*
 * Chooses which banner a top-notification layout shows from network state and the current user,
 * and keeps that banner in the binding. The constructor injects its services, sets the style and
 * the first notification, then observes network and user changes for the owner's lifetime. Both
 * observers call resolve, which picks a candidate and merges it with the remembered
 * currentTopNotification. Because of that merge, a lower-priority candidate never replaces a
 * banner already shown.
 */
package com.brimerex.android.ui.controller;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.brimerex.android.BuildConfig;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.databinding.TopNotificationBinding;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.User;
import com.brimerex.android.ui.model.TopNotification;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.util.UserUtils;

import java.util.Date;

import javax.inject.Inject;

import toothpick.Toothpick;

/**
 * Initializer for styling top notification elements
 */
public class TopNotificationViewController {

    @Inject
    UserData userData;

    @Inject
    NetworkConnectionService networkConnectionService;

    public enum TopNotificationStyleType {
        PRIMARY,
        SECONDARY
    }

    private final TopNotificationBinding binding;
    private final TopNotificationStyleType styleType;

    private TopNotificationViewController(final LifecycleOwner lifecycleOwner, final TopNotificationBinding binding, final TopNotificationStyleType styleType) {
        Toothpick.inject(this, Toothpick.openScope(ApplicationContextHolder.getContext()));

        this.binding = binding;
        this.styleType = styleType;

        initState();

        networkConnectionService.getIsNetworkConnectedLiveData().observe(
            lifecycleOwner,
            new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isInternetConnected) {
                    // restore top notification priority
                    if (currentTopNotification == TopNotification.NO_INTERNET && isInternetConnected) {
                        currentTopNotification = null;
                    }

                    binding.setTopNotification(resolve(userData.getValue(), isInternetConnected));
                }
            });

        userData
            .getLiveData()
            .observe(
                lifecycleOwner,
                new Observer<User>() {
                    @Override
                    public void onChanged(User user) {
                        binding.setTopNotification(resolve(user, networkConnectionService.isNetworkConnected()));
                    }
                }
            );
    }

    /**
     * Field initializers run before the constructor body, so this is already null when initState
     * first calls resolve.
     */
    private TopNotification currentTopNotification = null;

    private void initState() {
        final User userViewModel = userData.getValue();

        binding.setStyleType(styleType);
        binding.setTopNotification(resolve(userViewModel, networkConnectionService.isNetworkConnected()));
    }

    private TopNotification resolve(final User user, final Boolean isInternetConnected) {
        TopNotification selectedTopNotification = null;

        // A null network state counts as connected; only an explicit false selects NO_INTERNET,
        // which is checked before anything about the user.
        if (isInternetConnected != null && !isInternetConnected) {
            selectedTopNotification = TopNotification.NO_INTERNET;
        } else if (user != null) {
            if (!user.isEmailVerified()) {
                selectedTopNotification = TopNotification.EMAIL_NOT_VERIFIED;
            } else if (user.getTrafficUsage().getIsFreeAccount()) {
                // intValue truncates, so a fractional share such as 99.7 gives 99 and falls
                // through to the about-to-reach check.
                if (UserUtils.percentOfDataUsed(user).intValue() >= 100) {
                    selectedTopNotification = TopNotification.DATA_REACH_LIMIT;
                } else if (UserUtils.isDataAboutToReachLimit(user)) {
                    selectedTopNotification = TopNotification.DATA_ABOUT_TO_REACH_LIMIT;
                }
            } else if (UserUtils.isStatusExpired(user) && !user.getRecurringSubscription()) {
                selectedTopNotification = TopNotification.SUB_EXPIRED;
            } else if (
                UserUtils.getSubscriptionLeftInDays(user) <= BuildConfig.SUBSCRIPTION_THRESHOLD.intValue() &&
                !user.getRecurringSubscription() &&
                !(new Date(0L)).equals(user.getDateClose())
            ) {
                // Reached when the days left are at or under SUBSCRIPTION_THRESHOLD, renewal is
                // off and the close date differs from new Date(0).
                selectedTopNotification = TopNotification.SUB_ABOUT_TO_EXPIRE;
            }
        }

        // A null candidate clears the banner. Otherwise the candidate replaces the current one
        // only when nothing is shown or it isHigherPriority, so the returned value can be the
        // older notification rather than the one just selected.
        if (
            selectedTopNotification == null ||
            currentTopNotification == null ||
            selectedTopNotification.isHigherPriority(currentTopNotification)
        ) {
            currentTopNotification = selectedTopNotification;
        }

        return currentTopNotification;
    }

    public static void initializePrimaryStyle(final LifecycleOwner lifecycleOwner, final TopNotificationBinding binding) {
        new TopNotificationViewController(lifecycleOwner, binding, TopNotificationStyleType.PRIMARY);
    }

    public static void initializeSecondaryStyle(final LifecycleOwner lifecycleOwner, final TopNotificationBinding binding) {
        new TopNotificationViewController(lifecycleOwner, binding, TopNotificationStyleType.SECONDARY);
    }
}
