/*
 * Declares the typed view fields of the shopping-cart layout and the static entry points that
 * produce them. Each inflate or bind overload ends in a library call with
 * R.layout.fragment_shop_car. The library returns a concrete subclass whose constructor fills
 * these final fields once. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, so those deprecated overloads carry all the work.
 * Callers only read the fields; nothing here reassigns them.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvania.R;

@SuppressWarnings("unchecked")
public abstract class FragmentShopCarBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView edit;
    @NonNull
    public final android.widget.RelativeLayout numLayout;
    @NonNull
    public final android.widget.TextView numProduct;
    @NonNull
    public final android.widget.LinearLayout shopCarBg;
    @NonNull
    public final android.widget.RelativeLayout shopCarBottom;
    @NonNull
    public final android.widget.CheckBox shopCarCheckAll;
    @NonNull
    public final android.widget.TextView shopCarDelete;
    @NonNull
    public final android.widget.TextView shopCarEdit;
    @NonNull
    public final android.widget.TextView shopCarImmediateSettlement;
    @NonNull
    public final android.widget.ExpandableListView shopCarList;
    @NonNull
    public final android.widget.TextView shopCarMoveToFavorites;
    @NonNull
    public final android.widget.RelativeLayout shopCarRelative;
    @NonNull
    public final androidx.appcompat.widget.Toolbar shopCarToolbar;
    @NonNull
    public final android.widget.TextView shopCarTotalMoney;
    @NonNull
    public final android.widget.ImageView shopcarBack;
    /**
     * _localFieldCount goes unchanged to the base class. The fifteen views must arrive in this
     * parameter order, which is alphabetical by field name with capitals first, so shopcarBack
     * comes last. The subclass matches this order when it casts slots from its bindings array.
     */
    protected FragmentShopCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView edit
        , android.widget.RelativeLayout numLayout
        , android.widget.TextView numProduct
        , android.widget.LinearLayout shopCarBg
        , android.widget.RelativeLayout shopCarBottom
        , android.widget.CheckBox shopCarCheckAll
        , android.widget.TextView shopCarDelete
        , android.widget.TextView shopCarEdit
        , android.widget.TextView shopCarImmediateSettlement
        , android.widget.ExpandableListView shopCarList
        , android.widget.TextView shopCarMoveToFavorites
        , android.widget.RelativeLayout shopCarRelative
        , androidx.appcompat.widget.Toolbar shopCarToolbar
        , android.widget.TextView shopCarTotalMoney
        , android.widget.ImageView shopcarBack
    ) {
        // The base class is set up first, then the fifteen views are assigned exactly as given,
        // with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.numLayout = numLayout;
        this.numProduct = numProduct;
        this.shopCarBg = shopCarBg;
        this.shopCarBottom = shopCarBottom;
        this.shopCarCheckAll = shopCarCheckAll;
        this.shopCarDelete = shopCarDelete;
        this.shopCarEdit = shopCarEdit;
        this.shopCarImmediateSettlement = shopCarImmediateSettlement;
        this.shopCarList = shopCarList;
        this.shopCarMoveToFavorites = shopCarMoveToFavorites;
        this.shopCarRelative = shopCarRelative;
        this.shopCarToolbar = shopCarToolbar;
        this.shopCarTotalMoney = shopCarTotalMoney;
        this.shopcarBack = shopcarBack;
    }
    @NonNull
    public static FragmentShopCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated layout is
        // added to root. A non-null root also supplies the layout params for the inflated view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentShopCarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_car, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShopCarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component to the overload that inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root view is
        // detached and has no parent layout params. The caller must add it to a hierarchy itself.
        return (FragmentShopCarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_car, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentShopCarBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopCarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one. The
        // library's result is cast to this type.
        return (FragmentShopCarBinding)bind(bindingComponent, view, R.layout.fragment_shop_car);
    }
}
