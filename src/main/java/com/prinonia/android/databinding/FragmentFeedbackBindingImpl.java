/*
 * Keeps fragment_feedback in step with two variables and feeds edits back. setFeedbackText and
 * setIsTvView store their value, set bits 0x1 and 0x2, notify listeners and schedule a rebind.
 * executeBindings then sets the field text and the title row's visibility, and attaches the text
 * watcher that carries the inverse listener, the watcher only on a full invalidation. Typing in
 * the field calls the listener, which calls setFeedbackText, so one edit leads to one more pass
 * that writes the same text back; bit 0x4 comes from invalidateAll and forces every step of the
 * first pass.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinonia.android.R;

/**
 * Feedback binding: feedbackText is two-way on the description field, and isTvView hides the
 * title row.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The back and send buttons carry no expressions and are found by id into slots 3 and 4;
        // the description field and the title row are found through binding tags.
        sViewsWithIds.put(R.id.feedback_fragment_back_btn, 3);
        sViewsWithIds.put(R.id.feedback_fragment_send_feedback_button, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener feedbackFragmentDescriptionFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into feedbackText
            String text = TextViewBindingAdapter.getTextString(feedbackFragmentDescriptionField);
            // Goes through the public setter, so property listeners on feedbackText hear every
            // edit and another pass is scheduled.
            setFeedbackText(text);
        }
    };

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, the title row at 1, the description field at 2,
        // the back button at 3 and the send button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the field comes from slot 2, between the back
        // button at 3 and the send button at 4.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (EditText) bindings[2]
            , (Button) bindings[4]
            );
        // The field and the two layouts had binding tags and are cleared; the two buttons, found
        // by id, are left alone.
        this.feedbackFragmentDescriptionField.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone meets all three masks in executeBindings, so the first pass sets the
                // text, attaches the watcher and sets the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted, and each cast throws ClassCastException on the wrong type; any
        // other id returns false.
        if (5 == variableId) {
            setFeedbackText((String) variable);
        }
        else if (25 == variableId) {
            setIsTvView((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackText(@Nullable String FeedbackText) {
        // Also reached from the inverse listener on every edit.
        this.mFeedbackText = FeedbackText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear the change at once; the field is rewritten only on the next pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsTvView(@Nullable Boolean IsTvView) {
        this.mIsTvView = IsTvView;
        synchronized(this) {
            // Only the visibility step depends on this bit, so changing it leaves the text and the
            // watcher alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a setter that fires during the pass,
            // such as the inverse listener, sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        String feedbackText = mFeedbackText;
        Boolean isTvView = mIsTvView;
        int isTvViewViewGONEViewVISIBLE = 0;
        boolean isTvViewBoolean = false;

        // On TV there is no NavController to go back with, so the title row is GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read ViewDataBinding.safeUnbox(isTvView)
                isTvViewBoolean = ViewDataBinding.safeUnbox(isTvView);
                dirtyFlags |= isTvViewBoolean ? 0x10L : 0x8L;
                // read isTvView ? View.GONE : View.VISIBLE
                isTvViewViewGONEViewVISIBLE = ((isTvViewBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // 0x5 covers feedbackText and invalidation; setText leaves the field untouched when
            // the new text equals what it shows, which ends the round trip that starts with an
            // edit.
            TextViewBindingAdapter.setText(this.feedbackFragmentDescriptionField, feedbackText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when 0x4 is set, so the watcher is installed once per invalidation
            // rather than on every text change; the three null callbacks leave only the inverse
            // listener active.
            TextViewBindingAdapter.setTextWatcher(this.feedbackFragmentDescriptionField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, feedbackFragmentDescriptionFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, setIsTvView(true) gives GONE for the title row, while false or null
            // gives VISIBLE because safeUnbox maps null to false.
            this.mboundView1.setVisibility(isTvViewViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackText
        flag 1 (0x2L): isTvView
        flag 2 (0x4L): null
        flag 3 (0x8L): isTvView ? View.GONE : View.VISIBLE == false
        flag 4 (0x10L): isTvView ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
