/*
 * Gives typed access to two views of activity_relevance, a RecyclerView and a back view, and
 * builds the binding either by inflating that layout or by binding an existing view. The inflate
 * overloads without a component argument forward to the deprecated ones with the default
 * component, and those call ViewDataBinding.inflateInternal with the layout id. The subclass
 * supplies both views through the protected constructor.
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

public abstract class ActivityRelevanceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView relevaRecycleView;

  @NonNull
  public final View relevanceBack;

  /**
   * The view arguments arrive in the same order the subclass reads them from its bindings array,
   * the RecyclerView first and the back view second.
   */
  protected ActivityRelevanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView relevaRecycleView, View relevanceBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relevaRecycleView = relevaRecycleView;
    this.relevanceBack = relevanceBack;
  }

  @NonNull
  public static ActivityRelevanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelevanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRelevanceBinding>inflateInternal(inflater, R.layout.activity_relevance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelevanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root-level layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelevanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRelevanceBinding>inflateInternal(inflater, R.layout.activity_relevance, null, false, component);
  }

  public static ActivityRelevanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelevanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_relevance layout, because the lookup is
    // keyed by that layout id.
    return (ActivityRelevanceBinding)bind(component, view, R.layout.activity_relevance);
  }
}
