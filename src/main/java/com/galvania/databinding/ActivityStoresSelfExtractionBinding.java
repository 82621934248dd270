/*
 * Keeps typed references to the seven views of the activity_stores_self_extraction layout and
 * offers static ways to produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in the base
 * class bind lookup. In both cases the library builds the concrete subclass and hands the found
 * views to the protected constructor. Callers then read the public final fields directly; each is
 * assigned once in the constructor and never changes.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityStoresSelfExtractionBinding extends ViewDataBinding {
  @NonNull
  public final TextView edStoresCommit;

  @NonNull
  public final RecyclerView edStoresRv;

  @NonNull
  public final EditText edStoresStore;

  @NonNull
  public final ImageView ivStoresSelfExtractionBack;

  /**
   * Typed only as View, so callers needing methods of the actual layout element must cast it
   * themselves.
   */
  @NonNull
  public final View shortGoodsLl;

  @NonNull
  public final RecyclerView storesRecycle;

  @NonNull
  public final RelativeLayout storesRelative;

  /**
   * Called only from a subclass, with views already located in the inflated tree. The parameter
   * order must match the subclass's slot order, because swapping two parameters of the same type
   * would still compile.
   */
  protected ActivityStoresSelfExtractionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView edStoresCommit, RecyclerView edStoresRv,
      EditText edStoresStore, ImageView ivStoresSelfExtractionBack, View shortGoodsLl,
      RecyclerView storesRecycle, RelativeLayout storesRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edStoresCommit = edStoresCommit;
    this.edStoresRv = edStoresRv;
    this.edStoresStore = edStoresStore;
    this.ivStoresSelfExtractionBack = ivStoresSelfExtractionBack;
    this.shortGoodsLl = shortGoodsLl;
    this.storesRecycle = storesRecycle;
    this.storesRelative = storesRelative;
  }

  @NonNull
  public static ActivityStoresSelfExtractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is whatever DataBindingUtil has registered and may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoresSelfExtractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoresSelfExtractionBinding>inflateInternal(inflater, R.layout.activity_stores_self_extraction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoresSelfExtractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoresSelfExtractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root element's layout_ attributes are not
    // resolved; the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityStoresSelfExtractionBinding>inflateInternal(inflater, R.layout.activity_stores_self_extraction, null, false, component);
  }

  public static ActivityStoresSelfExtractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoresSelfExtractionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoresSelfExtractionBinding)bind(component, view, R.layout.activity_stores_self_extraction);
  }
}
