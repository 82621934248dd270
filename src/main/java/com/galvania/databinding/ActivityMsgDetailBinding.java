/*
 * Gives typed access to the six ID'd views of activity_msg_detail, including a RecyclerView, a
 * title TextView and a PullToRefreshLayout, and provides the static factories that create or
 * attach the binding. The non-deprecated inflate and bind overloads fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which call ViewDataBinding to inflate
 * or bind the layout. Callers obtain instances through these factories, because the constructor is
 * protected.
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
import com.galvania.widget.PullToRefreshLayout;

/**
 * Left abstract; the concrete subclass supplies the rebinding logic ViewDataBinding requires.
 */
public abstract class ActivityMsgDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final, assigned once in the constructor, and declared non-null for
   * callers.
   */
  @NonNull
  public final View msgDetailBack;

  @NonNull
  public final View msgDetailEmpty;

  @NonNull
  public final View msgDetailReadAll;

  @NonNull
  public final RecyclerView msgDetailRv;

  @NonNull
  public final TextView msgDetailTitle;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * The parameter order fixes which view lands in which field, so a subclass must pass the views
   * in this order.
   */
  protected ActivityMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View msgDetailBack, View msgDetailEmpty, View msgDetailReadAll, RecyclerView msgDetailRv,
      TextView msgDetailTitle, PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgDetailBack = msgDetailBack;
    this.msgDetailEmpty = msgDetailEmpty;
    this.msgDetailReadAll = msgDetailReadAll;
    this.msgDetailRv = msgDetailRv;
    this.msgDetailTitle = msgDetailTitle;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so any globally set binding adapters are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated hierarchy is added to root;
    // otherwise root only provides layout params.
    return ViewDataBinding.<ActivityMsgDetailBinding>inflateInternal(inflater, R.layout.activity_msg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view tree is unattached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityMsgDetailBinding>inflateInternal(inflater, R.layout.activity_msg_detail, null, false, component);
  }

  public static ActivityMsgDetailBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one; the view must be an inflated
    // activity_msg_detail root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is typed to the base class.
    return (ActivityMsgDetailBinding)bind(component, view, R.layout.activity_msg_detail);
  }
}
