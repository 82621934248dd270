/*
 * Holds typed references to twenty-one views of the activity_make_up_area layout: five
 * ItemTextArrowView rows, five LinearLayouts, seven TextViews, two ImageViews, one RelativeLayout
 * and one plain View. The protected constructor takes the views as parameters in alphabetical
 * order of field name and sets each final field once. Instances come from the inflate overloads,
 * which build the tree from the layout resource, or from bind for a tree that already exists. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones.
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
import com.galvania.widget.ItemTextArrowView;

public abstract class ActivityMakeUpAreaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaAccount;

  @NonNull
  public final ImageView areaBack;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View areaBg;

  @NonNull
  public final ItemTextArrowView areaBillDetail;

  @NonNull
  public final LinearLayout areaGetCash;

  @NonNull
  public final ImageView areaImg;

  @NonNull
  public final TextView areaIncomeLeft;

  @NonNull
  public final TextView areaIncomeMonth;

  @NonNull
  public final TextView areaIncomeToday;

  @NonNull
  public final TextView areaLevel;

  @NonNull
  public final LinearLayout areaMonthIncome;

  @NonNull
  public final ItemTextArrowView areaMyInfo;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final TextView areaPreNum;

  @NonNull
  public final RelativeLayout areaPreOrder;

  @NonNull
  public final ItemTextArrowView areaPreWork;

  @NonNull
  public final TextView areaTime;

  @NonNull
  public final LinearLayout areaTodayIncome;

  @NonNull
  public final ItemTextArrowView areaUpdateVideo;

  @NonNull
  public final ItemTextArrowView areaWorkTime;

  /**
   * Unlike the other fields, this is the layout's root; the subclass fills it from slot 0 of its
   * view array.
   */
  @NonNull
  public final LinearLayout makeUpLl;

  /**
   * The subclass must pass views in exactly this order; two swapped parameters of the same type
   * would still compile and attach the wrong view to a field.
   */
  protected ActivityMakeUpAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaAccount, ImageView areaBack, View areaBg, ItemTextArrowView areaBillDetail,
      LinearLayout areaGetCash, ImageView areaImg, TextView areaIncomeLeft,
      TextView areaIncomeMonth, TextView areaIncomeToday, TextView areaLevel,
      LinearLayout areaMonthIncome, ItemTextArrowView areaMyInfo, TextView areaName,
      TextView areaPreNum, RelativeLayout areaPreOrder, ItemTextArrowView areaPreWork,
      TextView areaTime, LinearLayout areaTodayIncome, ItemTextArrowView areaUpdateVideo,
      ItemTextArrowView areaWorkTime, LinearLayout makeUpLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaAccount = areaAccount;
    this.areaBack = areaBack;
    this.areaBg = areaBg;
    this.areaBillDetail = areaBillDetail;
    this.areaGetCash = areaGetCash;
    this.areaImg = areaImg;
    this.areaIncomeLeft = areaIncomeLeft;
    this.areaIncomeMonth = areaIncomeMonth;
    this.areaIncomeToday = areaIncomeToday;
    this.areaLevel = areaLevel;
    this.areaMonthIncome = areaMonthIncome;
    this.areaMyInfo = areaMyInfo;
    this.areaName = areaName;
    this.areaPreNum = areaPreNum;
    this.areaPreOrder = areaPreOrder;
    this.areaPreWork = areaPreWork;
    this.areaTime = areaTime;
    this.areaTodayIncome = areaTodayIncome;
    this.areaUpdateVideo = areaUpdateVideo;
    this.areaWorkTime = areaWorkTime;
    this.makeUpLl = makeUpLl;
  }

  @NonNull
  public static ActivityMakeUpAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so one set later through DataBindingUtil is
    // picked up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeUpAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be given with attachToRoot false so the inflated root still takes layout parameters
    // from that parent.
    return ViewDataBinding.<ActivityMakeUpAreaBinding>inflateInternal(inflater, R.layout.activity_make_up_area, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeUpAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeUpAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the tree detached.
    return ViewDataBinding.<ActivityMakeUpAreaBinding>inflateInternal(inflater, R.layout.activity_make_up_area, null, false, component);
  }

  public static ActivityMakeUpAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakeUpAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to build for the view; the result is cast
    // to this type.
    return (ActivityMakeUpAreaBinding)bind(component, view, R.layout.activity_make_up_area);
  }
}
