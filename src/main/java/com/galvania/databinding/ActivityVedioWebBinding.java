/*
 * Keeps typed references to the eight views of the activity_vedio_web layout, among them a
 * WebView, and provides static inflate and bind factories. The factories hand the layout id to the
 * base class, which builds the concrete subclass. That subclass finds the views and passes them to
 * the protected constructor, which stores them in public final fields that callers read directly.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityVedioWebBinding extends ViewDataBinding {
  @NonNull
  public final View spHeadView;

  @NonNull
  public final FrameLayout spWbFl;

  /**
   * Handed over as found in the layout; nothing in this class configures it or loads a page, so
   * that is left to the caller.
   */
  @NonNull
  public final WebView spWbWebvie;

  @NonNull
  public final TextView spWebTitle;

  @NonNull
  public final ImageView spWebViewBack;

  @NonNull
  public final ImageView webVideoCollection;

  @NonNull
  public final LinearLayout webVideoLl;

  @NonNull
  public final ImageView webVideoShare;

  /**
   * Three parameters share the ImageView type, so passing them in a different order would compile
   * yet store the wrong view in each field.
   */
  protected ActivityVedioWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spHeadView, FrameLayout spWbFl, WebView spWbWebvie, TextView spWebTitle,
      ImageView spWebViewBack, ImageView webVideoCollection, LinearLayout webVideoLl,
      ImageView webVideoShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spHeadView = spHeadView;
    this.spWbFl = spWbFl;
    this.spWbWebvie = spWbWebvie;
    this.spWebTitle = spWebTitle;
    this.spWebViewBack = spWebViewBack;
    this.webVideoCollection = webVideoCollection;
    this.webVideoLl = webVideoLl;
    this.webVideoShare = webVideoShare;
  }

  @NonNull
  public static ActivityVedioWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVedioWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only lends layout parameters to the
    // inflated element.
    return ViewDataBinding.<ActivityVedioWebBinding>inflateInternal(inflater, R.layout.activity_vedio_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVedioWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVedioWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityVedioWebBinding>inflateInternal(inflater, R.layout.activity_vedio_web, null, false, component);
  }

  public static ActivityVedioWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVedioWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base lookup for this layout id is cast to this type.
    return (ActivityVedioWebBinding)bind(component, view, R.layout.activity_vedio_web);
  }
}
