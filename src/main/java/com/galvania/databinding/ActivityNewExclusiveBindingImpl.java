/*
 * Wraps an inflated new-exclusive screen in a binding that only holds typed view references and
 * has no data expressions. A static table maps each view id to a slot number. The public
 * constructor passes that table to mapBindings, which walks the root view and returns a 19-slot
 * array: slot 0 holds the root and slots 1 to 18 hold the id-tagged views. The private constructor
 * casts those slots, in fixed order, into the superclass constructor. A single dirty-flag long,
 * read and written under a lock on this, records whether a rebind is pending.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityNewExclusiveBindingImpl extends ActivityNewExclusiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot where mapBindings stores the view with that id. Slot 0
        // belongs to the root, so numbering starts at 1, and the numbers must agree with the casts
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_new_exclusive_back, 1);
        sViewsWithIds.put(R.id.iv_new_exclusive_photo, 2);
        sViewsWithIds.put(R.id.iv_new_exclusive_title_image, 3);
        sViewsWithIds.put(R.id.new_exclusive_linear, 4);
        sViewsWithIds.put(R.id.new_exclusive_linears, 5);
        sViewsWithIds.put(R.id.new_exclusive_recycle, 6);
        sViewsWithIds.put(R.id.pullLayout, 7);
        sViewsWithIds.put(R.id.relative_heard, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.tv_new_exclusive_all, 10);
        sViewsWithIds.put(R.id.tv_new_exclusive_alls, 11);
        sViewsWithIds.put(R.id.tv_new_exclusive_brand, 12);
        sViewsWithIds.put(R.id.tv_new_exclusive_brands, 13);
        sViewsWithIds.put(R.id.tv_new_exclusive_price, 14);
        sViewsWithIds.put(R.id.tv_new_exclusive_prices, 15);
        sViewsWithIds.put(R.id.tv_new_exclusive_sales, 16);
        sViewsWithIds.put(R.id.tv_new_exclusive_saless, 17);
        sViewsWithIds.put(R.id.tv_new_exclusive_title, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewExclusiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the array length: one root slot plus 18 mapped ids. It must stay one above the
        // highest value in sViewsWithIds, or a lookup overruns the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityNewExclusiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The casts follow slot order 1 to 18, so
        // reordering them either hands the wrong view to a superclass field or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.galvania.widget.PullToRefreshLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.galvania.widget.StickyScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is the layout root, so this cast fails unless the root element is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so that the first scheduled pass sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, and any nonzero value counts as pending.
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
        // No variables are declared, so every id is ignored and the method still returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags to 0, which makes
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
