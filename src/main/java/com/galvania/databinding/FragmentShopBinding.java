/*
 * Gives typed access to eight views of the fragment_shop layout: a RelativeLayout, a TextView, a
 * ConvenientBanner, two RecyclerViews, a LinearLayout, a StatusBarView and a Toolbar. The
 * protected constructor stores them once as public final fields. The static inflate and bind
 * overloads obtain a binding either by inflating R.layout.fragment_shop or by wrapping a root that
 * is already inflated. Overloads without a component add DataBindingUtil's default and forward to
 * the deprecated forms, which call ViewDataBinding.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galvania.R;
import com.galvania.widget.StatusBarView;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout brandLayout;

  @NonNull
  public final TextView catAllBrand;

  @NonNull
  public final ConvenientBanner shopBanner;

  @NonNull
  public final RecyclerView shopClassify;

  @NonNull
  public final LinearLayout shopSearchGood;

  @NonNull
  public final RecyclerView shopTitle;

  @NonNull
  public final StatusBarView statubar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A subclass must pass the eight views in exactly this order. shopClassify and shopTitle share
   * the type RecyclerView, so swapping them compiles but wires each field to the other list.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout brandLayout, TextView catAllBrand, ConvenientBanner shopBanner,
      RecyclerView shopClassify, LinearLayout shopSearchGood, RecyclerView shopTitle,
      StatusBarView statubar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLayout = brandLayout;
    this.catAllBrand = catAllBrand;
    this.shopBanner = shopBanner;
    this.shopClassify = shopClassify;
    this.shopSearchGood = shopSearchGood;
    this.shopTitle = shopTitle;
    this.statubar = statubar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
