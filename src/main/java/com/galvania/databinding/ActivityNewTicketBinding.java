/*
 * Typed holder for the ticket screen's back view, pull-to-refresh container and recycler list,
 * built from R.layout.activity_new_ticket. The static inflate and bind overloads differ only in
 * parent handling and component. Every path reaches either inflateInternal or bind with this
 * layout id, the short forms using the default component.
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

public abstract class ActivityNewTicketBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View homeTicketBack;

  @NonNull
  public final PullToRefreshLayout homeTicketPl;

  @NonNull
  public final RecyclerView homeTicketRv;

  /**
   * Stores the three views in parameter order, and the subclass must pass them in the same order.
   */
  protected ActivityNewTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View homeTicketBack, PullToRefreshLayout homeTicketPl, RecyclerView homeTicketRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTicketBack = homeTicketBack;
    this.homeTicketPl = homeTicketPl;
    this.homeTicketRv = homeTicketRv;
  }

  @NonNull
  public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed layout id, so the result always comes from activity_new_ticket.
    return ViewDataBinding.<ActivityNewTicketBinding>inflateInternal(inflater, R.layout.activity_new_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy or set as content.
    return ViewDataBinding.<ActivityNewTicketBinding>inflateInternal(inflater, R.layout.activity_new_ticket, null, false, component);
  }

  public static ActivityNewTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout, and the cast depends on
    // that layout id mapping to this type.
    return (ActivityNewTicketBinding)bind(component, view, R.layout.activity_new_ticket);
  }
}
