/*
 * Binds service project beans into the item_service_right_text list, coloring a checked item's
 * title red and showing its check marker. Unchecked rows use the default color and hide the
 * marker.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ServiceProjectBean;

import java.util.List;

public class ServiceRightAdapter extends BaseQuickAdapter<ServiceProjectBean> {
    /**
     * Context supplied by the caller and used for color lookups in convert.
     */
    private Context mContext;

    public ServiceRightAdapter(Context mContext, List<ServiceProjectBean> sProject) {
        super(R.layout.item_service_right_text, sProject);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceProjectBean item) {
        helper.setText(R.id.item_title, item.getTitle());
        ((TextView) helper.getView(R.id.item_title)).setTextColor(ContextCompat.getColor(mContext,
                item.isChecked() ? R.color.color_red_e73036 : R.color.color_333333));
        // INVISIBLE rather than GONE keeps the marker's space, so checked and unchecked rows keep
        // the same layout.
        helper.getView(R.id.item_checked).setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);

    }
}
