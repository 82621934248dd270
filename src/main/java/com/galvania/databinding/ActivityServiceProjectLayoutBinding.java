/*
 * Holds nine view references from the service project layout: three RecyclerViews, three
 * TextViews, an ImageView and two plain Views. It also exposes static factories for them.
 * Inflating from R.layout.activity_service_project_layout and binding an existing tree both go
 * through the data binding library, which builds the concrete binding and supplies each view to
 * the protected constructor in a fixed order.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityServiceProjectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView serviceLeftRecycle;

  @NonNull
  public final View serviceProjectBack;

  @NonNull
  public final TextView serviceProjectStoreAdress;

  @NonNull
  public final TextView serviceProjectStoreDesc;

  @NonNull
  public final ImageView serviceProjectStoreImage;

  @NonNull
  public final TextView serviceProjectStoreName;

  /**
   * serviceRightRecycle and serviceRightsRecycle are separate views with separate ids. Their names
   * differ by one letter, so check which one a change targets.
   */
  @NonNull
  public final RecyclerView serviceRightRecycle;

  @NonNull
  public final RecyclerView serviceRightsRecycle;

  @NonNull
  public final View toServiceDetail;

  /**
   * Parameter order matters. The subclass passes bindings[1] to bindings[9] by position, and
   * several neighbouring parameters share a type, so a reordering would still compile but wire the
   * wrong views.
   */
  protected ActivityServiceProjectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView serviceLeftRecycle, View serviceProjectBack,
      TextView serviceProjectStoreAdress, TextView serviceProjectStoreDesc,
      ImageView serviceProjectStoreImage, TextView serviceProjectStoreName,
      RecyclerView serviceRightRecycle, RecyclerView serviceRightsRecycle, View toServiceDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceLeftRecycle = serviceLeftRecycle;
    this.serviceProjectBack = serviceProjectBack;
    this.serviceProjectStoreAdress = serviceProjectStoreAdress;
    this.serviceProjectStoreDesc = serviceProjectStoreDesc;
    this.serviceProjectStoreImage = serviceProjectStoreImage;
    this.serviceProjectStoreName = serviceProjectStoreName;
    this.serviceRightRecycle = serviceRightRecycle;
    this.serviceRightsRecycle = serviceRightsRecycle;
    this.toServiceDetail = toServiceDetail;
  }

  @NonNull
  public static ActivityServiceProjectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Gets the default component once per call and forwards to the deprecated overload that takes
    // it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceProjectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceProjectLayoutBinding>inflateInternal(inflater, R.layout.activity_service_project_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceProjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceProjectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller is responsible
    // for attaching the returned root.
    return ViewDataBinding.<ActivityServiceProjectLayoutBinding>inflateInternal(inflater, R.layout.activity_service_project_layout, null, false, component);
  }

  public static ActivityServiceProjectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceProjectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds no views; it wraps the given tree. The cast holds when the library maps this layout
    // id to its concrete binding.
    return (ActivityServiceProjectLayoutBinding)bind(component, view, R.layout.activity_service_project_layout);
  }
}
