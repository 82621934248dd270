/*
 * Gives typed access to the nine views of the activity_exchange_video_layout screen and static
 * ways to create or attach that binding. The three-argument inflate lets the caller choose a
 * parent and whether to attach. The one-argument inflate creates a detached tree. The bind
 * overloads wrap an existing tree. The component-less overloads fill in DataBindingUtil's default
 * component and fall through to ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_exchange_video_layout. The subclass looks the views up and passes them to the
 * protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.PullableRecycleView;

public abstract class ActivityExchangeVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cexchangeVideoAll;

  /**
   * cexchangeVideoAllLl is a RelativeLayout distinct from the CheckBox cexchangeVideoAll above.
   */
  @NonNull
  public final RelativeLayout cexchangeVideoAllLl;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * A PullableRecycleView, a type from com.galvania.widget rather than a framework RecyclerView.
   */
  @NonNull
  public final PullableRecycleView exchangeRecycle;

  @NonNull
  public final ImageView exchangeVideoBack;

  @NonNull
  public final TextView exchangeVideoEdit;

  @NonNull
  public final TextView exchangeVideoRemove;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * View arguments follow alphabetical field-name order, so cexchangeVideoAll, slot 8 in the
   * subclass, comes first. The subclass passes 0 for _localFieldCount, since it watches no
   * observable fields.
   */
  protected ActivityExchangeVideoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cexchangeVideoAll, RelativeLayout cexchangeVideoAllLl,
      LinearLayout emptyLayout, TextView emptyText, PullableRecycleView exchangeRecycle,
      ImageView exchangeVideoBack, TextView exchangeVideoEdit, TextView exchangeVideoRemove,
      PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cexchangeVideoAll = cexchangeVideoAll;
    this.cexchangeVideoAllLl = cexchangeVideoAllLl;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.exchangeRecycle = exchangeRecycle;
    this.exchangeVideoBack = exchangeVideoBack;
    this.exchangeVideoEdit = exchangeVideoEdit;
    this.exchangeVideoRemove = exchangeVideoRemove;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityExchangeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout params and leaves
    // attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class that inflateInternal builds; the static type parameter
    // must match it.
    return ViewDataBinding.<ActivityExchangeVideoLayoutBinding>inflateInternal(inflater, R.layout.activity_exchange_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root view gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityExchangeVideoLayoutBinding>inflateInternal(inflater, R.layout.activity_exchange_video_layout, null, false, component);
  }

  public static ActivityExchangeVideoLayoutBinding bind(@NonNull View view) {
    // Uses the default component and binds to a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeVideoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result to this class with a cast.
    return (ActivityExchangeVideoLayoutBinding)bind(component, view, R.layout.activity_exchange_video_layout);
  }
}
