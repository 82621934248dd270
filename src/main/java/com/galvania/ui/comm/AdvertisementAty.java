/*
 * Shows a full-screen pager of up to three start-up advertisement pages, built from the StartBean
 * passed in the launching intent, then moves on to MainActivity. onCreates inflates the three page
 * layouts and adds one page per picture entry, revealing one indicator radio button for each. It
 * then hands the pages to the pager, wires the click handlers and starts the countdown. The
 * isClicked flag is shared between the page click handlers and the timer, so once a page has
 * opened the web advertisement, the timer's finish does not also open MainActivity. Pausing or
 * pressing back cancels the timer and clears the field.
 */
package com.galvania.ui.comm;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvania.R;
import com.galvania.adapter.VPageAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.StartBean;
import com.galvania.ui.MainActivity;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 广告
 */
public class AdvertisementAty extends BaseActivity {
    private TextView jump_text1,jump_text2,jump_text3;
    private ImageView img1, img2,img3;
    private TextView jump;
    private StartBean startBean;
    /**
     * Countdown created in timeChange. It is null before that and after onPause or onBackPressed
     * cancel it, and both methods rely on that with their null checks.
     */
    private CountDownTimer time = null;
    private RadioGroup radioGroup;
    private RadioButton radioButton1, radioButton2,radioButton3;
    /**
     * Set only when a page tap opens the web advertisement; the countdown's onFinish checks it so
     * it does not also launch MainActivity.
     */
    private boolean isClicked = false;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
        setContentView(R.layout.layout_advertisement);
        // The launching intent must supply this extra, because later steps call methods on
        // startBean without a null check.
        startBean = (StartBean) getIntent().getSerializableExtra("startBean");
        ViewPager vp =  findViewById(R.id.vpager_layout);
        List<View> viewList = new ArrayList<>();// 将要分页显示的View装入数组中
        View viewl = getLayoutInflater().inflate(R.layout.start_activity_adv_1, null);
        View view2 = getLayoutInflater().inflate(R.layout.start_activity_adv_2, null);
        View view3 = getLayoutInflater().inflate(R.layout.start_activity_adv_3, null);
        img1 =  viewl.findViewById(R.id.iv_start_guide_bg);
        jump_text1 = viewl.findViewById(R.id.jump_text);
        img2 =  view2.findViewById(R.id.iv_start_guide_bg);
        jump_text2 = view2.findViewById(R.id.jump_text);
        // The third page looks up a different image id than the first two, matching its own
        // layout.
        img3 =  view3.findViewById(R.id.iv_start_guide_bg3);
        jump_text3 = view3.findViewById(R.id.jump_text);
        radioGroup = (RadioGroup) findViewById(R.id.ad_rg);
        radioButton1 = (RadioButton) findViewById(R.id.ad_roll_one);
        radioButton2 = (RadioButton) findViewById(R.id.ad_roll_two);
        radioButton3 = (RadioButton) findViewById(R.id.ad_roll_three);
        jump = (TextView) findViewById(R.id.jumps);
        // Screen metrics handed to ImageUtil.displayImagepre with each picture URL.
        DisplayMetrics display = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(display);

