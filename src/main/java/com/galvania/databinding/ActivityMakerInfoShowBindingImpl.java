/*
 * Concrete binding for the maker info show layout. Its constructor walks the view tree once into a
 * nine-slot array, stores the root LinearLayout privately and passes the eight id-bearing views to
 * the parent. No variables or observable fields are bound, so invalidateAll and executeBindings
 * only set and clear a single pending-rebind flag.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.ItemTextArrowView;

public class ActivityMakerInfoShowBindingImpl extends ActivityMakerInfoShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 8; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_maker_back, 1);
        sViewsWithIds.put(R.id.show_maker_img, 2);
        sViewsWithIds.put(R.id.show_maker_name, 3);
        sViewsWithIds.put(R.id.show_maker_level, 4);
        sViewsWithIds.put(R.id.show_maker_update, 5);
        sViewsWithIds.put(R.id.show_maker_info, 6);
        sViewsWithIds.put(R.id.show_maker_num, 7);
        sViewsWithIds.put(R.id.show_maker_approve, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMakerInfoShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = the root slot plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMakerInfoShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // showMakerApprove, first in parameter order, reads slot 8, the slot given to
        // R.id.show_maker_approve; a cast fails if that view has another type.
        super(bindingComponent, root, 0
            , (ItemTextArrowView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ItemTextArrowView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ItemTextArrowView) bindings[7]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only the flag is reset; there are no expressions to evaluate against the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
