/*
 * Fills a server row from a Server, a Country and a connected flag. The server supplies the
 * number, the load and the favourite icon, the country supplies the name and the flag image, and
 * the flag drives a switch. Setters record bit 0x1 for the country, 0x2 for the server and 0x4 for
 * the connected flag in mDirtyFlags, and 0x8 stands for a full refresh. executeBindings takes and
 * clears those bits under the lock and updates only the view groups whose mask intersects them.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;
import com.prinonia.android.view.helper.ServersViewHelper;
import com.brimerex.android.model.Country;

public class ServerViewBindingImpl extends ServerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the name container is found by id, into slot 7; slots 0 to 6 come from layout tags.
        sViewsWithIds.put(R.id.server_list_tv_view_name_container, 7);
    }

    @NonNull
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ServerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts the 8-slot array from mapBindings slot by slot; slot 0 is
        // the RelativeLayout passed as serverViewParent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ServerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Switch) bindings[5]
        );
        // The load text view has no public field, so it is kept here from slot 4.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.serverViewCountryName.setTag(null);
        this.serverViewFavorite.setTag(null);
        this.serverViewFlag.setTag(null);
        this.serverViewParent.setTag(null);
        this.serverViewServerId.setTag(null);
        this.serverViewSwitch.setTag(null);
        setRootTag(root);

        // Forces the first pass to bind everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches every mask used in executeBindings (0x9, 0xa and 0xc).
            mDirtyFlags = 0x8L;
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
        // Id 1 maps to the country, 31 to the server and 11 to the connected flag; any other id
        // returns false with no side effects.
        boolean variableSet = true;
        if (1 == variableId) {
            setCountry((Country) variable);
        }
        else if (31 == variableId) {
            setServer((com.brimerex.android.model.Server) variable);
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
            // Bit 0x1 limits the next pass to the country name and flag image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setServer(@Nullable com.brimerex.android.model.Server Server) {
        this.mServer = Server;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsConnected(@Nullable Boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made while this pass runs set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Country country = mCountry;
        com.brimerex.android.model.Server server = mServer;
        boolean isConnected = false;
        java.lang.String countryName = null;
        java.lang.String serverLoad = null;
        java.lang.String serverNumber = null;
        android.graphics.drawable.Drawable androidServerViewFavoriteAndroidDrawableSelectorIcFavouriteServerViewFavoriteAndroidDrawableSelectorIcNotFavourite = null;
        boolean serverIsFavourite = false;
        java.lang.Boolean IsConnected = mIsConnected;

        // Runs for 0x1 or 0x8; a null country leaves countryName null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (country != null) {
                    // read country.name
                    countryName = country.getName();
                }
        }
        // Runs for 0x2 or 0x8. For example, after setServer alone dirtyFlags is 0x2, so 0x2 & 0xa
        // is nonzero while 0x2 & 0x9 and 0x2 & 0xc are zero, and the country views stay untouched.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null server keeps serverIsFavourite false, so the not-favourite selector is
                // shown; the helper calls below still receive the null server.
                if (server != null) {
                    // read server.isFavourite
                    serverIsFavourite = server.isFavourite();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(serverIsFavourite) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ServersViewHelper.getServerNumber(server)
                serverNumber = ServersViewHelper.getServerNumber(server);
                // read ServersViewHelper.getLoadForServer(server)
                serverLoad = ServersViewHelper.getLoadForServer(server);
            // Both choices are selector drawables, loaded through the favourite button's context.
            androidServerViewFavoriteAndroidDrawableSelectorIcFavouriteServerViewFavoriteAndroidDrawableSelectorIcNotFavourite = serverIsFavourite ? AppCompatResources.getDrawable(serverViewFavorite.getContext(), R.drawable.selector_ic_favourite) : AppCompatResources.getDrawable(serverViewFavorite.getContext(), R.drawable.selector_ic_not_favourite);
        }
        // safeUnbox maps a null connected flag to false.
        if ((dirtyFlags & 0xcL) != 0) {


                // read safeUnbox(IsConnected)
                isConnected = androidx.databinding.ViewDataBinding.safeUnbox(IsConnected);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, serverLoad);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.serverViewFavorite, androidServerViewFavoriteAndroidDrawableSelectorIcFavouriteServerViewFavoriteAndroidDrawableSelectorIcNotFavourite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverViewServerId, serverNumber);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverViewCountryName, countryName);
            // The flag image is keyed by the country, not the server, and the helper gets the
            // country even when it is null.
            ServersViewHelper.getServerFlag(this.serverViewFlag, country);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.serverViewSwitch, isConnected);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this always reports
        // no change.
        return false;
    }
}
