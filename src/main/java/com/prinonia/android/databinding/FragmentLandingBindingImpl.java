/*
 * Concrete landing binding: it maps the inflated tree into the root LinearLayout and the included
 * sign_in binding, then keeps that include in step with itself. Construction, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to the include, so the
 * sign_in views refresh only when this outer binding runs a pass. The single dirty bit only
 * records that a pass is owed; setIsTvFragment never sets it.
 */
package com.prinonia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prinonia.android.R;

/**
 * Landing binding. It has no expressions of its own; a pass only drives the included sign_in
 * binding in slot 1.
 */
public class FragmentLandingBindingImpl extends FragmentLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots in total: slot 0 is the root, and slot 1 receives the sign_in binding
        // included under root index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"sign_in"},
            new int[] {1},
            new int[] {R.layout.sign_in});
        // No view in this layout is looked up by id, so there is no id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SignInBinding mboundView01;

    public FragmentLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns a two-entry array, which the private
        // constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (SignInBinding) bindings[1];
        // Registers the include as contained, so its pass runs from executeBindingsOn below and is
        // not scheduled on its own.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Ensures the first pass runs even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, or its views would keep stale values after a full
        // refresh.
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is the only variable this binding accepts; any other id returns false, so the
        // caller knows the value was not applied.
        if (24 == variableId) {
            setIsTvFragment((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only, without dirty flags or a rebind, because no expression reads it.
     */
    @Override
    public void setIsTvFragment(@Nullable Boolean IsTvFragment) {
        this.mIsTvFragment = IsTvFragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets observable data inside the sign_in layout follow the same lifecycle as
        // this fragment's binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first lets an invalidation that arrives during the pass set the bit again
            // and schedule another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
