/*
 * Exposes the views of the fragment_account_delete_request layout: the editable request message,
 * the submit button and label, a title bar with its back button, and two separators. It also holds
 * two bindable inputs, a nullable TV-mode flag and the feedback text. Static inflate and bind
 * factories create the concrete binding from the layout id. The abstract setters are implemented
 * by that subclass, which also writes user edits in the message field back into the feedback text.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

public abstract class FragmentAccountDeleteRequestBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View bottomSeparator;
    @NonNull
    public final android.widget.Button deleteRequestButton;
    @NonNull
    public final android.widget.TextView deleteRequestLabel;
    /**
     * The only view bound both ways: its text is set from mFeedbackText, and edits flow back into
     * that field.
     */
    @NonNull
    public final android.widget.EditText deleteRequestMessage;
    @NonNull
    public final android.widget.RelativeLayout titleSection;
    @NonNull
    public final android.widget.ImageButton titleTopBackBtn;
    @NonNull
    public final View topSeparator;
    /**
     * Null until set. The rendering code treats null the same as false.
     */
    @Bindable
    protected Boolean mIsTvView;
    /**
     * Follows the message field after each edit, so getFeedbackText returns the latest typed text
     * once the change listener has run.
     */
    @Bindable
    protected String mFeedbackText;

    /**
     * The subclass passes the views in this parameter order, reading them from its mapped array.
     * Swapping two arguments would assign the wrong views to these final fields.
     */
    protected FragmentAccountDeleteRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  View bottomSeparator, android.widget.Button deleteRequestButton, android.widget.TextView deleteRequestLabel,
                                                  android.widget.EditText deleteRequestMessage, android.widget.RelativeLayout titleSection,
                                                  android.widget.ImageButton titleTopBackBtn, View topSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.deleteRequestButton = deleteRequestButton;
        this.deleteRequestLabel = deleteRequestLabel;
        this.deleteRequestMessage = deleteRequestMessage;
        this.titleSection = titleSection;
        this.titleTopBackBtn = titleTopBackBtn;
        this.topSeparator = topSeparator;
    }

    /**
     * Implementations must store the value in mIsTvView, because getIsTvView reads that field
     * directly.
     */
    public abstract void setIsTvView(@Nullable Boolean isTvView);

    @Nullable
    public Boolean getIsTvView() {
        return mIsTvView;
    }

    /**
     * Implementations are also called from the text-change listener, so they run after each edit
     * of the message field.
     */
    public abstract void setFeedbackText(@Nullable String feedbackText);

    @Nullable
    public String getFeedbackText() {
        return mFeedbackText;
    }

    @NonNull
    public static FragmentAccountDeleteRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountDeleteRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                              boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding, attached to root only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentAccountDeleteRequestBinding>inflateInternal(inflater, R.layout.fragment_account_delete_request,
            root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccountDeleteRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountDeleteRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is not attached and gets no container layout
        // params.
        return ViewDataBinding.<FragmentAccountDeleteRequestBinding>inflateInternal(inflater, R.layout.fragment_account_delete_request, null,
            false, component);
    }

    public static FragmentAccountDeleteRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountDeleteRequestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base binding that the layout id selects.
        return (FragmentAccountDeleteRequestBinding) bind(component, view, R.layout.fragment_account_delete_request);
    }
}
