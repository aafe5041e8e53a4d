/*
 * Binds the layout variant that has both outer guidelines and a top guideline, mapping nine views
 * into slots and wiring them to the six bindable values. Each setter stores its value, ORs one bit
 * into mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and writes text only to the views whose bit, or the 0x40 initial-pass bit, is
 * set. Both buttons get fixed click proxies once; _internalCallbackOnClick reads the current
 * listener field at click time, so a listener can be replaced without touching the buttons.
 */
package com.brimerex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimerex.android.BR;
import com.brimerex.android.R;

public class BaseSimpleDisclosureDialogBindingImpl extends BaseSimpleDisclosureDialogBinding implements com.brimerex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expression go to slots 5 to 8. Slots 0 to 4 (root,
        // title, content, accept, decline) are found from their binding tags by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_outer_start, 5);
        sViewsWithIds.put(R.id.guideline_outer_end, 6);
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.disclosure_dialog_icon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public BaseSimpleDisclosureDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot-array length, covering indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BaseSimpleDisclosureDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 accept button, 2 content, 4 decline button, 8 icon, 1 title, 6 outer end,
        // 5 outer start, 7 top. The local field count is 0 because no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        // Once the array is built, the binding tags are no longer needed and are cleared.
        // setRootTag then stores this binding on the root view, so a later lookup from that view
        // finds it.
        this.disclosureDialogAcceptButton.setTag(null);
        this.disclosureDialogContent.setTag(null);
        this.disclosureDialogDeclineButton.setTag(null);
        this.disclosureDialogTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.brimerex.android.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.brimerex.android.generated.callback.OnClickListener(this, 2);
        // The field starts with all bits set, but this call replaces that value with 0x40. The
        // first executeBindings pass therefore attaches the proxies and writes every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough here, because every mask in
                // executeBindings includes 0x40; for example 0x42 & 0x40 is non-zero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialogContent == variableId) {
            setDialogContent((java.lang.String) variable);
        }
        else if (BR.positiveButtonText == variableId) {
            setPositiveButtonText((java.lang.String) variable);
        }
        else if (BR.positiveButtonClickListener == variableId) {
            setPositiveButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.dialogTitle == variableId) {
            setDialogTitle((java.lang.String) variable);
        }
        else if (BR.negativeButtonText == variableId) {
            setNegativeButtonText((java.lang.String) variable);
        }
        else if (BR.negativeButtonClickListener == variableId) {
            setNegativeButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogContent(@Nullable java.lang.String DialogContent) {
        this.mDialogContent = DialogContent;
        synchronized(this) {
            // Bit 0x1. The lock matters because executeBindings reads and clears the same field.
            // requestRebind schedules a pass rather than running one at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogContent);
        super.requestRebind();
    }
    public void setPositiveButtonText(@Nullable java.lang.String PositiveButtonText) {
        this.mPositiveButtonText = PositiveButtonText;
        synchronized(this) {
            // Bit 0x2, tested by the 0x42 mask for the accept button text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.positiveButtonText);
        super.requestRebind();
    }
    public void setPositiveButtonClickListener(@Nullable android.view.View.OnClickListener PositiveButtonClickListener) {
        this.mPositiveButtonClickListener = PositiveButtonClickListener;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so a new listener updates no view.
            // The accept proxy reads it on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.positiveButtonClickListener);
        super.requestRebind();
    }
    public void setDialogTitle(@Nullable java.lang.String DialogTitle) {
        this.mDialogTitle = DialogTitle;
        synchronized(this) {
            // Bit 0x8, tested by the 0x48 mask for the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialogTitle);
        super.requestRebind();
    }
    public void setNegativeButtonText(@Nullable java.lang.String NegativeButtonText) {
        this.mNegativeButtonText = NegativeButtonText;
        synchronized(this) {
            // Bit 0x10, tested by the 0x50 mask for the decline button text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.negativeButtonText);
        super.requestRebind();
    }
    public void setNegativeButtonClickListener(@Nullable android.view.View.OnClickListener NegativeButtonClickListener) {
        this.mNegativeButtonClickListener = NegativeButtonClickListener;
        synchronized(this) {
            // Bit 0x20, like 0x4, triggers no view update. The decline proxy picks up the new
            // listener at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.negativeButtonClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a setter that runs during this
            // pass sets fresh bits for the next pass rather than losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogContent = mDialogContent;
        java.lang.String positiveButtonText = mPositiveButtonText;
        android.view.View.OnClickListener positiveButtonClickListener = mPositiveButtonClickListener;
        java.lang.String dialogTitle = mDialogTitle;
        java.lang.String negativeButtonText = mNegativeButtonText;
        android.view.View.OnClickListener negativeButtonClickListener = mNegativeButtonClickListener;
        // Runs only on a pass after invalidateAll. The proxies stay attached from then on, because
        // they look up the current listeners themselves.
        if ((dirtyFlags & 0x40L) != 0) {

            this.disclosureDialogAcceptButton.setOnClickListener(mCallback5);
            this.disclosureDialogDeclineButton.setOnClickListener(mCallback6);
        }
        // 0x42 is the positive-text bit 0x2 plus the initial bit 0x40. After only
        // setPositiveButtonText, the flags are 0x2: 0x2 & 0x42 = 0x2, so this runs, while 0x2 &
        // 0x41 = 0, so the content is skipped.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclosureDialogAcceptButton, positiveButtonText);
        }
        // 0x41 is the content bit 0x1 plus 0x40.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclosureDialogContent, dialogContent);
        }
        // 0x50 is the negative-text bit 0x10 plus 0x40.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclosureDialogDeclineButton, negativeButtonText);
        }
        // 0x48 is the title bit 0x8 plus 0x40.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclosureDialogTitle, dialogTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the id given to each proxy in the constructor: 1 from mCallback5 on
        // the accept button, 2 from mCallback6 on the decline button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // positiveButtonClickListener != null
                boolean positiveButtonClickListenerJavaLangObjectNull = false;
                // positiveButtonClickListener
                android.view.View.OnClickListener positiveButtonClickListener = mPositiveButtonClickListener;



                positiveButtonClickListenerJavaLangObjectNull = (positiveButtonClickListener) != (null);
                // With no listener set, the click is ignored.
                if (positiveButtonClickListenerJavaLangObjectNull) {




                    positiveButtonClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // negativeButtonClickListener != null
                boolean negativeButtonClickListenerJavaLangObjectNull = false;
                // negativeButtonClickListener
                android.view.View.OnClickListener negativeButtonClickListener = mNegativeButtonClickListener;



                negativeButtonClickListenerJavaLangObjectNull = (negativeButtonClickListener) != (null);
                // A null decline listener makes the click a no-op.
                if (negativeButtonClickListenerJavaLangObjectNull) {




                    negativeButtonClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogContent
        flag 1 (0x2L): positiveButtonText
        flag 2 (0x4L): positiveButtonClickListener
        flag 3 (0x8L): dialogTitle
        flag 4 (0x10L): negativeButtonText
        flag 5 (0x20L): negativeButtonClickListener
        flag 6 (0x40L): null
    flag mapping end*/
}
