/*
 * Fetches the dresser's personal details from the server and shows them, and opens an edit screen
 * for the introduction or the phone number. onCreates binds the layout and sets up the click
 * handlers. onResume requests the data again each time the screen comes to the front, including
 * after returning from ChangePhoneAty. onClick sends both rows to ChangePhoneAty, and the "type"
 * extra tells that screen which field to edit.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.MakerInfoBean;
import com.galvania.databinding.ActivityMakerInfoBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

/**
 * 美髮师信息
 */
public class MakerInfoActivity extends BaseActivity {
    /**
     * Assigned in onCreates and read later by the network callback and by onClick, so it must be
     * set before either runs.
     */
    private ActivityMakerInfoBinding makerInfoBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        makerInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_maker_info);
        makerInfoBinding.makerInfoBack.setOnClickListener(view -> finish());
        // The two rows use the activity itself as listener, so their taps arrive in onClick below,
        // keyed by view id.
        makerInfoBinding.makerIntroRelative.setOnClickListener(this);
        makerInfoBinding.makerPhoneRelative.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        NetService.create(context).get().addUrl("https://api.makeup.example/app/dresser/personal-info")
                .addHeaderToken()
                .execute(new NetCallbackBase<MakerInfoBean>() {
                    @Override
                    public void onResult(boolean isOk, String jsonStr, MakerInfoBean makerInfoBean) {
                        super.onResult(isOk, jsonStr, makerInfoBean);
                        // When the request fails or returns no body, the fields keep their
                        // previous text.
                        if (isOk && makerInfoBean != null) {
                            makerInfoBinding.makerName.setText(makerInfoBean.getRealName());
                            makerInfoBinding.makerLevel.setText(makerInfoBean.getLevelName());
                            makerInfoBinding.makerPhone.setText(makerInfoBean.getPhone());
                            makerInfoBinding.makerIntro.setText(makerInfoBean.getIntroduction());
                            makerInfoBinding.makerAdress.setText(makerInfoBean.getAddress());
                        }
                    }
                }, MakerInfoBean.class);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.maker_intro_relative:
                // Type 2 selects the introduction, and the current text is passed as "text" so the
                // edit screen can start from it.
                startActivity(new Intent(context,ChangePhoneAty.class).putExtra("text",makerInfoBinding.makerIntro.getText().toString()).putExtra("type",2));
                break;
            case R.id.maker_phone_relative:
                // Type 1 selects the phone number, and no text extra is sent for it.
                startActivity(new Intent(context,ChangePhoneAty.class).putExtra("type",1));
                break;
        }
    }
}
