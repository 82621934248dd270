/*
 * Shows the adviser agreement in a WebView and lets the user continue to ApplyMakerActivity in
 * apply mode only after ticking the consent checkbox. The name and nickname extras are forwarded
 * unchanged. This screen finishes when the form opens, and the protocol link opens the rules page
 * in WebViewAty.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityApplyRuleBinding;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.utils.ToastUtil;

public class ApplyRuleActivity extends BaseActivity {

    private ActivityApplyRuleBinding ruleBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        ruleBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_rule);
        ruleBinding.applyRuleBack.setOnClickListener(v -> finish());
        ruleBinding.applyRuleWeb.loadUrl("https://api.makeup.example/public/dresserAgreement");
        ruleBinding.applyAgree.setOnClickListener(v -> {
            if (ruleBinding.applyRuleCheck.isChecked()) {
                // isApply=true selects the new-application mode of the form, which shows the
                // nickname and phone fields.
                startActivity(new Intent(context, ApplyMakerActivity.class)
                        .putExtra("isApply", true)
                        .putExtra("name",getIntent().getStringExtra("name"))
                        .putExtra("nickname",getIntent().getStringExtra("nickname")));
                // Finishing removes the agreement from the back stack, so leaving the form does
                // not return here.
                finish();
            } else {
                // Without the tick only a toast is shown and the user stays on the agreement.
                ToastUtil.showShort(context, "请勾选彩妆顾问服务协议");
            }
        });
        ruleBinding.applyRuleProtocol.setOnClickListener(v -> startActivity(new Intent(context, WebViewAty.class)
                .putExtra("title", "彩妆顾问服务协议")
                .putExtra("url", "https://api.makeup.example/public/dresser/dresserRule")));
    }

    @Override
    public void onClick(View v) {

    }
}
