/*
 * ListView adapter listing bank cards for withdrawal, reusing rows through a ViewHolder stored in
 * each row's tag. Each row shows the bank name, a "尾号…储蓄卡" line and a circular logo. It marks the
 * card whose id, as a string, equals the currentItem passed at construction.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.bean.BankBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * @文字类说明：提现银行卡列表
 */

public class GetCashAdapter extends BaseAdapter {
    private List<BankBean> data;
    private Context mContext;
    /**
     * Id of the card to mark, compared as a string with each card's id; nothing here changes it
     * after construction.
     */
    private String currentItem;

    public GetCashAdapter(Context context, List<BankBean> data,String currentItem) {
        this.data = data;
        this.mContext = context;
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay fixed when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are inflated and looked up only for a new row; a recycled row brings its
        // holder in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_banklist, null);
            viewHolder.bankName = (TextView) convertView.findViewById(R.id.bank_name);
            viewHolder.cardInfo = (TextView) convertView.findViewById(R.id.bank_info);
            viewHolder.currentItem = (ImageView) convertView.findViewById(R.id.bank_current);
            viewHolder.logo = (ImageView) convertView.findViewById(R.id.bank_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // equals is called on currentItem, so it must be non-null; e.g. currentItem "12" marks the
        // card with id 12.
        viewHolder.currentItem.setVisibility(currentItem.equals(String.valueOf(data.get(position).getId()))?View.VISIBLE:View.GONE);
        // E.g. bankCard "6789" shows "尾号6789储蓄卡".
        viewHolder.cardInfo.setText("尾号" + data.get(position).getBankCard() + "储蓄卡");
        viewHolder.bankName.setText(data.get(position).getBankName());
        ImageUtil.displayClassCircleImg(mContext, viewHolder.logo, data.get(position).getLogo());
        return convertView;
    }

    private class ViewHolder {
        TextView bankName;
        TextView cardInfo;
        ImageView logo,currentItem;
    }
}
