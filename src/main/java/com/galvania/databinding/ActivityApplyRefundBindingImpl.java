/*
 * Locates the root and fifteen id views of activity_apply_refund by walking the inflated tree
 * once, storing them in a sixteen-slot array that the private constructor casts and passes to the
 * abstract parent in slot order. The static sViewsWithIds table decides which slot each id fills.
 * A dirty-flag long is set by invalidateAll and cleared by executeBindings under the object's
 * lock; since the layout declares no variables or observable fields, clearing it is all a rebind
 * does.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityApplyRefundBindingImpl extends ActivityApplyRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers tie each id to an index read below: R.id.refund_pic maps to 8, which is
        // cast to LinearLayout for refundPic.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refund_add, 1);
        sViewsWithIds.put(R.id.refund_add_info, 2);
        sViewsWithIds.put(R.id.refund_add_text_length, 3);
        sViewsWithIds.put(R.id.refund_back, 4);
        sViewsWithIds.put(R.id.refund_btn, 5);
        sViewsWithIds.put(R.id.refund_count, 6);
        sViewsWithIds.put(R.id.refund_img, 7);
        sViewsWithIds.put(R.id.refund_pic, 8);
        sViewsWithIds.put(R.id.refund_price, 9);
        sViewsWithIds.put(R.id.refund_reason, 10);
        sViewsWithIds.put(R.id.refund_scale, 11);
        sViewsWithIds.put(R.id.refund_subtract, 12);
        sViewsWithIds.put(R.id.refund_sum, 13);
        sViewsWithIds.put(R.id.refund_title, 14);
        sViewsWithIds.put(R.id.tv_apply_amout, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApplyRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 = one root slot plus fifteen id slots, 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityApplyRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, consistent with onFieldChange returning false; a view at a mapped id
        // with a different class makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and then setRootTag stores this binding on root, so the
        // binding can be fetched from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending right after construction.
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
                // Nonzero means a rebind has been requested but executeBindings has not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as set and the value is dropped.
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
            // No expressions to apply; only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
