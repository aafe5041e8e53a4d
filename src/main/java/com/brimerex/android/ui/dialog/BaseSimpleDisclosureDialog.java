/*
 * Base disclosure dialog fragment that inflates one data-bound layout and fills its title,
 * content, button labels and click handlers from overridable hooks. A static INSTANCE allows only
 * one disclosure dialog of any subclass on screen at a time. show does nothing while INSTANCE is
 * set, and onDismiss clears it only for the instance that set it. Subclasses must supply the
 * content text and a positive action, because the base versions throw.
 */
package com.brimerex.android.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brimerex.android.R;
import com.brimerex.android.databinding.BaseSimpleDisclosureDialogBinding;
import com.brimerex.android.ui.util.DialogUtils;

public class BaseSimpleDisclosureDialog extends DialogFragment {

    /**
     * Shared by every subclass, so an open create-account dialog also blocks a feedback dialog.
     */
    protected static BaseSimpleDisclosureDialog INSTANCE;

    protected BaseSimpleDisclosureDialogBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setStyle( DialogFragment.STYLE_NORMAL, R.style.DisclosureDialogTheme);
        // Back press and outside touches do not close it; it closes through dismiss calls such as
        // the button handlers.
        setCancelable( false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second show while one is open is dropped without notice, so callers such as
        // getInstance may get back a fragment that never appears.
        if (null == INSTANCE) {
            INSTANCE = this;
            super.show( manager, tag);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss( dialog);
        if (this.equals( INSTANCE)) {
            INSTANCE = null;
        }
    }

    @Override
    public int getTheme() {
        return R.style.DisclosureDialogTheme;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState);
        // Set here because the dialog window exists by this point; it applies the animation style
        // to the window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DisclosureDialogThemeAnimation;
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Hooks are read at inflate time, so overrides must be ready before the view is created;
        // the window background is made transparent below so only the layout's own background
        // shows.
        binding = DataBindingUtil.inflate( inflater, R.layout.base_simple_disclosure_dialog, null, false);

        binding.setPositiveButtonText( getContext().getString( getPositiveButtonTextResId()));
        binding.setPositiveButtonClickListener( getPositiveButtonClickListener());

        binding.setNegativeButtonText( getContext().getString( getNegativeButtonTextResId()));
        binding.setNegativeButtonClickListener( getNegativeButtonClickListener());

        binding.setDialogTitle( DialogUtils.getFormattedText( getTitleResId()));
        binding.setDialogContent( DialogUtils.getFormattedText( getContentResId()));

        getDialog().getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT));

        return binding.getRoot();
    }

    /**
     * The default negative action only closes the dialog.
     */
    protected View.OnClickListener getNegativeButtonClickListener() {
        return view -> dismiss();
    }

    protected View.OnClickListener getPositiveButtonClickListener() {
        throw new UnsupportedOperationException( "Method not implemented!");
    }

    @StringRes
    protected int getTitleResId() {
        return R.string.default_disclosure_dialog_tittle;
    }

    @StringRes
    protected int getContentResId() {
        throw new UnsupportedOperationException( "Method not implemented!");
    }

    @StringRes
    protected int getPositiveButtonTextResId() {
        return R.string.disclosure_dialog_positive_button;
    }

    @StringRes
    protected int getNegativeButtonTextResId() {
        return R.string.disclosure_dialog_negative_button;
    }
}
