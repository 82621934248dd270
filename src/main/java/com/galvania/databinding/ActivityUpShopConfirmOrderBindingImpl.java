/*
 * Concrete binding for the confirm-order layout. It finds its views in one pass over the tree,
 * passes them to the parent constructor, and tracks pending work in a single dirty-flag word.
 * sViewsWithIds maps each view id to a slot in the array that mapBindings fills, and slot 0 is the
 * root. The constructor ends with invalidateAll, which sets the flag and calls requestRebind.
 * executeBindings later clears the flag without writing to any view, because setVariable and
 * onFieldChange change no state.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityUpShopConfirmOrderBindingImpl extends ActivityUpShopConfirmOrderBinding  {

    /**
     * Null means there are no included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The key is a view id and the value is an index into the bindings array. For example,
     * R.id.bottom_layout maps to 42, so bindings[42] becomes bottomLayout. The values run from 1
     * to 45, each used once; slot 0 is not listed because mapBindings puts the root there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.conOrderToolbar, 1);
        sViewsWithIds.put(R.id.iv_confirmorder_back, 2);
        sViewsWithIds.put(2131296889, 3);
        sViewsWithIds.put(2131296906, 4);
        sViewsWithIds.put(2131296905, 5);
        sViewsWithIds.put(2131296915, 6);
        sViewsWithIds.put(R.id.tag_confirm_site, 7);
        sViewsWithIds.put(2131296919, 8);
        sViewsWithIds.put(R.id.confirm_order_select_adress_relative, 9);
        sViewsWithIds.put(R.id.confirm_order_select_consignee_name, 10);
        sViewsWithIds.put(R.id.confirm_order_select_consignee_phone, 11);
        sViewsWithIds.put(R.id.confirm_order_select_consignee_adress, 12);
        sViewsWithIds.put(2131296916, 13);
        sViewsWithIds.put(R.id.tag_confirm_time, 14);
        sViewsWithIds.put(2131296920, 15);
        sViewsWithIds.put(2131299143, 16);
        sViewsWithIds.put(R.id.take_person, 17);
        sViewsWithIds.put(R.id.take_mobile, 18);
        sViewsWithIds.put(2131296899, 19);
        sViewsWithIds.put(2131296901, 20);
        sViewsWithIds.put(2131296902, 21);
        sViewsWithIds.put(2131296900, 22);
        sViewsWithIds.put(2131297372, 23);
        sViewsWithIds.put(R.id.receipt_name_layout, 24);
        sViewsWithIds.put(R.id.receipt_name_tag, 25);
        sViewsWithIds.put(2131298590, 26);
        sViewsWithIds.put(R.id.identity_card_layout, 27);
        sViewsWithIds.put(R.id.identity_card_tag, 28);
        sViewsWithIds.put(2131297369, 29);
        sViewsWithIds.put(2131296895, 30);
        sViewsWithIds.put(R.id.confirmOrderAddAdress, 31);
        sViewsWithIds.put(2131296896, 32);
        sViewsWithIds.put(2131296904, 33);
        sViewsWithIds.put(R.id.remark_layout, 34);
        sViewsWithIds.put(R.id.tag_remark, 35);
        sViewsWithIds.put(2131297078, 36);
        sViewsWithIds.put(2131296907, 37);
        sViewsWithIds.put(2131296908, 38);
        sViewsWithIds.put(2131296903, 39);
        sViewsWithIds.put(R.id.confirm_order_relativePostafe, 40);
        sViewsWithIds.put(2131296909, 41);
        sViewsWithIds.put(R.id.bottom_layout, 42);
        sViewsWithIds.put(2131299317, 43);
        sViewsWithIds.put(R.id.total_price_tag, 44);
        sViewsWithIds.put(2131299272, 45);
    }

    /**
     * The count 46 has to be one more than the highest slot in sViewsWithIds. If an id were mapped
     * to slot 46 without raising it, the array would be too short.
     */
    public ActivityUpShopConfirmOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its parent parameter expects, in parameter order. The second
     * argument, bindings[3], becomes conOrdRecycle, and bindings[0] becomes confirmRelative. If
     * the view found under an id has a different class, the cast throws ClassCastException. The 0
     * is the observable-field count, which matches onFieldChange ignoring every field.
     */
    private ActivityUpShopConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[29]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]);
        // confirmRelative is bindings[0], the root, so its plain tag is cleared here. setRootTag
        // then records this binding on the root view.
        this.confirmRelative.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending right after construction. hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets flag 0x1 inside the lock and calls requestRebind outside it, so the scheduled rebind
     * does not run while the lock is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true exactly when mDirtyFlags is nonzero. No included bindings exist, so nothing
     * else needs checking.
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
     * Stores nothing and returns true for any variableId, whatever value is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 no field is observed. Returning false tells ViewDataBinding
     * that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag under the same lock that invalidateAll uses. No view values are set, so
     * running it again has no effect.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
