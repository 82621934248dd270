/*
 * Adds nothing to ArtistDetailAdp, so any change to that class's binding also changes this popup
 * grid.
 */
package com.galvania.adapter;

import com.galvania.bean.ArtistMakeUpDetailBean;

import java.util.List;

/**
 * “全部项目”弹窗里的服务项目网格，与 ArtistDetailAdp 显示相同
 */
public class ArtistDetailPopuAdp extends ArtistDetailAdp {

    public ArtistDetailPopuAdp(List<ArtistMakeUpDetailBean.ServiceItemsBean> data) {
        super(data);
    }
}
