/*
 * Concrete two-way binding for the account delete request screen. Setters record the changed input
 * as a dirty bit and request a rebind. executeBindings then writes the feedback text into the
 * message field and, in TV mode, hides the title section and both separators. Edits typed into the
 * message field go through an inverse listener that calls setFeedbackText, so the stored text
 * follows the field. The text watcher carrying that listener is installed only on a full
 * invalidate, which the constructor performs.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinonia.android.R;

public class FragmentAccountDeleteRequestBindingImpl extends FragmentAccountDeleteRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are found by id and placed in slots 5 to
        // 7. Slots 0 to 4 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_top_back_btn, 5);
        sViewsWithIds.put(R.id.delete_request_label, 6);
        sViewsWithIds.put(R.id.delete_request_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener deleteRequestMessageandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each change to the message text. Example: typing "a" into the empty field
        // calls setFeedbackText("a"), which sets bit 0x1 and schedules a rebind that writes the
        // same string back. TextViewBindingAdapter.setText skips unchanged contents, which
        // prevents a loop between the field and the variable.
        @Override
        public void onChange() {
            // pushes the edited text back into feedbackText
            java.lang.String text = TextViewBindingAdapter.getTextString(deleteRequestMessage);
            setFeedbackText(text);
        }
    };

    public FragmentAccountDeleteRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the separators at 1 and 3, the title section at 2, the
        // message field at 4, and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountDeleteRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Clears the lookup tags on the tagged views after they are captured. The id-only views
        // are left as they are.
        this.bottomSeparator.setTag(null);
        this.deleteRequestMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleSection.setTag(null);
        this.topSeparator.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in every mask tested in executeBindings (0x5, 0x6 and 0x4 itself),
                // so a full invalidate sets the text and the visibility and installs the watcher.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to the feedback text and id 25 to TV mode. Any other id returns false without
        // changes.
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

    public void setFeedbackText(@Nullable String FeedbackText) {
        this.mFeedbackText = FeedbackText;
        synchronized(this) {
            // Bit 0x1 marks the feedback text as changed. This path also runs for every edit made
            // in the message field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setIsTvView(@Nullable Boolean IsTvView) {
        this.mIsTvView = IsTvView;
        synchronized(this) {
            // Bit 0x2 marks the TV-mode flag as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setter call made meanwhile from
            // being lost; its bit triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedbackText = mFeedbackText;
        java.lang.Boolean isTvView = mIsTvView;
        int isTvViewViewGONEViewVISIBLE = 0;
        boolean isTvViewBoolean = false;

        // Example: setIsTvView(true) gives flags 0x2, safeUnbox yields true, and visibility
        // becomes View.GONE. Null or false yields View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read ViewDataBinding.safeUnbox(isTvView)
                isTvViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTvView);
                dirtyFlags |= isTvViewBoolean ? 0x10L : 0x8L;
                // read isTvView ? View.GONE : View.VISIBLE
                isTvViewViewGONEViewVISIBLE = ((isTvViewBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs only for a text change or a full invalidate. A visibility-only change leaves the
        // field alone, so text being typed is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteRequestMessage, feedbackText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change listener is passed, and the other callbacks are null. Because
            // this runs only on a full invalidate, plain setter calls do not reinstall the
            // watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deleteRequestMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deleteRequestMessageandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE removes the views from layout, so in TV mode the title section and separators
            // take no space.
            this.bottomSeparator.setVisibility(isTvViewViewGONEViewVISIBLE);
            this.titleSection.setVisibility(isTvViewViewGONEViewVISIBLE);
            this.topSeparator.setVisibility(isTvViewViewGONEViewVISIBLE);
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
