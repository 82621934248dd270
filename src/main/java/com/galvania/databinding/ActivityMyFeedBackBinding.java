/*
 * Exposes the two ID'd views of activity_my_feed_back, a PullToRefreshLayout and a RecyclerView,
 * as final fields and provides static factories to inflate or bind that layout. Overloads without
 * a component fetch DataBindingUtil's default one and delegate to the deprecated component-taking
 * overloads, which call ViewDataBinding with the layout resource.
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

/**
 * Abstract; the concrete subclass supplies rebinding.
 */
public abstract class ActivityMyFeedBackBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and declared non-null.
   */
  @NonNull
  public final PullToRefreshLayout myFeedbackPl;

  @NonNull
  public final RecyclerView myFeedbackRv;

  /**
   * The refresh layout must come first and the RecyclerView second, matching the field assignment
   * order.
   */
  protected ActivityMyFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout myFeedbackPl, RecyclerView myFeedbackRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFeedbackPl = myFeedbackPl;
    this.myFeedbackRv = myFeedbackRv;
  }

  @NonNull
  public static ActivityMyFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the default component so global adapters are honored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the inflated tree; otherwise root only
    // provides layout params.
    return ViewDataBinding.<ActivityMyFeedBackBinding>inflateInternal(inflater, R.layout.activity_my_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the result is unattached.
    return ViewDataBinding.<ActivityMyFeedBackBinding>inflateInternal(inflater, R.layout.activity_my_feed_back, null, false, component);
  }

  public static ActivityMyFeedBackBinding bind(@NonNull View view) {
    // Binds an existing activity_my_feed_back root rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding result to this type.
    return (ActivityMyFeedBackBinding)bind(component, view, R.layout.activity_my_feed_back);
  }
}
