/*
 * Keeps the four text views of the user information layout in step with an AccountDetailsViewDto.
 * setUserInfo stores the DTO, marks dirty bit 0x1 and asks for a rebind. executeBindings later
 * snapshots the dirty bits, reads the user e-mail, OS, CPU and ABI from the DTO, and pushes them
 * into slots 1 to 4. invalidateAll sets bit 0x2, so the first pass fills every view even if no DTO
 * was ever set, and all dirty-bit reads and writes happen under the instance lock.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementation of the user information include: e-mail, OS, CPU and ABI in slots 1 to 4.
 */
public class AccountDetailsUserInformationBindingImpl extends AccountDetailsUserInformationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by id, so every slot past the root is reached
        // through the binding tags on the views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AccountDetailsUserInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a five-element array: the root LinearLayout
        // at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountDetailsUserInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags after mapping frees them; the root then gets this binding through
        // setRootTag, so bind can later find it from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings runs every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits; this is harmless because 0x2
                // alone already satisfies the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is the same one setUserInfo passes to notifyPropertyChanged. Any other id leaves
        // the binding unchanged and returns false, and a value that is not an
        // AccountDetailsViewDto makes the cast throw ClassCastException.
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
        // The field is written before the dirty bit is set under the lock, so a pass that sees 0x1
        // also reads the new DTO.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told at once, but the views change only when the scheduled rebind
        // runs.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no change events arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter that runs during this pass
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.android.view.dto.AccountDetailsViewDto userInfo = mUserInfo;
        com.brimerex.android.model.User userInfoUser = null;
        java.lang.String userInfoUserEmail = null;
        java.lang.String userInfoOs = null;
        java.lang.String userInfoCpu = null;
        java.lang.String userInfoAbi = null;

        // 0x3 combines the userInfo bit and the invalidate bit, so either a new DTO or
        // invalidateAll rereads all four values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null DTO leaves all four strings null. For example, setUserInfo(null) after a
                // real DTO empties all four views on the next pass.
                if (userInfo != null) {
                    // read userInfo.user
                    userInfoUser = userInfo.getUser();
                    // read userInfo.os
                    userInfoOs = userInfo.getOs();
                    // read userInfo.cpu
                    userInfoCpu = userInfo.getCpu();
                    // read userInfo.abi
                    userInfoAbi = userInfo.getAbi();
                }


                // A DTO without a user still fills OS, CPU and ABI; only the e-mail stays null.
                if (userInfoUser != null) {
                    // read userInfo.user.email
                    userInfoUserEmail = userInfoUser.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when the new text matches what it
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userInfoUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfoOs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userInfoCpu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userInfoAbi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
