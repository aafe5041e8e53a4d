/*
 * Binds one variant of the create-account layout: it unpacks a ten-slot view array, hands eight
 * views to the base class and keeps the root and one TextView for itself. It has no observed
 * fields and reads no variable in executeBindings. Its only bound output is the text of
 * mboundView1, written when invalidateAll has set bit 0x2 and the scheduled bind runs.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinonia.android.R;

public class FragmentCreateAccountBindingImpl extends FragmentCreateAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This variant includes no other layouts.
        sIncludes = null;
        // Slots 2 to 9 are views looked up by id; slot 0 is the root and slot 1 the TextView whose
        // text is set in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.fragment_create_account_edit_text_email, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.fragment_create_account_button_sign_up, 6);
        sViewsWithIds.put(R.id.fragment_create_account_sign_in, 7);
        sViewsWithIds.put(R.id.fragment_create_account_terms_of_services_link, 8);
        sViewsWithIds.put(R.id.fragment_create_account_privacy_policy, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public FragmentCreateAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, one bound TextView and the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCreateAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (EditText) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (Guideline) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
        // 0x2 to schedule the single text bind.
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
        // Any other id returns false, and a non-Boolean value for id 24 fails at the cast.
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
        // No observed fields exist, so no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so an invalidateAll during this pass
            // schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the text is written only after invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
                // Formats create_account_fragment_bottom_top_text with app_name as its argument.
                // Both strings are read from the view's own resources.
                TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.getResources().getString(R.string.create_account_fragment_bottom_top_text, this.mboundView1.getResources().getString(R.string.app_name)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
