/*
 * Shows one image whose URL comes in the "approveImg" intent extra. If that extra is missing or
 * empty, it shows an empty-state picture and text instead. The back button only closes the screen.
 */
package com.galvania.ui.me.makeup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityApproveBinding;
import com.galvania.utils.ImageUtil;

public class ApproveActivity extends BaseActivity {
    public ActivityApproveBinding approveBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        approveBinding = DataBindingUtil.setContentView(this, R.layout.activity_approve);
        String url = getIntent().getStringExtra("approveImg");
        // isEmpty is true for both a null extra and an empty string, so either case shows the
        // placeholder views and skips the image load.
        if (TextUtils.isEmpty(url)) {
            approveBinding.approveEmptyImg.setVisibility(View.VISIBLE);
            approveBinding.approveEmptyText.setVisibility(View.VISIBLE);
        } else {
            ImageUtil.displayImagess(context, approveBinding.approveImgs, url);
        }
        approveBinding.approveBack.setOnClickListener(view -> finish());
    }

    @Override
    public void onClick(View view) {

    }
}
