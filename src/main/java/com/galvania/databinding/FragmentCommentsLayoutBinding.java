/*
 * Declares the typed view fields of the fragment_comments_layout layout: one RecyclerView, one
 * PullToRefreshLayout and four TextViews. It also supplies the static inflate and bind entry
 * points that callers use to get an instance. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_comments_layout. Every bind path ends in
 * ViewDataBinding.bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers never need to supply one.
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

public abstract class FragmentCommentsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentRecycle;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final TextView tvAllComments;

  @NonNull
  public final TextView tvBadReview;

  @NonNull
  public final TextView tvHighpraise;

  @NonNull
  public final TextView tvInTheEvaluationOf;

  /**
   * Subclasses call this with views they have already found in the inflated tree. The fields are
   * final, so each one keeps pointing at the same view for the life of the binding.
   */
  protected FragmentCommentsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commentRecycle, PullToRefreshLayout pullLayout,
      TextView tvAllComments, TextView tvBadReview, TextView tvHighpraise,
      TextView tvInTheEvaluationOf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecycle = commentRecycle;
    this.pullLayout = pullLayout;
    this.tvAllComments = tvAllComments;
    this.tvBadReview = tvBadReview;
    this.tvHighpraise = tvHighpraise;
    this.tvInTheEvaluationOf = tvInTheEvaluationOf;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to root or only uses
   * it as the parent for layout parameters.
   */
  @NonNull
  public static FragmentCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that the three-argument inflate delegates to; component is passed through
   * unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentsLayoutBinding>inflateInternal(inflater, R.layout.fragment_comments_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the overload below.
   */
  @NonNull
  public static FragmentCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, so the returned root view stands
    // alone.
    return ViewDataBinding.<FragmentCommentsLayoutBinding>inflateInternal(inflater, R.layout.fragment_comments_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentCommentsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from fragment_comments_layout, the layout id passed
    // here.
    return (FragmentCommentsLayoutBinding)bind(component, view, R.layout.fragment_comments_layout);
  }
}
