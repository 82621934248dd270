/*
 * Fills the fifteen view handles of ActivityStoresDetailLayoutBinding from a tree rooted at a
 * LinearLayout and runs an empty binding cycle, since no variables exist. The static table gives
 * each needed id a slot. The public constructor has mapBindings collect views into a 16-slot
 * array, and the private constructor casts those slots into the parent's fields by position. It
 * then keeps the root, tags it with this binding and requests a first rebind. The single flag word
 * is read and written under the instance lock.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityStoresDetailLayoutBindingImpl extends ActivityStoresDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids take slots 1 to 15, in the order of the parent's constructor
        // parameters. For example, stores_detail_recycle is slot 9 and is cast to RecyclerView; a
        // changed slot needs the matching cast moved too.
        sViewsWithIds.put(R.id.mendian_ll, 1);
        sViewsWithIds.put(R.id.stores_adress_detail, 2);
        sViewsWithIds.put(R.id.stores_adress_gps, 3);
        sViewsWithIds.put(R.id.stores_business_hours, 4);
        sViewsWithIds.put(R.id.stores_detail_back, 5);
        sViewsWithIds.put(R.id.stores_detail_desc, 6);
        sViewsWithIds.put(R.id.stores_detail_image, 7);
        sViewsWithIds.put(R.id.stores_detail_name, 8);
        sViewsWithIds.put(R.id.stores_detail_recycle, 9);
        sViewsWithIds.put(R.id.stores_detail_web, 10);
        sViewsWithIds.put(R.id.stores_detail_web_line, 11);
        sViewsWithIds.put(R.id.stores_evaluation, 12);
        sViewsWithIds.put(R.id.stores_evaluation_line, 13);
        sViewsWithIds.put(R.id.stores_phone_numb, 14);
        sViewsWithIds.put(R.id.tell_stores_phone, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStoresDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus fifteen table entries, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityStoresDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local observable field count 0, as nothing is observed. A cast that does not match the
        // layout's real view class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag records this binding on the root
        // so it can be retrieved from the view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and keeps nothing, because there are no declared variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, this only zeroes the flag, ending the pending state
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
