/*
 * Concrete ActivityMsgBinding that resolves thirteen ID'd views once, at construction, and passes
 * them to the parent constructor in slot order. The static id-to-slot table drives mapBindings,
 * which walks the view tree and fills a 14-element array whose slot 0 is the root LinearLayout.
 * The binding has no variables or expressions, so its dirty flag is set by invalidateAll and
 * cleared by executeBindings without any view being touched.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityMsgBindingImpl extends ActivityMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the index where mapBindings puts that view. For example, R.id.xitong_point
        // maps to 13, so bindings[13] is cast to TextView and passed as the final view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_img, 1);
        sViewsWithIds.put(R.id.activity_point, 2);
        sViewsWithIds.put(R.id.msg_activity, 3);
        sViewsWithIds.put(R.id.msg_back, 4);
        sViewsWithIds.put(R.id.msg_notify, 5);
        sViewsWithIds.put(R.id.msg_order, 6);
        sViewsWithIds.put(R.id.msg_xitong, 7);
        sViewsWithIds.put(R.id.notify_img, 8);
        sViewsWithIds.put(R.id.notify_point, 9);
        sViewsWithIds.put(R.id.order_img, 10);
        sViewsWithIds.put(R.id.order_point, 11);
        sViewsWithIds.put(R.id.xitong_img, 12);
        sViewsWithIds.put(R.id.xitong_point, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 elements cover root slot 0 plus table slots 1 to 13; the size must stay above the
        // largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parent constructor's parameter types in order: a slot holding a
        // different view class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root during mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, overwriting the all-ones initial
        // flag with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags against concurrent invalidate and execute calls.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings first runs and resets the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag; there are no expressions to evaluate, so nothing else happens.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
