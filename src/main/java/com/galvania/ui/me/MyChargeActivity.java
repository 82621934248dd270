/*
 * Shows a list of charge entries on a screen whose back button closes the activity. The rows are
 * four identical ChargeBean objects built in onCreates and handed to ChargeAdp with a vertical
 * LinearLayoutManager, and no network request is made.
 */
package com.galvania.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvania.R;
import com.galvania.adapter.ChargeAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ChargeBean;
import com.galvania.databinding.ActivityMyChargeBinding;

import java.util.ArrayList;
import java.util.List;

public class MyChargeActivity extends BaseActivity {
    private List<ChargeBean> data = new ArrayList<>();

    @Override
    public void onCreates(Bundle savedInstanceState) {
        ActivityMyChargeBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_my_charge);
        binding.chargeBack.setOnClickListener(view -> finish());
        // The adapter is given this same list, so the rows are added before setAdapter and need no
        // change notification.
        for (int i = 0; i < 4; i++) data.add(new ChargeBean("人民南路店","一级旗舰店","2018-07-23",4,"是看得见阿克苏的好好地觉得很费解暗示法 结婚花费啊"));

        ChargeAdp adp = new ChargeAdp(data);
        binding.chargeRv.setLayoutManager(new LinearLayoutManager(this));
        binding.chargeRv.setAdapter(adp);

        binding.chargeRg.setOnCheckedChangeListener((radioGroup, id) -> {

        });
    }

    @Override
    public void onClick(View view) {

    }
}
