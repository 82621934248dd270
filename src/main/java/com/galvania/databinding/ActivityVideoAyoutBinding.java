/*
 * Abstract binding type for R.layout.activity_video_ayout that exposes two views as public final
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. bind
 * goes through the base class's lookup by layout id. The overloads without a component argument
 * fill in DataBindingUtil's default component.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityVideoAyoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so widget-specific calls need a cast by the caller.
   */
  @NonNull
  public final View cccccccc;

  @NonNull
  public final VideoView videoView;

  /**
   * Both fields are set once from views the subclass has already found; this class does no view
   * lookup of its own.
   */
  protected ActivityVideoAyoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cccccccc, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cccccccc = cccccccc;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoAyoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoAyoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoAyoutBinding>inflateInternal(inflater, R.layout.activity_video_ayout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoAyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoAyoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and no attaching, so the returned tree has no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityVideoAyoutBinding>inflateInternal(inflater, R.layout.activity_video_ayout, null, false, component);
  }

  public static ActivityVideoAyoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoAyoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view, and the cast
    // narrows that result to this type.
    return (ActivityVideoAyoutBinding)bind(component, view, R.layout.activity_video_ayout);
  }
}
