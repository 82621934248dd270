/*
 * Declares the typed view holder for the shop detail layout, with one public final field for each
 * view the layout exposes by id or binding tag. The fields are set once, through the protected
 * constructor, by the concrete subclass. Callers get an instance only through the static inflate
 * and bind factories, which hand R.layout.fragment_shopdetail_layout to ViewDataBinding so the
 * library can resolve the concrete binding for that layout. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed
 * variants. Every path therefore ends in inflateInternal or ViewDataBinding.bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hedgehog.ratingbar.RatingBar;
import com.galvania.R;
import com.galvania.widget.GradationScrollView;
import com.galvania.widget.SlideDetailsLayout;

public abstract class FragmentShopdetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerRecyclre;

  @NonNull
  public final TextView evaluationAll;

  @NonNull
  public final ImageView evaluationPhotoFour;

  @NonNull
  public final LinearLayout evaluationPhotoLinear;

  @NonNull
  public final ImageView evaluationPhotoOne;

  @NonNull
  public final ImageView evaluationPhotoThree;

  @NonNull
  public final ImageView evaluationPhotoTwo;

  /**
   * This is the RatingBar from the imported com.hedgehog.ratingbar package, not the platform
   * widget, so reading or setting its rating goes through that library's methods.
   */
  @NonNull
  public final RatingBar itemServicesSentimentRatingbar;

  @NonNull
  public final TextView itemServicesSentimentTime;

  @NonNull
  public final ImageView ivShopBrandImage;

  @NonNull
  public final LinearLayout llPullUp;

  @NonNull
  public final RelativeLayout relativeActivity;

  @NonNull
  public final RelativeLayout relativeComments;

  @NonNull
  public final TextView shopDetailBrandDes;

  @NonNull
  public final TextView shopDetailBrandName;

  @NonNull
  public final TextView shopDetailEnterBrand;

  @NonNull
  public final TextView shopDetailEvaluation;

  @NonNull
  public final ImageView shopDetailEvaluationHeard;

  @NonNull
  public final TextView shopDetailEvaluationName;

  @NonNull
  public final ImageView shopDetailFavio;

  @NonNull
  public final RelativeLayout shopDetailGuigeRelative;

  @NonNull
  public final ImageView shopDetailImageShare;

  @NonNull
  public final TextView shopDetailLevelPrice;

  @NonNull
  public final RelativeLayout shopDetailLinear;

  @NonNull
  public final LinearLayout shopDetailLl;

  @NonNull
  public final TextView shopDetailMonthlySales;

  @NonNull
  public final RelativeLayout shopDetailPercent;

  /**
   * The subclass fills this from slot 0 of its bindings array, the root view of the layout, found
   * by its binding tag rather than by id.
   */
  @NonNull
  public final RelativeLayout shopDetailRl;

  @NonNull
  public final TextView shopDetailSalesPromotion;

  /**
   * Filled from slot 2, the slot keyed by R.id.shop_detail_scroll, which makes it the first entry
   * in the subclass's id table.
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
  public final RelativeLayout shopDetailToReceive;

  @NonNull
  public final TextView shopEvaluationText;

  @NonNull
  public final TextView shopSku;

  @NonNull
  public final TextView shopStore;

  /**
   * Filled from slot 1, the only view other than the root that the subclass finds by binding tag
   * instead of by id.
   */
  @NonNull
  public final SlideDetailsLayout svSwitch;

  @NonNull
  public final TextView tvAuthenticityCommitment;

  @NonNull
  public final TextView tvBunnerSize;

  @NonNull
  public final TextView tvBunnerTotalNumber;

  @NonNull
  public final TextView tvCouponRedemption;

  @NonNull
  public final TextView tvCouponRedemptionGuige;

  @NonNull
  public final TextView tvFalseACompensateTen;

  @NonNull
  public final TextView tvFullReduction;

  @NonNull
  public final TextView tvFullReductionGuige;

  @NonNull
  public final TextView tvLoginAddCar;

  @NonNull
  public final TextView tvLoginImmediately;

  @NonNull
  public final TextView tvPackageMail;

  @NonNull
  public final TextView tvSalesPromotion;

  @NonNull
  public final TextView tvSalesPromotionFullReduction;

  @NonNull
  public final TextView tvService;

  /**
   * Parameters follow the fields' alphabetical order, not the order of views in the layout, so the
   * subclass must pass each view at the matching position; _localFieldCount is the number of
   * observed fields and goes straight to ViewDataBinding.
   */
  protected FragmentShopdetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bannerRecyclre, TextView evaluationAll,
      ImageView evaluationPhotoFour, LinearLayout evaluationPhotoLinear, ImageView evaluationPhotoOne,
      ImageView evaluationPhotoThree, ImageView evaluationPhotoTwo,
      RatingBar itemServicesSentimentRatingbar, TextView itemServicesSentimentTime,
      ImageView ivShopBrandImage, LinearLayout llPullUp, RelativeLayout relativeActivity,
      RelativeLayout relativeComments, TextView shopDetailBrandDes, TextView shopDetailBrandName,
      TextView shopDetailEnterBrand, TextView shopDetailEvaluation,
      ImageView shopDetailEvaluationHeard, TextView shopDetailEvaluationName,
      ImageView shopDetailFavio, RelativeLayout shopDetailGuigeRelative,
      ImageView shopDetailImageShare, TextView shopDetailLevelPrice, RelativeLayout shopDetailLinear,
      LinearLayout shopDetailLl, TextView shopDetailMonthlySales, RelativeLayout shopDetailPercent,
      RelativeLayout shopDetailRl, TextView shopDetailSalesPromotion,
      GradationScrollView shopDetailScroll, TextView shopDetailShopDes,
      TextView shopDetailShopMaketprice, TextView shopDetailShopName,
      TextView shopDetailShopPostage, TextView shopDetailShopPrice, ImageView shopDetailTellSever,
      RelativeLayout shopDetailToReceive, TextView shopEvaluationText, TextView shopSku,
      TextView shopStore, SlideDetailsLayout svSwitch, TextView tvAuthenticityCommitment,
      TextView tvBunnerSize, TextView tvBunnerTotalNumber, TextView tvCouponRedemption,
      TextView tvCouponRedemptionGuige, TextView tvFalseACompensateTen, TextView tvFullReduction,
      TextView tvFullReductionGuige, TextView tvLoginAddCar, TextView tvLoginImmediately,
      TextView tvPackageMail, TextView tvSalesPromotion, TextView tvSalesPromotionFullReduction,
      TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks: each field takes whatever view the subclass cast out
    // of its bindings array.
    this.bannerRecyclre = bannerRecyclre;
    this.evaluationAll = evaluationAll;
    this.evaluationPhotoFour = evaluationPhotoFour;
    this.evaluationPhotoLinear = evaluationPhotoLinear;
    this.evaluationPhotoOne = evaluationPhotoOne;
    this.evaluationPhotoThree = evaluationPhotoThree;
    this.evaluationPhotoTwo = evaluationPhotoTwo;
    this.itemServicesSentimentRatingbar = itemServicesSentimentRatingbar;
    this.itemServicesSentimentTime = itemServicesSentimentTime;
    this.ivShopBrandImage = ivShopBrandImage;
    this.llPullUp = llPullUp;
    this.relativeActivity = relativeActivity;
    this.relativeComments = relativeComments;
    this.shopDetailBrandDes = shopDetailBrandDes;
    this.shopDetailBrandName = shopDetailBrandName;
    this.shopDetailEnterBrand = shopDetailEnterBrand;
    this.shopDetailEvaluation = shopDetailEvaluation;
    this.shopDetailEvaluationHeard = shopDetailEvaluationHeard;
    this.shopDetailEvaluationName = shopDetailEvaluationName;
    this.shopDetailFavio = shopDetailFavio;
    this.shopDetailGuigeRelative = shopDetailGuigeRelative;
    this.shopDetailImageShare = shopDetailImageShare;
    this.shopDetailLevelPrice = shopDetailLevelPrice;
    this.shopDetailLinear = shopDetailLinear;
    this.shopDetailLl = shopDetailLl;
    this.shopDetailMonthlySales = shopDetailMonthlySales;
    this.shopDetailPercent = shopDetailPercent;
    this.shopDetailRl = shopDetailRl;
    this.shopDetailSalesPromotion = shopDetailSalesPromotion;
    this.shopDetailScroll = shopDetailScroll;
    this.shopDetailShopDes = shopDetailShopDes;
    this.shopDetailShopMaketprice = shopDetailShopMaketprice;
    this.shopDetailShopName = shopDetailShopName;
    this.shopDetailShopPostage = shopDetailShopPostage;
    this.shopDetailShopPrice = shopDetailShopPrice;
    this.shopDetailTellSever = shopDetailTellSever;
    this.shopDetailToReceive = shopDetailToReceive;
    this.shopEvaluationText = shopEvaluationText;
    this.shopSku = shopSku;
    this.shopStore = shopStore;
    this.svSwitch = svSwitch;
    this.tvAuthenticityCommitment = tvAuthenticityCommitment;
    this.tvBunnerSize = tvBunnerSize;
    this.tvBunnerTotalNumber = tvBunnerTotalNumber;
    this.tvCouponRedemption = tvCouponRedemption;
    this.tvCouponRedemptionGuige = tvCouponRedemptionGuige;
    this.tvFalseACompensateTen = tvFalseACompensateTen;
    this.tvFullReduction = tvFullReduction;
    this.tvFullReductionGuige = tvFullReductionGuige;
    this.tvLoginAddCar = tvLoginAddCar;
    this.tvLoginImmediately = tvLoginImmediately;
    this.tvPackageMail = tvPackageMail;
    this.tvSalesPromotion = tvSalesPromotion;
    this.tvSalesPromotionFullReduction = tvSalesPromotionFullReduction;
    this.tvService = tvService;
  }

  /**
   * Follows LayoutInflater's contract: with attachToRoot false, root only supplies layout
   * parameters and the caller must add getRoot() to a parent itself; with true, the new view is
   * added to root.
   */
  @NonNull
  public static FragmentShopdetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the Object-typed overload with the app-wide default component, which stays null
    // unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShopdetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which binding the library builds; adding a view to the binding
    // means a new field and constructor argument here and a matching slot in the subclass.
    return ViewDataBinding.<FragmentShopdetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_shopdetail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view has no parent-derived layout parameters until someone
   * adds it to a container.
   */
  @NonNull
  public static FragmentShopdetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShopdetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, the same result as calling
    // the three-argument overload with (inflater, null, false).
    return ViewDataBinding.<FragmentShopdetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_shopdetail_layout, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_shopdetail_layout; the view passed
   * in must be that layout's root, since the lookup is keyed by this layout id.
   */
  public static FragmentShopdetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentShopdetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding the library resolves for
    // R.layout.fragment_shopdetail_layout is a subtype of this class.
    return (FragmentShopdetailLayoutBinding)bind(component, view, R.layout.fragment_shopdetail_layout);
  }
}
