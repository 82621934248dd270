/*
 * Declares the binding type for R.layout.activity_layout. It exposes thirteen public final views,
 * including a RecyclerView, a RelativeLayout, a LinearLayout, a
 * com.galvania.widget.PullToRefreshLayout, and several TextViews and an ImageView. The constructor
 * stores each view once. The static inflate overloads add DataBindingUtil's default component when
 * none is given and call inflateInternal with the layout id. The bind overloads attach to an
 * already inflated view and cast the result to this type. Field names come from the layout's view
 * ids as they stand, such as actiivtyText and activityRecycleview.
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

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

public abstract class ActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView actiivtyText;

  @NonNull
  public final RecyclerView activityRecycleview;

  @NonNull
  public final RelativeLayout activityRelative;

  @NonNull
  public final View addActivityActivity;

  @NonNull
  public final TextView addActivityDays;

  @NonNull
  public final TextView addActivityHours;

  @NonNull
  public final TextView addActivityMinutes;

  @NonNull
  public final TextView addActivitySalesPromotion;

  @NonNull
  public final TextView addActivitySeconds;

  @NonNull
  public final TextView addActivityTitle;

  @NonNull
  public final ImageView ivActivityBack;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * Parameter order must match the subclass's casts. There are seven TextView parameters, so a
   * swap among them compiles but assigns the wrong views.
   */
  protected ActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actiivtyText, RecyclerView activityRecycleview, RelativeLayout activityRelative,
      View addActivityActivity, TextView addActivityDays, TextView addActivityHours,
      TextView addActivityMinutes, TextView addActivitySalesPromotion, TextView addActivitySeconds,
      TextView addActivityTitle, ImageView ivActivityBack, LinearLayout linearTime,
      PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actiivtyText = actiivtyText;
    this.activityRecycleview = activityRecycleview;
    this.activityRelative = activityRelative;
    this.addActivityActivity = addActivityActivity;
    this.addActivityDays = addActivityDays;
    this.addActivityHours = addActivityHours;
    this.addActivityMinutes = addActivityMinutes;
    this.addActivitySalesPromotion = addActivitySalesPromotion;
    this.addActivitySeconds = addActivitySeconds;
    this.addActivityTitle = addActivityTitle;
    this.ivActivityBack = ivActivityBack;
    this.linearTime = linearTime;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still lets the XML root's layout params be
    // resolved against that parent.
    return ViewDataBinding.<ActivityLayoutBinding>inflateInternal(inflater, R.layout.activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityLayoutBinding>inflateInternal(inflater, R.layout.activity_layout, null, false, component);
  }

  public static ActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind check the view against activity_layout before the binding
    // is cast to this type.
    return (ActivityLayoutBinding)bind(component, view, R.layout.activity_layout);
  }
}
