/*
 * Exposes the three views of the activity_advertising layout as typed final fields: a GifImageView
 * from the pl.droidsonroids.gif library, an ImageView and a TextView. Each factory without a
 * component argument adds DataBindingUtil.getDefaultComponent() and forwards, and the forwarding
 * overloads give R.layout.activity_advertising to ViewDataBinding. The protected constructor
 * assigns every field once.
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

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAdvertisingBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView advGifImg;

  @NonNull
  public final ImageView advImg;

  @NonNull
  public final TextView advTime;

  /**
   * Passes _localFieldCount to ViewDataBinding, then keeps the three views in the order given.
   */
  protected ActivityAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView advGifImg, ImageView advImg, TextView advTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advGifImg = advGifImg;
    this.advImg = advImg;
    this.advTime = advTime;
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertisingBinding>inflateInternal(inflater, R.layout.activity_advertising, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the deprecated overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityAdvertisingBinding>inflateInternal(inflater, R.layout.activity_advertising, null, false, component);
  }

  public static ActivityAdvertisingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_advertising layout; the result is cast to
    // this type.
    return (ActivityAdvertisingBinding)bind(component, view, R.layout.activity_advertising);
  }
}
