/*
 * Exposes nine views from the activity_get_prize layout as public final fields: six TextViews, an
 * ImageView, a RelativeLayout and a plain View. The inflate and bind overloads all route through
 * ViewDataBinding with the layout id. ViewDataBinding constructs the concrete subclass and feeds
 * the mapped views into the protected constructor in the order declared there. Variants without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityGetPrizeBinding extends ViewDataBinding {
  @NonNull
  public final View getPrizeAdd;

  @NonNull
  public final TextView getPrizeAdress;

  @NonNull
  public final ImageView getPrizeImg;

  @NonNull
  public final TextView getPrizeName;

  @NonNull
  public final TextView getPrizePhone;

  @NonNull
  public final TextView getPrizeProduct;

  @NonNull
  public final RelativeLayout getPrizeRelative;

  @NonNull
  public final TextView getPrizeTotal;

  @NonNull
  public final TextView getPrizeTrans;

  /**
   * Parameters are positional, so a subclass must pass the nine views in exactly this order.
   * Same-typed neighbours such as getPrizeName and getPrizePhone would be swapped without any
   * error.
   */
  protected ActivityGetPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View getPrizeAdd, TextView getPrizeAdress, ImageView getPrizeImg, TextView getPrizeName,
      TextView getPrizePhone, TextView getPrizeProduct, RelativeLayout getPrizeRelative,
      TextView getPrizeTotal, TextView getPrizeTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getPrizeAdd = getPrizeAdd;
    this.getPrizeAdress = getPrizeAdress;
    this.getPrizeImg = getPrizeImg;
    this.getPrizeName = getPrizeName;
    this.getPrizePhone = getPrizePhone;
    this.getPrizeProduct = getPrizeProduct;
    this.getPrizeRelative = getPrizeRelative;
    this.getPrizeTotal = getPrizeTotal;
    this.getPrizeTrans = getPrizeTrans;
  }

  @NonNull
  public static ActivityGetPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the tree to root; false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetPrizeBinding>inflateInternal(inflater, R.layout.activity_get_prize, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root that gets no parent layout parameters.
    return ViewDataBinding.<ActivityGetPrizeBinding>inflateInternal(inflater, R.layout.activity_get_prize, null, false, component);
  }

  public static ActivityGetPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetPrizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from activity_get_prize.
    return (ActivityGetPrizeBinding)bind(component, view, R.layout.activity_get_prize);
  }
}
