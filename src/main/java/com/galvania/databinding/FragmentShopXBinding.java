/*
 * Declares typed view fields for the fragment_shop_x layout and static factories that inflate or
 * bind it. Every factory ends in a library call that builds a concrete subclass, and that subclass
 * constructor assigns the eight final fields. Overloads without a component argument take
 * DataBindingUtil's default component and delegate to the deprecated overloads. The shopBanner
 * field is typed as com.youth.banner.Banner, so the layout's shop_banner view must be that class
 * for the subclass cast to succeed.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvania.R;

@SuppressWarnings("unchecked")
public abstract class FragmentShopXBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout brandLayout;
    @NonNull
    public final android.widget.TextView catAllBrand;
    @NonNull
    public final com.youth.banner.Banner shopBanner;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shopClassify;
    @NonNull
    public final android.widget.LinearLayout shopSearchGood;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shopTitle;
    @NonNull
    public final com.galvania.widget.StatusBarView statubar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Parameters are in alphabetical order of field name, not layout order. That is why the
     * subclass passes bindings[6] first, for brandLayout.
     */
    protected FragmentShopXBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout brandLayout
        , android.widget.TextView catAllBrand
        , com.youth.banner.Banner shopBanner
        , androidx.recyclerview.widget.RecyclerView shopClassify
        , android.widget.LinearLayout shopSearchGood
        , androidx.recyclerview.widget.RecyclerView shopTitle
        , com.galvania.widget.StatusBarView statubar
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The base class is set up before the eight views are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLayout = brandLayout;
        this.catAllBrand = catAllBrand;
        this.shopBanner = shopBanner;
        this.shopClassify = shopClassify;
        this.shopSearchGood = shopSearchGood;
        this.shopTitle = shopTitle;
        this.statubar = statubar;
        this.toolbar = toolbar;
    }
    @NonNull
    public static FragmentShopXBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. A true attachToRoot adds the inflated layout to
        // root, and a non-null root also supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopXBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentShopXBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_x, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShopXBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopXBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned view is detached, and the caller
        // must add it to a hierarchy.
        return (FragmentShopXBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_x, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentShopXBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopXBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view of this layout instead of inflating a new one. The result is cast
        // to this type.
        return (FragmentShopXBinding)bind(bindingComponent, view, R.layout.fragment_shop_x);
    }
}
