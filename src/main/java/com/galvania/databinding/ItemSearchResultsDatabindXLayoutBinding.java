/*
 * Gives typed access to the fifteen views of the item_search_results_databind_x_layout layout,
 * plus static factories that inflate that layout or attach to it. Each inflate or bind overload
 * without a component gets the default component from DataBindingUtil and forwards to its
 * deprecated twin. That twin passes the layout resource to ViewDataBinding, and the concrete
 * subclass created there fills the final view fields through the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minminaya.widget.GeneralRoundLinearLayout;
import com.galvania.R;

public abstract class ItemSearchResultsDatabindXLayoutBinding extends ViewDataBinding {

    /**
     * Takes the views in alphabetical order of field name, not in layout order, so a subclass must
     * pass each view in the matching slot; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemSearchResultsDatabindXLayoutBinding(Object bindingComponent, View view, int localFieldCount,
            TextView activi, TextView activi2, ImageView aiTag, TextView commission, TextView goodComment,
            ImageView image, GeneralRoundLinearLayout itemSearchResultsClid, ImageView memberTag, TextView moneyMaker,
            TextView moneyMakerTag, TextView name, TextView paymentNum, TextView price, TextView selfSup,
            TextView textLevel) {
        super(bindingComponent, view, localFieldCount);
        this.activi = activi;
        this.activi2 = activi2;
        this.aiTag = aiTag;
        this.commission = commission;
        this.goodComment = goodComment;
        this.image = image;
        this.itemSearchResultsClid = itemSearchResultsClid;
        this.memberTag = memberTag;
        this.moneyMaker = moneyMaker;
        this.moneyMakerTag = moneyMakerTag;
        this.name = name;
        this.paymentNum = paymentNum;
        this.price = price;
        this.selfSup = selfSup;
        this.textLevel = textLevel;
    }

    public final TextView activi;

    public final TextView activi2;

    public final ImageView aiTag;

    public final TextView commission;

    public final TextView goodComment;

    public final ImageView image;

    /**
     * Root container of the layout, the same view getRoot returns on a binding made by the
     * concrete subclass.
     */
    public final GeneralRoundLinearLayout itemSearchResultsClid;

    public final ImageView memberTag;

    public final TextView moneyMaker;

    public final TextView moneyMakerTag;

    public final TextView name;

    public final TextView paymentNum;

    public final TextView price;

    public final TextView selfSup;

    public final TextView textLevel;

    /**
     * Inflates with the default component; when attachToParent is false, parent only supplies
     * layout parameters and the root is not added to it.
     */
    public static ItemSearchResultsDatabindXLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchResultsDatabindXLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast holds only because the layout resource maps to a subclass of this type;
        // inflateInternal returns the binding created for the inflated root.
        return (ItemSearchResultsDatabindXLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_results_databind_x_layout, parent, attachToParent, component);
    }

    public static ItemSearchResultsDatabindXLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchResultsDatabindXLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent, so the root is inflated without layout parameters from a container
        // and the caller must attach it.
        return (ItemSearchResultsDatabindXLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_results_databind_x_layout, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated; the view given must be the root of this layout.
     */
    public static ItemSearchResultsDatabindXLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchResultsDatabindXLayoutBinding bind(View view, Object component) {
        // Resolves to ViewDataBinding's static bind with this layout id, which returns the binding
        // for that root; the result is cast to this type.
        return (ItemSearchResultsDatabindXLayoutBinding) bind(component, view, R.layout.item_search_results_databind_x_layout);
    }
}
