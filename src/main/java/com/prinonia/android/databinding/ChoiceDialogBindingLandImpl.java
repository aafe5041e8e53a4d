/*
 * Applies the same five flags, dirty bits and variable ids as the other choice dialog binding to a
 * layout variant with a different set of views. Setters record the value and a bit, and
 * executeBindings later clears the bits under the lock and turns only the flagged groups into
 * visibility changes. The views each flag drives are different: the spinner and its message are
 * never toggled, showSpinner instead shows or removes mboundView8, and the positive button has no
 * opposite view. Bit 0x20 from invalidateAll still forces a complete first pass.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

public class ChoiceDialogBindingLandImpl extends ChoiceDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four views are found by id here, including the spinner message in slot 12, so
        // mapBindings needs 13 slots, 0 through 12. Only the remaining views depend on tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choice_dialog_spinner, 9);
        sViewsWithIds.put(R.id.choice_dialog_icon, 10);
        sViewsWithIds.put(R.id.choice_dialog_title, 11);
        sViewsWithIds.put(R.id.choice_dialog_spinner_message, 12);
    }
    /**
     * mboundView0 is only looked up. The others receive visibility changes, and mboundView8
     * follows showSpinner.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    public ChoiceDialogBindingLandImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size for slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChoiceDialogBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor. Spinner is slot 9, icon 10, title 11
        // and spinner message 12, while the message and the two buttons use the same slots 2, 7
        // and 5 as in the other binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Only views placed by tag have their tag cleared. The spinner message is found by id in
        // this layout, so unlike the other binding it is left out of this list.
        this.choiceDialogMessage.setTag(null);
        this.choiceDialogNegativeBtn.setTag(null);
        this.choiceDialogPositiveBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        // The root tag lets this binding be found from its root view. invalidateAll runs after
        // every field is assigned, because the pass it schedules reads them all.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value from the field initializer, which runs before the
                // constructor body, leaving only 0x20. Every group test in executeBindings
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter call until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setIsMessageVisible((Boolean) variable);
        }
        else if (34 == variableId) {
            setShowSpinner((Boolean) variable);
        }
        else if (18 == variableId) {
            setIsPositiveButtonVisible((Boolean) variable);
        }
        else if (9 == variableId) {
            setIsCheckEmailVisible((Boolean) variable);
        }
        else if (17 == variableId) {
            setIsNegativeButtonVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMessageVisible(@Nullable Boolean IsMessageVisible) {
        this.mIsMessageVisible = IsMessageVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowSpinner(@Nullable Boolean ShowSpinner) {
        this.mShowSpinner = ShowSpinner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIsPositiveButtonVisible(@Nullable Boolean IsPositiveButtonVisible) {
        this.mIsPositiveButtonVisible = IsPositiveButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsCheckEmailVisible(@Nullable Boolean IsCheckEmailVisible) {
        this.mIsCheckEmailVisible = IsCheckEmailVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsNegativeButtonVisible(@Nullable Boolean IsNegativeButtonVisible) {
        this.mIsNegativeButtonVisible = IsNegativeButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setter that runs during this pass marks
        // itself dirty again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMessageVisible = mIsMessageVisible;
        java.lang.Boolean showSpinner = mShowSpinner;
        java.lang.Boolean isPositiveButtonVisible = mIsPositiveButtonVisible;
        java.lang.Boolean isCheckEmailVisible = mIsCheckEmailVisible;
        java.lang.Boolean isNegativeButtonVisible = mIsNegativeButtonVisible;
        int isMessageVisibleViewGONEViewVISIBLE = 0;
        int isMessageVisibleViewVISIBLEViewGONE = 0;
        boolean notShowSpinner = false;
        int isPositiveButtonVisibleViewVISIBLEViewGONE = 0;
        int isCheckEmailVisibleViewVISIBLEViewGONE = 0;
        int isNegativeButtonVisibleViewVISIBLEViewGONE = 0;
        int isNegativeButtonVisibleViewGONEViewVISIBLE = 0;
        int showSpinnerViewVISIBLEViewGONE = 0;
        int notShowSpinnerViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            // null counts as false
            boolean isMessageVisibleValue = ViewDataBinding.safeUnbox(isMessageVisible);
            // read isMessageVisible ? View.GONE : View.VISIBLE
            isMessageVisibleViewGONEViewVISIBLE = ((isMessageVisibleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isMessageVisible ? View.VISIBLE : View.GONE
            isMessageVisibleViewVISIBLEViewGONE = ((isMessageVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // notShowSpinner is computed first because the mboundView1 value depends on it. Example:
        // true gives mboundView8 VISIBLE and mboundView1 INVISIBLE, and false gives mboundView8
        // GONE, so it gives up its space, and mboundView1 VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {
            boolean showSpinnerValue = ViewDataBinding.safeUnbox(showSpinner);
            // read !showSpinner
            notShowSpinner = !showSpinnerValue;
            // read showSpinner ? View.VISIBLE : View.GONE
            showSpinnerViewVISIBLEViewGONE = ((showSpinnerValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !showSpinner ? View.VISIBLE : View.INVISIBLE
            notShowSpinnerViewVISIBLEViewINVISIBLE = ((notShowSpinner) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only one value is needed, because no view here takes the opposite state of the positive
        // button.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean isPositiveButtonVisibleValue = ViewDataBinding.safeUnbox(isPositiveButtonVisible);
            // read isPositiveButtonVisible ? View.VISIBLE : View.GONE
            isPositiveButtonVisibleViewVISIBLEViewGONE = ((isPositiveButtonVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            boolean isCheckEmailVisibleValue = ViewDataBinding.safeUnbox(isCheckEmailVisible);
            // read isCheckEmailVisible ? View.VISIBLE : View.GONE
            isCheckEmailVisibleViewVISIBLEViewGONE = ((isCheckEmailVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: true makes the negative button VISIBLE and mboundView6 GONE, and false or null
        // reverses them.
        if ((dirtyFlags & 0x30L) != 0) {
            boolean isNegativeButtonVisibleValue = ViewDataBinding.safeUnbox(isNegativeButtonVisible);
            // read isNegativeButtonVisible ? View.GONE : View.VISIBLE
            isNegativeButtonVisibleViewGONEViewVISIBLE = ((isNegativeButtonVisibleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isNegativeButtonVisible ? View.VISIBLE : View.GONE
            isNegativeButtonVisibleViewVISIBLEViewGONE = ((isNegativeButtonVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each group is applied only when its bit is set. The locals of the other groups hold 0,
        // which is View.VISIBLE, so writing them unguarded would show hidden views.
        if ((dirtyFlags & 0x21L) != 0) {

            this.choiceDialogMessage.setVisibility(isMessageVisibleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(isMessageVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.choiceDialogNegativeBtn.setVisibility(isNegativeButtonVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(isNegativeButtonVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.choiceDialogPositiveBtn.setVisibility(isPositiveButtonVisibleViewVISIBLEViewGONE);
        }
        // Only mboundView1 and mboundView8 follow showSpinner here. The spinner and spinner
        // message views keep the visibility they already have.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView1.setVisibility(notShowSpinnerViewVISIBLEViewINVISIBLE);
            this.mboundView8.setVisibility(showSpinnerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // mboundView3 has no paired view and is shown or removed with the check-email flag.
            this.mboundView3.setVisibility(isCheckEmailVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMessageVisible
        flag 1 (0x2L): showSpinner
        flag 2 (0x4L): isPositiveButtonVisible
        flag 3 (0x8L): isCheckEmailVisible
        flag 4 (0x10L): isNegativeButtonVisible
        flag 5 (0x20L): null
    flag mapping end*/
}
