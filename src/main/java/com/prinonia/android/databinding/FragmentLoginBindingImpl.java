/*
 * Binds the portrait login layout: it maps five slots from the inflated tree, holds the included
 * activation_code_field binding, and turns two nullable flags into view state. Each setter stores
 * its value, sets one dirty bit, notifies observers and requests a rebind. executeBindings then
 * takes and clears the bits and applies only the updates whose masks those bits match. The include
 * is driven from here: its flag is pushed before executeBindingsOn runs its pass, and
 * invalidation, pending checks and the lifecycle owner are forwarded to it.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prinonia.android.R;

/**
 * Portrait login binding: isCodeValid enables the login button, and isTvFragment is passed to the
 * included activation_code_field in slot 2.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, login button 1, include 2, and the text views found by id at 3 and
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"activation_code_field"},
            new int[] {2},
            new int[] {R.layout.activation_code_field});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_log_in_forgot_code_text_view, 3);
        sViewsWithIds.put(R.id.log_in_fragment_sign_up_text_view, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ActivationCodeFieldBinding mboundView01;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is indexed by those slots, and the private constructor casts
        // each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Button) bindings[1]
            , (TextView) bindings[4]
            );
        this.fragmentLoginButtonLogin.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ActivationCodeFieldBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Schedules the first pass, so the button's enabled state is set before any variable
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4 is set; both masks in executeBindings contain it,
                // so every expression is reapplied.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include counts even when this binding itself is clean.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false; a non-Boolean value for a known id fails at
        // the cast.
        if (10 == variableId) {
            setIsCodeValid((Boolean) variable);
        }
        else if (24 == variableId) {
            setIsTvFragment((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCodeValid(@Nullable Boolean IsCodeValid) {
        this.mIsCodeValid = IsCodeValid;
        synchronized(this) {
            // Bit 0x1 belongs only to the 0x5 mask, so only the button's enabled state is
            // refreshed for this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsTvFragment(@Nullable Boolean IsTvFragment) {
        this.mIsTvFragment = IsTvFragment;
        synchronized(this) {
            // Bit 0x2 belongs only to the 0x6 mask, so only the include's flag is pushed and the
            // button is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock; a setter that runs during the pass
            // sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isCodeValid = mIsCodeValid;
        Boolean isTvFragment = mIsTvFragment;
        boolean isCodeValidBoolean = false;

        // A null isCodeValid unboxes to false and leaves the login button disabled.
        if ((dirtyFlags & 0x5L) != 0) {
                // read ViewDataBinding.safeUnbox(isCodeValid)
                isCodeValidBoolean = ViewDataBinding.safeUnbox(isCodeValid);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.fragmentLoginButtonLogin.setEnabled(isCodeValidBoolean);
        }
        // Example: after only setIsTvFragment, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so the button is
        // skipped; 0x2 & 0x6 is 0x2, so the value reaches the include.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setIsTvFragment(isTvFragment);
        }
        // Runs after the flag is set on the include, so the include's own pass sees the new value.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCodeValid
        flag 1 (0x2L): isTvFragment
        flag 2 (0x4L): null
    flag mapping end*/
}
