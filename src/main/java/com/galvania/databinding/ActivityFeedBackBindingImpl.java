/*
 * Concrete binding for activity_feed_back that resolves thirteen views once and binds no data.
 * mapBindings walks the root and fills a thirteen-slot array from the id-to-slot table. The
 * private constructor casts slots 1 to 12 into the base fields and keeps the root, slot 0, in
 * mboundView0. A dirty flag under synchronized(this) links invalidateAll, which sets it and
 * schedules a rebind, with executeBindings, which clears it.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Twelve ids fill slots 1 to 12; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.feedback_back, 1);
        sViewsWithIds.put(R.id.feedback_me, 2);
        sViewsWithIds.put(R.id.feedback_me_num, 3);
        sViewsWithIds.put(R.id.feedback_type, 4);
        sViewsWithIds.put(R.id.feedback_type_one, 5);
        sViewsWithIds.put(R.id.feedback_type_two, 6);
        sViewsWithIds.put(R.id.feedback_type_three, 7);
        sViewsWithIds.put(R.id.feedback_info, 8);
        sViewsWithIds.put(R.id.feedback_phone, 9);
        sViewsWithIds.put(R.id.feedback_qq, 10);
        sViewsWithIds.put(R.id.feedback_mail, 11);
        sViewsWithIds.put(R.id.feedback_update, 12);
    }
    /**
     * The root LinearLayout is held only here and has no public field in the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit set at first, then replaced by 1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: root plus twelve ids. For example R.id.feedback_type_three maps to 7, so
        // bindings[7] becomes the RadioButton feedbackTypeThree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (com.galvania.widget.ItemTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.galvania.widget.ItemTextView) bindings[9]
            , (com.galvania.widget.ItemTextView) bindings[10]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared so setRootTag can associate this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses; any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than calling it directly.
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
            // No variables exist, so the argument is ignored and true comes back for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observed change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass, since no expressions need evaluating.
            mDirtyFlags = 0;
        }
    }
}
