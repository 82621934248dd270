/*
 * Binds map input tips to a list of text rows. Each row shows the tip's name and, on a second
 * line, its district joined directly to its address with no separator between them.
 */
package com.galvania.adapter;

import com.amap.api.services.help.Tip;
import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;

import java.util.List;

public class MapSearchListAdp extends BaseQuickAdapter<Tip> {
    public MapSearchListAdp(List<Tip> data) {
        super(R.layout.item_layout_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.map_search_list_info,item.getName());
        helper.setText(R.id.map_search_detail_info,item.getDistrict()+item.getAddress());
    }
}
