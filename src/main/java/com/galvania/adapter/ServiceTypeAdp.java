/*
 * Lists service categories as checkboxes grouped by type, showing a type header only on the first
 * row of each run of equal types. Each checkbox writes its state back to its bean as 1 or 0.
 */
package com.galvania.adapter;

import android.widget.CheckBox;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ServiceTypeBean;

import java.util.List;

public class ServiceTypeAdp extends BaseQuickAdapter<ServiceTypeBean.ServiceCategoryDtosBean> {
    private List<ServiceTypeBean.ServiceCategoryDtosBean> data;

    public ServiceTypeAdp(List<ServiceTypeBean.ServiceCategoryDtosBean> data) {
        super(R.layout.item_service_type, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceTypeBean.ServiceCategoryDtosBean item) {
        // Row 0 always shows its header, and later rows compare their type with the previous row
        // in data. For example, types A, A, B show headers on rows 0 and 2.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.service_type_title, true);
        } else {
            helper.setVisible(R.id.service_type_title, !item.getType().equals(data.get(helper.getLayoutPosition() - 1).getType()));
        }
        // The listener is removed before setChecked, so restoring a recycled row's state cannot
        // fire the previous item's listener and change that bean.
        helper.setText(R.id.service_type_title, item.getType());
        ((CheckBox) helper.getView(R.id.service_type_name)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.service_type_name)).setChecked(item.getState() == 1);
        ((CheckBox) helper.getView(R.id.service_type_name)).setText(item.getTitle());
        ((CheckBox) helper.getView(R.id.service_type_name)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setState(isChecked ? 1 : 0);
        });
    }
}
