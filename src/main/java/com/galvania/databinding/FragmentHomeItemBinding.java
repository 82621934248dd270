/*
 * Declares the 28 views of the fragment_home_item layout as public final fields. They are a
 * banner, four RecyclerViews, a PullToRefreshLayout, two TextViews, fifteen ImageViews and six
 * views typed as plain View. It also supplies the static inflate and bind factories for that
 * layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_home_item, and each bind overload ends in ViewDataBinding.bind with the same
 * id. When the caller gives no component, DataBindingUtil.getDefaultComponent() is used. A
 * subclass supplies the views through the constructor, whose long parameter list fixes the order
 * in which the views must arrive.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

public abstract class FragmentHomeItemBinding extends ViewDataBinding {
  /**
   * The ConvenientBanner from the layout, stored under the name bunnerHomeLayout.
   */
  @NonNull
  public final ConvenientBanner bunnerHomeLayout;

  /**
   * The first of four RecyclerViews; the other three follow in the next fields.
   */
  @NonNull
  public final RecyclerView homeItemMakeupTeachingRv;

  @NonNull
  public final RecyclerView homeItemPopularBrandRv;

  @NonNull
  public final RecyclerView homeItemPopularityOfGoodRv;

  @NonNull
  public final RecyclerView homeItemSelectRv;

  /**
   * Typed as plain View, so callers get no subclass methods without their own cast;
   * homeMakeupTeacher, homeTypesOne, homeTypesTwo and modeOneHeight are typed the same way.
   */
  @NonNull
  public final View homeItemZfcSelect;

  @NonNull
  public final View homeMakeupTeacher;

  /**
   * The first of nine homeMode ImageViews, numbered one to nine by name and declared here in
   * alphabetical order.
   */
  @NonNull
  public final ImageView homeModeEight;

  @NonNull
  public final ImageView homeModeFive;

  @NonNull
  public final ImageView homeModeFour;

  @NonNull
  public final ImageView homeModeNine;

  @NonNull
  public final ImageView homeModeOne;

  @NonNull
  public final ImageView homeModeSeven;

  @NonNull
  public final ImageView homeModeSix;

  @NonNull
  public final ImageView homeModeThree;

  @NonNull
  public final ImageView homeModeTwo;

  @NonNull
  public final View homeTypesOne;

  @NonNull
  public final View homeTypesTwo;

  /**
   * The first of six mode ImageViews, separate from the homeMode group above.
   */
  @NonNull
  public final ImageView modeFive;

  @NonNull
  public final ImageView modeFour;

  @NonNull
  public final ImageView modeOne;

  @NonNull
  public final View modeOneHeight;

  @NonNull
  public final ImageView modeSix;

  @NonNull
  public final ImageView modeThree;

  @NonNull
  public final ImageView modeTwo;

  /**
   * The pull-to-refresh container of this layout.
   */
  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final TextView tvHomeItemActivity;

  @NonNull
  public final TextView tvHomeItemPopularBrand;

  /**
   * Takes 28 views after the three framework arguments: 1 banner + 4 lists + 2 Views + 9 homeMode
   * images + 2 Views + 3 mode images + 1 View + 3 mode images + the pull layout + 2 text views =
   * 28. Arguments are matched by position, so a subclass that swaps two same-typed views would
   * silently assign them to the wrong fields.
   */
  protected FragmentHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner bunnerHomeLayout, RecyclerView homeItemMakeupTeachingRv,
      RecyclerView homeItemPopularBrandRv, RecyclerView homeItemPopularityOfGoodRv,
      RecyclerView homeItemSelectRv, View homeItemZfcSelect, View homeMakeupTeacher,
      ImageView homeModeEight, ImageView homeModeFive, ImageView homeModeFour,
      ImageView homeModeNine, ImageView homeModeOne, ImageView homeModeSeven, ImageView homeModeSix,
      ImageView homeModeThree, ImageView homeModeTwo, View homeTypesOne, View homeTypesTwo,
      ImageView modeFive, ImageView modeFour, ImageView modeOne, View modeOneHeight,
      ImageView modeSix, ImageView modeThree, ImageView modeTwo, PullToRefreshLayout pullLayout,
      TextView tvHomeItemActivity, TextView tvHomeItemPopularBrand) {
    // Only stores the arguments; the base class does no lookup of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.bunnerHomeLayout = bunnerHomeLayout;
    this.homeItemMakeupTeachingRv = homeItemMakeupTeachingRv;
    this.homeItemPopularBrandRv = homeItemPopularBrandRv;
    this.homeItemPopularityOfGoodRv = homeItemPopularityOfGoodRv;
    this.homeItemSelectRv = homeItemSelectRv;
    this.homeItemZfcSelect = homeItemZfcSelect;
    this.homeMakeupTeacher = homeMakeupTeacher;
    this.homeModeEight = homeModeEight;
    this.homeModeFive = homeModeFive;
    this.homeModeFour = homeModeFour;
    this.homeModeNine = homeModeNine;
    this.homeModeOne = homeModeOne;
    this.homeModeSeven = homeModeSeven;
    this.homeModeSix = homeModeSix;
    this.homeModeThree = homeModeThree;
    this.homeModeTwo = homeModeTwo;
    this.homeTypesOne = homeTypesOne;
    this.homeTypesTwo = homeTypesTwo;
    this.modeFive = modeFive;
    this.modeFour = modeFour;
    this.modeOne = modeOne;
    this.modeOneHeight = modeOneHeight;
    this.modeSix = modeSix;
    this.modeThree = modeThree;
    this.modeTwo = modeTwo;
    this.pullLayout = pullLayout;
    this.tvHomeItemActivity = tvHomeItemActivity;
    this.tvHomeItemPopularBrand = tvHomeItemPopularBrand;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The target of the three-argument overload; component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeItemBinding>inflateInternal(inflater, R.layout.fragment_home_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach.
   */
  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentHomeItemBinding>inflateInternal(inflater, R.layout.fragment_home_item, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static FragmentHomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_home_item.
    return (FragmentHomeItemBinding)bind(component, view, R.layout.fragment_home_item);
  }
}
