/*
 * Exposes the news-exclusive screen's banner, back and photo images, recycler list and
 * pull-to-refresh container as public final fields of a binding for
 * R.layout.activity_news_exclusive. Bindings come from the static inflate and bind overloads. Each
 * short form passes DataBindingUtil.getDefaultComponent() to a deprecated form, which calls
 * inflateInternal or bind with this layout id. A subclass collects the five views and passes them
 * through the protected constructor.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

public abstract class ActivityNewsExclusiveBinding extends ViewDataBinding {
  /**
   * A ConvenientBanner from the bigkoo library, so the layout must declare that class under this
   * id.
   */
  @NonNull
  public final ConvenientBanner bunnerNewsexclusiveLayout;

  @NonNull
  public final ImageView ivNewsExclusiveBack;

  @NonNull
  public final ImageView ivNewsExclusivePhoto;

  @NonNull
  public final RecyclerView newsExclusiveRecycle;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * Five views follow the three ViewDataBinding arguments, and each is assigned positionally to
   * the field of the same name.
   */
  protected ActivityNewsExclusiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner bunnerNewsexclusiveLayout, ImageView ivNewsExclusiveBack,
      ImageView ivNewsExclusivePhoto, RecyclerView newsExclusiveRecycle,
      PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bunnerNewsexclusiveLayout = bunnerNewsexclusiveLayout;
    this.ivNewsExclusiveBack = ivNewsExclusiveBack;
    this.ivNewsExclusivePhoto = ivNewsExclusivePhoto;
    this.newsExclusiveRecycle = newsExclusiveRecycle;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityNewsExclusiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsExclusiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_news_exclusive under root, honouring attachToRoot, and
    // returns the binding for it.
    return ViewDataBinding.<ActivityNewsExclusiveBinding>inflateInternal(inflater, R.layout.activity_news_exclusive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsExclusiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the inflated root has no parent.
    return ViewDataBinding.<ActivityNewsExclusiveBinding>inflateInternal(inflater, R.layout.activity_news_exclusive, null, false, component);
  }

  public static ActivityNewsExclusiveBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating, and the view should come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsExclusiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id argument selects the binding class, and the cast to this type relies on it.
    return (ActivityNewsExclusiveBinding)bind(component, view, R.layout.activity_news_exclusive);
  }
}
