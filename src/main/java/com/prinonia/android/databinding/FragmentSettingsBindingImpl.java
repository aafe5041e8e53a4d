/*
 * Keeps the settings screen's views in step with four nullable Boolean variables:
 * isAboveAndroid10, isTvView, isStartOnStartup and isKillSwitchActive. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies listeners and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock, then touches only the views whose inputs
 * changed. Bit 0x10 stands for a full refresh and is part of every mask in executeBindings, so
 * invalidateAll rebinds every view at once.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Null because this layout has no included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views reached only through their id the fixed slots 7 to 11 of the bindings
        // array. Slots 0 to 6 hold the views that carry bound expressions, making the 12 slots
        // asked for in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_settings_back_btn, 7);
        sViewsWithIds.put(R.id.fragment_settings_startup_lunch_wrapper, 8);
        sViewsWithIds.put(R.id.fragment_settings_on_app_start_spinner, 9);
        sViewsWithIds.put(R.id.fragment_settings_kill_switch_wrapper, 10);
        sViewsWithIds.put(R.id.fragment_settings_protocol_spinner, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 12 views indexed by slot.
        // The private constructor casts each slot to its view type, so the slot numbers here and
        // in sViewsWithIds must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of watched fields: no variable here is an observable object, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Views with bound expressions have their tags cleared here, and only the root view gets a
        // tag, through setRootTag.
        this.fragmentSettingsAdvancedKillSwitch.setTag(null);
        this.fragmentSettingsStartupLunch.setTag(null);
        this.killSwitchNote.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it schedules writes to them.
        // With all variables still null, the first pass shows the settings_startup_launch text,
        // leaves both check boxes unchecked and keeps mboundView1 to mboundView3 visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is in every mask used by executeBindings, so
                // any pending single-variable bits are covered by it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter and returns false for any other id. The value is
     * cast to Boolean, so a value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setIsAboveAndroid10((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setIsTvView((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setIsStartOnStartup((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setIsKillSwitchActive((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAboveAndroid10(@Nullable java.lang.Boolean IsAboveAndroid10) {
        // The field is written before the dirty bit is set, so the pass that follows reads the new
        // value.
        this.mIsAboveAndroid10 = IsAboveAndroid10;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter, so listeners registered for that
        // id hear of the change.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsTvView(@Nullable java.lang.Boolean IsTvView) {
        this.mIsTvView = IsTvView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsStartOnStartup(@Nullable java.lang.Boolean IsStartOnStartup) {
        this.mIsStartOnStartup = IsStartOnStartup;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsKillSwitchActive(@Nullable java.lang.Boolean IsKillSwitchActive) {
        this.mIsKillSwitchActive = IsKillSwitchActive;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Nothing held by this binding is watched, so no field change ever needs a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits in one locked step. A setter that runs after this point
        // sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one set of values even
        // if a setter runs meanwhile.
        java.lang.Boolean isAboveAndroid10 = mIsAboveAndroid10;
        java.lang.Boolean isTvView = mIsTvView;
        java.lang.Boolean isStartOnStartup = mIsStartOnStartup;
        java.lang.Boolean isKillSwitchActive = mIsKillSwitchActive;

        boolean isTvViewIsTvView = false;
        int isTvViewViewGONEViewVISIBLE = 0;
        boolean isStartOnStartupFragmentSettingsStartupLunchIsChecked = false;
        boolean isKillSwitchActiveFragmentSettingsAdvancedKillSwitchIsChecked = false;
        java.lang.String androidContentResourcesFragmentSettingsStartupLunchGetStringRString = null;

        // Mask 0x11 is the isAboveAndroid10 bit plus the full-refresh bit. safeUnbox turns null
        // into false, so a null variable picks the plain settings_startup_launch text and true
        // picks the above-Android-10 text. Both texts are formatted with the app name.
        if ((dirtyFlags & 0x11L) != 0) {



                // read isAboveAndroid10
                boolean isAboveAndroid10IsAboveAndroid10 = ViewDataBinding.safeUnbox(isAboveAndroid10);

                if ((dirtyFlags & 0x11L) != 0) {
                    if (isAboveAndroid10IsAboveAndroid10) {
                            // Branch bits are added to the local copy only and are dropped when
                            // the method returns.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read androidContentResourcesFragmentSettingsStartupLunchGetStringRString
                androidContentResourcesFragmentSettingsStartupLunchGetStringRString = isAboveAndroid10IsAboveAndroid10 ? fragmentSettingsStartupLunch.getResources().getString(R.string.settings_startup_launch_above_android10, fragmentSettingsStartupLunch.getResources().getString(R.string.app_name)) : fragmentSettingsStartupLunch.getResources().getString(R.string.settings_startup_launch, fragmentSettingsStartupLunch.getResources().getString(R.string.app_name));
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // A null isTvView leaves isTvViewIsTvView at false, so the views stay visible.
                // Example: setIsTvView(true) sets 0x2, this block matches mask 0x12, and the
                // visibility becomes 8, View.GONE.
                if (isTvView != null) {
                    // read isTvView
                    isTvViewIsTvView = ViewDataBinding.safeUnbox(isTvView);
                }

                if ((dirtyFlags & 0x12L) != 0) {
                    if (isTvViewIsTvView) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read (isTvView) ? (View.GONE) : (View.VISIBLE)
                isTvViewViewGONEViewVISIBLE = ((isTvViewIsTvView) ? (8) : (0));
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // A null isStartOnStartup leaves the startup check box unchecked.
                if (isStartOnStartup != null) {
                    // read isStartOnStartup
                    isStartOnStartupFragmentSettingsStartupLunchIsChecked = ViewDataBinding.safeUnbox(isStartOnStartup);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // A null isKillSwitchActive leaves the kill switch check box unchecked.
                if (isKillSwitchActive != null) {
                    // read isKillSwitchActive
                    isKillSwitchActiveFragmentSettingsAdvancedKillSwitchIsChecked = ViewDataBinding.safeUnbox(isKillSwitchActive);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Views are written only after every value is computed, and each write uses the same
            // mask as its input. After a lone setIsKillSwitchActive call (bit 0x8), only this
            // check box is touched.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fragmentSettingsAdvancedKillSwitch, isKillSwitchActiveFragmentSettingsAdvancedKillSwitchIsChecked);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fragmentSettingsStartupLunch, isStartOnStartupFragmentSettingsStartupLunchIsChecked);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentSettingsStartupLunch, androidContentResourcesFragmentSettingsStartupLunchGetStringRString);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The kill switch note depends on no variable, so it is set only on a full refresh,
            // bit 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.killSwitchNote, killSwitchNote.getResources().getString(R.string.settings_advanced_internet_kill_switch_description, killSwitchNote.getResources().getString(R.string.app_name)));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // All three views share one visibility value, so they always hide or show together.
            this.mboundView1.setVisibility(isTvViewViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(isTvViewViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(isTvViewViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAboveAndroid10
        flag 1 (0x2L): isTvView
        flag 2 (0x4L): isStartOnStartup
        flag 3 (0x8L): isKillSwitchActive
        flag 4 (0x10L): null
        flag 5 (0x20L): (isAboveAndroid10) ? (settings_startup_launch_above_android10) : (settings_startup_launch), false branch
        flag 6 (0x40L): (isAboveAndroid10) ? (settings_startup_launch_above_android10) : (settings_startup_launch), true branch
        flag 7 (0x80L): (isTvView) ? (View.GONE) : (View.VISIBLE), false branch
        flag 8 (0x100L): (isTvView) ? (View.GONE) : (View.VISIBLE), true branch
    flag mapping end*/
}
