/*
 * Binding for activity_sale_ticket with no typed child views: only the root, through getRoot(), is
 * reachable from it. The static inflate and bind factories mirror the other bindings. The
 * overloads without a component argument use DataBindingUtil's default component, and all of them
 * end in ViewDataBinding with R.layout.activity_sale_ticket. The subclass calls the protected
 * constructor with only the component, the root and the field count.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivitySaleTicketBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because no views with ids are exposed.
   */
  protected ActivitySaleTicketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySaleTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleTicketBinding>inflateInternal(inflater, R.layout.activity_sale_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleTicketBinding>inflateInternal(inflater, R.layout.activity_sale_ticket, null, false, component);
  }

  public static ActivitySaleTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by the activity_sale_ticket layout id, so the view must be that layout's root.
    return (ActivitySaleTicketBinding)bind(component, view, R.layout.activity_sale_ticket);
  }
}
