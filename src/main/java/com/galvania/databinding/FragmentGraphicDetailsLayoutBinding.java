/*
 * Exposes the single WebView of the fragment_graphic_details_layout layout as webContent. It also
 * holds the static factories that inflate or bind that layout. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_graphic_details_layout, and the bind
 * overloads reach ViewDataBinding.bind with the same id. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class FragmentGraphicDetailsLayoutBinding extends ViewDataBinding {
  /**
   * The WebView found in the inflated tree; it is set once in the constructor.
   */
  @NonNull
  public final WebView webContent;

  /**
   * Subclasses pass the WebView they have already looked up; the base class only stores it.
   */
  protected FragmentGraphicDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContent = webContent;
  }

  /**
   * root may be null; attachToRoot controls whether the inflated view is added to it.
   */
  @NonNull
  public static FragmentGraphicDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached from the three-argument overload; component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentGraphicDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGraphicDetailsLayoutBinding>inflateInternal(inflater, R.layout.fragment_graphic_details_layout, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, via the two-argument overload.
   */
  @NonNull
  public static FragmentGraphicDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGraphicDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGraphicDetailsLayoutBinding>inflateInternal(inflater, R.layout.fragment_graphic_details_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentGraphicDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGraphicDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from fragment_graphic_details_layout.
    return (FragmentGraphicDetailsLayoutBinding)bind(component, view, R.layout.fragment_graphic_details_layout);
  }
}
