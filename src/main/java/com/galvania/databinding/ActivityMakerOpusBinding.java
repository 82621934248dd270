/*
 * Binding type for the activity_maker_opus layout, whose one exposed view is the RecyclerView in
 * makerOpusRv. Static inflate and bind factories without a component look up DataBindingUtil's
 * default component. They delegate to deprecated overloads that pass R.layout.activity_maker_opus
 * to the base class.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityMakerOpusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView makerOpusRv;

  /**
   * Called by a subclass with the RecyclerView it located; _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected ActivityMakerOpusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView makerOpusRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.makerOpusRv = makerOpusRv;
  }

  @NonNull
  public static ActivityMakerOpusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root is allowed; if one is given it supplies layout parameters, and attachToRoot
    // decides whether the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakerOpusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakerOpusBinding>inflateInternal(inflater, R.layout.activity_maker_opus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakerOpusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakerOpusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakerOpusBinding>inflateInternal(inflater, R.layout.activity_maker_opus, null, false, component);
  }

  public static ActivityMakerOpusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakerOpusBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a generic binding, so the result is cast to this type.
    return (ActivityMakerOpusBinding)bind(component, view, R.layout.activity_maker_opus);
  }
}
