/*
 * Gives typed access to the eighteen views of activity_new_exclusive, among them a RecyclerView, a
 * PullToRefreshLayout and a StickyScrollView. Its static methods either inflate that layout or
 * bind to a tree already built from it. Each variant without a component argument forwards to the
 * one that takes DataBindingUtil.getDefaultComponent(). The protected constructor is the only
 * place the fields are assigned, so a subclass must resolve every view before calling it.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.StickyScrollView;

public abstract class ActivityNewExclusiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewExclusiveBack;

  @NonNull
  public final ImageView ivNewExclusivePhoto;

  @NonNull
  public final ImageView ivNewExclusiveTitleImage;

  @NonNull
  public final LinearLayout newExclusiveLinear;

  @NonNull
  public final LinearLayout newExclusiveLinears;

  @NonNull
  public final RecyclerView newExclusiveRecycle;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final LinearLayout relativeHeard;

  @NonNull
  public final StickyScrollView scrollView;

  @NonNull
  public final TextView tvNewExclusiveAll;

  @NonNull
  public final TextView tvNewExclusiveAlls;

  @NonNull
  public final TextView tvNewExclusiveBrand;

  @NonNull
  public final TextView tvNewExclusiveBrands;

  @NonNull
  public final TextView tvNewExclusivePrice;

  @NonNull
  public final TextView tvNewExclusivePrices;

  @NonNull
  public final TextView tvNewExclusiveSales;

  @NonNull
  public final TextView tvNewExclusiveSaless;

  @NonNull
  public final TextView tvNewExclusiveTitle;

  protected ActivityNewExclusiveBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ImageView ivNewExclusiveBack,
      ImageView ivNewExclusivePhoto, ImageView ivNewExclusiveTitleImage,
      LinearLayout newExclusiveLinear, LinearLayout newExclusiveLinears,
      RecyclerView newExclusiveRecycle, PullToRefreshLayout pullLayout,
      LinearLayout relativeHeard, StickyScrollView scrollView, TextView tvNewExclusiveAll,
      TextView tvNewExclusiveAlls, TextView tvNewExclusiveBrand, TextView tvNewExclusiveBrands,
      TextView tvNewExclusivePrice, TextView tvNewExclusivePrices, TextView tvNewExclusiveSales,
      TextView tvNewExclusiveSaless, TextView tvNewExclusiveTitle) {
    // _localFieldCount is handed to ViewDataBinding as is; the fields below are set only after the
    // superclass is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewExclusiveBack = ivNewExclusiveBack;
    this.ivNewExclusivePhoto = ivNewExclusivePhoto;
    this.ivNewExclusiveTitleImage = ivNewExclusiveTitleImage;
    this.newExclusiveLinear = newExclusiveLinear;
    this.newExclusiveLinears = newExclusiveLinears;
    this.newExclusiveRecycle = newExclusiveRecycle;
    this.pullLayout = pullLayout;
    this.relativeHeard = relativeHeard;
    this.scrollView = scrollView;
    this.tvNewExclusiveAll = tvNewExclusiveAll;
    this.tvNewExclusiveAlls = tvNewExclusiveAlls;
    this.tvNewExclusiveBrand = tvNewExclusiveBrand;
    this.tvNewExclusiveBrands = tvNewExclusiveBrands;
    this.tvNewExclusivePrice = tvNewExclusivePrice;
    this.tvNewExclusivePrices = tvNewExclusivePrices;
    this.tvNewExclusiveSales = tvNewExclusiveSales;
    this.tvNewExclusiveSaless = tvNewExclusiveSaless;
    this.tvNewExclusiveTitle = tvNewExclusiveTitle;
  }

  /**
   * Inflates activity_new_exclusive, attaching it to root only when attachToRoot is true, with the
   * default component.
   */
  @NonNull
  public static ActivityNewExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the three-argument form, and bindingComponent may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityNewExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityNewExclusiveBinding>inflateInternal(inflater, R.layout.activity_new_exclusive, root, attachToRoot, bindingComponent);
  }

  /**
   * Builds the tree with no parent through the two-argument overload below.
   */
  @NonNull
  public static ActivityNewExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // null and false mean the root view is created without being attached to any parent.
    return ViewDataBinding.<ActivityNewExclusiveBinding>inflateInternal(inflater, R.layout.activity_new_exclusive, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static ActivityNewExclusiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewExclusiveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to
    // ActivityNewExclusiveBinding.
    return (ActivityNewExclusiveBinding)bind(bindingComponent, view, R.layout.activity_new_exclusive);
  }
}
