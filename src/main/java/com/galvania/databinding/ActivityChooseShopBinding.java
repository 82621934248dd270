/*
 * Holds typed references to the three views of the activity_choose_shop layout: a plain View, the
 * app's PullToRefreshLayout and a RecyclerView. The static inflate overloads build a new tree, and
 * bind wraps an existing one. Every path passes the layout id R.layout.activity_choose_shop to the
 * data binding library. The constructor stores each view once.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

public abstract class ActivityChooseShopBinding extends ViewDataBinding {
  @NonNull
  public final View chooseShopBack;

  /**
   * The type is the app's own PullToRefreshLayout from com.galvania.widget, so its API is that
   * class's, not a platform widget's.
   */
  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final RecyclerView rvChooseShop;

  /**
   * Arguments arrive in the order of the subclass's slots 1 to 3: back, pull layout, list.
   */
  protected ActivityChooseShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chooseShopBack, PullToRefreshLayout pullLayout, RecyclerView rvChooseShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseShopBack = chooseShopBack;
    this.pullLayout = pullLayout;
    this.rvChooseShop = rvChooseShop;
  }

  @NonNull
  public static ActivityChooseShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. attachToRoot decides whether the new view becomes a child of
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseShopBinding>inflateInternal(inflater, R.layout.activity_choose_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseShopBinding>inflateInternal(inflater, R.layout.activity_choose_shop, null, false, component);
  }

  public static ActivityChooseShopBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout, without building new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this layout's binding type.
    return (ActivityChooseShopBinding)bind(component, view, R.layout.activity_choose_shop);
  }
}
