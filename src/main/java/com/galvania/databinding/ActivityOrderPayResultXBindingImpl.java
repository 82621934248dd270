/*
 * Implements the binding for activity_order_pay_result_x by finding its twelve identified views
 * plus the root in one pass and handing them to the parent constructor in a fixed order. After
 * construction the binding is marked dirty and a rebind is requested. executeBindings has no
 * expressions to apply and just clears mDirtyFlags, while hasPendingBindings reads that flag under
 * the object's lock. setVariable and onFieldChange carry no state.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityOrderPayResultXBindingImpl extends ActivityOrderPayResultXBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because index 0 of the bindings array holds the root. With
        // twelve ids the highest slot is 12, so mapBindings is asked for 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.order_linear, 2);
        sViewsWithIds.put(R.id.order_pay_left, 3);
        sViewsWithIds.put(R.id.order_pay_result_back, 4);
        sViewsWithIds.put(R.id.order_pay_result_title, 5);
        sViewsWithIds.put(R.id.order_pay_right, 6);
        sViewsWithIds.put(R.id.pay_image, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.pya_decs, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.result_actual_pay, 11);
        sViewsWithIds.put(R.id.result_actual_pay_way, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderPayResultXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPayResultXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // bindings[0] is the root LinearLayout; its tag is cleared before setRootTag records this
        // binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Reads mDirtyFlags under the lock shared with invalidateAll and executeBindings, so
            // the answer matches the last completed write.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
