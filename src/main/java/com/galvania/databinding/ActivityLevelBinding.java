/*
 * Declares typed references to the views of the activity_level layout and the static factories
 * that produce a binding for it. Each factory that takes no component looks up DataBindingUtil's
 * default component and forwards to its deprecated twin. That twin passes R.layout.activity_level
 * to inflateInternal or to the base bind method. The view fields are final and set once by a
 * subclass constructor, so they point at the same views for the binding's whole life.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvania.R;

public abstract class ActivityLevelBinding extends ViewDataBinding {
  @NonNull
  public final View levelBack;

  @NonNull
  public final TextView levelOne;

  @NonNull
  public final TextView levelThree;

  @NonNull
  public final TextView levelTwo;

  @NonNull
  public final ViewPager levelVp;

  /**
   * Only a subclass calls this, passing the views in field order; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected ActivityLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View levelBack, TextView levelOne, TextView levelThree, TextView levelTwo,
      ViewPager levelVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelBack = levelBack;
    this.levelOne = levelOne;
    this.levelThree = levelThree;
    this.levelTwo = levelTwo;
    this.levelVp = levelVp;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, null, false, component);
  }

  public static ActivityLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLevelBinding)bind(component, view, R.layout.activity_level);
  }
}
