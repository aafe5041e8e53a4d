/*
 * Binds an account-details layout to an AccountDetailsViewDto. Its root LinearLayout includes two
 * child layouts: a data-usage progress bar and a paying-user subscription panel. Setting the user
 * info sets a dirty bit and schedules a rebind. executeBindings then reads
 * userInfo.user.trafficUsage.isFreeAccount null-safely, shows the subscription panel only for
 * non-free accounts, hands the panel the same DTO, and finally runs both included bindings. Dirty
 * bits in mDirtyFlags are read and written only under this object's lock.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;
import com.brimerex.android.databinding.DataUsageProgressBinding;

public class AccountDetailsSubscriptionInfoBindingImpl extends AccountDetailsSubscriptionInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two includes sit under view index 0 and map to indices 1 and 2, the same indices
        // read from bindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"data_usage_progress", "paying_user_subscription_info"},
            new int[] {1, 2},
            new int[] {R.layout.data_usage_progress, R.layout.paying_user_subscription_info});
        // No views outside the includes are looked up by id, so no id table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prinonia.android.databinding.PayingUserSubscriptionInfoBinding mboundView01;

    public AccountDetailsSubscriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array: the root at 0 and the two included bindings at
        // 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccountDetailsSubscriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only slot, 0, is dataUsageProgress,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.brimerex.android.databinding.DataUsageProgressBinding) bindings[1]
            );
        // Links the included binding to this one as its container, which is done again for the
        // panel below.
        setContainedBinding(this.dataUsageProgress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.prinonia.android.databinding.PayingUserSubscriptionInfoBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Marks everything dirty so the first pass applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here, yet 0x4 & 0x6 is nonzero, so executeBindings still
                // recomputes the userInfo-dependent views.
                mDirtyFlags = 0x4L;
        }
        dataUsageProgress.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either include has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataUsageProgress.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 39, the id setUserInfo reports through notifyPropertyChanged, is accepted. Any
        // other id returns false and changes nothing.
        if (39 == variableId) {
            // A value that is not an AccountDetailsViewDto throws ClassCastException.
            setUserInfo((com.prinonia.android.view.dto.AccountDetailsViewDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.prinonia.android.view.dto.AccountDetailsViewDto UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x2 marks userInfo as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dataUsageProgress.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataUsageProgress((com.brimerex.android.databinding.DataUsageProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataUsageProgress(DataUsageProgressBinding DataUsageProgress, int fieldId) {
        // Only field id 0 sets 0x1. Because 0x1 & 0x6 is 0, such a change reruns the includes but
        // not the panel's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change made during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.android.view.dto.AccountDetailsViewDto userInfo = mUserInfo;
        int userInfoDataUsageProgressRootVISIBLEViewGONE = 0;
        com.brimerex.android.model.TrafficUsage userInfoUserTrafficUsage = null;
        com.brimerex.android.model.User userInfoUser = null;
        boolean userInfoUserTrafficUsageIsFreeAccount = false;
        boolean userInfoUserTrafficUsageIsFreeAccount_f = false;

        // 0x6 covers a userInfo change (0x2) and full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // Each link is read only if the one before is non-null. A null userInfo, user or
                // trafficUsage leaves isFreeAccount false, so the panel is shown. safeUnbox also
                // turns a null Boolean into false.
                if (userInfo != null) {
                    // read userInfo.user
                    userInfoUser = userInfo.getUser();
                }


                if (userInfoUser != null) {
                    // read userInfo.user.trafficUsage
                    userInfoUserTrafficUsage = userInfoUser.getTrafficUsage();
                }


                if (userInfoUserTrafficUsage != null) {
                    // read userInfo.user.trafficUsage.isFreeAccount
                    userInfoUserTrafficUsageIsFreeAccount = ViewDataBinding.safeUnbox(userInfoUserTrafficUsage.getIsFreeAccount());
                }


                // read !userInfo.user.trafficUsage.isFreeAccount
                userInfoUserTrafficUsageIsFreeAccount_f = !userInfoUserTrafficUsageIsFreeAccount;
            if((dirtyFlags & 0x6L) != 0) {
                if(userInfoUserTrafficUsageIsFreeAccount_f) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !userInfo.user.trafficUsage.isFreeAccount ? View.VISIBLE : View.GONE
                userInfoDataUsageProgressRootVISIBLEViewGONE = ((userInfoUserTrafficUsageIsFreeAccount_f) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: isFreeAccount true negates to false and gives GONE. False, or any null
            // along the chain, gives VISIBLE.
            this.mboundView01.getRoot().setVisibility(userInfoDataUsageProgressRootVISIBLEViewGONE);
            // Passes the same DTO, possibly null, to the panel binding.
            this.mboundView01.setUserInfo(userInfo);
        }
        // Both includes run after this binding's own values are set, so the panel binds with the
        // DTO passed just above.
        executeBindingsOn(dataUsageProgress);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataUsageProgress
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): !userInfo.user.trafficUsage.isFreeAccount ? View.VISIBLE : View.GONE
        flag 4 (0x10L): !userInfo.user.trafficUsage.isFreeAccount ? View.VISIBLE : View.GONE
    flag mapping end*/
}
