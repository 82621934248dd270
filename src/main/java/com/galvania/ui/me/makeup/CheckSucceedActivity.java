/*
 * Confirmation page shown after a submission, with two variants chosen by the "type" extra. Type
 * 1, the default, shows the upgrade-review title, image, notice and an extra type-1 section. Any
 * other value shows the certificate-signup wording and image.
 */
package com.galvania.ui.me.makeup;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityCheckSucceedBinding;

/**
 * 审核成功界面
 */
public class CheckSucceedActivity extends BaseActivity {

    @Override
    public void onCreates(Bundle savedInstanceState) {
        ActivityCheckSucceedBinding checkSucceedBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_succeed);
        checkSucceedBinding.checkSucceedBack.setOnClickListener(v -> finish());
        // Every view depends on this single comparison, so all values other than 1 fall into the
        // second variant.
        int type = getIntent().getIntExtra("type", 1);
        checkSucceedBinding.checkSucceedTitle.setText(type == 1 ? "升级美丽顾问" : "获取证书");
        checkSucceedBinding.checkSucceedImg.setImageResource(type == 1 ? R.drawable.kongbai_ziliaotijiao : R.drawable.pic_baomingchenggong);
        checkSucceedBinding.checkSucceedType1.setVisibility(type == 1?View.VISIBLE:View.GONE);
        checkSucceedBinding.checkSucceedNotice.setText(type == 1?"请耐心等待，预计3-5个工作日给出审核反馈结果":"提交报名成功，请等待相关工作人员联系~");
    }

    @Override
    public void onClick(View view) {

    }
}
