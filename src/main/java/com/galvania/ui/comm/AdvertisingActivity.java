/*
 * Shows one full-screen start-up advertisement image from the StartBean in the launching intent,
 * with a five-second countdown that then opens MainActivity. Tapping the image opens the link page
 * for type 2 beans, and isClicked keeps the timer from also opening MainActivity. Tapping the
 * countdown label skips straight to MainActivity. Back and pause cancel the timer.
 */
package com.galvania.ui.comm;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.StartBean;
import com.galvania.databinding.ActivityAdvertisingBinding;
import com.galvania.ui.MainActivity;
import com.galvania.utils.ImageUtil;

/**
 * @desc 广告
 */
public class AdvertisingActivity extends BaseActivity {
    private StartBean startBean;
    private CountDownTimer time = null;
    private boolean isClicked = false;
    private ActivityAdvertisingBinding activityAdvertisingBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        activityAdvertisingBinding = DataBindingUtil.setContentView(this, R.layout.activity_advertising);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
        startBean = (StartBean) getIntent().getSerializableExtra("startBean");
        // Both views route to onClick below, which tells them apart by view id.
        activityAdvertisingBinding.advImg.setOnClickListener(this);
        activityAdvertisingBinding.advTime.setOnClickListener(this);


        // Only the static image view is used here; the GIF view is kept hidden.
        activityAdvertisingBinding.advImg.setVisibility(View.VISIBLE);
        activityAdvertisingBinding.advGifImg.setVisibility(View.GONE);
        // The first picture of the start bean; a bean without pictures leaves the URL empty.
        String url = startBean.getPicUrl() != null && startBean.getPicUrl().size() > 0
                ? startBean.getPicUrl().get(0).getPicUrl() : "";
        DisplayMetrics display = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(display);

        ImageUtil.displayImagepre(context, activityAdvertisingBinding.advImg, url, display);// 加载一张图片图片
        timeChange();

    }

    private void timeChange() {
        int interval;
        interval = 5000;
        // Ticks once a second; e.g. 4200 ms remaining gives 4200 / 1000 = 4 in the label.
        time = new CountDownTimer(interval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                activityAdvertisingBinding.advTime.setText((millisUntilFinished / 1000) + "s跳过");
            }

            @Override
            public void onFinish() {
                if (!isClicked) {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            }
        };
        time.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adv_img:
                // For types other than 2 the image tap is ignored and the countdown continues.
                if (startBean.getType() == 2) {
                    isClicked = true;
                    startActivity(new Intent(context, AdvertisingWebActivity.class).putExtra("title", startBean.getTitle()).putExtra("url", startBean.getLinkUrl()));
                    finish();
                }
                break;
            case R.id.adv_time:
                // Skips the rest of the countdown and goes straight to the main screen.
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Cancelling keeps onFinish from launching MainActivity after back; clearing the field
        // makes a repeat call a no-op.
        if (time != null) {
            time.cancel();
            time = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same cancel as on back, so a paused screen does not start MainActivity when the
        // countdown ends.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }
}
