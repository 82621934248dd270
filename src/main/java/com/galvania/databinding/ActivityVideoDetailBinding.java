/*
 * Abstract binding type for R.layout.activity_video_detail that holds fifteen views as public
 * final fields. Among them are a StandardGSYVideoPlayer, a
 * com.galvania.widget.PullToRefreshLayout, a ScrollView, a RecyclerView and an EditText. The
 * subclass finds the views and passes them to the constructor in a fixed order, and the
 * constructor stores each once. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with the activity_video_detail id. bind hands an existing view to the base class's lookup under
 * that id.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout commentsRelative;

  @NonNull
  public final TextView conversionNum;

  @NonNull
  public final LinearLayout edLl;

  @NonNull
  public final ImageView ivVideoDetailBack;

  /**
   * The player widget sits in slot 5 of the subclass's array.
   */
  @NonNull
  public final StandardGSYVideoPlayer niceVideoPlayer;

  /**
   * A type from this program's own widget package, not a platform view.
   */
  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final ScrollView pullSr;

  @NonNull
  public final RelativeLayout toolbarRelative;

  /**
   * The only EditText in this binding.
   */
  @NonNull
  public final EditText videoComments;

  @NonNull
  public final TextView videoDetailDescribe;

  @NonNull
  public final TextView videoDetailIntegral;

  @NonNull
  public final RecyclerView videoDetailRecycle;

  @NonNull
  public final TextView videoFlag;

  @NonNull
  public final RelativeLayout videoRelative;

  /**
   * Typed as plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View videoSend;

  /**
   * Fifteen views in a fixed order; the subclass passes slots 1 to 15 in this same order, e.g.
   * pullLayout is the sixth parameter and receives slot 6.
   */
  protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout commentsRelative, TextView conversionNum, LinearLayout edLl,
      ImageView ivVideoDetailBack, StandardGSYVideoPlayer niceVideoPlayer,
      PullToRefreshLayout pullLayout, ScrollView pullSr, RelativeLayout toolbarRelative,
      EditText videoComments, TextView videoDetailDescribe, TextView videoDetailIntegral,
      RecyclerView videoDetailRecycle, TextView videoFlag, RelativeLayout videoRelative,
      View videoSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsRelative = commentsRelative;
    this.conversionNum = conversionNum;
    this.edLl = edLl;
    this.ivVideoDetailBack = ivVideoDetailBack;
    this.niceVideoPlayer = niceVideoPlayer;
    this.pullLayout = pullLayout;
    this.pullSr = pullSr;
    this.toolbarRelative = toolbarRelative;
    this.videoComments = videoComments;
    this.videoDetailDescribe = videoDetailDescribe;
    this.videoDetailIntegral = videoDetailIntegral;
    this.videoDetailRecycle = videoDetailRecycle;
    this.videoFlag = videoFlag;
    this.videoRelative = videoRelative;
    this.videoSend = videoSend;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; it forwards root and attachToRoot unchanged, so with true the new tree is
    // added to root.
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: null root and no attaching.
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds; the cast narrows it to this type.
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
