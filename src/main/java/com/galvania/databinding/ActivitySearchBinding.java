/*
 * Holds typed references to five views of activity_search: an AutoFlowLayout, the search EditText,
 * cancel and delete views typed as plain View, and a RelativeLayout. It also provides factories
 * that inflate the layout or bind an existing root. The public inflate and bind overloads add
 * DataBindingUtil's default component and call deprecated overloads, which go to ViewDataBinding
 * with R.layout.activity_search. The subclass passes the five views in alphabetical field order.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.AutoFlowLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AutoFlowLayout aflCotent;

  @NonNull
  public final EditText editShopSearchName;

  @NonNull
  public final View searchCancel;

  @NonNull
  public final View searchDel;

  @NonNull
  public final RelativeLayout searchHisRelative;

  /**
   * Argument order must match the subclass's slots 1 to 5. searchCancel and searchDel share the
   * type View, so swapping them would compile and silently swap the fields.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFlowLayout aflCotent, EditText editShopSearchName, View searchCancel, View searchDel,
      RelativeLayout searchHisRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aflCotent = aflCotent;
    this.editShopSearchName = editShopSearchName;
    this.searchCancel = searchCancel;
    this.searchDel = searchDel;
    this.searchHisRelative = searchHisRelative;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component is null unless a default has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with it false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_search layout, because the lookup uses that layout
    // id.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
