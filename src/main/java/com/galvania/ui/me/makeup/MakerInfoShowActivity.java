/*
 * Shows a dresser profile taken entirely from a MakerAreaBean passed in the intent, with no
 * network request. It also links to the upgrade application, info editing, service projects and
 * certificate screens. All clicks are handled by lambdas, so onClick stays empty.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.MakerAreaBean;
import com.galvania.databinding.ActivityMakerInfoShowBinding;
import com.galvania.utils.ImageUtil;

/**
 * 美髮师展示
 */
public class MakerInfoShowActivity extends BaseActivity {
    private MakerAreaBean makerAreaBean;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        ActivityMakerInfoShowBinding showBinding = DataBindingUtil.setContentView(this, R.layout.activity_maker_info_show);
        showBinding.showMakerBack.setOnClickListener(view -> finish());
        // The "makerAreaBean" extra is a precondition, because every following line dereferences
        // the bean.
        makerAreaBean = (MakerAreaBean) getIntent().getSerializableExtra("makerAreaBean");
        ImageUtil.displayCircleImg(context, showBinding.showMakerImg, makerAreaBean.getAvatar(), R.drawable.img_tx1);
        showBinding.showMakerName.setText(makerAreaBean.getRealName());
        showBinding.showMakerLevel.setText(makerAreaBean.getLevelName());
        // Shows the service count followed by the counter word "个", for example 12 becomes "12个".
        showBinding.showMakerNum.setText(makerAreaBean.getServiceCount() + "个");
        // Passes the current name and service count so the application screen can show them.
        showBinding.showMakerUpdate.setOnClickListener(view -> startActivity(new Intent(this, ApplyMakerActivity.class).putExtra("name", makerAreaBean.getRealName()).putExtra("counts", makerAreaBean.getServiceCount())));
        showBinding.showMakerInfo.setOnClickListener(view -> startActivity(new Intent(this, MakerInfoActivity.class)));
        showBinding.showMakerNum.setOnClickListener(view -> startActivity(new Intent(this, ServiceProjectActivity.class)));
        // The certificate entry appears only when the train status is 3 or 4, and any other value
        // hides it.
        showBinding.showMakerApprove.setVisibility(makerAreaBean.getTrainStatus() == 3 || makerAreaBean.getTrainStatus() == 4 ? View.VISIBLE : View.GONE);
        showBinding.showMakerApprove.setOnClickListener(view -> startActivity(new Intent(this, ApproveActivity.class).putExtra("approveImg", makerAreaBean.getCertificationUrl())));
    }

    @Override
    public void onClick(View view) {

    }
}
