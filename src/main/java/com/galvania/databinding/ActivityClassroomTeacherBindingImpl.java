/*
 * Concrete binding for activity_classroom_teacher. One mapBindings pass over the root collects the
 * root and twelve id-tagged views into an array, and the private constructor casts each slot to
 * the type the superclass expects. No variables or observable fields are bound, so the remaining
 * overrides only manage a dirty flag that marks whether executeBindings still has to run.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityClassroomTeacherBindingImpl extends ActivityClassroomTeacherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teach_invite, 1);
        sViewsWithIds.put(R.id.teach_sr, 2);
        sViewsWithIds.put(R.id.teacher_apply_name, 3);
        sViewsWithIds.put(R.id.teacher_apply_phone, 4);
        sViewsWithIds.put(R.id.teacher_back, 5);
        sViewsWithIds.put(R.id.teacher_btn, 6);
        sViewsWithIds.put(R.id.teacher_collect, 7);
        sViewsWithIds.put(R.id.teacher_fee, 8);
        sViewsWithIds.put(R.id.teacher_img, 9);
        sViewsWithIds.put(R.id.teacher_info, 10);
        sViewsWithIds.put(R.id.teacher_name, 11);
        sViewsWithIds.put(R.id.teacher_time, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClassroomTeacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: index 0 for the root and 1 through 12 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityClassroomTeacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // bindings[0] is the root and is cast to LinearLayout, so the layout's top element has to
        // be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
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
            // Returns true for any id without storing the value.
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
