/*
 * Base binding for traffic_info, carrying one bindable TrafficStatsDto and no public views, so
 * everything shown comes from layout expressions on that value. The factories route to
 * ViewDataBinding with R.layout.traffic_info and return the concrete subclass. The getter reads
 * the field that the subclass setter writes.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;
import com.brimerex.android.ui.dto.TrafficStatsDto;

/**
 * Base binding for the traffic_info layout: the download and upload rates of the tunnel.
 */
public abstract class TrafficInfoBinding extends ViewDataBinding {
  /**
   * Null until setTrafficStatsDto stores a value; the subclass reads it at the start of every
   * binding pass.
   */
  @Bindable
  protected TrafficStatsDto mTrafficStatsDto;

  /**
   * Only forwards to ViewDataBinding, since no views with ids are exposed as fields.
   */
  protected TrafficInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTrafficStatsDto(@Nullable TrafficStatsDto trafficStatsDto);

  @Nullable
  public TrafficStatsDto getTrafficStatsDto() {
    return mTrafficStatsDto;
  }

  @NonNull
  public static TrafficInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrafficInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the result stays detached.
    return ViewDataBinding.<TrafficInfoBinding>inflateInternal(inflater, R.layout.traffic_info, root, attachToRoot, component);
  }

  @NonNull
  public static TrafficInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrafficInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrafficInfoBinding>inflateInternal(inflater, R.layout.traffic_info, null, false, component);
  }

  public static TrafficInfoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrafficInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from traffic_info.
    return (TrafficInfoBinding)bind(component, view, R.layout.traffic_info);
  }
}
