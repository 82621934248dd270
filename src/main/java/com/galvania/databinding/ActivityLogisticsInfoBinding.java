/*
 * Exposes the three views of the activity_logistics_info layout as final fields and offers static
 * inflate and bind factories for that layout. Overloads that take no component fetch
 * DataBindingUtil's default one and forward to the deprecated overloads. Those pass
 * R.layout.activity_logistics_info to inflateInternal or cast what the base bind method returns.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityLogisticsInfoBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast for anything beyond View methods.
   */
  @NonNull
  public final View logisticsBack;

  @NonNull
  public final ImageView logisticsImg;

  @NonNull
  public final RecyclerView logisticsRv;

  /**
   * A subclass passes the back view, image and list in this order; the base constructor receives
   * _localFieldCount for observable-field tracking.
   */
  protected ActivityLogisticsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View logisticsBack, ImageView logisticsImg, RecyclerView logisticsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logisticsBack = logisticsBack;
    this.logisticsImg = logisticsImg;
    this.logisticsRv = logisticsRv;
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogisticsInfoBinding>inflateInternal(inflater, R.layout.activity_logistics_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: the forwarded call uses a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogisticsInfoBinding>inflateInternal(inflater, R.layout.activity_logistics_info, null, false, component);
  }

  public static ActivityLogisticsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic base result; the view is expected to be one inflated from
    // activity_logistics_info.
    return (ActivityLogisticsInfoBinding)bind(component, view, R.layout.activity_logistics_info);
  }
}
