/*
 * Binds shipment tracking entries to a vertical timeline. The first row is drawn in the dark color
 * and the rest in gray. Rows marked as the first of a status get an icon chosen from the status
 * text, with a highlighted variant at position 0; all other rows get a plain dot. The connector
 * line below each row is hidden on the last row.
 */
package com.galvania.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.model.bean.Express;

import java.util.List;

public class LogisticsAdp extends BaseQuickAdapter<Express> {
    /**
     * The same list given to the base adapter, kept here only for its size when deciding whether a
     * row is the last one.
     */
    private List<Express> data;
    /**
     * Holds the constructor's context, which is used for color lookups in this adapter.
     */
    private Context mContext;
    public LogisticsAdp(Context context, List<Express> data) {
        super(R.layout.item_logistics, data);
        this.data=data;
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Express item) {
        // With 5 entries, only position 4 hides the line below it.
        helper.setVisible(R.id.logistics_below_line,helper.getLayoutPosition()!=data.size()-1);
        ((TextView) helper.getView(R.id.text_tag)).setTextColor(ContextCompat.getColor(mContext, helper.getLayoutPosition() == 0 ? R.color.color_1a1a1a : R.color.gray));
        ((TextView) helper.getView(R.id.logistics_date)).setTextColor(ContextCompat.getColor(mContext, helper.getLayoutPosition() == 0 ? R.color.color_1a1a1a : R.color.gray));
        ((TextView) helper.getView(R.id.logistics_transInfo)).setTextColor(ContextCompat.getColor(mContext, helper.getLayoutPosition() == 0 ? R.color.color_1a1a1a : R.color.gray));
        ((TextView) helper.getView(R.id.text_tag)).setText(item.getStatus());
        // Only entries flagged as first of their status get a status icon; the others get the
        // plain dot icon.
        if (item.isFistStatu()) {
            int statuImg = -1;
            // Maps the status text to an icon code. Unknown text leaves -1, which falls to the
            // default branch.
            switch (item.getStatus()) {
                case "揽收":
                    statuImg = 0;
                    break;
                case "疑难":
                    statuImg = 3;
                    break;
                case "在途":
                    statuImg = 2;
                    break;
                case "签收":
                    statuImg = 1;
                    break;
                case "派件":
                    statuImg = 5;
                    break;
                case "退签":
                    statuImg = 4;
                    break;
                case "退回":
                    statuImg = 6;
                    break;
            }
            int yun_slect = R.mipmap.icons_logistics_yun_s;
            int juSelect = R.mipmap.icons_logistics_ju_s;
            int lanSelect = R.mipmap.icons_logistics_lan_s;
            // Position 0 uses the _s icon variants and later rows use _n. Codes 1 and 4 share the
            // ju icons, codes 0 and 5 share the lan icons, and the default branch uses the yun
            // icons.
            switch (statuImg) {
                case 0:
                    ((ImageView) helper.getView(R.id.logistics_circle)).setImageResource(helper.getLayoutPosition() == 0 ? lanSelect : R.mipmap.icons_logistics_lan_n);
                    break;
                case 1:
                    ((ImageView) helper.getView(R.id.logistics_circle)).setImageResource(helper.getLayoutPosition() == 0 ? juSelect : R.mipmap.icons_logistics_ju_n);
                    break;
                case 2:
                    ((ImageView) helper.getView(R.id.logistics_circle)).setImageResource(helper.getLayoutPosition() == 0 ? yun_slect : R.mipmap.icons_logistics_yun_n);
                    break;
                case 3:
                    ((ImageView) helper.getView(R.id.logistics_circle)).setImageResource(helper.getLayoutPosition() == 0 ? R.mipmap.icons_logistics_nan_s : R.mipmap.icons_logistics_nan_n);
                    break;
                case 4:
                    ((ImageView) helper.getView(R.id.logistics_circle)).setImageResource(helper.getLayoutPosition() == 0 ? juSelect : R.mipmap.icons_logistics_ju_n);
                    break;
                case 5:
                    ((ImageView) helper.getView(R.id.logistics_circle)).setImageResource(helper.getLayoutPosition() == 0 ? lanSelect : R.mipmap.icons_logistics_lan_n);
                    break;
                case 6:
                    ((ImageView) helper.getView(R.id.logistics_circle)).setImageResource(helper.getLayoutPosition() == 0 ? R.mipmap.icons_logistics_hui_s : R.mipmap.icons_logistics_hui_n);
                    break;
                default:
                    ((ImageView) helper.getView(R.id.logistics_circle)).setImageResource(helper.getLayoutPosition() == 0 ? yun_slect : R.mipmap.icons_logistics_yun_n);
                    break;
            }
        }else{
            ((ImageView) helper.getView(R.id.logistics_circle)).setImageResource(R.mipmap.icons_logistics_quan);
        }
        // The date, time and transit text are set after the icon for every row, whatever its
        // status.
        helper.setText(R.id.logistics_date,item.getMonthDay());
        helper.setText(R.id.logistics_time,item.getHourMinute());
        helper.setText(R.id.logistics_transInfo,item.getContext());
    }
}
