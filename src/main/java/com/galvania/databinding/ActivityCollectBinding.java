/*
 * Gives typed access to the views of the activity_collect layout and provides static inflate and
 * bind factories for it. The views include a CheckBox, a RadioGroup, a RecyclerView and the app's
 * own PullToRefreshLayout. Overloads without a component forward to those that take one, using
 * DataBindingUtil's default component, and those pass R.layout.activity_collect to the
 * ViewDataBinding base. The view fields are final and set only in the constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

public abstract class ActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox collectAll;

  @NonNull
  public final View collectAllLl;

  @NonNull
  public final View collectBack;

  @NonNull
  public final TextView collectEdit;

  @NonNull
  public final View collectEmpty;

  @NonNull
  public final View collectRemove;

  @NonNull
  public final RadioGroup collectRg;

  @NonNull
  public final RecyclerView collectRv;

  /**
   * The constructor accepts only com.galvania.widget.PullToRefreshLayout or a subclass for this
   * field.
   */
  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * _localFieldCount goes straight to the base; each other argument is assigned to the field of
   * the same name.
   */
  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox collectAll, View collectAllLl, View collectBack, TextView collectEdit,
      View collectEmpty, View collectRemove, RadioGroup collectRg, RecyclerView collectRv,
      PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectAll = collectAll;
    this.collectAllLl = collectAllLl;
    this.collectBack = collectBack;
    this.collectEdit = collectEdit;
    this.collectEmpty = collectEmpty;
    this.collectRemove = collectRemove;
    this.collectRg = collectRg;
    this.collectRv = collectRv;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  public static ActivityCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the layout id tells the base class which
    // binding to make.
    return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
  }
}
