/*
 * Concrete binding for activity_my_integral. Its constructor finds the layout's views, passes them
 * to ActivityMyIntegralBinding and schedules one rebind. No variable is stored and no observable
 * field is watched, so the rebind cycle only moves mDirtyFlags. invalidateAll sets the flag and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set, each under the instance lock.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityMyIntegralBindingImpl extends ActivityMyIntegralBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.integral_back, 1);
        sViewsWithIds.put(R.id.integral_num, 2);
        sViewsWithIds.put(R.id.tv_availableReward, 3);
        sViewsWithIds.put(R.id.integral_rule, 4);
        sViewsWithIds.put(R.id.integral_income, 5);
        sViewsWithIds.put(R.id.integral_expend, 6);
        sViewsWithIds.put(R.id.pullLayout, 7);
        sViewsWithIds.put(R.id.integral_rv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyIntegralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots, one for the root plus one for each id in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyIntegralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts put the slots in the base constructor's parameter order rather than slot
        // order. For example, integralExpend comes from slot 6 and integralIncome from slot 5, so
        // any change to sViewsWithIds must be mirrored here. The 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.galvania.widget.PullableRecycleView) bindings[8]
            , (com.galvania.widget.PullToRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's own tag before setRootTag records this binding against
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at all ones from its initializer, which runs before this body.
        // invalidateAll replaces that value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending, and 1 is the only bit used.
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
        // Stores nothing and reports any variableId as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings returns false from here
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
