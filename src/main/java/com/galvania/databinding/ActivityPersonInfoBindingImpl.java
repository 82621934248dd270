/*
 * Creates the concrete binding for activity_person_info. mapBindings collects the root and eight
 * id-tagged views into an array, the private constructor casts each slot to the parent's field
 * type, and invalidateAll then marks the binding dirty and asks for a rebind. With no variables in
 * the layout, the dirty flag is the only state, and executeBindings just resets it.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvania.R;

public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indexes follow this put order, 1 to 8, leaving 0 for the root. The parent's fields are
        // matched to these numbers in the constructor, not by name.
        sViewsWithIds.put(R.id.person_back, 1);
        sViewsWithIds.put(R.id.person_icon, 2);
        sViewsWithIds.put(R.id.person_level, 3);
        sViewsWithIds.put(R.id.person_phone, 4);
        sViewsWithIds.put(R.id.person_name, 5);
        sViewsWithIds.put(R.id.person_sex, 6);
        sViewsWithIds.put(R.id.person_birth, 7);
        sViewsWithIds.put(R.id.person_intro, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers the root plus eight ids; the array is passed straight to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.galvania.widget.ItemTextArrowView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.galvania.widget.ItemTextArrowView) bindings[8]
            , (com.galvania.widget.ItemTextArrowView) bindings[3]
            , (com.galvania.widget.ItemTextArrowView) bindings[5]
            , (com.galvania.widget.ItemTextArrowView) bindings[4]
            , (com.galvania.widget.ItemTextArrowView) bindings[6]
            );
        // The root LinearLayout occupies slot 0 and has no parent field, so this class keeps it
        // itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag starts as all ones and is set to 1 here. Either value is nonzero, so
        // hasPendingBindings reports true until the first executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
