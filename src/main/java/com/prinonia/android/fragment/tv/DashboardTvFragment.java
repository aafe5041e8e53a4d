/*
 * Adds TV behaviour to the dashboard: the parent builds the view and the binding switches to TV
 * mode. The main switch then bounces while it holds focus and gets the key listener from
 * FocusUtils.onUpAndRightTabLayoutFocusRequest.
 */
package com.prinonia.android.fragment.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.android.R;
import com.prinonia.android.fragment.DashboardFragment;
import com.prinonia.android.view.util.FocusUtils;

public class DashboardTvFragment extends DashboardFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);

        fragmentDashboardBinding.setIsTvActivity(true);

        fragmentView.findViewById(R.id.dashboard_fragment_switch).setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // The animation is loaded again on each focus gain and cleared on loss, so it runs
                // only while the switch holds focus.
                view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bounce_animation));
            } else {
                view.clearAnimation();
            }
        });

        fragmentView.findViewById(R.id.dashboard_fragment_switch).
                setOnKeyListener(FocusUtils.onUpAndRightTabLayoutFocusRequest());

        return fragmentView;
    }

}
