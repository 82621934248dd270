/*
 * Fills the shopping-cart binding from an inflated view tree. The public constructor asks
 * mapBindings for a 15-slot array using the id table. The private constructor casts each slot to
 * its view type and passes them to the superclass in parameter order. No variables or observables
 * are bound, so the dirty flags only record that a rebind was requested, and executeBindings just
 * clears them.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

@SuppressWarnings("unchecked")
public class FragmentShopCarBindingImpl extends FragmentShopCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The fourteen ids take slots 1 through 14, and slot 0 is the root, so mapBindings needs
        // 15 slots. Any edit to this table must be matched by the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num_layout, 1);
        sViewsWithIds.put(R.id.num_product, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.shop_car_list, 4);
        sViewsWithIds.put(R.id.shop_car_bg, 5);
        sViewsWithIds.put(R.id.shopCar_bottom, 6);
        sViewsWithIds.put(R.id.shopCar_check_all, 7);
        sViewsWithIds.put(R.id.shopCar_total_money, 8);
        sViewsWithIds.put(R.id.shopCar_immediate_settlement, 9);
        sViewsWithIds.put(R.id.shopCar_move_to_favorites, 10);
        sViewsWithIds.put(R.id.shopCar_delete, 11);
        sViewsWithIds.put(R.id.shopCarToolbar, 12);
        sViewsWithIds.put(R.id.shopcar_back, 13);
        sViewsWithIds.put(R.id.shopCar_edit, 14);
    }

    public FragmentShopCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShopCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as shopCarRelative, so the root is exposed as a public field
        // rather than kept in a private one. For example, bindings[11] goes to shopCarDelete and
        // bindings[14] goes to shopCarEdit, following the superclass parameter order rather than
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ExpandableListView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            );
        // The root's tag is cleared through the superclass field, because shopCarRelative and
        // bindings[0] are the same view. This must happen before setRootTag stores this binding on
        // the root.
        this.shopCarRelative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value left by the field initializer with bit 1. Any
                // nonzero value makes hasPendingBindings return true.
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
            // There are no expressions to evaluate, so clearing the flags is the whole bind pass.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
