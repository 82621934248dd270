/*
 * Gives typed access to the plain View, RecyclerView and PullToRefreshLayout of the
 * fragment_integral_video layout, and offers static factories for the binding. inflate builds the
 * view tree from the layout id, either under a parent or detached, while bind wraps a root that is
 * already inflated. Each short overload adds DataBindingUtil's default component and calls the
 * deprecated overload that does the work.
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

public abstract class FragmentIntegralVideoBinding extends ViewDataBinding {
  @NonNull
  public final View integralVideoEmpty;

  @NonNull
  public final RecyclerView integralVideoRv;

  @NonNull
  public final PullToRefreshLayout pullLayoutVideo;

  /**
   * The order differs from the make-up binding: the plain View comes first, then the RecyclerView,
   * then the PullToRefreshLayout, and a subclass must pass them in that order.
   */
  protected FragmentIntegralVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View integralVideoEmpty, RecyclerView integralVideoRv, PullToRefreshLayout pullLayoutVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.integralVideoEmpty = integralVideoEmpty;
    this.integralVideoRv = integralVideoRv;
    this.pullLayoutVideo = pullLayoutVideo;
  }

  @NonNull
  public static FragmentIntegralVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root (if given) only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegralVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegralVideoBinding>inflateInternal(inflater, R.layout.fragment_integral_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntegralVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegralVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegralVideoBinding>inflateInternal(inflater, R.layout.fragment_integral_video, null, false, component);
  }

  public static FragmentIntegralVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_integral_video.
    return (FragmentIntegralVideoBinding)bind(component, view, R.layout.fragment_integral_video);
  }
}
