/*
 * Builds the fragment_shop_x binding from an inflated tree. mapBindings fills a 9-slot array, with
 * the root in slot 0 and eight id-carrying views in slots 1 to 8. The private constructor casts
 * each slot and passes it to the superclass in that class's parameter order. With no variables,
 * the rebind cycle consists only of setting and clearing mDirtyFlags.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

@SuppressWarnings("unchecked")
public class FragmentShopXBindingImpl extends FragmentShopXBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Traced example: shop_banner maps to slot 5, and the constructor casts bindings[5] to
        // Banner and passes it as shopBanner. The slot count of 9 given to mapBindings must stay
        // one above the highest slot used here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statubar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.shop_search_good, 3);
        sViewsWithIds.put(R.id.shop_title, 4);
        sViewsWithIds.put(R.id.shop_banner, 5);
        sViewsWithIds.put(R.id.brand_layout, 6);
        sViewsWithIds.put(R.id.cat_all_brand, 7);
        sViewsWithIds.put(R.id.shop_classify, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentShopXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShopXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.galvania.widget.StatusBarView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root stays private as mboundView0. Its tag is cleared before setRootTag stores this
        // binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 1. Either value is nonzero, so a
                // bind is pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire bind pass, since no expressions read from
            // variables.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
