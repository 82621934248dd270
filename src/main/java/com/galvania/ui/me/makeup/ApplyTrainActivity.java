/*
 * Training sign-up screen: it shows a tips image sized to the screen width, lets the user pick an
 * area, and posts the area id, phone and training time. initImg fetches the image URL when the
 * screen is created. The area picker's result fills areaId and the area label, and a successful
 * submit opens CheckSucceedActivity with type 2 and finishes.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityApplyTrainBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.net.okhttp.utils.JSONUtils;
import com.galvania.ui.me.set.AddressDailogAty;
import com.galvania.ui.me.set.ChangeAddressActivity;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.ImageUtil;

public class ApplyTrainActivity extends BaseActivity {

    public ActivityApplyTrainBinding trainBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        trainBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_train);
        trainBinding.applyTrainBack.setOnClickListener(this);
        trainBinding.applyTrainArea.setOnClickListener(this);
        trainBinding.applyTrainUpdate.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) trainBinding.applyTrainImg.getLayoutParams();
        // Height is 66% of the screen width, truncated. Example: 1080 px wide gives 712 px. The
        // margins are raw pixels, not dp.
        layoutParams.height = (int) (0.66 * DensityUtil.getScreenW(context));
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        layoutParams.bottomMargin = 10;
        trainBinding.applyTrainImg.setLayoutParams(layoutParams);

        initImg();
    }

    private void initImg() {
        NetService.create(this).get().addUrl("https://api.makeup.example/app/dresser/dressTrainTips")
                .addHeaderToken()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean flag, String msg, String obj) {
                        super.onResult(flag, msg, obj);
                        if (flag) {
                            // The value under dressTrainTips in the response is used as the image
                            // source.
                            ImageUtil.displayImagess(context,trainBinding.applyTrainImg,JSONUtils.getString(obj,"dressTrainTips"));
                        }
                    }
                },String.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_train_back:
                finish();
                break;
            case R.id.apply_train_area:
                startActivityForResult(new Intent(this, AddressDailogAty.class), ChangeAddressActivity.PROVICE_CITY_AREA);
                break;
            case R.id.apply_train_update:
                // areaId is whatever the last picker result set: 0 before any pick, -1 if the
                // result lacked the extra.
                NetService.create(context).post().addUrl("https://api.makeup.example/app/dresser/dresserTrain")
                        .addHeaderToken()
                        .addParam("areaId",areaId)
                        .addParam("phone",trainBinding.applyTrainPhone.getText().toString())
                        .addParam("trainTime",trainBinding.applyTrainTime.getText().toString())
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean flag, String msg, String obj) {
                                super.onResult(flag, msg, obj);
                                if (flag) {
                                    startActivity(new Intent(context,CheckSucceedActivity.class).putExtra("type",2));
                                    finish();
                                }
                            }
                        },String.class);
                break;
        }
    }

    /**
     * Filled by the area picker result and read by the submit request.
     */
    private int areaId;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data for this request code updates both the shown area label and the
        // id.
        if (data != null && requestCode == ChangeAddressActivity.PROVICE_CITY_AREA) {
            trainBinding.applyTrainAreaInfo.setText(data.getStringExtra("data"));
            areaId = data.getIntExtra("areaId",-1);
        }
    }
}
