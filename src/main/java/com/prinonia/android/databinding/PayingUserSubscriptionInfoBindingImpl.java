/*
 * Fills two text views of the subscription info layout from an AccountDetailsViewDto. setUserInfo
 * stores the object, sets bit 0x1 and asks for a rebind. executeBindings then passes the object to
 * AccountDetailsViewHelper to get the expiry and valid-through strings, and writes them into the
 * two text views. Bit 0x2 is the full-refresh bit set by invalidateAll.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PayingUserSubscriptionInfoBindingImpl extends PayingUserSubscriptionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because there are no included layouts and no views found by id, so every
        // slot from mapBindings holds the root or a view with a bound expression.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PayingUserSubscriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PayingUserSubscriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero watched fields, so changes inside the DTO are not observed and only a new
        // setUserInfo call causes a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in the 0x3 mask, so a full refresh recomputes both texts even when no
                // user info was ever set.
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
        // Any other id returns false, and a value of another type throws ClassCastException at the
        // cast.
        if (39 == variableId) {
            setUserInfo((com.prinonia.android.view.dto.AccountDetailsViewDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.prinonia.android.view.dto.AccountDetailsViewDto UserInfo) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // object.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a concurrent setUserInfo leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.android.view.dto.AccountDetailsViewDto userInfo = mUserInfo;
        java.lang.String userInfoSubscriptionExpires = null;
        java.lang.String userInfoSubscriptionValidThrough = null;

        // Example: after setUserInfo the bits are 0x1, and 0x1 & 0x3 is nonzero, so both helper
        // calls run and both views are written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // the helper is also called when userInfo is null
                userInfoSubscriptionExpires = com.prinonia.android.view.helper.AccountDetailsViewHelper.subscriptionExpires(userInfo);
                userInfoSubscriptionValidThrough = com.prinonia.android.view.helper.AccountDetailsViewHelper.subscriptionValidThrough(userInfo);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userInfoSubscriptionExpires);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfoSubscriptionValidThrough);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
