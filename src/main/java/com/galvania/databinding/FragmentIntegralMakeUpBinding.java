/*
 * Gives typed access to the three views of the fragment_integral_make_up layout: a RecyclerView, a
 * plain View and a PullToRefreshLayout. It also offers static ways to obtain such a binding. The
 * inflate overloads build the view tree from the layout id, and the bind overloads wrap a root
 * that is already inflated. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated twin. A concrete subclass supplies the views
 * through the protected constructor, and they never change afterwards.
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

public abstract class FragmentIntegralMakeUpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView integralMakeUpRv;

  @NonNull
  public final View integralMkEmpty;

  @NonNull
  public final PullToRefreshLayout pullLayoutMakeUp;

  /**
   * A subclass must pass the views in this order. _localFieldCount goes to ViewDataBinding
   * unchanged and gives the number of observed local fields.
   */
  protected FragmentIntegralMakeUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView integralMakeUpRv, View integralMkEmpty,
      PullToRefreshLayout pullLayoutMakeUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.integralMakeUpRv = integralMakeUpRv;
    this.integralMkEmpty = integralMkEmpty;
    this.pullLayoutMakeUp = pullLayoutMakeUp;
  }

  @NonNull
  public static FragmentIntegralMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegralMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegralMakeUpBinding>inflateInternal(inflater, R.layout.fragment_integral_make_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntegralMakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegralMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentIntegralMakeUpBinding>inflateInternal(inflater, R.layout.fragment_integral_make_up, null, false, component);
  }

  public static FragmentIntegralMakeUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralMakeUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIntegralMakeUpBinding)bind(component, view, R.layout.fragment_integral_make_up);
  }
}
