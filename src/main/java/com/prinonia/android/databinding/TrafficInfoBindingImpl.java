/*
 * Copies the rx and tx strings of the current TrafficStatsDto into two TextViews. Calling
 * setTrafficStatsDto, or setVariable with id 37, stores the value, sets bit 0x1 of mDirtyFlags and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags
 * under the lock. If either bit was set, it then reads the strings and writes both TextViews
 * outside the lock.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementation of the traffic include: slot 1 shows the received rate, slot 2 the sent rate.
 */
public class TrafficInfoBindingImpl extends TrafficInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so the two TextViews are found by their binding tags alone and land
        // in slots 1 and 2, after the root in slot 0.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TrafficInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrafficInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the marker mapBindings used, leaving the views' tags free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // After this call the flags are 0x2, so the first pass writes both texts even if no DTO
        // was ever set.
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
        boolean variableSet = true;
        // 37 is the only variable id this binding answers to; any other id returns false and
        // changes nothing.
        if (37 == variableId) {
            setTrafficStatsDto((com.brimerex.android.ui.dto.TrafficStatsDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrafficStatsDto(@Nullable com.brimerex.android.ui.dto.TrafficStatsDto TrafficStatsDto) {
        this.mTrafficStatsDto = TrafficStatsDto;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 from invalidateAll, so a single pass handles both
            // requests.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the change to observers of this binding, and requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(37);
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
            // Copying and then clearing under the lock means a setter that runs during the pass
            // sets a new bit, which triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local makes rx and tx come from the same object even if
        // the field is replaced mid-pass.
        com.brimerex.android.ui.dto.TrafficStatsDto trafficStatsDto = mTrafficStatsDto;
        java.lang.String trafficStatsDtoRx = null;
        java.lang.String trafficStatsDtoTx = null;

        // The 0x3 mask covers both bits. For example, after the constructor the flags are 0x2, and
        // 0x2 & 0x3 = 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null DTO both strings stay null, and both TextViews are then given null
                // text.
                if (trafficStatsDto != null) {
                    // read trafficStatsDto.rx
                    trafficStatsDtoRx = trafficStatsDto.getRx();
                    // read trafficStatsDto.tx
                    trafficStatsDtoTx = trafficStatsDto.getTx();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, trafficStatsDtoRx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, trafficStatsDtoTx);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trafficStatsDto
        flag 1 (0x2L): null
    flag mapping end*/
}
