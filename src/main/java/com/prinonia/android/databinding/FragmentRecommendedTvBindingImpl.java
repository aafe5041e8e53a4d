/*
 * Binds the recommended TV layout by mapping four slots (the root, the included server row, and
 * the last-used and favorite grids) and by forwarding two values into the row. Each setter stores
 * its value, sets a dirty bit, notifies and requests a rebind. executeBindings takes the bits and
 * calls only the row setters whose masks they match, then runs the row's own pass. The row is also
 * registered as observed local field 0, so a change it reports marks this binding dirty.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;

import com.prinonia.android.R;
import com.brimerex.android.model.Server;

/**
 * Recommended TV binding. It has no expressions of its own: recommendedServer and isConnected are
 * passed to the included server row in slot 1, which is always shown at the large width.
 */
public class FragmentRecommendedTvBindingImpl extends FragmentRecommendedTvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the row binding at 1, included under root index 0, the last-used grid at 2
        // and the favorite grid at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"server_list_tv_view"},
            new int[] {1},
            new int[] {R.layout.server_list_tv_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_recommended_tv_last_used_vertical_grid, 2);
        sViewsWithIds.put(R.id.fragment_recommended_tv_favorite_vertical_grid, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRecommendedTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendedTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer id 0 for the included server row.
        super(bindingComponent, root, 1
            , (VerticalGridView) bindings[3]
            , (VerticalGridView) bindings[2]
            , (ServerListTvViewBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.fragmentRecommendedTvRecommendedServer);
        setRootTag(root);
        // The first pass pushes isSmallView false to the row, which only a full refresh does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask below, so a full refresh pushes all three row
                // values.
                mDirtyFlags = 0x8L;
        }
        fragmentRecommendedTvRecommendedServer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the row keeps this binding pending.
        if (fragmentRecommendedTvRecommendedServer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 30 and 11 match the ids the two setters notify; any other id returns false.
        if (30 == variableId) {
            setRecommendedServer((Server) variable);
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
    public void setRecommendedServer(@Nullable Server RecommendedServer) {
        this.mRecommendedServer = RecommendedServer;
        synchronized(this) {
            // Bit 0x2 is matched only by mask 0xa, so just the server is pushed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setIsConnected(@Nullable Boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized(this) {
            // Bit 0x4 is matched only by mask 0xc, so just the connection flag is pushed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentRecommendedTvRecommendedServer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id is reported as no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFragmentRecommendedTvRecommendedServer((ServerListTvViewBinding) object, fieldId);
    }
    private boolean onChangeFragmentRecommendedTvRecommendedServer(ServerListTvViewBinding FragmentRecommendedTvRecommendedServer, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other property id from the row is
        // reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means values set during the pass raise fresh bits and a new
            // pass.
            mDirtyFlags = 0;
        }
        Server recommendedServer = mRecommendedServer;
        Boolean isConnected = mIsConnected;
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: after setIsConnected alone, dirtyFlags is 0x4. 0x4 & 0xc is nonzero, so the
            // flag is pushed, while 0x4 & 0x8 and 0x4 & 0xa are 0, so isSmallView and the server
            // are left as they are.
            this.fragmentRecommendedTvRecommendedServer.setIsConnected(isConnected);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Fixed to false here, and reapplied only on a full refresh.
            this.fragmentRecommendedTvRecommendedServer.setIsSmallView(false);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.fragmentRecommendedTvRecommendedServer.setServer(recommendedServer);
        }
        // Runs after the pushes above, so the row's pass binds the values just set.
        executeBindingsOn(fragmentRecommendedTvRecommendedServer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentRecommendedTvRecommendedServer
        flag 1 (0x2L): recommendedServer
        flag 2 (0x4L): isConnected
        flag 3 (0x8L): null
    flag mapping end*/
}
