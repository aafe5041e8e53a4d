/*
 * A concrete sign_in binding that gathers the root and the two buttons into a three-slot array and
 * keeps a dirty flag so the binding framework knows when a pass is due. The constructor ends with
 * invalidateAll, which sets the flag and requests a rebind. executeBindings then only clears the
 * flag, because there are no values to push into views.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

/**
 * Binding for sign_in. It has no variables and no expressions, so a pass only clears the flags.
 */
public class SignInBindingImpl extends SignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each button id maps to its slot index, and slot 0 is the root, which is why mapBindings
        // is asked for three slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_create_account_button_sign_in, 1);
        sViewsWithIds.put(R.id.fragment_landing_button_create_account, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks the root and fills an Object[3]: index 0 is the LinearLayout root, and 1
     * and 2 are the buttons in the order of sViewsWithIds.
     */
    public SignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // setRootTag links the root back to this binding, and invalidateAll runs last so the first
        // pass sees fully assigned fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; while it is set, hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // No variables: every id is unknown here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
