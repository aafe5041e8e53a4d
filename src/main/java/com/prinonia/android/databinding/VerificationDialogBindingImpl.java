/*
 * A portrait dialog binding that gathers five views into an array. It passes the three views with
 * ids up to the base class and keeps the root and the email TextView for itself. setEmail sets
 * flag 0x1 and invalidateAll sets 0x2. executeBindings clears both under the lock, then writes
 * email into the TextView when either flag was set.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinonia.android.R;

/**
 * Portrait verification dialog binding. Its only expression writes email into slot 1.
 */
public class VerificationDialogBindingImpl extends VerificationDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are 0 for the root, 1 for the email TextView and 2 to 4 for the views with
        // ids. The email TextView is found by its binding tag, so it is absent from this map, and
        // mapBindings is asked for five slots.
        sViewsWithIds.put(R.id.verification_dialog_btn, 2);
        sViewsWithIds.put(R.id.verification_dialog_not_my_email, 3);
        sViewsWithIds.put(R.id.verification_dialog_missing_verification_email, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public VerificationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VerificationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor order, so slot 4 comes before slot 3; swapping
        // them would give each of the two TextView fields the other's view.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first pass writes email, which is null if none has been
        // set yet.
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
        // 4 is the only variable id accepted; any other id returns false and leaves the state
        // unchanged.
        if (4 == variableId) {
            setEmail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so one pass serves both the constructor's invalidation
            // and this change.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change right away, while the text itself is written only later,
        // when the scheduled pass runs.
        notifyPropertyChanged(4);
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
            // A setter that runs after this point sets a new bit and causes another pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        String email = mEmail;
        // For example, a setEmail call right after construction leaves the flags at 0x2 | 0x1 =
        // 0x3. One pass then sees 0x3 & 0x3 = 3 and writes the text once.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, email);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): null
    flag mapping end*/
}
