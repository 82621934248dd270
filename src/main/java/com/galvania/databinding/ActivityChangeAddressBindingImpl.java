/*
 * Gathers the nine views named in sViewsWithIds with one mapBindings walk and passes them to the
 * superclass in slot order. Five are cast to ItemTextView, two to plain View, one to TextView and
 * one to ImageView. Slot 0 becomes the root LinearLayout, and the binding is then marked dirty. It
 * has no variables or observable fields, so mDirtyFlags, read and written under the instance lock,
 * is its only state.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityChangeAddressBindingImpl extends ActivityChangeAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must agree with the cast list below; address_back in slot 2 and address_save in
        // slot 6 are the two passed as plain View.
        sViewsWithIds.put(R.id.address_area, 1);
        sViewsWithIds.put(R.id.address_back, 2);
        sViewsWithIds.put(R.id.address_detail, 3);
        sViewsWithIds.put(R.id.address_name, 4);
        sViewsWithIds.put(R.id.address_phone, 5);
        sViewsWithIds.put(R.id.address_save, 6);
        sViewsWithIds.put(R.id.address_title, 7);
        sViewsWithIds.put(R.id.default_img, 8);
        sViewsWithIds.put(R.id.identity_card, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangeAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galvania.widget.ItemTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.galvania.widget.ItemTextView) bindings[3]
            , (com.galvania.widget.ItemTextView) bindings[4]
            , (com.galvania.widget.ItemTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.galvania.widget.ItemTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks the base class to schedule a pass, which reaches
        // executeBindings and clears the flags.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
