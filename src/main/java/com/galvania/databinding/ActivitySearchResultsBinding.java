/*
 * Holds typed references to the views of the search results layout and offers static factories
 * that produce them. The inflate overloads build a new view tree from
 * R.layout.activity_search_results, and the bind overloads wrap a tree that already exists. Both
 * paths go through the data binding library, which creates the concrete binding for this layout
 * and passes each located view into the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

/**
 * Every view field is final and set once in the constructor, so a binding stays tied to the one
 * view tree it was created for.
 */
public abstract class ActivitySearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final ImageView searchEmptyImage;

  @NonNull
  public final View searchResultsCancel;

  @NonNull
  public final RecyclerView searchResultsRecycle;

  @NonNull
  public final EditText searchResultsSearch;

  @NonNull
  public final TextView tvSearchResultsPrice;

  @NonNull
  public final TextView tvSearchResultsSales;

  @NonNull
  public final TextView tvSearchResultsScreening;

  /**
   * The concrete subclass calls this with views it has already looked up. _localFieldCount is the
   * number of observable fields that subclass tracks, and it passes zero.
   */
  protected ActivitySearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout pullLayout, ImageView searchEmptyImage, View searchResultsCancel,
      RecyclerView searchResultsRecycle, EditText searchResultsSearch,
      TextView tvSearchResultsPrice, TextView tvSearchResultsSales,
      TextView tvSearchResultsScreening) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullLayout = pullLayout;
    this.searchEmptyImage = searchEmptyImage;
    this.searchResultsCancel = searchResultsCancel;
    this.searchResultsRecycle = searchResultsRecycle;
    this.searchResultsSearch = searchResultsSearch;
    this.tvSearchResultsPrice = tvSearchResultsPrice;
    this.tvSearchResultsSales = tvSearchResultsSales;
    this.tvSearchResultsScreening = tvSearchResultsScreening;
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using whatever default component DataBindingUtil holds at the time of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchResultsBinding>inflateInternal(inflater, R.layout.activity_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is added to nothing and
    // LayoutInflater applies no parent layout params, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivitySearchResultsBinding>inflateInternal(inflater, R.layout.activity_search_results, null, false, component);
  }

  public static ActivitySearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; the library matches the layout id to build
    // the concrete binding.
    return (ActivitySearchResultsBinding)bind(component, view, R.layout.activity_search_results);
  }
}
