package com.galvania.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;

/**
 * 我的优惠券 (从我的页面的优惠券入口进入). Its layout binds no views.
 */
public class SaleTicketActivity extends BaseActivity {

    @Override
    public void onCreates(Bundle savedInstanceState) {
        DataBindingUtil.setContentView(this, R.layout.activity_sale_ticket);
    }

    @Override
    public void onClick(View view) {

    }
}
