/*
 * Holds the views of the activity_classify layout as final fields and offers static factories that
 * inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument forwards to its twin that takes one, supplying DataBindingUtil's default
 * component. The twin passes R.layout.activity_classify to the ViewDataBinding base, which builds
 * the binding. Fields are assigned once in the constructor, so callers can keep references for as
 * long as they keep the binding.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classiftRv;

  @NonNull
  public final View classifyBack;

  @NonNull
  public final TextView classifyNewScreen;

  @NonNull
  public final TextView classifyPriceScreen;

  @NonNull
  public final TextView classifySaleScreen;

  @NonNull
  public final TextView classifyScreen;

  @NonNull
  public final TextView classifyTitle;

  @NonNull
  public final View exhibition;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout shopSearchGood;

  /**
   * View arguments come in the same order as the fields, and _localFieldCount is handed to the
   * base class untouched.
   */
  protected ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView classiftRv, View classifyBack, TextView classifyNewScreen,
      TextView classifyPriceScreen, TextView classifySaleScreen, TextView classifyScreen,
      TextView classifyTitle, View exhibition, SmartRefreshLayout refreshLayout,
      LinearLayout shopSearchGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classiftRv = classiftRv;
    this.classifyBack = classifyBack;
    this.classifyNewScreen = classifyNewScreen;
    this.classifyPriceScreen = classifyPriceScreen;
    this.classifySaleScreen = classifySaleScreen;
    this.classifyScreen = classifyScreen;
    this.classifyTitle = classifyTitle;
    this.exhibition = exhibition;
    this.refreshLayout = refreshLayout;
    this.shopSearchGood = shopSearchGood;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the new view; with true the
    // view is also added to root.
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout parameters and stays detached
    // until the caller adds it.
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, null, false, component);
  }

  public static ActivityClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassifyBinding)bind(component, view, R.layout.activity_classify);
  }
}
