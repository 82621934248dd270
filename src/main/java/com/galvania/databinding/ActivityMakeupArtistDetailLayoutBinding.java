/*
 * Typed view handles for the activity_makeup_artist_detail_layout layout: a back view, a
 * NewZpwPagerSlidingTabStrip and a ViewPager. Factories lacking a component use DataBindingUtil's
 * default component and forward to deprecated overloads. Those overloads hand
 * R.layout.activity_makeup_artist_detail_layout to inflateInternal or cast the base bind result.
 * The fields are final and are filled once through the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvania.R;
import com.galvania.widget.NewZpwPagerSlidingTabStrip;

public abstract class ActivityMakeupArtistDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View makeupArtistDetailBack;

  /**
   * The subclass casts its slot to this exact class, so the layout must declare
   * NewZpwPagerSlidingTabStrip or a subclass at this id, or construction fails with
   * ClassCastException.
   */
  @NonNull
  public final NewZpwPagerSlidingTabStrip pstsFragMicroO2o;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Parameters follow field order: back view, tab strip, then pager.
   */
  protected ActivityMakeupArtistDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View makeupArtistDetailBack,
      NewZpwPagerSlidingTabStrip pstsFragMicroO2o, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.makeupArtistDetailBack = makeupArtistDetailBack;
    this.pstsFragMicroO2o = pstsFragMicroO2o;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityMakeupArtistDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeupArtistDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeupArtistDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_makeup_artist_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeupArtistDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeupArtistDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: null root and attachToRoot false, so the root view comes back
    // detached.
    return ViewDataBinding.<ActivityMakeupArtistDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_makeup_artist_detail_layout, null, false, component);
  }

  public static ActivityMakeupArtistDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakeupArtistDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view built from activity_makeup_artist_detail_layout and casts the generic base
    // result.
    return (ActivityMakeupArtistDetailLayoutBinding)bind(component, view, R.layout.activity_makeup_artist_detail_layout);
  }
}
