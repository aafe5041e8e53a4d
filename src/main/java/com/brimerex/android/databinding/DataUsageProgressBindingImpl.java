/*
 * Turns a User and a style type into the data usage views: the root's visibility, the text and the
 * bar's progress follow the user, and the bar's tint follows the style. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and recomputes only the groups whose bits are set. A user without
 * traffic usage, or one that is not a free account, leaves the whole layout GONE.
 */
package com.brimerex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimerex.android.BR;

/**
 * Binds the used data text and bar of a free user; the whole layout is gone for other users.
 */
public class DataUsageProgressBindingImpl extends DataUsageProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no extra id-mapped views to
        // pass to mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DataUsageProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the text and the bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DataUsageProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false; slot 2 of the mapped array is the progress bar
        // handed to the base class.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used while mapping views; the root instead gets this binding as its tag
        // from setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.primaryProgressBar.setTag(null);
        setRootTag(root);
        // Marks every group dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the mapped null flag; since 0x4 & 0x5 and 0x4 & 0x6 both equal 0x4, the
                // next pass rebinds every view.
                mDirtyFlags = 0x4L;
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
        // Returns false for variable ids this layout does not declare, leaving both variables
        // unchanged.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.brimerex.android.model.User) variable);
        }
        else if (BR.styleType == variableId) {
            setStyleType((com.brimerex.android.ui.controller.DataUsageProgressViewController.DataUsageProgressStyleType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.brimerex.android.model.User User) {
        this.mUser = User;
        // Bit 0x1 selects the user group: 0x1 & 0x5 is nonzero while 0x1 & 0x6 is 0, so only the
        // text, visibility and progress are redone.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setStyleType(@Nullable com.brimerex.android.ui.controller.DataUsageProgressViewController.DataUsageProgressStyleType StyleType) {
        this.mStyleType = StyleType;
        synchronized(this) {
            // Bit 0x2 reaches only the tint group, since 0x2 & 0x5 is 0 and 0x2 & 0x6 is 2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.styleType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The setters use the same lock, so a setter racing with this pass keeps its bit for the
        // next pass instead of losing it when the flags are zeroed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brimerex.android.model.User user = mUser;
        com.brimerex.android.ui.controller.DataUsageProgressViewController.DataUsageProgressStyleType styleType = mStyleType;
        com.brimerex.android.model.TrafficUsage userTrafficUsage = null;
        boolean userTrafficUsageIsFreeAccount = false;
        int userTrafficUsageIsFreeAccountViewVISIBLEViewGONE = 0;
        boolean userJavaLangObjectNull = false;
        java.lang.String userJavaLangObjectNullDataProgressTextUserJavaLangObjectNull = null;
        int userJavaLangObjectNullDataUsedUserInt0 = 0;
        android.content.res.ColorStateList styleTypeProgressDisconnectedColorTint = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.trafficUsage
                    userTrafficUsage = user.getTrafficUsage();
                }
                // read user != null
                userJavaLangObjectNull = (user) != (null);
            // Records the branch of user != null in the local copy only, 0x10 for a set user and
            // 0x8 for null; the helper block below tests 0x10.
            if((dirtyFlags & 0x5L) != 0) {
                if(userJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // safeUnbox maps a null Boolean to false, so missing traffic usage and a null flag
                // both give GONE.
                if (userTrafficUsage != null) {
                    // read user.trafficUsage.isFreeAccount
                    userTrafficUsageIsFreeAccount = androidx.databinding.ViewDataBinding.safeUnbox(userTrafficUsage.getIsFreeAccount());
                }


                // read user.trafficUsage.isFreeAccount ? View.VISIBLE : View.GONE
                userTrafficUsageIsFreeAccountViewVISIBLEViewGONE = ((userTrafficUsageIsFreeAccount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The helpers read the user's traffic, so they run only for a set user.
        if ((dirtyFlags & 0x10L) != 0) {

                // read DataUsageProgressViewHelper.dataProgressText(user)
                userJavaLangObjectNullDataProgressTextUserJavaLangObjectNull = com.brimerex.android.ui.helper.DataUsageProgressViewHelper.dataProgressText(user);
                // read DataUsageProgressViewHelper.dataUsed(user)
                userJavaLangObjectNullDataUsedUserInt0 = androidx.databinding.ViewDataBinding.safeUnbox(com.brimerex.android.ui.helper.DataUsageProgressViewHelper.dataUsed(user));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null style the tint stays null, and setProgressTintList(null) then
                // removes any tint from the bar.
                if (styleType != null) {
                    // read ColorStateList.valueOf(ContextCompat.getColor(context, styleType.progressDisconnectedColor()))
                    styleTypeProgressDisconnectedColorTint = android.content.res.ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(getRoot().getContext(), styleType.progressDisconnectedColor()));
                }
        }
        // For a null user the helpers are skipped, so the text is set to null and the progress to
        // 0, the initial values above.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userJavaLangObjectNullDataProgressTextUserJavaLangObjectNull);
            this.mboundView0.setVisibility(userTrafficUsageIsFreeAccountViewVISIBLEViewGONE);
            this.primaryProgressBar.setProgress(userJavaLangObjectNullDataUsedUserInt0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.primaryProgressBar.setProgressTintList(styleTypeProgressDisconnectedColorTint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): styleType
        flag 2 (0x4L): null
        flag 3 (0x8L): user != null ? DataUsageProgressViewHelper.dataProgressText(user) : null
        flag 4 (0x10L): user != null ? DataUsageProgressViewHelper.dataProgressText(user) : null
    flag mapping end*/
}
