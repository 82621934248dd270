/*
 * Result screen shown after a withdrawal is applied; its back control finishes it, and
 * GetCashActivity reacts to that return through request code 100.
 */
package com.galvania.ui.me.balance;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityGetCashStateBinding;

public class GetCashStateActivity extends BaseActivity {

    @Override
    public void onCreates(Bundle savedInstanceState) {
        ActivityGetCashStateBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_get_cash_state);
        binding.getCashStateBack.setOnClickListener(view -> finish());
    }

    @Override
    public void onClick(View v) {

    }
}
