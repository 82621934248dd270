/*
 * Exposes the back image, the pull-to-refresh container and the list of
 * activity_winning_record_layout as typed fields. It also supplies static factories that inflate
 * that layout or bind to an existing tree built from it. Every short overload substitutes the
 * default component from DataBindingUtil, and its deprecated counterpart sends the fixed layout id
 * into ViewDataBinding. The three final fields are fixed by the protected constructor, which
 * receives the views in field order.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

public abstract class ActivityWinningRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWinningRecordBack;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final RecyclerView winningRecycle;

  /**
   * The first three arguments go straight to ViewDataBinding. The remaining three are stored
   * as-is, in the order of the fields.
   */
  protected ActivityWinningRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivWinningRecordBack, PullToRefreshLayout pullLayout,
      RecyclerView winningRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWinningRecordBack = ivWinningRecordBack;
    this.pullLayout = pullLayout;
    this.winningRecycle = winningRecycle;
  }

  @NonNull
  public static ActivityWinningRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters. When attachToRoot is true it also becomes the parent of the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWinningRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWinningRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_winning_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWinningRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWinningRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because there is no parent and attachToRoot is false, the inflated tree stays detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityWinningRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_winning_record_layout, null, false, component);
  }

  public static ActivityWinningRecordLayoutBinding bind(@NonNull View view) {
    // Uses the default component, so this matches the deprecated two-argument bind with
    // DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWinningRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from activity_winning_record_layout. The cast
    // relies on the library mapping that layout id to this binding type.
    return (ActivityWinningRecordLayoutBinding)bind(component, view, R.layout.activity_winning_record_layout);
  }
}
