/*
 * Security settings screen whose buttons each open another screen: change phone, pay password,
 * change password, or linked accounts.
 */
package com.galvania.ui.me.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivitySafeBinding;
import com.galvania.ui.comm.ForgotPasswordAty;
import com.galvania.utils.SPutils;

public class SafeActivity extends BaseActivity{
    private ActivitySafeBinding safeBinding;
    @Override
    public void onCreates(Bundle savedInstanceState) {
        safeBinding= DataBindingUtil.setContentView(this, R.layout.activity_safe);
        initClickView();
    }
    private void initClickView() {
        safeBinding.safeBack.setOnClickListener(this);
        safeBinding.safePsw.setOnClickListener(this);
        safeBinding.safePhone.setOnClickListener(this);
        safeBinding.safeRelevance.setOnClickListener(this);
        // All five views share this activity as their click handler, and onClick tells them apart
        // by view id.
        safeBinding.safeAccountPsw.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.safe_back:
                //返回
                finish();
                break;
            case R.id.safe_phone:
                //手机号码
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.safe_account_psw:
                //支付密码
                startActivity(new Intent(this, PayPswActivity.class));
                break;
            case R.id.safe_psw:
                //修改密码
                startActivity(new Intent(context, ForgotPasswordAty.class).putExtra("type",1)
                        .putExtra("phone",(String)SPutils.get(this, "phone", "")));
                break;
            case R.id.safe_relevance:
                //绑定账号
                startActivity(new Intent(this, RelevanceActivity.class));
                break;
        }
    }
}
