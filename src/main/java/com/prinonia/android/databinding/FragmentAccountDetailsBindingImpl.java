/*
 * Binds the account details screen: it takes a user-info DTO and two Boolean flags, turns them
 * into visibility values and data for three included layouts and four plain views, and applies
 * them in executeBindings. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears those bits under the lock and recomputes only the
 * groups whose bits are set. Bits 0x4, 0x8 and 0x10 belong to userInfo, isTvView and showRateUs,
 * 0x20 to invalidateAll, and 0x1 and 0x2 to changes reported by two included bindings.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prinonia.android.R;
import com.prinonia.android.view.dto.AccountDetailsViewDto;
import com.prinonia.android.view.helper.AccountDetailsViewHelper;
import com.brimerex.android.model.TrafficUsage;
import com.brimerex.android.model.User;

public class FragmentAccountDetailsBindingImpl extends FragmentAccountDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has fourteen slots, matching the 14 passed to mapBindings. Index 0 is
        // the root ScrollView, 1 to 5 are views not listed by id, 6 to 8 hold the included layouts
        // and 9 to 13 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The three layouts are included inside the view at index 1, and their bindings land at
        // indexes 6, 7 and 8 in the order of the names.
        sIncludes.setIncludes(1,
            new String[] {"account_details_subscription_renew", "account_details_subscription_info", "account_details_user_information"},
            new int[] {6, 7, 8},
            new int[] {R.layout.account_details_subscription_renew,
                R.layout.account_details_subscription_info,
                R.layout.account_details_user_information});
        // Maps view ids to fixed binding-array indexes; the constructor reads those indexes back
        // to fill the base-class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_details_fragment_back_btn, 9);
        sViewsWithIds.put(R.id.text_view_1, 10);
        sViewsWithIds.put(R.id.account_details_rate_us_link, 11);
        sViewsWithIds.put(R.id.account_details_fragment_sign_out_btn, 12);
        sViewsWithIds.put(R.id.account_details_fragment_delete_account_btn, 13);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Binding of the user-information include at index 8. Unlike the other two includes, it is
     * kept privately here and not passed to the base class.
     */
    @Nullable
    private final AccountDetailsUserInformationBinding mboundView11;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final ConstraintLayout mboundView5;

    public FragmentAccountDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 14-slot array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, matching localFieldId 0 (renew section) and
        // 1 (subscription info) in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[9]
            , (Button) bindings[13]
            , (Button) bindings[12]
            , (TextView) bindings[11]
            , (AccountDetailsSubscriptionInfoBinding) bindings[7]
            , (AccountDetailsSubscriptionRenewBinding) bindings[6]
            , (ScrollView) bindings[0]
            , (TextView) bindings[10]
            );
        // Each include is registered as contained in this binding, and the user-information
        // include gets the same call below.
        setContainedBinding(this.accountDetailsSubscriptionInfo);
        setContainedBinding(this.accountDetailsSubscriptionRenewSection);
        // Each bound view's tag is set to null once mapBindings has placed it; setRootTag then
        // tags the root with this binding.
        this.fragmentAccountDetailsScrollView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (AccountDetailsUserInformationBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so all views get values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs into, the all-ones starting value. 0x20 alone is
                // enough because every update group in executeBindings tests a mask that contains
                // it: 0x24, 0x28 and 0x30.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated separately.
        accountDetailsSubscriptionRenewSection.invalidateAll();
        accountDetailsSubscriptionInfo.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit, means work is pending; otherwise the
            // answer depends on the three includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountDetailsSubscriptionRenewSection.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsSubscriptionInfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 39 = userInfo, 25 = isTvView, 33 = showRateUs
        boolean variableSet = true;
        // An unknown id returns false so the caller knows this binding has no such variable. A
        // value of the wrong type fails with ClassCastException at the cast.
        if (39 == variableId) {
            setUserInfo((AccountDetailsViewDto) variable);
        }
        else if (25 == variableId) {
            setIsTvView((Boolean) variable);
        }
        else if (33 == variableId) {
            setShowRateUs((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable AccountDetailsViewDto UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x4 is tested through mask 0x24 in executeBindings, together with the invalidate
            // bit.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 39 first; the bind itself runs later through
        // requestRebind.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setIsTvView(@Nullable Boolean IsTvView) {
        this.mIsTvView = IsTvView;
        synchronized(this) {
            // Bit 0x8, tested through mask 0x28, drives only the three views hidden on TV.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setShowRateUs(@Nullable Boolean ShowRateUs) {
        this.mShowRateUs = ShowRateUs;
        synchronized(this) {
            // Bit 0x10, tested through mask 0x30, drives only the visibility of mboundView5.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding, since each is a separate binding with
        // its own owner.
        super.setLifecycleOwner(lifecycleOwner);
        accountDetailsSubscriptionRenewSection.setLifecycleOwner(lifecycleOwner);
        accountDetailsSubscriptionInfo.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the renew section and 1 the subscription info. Any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountDetailsSubscriptionRenewSection((AccountDetailsSubscriptionRenewBinding) object, fieldId);
            case 1 :
                return onChangeAccountDetailsSubscriptionInfo((AccountDetailsSubscriptionInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountDetailsSubscriptionRenewSection(AccountDetailsSubscriptionRenewBinding AccountDetailsSubscriptionRenewSection, int fieldId) {
        // Only field id 0 of the included binding sets bit 0x1 and returns true; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsSubscriptionInfo(AccountDetailsSubscriptionInfoBinding AccountDetailsSubscriptionInfo, int fieldId) {
        // Same rule for the subscription info, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountDetailsViewDto userInfo = mUserInfo;
        Boolean isTvView = mIsTvView;
        Boolean showRateUs = mShowRateUs;
        User mUserInfoUser = null;
        TrafficUsage mUserInfoUserTrafficUsage = null;
        Boolean mUserInfoUserTrafficUsageIsFreeAccount = null;
        Boolean mUserInfoUserRecurringSubscription = null;
        Boolean subscriptionThresholdReached = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSubscriptionThresholdReached = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMUserInfoUserTrafficUsageIsFreeAccount = false;
        int subscriptionThresholdReachedViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsTvView = false;
        int isTvViewViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowRateUs = false;
        int showRateUsViewVISIBLEViewGONE = 0;
        boolean mUserInfoUserRecurringSubscriptionFalse = false;
        boolean mUserInfoUserTrafficUsageIsFreeAccountTrueMUserInfoUserRecurringSubscriptionFalse = false;
        int mUserInfoUserTrafficUsageIsFreeAccountUserRecurringSubscriptionViewVISIBLEViewGONE = 0;

        // Runs when userInfo changed or invalidateAll ran. It walks userInfo.user.trafficUsage,
        // stopping at the first null, and derives both subscription visibilities. With userInfo
        // null, the user, traffic usage and isFreeAccount all stay null.
        if ((dirtyFlags & 0x24L) != 0) {
                if (userInfo != null) {
                    // read userInfo.user
                    mUserInfoUser = userInfo.getUser();
                }

                if (mUserInfoUser != null) {
                    // read userInfo.user.trafficUsage
                    mUserInfoUserTrafficUsage = mUserInfoUser.getTrafficUsage();
                }

            // read AccountDetailsViewHelper.isSubscriptionThresholdReached(userInfo.user)
            subscriptionThresholdReached = AccountDetailsViewHelper.isSubscriptionThresholdReached(mUserInfoUser);
            if (mUserInfoUserTrafficUsage != null) {
                // read userInfo.user.trafficUsage.isFreeAccount
                mUserInfoUserTrafficUsageIsFreeAccount = mUserInfoUserTrafficUsage.getIsFreeAccount();
            }

            // safeUnbox turns a null Boolean into false, so a null helper result hides the renew
            // section. The helper is called even when the user is null.
            androidxDatabindingViewDataBindingSafeUnboxSubscriptionThresholdReached = ViewDataBinding.safeUnbox(subscriptionThresholdReached);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSubscriptionThresholdReached) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(userInfo.user.trafficUsage.isFreeAccount)
            androidxDatabindingViewDataBindingSafeUnboxMUserInfoUserTrafficUsageIsFreeAccount = ViewDataBinding.safeUnbox(mUserInfoUserTrafficUsageIsFreeAccount);
            // read subscriptionThresholdReached ? View.VISIBLE : View.GONE
            subscriptionThresholdReachedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSubscriptionThresholdReached) ? (View.VISIBLE) : (View.GONE));
            // When isFreeAccount unboxes to false, bit 0x4000 is set, and only then is
            // recurringSubscription read below. A free account already makes the info section
            // visible, so the read is skipped in that case.
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMUserInfoUserTrafficUsageIsFreeAccount) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // Runs when isTvView changed or invalidateAll ran: true hides mboundView2 to mboundView4,
        // while false and null show them.
        if ((dirtyFlags & 0x28L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsTvView = ViewDataBinding.safeUnbox(isTvView);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsTvView) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read isTvView ? View.GONE : View.VISIBLE
            isTvViewViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsTvView) ? (View.GONE) : (View.VISIBLE));
        }

        // Runs when showRateUs changed or invalidateAll ran: only true shows mboundView5, while
        // false and null hide it.
        if ((dirtyFlags & 0x30L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowRateUs = ViewDataBinding.safeUnbox(showRateUs);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowRateUs) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read showRateUs ? View.VISIBLE : View.GONE
            showRateUsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowRateUs) ? (View.VISIBLE) : (View.GONE));
        }

        // Reached only when isFreeAccount unboxed to false. A null user or null
        // recurringSubscription unboxes to false, so its negation is true and the info section
        // stays visible.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (mUserInfoUser != null) {
                // read userInfo.user.recurringSubscription
                mUserInfoUserRecurringSubscription = mUserInfoUser.getRecurringSubscription();
            }
            // read !safeUnbox(userInfo.user.recurringSubscription)
            mUserInfoUserRecurringSubscriptionFalse = !ViewDataBinding.safeUnbox(mUserInfoUserRecurringSubscription);
        }

        // The info section is visible when isFreeAccount is true or recurringSubscription is not
        // true. Example: isFreeAccount false with recurringSubscription true gives false, so GONE.
        // isFreeAccount false with recurringSubscription null gives true, so VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
            // read safeUnbox(userInfo.user.trafficUsage.isFreeAccount) ? true : !safeUnbox(userInfo.user.recurringSubscription)
            mUserInfoUserTrafficUsageIsFreeAccountTrueMUserInfoUserRecurringSubscriptionFalse = ((androidxDatabindingViewDataBindingSafeUnboxMUserInfoUserTrafficUsageIsFreeAccount) ? (true) : (mUserInfoUserRecurringSubscriptionFalse));
            if((dirtyFlags & 0x24L) != 0) {
                if(mUserInfoUserTrafficUsageIsFreeAccountTrueMUserInfoUserRecurringSubscriptionFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read (safeUnbox(userInfo.user.trafficUsage.isFreeAccount) ? true : !safeUnbox(userInfo.user.recurringSubscription)) ? View.VISIBLE : View.GONE
            mUserInfoUserTrafficUsageIsFreeAccountUserRecurringSubscriptionViewVISIBLEViewGONE = ((mUserInfoUserTrafficUsageIsFreeAccountTrueMUserInfoUserRecurringSubscriptionFalse) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // Include visibility and data are pushed only under the userInfo/invalidate mask. The
            // renew section receives the User alone, while the other two includes receive the
            // whole DTO.
            this.accountDetailsSubscriptionInfo.getRoot().setVisibility(mUserInfoUserTrafficUsageIsFreeAccountUserRecurringSubscriptionViewVISIBLEViewGONE);
            this.accountDetailsSubscriptionInfo.setUserInfo(userInfo);
            this.accountDetailsSubscriptionRenewSection.getRoot().setVisibility(subscriptionThresholdReachedViewVISIBLEViewGONE);
            this.accountDetailsSubscriptionRenewSection.setUser(mUserInfoUser);
            this.mboundView11.setUserInfo(userInfo);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView2.setVisibility(isTvViewViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(isTvViewViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(isTvViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView5.setVisibility(showRateUsViewVISIBLEViewGONE);
        }
        // Runs each include's pending bindings after its new values were set above, so all parts
        // show the same data in this pass; this must stay after those setters.
        executeBindingsOn(accountDetailsSubscriptionRenewSection);
        executeBindingsOn(accountDetailsSubscriptionInfo);
        executeBindingsOn(mboundView11);
    }
}
