/*
 * Shows a full-screen popup that lists bank cards through GetCashAdapter, scrolls the list to a
 * given card and lets the user go add a new card. Everything is wired in the constructor, and
 * nothing appears until the caller shows the popup.
 */
package com.galvania.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.galvania.R;
import com.galvania.adapter.GetCashAdapter;
import com.galvania.bean.BankBean;
import com.galvania.ui.me.bank.AddCardActivity;

import java.util.List;

/**
 * 银行卡选择列表
 *
 */
public class BankCardPop extends PopupWindow {

    public ListView listView;

    public BankCardPop(final Activity activity,List<BankBean> list, String bankCardNum, int position,
                       String channelId,String shopId) {
        super(activity);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.pop_choose_bank, null);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With width and height set to MATCH_PARENT, this colour fills the whole screen behind the
        // list as a backdrop.
        this.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.black0_4));
        this.setTouchable(true);
        this.setFocusable(false);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.PopRightSlide);

        listView = rootView.findViewById(R.id.choose_bank_card);

        GetCashAdapter adapter=new GetCashAdapter(activity,list,bankCardNum);
        listView.setAdapter(adapter);

        // A position of -1 means no card is preselected, so the list stays at its first row.
        if (position != -1) {
            listView.setSelection(position);
        }

        // The channelId and shopId arguments are passed on under the extras "name" and "passport".
        // The popup then dismisses itself so it is not left over the new screen.
        rootView.findViewById(R.id.add_new_card).setOnClickListener(v -> {
            // 跳转至添加银行卡页
            activity.startActivity(new Intent(activity, AddCardActivity.class)
                .putExtra("name", channelId)
                .putExtra("passport", shopId));
            dismiss();
        });

        // 点空白处关闭当前页面
        rootView.findViewById(R.id.add_new_card_bg).setOnClickListener(v -> dismiss());
    }


}
