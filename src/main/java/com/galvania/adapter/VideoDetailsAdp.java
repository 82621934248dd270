/*
 * Shows each ProductComment as an item_video_detail_layout row: nickname, creation date and
 * comment text, a circular avatar from the comment's avatar URL, and a reply line that is visible
 * only when the comment has replies.
 */
package com.galvania.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.model.bean.ProductComment;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class VideoDetailsAdp extends BaseQuickAdapter<ProductComment> {

    public VideoDetailsAdp(List<ProductComment> data) {
        super(R.layout.item_video_detail_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductComment item) {
        helper.setText(R.id.item_video_detail_name, item.getNickname());
        helper.setText(R.id.item_video_detail_time, item.getCreateDate());
        helper.setText(R.id.item_video_detail_describe, item.getComment());
        // The avatar view is cast to ImageView and filled by ImageUtil.displayCircleImg, which
        // draws the image in a circle.
        ImageUtil.displayCircleImg(mContext, (ImageView) helper.getView(R.id.item_video_detail_heard_image), item.getAvatar());
        // TextUtils.isEmpty treats both null and "" as empty, so either value hides the reply
        // view.
        helper.setVisible(R.id.item_video_detail_re,!TextUtils.isEmpty(item.getReplies()));
        // The reply text is set whatever the visibility, always with the "回复：" (reply) prefix.
        helper.setText(R.id.item_video_detail_re,"回复："+item.getReplies());
    }
}
