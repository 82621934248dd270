/*
 * Declares the typed view handles for the activity_shop_detail layout and the static entry points
 * that produce a binding for it. The protected constructor sets every field once, receiving each
 * view in the same order the subclass reads them out of its mapped array. After that, code works
 * with these handles instead of looking views up by id. The inflate overloads load the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a tree already
 * inflated from it. Overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated ones.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.GradationScrollView;

public abstract class ActivityShopDetailBinding extends ViewDataBinding {
  /**
   * Every handle is marked NonNull so callers skip null checks. This holds only while the layout
   * still has a view with the matching id; otherwise mapBindings leaves that slot empty.
   */
  @NonNull
  public final RecyclerView bannerRecyclre;

  @NonNull
  public final ImageView ivShopBrandImage;

  @NonNull
  public final ImageView ivShopDetailBack;

  @NonNull
  public final ImageView ivShopDetailShopcar;

  @NonNull
  public final RelativeLayout relativeActivity;

  @NonNull
  public final TextView shopDetailBrandDes;

  @NonNull
  public final TextView shopDetailBrandName;

  @NonNull
  public final TextView shopDetailEnterBrand;

  @NonNull
  public final ImageView shopDetailFavio;

  @NonNull
  public final RelativeLayout shopDetailGuigeRelative;

  @NonNull
  public final ImageView shopDetailImageShare;

  @NonNull
  public final TextView shopDetailLevelPrice;

  @NonNull
  public final TextView shopDetailMonthlySales;

  @NonNull
  public final RelativeLayout shopDetailRl;

  /**
   * Typed as the project's GradationScrollView rather than a platform scroll view, so that class's
   * own methods are reachable without a cast.
   */
  @NonNull
  public final GradationScrollView shopDetailScroll;

  @NonNull
  public final TextView shopDetailShopDes;

  @NonNull
  public final TextView shopDetailShopMaketprice;

  @NonNull
  public final TextView shopDetailShopName;

  @NonNull
  public final TextView shopDetailShopPostage;

  @NonNull
  public final TextView shopDetailShopPrice;

  @NonNull
  public final ImageView shopDetailTellSever;

  @NonNull
  public final TextView shopDetailTitle;

  @NonNull
  public final RelativeLayout shopDetailToReceive;

  /**
   * Declared as plain View, so widget-specific calls need a cast to the concrete class used in the
   * layout.
   */
  @NonNull
  public final View shopDetailToolbar;

  @NonNull
  public final TextView tvBunnerSize;

  @NonNull
  public final TextView tvBunnerTotalNumber;

  @NonNull
  public final TextView tvFullReduction;

  @NonNull
  public final TextView tvFullReductionGuige;

  @NonNull
  public final TextView tvLoginAddCar;

  @NonNull
  public final TextView tvLoginImmediately;

  @NonNull
  public final TextView tvSalesPromotionFullReduction;

  @NonNull
  public final TextView tvShopDetail;

  @NonNull
  public final TextView tvShopDetailLine;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvSpecificationLine;

  /**
   * Nothing in this class configures the WebView; its settings and loaded content are left to the
   * calling code.
   */
  @NonNull
  public final WebView webShopDetail;

  /**
   * Parameters are positional and must match the argument order in the subclass's super call. Many
   * share a type, so swapping two TextView arguments would still compile and attach the wrong
   * views. _localFieldCount is the number of observable fields the subclass tracks, which
   * ViewDataBinding uses to size its observer table.
   */
  protected ActivityShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bannerRecyclre, ImageView ivShopBrandImage, ImageView ivShopDetailBack,
      ImageView ivShopDetailShopcar, RelativeLayout relativeActivity, TextView shopDetailBrandDes,
      TextView shopDetailBrandName, TextView shopDetailEnterBrand, ImageView shopDetailFavio,
      RelativeLayout shopDetailGuigeRelative, ImageView shopDetailImageShare,
      TextView shopDetailLevelPrice, TextView shopDetailMonthlySales, RelativeLayout shopDetailRl,
      GradationScrollView shopDetailScroll, TextView shopDetailShopDes,
      TextView shopDetailShopMaketprice, TextView shopDetailShopName,
      TextView shopDetailShopPostage, TextView shopDetailShopPrice, ImageView shopDetailTellSever,
      TextView shopDetailTitle, RelativeLayout shopDetailToReceive, View shopDetailToolbar,
      TextView tvBunnerSize, TextView tvBunnerTotalNumber, TextView tvFullReduction,
      TextView tvFullReductionGuige, TextView tvLoginAddCar, TextView tvLoginImmediately,
      TextView tvSalesPromotionFullReduction, TextView tvShopDetail, TextView tvShopDetailLine,
      TextView tvSpecification, TextView tvSpecificationLine, WebView webShopDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRecyclre = bannerRecyclre;
    this.ivShopBrandImage = ivShopBrandImage;
    this.ivShopDetailBack = ivShopDetailBack;
    this.ivShopDetailShopcar = ivShopDetailShopcar;
    this.relativeActivity = relativeActivity;
    this.shopDetailBrandDes = shopDetailBrandDes;
    this.shopDetailBrandName = shopDetailBrandName;
    this.shopDetailEnterBrand = shopDetailEnterBrand;
    this.shopDetailFavio = shopDetailFavio;
    this.shopDetailGuigeRelative = shopDetailGuigeRelative;
    this.shopDetailImageShare = shopDetailImageShare;
    this.shopDetailLevelPrice = shopDetailLevelPrice;
    this.shopDetailMonthlySales = shopDetailMonthlySales;
    this.shopDetailRl = shopDetailRl;
    this.shopDetailScroll = shopDetailScroll;
    this.shopDetailShopDes = shopDetailShopDes;
    this.shopDetailShopMaketprice = shopDetailShopMaketprice;
    this.shopDetailShopName = shopDetailShopName;
    this.shopDetailShopPostage = shopDetailShopPostage;
    this.shopDetailShopPrice = shopDetailShopPrice;
    this.shopDetailTellSever = shopDetailTellSever;
    this.shopDetailTitle = shopDetailTitle;
    this.shopDetailToReceive = shopDetailToReceive;
    this.shopDetailToolbar = shopDetailToolbar;
    this.tvBunnerSize = tvBunnerSize;
    this.tvBunnerTotalNumber = tvBunnerTotalNumber;
    this.tvFullReduction = tvFullReduction;
    this.tvFullReductionGuige = tvFullReductionGuige;
    this.tvLoginAddCar = tvLoginAddCar;
    this.tvLoginImmediately = tvLoginImmediately;
    this.tvSalesPromotionFullReduction = tvSalesPromotionFullReduction;
    this.tvShopDetail = tvShopDetail;
    this.tvShopDetailLine = tvShopDetailLine;
    this.tvSpecification = tvSpecification;
    this.tvSpecificationLine = tvSpecificationLine;
    this.webShopDetail = webShopDetail;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app has installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityShopDetailBinding>inflateInternal(inflater, R.layout.activity_shop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned tree is detached.
    return ViewDataBinding.<ActivityShopDetailBinding>inflateInternal(inflater, R.layout.activity_shop_detail, null, false, component);
  }

  public static ActivityShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over view for the activity_shop_detail layout id and narrows it to this
    // type.
    return (ActivityShopDetailBinding)bind(component, view, R.layout.activity_shop_detail);
  }
}
