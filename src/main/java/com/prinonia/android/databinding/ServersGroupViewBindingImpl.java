/*
 * Shows a country group row: the name and flag image come from the Country, and a switch and a
 * second text view both follow the connected flag, with the text visible only when connected.
 * Setters set bit 0x1 for the country or 0x2 for the connected flag in mDirtyFlags and request a
 * rebind, while 0x4 marks a full refresh. executeBindings takes and clears the bits under the lock
 * and updates only the groups whose mask, 0x5 or 0x6, intersects them.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.view.helper.ServersViewHelper;
import com.brimerex.android.model.Country;

public class ServersGroupViewBindingImpl extends ServersGroupViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is located by id, so all five slots come from layout tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ServersGroupViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root RelativeLayout, 1 the flag image, 2 the
        // name, 3 textView5 and 4 the switch, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ServersGroupViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Switch) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serversGroupFlag.setTag(null);
        this.serversGroupName.setTag(null);
        this.serversGroupSwitch.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both masks (0x4 & 0x5 and 0x4 & 0x6 are nonzero), so this one
            // assignment refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects the country and 11 the connected flag; any other id returns false.
        if (1 == variableId) {
            setCountry((Country) variable);
        }
        else if (11 == variableId) {
            setIsConnected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountry(@Nullable Country Country) {
        this.mCountry = Country;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsConnected(@Nullable Boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass leaves a bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Country country = mCountry;
        java.lang.String countryName = null;
        java.lang.Boolean IsConnected = mIsConnected;
        int IsConnectedViewGONEViewVISIBLE = 0;
        boolean isConnected = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null country leaves the name null, and that null is then set as the text.
                if (country != null) {
                    // read country.name
                    countryName = country.getName();
                }
        }
        // Runs for 0x2 or 0x4. For example, setIsConnected(null) sets 0x2: safeUnbox gives false,
        // the switch is unchecked and textView5 becomes GONE, while the country views are skipped
        // because 0x2 & 0x5 is zero.
        if ((dirtyFlags & 0x6L) != 0) {


                // read safeUnbox(IsConnected)
                isConnected = androidx.databinding.ViewDataBinding.safeUnbox(IsConnected);
            if((dirtyFlags & 0x6L) != 0) {
                if(isConnected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isConnected ? View.VISIBLE : View.GONE
                IsConnectedViewGONEViewVISIBLE = isConnected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The helper receives the country even when it is null.
            ServersViewHelper.getServerFlag(this.serversGroupFlag, country);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serversGroupName, countryName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.serversGroupSwitch, isConnected);
            // GONE rather than INVISIBLE, so the hidden text takes no layout space.
            this.textView5.setVisibility(IsConnectedViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing here can
        // report a change.
        return false;
    }
}
