/*
 * Binds the lock overlay: one nullable connection flag selects both a background drawable and a
 * lock or unlock icon. setIsConnected sets bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings reads and clears the bits under a lock and, if either bit is set,
 * reloads both drawables through AppCompatResources. The layout has no includes and no views bound
 * by id, so its three views all come from binding tags.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * mIsConnected is inherited from DashboardLockBinding, and the setter here writes into that
 * inherited field.
 */
public class DashboardLockBindingImpl extends DashboardLockBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and no views that are
        // found only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the icon view in slot 2; executeBindings switches it between ic_lock and ic_unlock.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public DashboardLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 is the wrapper RelativeLayout, 1 the background ImageView
        // and 2 the icon ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DashboardLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.dashboardFragmentFlagBackground.setTag(null);
        this.dashboardFragmentLockWrapper.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass runs with mIsConnected null, which gives the disconnected background and
        // the unlock icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is contained in mask 0x3, so a full invalidation reloads both drawables.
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
        // Only id 11 is handled, and any other id returns false without changing state.
        if (11 == variableId) {
            setIsConnected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsConnected(@Nullable java.lang.Boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized(this) {
            // Setting bit 0x1 is enough, because mask 0x3 in executeBindings covers it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock lets a setter call made during the pass queue a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isConnected = mIsConnected;
        android.graphics.drawable.Drawable dashboardFragmentFlagBackgroundAndroidxAppcompatContentResResourcesAppCompatResourcesGetDrawableDashboardFragmentFlagBackgroundContextIsConnectedLockConnectedBackgroundLockDisconnectedBackground = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIsConnected = false;
        android.graphics.drawable.Drawable mboundView2AndroidxAppcompatContentResResourcesAppCompatResourcesGetDrawableMboundView2ContextIsConnectedIcLockIcUnlock = null;

        // Mask 0x3 means either a connection change or a full refresh, and both drawables are
        // recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // The bits set here record the chosen branch for this pass only; nothing later in
                // the method reads them.
                if(androidx.databinding.ViewDataBinding.safeUnbox(isConnected)) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
                // read androidDatabindingViewDataBindingSafeUnboxIsConnected
                androidDatabindingViewDataBindingSafeUnboxIsConnected = androidx.databinding.ViewDataBinding.safeUnbox(isConnected);


            // read androidxAppcompatContentResResourcesAppCompatResourcesGetDrawableDashboardFragmentFlagBackgroundContextIsConnectedLockConnectedBackgroundLockDisconnectedBackground
            dashboardFragmentFlagBackgroundAndroidxAppcompatContentResResourcesAppCompatResourcesGetDrawableDashboardFragmentFlagBackgroundContextIsConnectedLockConnectedBackgroundLockDisconnectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(dashboardFragmentFlagBackground.getContext(), androidDatabindingViewDataBindingSafeUnboxIsConnected ? com.prinonia.android.R.drawable.lock_connected_background : com.prinonia.android.R.drawable.lock_disconnected_background);
            // read androidxAppcompatContentResResourcesAppCompatResourcesGetDrawableMboundView2ContextIsConnectedIcLockIcUnlock
            mboundView2AndroidxAppcompatContentResResourcesAppCompatResourcesGetDrawableMboundView2ContextIsConnectedIcLockIcUnlock = androidx.appcompat.content.res.AppCompatResources.getDrawable(androidDatabindingViewDataBindingSafeUnboxIsConnected ? mboundView2.getContext() : mboundView2.getContext(), androidDatabindingViewDataBindingSafeUnboxIsConnected ? com.prinonia.android.R.drawable.ic_lock :  com.prinonia.android.R.drawable.ic_unlock);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: connected true shows lock_connected_background with ic_lock; false or
            // null shows lock_disconnected_background with ic_unlock.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dashboardFragmentFlagBackground, dashboardFragmentFlagBackgroundAndroidxAppcompatContentResResourcesAppCompatResourcesGetDrawableDashboardFragmentFlagBackgroundContextIsConnectedLockConnectedBackgroundLockDisconnectedBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2AndroidxAppcompatContentResResourcesAppCompatResourcesGetDrawableMboundView2ContextIsConnectedIcLockIcUnlock);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isConnected
        flag 1 (0x2L): null
    flag mapping end*/
}
