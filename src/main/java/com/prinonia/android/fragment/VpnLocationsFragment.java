/*
 * Shows the VPN locations screen: a tab strip tied to a pager of child pages, a back button to the
 * dashboard, and three binding flags that the layout reads. onCreateView inflates the layout,
 * seeds the flags from the current user and network values, and wires the tabs and the back
 * button. onViewCreated then observes the user and network live data to keep two of the flags
 * current, and listens on the message bus for a dashboard request. The observers and the bus
 * handler read the binding and root view fields that onCreateView sets, so they depend on it
 * having run first.
 */
package com.prinonia.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.prinonia.android.R;
import com.prinonia.android.adapter.VpnLocationsFragmentPagerAdapter;
import com.prinonia.android.databinding.FragmentVpnLocationsBinding;
import com.google.android.material.tabs.TabLayout;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.User;
import com.brimerex.android.ui.controller.TopNotificationViewController;
import com.brimerex.android.ui.fragment.BaseVpnLocationsFragment;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.util.UserUtils;

import javax.inject.Inject;

public class VpnLocationsFragment extends BaseVpnLocationsFragment implements TransparentToolbarFragment {

    private View fragmentView;
    /**
     * Both are kept as fields so the observers and the bus handler registered in onViewCreated can
     * reach the binding and the root view used for navigation.
     */
    private FragmentVpnLocationsBinding fragmentVpnLocationsBinding;

    @Inject UserData userData;
    @Inject NetworkConnectionService networkConnectionService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout parameters; the
        // fragment manager adds the returned root itself.
        fragmentVpnLocationsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vpn_locations, container, false);
        TopNotificationViewController.initializeSecondaryStyle(getViewLifecycleOwner(), fragmentVpnLocationsBinding.topNotification);

        // The flags are seeded with current values so the first layout is correct before any
        // observer fires; email verification is set only here, so it does not change while this
        // view lives.
        User user = userData.getValue();
        fragmentVpnLocationsBinding.setIsStatusExpired(UserUtils.isStatusExpired(user));
        fragmentVpnLocationsBinding.setIsEmailVerified(user.isEmailVerified());
        fragmentVpnLocationsBinding.setIsInternetConnected(networkConnectionService.isNetworkConnected());
        // Applies the flags immediately instead of waiting for the next frame.
        fragmentVpnLocationsBinding.executePendingBindings();

        fragmentView = fragmentVpnLocationsBinding.getRoot();
        // Stores the binding as the root view's tag so it can be looked up from the view alone.
        fragmentView.setTag(fragmentVpnLocationsBinding);

        TabLayout tabLayout = fragmentView.findViewById(R.id.fragment_vpn_locations_tab_layout);
        // The child fragment manager is used because the pages are nested inside this fragment.
        VpnLocationsFragmentPagerAdapter pagerAdapter = new VpnLocationsFragmentPagerAdapter(getChildFragmentManager());
        ViewPager viewPager = fragmentView.findViewById(R.id.fragment_vpn_locations_view_pager);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection and
        // swiping in step, so the adapter has to be set before this call.
        tabLayout.setupWithViewPager(viewPager);

        // The back button navigates by the dashboard action rather than popping the back stack.
        fragmentView.findViewById(R.id.vpn_locations_fragment_back_btn)
                .setOnClickListener(view -> Navigation.findNavController(fragmentView).
                        navigate(VpnLocationsFragmentDirections.actionDashboard()));

        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each observer is tied to the view lifecycle, so it stops with the view and is not
        // registered twice when the view is recreated.
        userData.getLiveData().observe(getViewLifecycleOwner(), user -> {
            fragmentVpnLocationsBinding.setIsStatusExpired(UserUtils.isStatusExpired(user));
            fragmentVpnLocationsBinding.executePendingBindings();
        });
        networkConnectionService.getIsNetworkConnectedLiveData().observe(getViewLifecycleOwner(), isInternetConnected -> {
            fragmentVpnLocationsBinding.setIsInternetConnected(isInternetConnected);
            fragmentVpnLocationsBinding.executePendingBindings();
        });
        // The cast unboxes the Boolean stored under goToDashboard, and navigation happens only
        // while it is true.
        MessageBus.subscribe(MessageBusChannel.GO_TO_DASHBOARD, getViewLifecycleOwner(), message -> {
            if ((boolean) message.get("goToDashboard")) {
                // consume the flag so the navigation happens only once
                message.set("goToDashboard", false);
                // Uses the same action id that VpnLocationsFragmentDirections.actionDashboard
                // wraps.
                Navigation.findNavController(fragmentView).navigate(R.id.action_dashboard);
            }
        });
    }

}
