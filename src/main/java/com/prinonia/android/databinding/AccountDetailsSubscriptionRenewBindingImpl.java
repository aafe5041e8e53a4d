/*
 * Binds a renewal section to a User. The section is a root LinearLayout holding a TextView and a
 * button. setUser sets a dirty bit and schedules a rebind. executeBindings then sets the
 * TextView's text to whatever AccountDetailsViewHelper.getAttentionComponentText returns for the
 * current user, which may be null. The button is only found by its id and exposed as a field; no
 * values are bound to it here.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.android.R;

public class AccountDetailsSubscriptionRenewBindingImpl extends AccountDetailsSubscriptionRenewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The renew button is found by id and stored at index 2 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_details_fragment_renew_btn, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AccountDetailsSubscriptionRenewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root LinearLayout at 0, the TextView at 1 and the
        // button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccountDetailsSubscriptionRenewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 test in executeBindings, so the text is
                // recomputed.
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
        // Only id 38, the id setUser reports, is accepted. A value of another type throws
        // ClassCastException.
        if (38 == variableId) {
            setUser((com.brimerex.android.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.brimerex.android.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
            // Copying and clearing under the lock lets a setUser call made during binding schedule
            // another pass.
            mDirtyFlags = 0;
        }
        com.brimerex.android.model.User user = mUser;
        java.lang.String userUtil = null;

        // 0x3 covers a user change (0x1) and full invalidation (0x2). When neither bit is set, the
        // TextView keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {



                // read com.prinonia.android.view.helper.AccountDetailsViewHelper.getAttentionComponentText(user)
                userUtil = com.prinonia.android.view.helper.AccountDetailsViewHelper.getAttentionComponentText(user);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text matches what is
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userUtil);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
