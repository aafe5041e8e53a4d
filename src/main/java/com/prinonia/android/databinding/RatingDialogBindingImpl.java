/*
 * Links the portrait rating dialog layout to its one variable, showPositiveButton, and sets the
 * positive button's visibility from it. A set, whether direct or through setVariable with id 32,
 * stores the value, raises dirty bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears the dirty bits under the lock, and touches the button only if bit 0x1 or the
 * full-invalidate bit 0x2 is set. The constructor ends with invalidateAll, so the first pass
 * always runs.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

/**
 * Portrait rating dialog binding. Its only expression shows the positive button while
 * showPositiveButton is true.
 */
public class RatingDialogBindingImpl extends RatingDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 of the bindings array are found by view id. Slots 0 and 1 are the bound
        // root and positive button, whose tags the constructor clears after lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_dialog_title, 2);
        sViewsWithIds.put(R.id.rating_dialog_message, 3);
        sViewsWithIds.put(R.id.rating_dialog_rating_bar, 4);
        sViewsWithIds.put(R.id.rating_dialog_negative_btn, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public RatingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RatingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 3 is the message, 5 the negative button, 1 the positive button, 4
        // the rating bar and 2 the title. The 0 means no observable fields are watched, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[1]
            , (RatingBar) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingDialogPositiveBtn.setTag(null);
        setRootTag(root);
        // Without this call, executeBindings would skip the button until showPositiveButton was
        // first set, leaving the layout's own visibility in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x2 alone. That is
                // enough because executeBindings tests the mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because the field begins as all ones, and stays true until a pass clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (32 == variableId) {
            setShowPositiveButton((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPositiveButton(@Nullable Boolean ShowPositiveButton) {
        this.mShowPositiveButton = ShowPositiveButton;
        synchronized(this) {
            // The value is stored before the bit is raised, so a pass that sees bit 0x1 also sees
            // the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
            // Because the bits are copied and cleared in one locked step, a set that arrives
            // during the pass raises a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showPositiveButton = mShowPositiveButton;
        boolean showPositiveButtonBoolean = false;
        int showPositiveButtonViewVISIBLEViewGONE = 0;

        // A null value unboxes to false, so the button starts hidden until a rating is chosen.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ViewDataBinding.safeUnbox(showPositiveButton)
                showPositiveButtonBoolean = ViewDataBinding.safeUnbox(showPositiveButton);
                // Records which branch was taken as bit 0x8 for true or 0x4 for false, following
                // the flag mapping below.
                dirtyFlags |= showPositiveButtonBoolean ? 0x8L : 0x4L;
                // read showPositiveButton ? View.VISIBLE : View.GONE
                showPositiveButtonViewVISIBLEViewGONE = ((showPositiveButtonBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setShowPositiveButton(true) leaves dirty at 0x1, 0x1 & 0x3 is nonzero, so
            // the button becomes VISIBLE. A later set of false or null makes it GONE, which also
            // frees its space in the layout.
            this.ratingDialogPositiveBtn.setVisibility(showPositiveButtonViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showPositiveButton
        flag 1 (0x2L): null
        flag 2 (0x4L): showPositiveButton ? View.VISIBLE : View.GONE == false
        flag 3 (0x8L): showPositiveButton ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
