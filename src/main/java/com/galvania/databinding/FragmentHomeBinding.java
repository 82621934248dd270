/*
 * Declares the typed views of the fragment_home layout: a message count label, a tab strip, three
 * text views and a ViewPager. It also provides the static inflate and bind factories. Each inflate
 * overload calls ViewDataBinding.inflateInternal with R.layout.fragment_home, and each bind
 * overload calls ViewDataBinding.bind with that id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.galvania.R;
import com.galvania.widget.NewZpwPagerSlidingTabStrip;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeMessageCount;

  /**
   * A NewZpwPagerSlidingTabStrip from the layout, kept beside the ViewPager vpContent.
   */
  @NonNull
  public final NewZpwPagerSlidingTabStrip pstsFragMicroO2o;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Subclasses pass the six views in this order after finding them in the tree; each field is
   * final once set.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeMessageCount, NewZpwPagerSlidingTabStrip pstsFragMicroO2o, TextView tvMessage,
      TextView tvScan, TextView tvSearch, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMessageCount = homeMessageCount;
    this.pstsFragMicroO2o = pstsFragMicroO2o;
    this.tvMessage = tvMessage;
    this.tvScan = tvScan;
    this.tvSearch = tvSearch;
    this.vpContent = vpContent;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The delegate of the overload above; a null component passes straight through.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds an already-inflated fragment_home view with the default component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
