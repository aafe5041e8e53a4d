/*
 * Binds the layout variant that has no outer guidelines, mapping seven views and passing null for
 * guidelineOuterEnd and guidelineOuterStart. A setter stores its value, ORs one dirty bit under
 * the object lock, notifies observers and requests a rebind. executeBindings then takes and clears
 * the bits and updates only the texts whose bits, or the initial 0x40 bit, are set. The two
 * buttons keep fixed proxies that route clicks to _internalCallbackOnClick, which calls whichever
 * listener is stored at that moment.
 */
package com.brimerex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimerex.android.BR;
import com.brimerex.android.R;

public class BaseSimpleDisclosureDialogBindingLargeImpl extends BaseSimpleDisclosureDialogBinding implements com.brimerex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the top guideline (slot 5) and the icon (slot 6) are found by id. Root, title,
        // content and the two buttons fill slots 0 to 4 from their binding tags.
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.disclosure_dialog_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BaseSimpleDisclosureDialogBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot-array length, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BaseSimpleDisclosureDialogBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 accept, 2 content, 4 decline, 6 icon, 1 title, then null for both outer
        // guidelines (this layout has none) and 5 for the top guideline.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // The binding tags are cleared after mapping. setRootTag records this binding on the root
        // so it can be found again from that view.
        this.disclosureDialogAcceptButton.setTag(null);
        this.disclosureDialogContent.setTag(null);
        this.disclosureDialogDeclineButton.setTag(null);
        this.disclosureDialogTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brimerex.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.brimerex.android.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones starting value with 0x40, so the first pass attaches both
        // proxies and writes all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, since each mask in executeBindings contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean some change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave every field untouched and return false. A mistyped value fails at the
        // cast.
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
            // Bit 0x1, paired with 0x40 in the content mask 0x41. The lock guards against
            // executeBindings clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogContent);
        super.requestRebind();
    }
    public void setPositiveButtonText(@Nullable java.lang.String PositiveButtonText) {
        this.mPositiveButtonText = PositiveButtonText;
        synchronized(this) {
            // Bit 0x2 drives the accept text through mask 0x42.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.positiveButtonText);
        super.requestRebind();
    }
    public void setPositiveButtonClickListener(@Nullable android.view.View.OnClickListener PositiveButtonClickListener) {
        this.mPositiveButtonClickListener = PositiveButtonClickListener;
        synchronized(this) {
            // No view depends on bit 0x4. The accept proxy reads the new listener when the next
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.positiveButtonClickListener);
        super.requestRebind();
    }
    public void setDialogTitle(@Nullable java.lang.String DialogTitle) {
        this.mDialogTitle = DialogTitle;
        synchronized(this) {
            // Bit 0x8 drives the title through mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialogTitle);
        super.requestRebind();
    }
    public void setNegativeButtonText(@Nullable java.lang.String NegativeButtonText) {
        this.mNegativeButtonText = NegativeButtonText;
        synchronized(this) {
            // Bit 0x10 drives the decline text through mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.negativeButtonText);
        super.requestRebind();
    }
    public void setNegativeButtonClickListener(@Nullable android.view.View.OnClickListener NegativeButtonClickListener) {
        this.mNegativeButtonClickListener = NegativeButtonClickListener;
        synchronized(this) {
            // Bit 0x20 updates no view. The decline proxy reads the field at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.negativeButtonClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero inside the lock keeps any setter that runs during the
            // pass from being lost; its bit waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogContent = mDialogContent;
        java.lang.String positiveButtonText = mPositiveButtonText;
        android.view.View.OnClickListener positiveButtonClickListener = mPositiveButtonClickListener;
        java.lang.String dialogTitle = mDialogTitle;
        java.lang.String negativeButtonText = mNegativeButtonText;
        android.view.View.OnClickListener negativeButtonClickListener = mNegativeButtonClickListener;
        // True only after invalidateAll, so setOnClickListener is called once per full
        // invalidation, not on every text change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.disclosureDialogAcceptButton.setOnClickListener(mCallback1);
            this.disclosureDialogDeclineButton.setOnClickListener(mCallback2);
        }
        // Example: after setDialogTitle and setNegativeButtonText the flags are 0x18. 0x18 & 0x42
        // = 0 skips this, 0x18 & 0x50 = 0x10 and 0x18 & 0x48 = 0x8 run the two blocks below.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclosureDialogAcceptButton, positiveButtonText);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclosureDialogContent, dialogContent);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclosureDialogDeclineButton, negativeButtonText);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclosureDialogTitle, dialogTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from mCallback1 on the accept button, case 2 from mCallback2 on the decline
        // button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // positiveButtonClickListener != null
                boolean positiveButtonClickListenerJavaLangObjectNull = false;
                // positiveButtonClickListener
                android.view.View.OnClickListener positiveButtonClickListener = mPositiveButtonClickListener;



                positiveButtonClickListenerJavaLangObjectNull = (positiveButtonClickListener) != (null);
                // A null accept listener means the click does nothing.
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
                // Clicks are dropped while no decline listener is set.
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
