/*
 * Binds one expression in activation_code_field. setIsTvFragment stores the flag, sets dirty bit
 * 0x1 and schedules a rebind; executeBindings then turns the unboxed flag into GONE or VISIBLE for
 * the QR button. The constructor maps the views into four slots, hands slots 1 to 3 to the
 * superclass fields, and calls invalidateAll, whose bit 0x2 forces the first pass. Dirty bits are
 * only touched under the instance lock.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

/**
 * Binding for activation_code_field. Its only expression hides the QR button when isTvFragment is
 * true.
 */
public class ActivationCodeFieldBindingImpl extends ActivationCodeFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 are found by view id; the QR button at slot 1 carries an expression, so it
        // is found through its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_login_edit_text_activation_code, 2);
        sViewsWithIds.put(R.id.login_fragment_paste_btn, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivationCodeFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, then the QR button, the code field and the paste
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivationCodeFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the parameter order: the QR button comes from slot 1,
        // although it is the last argument.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (Button) bindings[3]
            , (ImageButton) bindings[1]
            );
        // Of the three fields, only the QR button had a binding tag, so only its tag is cleared.
        this.loginFragmentQrCodeBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which alone satisfies the 0x3 mask in
                // executeBindings.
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
        // Any other id returns false and leaves the flag unchanged; a non-Boolean value makes the
        // cast throw ClassCastException.
        if (24 == variableId) {
            setIsTvFragment((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTvFragment(@Nullable Boolean IsTvFragment) {
        // Stored before the bit is set under the lock, so a pass that sees 0x1 reads the new
        // value.
        this.mIsTvFragment = IsTvFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told at once, while the button's visibility changes only when the
        // scheduled pass runs.
        notifyPropertyChanged(24);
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
            // Copy and clear happen in one locked step, so a setter racing this pass sets its bit
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isTvFragment = mIsTvFragment;
        boolean isTvFragmentBoolean = false;
        int isTvFragmentViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // read ViewDataBinding.safeUnbox(isTvFragment)
                isTvFragmentBoolean = ViewDataBinding.safeUnbox(isTvFragment);
                dirtyFlags |= isTvFragmentBoolean ? 0x8L : 0x4L;
                // read isTvFragment ? View.GONE : View.VISIBLE
                isTvFragmentViewGONEViewVISIBLE = ((isTvFragmentBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, setIsTvFragment(true) gives GONE, so the button takes no space; false
            // or null gives VISIBLE.
            this.loginFragmentQrCodeBtn.setVisibility(isTvFragmentViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTvFragment
        flag 1 (0x2L): null
        flag 2 (0x4L): isTvFragment ? View.GONE : View.VISIBLE == false
        flag 3 (0x8L): isTvFragment ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
