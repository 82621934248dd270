/*
 * Shows each maker project's service title, with right-hand text saying whether work has been
 * uploaded, chosen from getUploadWorkFlag.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.MakerProjectBean;

import java.util.List;

public class ServiceProjectAdp extends BaseQuickAdapter<MakerProjectBean> {
    public ServiceProjectAdp(List<MakerProjectBean> data) {
        super(R.layout.item_text_arrow_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakerProjectBean item) {
        helper.setText(R.id.itemlefttext, item.getServiceTitle());
        // Only a flag whose value is 1 gives the uploaded text; any other value gives the
        // not-uploaded text.
        helper.setText(R.id.itemrighttext, Integer.valueOf(item.getUploadWorkFlag()) == 1 ? "已上传作品" : "未上传作品");
    }
}
