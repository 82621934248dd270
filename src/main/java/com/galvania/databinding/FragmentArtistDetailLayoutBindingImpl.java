/*
 * Concrete binding for fragment_artist_detail_layout, a layout that declares no variables. The
 * constructor walks the tree once to fill a 12-slot array: slot 0 holds the root LinearLayout and
 * slots 1 to 11 hold the id-mapped views. Those views are cast and passed up, in slot order, to
 * the eleven parent fields. Afterwards the binding tags the root with itself and calls
 * invalidateAll to schedule a rebind. The rebind path only resets the dirty flag that
 * hasPendingBindings reports, because there is nothing to evaluate.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class FragmentArtistDetailLayoutBindingImpl extends FragmentArtistDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 11 here must match the bindings indexes used in the private
        // constructor's super call. Slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_project, 1);
        sViewsWithIds.put(R.id.artist_relative, 2);
        sViewsWithIds.put(R.id.artistSubmit, 3);
        sViewsWithIds.put(R.id.introduction_text_desc, 4);
        sViewsWithIds.put(R.id.makeup_artist_image_head, 5);
        sViewsWithIds.put(R.id.makeup_artist_name, 6);
        sViewsWithIds.put(R.id.project_recycler, 7);
        sViewsWithIds.put(R.id.project_time, 8);
        sViewsWithIds.put(R.id.service_people, 9);
        sViewsWithIds.put(R.id.service_store_relative, 10);
        sViewsWithIds.put(R.id.tv_artist_cotent, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentArtistDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = 11 id-mapped views + the root. For example, R.id.tv_artist_cotent maps to 11, the
        // last valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentArtistDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real widget class at that slot. all_project and artistSubmit
        // are read as plain View, so any widget type fits there.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // This cast fails if the layout's root is not a LinearLayout. Its marker tag is cleared
        // after mapBindings has used it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the scheduled rebind acts on a fully wired binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Moves the flag from all ones to 1. Any non-zero value keeps hasPendingBindings
                // true.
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
            // Reports success for any variableId even though the value is not kept anywhere.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so no field change can occur.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the instance lock, so a concurrent hasPendingBindings sees either the
            // old state or the cleared state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
