/*
 * Gives typed access to the six views of the activity_map_search layout, one final field per view,
 * all filled by a subclass constructor. Callers get an instance by inflating the layout through
 * ViewDataBinding.inflateInternal or by binding an existing view tree through ViewDataBinding's
 * static bind. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component and then delegate to the deprecated overloads that take one.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityMapSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView mapCurrentArea;

  @NonNull
  public final TextView mapProvince;

  @NonNull
  public final TextView mapRelocate;

  @NonNull
  public final ImageView mapSearchBack;

  @NonNull
  public final EditText mapSearchInput;

  @NonNull
  public final RecyclerView mapSearchList;

  protected ActivityMapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mapCurrentArea, TextView mapProvince, TextView mapRelocate, ImageView mapSearchBack,
      EditText mapSearchInput, RecyclerView mapSearchList) {
    // The superclass is set up first, and then each view reference is fixed in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapCurrentArea = mapCurrentArea;
    this.mapProvince = mapProvince;
    this.mapRelocate = mapRelocate;
    this.mapSearchBack = mapSearchBack;
    this.mapSearchInput = mapSearchInput;
    this.mapSearchList = mapSearchList;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. A non-null root also supplies
    // the layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapSearchBinding>inflateInternal(inflater, R.layout.activity_map_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and not attached, so the caller must add the binding's
    // root view to a hierarchy.
    return ViewDataBinding.<ActivityMapSearchBinding>inflateInternal(inflater, R.layout.activity_map_search, null, false, component);
  }

  public static ActivityMapSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_map_search.
    return (ActivityMapSearchBinding)bind(component, view, R.layout.activity_map_search);
  }
}
