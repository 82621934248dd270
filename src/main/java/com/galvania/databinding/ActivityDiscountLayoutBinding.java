/*
 * Gives typed access to the views of the activity_discount_layout screen and offers static entry
 * points that either inflate that layout or wrap a view already inflated from it. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with the same layout id.
 * When the caller gives no component, DataBindingUtil's default component is filled in. The
 * concrete subclass looks the views up once and hands them to the protected constructor, which
 * stores each in a final field so callers read views directly instead of searching the tree.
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
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.PullableRecycleView;

public abstract class ActivityDiscountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountActivity;

  @NonNull
  public final TextView discountDays;

  @NonNull
  public final TextView discountHours;

  @NonNull
  public final TextView discountMinutes;

  /**
   * discountRelative is the layout's top-level view: the implementing class fills it from binding
   * slot 0, which holds the root.
   */
  @NonNull
  public final RelativeLayout discountRelative;

  @NonNull
  public final TextView discountSeconds;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final PullableRecycleView itemRecycleview;

  @NonNull
  public final ImageView ivDiscountBack;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final TextView tvJinsheng;

  /**
   * The subclass passes _localFieldCount as 0 because it observes nothing. The view arguments come
   * in alphabetical order of field name, not layout order, so a caller must match them by name and
   * not by position.
   */
  protected ActivityDiscountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountActivity, TextView discountDays, TextView discountHours,
      TextView discountMinutes, RelativeLayout discountRelative, TextView discountSeconds,
      TextView discountTitle, PullableRecycleView itemRecycleview, ImageView ivDiscountBack,
      LinearLayout linearTime, PullToRefreshLayout pullLayout, TextView tvJinsheng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountActivity = discountActivity;
    this.discountDays = discountDays;
    this.discountHours = discountHours;
    this.discountMinutes = discountMinutes;
    this.discountRelative = discountRelative;
    this.discountSeconds = discountSeconds;
    this.discountTitle = discountTitle;
    this.itemRecycleview = itemRecycleview;
    this.ivDiscountBack = ivDiscountBack;
    this.linearTime = linearTime;
    this.pullLayout = pullLayout;
    this.tvJinsheng = tvJinsheng;
  }

  @NonNull
  public static ActivityDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view;
    // with true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the base creates, so it must stay
    // activity_discount_layout for the cast result to match.
    return ViewDataBinding.<ActivityDiscountLayoutBinding>inflateInternal(inflater, R.layout.activity_discount_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new root view receives no parent
    // layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscountLayoutBinding>inflateInternal(inflater, R.layout.activity_discount_layout, null, false, component);
  }

  public static ActivityDiscountLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view tree rather than inflating a new one; the view must come from
    // activity_discount_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this type.
    return (ActivityDiscountLayoutBinding)bind(component, view, R.layout.activity_discount_layout);
  }
}
