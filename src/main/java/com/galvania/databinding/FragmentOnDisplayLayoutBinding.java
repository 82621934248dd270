/*
 * Gives typed access to the single RecyclerView of the fragment_on_display_layout layout and
 * offers static factories for the binding. inflate builds the tree from the layout id, and bind
 * wraps a root that is already inflated. Overloads without a component supply DataBindingUtil's
 * default and forward to the deprecated overloads that call ViewDataBinding.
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

public abstract class FragmentOnDisplayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView onDisplayRecycle;

  /**
   * The only view parameter is the RecyclerView, stored as the public final field.
   */
  protected FragmentOnDisplayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView onDisplayRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onDisplayRecycle = onDisplayRecycle;
  }

  @NonNull
  public static FragmentOnDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnDisplayLayoutBinding>inflateInternal(inflater, R.layout.fragment_on_display_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnDisplayLayoutBinding>inflateInternal(inflater, R.layout.fragment_on_display_layout, null, false, component);
  }

  public static FragmentOnDisplayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnDisplayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_on_display_layout.
    return (FragmentOnDisplayLayoutBinding)bind(component, view, R.layout.fragment_on_display_layout);
  }
}
