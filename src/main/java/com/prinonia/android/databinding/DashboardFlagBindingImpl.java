/*
 * Binds a server, a connection flag, traffic stats and a traffic-visibility flag to the dashboard
 * flag views, and forwards values to two included bindings, one for the lock and one for traffic
 * info. Setters store a value, set one dirty bit and ask for a rebind. executeBindings snapshots
 * and clears the bits, recomputes only what depends on them, pushes values into the child
 * bindings, then runs the children's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into both children, so the three bindings refresh together.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.android.R;
import com.prinonia.android.view.helper.ServersViewHelper;

/**
 * Binding implementation of {@link DashboardFlagBinding}.
 */
public class DashboardFlagBindingImpl extends DashboardFlagBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Makes room for 11 binding slots. The dashboard_lock include sits inside the view in slot 1
    // and its binding goes to slot 6; the traffic_info include sits inside slot 3 and its binding
    // goes to slot 7.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[]{"dashboard_lock"}, new int[]{6}, new int[]{R.layout.dashboard_lock});
    sIncludes.setIncludes(3, new String[]{"traffic_info"}, new int[]{7}, new int[]{R.layout.traffic_info});
    // Views with only an id take slots 8 to 10: the flag wrapper, the flag background and the
    // secured info message.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.dashboard_fragment_flag_wrapper, 8);
    sViewsWithIds.put(R.id.dashboard_fragment_flag_background, 9);
    sViewsWithIds.put(R.id.dashboard_fragment_secured_info_message, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Lock binding from slot 6. It receives only isConnected.
   */
  @NonNull
  private final com.prinonia.android.databinding.DashboardLockBinding mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  /**
   * Traffic-info binding from slot 7. This binding sets its root's visibility and passes it the
   * stats.
   */
  @NonNull
  private final com.prinonia.android.databinding.TrafficInfoBinding mboundView3;
  /**
   * mboundView4 and mboundView5 both show the server country name. mboundView4 is visible only
   * when disconnected, and mboundView5 only when connected.
   */
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;

  public DashboardFlagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DashboardFlagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , null
        );
    this.dashboardFragmentLocationTrafficWrapper.setTag(null);
    this.flagLockWrapper.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.prinonia.android.databinding.DashboardLockBinding) bindings[6];
    // Ties the included binding to this one; executeBindingsOn at the end of executeBindings runs
    // it inside this binding's pass.
    setContainedBinding(this.mboundView1);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.prinonia.android.databinding.TrafficInfoBinding) bindings[7];
    setContainedBinding(this.mboundView3);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the all-views bit 0x10, which every mask in executeBindings includes. It also
        // invalidates both children, so the whole tree refreshes on the next pass.
        mDirtyFlags = 0x10L;
    }
    mboundView1.invalidateAll();
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child also counts, since the children run inside this binding's
    // executeBindings.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 22, 31, 11 and 37 map to the four setters, and any other id returns false. A value of
    // the wrong type throws ClassCastException.
    boolean variableSet = true;
    if (22 == variableId) {
      setIsTrafficStatsVisible((java.lang.Boolean) variable);
    }
    else if (31 == variableId) {
      setServer((com.brimerex.android.model.Server) variable);
    }
    else if (11 == variableId) {
      setIsConnected((java.lang.Boolean) variable);
    }
    else if (37 == variableId) {
      setTrafficStatsDto((com.brimerex.android.ui.dto.TrafficStatsDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsTrafficStatsVisible(@Nullable java.lang.Boolean IsTrafficStatsVisible) {
    // The dirty bits are traffic visibility 0x1, server 0x2, isConnected 0x4 and traffic stats
    // 0x8. Each setter sets its own bit under the lock, notifies listeners with its variable id
    // and requests a rebind.
    this.mIsTrafficStatsVisible = IsTrafficStatsVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setServer(@Nullable com.brimerex.android.model.Server Server) {
    this.mServer = Server;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setIsConnected(@Nullable java.lang.Boolean IsConnected) {
    this.mIsConnected = IsConnected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setTrafficStatsDto(@Nullable com.brimerex.android.ui.dto.TrafficStatsDto TrafficStatsDto) {
    this.mTrafficStatsDto = TrafficStatsDto;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the same owner on to both included bindings, so they observe with it too.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so the result is always false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step, so a bit set by a setter on another thread is
    // not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isTrafficStatsVisible = mIsTrafficStatsVisible;
    com.brimerex.android.model.Server server = mServer;
    java.lang.Boolean isConnected = mIsConnected;
    com.brimerex.android.ui.dto.TrafficStatsDto trafficStatsDto = mTrafficStatsDto;

    int isTrafficStatsVisibleViewVISIBLE = 0;
    int isConnectedViewVISIBLEViewGONE = 0;
    java.lang.String serverCountryName = null;
    int isConnectedViewGONEViewVISIBLE = 0;
    boolean isConnectedBoolean = false;
    boolean trafficStatsVisibleBoolean = false;

    // Mask 0x17 covers traffic visibility, server, connection and all. A change to the stats alone
    // (0x8) skips straight to the dto update further down.
    if ((dirtyFlags & 0x17L) != 0) {



        // isConnected is read when connection, traffic visibility or everything changed, because
        // the traffic-info visibility depends on it too; safeUnbox maps null to false.
        if ((dirtyFlags & 0x15L) != 0) {
            // read isConnected
            isConnectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isConnected);
            if((dirtyFlags & 0x14L) != 0) {
                if(isConnectedBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(isConnectedBoolean) {
                        // The local bit 0x1000 records "connected" and gates the read of
                        // isTrafficStatsVisible below.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Only a connection change or a full invalidate recomputes this pair. Connected gives
            // mboundView4 GONE and mboundView5 VISIBLE; disconnected gives the reverse.
            if ((dirtyFlags & 0x14L) != 0) {
                if(!isConnectedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read isConnected ? View.VISIBLE : View.GONE
                isConnectedViewVISIBLEViewGONE = ((isConnectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read isConnected ? View.GONE : View.VISIBLE
                isConnectedViewGONEViewVISIBLE = ((isConnectedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The country name depends on both server and connection, so it is recomputed when either
        // changes (mask 0x16).
        if ((dirtyFlags & 0x16L) != 0) {

                // read ServersViewHelper.getServerCountryName(server, isConnected)
                serverCountryName = ServersViewHelper.getServerCountryName(server, isConnected);
        }
    }


    // isTrafficStatsVisible is only read while connected
    if ((dirtyFlags & 0x1000L) != 0) {
        trafficStatsVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTrafficStatsVisible);
    }
        // Example: isConnected true with isTrafficStatsVisible null gives false, so the traffic
        // root is INVISIBLE. isConnected false never reads the flag and also gives INVISIBLE. The
        // hidden state is INVISIBLE rather than GONE, so the space stays reserved.
        if ((dirtyFlags & 0x15L) != 0) {
            // read isConnected && isTrafficStatsVisible
            trafficStatsVisibleBoolean = isConnectedBoolean && trafficStatsVisibleBoolean;
            if((dirtyFlags & 0x15L) != 0) {
                if(trafficStatsVisibleBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isConnected && isTrafficStatsVisible ? View.VISIBLE : View.INVISIBLE
                isTrafficStatsVisibleViewVISIBLE = ((trafficStatsVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
    if ((dirtyFlags & 0x14L) != 0) {
      // The lock include receives only the connection flag.
      this.mboundView1.setIsConnected(isConnected);
      this.mboundView4.setVisibility(isConnectedViewGONEViewVISIBLE);
      this.mboundView5.setVisibility(isConnectedViewVISIBLEViewGONE);
    }
    if ((0x12L & dirtyFlags) != 0) {
      // The flag image refreshes only when the server changes or everything is invalidated (mask
      // 0x12).
      com.prinonia.android.view.helper.ServersViewHelper.getServerFlag(this.mboundView2, server);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      this.mboundView3.getRoot().setVisibility(isTrafficStatsVisibleViewVISIBLE);
    }
    if ((0x18L & dirtyFlags) != 0) {
      // The stats go to the child only when they changed or everything was invalidated (mask
      // 0x18).
      this.mboundView3.setTrafficStatsDto(trafficStatsDto);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, serverCountryName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, serverCountryName);
    }
    // The children run after this binding has pushed new values into them, so they apply those
    // values within the same pass.
    executeBindingsOn(mboundView1);
    executeBindingsOn(mboundView3);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
