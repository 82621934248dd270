/*
 * Builds one review row per product: thumbnail, review text, star rating and a flow of attached
 * photos. The rating and the text are written back into the product bean as the user edits. Adding
 * and deleting photos is handed to the TakePicCommand and DelatePicCommand set by the host; the
 * adapter never changes the image list itself. Each bind rebuilds the photo flow from scratch and
 * swaps the text watcher kept on the EditText's tag, so a reused row does not write into the
 * product it showed before.
 */
package com.galvania.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ChargeGoodsBean;
import com.galvania.utils.BitmapUtils;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.RatingBar;
import com.galvania.widget.FlowLayout;

import java.util.List;

/**
 * 商品评价
 */
public class ChargeGoodsAdp extends BaseQuickAdapter<ChargeGoodsBean.ProductBean> {

    private TakePicCommand takePicCommand;
    private DelatePicCommand delatePicCommand;

    public ChargeGoodsAdp(List<ChargeGoodsBean.ProductBean> imgsBeanList) {
        super(R.layout.item_charge_goods, imgsBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeGoodsBean.ProductBean productBean) {
        // One shared size for every tile in the flow: 70 by 80 dp, with an 8 dp left margin and 5
        // dp top and bottom margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 70),  DensityUtil.dip2px(mContext, 80));
        layoutParams.leftMargin = DensityUtil.dip2px(mContext, 8);
        layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 5);
        layoutParams.topMargin = DensityUtil.dip2px(mContext, 5);
        EditText chargeEdit = (EditText) helper.getView(R.id.charge_edit);
        // The watcher from this view's previous bind is kept under the R.id.charge_edit tag key.
        // It must be removed before initData sets the text, or that setText would write this
        // product's text into the old product's bean.
        Object oldWatcher = chargeEdit.getTag(R.id.charge_edit);
        if (oldWatcher instanceof TextWatcher) {
            chargeEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        initData(helper, productBean);
        ((FlowLayout) helper.getView(R.id.charge_fl)).removeAllViews();
        // The add-photo tile appears only while fewer than 4 images are attached, so it disappears
        // once there are 4. A null list shows no tiles at all.
        if (productBean.getImg() != null && productBean.getImg().size()<4) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_refund, null);
            ImageView imageView = view.findViewById(R.id.item_refund_img);
            view.setLayoutParams(layoutParams);
            imageView.setOnClickListener(v -> takePicCommand.takePic(helper.getLayoutPosition()));
            ((FlowLayout) helper.getView(R.id.charge_fl)).addView(view, 0);
        }

        if (productBean.getImg() != null&& productBean.getImg().size()>0) {
            for (int i = 0; i < productBean.getImg().size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_production, null);
                ImageView imageView = view.findViewById(R.id.item_edit_img);
                ImageView delateImg = view.findViewById(R.id.item_edit_img_delate);
                imageView.setImageBitmap(BitmapUtils.reduceTodefindedSize(mContext, productBean.getImg().get(i), DensityUtil.dip2px(mContext, 70), DensityUtil.dip2px(mContext, 70)));
                // Each delete button is tagged with the flow's child count before its own insert.
                // Because every view goes in at index 0, later images end up further left.
                delateImg.setTag(((FlowLayout) helper.getView(R.id.charge_fl)).getChildCount());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                view.setLayoutParams(layoutParams);
                ((FlowLayout) helper.getView(R.id.charge_fl)).addView(view, 0);
                delateImg.setOnClickListener(v -> {
                    // Turns the tag back into the image's index in getImg(). With 4 images there
                    // is no add tile, so tags run 0 to 3. Otherwise the tile took child 0, tags
                    // start at 1, and 1 is subtracted. With 2 images, the second has tag 2 and
                    // reports index 1.
                    delatePicCommand.delatePic(helper.getLayoutPosition(), productBean.getImg().size() == 4 ? (int) v.getTag() : (int) v.getTag() - 1);
                });
            }
        }

        ((RatingBar) helper.getView(R.id.charge_ratingbar)).setOnStarChangeListener((ratingCount, rate) -> productBean.setChargeLevel((int) ratingCount));
        TextWatcher chargeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length out of 100; this watcher applies no limit
                // itself.
                helper.setText(R.id.charge_text_length, s.toString().length() + "/100");

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saving the text in the bean lets it survive rebinding, where initData reads it
                // back from getCharge.
                productBean.setCharge(s.toString());
            }
        };
        chargeEdit.addTextChangedListener(chargeWatcher);
        // Stored so that the next bind of this EditText can find and remove it.
        chargeEdit.setTag(R.id.charge_edit, chargeWatcher);

    }

    /**
     * Restores the row from the bean: thumbnail, saved text, its length as n/100 (0 when the text
     * is null or empty), and the saved star count.
     */
    private void initData(BaseViewHolder helper, ChargeGoodsBean.ProductBean productBean) {
        ImageUtil.displayImagess(mContext, (ImageView) helper.getView(R.id.charge_goods_icon), productBean.getThumbnail());
        helper.setText(R.id.charge_edit, productBean.getCharge());
        helper.setText(R.id.charge_text_length, (TextUtils.isEmpty(productBean.getCharge()) ? "0" : productBean.getCharge().length()) + "/100");
        ((RatingBar) helper.getView(R.id.charge_ratingbar)).setSelectedNumber(productBean.getChargeLevel());
    }


    public void setTakePicCommand(TakePicCommand takePicCommand) {
        this.takePicCommand = takePicCommand;
    }

    public void setDelatePicCommand(DelatePicCommand delatePicCommand) {
        this.delatePicCommand = delatePicCommand;
    }

    /**
     * Called with the row's layout position when the add-photo tile is tapped.
     */
    public interface TakePicCommand {
        void takePic(int position);
    }

    /**
     * Called with the row's layout position and the index, in that product's getImg() list, of the
     * photo to delete.
     */
    public interface DelatePicCommand {
        void delatePic(int position, int delateIndex);
    }

}
