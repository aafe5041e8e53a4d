/*
 * Shows the current TopNotification as text on the root TextView and hides that view while the
 * notification is null. Setting the notification ORs bit 0x1 into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock and, when 0x1 or the
 * full-invalidate bit 0x2 is set, recomputes the text and the visibility together. The style type
 * is held for the getter only and never affects the views.
 */
package com.brimerex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimerex.android.BR;

/**
 * Binds the banner text of the current top notification; the banner is gone while there is none.
 */
public class TopNotificationBindingImpl extends TopNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public TopNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root is the banner text itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TopNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange returns false for
        // every change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag used while mapping views; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the mapped null flag; 0x2 & 0x3 is nonzero, so the next pass sets both
                // the text and the visibility.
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
        // Returns false for ids this layout does not declare, leaving nothing changed.
        boolean variableSet = true;
        if (BR.topNotification == variableId) {
            setTopNotification((com.brimerex.android.ui.model.TopNotification) variable);
        }
        else if (BR.styleType == variableId) {
            setStyleType((com.brimerex.android.ui.controller.TopNotificationViewController.TopNotificationStyleType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopNotification(@Nullable com.brimerex.android.ui.model.TopNotification TopNotification) {
        this.mTopNotification = TopNotification;
        synchronized(this) {
            // Bit 0x1 alone is enough to rebind, since the only group tests 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topNotification);
        super.requestRebind();
    }
    public void setStyleType(@Nullable com.brimerex.android.ui.controller.TopNotificationViewController.TopNotificationStyleType StyleType) {
        // Stored only; no expression of the layout reads it.
        this.mStyleType = StyleType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the setters' lock lets a concurrent setter's bit
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brimerex.android.ui.model.TopNotification topNotification = mTopNotification;
        java.lang.String topNotificationViewHelperGetNotificationTextTopNotification = null;
        boolean topNotificationJavaLangObjectNull = false;
        int topNotificationJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // The helper is called even for a null notification, and whatever it returns for null
        // becomes the text set below.
        if ((dirtyFlags & 0x3L) != 0) {



                // read TopNotificationViewHelper.getNotificationText(topNotification)
                topNotificationViewHelperGetNotificationTextTopNotification = com.brimerex.android.ui.helper.TopNotificationViewHelper.getNotificationText(topNotification);
                // read topNotification != null
                topNotificationJavaLangObjectNull = (topNotification) != (null);
            // Marks the branch of topNotification != null in the local copy only, 0x8 when set and
            // 0x4 when null.
            if((dirtyFlags & 0x3L) != 0) {
                if(topNotificationJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read topNotification != null ? View.VISIBLE : View.GONE
                topNotificationJavaLangObjectNullViewVISIBLEViewGONE = ((topNotificationJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For a null notification the text is still set, and the view is then made GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, topNotificationViewHelperGetNotificationTextTopNotification);
            this.mboundView0.setVisibility(topNotificationJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topNotification
        flag 1 (0x2L): null
        flag 2 (0x4L): topNotification != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): topNotification != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
