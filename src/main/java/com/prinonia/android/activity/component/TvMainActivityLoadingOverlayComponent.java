/*
 * Reuses the loading-overlay behaviour for the TV layout, pointing it at the TV main and overlay
 * views and leaving the status bar colour untouched.
 */
package com.prinonia.android.activity.component;

import android.view.View;

import androidx.annotation.NonNull;

import com.prinonia.android.R;
import com.prinonia.android.activity.BasePrinoNiaActivity;

public class TvMainActivityLoadingOverlayComponent extends MainActivityLoadingOverlayComponent {

    public TvMainActivityLoadingOverlayComponent(@NonNull BasePrinoNiaActivity activity) {
        super(activity);
    }

    @Override
    protected void changeStatusBarColor(BasePrinoNiaActivity activity, Boolean isOverlayVisible) {
    }

    @Override
    protected View getMainView(@NonNull BasePrinoNiaActivity activity) {
        // Called from the base constructor, so it relies only on the activity passed in.
        return activity.findViewById(R.id.tv_main_activity_main_view);
    }

    @Override
    protected View getLoadingOverlayView(@NonNull BasePrinoNiaActivity activity) {
        return activity.findViewById(R.id.tv_main_activity_loading_overlay);
    }
}
