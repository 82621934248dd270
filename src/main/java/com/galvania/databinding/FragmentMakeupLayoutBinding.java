/*
 * Gives typed access to the PullToRefreshLayout and RecyclerView of the fragment_makeup_layout
 * layout and provides static factories for the binding. inflate creates the tree from the layout
 * id, and bind wraps a root that is already inflated. The overloads without a component pass
 * DataBindingUtil's default one to the deprecated versions, which call into ViewDataBinding with
 * the layout id.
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
import com.galvania.widget.PullToRefreshLayout;

public abstract class FragmentMakeupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final RecyclerView storesRecycleview;

  /**
   * A subclass passes the pull layout first and the RecyclerView second; _localFieldCount is
   * handed on unchanged.
   */
  protected FragmentMakeupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout pullLayout, RecyclerView storesRecycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullLayout = pullLayout;
    this.storesRecycleview = storesRecycleview;
  }

  @NonNull
  public static FragmentMakeupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMakeupLayoutBinding>inflateInternal(inflater, R.layout.fragment_makeup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMakeupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller adds getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMakeupLayoutBinding>inflateInternal(inflater, R.layout.fragment_makeup_layout, null, false, component);
  }

  public static FragmentMakeupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMakeupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from fragment_makeup_layout.
    return (FragmentMakeupLayoutBinding)bind(component, view, R.layout.fragment_makeup_layout);
  }
}
