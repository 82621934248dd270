/*
 * Exposes the three views of the activity_advertising_web layout as typed final fields on
 * ViewDataBinding: a TextView, an android.webkit.WebView and an ImageView. All static factories
 * end in ViewDataBinding with R.layout.activity_advertising_web. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). The protected constructor sets each field once, so
 * a concrete subclass must supply every view already located.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityAdvertisingWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView advTitle;

  @NonNull
  public final WebView advWebvie;

  @NonNull
  public final ImageView ivAdvViewBack;

  /**
   * Forwards _localFieldCount to ViewDataBinding, then stores the views in parameter order.
   */
  protected ActivityAdvertisingWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView advTitle, WebView advWebvie, ImageView ivAdvViewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advTitle = advTitle;
    // Stores the WebView under the field name advWebvie.
    this.advWebvie = advWebvie;
    this.ivAdvViewBack = ivAdvViewBack;
  }

  @NonNull
  public static ActivityAdvertisingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertisingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertisingWebBinding>inflateInternal(inflater, R.layout.activity_advertising_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertisingWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertisingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached, and LayoutInflater
    // ignores its root layout parameters.
    return ViewDataBinding.<ActivityAdvertisingWebBinding>inflateInternal(inflater, R.layout.activity_advertising_web, null, false, component);
  }

  public static ActivityAdvertisingWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisingWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_advertising_web layout; the ViewDataBinding.bind
    // result is cast to this type.
    return (ActivityAdvertisingWebBinding)bind(component, view, R.layout.activity_advertising_web);
  }
}
