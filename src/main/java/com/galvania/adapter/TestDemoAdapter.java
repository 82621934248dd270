/*
 * Binds makeup SDK Item entries as labelled id, name and brand lines. It extends the
 * com.chad.library BaseQuickAdapter, whose setText returns the holder, so the calls chain.
 */
package com.galvania.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.megvii.makeup.sdk.config.Item;
import com.galvania.R;

import java.util.List;

public class TestDemoAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
    public TestDemoAdapter(List<Item> data) {
        super(R.layout.item_test_demo_stye_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        helper.setText(R.id.ids, "Id：" + item.getId())
                .setText(R.id.name, "名字：" + item.getName())
                .setText(R.id.pin, "品牌：" + item.getBrand());


    }
}
