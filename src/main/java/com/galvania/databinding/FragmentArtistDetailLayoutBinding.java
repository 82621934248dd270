/*
 * Binds the fragment_artist_detail_layout layout, exposing its eleven id-bearing views as typed
 * final fields. These are text views, an image, a list, two relative layouts and two plain views.
 * Static factories create an instance by inflating the layout or by attaching to an already built
 * tree. Each short overload supplies DataBindingUtil.getDefaultComponent() and routes to a
 * deprecated overload that passes the fixed layout id to ViewDataBinding. The protected
 * constructor accepts the views in the same order the fields are declared and assigns each exactly
 * once.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class FragmentArtistDetailLayoutBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so code that needs behaviour specific to its real widget type must cast
   * it first.
   */
  @NonNull
  public final View allProject;

  @NonNull
  public final RelativeLayout artistRelative;

  /**
   * Also typed only as View, so reaching anything more specific needs a cast.
   */
  @NonNull
  public final View artistSubmit;

  @NonNull
  public final TextView introductionTextDesc;

  @NonNull
  public final ImageView makeupArtistImageHead;

  @NonNull
  public final TextView makeupArtistName;

  @NonNull
  public final RecyclerView projectRecycler;

  @NonNull
  public final TextView projectTime;

  @NonNull
  public final TextView servicePeople;

  @NonNull
  public final RelativeLayout serviceStoreRelative;

  @NonNull
  public final TextView tvArtistCotent;

  /**
   * The eleven view arguments follow the field declaration order. Several share a type, so a
   * swapped argument compiles but points a field at the wrong widget.
   */
  protected FragmentArtistDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View allProject, RelativeLayout artistRelative, View artistSubmit,
      TextView introductionTextDesc, ImageView makeupArtistImageHead, TextView makeupArtistName,
      RecyclerView projectRecycler, TextView projectTime, TextView servicePeople,
      RelativeLayout serviceStoreRelative, TextView tvArtistCotent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allProject = allProject;
    this.artistRelative = artistRelative;
    this.artistSubmit = artistSubmit;
    this.introductionTextDesc = introductionTextDesc;
    this.makeupArtistImageHead = makeupArtistImageHead;
    this.makeupArtistName = makeupArtistName;
    this.projectRecycler = projectRecycler;
    this.projectTime = projectTime;
    this.servicePeople = servicePeople;
    this.serviceStoreRelative = serviceStoreRelative;
    this.tvArtistCotent = tvArtistCotent;
  }

  @NonNull
  public static FragmentArtistDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree. With true,
    // the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated because the component travels as an untyped Object. The short overload above is
    // the one to call.
    return ViewDataBinding.<FragmentArtistDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_artist_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArtistDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters, because the parent is null and
    // attachToRoot is false.
    return ViewDataBinding.<FragmentArtistDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_artist_detail_layout, null, false, component);
  }

  public static FragmentArtistDetailLayoutBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view that is the root of a fragment_artist_detail_layout tree. Otherwise
    // the library finds no binding of this type and the cast fails.
    return (FragmentArtistDetailLayoutBinding)bind(component, view, R.layout.fragment_artist_detail_layout);
  }
}
