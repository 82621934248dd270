/*
 * Gives typed access to the four id-bearing views of the activity_webview_layout layout, and
 * offers static factories that build an instance by inflating that layout or by attaching to a
 * tree already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and defers to its deprecated twin. Those twins pass the
 * fixed layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected
 * constructor sets each final field exactly once, so a subclass must supply the views in declared
 * order.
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

public abstract class ActivityWebviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWebViewBack;

  @NonNull
  public final WebView wbWebvie;

  @NonNull
  public final TextView webTitle;

  /**
   * Declared only as View, so callers must cast it before using any subclass method.
   */
  @NonNull
  public final View winningRecord;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The four views follow it in
   * the same order as the fields they fill.
   */
  protected ActivityWebviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWebViewBack, WebView wbWebvie, TextView webTitle, View winningRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWebViewBack = ivWebViewBack;
    this.wbWebvie = wbWebvie;
    this.webTitle = webTitle;
    this.winningRecord = winningRecord;
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewLayoutBinding>inflateInternal(inflater, R.layout.activity_webview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that has no parent layout
    // parameters applied.
    return ViewDataBinding.<ActivityWebviewLayoutBinding>inflateInternal(inflater, R.layout.activity_webview_layout, null, false, component);
  }

  public static ActivityWebviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from activity_webview_layout,
    // so the library resolves that layout id to this binding type.
    return (ActivityWebviewLayoutBinding)bind(component, view, R.layout.activity_webview_layout);
  }
}