        // Only the first three entries get a page, since indexes past 2 match no branch. An empty
        // or null list leaves the pager with no pages and no indicator revealed.
        if (startBean.getPicUrl() != null && startBean.getPicUrl().size() > 0){
            // 装点式index
            for (int i = 0; i < startBean.getPicUrl().size(); i++) {
                if (i ==0){
                    String url = "";
                    // A ratio from DensityUtil.getScreenWH above 1.8 picks the second picture URL,
                    // otherwise the regular one; e.g. 2.0 selects getSecondPicUrl, 1.78 selects
                    // getPicUrl.
                    double aspectRatio = DensityUtil.getScreenWH(context);
                    if (aspectRatio > 1.8){
                        url = startBean.getPicUrl().get(0).getSecondPicUrl();
                    }else {
                        url = startBean.getPicUrl().get(0).getPicUrl();
                    }
                    ImageUtil.displayImagepre(context, img1, url, display);// 加载一张图片图片
                    viewList.add(viewl);
                    // Each added page reveals its matching indicator button, so the visible
                    // buttons match the page count.
                    radioButton1.setVisibility(View.VISIBLE);
                }
                if (i ==1){
                    String url2 = "";
                    double aspectRatio = DensityUtil.getScreenWH(context);
                    if (aspectRatio > 1.8){
                        url2 = startBean.getPicUrl().get(1).getSecondPicUrl();
                    }else {
                        url2 = startBean.getPicUrl().get(1).getPicUrl();
                    }
                    ImageUtil.displayImagepre(context, img2, url2, display);
                    viewList.add(view2);
                    radioButton2.setVisibility(View.VISIBLE);
                }
                if (i ==2){
                    String url3 = "";
                    double aspectRatio = DensityUtil.getScreenWH(context);
                    if (aspectRatio > 1.8){
                        url3 = startBean.getPicUrl().get(2).getSecondPicUrl();
                    }else {
                        url3 = startBean.getPicUrl().get(2).getPicUrl();
                    }
                    ImageUtil.displayImagepre(context, img3, url3, display);
                    viewList.add(view3);
                    radioButton3.setVisibility(View.VISIBLE);
                }
            }
        }

        // VPageAdp gets the list in the order built above, so pager positions 0 to 2 follow
        // picture order.
        vp.setAdapter(new VPageAdp(viewList));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                if (arg0 ==0) {
                    radioGroup.check(R.id.ad_roll_one);
                }
                else if (arg0==1) {
                    radioGroup.check(R.id.ad_roll_two);
                }

                else {
                    radioGroup.check(R.id.ad_roll_three);
                }

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Marks the first indicator before any scroll event arrives.
        radioGroup.check(R.id.ad_roll_one);
        initClick();
        timeChange();
    }

    private void initClick() {
        // The three page handlers are identical: each opens the link page for type 2 beans and
        // ends this screen.
        jump_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any type other than 2 a page tap does nothing and the countdown keeps
                // running.
                if (startBean.getType() == 2){
                    // Tells the countdown's onFinish not to open MainActivity as well.
                    isClicked = true;
                    startActivity(new Intent(context, AdvertisingWebActivity.class).putExtra("title", startBean.getTitle()).putExtra("url", startBean.getLinkUrl()));
                    finish();
                }
            }
        });
        jump_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startBean.getType() == 2){
                    isClicked = true;
                    startActivity(new Intent(context, AdvertisingWebActivity.class).putExtra("title", startBean.getTitle()).putExtra("url", startBean.getLinkUrl()));
                    finish();
                }
            }
        });
        jump_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startBean.getType() == 2){
                    isClicked = true;
                    startActivity(new Intent(context, AdvertisingWebActivity.class).putExtra("title", startBean.getTitle()).putExtra("url", startBean.getLinkUrl()));
                    finish();
                }
            }
        });

        // The skip label opens MainActivity at once, ending this screen without waiting for the
        // countdown.
        jump.setOnClickListener(arg0 -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    private void timeChange() {
        int durationMs;
        // Duration grows with page count: 1 page gives 4000 ms, 2 give 5000 ms, and 3 or more, or
        // an empty or null list, give 7000 ms.
        if (startBean.getPicUrl() != null && startBean.getPicUrl().size() == 1){
            durationMs = 4000;
        }else if (startBean.getPicUrl() != null && startBean.getPicUrl().size() == 2){
            durationMs = 5000;
        }else {
            durationMs = 7000;
        }
        // Ticks once a second and shows whole seconds left; e.g. 3400 ms remaining gives 3400 /
        // 1000 = 3 in the label.
        time = new CountDownTimer(durationMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                jump.setText((millisUntilFinished / 1000) + "s跳过");
            }

            @Override
            public void onFinish() {
                // Skipped when a page tap has already opened the web advertisement.
                if (!isClicked) {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            }
        };
        time.start();
    }

    /**
     * Left empty: the clicks on this screen are handled by the listeners set in initClick.
     */
    @Override
    public void onClick(View view) {

    }


    @Override
    public void onBackPressed() {
        // Cancelling keeps onFinish from launching MainActivity after back has closed this screen;
        // clearing the field makes a repeat call a no-op.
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
