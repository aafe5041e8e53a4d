/*
 * Provides a two-button choice dialog built from a data-bound layout, which subclasses set up
 * through chainable setters and customise by overriding four listener factories. The constructor
 * inflates the layout, applies default visibility flags, wires the buttons and the cancel and
 * dismiss listeners from those factories, and injects dependencies from the application scope.
 * Setters that reveal a hidden part flip its binding flag and run pending bindings at once. The
 * context passed in must be an AppCompatActivity, which also becomes the owner activity.
 */
package com.prinonia.android.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinonia.android.R;
import com.prinonia.android.databinding.ChoiceDialogBinding;
import com.prinonia.android.view.util.FocusUtils;

import toothpick.Toothpick;

/**
 * Base dialog with choice options: positive and negative.
 */
public class BaseChoiceDialog extends AlertDialog {

    protected ChoiceDialogBinding binding;

    private View dialogView;

    protected BaseChoiceDialog(final Context context) {
        super(context);

        // The cast requires the context to be an AppCompatActivity; any other context throws
        // ClassCastException here.
        LayoutInflater inflater = ((AppCompatActivity) context).getLayoutInflater();
        binding = DataBindingUtil.inflate(inflater, R.layout.choice_dialog, null, false);
        // Those fields by default are hidden.
        binding.setIsMessageVisible(false);
        binding.setIsCheckEmailVisible(false);
        binding.setIsPositiveButtonVisible(true);
        binding.setIsNegativeButtonVisible(false);
        binding.setShowSpinner(false);
        // But positive button is always present in the dialog.
        binding.executePendingBindings();

        dialogView = binding.getRoot();

        setView(dialogView);
        setOwnerActivity((Activity) context);

        // These factory methods run inside the base constructor, before a subclass's own
        // constructor body and field initialisers run. Overrides should therefore only build and
        // return a listener and must not read subclass state at that moment.
        getPositiveButton().setOnClickListener(positiveButtonClickListener());
        getNegativeButton().setOnClickListener(negativeButtonClickListener());

        setEnlargementOnFocus();

        setOnCancelListener(dialogCancelListener());
        setOnDismissListener(dialogDismissListener());

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Injection runs last, so @Inject fields are not yet set while the listener factories run
        // above. Listeners that read those fields work because they only fire after construction.
        Toothpick.inject(this, Toothpick.openScope(context.getApplicationContext()));
    }

    private void setEnlargementOnFocus() {
        getPositiveButton().setOnFocusChangeListener(FocusUtils.dialogButtonFocusChangeListener());
        getNegativeButton().setOnFocusChangeListener(FocusUtils.dialogButtonFocusChangeListener());
    }

    /**
     * Starts separate outer and inner rotation animations; both spinner views must exist in the
     * choice_dialog layout.
     */
    private void animateLoader() {
        Animation outer = AnimationUtils.loadAnimation(getContext(), R.anim.outer_rotation);
        dialogView.findViewById(R.id.spinner_outer).startAnimation(outer);

        Animation inner = AnimationUtils.loadAnimation(getContext(), R.anim.inner_rotation);
        dialogView.findViewById(R.id.spinner_inner).startAnimation(inner);
    }

    /**
     * The animations start before the spinner flag is set, and executePendingBindings applies the
     * visibility change at once rather than on the next frame.
     */
    protected final void showSpinner() {
        animateLoader();
        binding.setShowSpinner(true);
        binding.executePendingBindings();
    }

    /**
     * Gets button, which triggers positive action.
     */
    protected final Button getPositiveButton() {
        return dialogView.findViewById(R.id.choice_dialog_positive_btn);
    }

    /**
     * Gets button, which triggers negative action.
     */
    protected final Button getNegativeButton() {
        return dialogView.findViewById(R.id.choice_dialog_negative_btn);
    }

    /**
     * Gets available dialog image View.
     */
    protected final ImageView getDialogIcon() {
        return dialogView.findViewById(R.id.choice_dialog_icon);
    }

    /**
     * Gets view, which is used for Choice dialog title.
     *
     * @return AlertDialog TextView.
     */
    protected final TextView getTitleTextView() {
        return dialogView.findViewById(R.id.choice_dialog_title);
    }

    /**
     * Gets AlertDialog details TextView.
     *
     * @return AlertDialog details TextView.
     */
    protected final TextView getMessageTextView() {
        return dialogView.findViewById(R.id.choice_dialog_message);
    }

    /**
     * Gets spinner message TextView.
     *
     * @return spinner TextView.
     */
    protected final TextView getSpinnerMessage() {
        return dialogView.findViewById(R.id.choice_dialog_spinner_message);
    }

    /**
     * Every setter that takes a resource id goes through here; returning this lets subclass
     * constructors chain the configuration calls.
     */
    protected final BaseChoiceDialog setTextOnView(TextView view, int titleResId) {
        view.setText(titleResId);
        return this;
    }

    protected final BaseChoiceDialog setPositiveButtonTitle(int titleId) {
        return setTextOnView(getPositiveButton(), titleId);
    }

    /**
     * Only sets the flag without running bindings, so the button disappears at the next binding
     * pass, for example the one run by setNegativeButtonTitle.
     */
    protected final BaseChoiceDialog hidePositiveButton() {
        binding.setIsPositiveButtonVisible(false);
        return this;
    }

    /**
     * The negative button starts hidden, so giving it a title is what makes it visible.
     */
    protected final BaseChoiceDialog setNegativeButtonTitle(int titleId) {
        binding.setIsNegativeButtonVisible(true);
        binding.executePendingBindings();
        return setTextOnView(getNegativeButton(), titleId);
    }

    protected final BaseChoiceDialog setDialogIconImage(int imageId) {
        getDialogIcon().setImageResource(imageId);
        return this;
    }

    protected final BaseChoiceDialog setDialogTitle(int titleId) {
        return setTextOnView(getTitleTextView(), titleId);
    }

    protected final BaseChoiceDialog setDialogTitle(String title) {
        getTitleTextView().setText(title);
        return this;
    }

    /**
     * Both setDialogMessage overloads call this, so the message view, hidden by default, becomes
     * visible whenever text is set.
     */
    private void showMessage() {
        binding.setIsMessageVisible(true);
        binding.executePendingBindings();
    }

    protected final BaseChoiceDialog setDialogMessage(int titleId) {
        showMessage();
        return setTextOnView(getMessageTextView(), titleId);
    }

    protected final BaseChoiceDialog setDialogMessage(String message) {
        showMessage();
        getMessageTextView().setText(message);
        return this;
    }

    protected final BaseChoiceDialog setSpinnerMessage(int titleId) {
        return setTextOnView(getSpinnerMessage(), titleId);
    }

    /**
     * Triggers action, related to positive button.
     */
    protected View.OnClickListener positiveButtonClickListener() {
        // The default listener does nothing, so a dialog that does not override it has a positive
        // button that does not even close it.
        return view -> {
        };
    }

    /**
     * Triggers action, related to negative button.
     */
    protected View.OnClickListener negativeButtonClickListener() {
        return view -> {
        };
    }

    /**
     * Triggers action on dialog cancel.
     */
    protected DialogInterface.OnCancelListener dialogCancelListener() {
        // The default cancel listener is a no-op, so cancel() on a plain choice dialog only closes
        // it.
        return dialogInterface -> {
        };
    }

    /**
     * Triggers action on dialog dismiss.
     */
    protected DialogInterface.OnDismissListener dialogDismissListener() {
        return (DialogInterface dialogInterface) -> {
        };
    }
}
