/*
 * Attaches the views of a layout with a LinearLayout root and eight id-bearing children to the
 * parent binding's fields, with no bindable variables. The public constructor has mapBindings
 * build a nine-slot view array from the static id table, and the private constructor unpacks that
 * array by index. invalidateAll then marks the binding dirty and requests a rebind, which
 * executeBindings completes by clearing the flag.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivitySettingLoginpasswordBindingImpl extends ActivitySettingLoginpasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array mapBindings fills. Slot 0 is the root, so ids start at 1
        // and must match the indexes cast in the private constructor; for example, checkbox_login
        // lands in bindings[3] and is read as a CheckBox.
        sViewsWithIds.put(R.id.agreement, 1);
        sViewsWithIds.put(R.id.agreements, 2);
        sViewsWithIds.put(R.id.checkbox_login, 3);
        sViewsWithIds.put(R.id.ed_setting_loginpassword, 4);
        sViewsWithIds.put(R.id.ed_setting_recommend, 5);
        sViewsWithIds.put(R.id.iv_setting_loginpass_close, 6);
        sViewsWithIds.put(R.id.iv_setting_loginpassword_according_type, 7);
        sViewsWithIds.put(R.id.tv_registered, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingLoginpasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight table entries. A new id entry needs this size raised,
        // or its slot falls past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingLoginpasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Returns true for any id without storing the value, because no variables are declared
        // here.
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
