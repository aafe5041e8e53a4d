/*
 * Abstract binding for the fragment_feedback layout. It exposes the back button, the description
 * field and the send button as final fields, and holds two variables, isTvView and feedbackText.
 * The concrete subclass applies both to the views and, through an inverse listener, writes typed
 * text back into feedbackText, so getFeedbackText returns the field's text after each edit. Static
 * inflate and bind overloads all pass R.layout.fragment_feedback to ViewDataBinding.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

/**
 * Base for the fragment_feedback layout: the title row, the description field and the send button.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    /**
     * The binding sets no click listeners on the two buttons; only the description field's text is
     * bound.
     */
    @NonNull
    public final ImageButton feedbackFragmentBackBtn;
    @NonNull
    public final EditText feedbackFragmentDescriptionField;
    @NonNull
    public final Button feedbackFragmentSendFeedbackButton;

    /**
     * Null until set; the subclass unboxes null as false, so the title row starts visible.
     */
    @Bindable
    protected Boolean mIsTvView;
    /**
     * Starts null and is replaced on each text change in the description field, not only by
     * callers.
     */
    @Bindable
    protected String mFeedbackText;

    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton feedbackFragmentBackBtn
            , EditText feedbackFragmentDescriptionField
            , Button feedbackFragmentSendFeedbackButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackFragmentBackBtn = feedbackFragmentBackBtn;
        this.feedbackFragmentDescriptionField = feedbackFragmentDescriptionField;
        this.feedbackFragmentSendFeedbackButton = feedbackFragmentSendFeedbackButton;
    }

    /**
     * True hides the title row with the back button.
     */
    public abstract void setIsTvView(@Nullable Boolean isTvView);

    @Nullable
    public Boolean getIsTvView() {
        // Returns the raw value, which may be null even though the view treats it as false.
        return mIsTvView;
    }

    /**
     * Two-way: edits in the description field come back through this setter.
     */
    public abstract void setFeedbackText(@Nullable String feedbackText);

    @Nullable
    public String getFeedbackText() {
        // Null until a setter call or the first edit; after that it follows the field's text.
        return mFeedbackText;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the subclass matching this layout, typed as the abstract class.
        return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the root.
        return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
    }
    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_feedback layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
    }
}
