/*
 * Wraps fragment_colourmakeup, exposing seven views as typed final fields: a ConvenientBanner, a
 * RecyclerView, a RelativeLayout, a PullToRefreshLayout and three TextViews. Static factories
 * either inflate that layout or bind to a tree already inflated from it. Each factory without a
 * component adds DataBindingUtil.getDefaultComponent() and calls a deprecated overload, which
 * passes R.layout.fragment_colourmakeup to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The protected constructor assigns every field exactly once from arguments
 * given in field order. Callers therefore get ready references and never need to look views up by
 * id.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

public abstract class FragmentColourmakeupBinding extends ViewDataBinding {
  /**
   * A ConvenientBanner from the com.bigkoo.convenientbanner library, kept under this field name.
   */
  @NonNull
  public final ConvenientBanner bunnerColourmakeLayout;

  @NonNull
  public final RecyclerView colourMakeRecycle;

  @NonNull
  public final RelativeLayout colourmakeupRelative;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final TextView tvBrandScreening;

  @NonNull
  public final TextView tvColourmakeupPrice;

  @NonNull
  public final TextView tvColourmakeupSales;

  /**
   * Seven views follow the three base-class arguments in field order. The three TextViews are
   * interchangeable to the compiler, so their order alone decides which text each field controls.
   */
  protected FragmentColourmakeupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner bunnerColourmakeLayout, RecyclerView colourMakeRecycle,
      RelativeLayout colourmakeupRelative, PullToRefreshLayout pullLayout,
      TextView tvBrandScreening, TextView tvColourmakeupPrice, TextView tvColourmakeupSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bunnerColourmakeLayout = bunnerColourmakeLayout;
    this.colourMakeRecycle = colourMakeRecycle;
    this.colourmakeupRelative = colourmakeupRelative;
    this.pullLayout = pullLayout;
    this.tvBrandScreening = tvBrandScreening;
    this.tvColourmakeupPrice = tvColourmakeupPrice;
    this.tvColourmakeupSales = tvColourmakeupSales;
  }

  @NonNull
  public static FragmentColourmakeupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree becomes a child of root. With false, root may be null and
    // only contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColourmakeupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component travels as an Object. This overload is deprecated in favour of the one that
    // supplies the default component.
    return ViewDataBinding.<FragmentColourmakeupBinding>inflateInternal(inflater, R.layout.fragment_colourmakeup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColourmakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColourmakeupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned tree.
    return ViewDataBinding.<FragmentColourmakeupBinding>inflateInternal(inflater, R.layout.fragment_colourmakeup, null, false, component);
  }

  public static FragmentColourmakeupBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component, the same choice the short
    // inflate overloads make.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColourmakeupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_colourmakeup tree for the library to find a binding
    // of this type. Otherwise the cast fails.
    return (FragmentColourmakeupBinding)bind(component, view, R.layout.fragment_colourmakeup);
  }
}
