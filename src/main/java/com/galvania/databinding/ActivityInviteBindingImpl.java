/*
 * Builds the binding for activity_invite. mapBindings fills a thirteen-slot array with the root
 * LinearLayout and twelve id-tagged views. Slots 1 to 12 become the parent's typed fields in the
 * order of the id map, and slot 0 stays as the root. With no variables or observables,
 * executeBindings has nothing to apply. The only shared state is mDirtyFlags: invalidateAll sets
 * it under the object's lock and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityInviteBindingImpl extends ActivityInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the cast order in the private constructor. For example,
        // img_one in slot 1 becomes imgOne, and invite_rls in slot 12 becomes the last View
        // argument, inviteRls.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_one, 1);
        sViewsWithIds.put(R.id.img_one_rl, 2);
        sViewsWithIds.put(R.id.img_three, 3);
        sViewsWithIds.put(R.id.img_three_rl, 4);
        sViewsWithIds.put(R.id.img_two, 5);
        sViewsWithIds.put(R.id.img_two_rl, 6);
        sViewsWithIds.put(R.id.invite_back, 7);
        sViewsWithIds.put(R.id.invite_btn, 8);
        sViewsWithIds.put(R.id.invite_code, 9);
        sViewsWithIds.put(R.id.invite_img, 10);
        sViewsWithIds.put(R.id.invite_ll, 11);
        sViewsWithIds.put(R.id.invite_rls, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers the twelve mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag once mapping has used it, leaving the tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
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
