/*
 * Exposes three views of activity_popular_brand (a back ImageView, a RecyclerView and a title
 * TextView) and provides factories that inflate the layout or wrap an existing view. Each factory
 * reaches ViewDataBinding.inflateInternal or bind with R.layout.activity_popular_brand, using
 * DataBindingUtil.getDefaultComponent() when none is given.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityPopularBrandBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPopularBrandBack;

    @NonNull
    public final RecyclerView popularBrandRecycle;

    @NonNull
    public final TextView tvPopularBrandTitle;

    /**
     * The three parameters have unrelated types, so a misordered call from a subclass fails to
     * compile rather than binding the wrong view.
     */
    protected ActivityPopularBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPopularBrandBack, RecyclerView popularBrandRecycle, TextView tvPopularBrandTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPopularBrandBack = ivPopularBrandBack;
        this.popularBrandRecycle = popularBrandRecycle;
        this.tvPopularBrandTitle = tvPopularBrandTitle;
    }

    @NonNull
    public static ActivityPopularBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only lends
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityPopularBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPopularBrandBinding>inflateInternal(inflater, R.layout.activity_popular_brand, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPopularBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no layout parameters from a container are applied to the root.
     */
    @NonNull
    @Deprecated
    public static ActivityPopularBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPopularBrandBinding>inflateInternal(inflater, R.layout.activity_popular_brand, null, false, component);
    }

    public static ActivityPopularBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of the base bind call to this type for the activity_popular_brand layout.
     */
    @Deprecated
    public static ActivityPopularBrandBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPopularBrandBinding)bind(component, view, R.layout.activity_popular_brand);
    }
}
