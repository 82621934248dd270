/*
 * Passes the list straight to CommentsAdpX, so both render comments the same way.
 */
package com.galvania.adapter;

import com.galvania.model.bean.ProductComment;

import java.util.List;

/**
 * 商品详情（旧页面）的评价列表，与 CommentsAdpX 显示相同
 */
public class CommentsAdp extends CommentsAdpX {

    public CommentsAdp(List<ProductComment> data) {
        super(data);
    }
}
