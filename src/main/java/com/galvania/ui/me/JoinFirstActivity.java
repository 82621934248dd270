/*
 * Collects a store application. The applicant name comes from the launching intent and is locked,
 * the agency area and its coordinates come back from the MapDemo screen, and the user types in the
 * rest. Submitting checks the required fields and posts them with the token header. On success,
 * the form panel is swapped for the success panel. latlonPoint links the map result to the submit
 * request, since only onActivityResult sets it.
 */
package com.galvania.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.services.core.LatLonPoint;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityJoinFirstBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.AppUtils;
import com.galvania.utils.ToastUtil;

public class JoinFirstActivity extends BaseActivity {

    private ActivityJoinFirstBinding joinFirstBinding;
    /**
     * Coordinates of the chosen area, set only together with the area text when the map screen
     * returns.
     */
    private LatLonPoint latlonPoint;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        joinFirstBinding = DataBindingUtil.setContentView(this, R.layout.activity_join_first);

        joinFirstBinding.joinName.setText(getIntent().getStringExtra("name"));
        joinFirstBinding.joinName.setEnable(false);

        // The form panel starts visible and is hidden only after a successful submit.
        joinFirstBinding.joinFirst.setVisibility(View.VISIBLE);
        joinFirstBinding.joinQq.setInputNubType();
        joinFirstBinding.joinNub.setInputPhoneType();

        // The activity itself handles these clicks through onClick below.
        joinFirstBinding.joinFirstSubmit.setOnClickListener(this);
        joinFirstBinding.joinFirstBack.setOnClickListener(this);
        joinFirstBinding.joinFirstSuBack.setOnClickListener(this);
        joinFirstBinding.joinBelongArea.setOnClickListener(this);
        joinFirstBinding.joinAddInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter (for example, 37 characters reads 37/200) and closes the
                // keyboard when the text reaches exactly 200.
                joinFirstBinding.joinTextMax.setText(s.toString().length() + "/200");
                if (s.toString().length() == 200) {
                    AppUtils.closeSoftInput(JoinFirstActivity.this);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both back ids close the screen, and the area field opens the map screen with request
        // code 1, which onActivityResult matches.
        switch (view.getId()) {
            case R.id.join_first_back:
            case R.id.join_first_su_back:
                finish();
                break;
            case R.id.join_first_submit:
                joinSubmit();
                break;
            case R.id.join_belong_area:
                startActivityForResult(new Intent(context, MapDemo.class), 1);
                break;
        }
    }

    /**
     * Reads all fields, then checks phone, QQ, store name and area in that order, stopping with a
     * toast at the first empty one; remarks may be empty.
     */
    private void joinSubmit() {
        String storeName = joinFirstBinding.joinStoreName.getText();
        String belongArea = joinFirstBinding.joinBelongArea.getText().toString();
        String phone = joinFirstBinding.joinNub.getText();
        String qq = joinFirstBinding.joinQq.getText();
        String remarks = joinFirstBinding.joinAddInfo.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(context, "请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(qq)) {
            ToastUtil.showShort(context, "请输入QQ号码");
            return;
        }
        if (TextUtils.isEmpty(storeName)) {
            ToastUtil.showShort(context, "请输入门店名称");
            return;
        }
        if (TextUtils.isEmpty(belongArea)) {
            ToastUtil.showShort(context, "请选择代理区域");
            return;
        }
        // Blocks repeat taps while the request is pending, once the required fields are filled. The
        // callback turns it back on whatever the result.
        joinFirstBinding.joinFirstSubmit.setClickable(false);
        NetService.create(context)
                .post()
                .addUrl("https://api.shop.example/app/store/apply")
                .addHeaderToken()
                .addParam("storeName", storeName)
                .addParam("address", belongArea)
                .addParam("phone", phone)
                .addParam("qq", qq)
                .addParam("remarks", remarks)
                .addParam("latitude", String.valueOf(latlonPoint.getLatitude()))
                .addParam("longitude", String.valueOf(latlonPoint.getLongitude()))
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String msg, String data) {
                        super.onResult(success, msg, data);
                        joinFirstBinding.joinFirstSubmit.setClickable(true);
                        if (success) {
                            // Records an analytics event only for successful submissions.
                            MobclickAgent.onEvent(context, "ZFC08");
                            joinFirstBinding.joinFirst.setVisibility(View.GONE);
                            joinFirstBinding.joinFirstSuc.setVisibility(View.VISIBLE);
                        }
                    }
                }, String.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data leaves the area text and coordinates unchanged.
        if (data == null) return;
        switch (requestCode) {
            case 1:
                // Only result code 1001 from the map screen carries the location text and the
                // LatlonPoint extra; other codes are ignored.
                if (resultCode == 1001) {
                    // The area text shown here is what joinSubmit later sends as the address
                    // parameter.
                    joinFirstBinding.joinBelongArea.setText(data.getStringExtra("location"));
                    latlonPoint = data.getParcelableExtra("LatlonPoint");
                }
                break;
        }
    }
}
