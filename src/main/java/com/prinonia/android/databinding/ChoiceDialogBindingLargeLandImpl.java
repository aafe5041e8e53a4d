/*
 * Binds five nullable Boolean flags of a choice dialog to the visibility of views in the large
 * landscape layout. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the object lock and updates only
 * the view groups whose bit, or the all-views bit 0x20, is set. The message and button flags each
 * drive a pair of views in opposite states, one VISIBLE while the other is GONE. The spinner flag
 * swaps two containers between VISIBLE and INVISIBLE, and the check-email flag shows or hides one
 * text view; a null flag counts as false.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.android.R;

/**
 * Binding implementation of {@link ChoiceDialogBinding} for the large landscape layout.
 */
public class ChoiceDialogBindingLargeLandImpl extends ChoiceDialogBinding  {

    /**
     * There are no included layouts, so mapBindings needs only the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id alone, with the slots they get in the 14-entry bindings array: 10 to 13 go
     * to the spinner, icon, title and spinner message. mapBindings fills the remaining slots 0 to
     * 9 from the layout's other bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.choice_dialog_spinner, 10);
        sViewsWithIds.put(R.id.choice_dialog_icon, 11);
        sViewsWithIds.put(R.id.choice_dialog_title, 12);
        sViewsWithIds.put(R.id.choice_dialog_spinner_message, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1. It is VISIBLE only while showSpinner is false; otherwise it is INVISIBLE, so it
     * keeps its place in the layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 3. It is VISIBLE or GONE following isCheckEmailVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 4. It always takes the opposite state of choiceDialogMessage: GONE when the message
     * shows, and VISIBLE when the message is hidden.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Slots 6 and 8 mirror the negative and positive buttons the same way: each is VISIBLE exactly
     * when its button is GONE.
     */
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Slot 9. It is VISIBLE only while showSpinner is true, and INVISIBLE otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

