/*
 * Typed handles for the activity_makeup_artists_list_layout layout: two RecyclerViews, a back view
 * and a TextView. Factories without a component parameter fetch DataBindingUtil's default
 * component and delegate to deprecated overloads. Those overloads pass
 * R.layout.activity_makeup_artists_list_layout to inflateInternal or cast the base bind result.
 * Each field is final and assigned once by the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityMakeupArtistsListLayoutBinding extends ViewDataBinding {
  /**
   * artistRecycle and calendarRecycle share a type, so only their slot numbers in the subclass
   * keep them from being swapped.
   */
  @NonNull
  public final RecyclerView artistRecycle;

  @NonNull
  public final RecyclerView calendarRecycle;

  /**
   * A plain View; callers needing more than View methods must cast.
   */
  @NonNull
  public final View makeupArtistLlstBack;

  @NonNull
  public final TextView makeupArtistMonthYear;

  /**
   * Arguments are in field order; passing the two RecyclerViews the other way round would still
   * compile.
   */
  protected ActivityMakeupArtistsListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView artistRecycle, RecyclerView calendarRecycle,
      View makeupArtistLlstBack, TextView makeupArtistMonthYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistRecycle = artistRecycle;
    this.calendarRecycle = calendarRecycle;
    this.makeupArtistLlstBack = makeupArtistLlstBack;
    this.makeupArtistMonthYear = makeupArtistMonthYear;
  }

  @NonNull
  public static ActivityMakeupArtistsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is nullable; a given root lends layout parameters, and attachToRoot decides whether the
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeupArtistsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeupArtistsListLayoutBinding>inflateInternal(inflater, R.layout.activity_makeup_artists_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeupArtistsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeupArtistsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeupArtistsListLayoutBinding>inflateInternal(inflater, R.layout.activity_makeup_artists_list_layout, null, false, component);
  }

  public static ActivityMakeupArtistsListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakeupArtistsListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from activity_makeup_artists_list_layout; the generic base result is
    // cast here.
    return (ActivityMakeupArtistsListLayoutBinding)bind(component, view, R.layout.activity_makeup_artists_list_layout);
  }
}
