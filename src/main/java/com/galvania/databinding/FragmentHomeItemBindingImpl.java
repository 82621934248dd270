/*
 * Finds the 28 views of the home item layout in one mapBindings walk and passes them, cast, to the
 * parent constructor, keeping the LinearLayout root as mboundView0. sViewsWithIds gives each view
 * id a fixed slot, and the casts in the private constructor read those same slots in the parent's
 * parameter order. After setup the binding requests one rebind. The layout has no variables and no
 * observed fields, so executeBindings only clears mDirtyFlags, and hasPendingBindings reads that
 * flag under the same lock.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class FragmentHomeItemBindingImpl extends FragmentHomeItemBinding  {

    /**
     * Null: the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 28 in the same order as the parent constructor's parameters; slot 0
        // is reserved for the root. A new id needs the next free slot, a matching cast and a
        // larger array size in the public constructor.
        sViewsWithIds.put(R.id.bunner_home_layout, 1);
        sViewsWithIds.put(R.id.home_item_makeup_teaching_rv, 2);
        sViewsWithIds.put(R.id.home_item_popular_brand_rv, 3);
        sViewsWithIds.put(R.id.home_item_popularity_of_good_rv, 4);
        sViewsWithIds.put(R.id.home_item_select_rv, 5);
        sViewsWithIds.put(R.id.home_item_zfc_select, 6);
        sViewsWithIds.put(R.id.home_makeup_teacher, 7);
        sViewsWithIds.put(R.id.home_mode_eight, 8);
        sViewsWithIds.put(R.id.home_mode_five, 9);
        sViewsWithIds.put(R.id.home_mode_four, 10);
        sViewsWithIds.put(R.id.home_mode_nine, 11);
        sViewsWithIds.put(R.id.home_mode_one, 12);
        sViewsWithIds.put(R.id.home_mode_seven, 13);
        sViewsWithIds.put(R.id.home_mode_six, 14);
        sViewsWithIds.put(R.id.home_mode_three, 15);
        sViewsWithIds.put(R.id.home_mode_two, 16);
        sViewsWithIds.put(R.id.home_types_one, 17);
        sViewsWithIds.put(R.id.home_types_two, 18);
        sViewsWithIds.put(R.id.mode_five, 19);
        sViewsWithIds.put(R.id.mode_four, 20);
        sViewsWithIds.put(R.id.mode_one, 21);
        sViewsWithIds.put(R.id.mode_one_height, 22);
        sViewsWithIds.put(R.id.mode_six, 23);
        sViewsWithIds.put(R.id.mode_three, 24);
        sViewsWithIds.put(R.id.mode_two, 25);
        sViewsWithIds.put(R.id.pullLayout, 26);
        sViewsWithIds.put(R.id.tv_home_item_activity, 27);
        sViewsWithIds.put(R.id.tv_home_item_popular_brand, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 = root slot 0 + the 28 id slots above; the highest slot used is 28, which is 29 − 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentHomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7, 17, 18 and 22 are cast to plain View because the matching parent fields are
        // typed View. Every other slot is cast to the concrete widget type of its parameter, and 0
        // observed local fields are declared.
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (com.galvania.widget.PullToRefreshLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then links the root view back to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, which here only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings around mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because invalidateAll sets the flag to
     * 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so the call stores nothing and reports true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