    /**
     * mapBindings walks root once and fills a 14-slot array, which the private constructor then
     * unpacks by fixed index.
     */
    public ChoiceDialogBindingLargeLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChoiceDialogBindingLargeLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 to the base, since no observable fields are tracked. It
        // also passes the seven views the base class exposes by name, each taken from its fixed
        // slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views. Only the three base views
        // and slots 0, 1, 3, 4, 6, 8 and 9 are cleared here.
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
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on root, so it can be looked up again from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies all five flags, treating
        // unset (null) ones as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter or from invalidateAll, means executeBindings still
        // has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id to the matching setter; the cast throws ClassCastException
        // if a value that is not a Boolean is passed. Ids this layout does not use return false,
        // so the caller can tell the value was ignored.
        boolean variableSet = true;
        if (16 == variableId) {
            setIsMessageVisible((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setShowSpinner((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setIsPositiveButtonVisible((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setIsCheckEmailVisible((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setIsNegativeButtonVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMessageVisible(@Nullable java.lang.Boolean IsMessageVisible) {
        // Every setter follows the same order: store the value, set its own dirty bit under the
        // lock, notify property listeners with its variable id, then request a rebind. The bits
        // are message 0x1, spinner 0x2, positive button 0x4, check email 0x8 and negative button
        // 0x10.
        this.mIsMessageVisible = IsMessageVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowSpinner(@Nullable java.lang.Boolean ShowSpinner) {
        this.mShowSpinner = ShowSpinner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIsPositiveButtonVisible(@Nullable java.lang.Boolean IsPositiveButtonVisible) {
        this.mIsPositiveButtonVisible = IsPositiveButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsCheckEmailVisible(@Nullable java.lang.Boolean IsCheckEmailVisible) {
        this.mIsCheckEmailVisible = IsCheckEmailVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsNegativeButtonVisible(@Nullable java.lang.Boolean IsNegativeButtonVisible) {
        this.mIsNegativeButtonVisible = IsNegativeButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter on another thread either
        // lands before the snapshot or sets a fresh bit for the next pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals, so the rest of the pass works from one consistent set of
        // values.
        java.lang.Boolean isMessageVisible = mIsMessageVisible;
        java.lang.Boolean showSpinner = mShowSpinner;
        java.lang.Boolean isPositiveButtonVisible = mIsPositiveButtonVisible;
        java.lang.Boolean isCheckEmailVisible = mIsCheckEmailVisible;
        java.lang.Boolean isNegativeButtonVisible = mIsNegativeButtonVisible;

        int isMessageVisibleViewVISIBLEViewGONE = 0;
        int isMessageVisibleViewGONEViewVISIBLE = 0;
        int showSpinnerViewVISIBLEViewINVISIBLE = 0;
        int notShowSpinnerViewVISIBLEViewINVISIBLE = 0;
        int isPositiveButtonVisibleViewVISIBLEViewGONE = 0;
        int isPositiveButtonVisibleViewGONEViewVISIBLE = 0;
        int isCheckEmailVisibleViewVISIBLEViewGONE = 0;
        int isNegativeButtonVisibleViewVISIBLEViewGONE = 0;
        int isNegativeButtonVisibleViewGONEViewVISIBLE = 0;
        boolean isMessageVisibleBoolean = false;
        boolean showSpinnerBoolean = false;
        boolean notShowSpinnerBoolean = false;
        boolean isPositiveButtonVisibleBoolean = false;
        boolean isCheckEmailVisibleBoolean = false;
        boolean isNegativeButtonVisibleBoolean = false;

        // Mask 0x21 is the message bit plus the all-views bit. safeUnbox turns a null flag into
        // false, so a null message flag hides choiceDialogMessage and shows mboundView4.
        if ((dirtyFlags & 0x21L) != 0) {


                // read isMessageVisible
                isMessageVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isMessageVisible);
            if((dirtyFlags & 0x21L) != 0) {
                if(isMessageVisibleBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
            }


                // read isMessageVisible ? View.GONE : View.VISIBLE
                isMessageVisibleViewGONEViewVISIBLE = ((isMessageVisibleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read isMessageVisible ? View.VISIBLE : View.GONE
                isMessageVisibleViewVISIBLEViewGONE = ((isMessageVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // In the spinner group, the hidden state is INVISIBLE rather than GONE, so both containers
        // keep their space. Exactly one of mboundView1 and mboundView9 is VISIBLE after this group
        // runs.
        if ((dirtyFlags & 0x22L) != 0) {


                // read showSpinner
                showSpinnerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showSpinner);
            if((dirtyFlags & 0x22L) != 0) {
                if(showSpinnerBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read !showSpinner
                notShowSpinnerBoolean = !showSpinnerBoolean;
            if((dirtyFlags & 0x22L) != 0) {
                if(notShowSpinnerBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read showSpinner ? View.VISIBLE : View.INVISIBLE
                showSpinnerViewVISIBLEViewINVISIBLE = ((showSpinnerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // read !showSpinner ? View.VISIBLE : View.INVISIBLE
                notShowSpinnerViewVISIBLEViewINVISIBLE = ((notShowSpinnerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: after only setIsPositiveButtonVisible(false), dirtyFlags is 0x4. Only the 0x24
        // checks match, so the positive button becomes GONE and mboundView8 VISIBLE, while the
        // other groups are skipped.
        if ((dirtyFlags & 0x24L) != 0) {


                // read isPositiveButtonVisible
                isPositiveButtonVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPositiveButtonVisible);
            if((dirtyFlags & 0x24L) != 0) {
                if(isPositiveButtonVisibleBoolean) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read isPositiveButtonVisible ? View.VISIBLE : View.GONE
                isPositiveButtonVisibleViewVISIBLEViewGONE = ((isPositiveButtonVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read isPositiveButtonVisible ? View.GONE : View.VISIBLE
                isPositiveButtonVisibleViewGONEViewVISIBLE = ((isPositiveButtonVisibleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The check-email group (bit 0x8 or 0x20) affects only mboundView3.
        if ((dirtyFlags & 0x28L) != 0) {


                // read isCheckEmailVisible
                isCheckEmailVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isCheckEmailVisible);
            if((dirtyFlags & 0x28L) != 0) {
                if(isCheckEmailVisibleBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read isCheckEmailVisible ? View.VISIBLE : View.GONE
                isCheckEmailVisibleViewVISIBLEViewGONE = ((isCheckEmailVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The negative-button group runs on bit 0x10 or 0x20 and drives choiceDialogNegativeBtn
        // and mboundView6 in opposite states.
        if ((dirtyFlags & 0x30L) != 0) {


                // read isNegativeButtonVisible
                isNegativeButtonVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNegativeButtonVisible);
            if((dirtyFlags & 0x30L) != 0) {
                if(isNegativeButtonVisibleBoolean) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
            }


                // read isNegativeButtonVisible ? View.GONE : View.VISIBLE
                isNegativeButtonVisibleViewGONEViewVISIBLE = ((isNegativeButtonVisibleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read isNegativeButtonVisible ? View.VISIBLE : View.GONE
                isNegativeButtonVisibleViewVISIBLEViewGONE = ((isNegativeButtonVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are updated in a second pass, each under the same mask as the value it uses. A
        // view is therefore touched only when its input changed or everything was invalidated.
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
            this.mboundView8.setVisibility(isPositiveButtonVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // When showSpinner is true, mboundView1 is INVISIBLE and mboundView9 VISIBLE; when it
            // is false or null, the reverse holds.
            this.mboundView1.setVisibility(notShowSpinnerViewVISIBLEViewINVISIBLE);
            this.mboundView9.setVisibility(showSpinnerViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // When isCheckEmailVisible is null, safeUnbox gives false, so mboundView3 is GONE.
            this.mboundView3.setVisibility(isCheckEmailVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
