/*
 * Exposes typed, final references to the nine views of the activity_update_video layout: one
 * ProgressBar, four ImageViews, two EditTexts and two TextViews. The inflate and bind entry points
 * go through ViewDataBinding with R.layout.activity_update_video. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to their deprecated twins.
 * ActivityUpdateVideoBindingImpl fills the fields once through the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityUpdateVideoBinding extends ViewDataBinding {
  /**
   * Filled from slot 9, which is keyed by R.id.update_progressbar.
   */
  @NonNull
  public final ProgressBar updateProgressbar;

  @NonNull
  public final ImageView updateVideoBack;

  @NonNull
  public final ImageView updateVideoBg;

  /**
   * Declared as a TextView, not a Button. Any click handling is attached by the owning screen.
   */
  @NonNull
  public final TextView updateVideoBtn;

  @NonNull
  public final ImageView updateVideoImage;

  /**
   * The EditText for the intro text, filled from slot 7. Nothing in this binding writes to it.
   */
  @NonNull
  public final EditText updateVideoIntro;

  @NonNull
  public final ImageView updateVideoRule;

  /**
   * The EditText for the title text, filled from slot 6, and read directly by the owning code.
   */
  @NonNull
  public final EditText updateVideoTitle;

  @NonNull
  public final TextView updateVideoType;

  /**
   * Takes the nine views in field order. Several parameters share the ImageView type, so a swapped
   * argument still compiles but binds the wrong view.
   */
  protected ActivityUpdateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar updateProgressbar, ImageView updateVideoBack, ImageView updateVideoBg,
      TextView updateVideoBtn, ImageView updateVideoImage, EditText updateVideoIntro,
      ImageView updateVideoRule, EditText updateVideoTitle, TextView updateVideoType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateProgressbar = updateProgressbar;
    this.updateVideoBack = updateVideoBack;
    this.updateVideoBg = updateVideoBg;
    this.updateVideoBtn = updateVideoBtn;
    this.updateVideoImage = updateVideoImage;
    this.updateVideoIntro = updateVideoIntro;
    this.updateVideoRule = updateVideoRule;
    this.updateVideoTitle = updateVideoTitle;
    this.updateVideoType = updateVideoType;
  }

  /**
   * With attachToRoot false, the layout gets layout params from root but is not added to it.
   */
  @NonNull
  public static ActivityUpdateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUpdateVideoBinding>inflateInternal(inflater, R.layout.activity_update_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUpdateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<ActivityUpdateVideoBinding>inflateInternal(inflater, R.layout.activity_update_video, null, false, bindingComponent);
  }

  public static ActivityUpdateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityUpdateVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets ViewDataBinding build the binding for this layout before the cast.
    return (ActivityUpdateVideoBinding)bind(bindingComponent, view, R.layout.activity_update_video);
  }
}
