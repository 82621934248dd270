/*
 * Shows the detail page of one live class, identified by the "id" intent extra. initInfo fetches
 * the detail and fills the lecturer, time, price, introduction, sign-up fields and banner. It also
 * sets the submit button's text and clickability from the live status. Tapping submit posts the
 * name and phone, then opens the payment screen with the returned order number and the price kept
 * in money. The invite button shares a link with a share bitmap decoded at start, and the collect
 * button toggles a favourite on the server. The countdown, popup and bitmap created along the way
 * are released in onDestroy.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ClassroomTeacherBean;
import com.galvania.databinding.ActivityClassroomTeacherBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.net.okhttp.utils.JSONUtils;
import com.galvania.tools.AppTools;
import com.galvania.tools.Constant;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.comm.PayListAty;
import com.galvania.utils.BitmapUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.VUtils;
import com.galvania.widget.SharePopu;

import java.util.List;

public class ClassroomTeacherActivity extends BaseActivity {
    ActivityClassroomTeacherBinding teacherBinding;
    private String img;
    private String sqcode;
    /**
     * Live class id from the "id" extra; every request in this class sends it as liveId.
     */
    private String id;
    /**
     * Amount shown in red and forwarded to the payment screen. It stays null until the detail
     * request succeeds, so a submit before that sends a null money extra.
     */
    private String money;
    private SharePopu pops;
    /**
     * Share image handed to SharePopu; it is decoded once at creation and recycled in onDestroy.
     */
    private Bitmap bitmap;
    /**
     * Created only when the live status is 2 and null otherwise, which is why onDestroy checks it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        teacherBinding = DataBindingUtil.setContentView(this, R.layout.activity_classroom_teacher);
        id = getIntent().getStringExtra("id");
        // The request is asynchronous, so the views it fills keep their layout defaults until the
        // response arrives.
        initInfo();
        teacherBinding.teacherBtn.setOnClickListener(this);
        teacherBinding.teacherBack.setOnClickListener(this);
        teacherBinding.teachInvite.setOnClickListener(this);
        teacherBinding.teacherCollect.setOnClickListener(this);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha, halving the memory of
        // this large image.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_bitmap, opts);
        // Scaled to 1125 x 2001, half of 2250 x 4002.
        bitmap = BitmapUtils.resizeBitmap(bitmap, 2250 / 2, 4002 / 2);
    }

    private void initInfo() {
        NetService.create(context).get().addUrl("https://api.shop.example/app/live/detail").addHeaderToken().addParam("liveId", id).addDefaultProgressing().execute(new NetCallbackBase<ClassroomTeacherBean>() {
            @Override
            public void onResult(boolean success, String message, ClassroomTeacherBean data) {
                super.onResult(success, message, data);
                if (success) {
                    // Status 3 makes the market price the payable amount; any other status uses
                    // the current price.
                    if (data.getLiveStatus() != 3) {
                        money = data.getPrice();
                    } else {
                        money = data.getMarketPrice();
                    }
                    initBunner(data.getCarousel());
                    SpannableString ss = new SpannableString(data.getLecturer() + "   " + data.getTitle());
                    RelativeSizeSpan rs = new RelativeSizeSpan(1.4f);
                    ForegroundColorSpan lecturerColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    // The size and colour spans cover indexes 0 to the lecturer's length only, so
                    // the three spaces and the title keep the default style.
                    ss.setSpan(rs, 0, data.getLecturer().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(lecturerColorSpan, 0, data.getLecturer().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    teacherBinding.teacherName.setText(ss);
                    teacherBinding.teacherTime.setText("授课时间：" + data.getUndetermined());
                    // The prefix is 5 characters (four plus a space), which is why the spans below
                    // start at index 5. Status 3 shows one price; other statuses show the price,
                    // four spaces, then the market price.
                    SpannableString priceString = new SpannableString("报名费： " + (data.getLiveStatus() == 3 ? data.getMarketPrice() : data.getPrice() + "    " + data.getMarketPrice()));
                    RelativeSizeSpan rsPrice = new RelativeSizeSpan(1.6f);
                    ForegroundColorSpan redPriceFcs = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                    // In both layouts the first number after the prefix is exactly money, so this
                    // range highlights it.
                    priceString.setSpan(rsPrice, 5, 5 + money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceString.setSpan(redPriceFcs, 5, 5 + money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (data.getLiveStatus() != 3) {
                        StrikethroughSpan strike = new StrikethroughSpan();
                        // Worked example: price "99" and market "199" give "报名费： 99    199" of
                        // length 14; the strike runs from 5+2+2 = 9 to 14, covering the last two
                        // spaces and "199".
                        priceString.setSpan(strike, 5 + money.length() + 2, priceString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    teacherBinding.teacherFee.setText(priceString);
                    teacherBinding.teacherInfo.setText(data.getIntroduction());
                    teacherBinding.teacherCollect.setImageResource(data.isCollectStatus() ? R.drawable.teach_collected : R.drawable.teach_collect);
                    teacherBinding.teacherApplyPhone.setText(data.getSignUpPhone());
                    // Moves the cursor after the last character of the pre-filled phone.
                    teacherBinding.teacherApplyPhone.setSelection(data.getSignUpPhone().length());
                    teacherBinding.teacherApplyName.setText(data.getSignUpUsername());
                    img = data.getShareUrl();
                    sqcode = data.getQrCodeUrl();
                    // Disabled while enrolment has not opened (status 2) or once the user has
                    // signed up; for status 2 the countdown's onFinish turns it back on.
                    teacherBinding.teacherBtn.setClickable(data.getLiveStatus() == 2 || data.isSignUpStatus() ? false : true);
                    if (data.getLiveStatus() == 1) {
                        teacherBinding.teacherBtn.setText(data.isSignUpStatus() ? "已报名" : "提交");
                    } else if (data.getLiveStatus() == 2) {
                        // Time left until enrolment opens, used directly as the countdown length
                        // in milliseconds with a tick every 1000 ms.
                        long time = VUtils.getIntervalSecs(data.getEnrollStartTime());
                        countDownTimer = new CountDownTimer(time, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Each tick rewrites the button text with the remaining time
                                // formatted by VUtils.secondToTime.
                                teacherBinding.teacherBtn.setText("报名时间" + VUtils.secondToTime(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                // Enrolment has opened, so the button becomes clickable and shows
                                // the submit label.
                                teacherBinding.teacherBtn.setClickable(true);
                                teacherBinding.teacherBtn.setText("提交");
                            }
                        };
                        countDownTimer.start();
                    } else if (data.getLiveStatus() == 3) {
                        teacherBinding.teacherBtn.setText("提交");
                    }
                }
            }
        }, ClassroomTeacherBean.class);
    }

    private void initBunner(List<String> data) {
        // Fixes the banner to full width and Constant.height66 high.
        ViewGroup.LayoutParams vl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.height66);
        teacherBinding.teacherImg.setLayoutParams(vl);
        // Each page gets its own NetworkImageHolderView; the two drawables are the unselected and
        // selected indicator dots, and zhanwei is the background behind the pages.
        teacherBinding.teacherImg.setPages(() -> new NetworkImageHolderView(), data).setPageIndicator(new int[]{R.drawable.shouye_lunbo_50, R.drawable.shouye_lunbo_90}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setBackgroundResource(R.drawable.zhanwei);
        // Auto-advances every 3000 ms for the rest of the activity's life.
        teacherBinding.teacherImg.startTurning(3000);
    }

    /**
     * createView builds one ImageView per holder and keeps it in the field, and UpdateUI loads
     * each page's URL into that same view.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The default image shows until ImageUtil finishes loading the URL.
            imageView.setImageResource(R.drawable.ico_default_720_320);
            ImageUtil.displayImagess(context, imageView, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teach_invite:
                // Sharing needs the user's invite code, so a user who is not logged in is sent to
                // login instead.
                if (!AppTools.isLogin(this)) {
                    startActivity(new Intent(ClassroomTeacherActivity.this, LoginActivity.class));
                } else {
                    // Appends the stored communityInviteCode to the invitation page URL.
                    String urls = "https://api.shop.example/public/invitation/register-page-v2?communityInviteCode=" + SPutils.get(this, "communityInviteCode", "").toString();
                    // The popup shares this URL together with the share bitmap; keeping the
                    // reference lets onDestroy dismiss it.
                    pops = new SharePopu(this, null, urls, bitmap, null);
                    pops.setNeedCode(true);
                    pops.showAtLocation(teacherBinding.teachSr, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.teacher_btn:
                // Only the name is checked; the phone is sent exactly as typed.
                if (TextUtils.isEmpty(teacherBinding.teacherApplyName.getText().toString())) {
                    ToastUtil.showShort(context, "请填写您的真实姓名");
                    return;
                }
                NetService.create(context).post().addUrl("https://api.shop.example/app/live/record/create").addHeaderToken().addParam("signUpPhone", teacherBinding.teacherApplyPhone.getText().toString()).addParam("signUpUsername", teacherBinding.teacherApplyName.getText().toString()).addParam("liveId", id).execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String message, String data) {
                        super.onResult(success, message, data);
                        if (success) {
                            // The response body is JSON whose orderNo names the new order; the
                            // payment screen gets it with orderType 3 and the amount held in
                            // money.
                            String orderNo = JSONUtils.getString(data, "orderNo");
                            startActivity(new Intent(ClassroomTeacherActivity.this, PayListAty.class).putExtra("orderNumb", orderNo).putExtra("money", money).putExtra("orderType", 3));
                        }
                    }
                }, String.class);
                break;
            case R.id.teacher_back:

                finish();
                break;
            case R.id.teacher_collect:
                NetService.create(context).post().addUrl("https://api.shop.example/app/live/addCollects").addHeaderToken().addParam("liveId", id).execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String message, String data) {
                        super.onResult(success, message, data);
                        if (success) {
                            ToastUtil.showShort(context, data);
                            // The server message decides the icon: if it contains 取消 (cancel) the
                            // favourite was removed, otherwise it was added.
                            teacherBinding.teacherCollect.setImageResource(data.contains("取消") ? R.drawable.teach_collect : R.drawable.teach_collected);
                        }
                    }
                }, String.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to the binding after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The popup is dismissed before the bitmap it shows is recycled below; a popup that is not
        // showing is left alone.
        if (pops != null && pops.isShowing()) {
            pops.dismiss();
            pops = null;
        }
        if (bitmap != null) {
            // recycle frees the pixel memory, and nulling the field keeps anything from reusing
            // the recycled bitmap.
            bitmap.recycle();
            bitmap = null;
        }
    }
}
