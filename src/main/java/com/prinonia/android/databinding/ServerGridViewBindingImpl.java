/*
 * Binds a server grid cell: the country sets the name text and the flag image, and hasFocus sets
 * the name's visibility. Each variable has its own dirty bit, 0x1 for country and 0x2 for
 * hasFocus, with 0x4 meaning invalidate all, so executeBindings updates only the views whose
 * inputs changed. The setters, or setVariable with ids 1 and 7, store the value, raise the bit and
 * request a rebind. executeBindings copies and clears the bits under the lock before reading the
 * fields.
 */
package com.prinonia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinonia.android.view.helper.ServersViewHelper;
import com.brimerex.android.model.Country;

/**
 * Binding for server_grid_view: the flag comes from country, and the name shows only while the
 * flag has focus.
 */
public class ServerGridViewBindingImpl extends ServerGridViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; slots 0 to 2 are the bound views, whose tags the constructor
        // clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ServerGridViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the flag image, 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServerGridViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the flag image, becomes the public serverGridViewFlagBackground field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.serverGridViewFlagBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits inside both masks used in executeBindings, 0x5 and 0x6, so one
                // invalidate refreshes the text, the flag and the visibility.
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
        boolean variableSet = true;
        // Ids 1 and 7 choose the setter; any other id returns false.
        if (1 == variableId) {
            setCountry((Country) variable);
        }
        else if (7 == variableId) {
            setHasFocus((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable Country Country) {
        this.mCountry = Country;
        synchronized(this) {
            // Only bit 0x1 is raised, so a country change never recomputes the name's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHasFocus(@Nullable Boolean HasFocus) {
        this.mHasFocus = HasFocus;
        synchronized(this) {
            // Only bit 0x2 is raised, so a focus change leaves the text and flag as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // Copying and clearing together under the lock means a set during the pass raises a
            // new bit and leads to another pass.
            mDirtyFlags = 0;
        }
        Country country = mCountry;
        Boolean hasFocus = mHasFocus;
        String countryName = null;
        boolean hasFocusBoolean = false;
        int hasFocusViewVISIBLEViewINVISIBLE = 0;

        // Reads the name only when country or invalidate-all is dirty; otherwise countryName stays
        // null but goes unused, since the text update below uses the same mask.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null country leaves countryName null, so the text is set from null.
                if (country != null) {
                    // read country.name
                    countryName = country.getName();
                }
        }
        // A null hasFocus unboxes to false, so the name starts hidden.
        if ((dirtyFlags & 0x6L) != 0) {
                // read ViewDataBinding.safeUnbox(hasFocus)
                hasFocusBoolean = ViewDataBinding.safeUnbox(hasFocus);
                // Records the branch taken, 0x10 for true and 0x8 for false, as in the flag
                // mapping below.
                dirtyFlags |= hasFocusBoolean ? 0x10L : 0x8L;
                // read hasFocus ? View.VISIBLE : View.INVISIBLE
                hasFocusViewVISIBLEViewINVISIBLE = ((hasFocusBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, countryName);
            // Called with the country as is, including null, after every country change or full
            // invalidate.
            ServersViewHelper.getServerFlag(this.serverGridViewFlagBackground, country);
        }
        // Example: setHasFocus(true) alone gives dirty 0x2. Since 0x2 & 0x5 is 0 the text and flag
        // are skipped, and since 0x2 & 0x6 is nonzero the name turns VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            // INVISIBLE, unlike GONE, keeps the name's space in the layout, so the cell's size
            // does not change when focus moves.
            this.mboundView2.setVisibility(hasFocusViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): hasFocus
        flag 2 (0x4L): null
        flag 3 (0x8L): hasFocus ? View.VISIBLE : View.INVISIBLE == false
        flag 4 (0x10L): hasFocus ? View.VISIBLE : View.INVISIBLE == true
    flag mapping end*/
}
