/*
 * Gives typed access to the twelve id-tagged views of the shop-detail layout and builds bindings
 * for R.layout.activity_new_shop_detail_layout. A binding comes either from fresh inflation or
 * from a view that already exists. The three non-deprecated factories fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with this layout id. The class is abstract: a
 * subclass gathers the views and hands them to the protected constructor, which stores each one in
 * a public final field.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.NewZpwPagerSlidingTabStrip;
import com.galvania.widget.NoScrollViewPager;

public abstract class ActivityNewShopDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewShopDetailBack;

  @NonNull
  public final ImageView ivShopDetailShopcar;

  @NonNull
  public final RelativeLayout newShopDetailRela;

  @NonNull
  public final TextView newShopDetailTitle;

  @NonNull
  public final RelativeLayout newShopDetailToolbar;

  @NonNull
  public final NewZpwPagerSlidingTabStrip pstsFragMicroO2o;

  @NonNull
  public final ImageView shopDetailFavio;

  @NonNull
  public final ImageView shopDetailQqSever;

  @NonNull
  public final ImageView shopDetailTellSever;

  @NonNull
  public final TextView tvLoginAddCar;

  @NonNull
  public final TextView tvLoginImmediately;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * The parameters after _localFieldCount must arrive in this exact order, because each is
   * assigned to the field of the same position without checks. The first three arguments go
   * straight to ViewDataBinding.
   */
  protected ActivityNewShopDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNewShopDetailBack, ImageView ivShopDetailShopcar,
      RelativeLayout newShopDetailRela, TextView newShopDetailTitle,
      RelativeLayout newShopDetailToolbar, NewZpwPagerSlidingTabStrip pstsFragMicroO2o,
      ImageView shopDetailFavio, ImageView shopDetailQqSever, ImageView shopDetailTellSever,
      TextView tvLoginAddCar, TextView tvLoginImmediately, NoScrollViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewShopDetailBack = ivNewShopDetailBack;
    this.ivShopDetailShopcar = ivShopDetailShopcar;
    this.newShopDetailRela = newShopDetailRela;
    this.newShopDetailTitle = newShopDetailTitle;
    this.newShopDetailToolbar = newShopDetailToolbar;
    this.pstsFragMicroO2o = pstsFragMicroO2o;
    this.shopDetailFavio = shopDetailFavio;
    this.shopDetailQqSever = shopDetailQqSever;
    this.shopDetailTellSever = shopDetailTellSever;
    this.tvLoginAddCar = tvLoginAddCar;
    this.tvLoginImmediately = tvLoginImmediately;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityNewShopDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewShopDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<ActivityNewShopDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_new_shop_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewShopDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewShopDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewShopDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_new_shop_detail_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityNewShopDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewShopDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding is built, and the cast assumes it is this
    // type.
    return (ActivityNewShopDetailLayoutBinding)bind(component, view, R.layout.activity_new_shop_detail_layout);
  }
}
