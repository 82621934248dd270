/*
 * Wraps the dialog_address layout, holding its list and four text views as typed fields. Static
 * factories either inflate that layout or attach to a view tree already built from it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated versions, which pass R.layout.dialog_address to ViewDataBinding. The protected
 * constructor assigns each of the five final fields once, in declaration order.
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

public abstract class DialogAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCloseAdress;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvQuName;

  /**
   * The five views must be passed in the same order as the fields. Swapping two TextViews would
   * still compile but would wire the wrong widgets.
   */
  protected DialogAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listview, TextView tvCityName, TextView tvCloseAdress, TextView tvProName,
      TextView tvQuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.tvCityName = tvCityName;
    this.tvCloseAdress = tvCloseAdress;
    this.tvProName = tvProName;
    this.tvQuName = tvQuName;
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree becomes a child of root. Otherwise root, which
    // may be null, only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddressBinding>inflateInternal(inflater, R.layout.dialog_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller gets a detached tree and must add it to a container
    // itself.
    return ViewDataBinding.<DialogAddressBinding>inflateInternal(inflater, R.layout.dialog_address, null, false, component);
  }

  public static DialogAddressBinding bind(@NonNull View view) {
    // Same as the deprecated two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from dialog_address, so the library resolves
    // that layout to this binding type.
    return (DialogAddressBinding)bind(component, view, R.layout.dialog_address);
  }
}
