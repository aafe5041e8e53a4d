/*
 * Binds a Server and two Boolean flags onto a TV-style server row: country name, server number,
 * load text, flag image, a favourite icon, a width chosen by the small-view flag, and a connected
 * switch. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. Bit 0x1 is the server, 0x2 the small-view flag, 0x4 the connected flag and 0x8 means
 * refresh everything, so each view group is keyed by a mask that pairs its variable bit with 0x8.
 * The dirty field is shared between the setters and the binding pass, and every read or write of
 * it happens under the object's lock.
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
import com.brimerex.android.model.LocationInfo;
import com.brimerex.android.model.Server;

public class ServerListTvViewBindingImpl extends ServerListTvViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views listed here are found by resource id and placed in the given slots of the bindings
        // array: the name container goes to slot 8 and the favourite holder to slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.server_list_tv_view_name_container, 8);
        sViewsWithIds.put(R.id.server_list_tv_view_favorite, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * Pending-change bitmask that starts with every bit set, but the constructor's invalidateAll
     * call replaces it with 0x8 before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ServerListTvViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-slot array, filling slots 0 to 7 from
        // layout tags and slots 8 and 9 through sViewsWithIds; the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ServerListTvViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.Switch) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag after lookup removes the marker mapBindings used to find this view; the
        // same is done for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.serverListTvViewFlag.setTag(null);
        this.serverListTvViewServer.setTag(null);
        this.serverListTvViewSwitch.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);

        // Marks everything dirty so the first binding pass fills every view even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x8 alone matches all three masks in
            // executeBindings: 0x8 & 0x9, 0x8 & 0xa and 0x8 & 0xc are all nonzero.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one from a setter called after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by numeric id: 31 goes to the server, 19 to the small-view flag and 11
        // to the connected flag. An unknown id returns false and changes nothing, and a value of
        // the wrong type for a known id fails on the cast.
        boolean variableSet = true;
        if (31 == variableId) {
            setServer((Server) variable);
        }
        else if (19 == variableId) {
            setIsSmallView((Boolean) variable);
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
    public void setServer(@Nullable Server Server) {
        this.mServer = Server;
        synchronized (this) {
            // Bit 0x1 limits the next pass to the server-derived views, and the property
            // notification uses the same id 31 that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsSmallView(@Nullable Boolean IsSmallView) {
        this.mIsSmallView = IsSmallView;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
            // Copies and clears the flags in one locked step, so a setter running during the rest
            // of this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brimerex.android.model.Server server = mServer;
        boolean isConnected = false;
        java.lang.String countryName = null;
        java.lang.String serverLoad = null;
        java.lang.String serverNumber = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSmallView = false;
        java.lang.Boolean IsSmallView = mIsSmallView;
        android.graphics.drawable.Drawable serverLoadMboundView7AndroidDrawableIcFavouriteMboundView7AndroidDrawableIcNotFavourite = null;
        LocationInfo serverTagsLocationInfo = null;
        com.brimerex.android.model.Tags serverTags = null;
        java.lang.Boolean IsConnected = mIsConnected;
        Country serverTagsLocationInfoCountry = null;
        float serverListTvViewServerAndroidDimenServerListTvViewWidthLargeServerListTvViewServerAndroidDimenServerListTvViewWidthSmall = 0;
        boolean serverIsFavourite = false;

        // Runs only for the server bit or the full-refresh bit. For example, setServer alone gives
        // 0x1; 0x1 & 0x9 is nonzero while 0x1 & 0xa and 0x1 & 0xc are zero, so width and switch
        // are left alone. The two helper calls below receive the server before any null check, so
        // they get it even when it is null.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ServersViewHelper.getLoadForServer(server)
                serverLoad = ServersViewHelper.getLoadForServer(server);
                // read ServersViewHelper.getServerNumber(server)
                serverNumber = ServersViewHelper.getServerNumber(server);
                // With a null server, serverTags stays null and serverIsFavourite stays false, so
                // the chain below yields a null country name and the not-favourite icon.
                if (server != null) {
                    // read server.tags
                    serverTags = server.getTags();
                    // read server.isFavourite
                    serverIsFavourite = server.isFavourite();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(serverIsFavourite) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if (serverTags != null) {
                    // read server.tags.locationInfo
                    serverTagsLocationInfo = serverTags.getLocationInfo();
                }
            // The favourite flag picks between two drawables, loaded through the image view's
            // context; false, which includes the null-server case, picks ic_not_favourite.
            serverLoadMboundView7AndroidDrawableIcFavouriteMboundView7AndroidDrawableIcNotFavourite = AppCompatResources.getDrawable(mboundView7.getContext(), serverIsFavourite ? R.drawable.ic_favourite : R.drawable.ic_not_favourite);
                if (serverTagsLocationInfo != null) {
                    // read server.tags.locationInfo.country
                    serverTagsLocationInfoCountry = serverTagsLocationInfo.getCountry();
                }
                // Every link of server.tags.locationInfo.country is null-checked, so any missing
                // link leaves countryName null and the country text is set to null.
                if (serverTagsLocationInfoCountry != null) {
                    // read server.tags.locationInfo.country.name
                    countryName = serverTagsLocationInfoCountry.getName();
                }
        }
        // Runs for 0x2 or 0x8. safeUnbox turns a null Boolean into false, so an unset small-view
        // flag selects the large width.
        if ((dirtyFlags & 0xaL) != 0) {


                // read safeUnbox(IsSmallView)
                androidxDatabindingViewDataBindingSafeUnboxIsSmallView = androidx.databinding.ViewDataBinding.safeUnbox(IsSmallView);
            // getDimension returns the resource value in pixels as a float: true picks
            // server_list_tv_view_width_small, and false or null picks
            // server_list_tv_view_width_large.
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSmallView) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxIsSmallView ? @dimen/server_list_tv_view_width_small : @dimen/server_list_tv_view_width_large
                serverListTvViewServerAndroidDimenServerListTvViewWidthLargeServerListTvViewServerAndroidDimenServerListTvViewWidthSmall = androidxDatabindingViewDataBindingSafeUnboxIsSmallView ? serverListTvViewServer.getResources().getDimension(R.dimen.server_list_tv_view_width_small) : serverListTvViewServer.getResources().getDimension(R.dimen.server_list_tv_view_width_large);
        }
        // A null connected flag also unboxes to false, which leaves the switch unchecked.
        if ((dirtyFlags & 0xcL) != 0) {


                // read safeUnbox(IsConnected)
                isConnected = androidx.databinding.ViewDataBinding.safeUnbox(IsConnected);
        }
        // Views are written only after all values are computed, and each write group is guarded by
        // the same mask that computed its values, so no view receives the defaults of a skipped
        // group.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, countryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, serverNumber);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, serverLoadMboundView7AndroidDrawableIcFavouriteMboundView7AndroidDrawableIcNotFavourite);
            // The helper receives the flag view and the server object itself, which may be null.
            ServersViewHelper.getServerFlag(this.serverListTvViewFlag, server);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, serverLoad);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ServersViewHelper.setCustomWidth(this.serverListTvViewServer, serverListTvViewServerAndroidDimenServerListTvViewWidthLargeServerListTvViewServerAndroidDimenServerListTvViewWidthSmall);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.serverListTvViewSwitch, isConnected);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 as the local field count), so
        // there is never a field change to react to.
        return false;
    }
}
