/*
 * Shows groupName in the layout's root text view. setGroupName, or setVariable with id 6, stores
 * the name, raises dirty bit 0x1 and requests a rebind. executeBindings copies and clears the bits
 * under the lock and sets the text when bit 0x1 or the full-invalidate bit 0x2 is set. The
 * constructor ends with invalidateAll, so the text is applied on the first pass even before a name
 * is set.
 */
package com.prinonia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for recommended_group_view: the root text view shows groupName.
 */
public class RecommendedGroupViewBindingImpl extends RecommendedGroupViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the only view is the bound root in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;

    public RecommendedGroupViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot in the bindings array, holding the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecommendedGroupViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which the 0x3 mask in executeBindings always
                // catches.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the name unchanged.
        if (6 == variableId) {
            setGroupName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupName(@Nullable String GroupName) {
        this.mGroupName = GroupName;
        synchronized(this) {
            // Storing the name before raising the bit means a pass that sees 0x1 reads the new
            // name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Clearing under the lock means a name set mid-pass raises a new bit and causes
            // another pass.
            mDirtyFlags = 0;
        }
        String groupName = mGroupName;
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after construction, dirty is 0x2 and mGroupName is null, so the text is set
            // from null. A later setGroupName gives dirty 0x1 and replaces the text.
            TextViewBindingAdapter.setText(this.mboundView0, groupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupName
        flag 1 (0x2L): null
    flag mapping end*/
}
