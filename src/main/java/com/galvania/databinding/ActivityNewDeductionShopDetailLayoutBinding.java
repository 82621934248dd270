/*
 * Holds the fourteen views of activity_new_deduction_shop_detail_layout, among them a
 * NewZpwPagerSlidingTabStrip and a NoScrollViewPager. The static inflate overloads produce a fresh
 * tree from that layout, with or without a parent, and the bind overloads wrap an existing one.
 * Forms without a component fall back to DataBindingUtil.getDefaultComponent(). A subclass locates
 * the views and passes them to the protected constructor, after which the fields never change.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.NewZpwPagerSlidingTabStrip;
import com.galvania.widget.NoScrollViewPager;

public abstract class ActivityNewDeductionShopDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewShopDetailBack;

  @NonNull
  public final ImageView ivShopDetailShopcar;

  /**
   * Filled from slot 0 of the subclass's bindings array, the slot mapBindings keeps for the root
   * view.
   */
  @NonNull
  public final RelativeLayout newShopDetailRela;

  @NonNull
  public final TextView newShopDetailTitle;

  @NonNull
  public final RelativeLayout newShopDetailToolbar;

  @NonNull
  public final RelativeLayout newShopdetailRelayout;

  @NonNull
  public final NewZpwPagerSlidingTabStrip pstsFragMicroO2o;

  @NonNull
  public final ImageView shopDetailFavio;

  @NonNull
  public final LinearLayout shopDetailLl;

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
   * Takes fourteen views in a fixed order. ActivityNewDeductionShopDetailLayoutBindingImpl fills
   * them from slots that do not follow this order, for example ivNewShopDetailBack from slot 4 and
   * vpContent from slot 2. The two lists therefore have to change together.
   */
  protected ActivityNewDeductionShopDetailLayoutBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ImageView ivNewShopDetailBack,
      ImageView ivShopDetailShopcar, RelativeLayout newShopDetailRela, TextView newShopDetailTitle,
      RelativeLayout newShopDetailToolbar, RelativeLayout newShopdetailRelayout,
      NewZpwPagerSlidingTabStrip pstsFragMicroO2o, ImageView shopDetailFavio,
      LinearLayout shopDetailLl, ImageView shopDetailQqSever, ImageView shopDetailTellSever,
      TextView tvLoginAddCar, TextView tvLoginImmediately, NoScrollViewPager vpContent) {
    // Must come first, as Java requires, and _localFieldCount reaches ViewDataBinding untouched.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewShopDetailBack = ivNewShopDetailBack;
    this.ivShopDetailShopcar = ivShopDetailShopcar;
    this.newShopDetailRela = newShopDetailRela;
    this.newShopDetailTitle = newShopDetailTitle;
    this.newShopDetailToolbar = newShopDetailToolbar;
    this.newShopdetailRelayout = newShopdetailRelayout;
    this.pstsFragMicroO2o = pstsFragMicroO2o;
    this.shopDetailFavio = shopDetailFavio;
    this.shopDetailLl = shopDetailLl;
    this.shopDetailQqSever = shopDetailQqSever;
    this.shopDetailTellSever = shopDetailTellSever;
    this.tvLoginAddCar = tvLoginAddCar;
    this.tvLoginImmediately = tvLoginImmediately;
    this.vpContent = vpContent;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component; attachToRoot alone decides
   * whether the tree joins root.
   */
  @NonNull
  public static ActivityNewDeductionShopDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that does the inflation through ViewDataBinding.inflateInternal, typed to
   * this class.
   */
  @NonNull
  @Deprecated
  public static ActivityNewDeductionShopDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityNewDeductionShopDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_new_deduction_shop_detail_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewDeductionShopDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout params of the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityNewDeductionShopDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityNewDeductionShopDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_new_deduction_shop_detail_layout, null, false, bindingComponent);
  }

  public static ActivityNewDeductionShopDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewDeductionShopDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to
    // ActivityNewDeductionShopDetailLayoutBinding.
    return (ActivityNewDeductionShopDetailLayoutBinding)bind(bindingComponent, view, R.layout.activity_new_deduction_shop_detail_layout);
  }
}
