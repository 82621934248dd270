/*
 * Binds activity_paylist_layout by gathering views into an array of eight slots and handing them
 * to the parent constructor, with the root itself landing in payRl. No variables are declared, so
 * setVariable, onFieldChange and executeBindings do no UI work. The dirty flag only records
 * whether a rebind is still pending.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvania.R;

public class ActivityPaylistLayoutBindingImpl extends ActivityPaylistLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // This entry uses a literal resource id rather than an R.id name. Whatever view has that
        // id fills slot 1, which the constructor casts to RelativeLayout for payListToolBar.
        sViewsWithIds.put(2131298283, 1);
        sViewsWithIds.put(R.id.iv_payorder_back, 2);
        sViewsWithIds.put(R.id.payListTitle, 3);
        sViewsWithIds.put(R.id.pay_money, 4);
        sViewsWithIds.put(R.id.pay_type, 5);
        sViewsWithIds.put(R.id.pay_recycleview, 6);
        sViewsWithIds.put(R.id.tv_pay_list_money, 7);
    }

    public ActivityPaylistLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is one root slot plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPaylistLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The root sits in slot 0 and is also the payRl field, so no separate root field is kept
        // and the tag is cleared through payRl.
        this.payRl.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag to 0 makes hasPendingBindings return false until invalidateAll
            // sets it again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
