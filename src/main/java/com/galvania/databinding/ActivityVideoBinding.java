/*
 * Abstract binding type for R.layout.activity_video that holds ten views as public final fields.
 * Those views are a StandardGSYVideoPlayer, text and image views, and several views typed only as
 * View. The constructor takes the views in a fixed order from its subclass. Each inflate overload
 * funnels into ViewDataBinding.inflateInternal with the activity_video id. bind resolves an
 * existing view tree through the base class's lookup by layout id.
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

import com.galvania.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  /**
   * videoBack, videoLl, videoParent, videoRl and videoShare are typed as plain View, so callers
   * need a cast for anything beyond View methods.
   */
  @NonNull
  public final View videoBack;

  @NonNull
  public final StandardGSYVideoPlayer videoClass;

  @NonNull
  public final TextView videoClicked;

  @NonNull
  public final ImageView videoCollection;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final TextView videoIntro;

  @NonNull
  public final View videoLl;

  @NonNull
  public final View videoParent;

  @NonNull
  public final View videoRl;

  @NonNull
  public final View videoShare;

  /**
   * Parameter order is positional and must match the subclass's casts, e.g. the fifth view
   * parameter, videoImg, receives slot 5 cast to ImageView.
   */
  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View videoBack, StandardGSYVideoPlayer videoClass, TextView videoClicked,
      ImageView videoCollection, ImageView videoImg, TextView videoIntro, View videoLl,
      View videoParent, View videoRl, View videoShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoBack = videoBack;
    this.videoClass = videoClass;
    this.videoClicked = videoClicked;
    this.videoCollection = videoCollection;
    this.videoImg = videoImg;
    this.videoIntro = videoIntro;
    this.videoLl = videoLl;
    this.videoParent = videoParent;
    this.videoRl = videoRl;
    this.videoShare = videoShare;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both three-argument forms build the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; it passes the component straight to inflateInternal along with the root
    // and attach flag.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: null root and attachToRoot false.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class building the binding chosen by R.layout.activity_video.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
