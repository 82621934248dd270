/*
 * Binds store rows (picture, name, address, business hours, distance) and reports taps on each
 * row's navigation button to a LocationClickListener, passing the row's layout position. setType
 * decides whether that button shows. Call it before the list binds, because convert reads it on
 * every bind.
 */
package com.galvania.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.StoresSelfExtractionBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class ServicesProjectAdp extends BaseQuickAdapter<StoresSelfExtractionBean> {
    private LocationClickListener clickListener;

    /**
     * Navigation visibility mode read in convert: 1 shows the button, 2 hides it, and any other
     * value leaves the view's current visibility untouched.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public ServicesProjectAdp(List<StoresSelfExtractionBean> data) {
        super(R.layout.item_services_project_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StoresSelfExtractionBean item) {
        helper.setText(R.id.item_services_project_name, item.getName());
        helper.setText(R.id.item_services_project_adress, item.getAddress());
        helper.setText(R.id.item_services_project_time, "营业时间：" + item.getBusinessTime());
        helper.setText(R.id.item_services_project_distance, item.getDistince());
        ImageUtil.displayImagess(mContext, (ImageView) helper.getView(R.id.item_services_project_image), item.getPicUrl());

        if (type == 1) {
            helper.setVisible(R.id.item_services_project_navigation, true);
        } else if (type == 2) {
            helper.setVisible(R.id.item_services_project_navigation, false);
        }

        // The listener field is read only when the button is tapped, so setOnClickListener may be
        // called after binding. The position is also read at tap time rather than captured here,
        // so it follows later inserts or moves.
        helper.setOnClickListener(R.id.item_services_project_navigation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.locationClick(helper.getLayoutPosition());
            }
        });
    }

    public void setOnClickListener(LocationClickListener locationClickListener) {
        clickListener = locationClickListener;
    }

    public interface LocationClickListener {
        void locationClick(int position);
    }
}
