/*
 * Concrete binding for the search-result item layout: it gathers the root and the id-bearing views
 * into a fixed array and hands each one to the parent constructor. The layout declares no
 * variables or expressions, so the dirty-flag cycle only records that a rebind was requested.
 * invalidateAll sets a flag, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minminaya.R;

public class ItemSearchResultsDatabindXLayoutBindingImpl extends ItemSearchResultsDatabindXLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is kept for the
     * root, so the values run from 1 to 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts nonzero so the binding reports pending work before the first invalidateAll; every
     * read and write is guarded by this object's monitor.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.galvania.R.id.ai_tag, 2);
        sViewsWithIds.put(com.galvania.R.id.commission, 3);
        // The raw resource id is used as given; its slot, 4, is the one later passed as name.
        sViewsWithIds.put(2131298135, 4);
        sViewsWithIds.put(com.galvania.R.id.self_sup, 5);
        sViewsWithIds.put(com.galvania.R.id.activi, 6);
        sViewsWithIds.put(com.galvania.R.id.activi2, 7);
        sViewsWithIds.put(2131298026, 8);
        sViewsWithIds.put(com.galvania.R.id.text_level, 9);
        sViewsWithIds.put(2131298441, 10);
        sViewsWithIds.put(com.galvania.R.id.money_maker_tag, 11);
        sViewsWithIds.put(com.galvania.R.id.money_maker, 12);
        sViewsWithIds.put(com.galvania.R.id.payment_num, 13);
        sViewsWithIds.put(com.galvania.R.id.good_comment, 14);
    }

    public ItemSearchResultsDatabindXLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
            // An array size of 15 covers the root at slot 0 plus the fourteen slots registered
            // above.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultsDatabindXLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot into the parent's parameter order; for example ai_tag is
        // stored at slot 2, so bindings[2] becomes aiTag, while the root at slot 0 becomes
        // itemSearchResultsClid. If the layout and a cast do not match, a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root, so the
        // view can later be resolved back to this binding.
        this.itemSearchResultsClid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; setting it marks the whole layout for a
                // rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there are no expressions to evaluate and no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
