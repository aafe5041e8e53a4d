/*
 * Binds the five visibility flags to the views of one choice dialog layout through dirty bits.
 * Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. Later,
 * executeBindings takes and clears the bits under the lock and, for each set bit, turns the flag
 * into View visibility constants and applies them. Bit 0x20, set by invalidateAll, forces every
 * group to be reapplied, which is how the constructor makes the first pass cover all views. The
 * lock guards only mDirtyFlags; the flag fields are written and read outside it.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

public class ChoiceDialogBindingImpl extends ChoiceDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view that has an id its slot in the array that mapBindings fills. The
        // constructor casts slot 11 to the spinner, 12 to the icon and 13 to the title, and every
        // other view is placed by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choice_dialog_spinner, 11);
        sViewsWithIds.put(R.id.choice_dialog_icon, 12);
        sViewsWithIds.put(R.id.choice_dialog_title, 13);
    }
    /**
     * Holds views without ids under their slot numbers. mboundView0 and mboundView9 are only
     * looked up and never given a visibility.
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
    private final android.view.View mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

    public ChoiceDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one more than the highest slot used, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChoiceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is bound, which matches onFieldChange
        // always returning false. The casts must follow the base constructor's parameter order:
        // icon, message, negative button, positive button, spinner, spinner message, title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Removes the tag each view carried so mapBindings could place it. The icon, spinner and
        // title are not in this list because they were found by id.
        this.choiceDialogMessage.setTag(null);
        this.choiceDialogNegativeBtn.setTag(null);
        this.choiceDialogPositiveBtn.setTag(null);
        this.choiceDialogSpinnerMessage.setTag(null);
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
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        // invalidateAll comes last, once every field is assigned, because the pass it schedules
        // touches all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, including the all-ones start value that the field
                // initializer writes before this constructor body runs, with only 0x20. Every
                // group test in executeBindings includes 0x20, so every group runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or invalidateAll, means executeBindings still has
            // views to update.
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
        // Copies and zeroes the flags in one locked step. A setter that runs during this pass
        // therefore sets its bit again and gets a later pass, rather than being lost.
        long dirtyFlags = 0;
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
        int showSpinnerViewVISIBLEViewINVISIBLE = 0;
        boolean notShowSpinner = false;
        int isPositiveButtonVisibleViewVISIBLEViewGONE = 0;
        int isPositiveButtonVisibleViewGONEViewVISIBLE = 0;
        int isCheckEmailVisibleViewVISIBLEViewGONE = 0;
        int isNegativeButtonVisibleViewVISIBLEViewGONE = 0;
        int isNegativeButtonVisibleViewGONEViewVISIBLE = 0;
        int notShowSpinnerViewVISIBLEViewINVISIBLE = 0;

        // Example: after setIsMessageVisible(true), dirtyFlags is 0x1, and 0x1 & 0x21 is nonzero,
        // so the message becomes VISIBLE and mboundView4 GONE. With false or null the two swap, so
        // exactly one of the pair shows.
        if ((dirtyFlags & 0x21L) != 0) {
            // null counts as false
            boolean isMessageVisibleValue = ViewDataBinding.safeUnbox(isMessageVisible);
            // read isMessageVisible ? View.GONE : View.VISIBLE
            isMessageVisibleViewGONEViewVISIBLE = ((isMessageVisibleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isMessageVisible ? View.VISIBLE : View.GONE
            isMessageVisibleViewVISIBLEViewGONE = ((isMessageVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showSpinner true makes the spinner and its message VISIBLE and mboundView1
        // INVISIBLE. With false the states reverse. This group uses INVISIBLE rather than GONE, so
        // these views keep their space.
        if ((dirtyFlags & 0x22L) != 0) {
            boolean showSpinnerValue = ViewDataBinding.safeUnbox(showSpinner);
            // read showSpinner ? View.VISIBLE : View.INVISIBLE
            showSpinnerViewVISIBLEViewINVISIBLE = ((showSpinnerValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read !showSpinner
            notShowSpinner = !showSpinnerValue;
            // read !showSpinner ? View.VISIBLE : View.INVISIBLE
            notShowSpinnerViewVISIBLEViewINVISIBLE = ((notShowSpinner) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            boolean isPositiveButtonVisibleValue = ViewDataBinding.safeUnbox(isPositiveButtonVisible);
            // read isPositiveButtonVisible ? View.VISIBLE : View.GONE
            isPositiveButtonVisibleViewVISIBLEViewGONE = ((isPositiveButtonVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isPositiveButtonVisible ? View.GONE : View.VISIBLE
            isPositiveButtonVisibleViewGONEViewVISIBLE = ((isPositiveButtonVisibleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            boolean isCheckEmailVisibleValue = ViewDataBinding.safeUnbox(isCheckEmailVisible);
            // read isCheckEmailVisible ? View.VISIBLE : View.GONE
            isCheckEmailVisibleViewVISIBLEViewGONE = ((isCheckEmailVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            boolean isNegativeButtonVisibleValue = ViewDataBinding.safeUnbox(isNegativeButtonVisible);
            // read isNegativeButtonVisible ? View.VISIBLE : View.GONE
            isNegativeButtonVisibleViewVISIBLEViewGONE = ((isNegativeButtonVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isNegativeButtonVisible ? View.GONE : View.VISIBLE
            isNegativeButtonVisibleViewGONEViewVISIBLE = ((isNegativeButtonVisibleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are touched only for groups whose bit is set. The locals of the other groups stay
        // 0, which equals View.VISIBLE, so applying them without the test would show views
        // wrongly.
        if ((dirtyFlags & 0x21L) != 0) {

            this.choiceDialogMessage.setVisibility(isMessageVisibleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(isMessageVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.choiceDialogNegativeBtn.setVisibility(isNegativeButtonVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(isNegativeButtonVisibleViewGONEViewVISIBLE);
        }
        // The positive button and mboundView8 always take opposite states, the same pattern as the
        // message and negative button pairs.
        if ((dirtyFlags & 0x24L) != 0) {

            this.choiceDialogPositiveBtn.setVisibility(isPositiveButtonVisibleViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(isPositiveButtonVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.choiceDialogSpinner.setVisibility(showSpinnerViewVISIBLEViewINVISIBLE);
            this.choiceDialogSpinnerMessage.setVisibility(showSpinnerViewVISIBLEViewINVISIBLE);
            this.mboundView1.setVisibility(notShowSpinnerViewVISIBLEViewINVISIBLE);
        }
        // mboundView3 has no counterpart and is simply shown or removed with the check-email flag.
        if ((dirtyFlags & 0x28L) != 0) {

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
