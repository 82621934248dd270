/*
 * Base for chad adapters whose item layouts use data binding. Each new holder's item view is bound
 * once when it is created, so subclasses can get the binding from the holder in convert.
 */
package com.galvania.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

public abstract class DataBindingAdapter<T,  E extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<E>> {

    public DataBindingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

}
