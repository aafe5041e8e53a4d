/*
 * Binds the create-account screen's large landscape layout. It maps the layout's ten views into
 * numbered slots, hands eight of them to the base class, and keeps the root and one text view
 * without an id for itself. A single dirty bit drives its only binding, which fills that text view
 * with a formatted string that embeds the app name. The constructor maps the views, clears their
 * tags, then calls invalidateAll, so the first executeBindings pass sets the text. The one
 * settable variable is stored but has no effect on the views.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.android.R;

public class FragmentCreateAccountBindingLargeLandImpl extends FragmentCreateAccountBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the ten-entry bindings array. Slot 0 is the root and slot 1 is
        // the text view found without an id, so numbering here starts at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.fragment_create_account_edit_text_email, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.fragment_create_account_button_sign_up, 6);
        sViewsWithIds.put(R.id.fragment_create_account_sign_in, 7);
        sViewsWithIds.put(R.id.fragment_create_account_terms_of_services_link, 8);
        sViewsWithIds.put(R.id.fragment_create_account_privacy_policy, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Starts at -1, with every bit set, so the first executeBindings pass treats everything as
     * dirty; only bit 0x2 is ever read.
     */
    private long mDirtyFlags = -1;

    public FragmentCreateAccountBindingLargeLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the slot array, one entry per view counted above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCreateAccountBindingLargeLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. Each slot index must match its sViewsWithIds entry.
        super(bindingComponent, root0, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings relied on to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 is the only bit this binding uses.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            // A non-Boolean value throws ClassCastException here; any other id returns false and
            // stores nothing.
            setIsTvFragment((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsTvFragment(@Nullable Boolean IsTvFragment) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mIsTvFragment = IsTvFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change made during the pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView1String = null;

        if ((dirtyFlags & 0x2L) != 0) {
            // The app name string is passed as the format argument of the outer string resource.
            mboundView1String = mboundView1.getResources().getString(R.string.create_account_fragment_bottom_top_text, mboundView1.getResources().getString(R.string.app_name));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1String);
        }
    }
}
