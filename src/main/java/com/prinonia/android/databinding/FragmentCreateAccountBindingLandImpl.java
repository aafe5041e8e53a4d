/*
 * Binds a create-account layout variant that has no guideline or logo view. It unpacks an
 * eight-slot view array, passes null for those two base-class fields and keeps the root and one
 * TextView. Apart from the slot numbers it works like the ten-slot implementation: there are no
 * observed fields, and the only bound output is the app-name text written after invalidateAll.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinonia.android.R;

public class FragmentCreateAccountBindingLandImpl extends FragmentCreateAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This variant includes no other layouts.
        sIncludes = null;
        // Slots 2 to 7 hold the id-mapped views. With no guideline or logo, each index sits two
        // lower than in the ten-slot variant.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_create_account_edit_text_email, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.fragment_create_account_button_sign_up, 4);
        sViewsWithIds.put(R.id.fragment_create_account_sign_in, 5);
        sViewsWithIds.put(R.id.fragment_create_account_terms_of_services_link, 6);
        sViewsWithIds.put(R.id.fragment_create_account_privacy_policy, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public FragmentCreateAccountBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the bound TextView and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCreateAccountBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the landscape layout has no guideline and no logo
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (EditText) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , null
            , null
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer value with 0x2 and schedules the text bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id 24 = isTvFragment
        boolean variableSet = true;
        // Any other id returns false; a non-Boolean value for id 24 fails at the cast.
        if (24 == variableId) {
            setIsTvFragment((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsTvFragment(@Nullable Boolean IsTvFragment) {
        this.mIsTvFragment = IsTvFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared in the same locked step as the read, so bits set during the
            // bind survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
                // app_name is substituted into create_account_fragment_bottom_top_text, as in the
                // ten-slot variant.
                TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.getResources().getString(R.string.create_account_fragment_bottom_top_text, this.mboundView1.getResources().getString(R.string.app_name)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
