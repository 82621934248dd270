/*
 * Renders the classroom list: poster, issue number, click count, lecturer and title, teaching
 * time, enrolment period, and an action button whose text and behaviour follow the live status and
 * the sign-up flag. A status 2 row runs a CountDownTimer to its enrolment start, while the
 * button's plain tag carries the live id so that stale ticks skip a reused row. A next_title
 * header marks the first row of each run of status 2 rows. A tap needs a saved access token. It
 * then either fetches a play address or opens the teacher page.
 */
package com.galvania.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ClassBean;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.comm.VideoWebActivity;
import com.galvania.ui.home.ClassroomTeacherActivity;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.SPutils;
import com.galvania.utils.VUtils;

import java.util.List;

/**
 * 课堂列表
 */
public class ClassAdp extends BaseQuickAdapter<ClassBean> {
    /**
     * The same list given to the base class; convert reads the previous row's status from it.
     */
    private List<ClassBean> data;
    /**
     * Applied to every poster view, so all rows share the one size chosen by the host.
     */
    private LinearLayout.LayoutParams layoutParams;
    public CountDownTimer countDownTimer = null;

    public ClassAdp(List<ClassBean> data, LinearLayout.LayoutParams layoutParams) {
        super(R.layout.item_classroom, data);
        this.data = data;
        this.layoutParams = layoutParams;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ClassBean classBean) {
        // The plain tag holds the live id. Timer callbacks compare against it, because the view
        // may be rebound to another class before the timer ends.
        helper.getView(R.id.item_classroom_btn).setTag(String.valueOf(classBean.getLiveId()));
        ImageUtil.displayImagess(mContext, (ImageView) helper.getView(R.id.item_classroom_img), classBean.getPicUrl());
        helper.getView(R.id.item_classroom_img).setLayoutParams(layoutParams);
        helper.setText(R.id.item_classroom_times, "第" + classBean.getStage() + "期");

        // A row shows next_title when its status is 2 and it is either the first row or the row
        // before it is not status 2. Statuses 1, 2, 2 show the header only on the second row.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.next_title, (classBean.getLiveStatus() == 2) ? true : false);
        } else {
            helper.setVisible(R.id.next_title,
                    (classBean.getLiveStatus() != 2 || data.get(helper.getLayoutPosition() - 1).getLiveStatus() == 2) ? false : true);
        }
        helper.setText(R.id.item_classroom_click, "点击：" + classBean.getClicks() + "人");
        // Only the lecturer's characters, 0 to its length, are 1.4 times larger and coloured
        // #333333. The three spaces and the title keep the TextView's own style.
        SpannableString stringBuilder = new SpannableString(classBean.getLecturer() + "   " + classBean.getTitle());
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        stringBuilder.setSpan(sizeSpan, 0, classBean.getLecturer().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(colorSpan, 0, classBean.getLecturer().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tv = (TextView) helper.getView(R.id.item_classroom_name);
        tv.setText(stringBuilder);
        helper.setText(R.id.item_classroom_time, "授课时间：" + classBean.getUndetermined());
        // Both times must be non-empty and at least 10 characters, and only their first 10
        // characters are shown. When either is empty, the view is cleared.
        if (!TextUtils.isEmpty(classBean.getEnrollStartTime()) && !TextUtils.isEmpty(classBean.getEnrollEndTime()))
            helper.setText(R.id.item_classroom_apply_time, "预约报名时间：" + classBean.getEnrollStartTime().substring(0, 10) + " - " + classBean.getEnrollEndTime().substring(0, 10));
        else
            helper.setText(R.id.item_classroom_apply_time, "");
        // Status 3 gives the grey button background, and any other status gives the red one.
        helper.getView(R.id.item_classroom_btn).setBackgroundResource(classBean.getLiveStatus() == 3 ? R.drawable.bg_gray_corner20 : R.drawable.bg_ff3355_coner_30);

        // A new timer starts on every bind of a status 2 row, counting down to the enroll start
        // time; the one left on the reused view is cancelled first.
        Object oldTimer = helper.getView(R.id.item_classroom_btn).getTag(R.id.item_classroom_btn);
        if (oldTimer instanceof CountDownTimer)
            ((CountDownTimer) oldTimer).cancel();
        if (classBean.getLiveStatus() == 2) {//报名倒计时
            // The countdown starts from the interval VUtils returns for the enrolment start time
            // and ticks once a second.
            long intervalSecs = VUtils.getIntervalSecs(classBean.getEnrollStartTime());
          CountDownTimer timer = new  CountDownTimer(intervalSecs, 1000) {
                @Override
                public void onTick(long l) {
                    // Writes only while the button still carries this class's live id, meaning the
                    // view has not been rebound to another class.
                    if (helper.getView(R.id.item_classroom_btn).getTag().equals(String.valueOf(classBean.getLiveId())))
                        helper.setText(R.id.item_classroom_btn, "报名倒计时  " + VUtils.secondToTime(l));
                }

                @Override
                public void onFinish() {
                    // The bean moves to status 1, so later binds skip the countdown branch and
                    // taps that were ignored during status 2 now go through.
                    classBean.setLiveStatus(1);
                    if (helper.getView(R.id.item_classroom_btn).getTag().equals(String.valueOf(classBean.getLiveId())))
                        helper.setText(R.id.item_classroom_btn, "我要报名（去报名）");
                }
            };
            // start() returns the timer itself, and it is stored under the R.id.item_classroom_btn
            // key so that the next bind of this view can cancel it.
            helper.getView(R.id.item_classroom_btn).setTag(R.id.item_classroom_btn, timer.start());
        } else {
            long intervalSecs = VUtils.getIntervalSecs(classBean.getStudioOpenTime());
            // The code treats -1 as the studio already being open. Signed-up users then see the
            // go-watch text instead of the waiting text, and others always see the sign-up text.
            if (intervalSecs == -1) {
                helper.setText(R.id.item_classroom_btn, classBean.isSignUpStatus() ? "已报名(去观看）" : "我要报名（去报名）");
            } else {
                helper.setText(R.id.item_classroom_btn, classBean.isSignUpStatus() ? "已报名（待观看）" : "我要报名（去报名）");
            }

        }
        helper.getView(R.id.item_classroom_btn).setOnClickListener(v -> {
            // A missing or empty accessToken opens LoginActivity and ends the tap.
            if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            if (classBean.isSignUpStatus()){
                long intervalSecs = VUtils.getIntervalSecs(classBean.getStudioOpenTime());
                // Signed up with the studio open (-1): generateK is requested with the live id,
                // and on success the returned msg is opened as the url in VideoWebActivity.
                if (intervalSecs == -1) {
                    NetService.create(mContext)
                            .get()
                            .addUrl("https://api.example/app/live/generateK")
                            .addHeaderToken()
                            .addParam("liveId", String.valueOf(classBean.getLiveId()))
                            .execute(new NetCallbackBase<String>() {
                                @Override
                                public void onResult(boolean result, String message, String msg) {
                                    super.onResult(result, message, msg);
                                    if (result)
                                        mContext.startActivity(new Intent(mContext, VideoWebActivity.class)
                                                .putExtra("title", "视频播放")
                                                .putExtra("id", String.valueOf(classBean.getLiveId()))
                                                .putExtra("url", msg));
                                }
                            }, String.class);
                } else {
                    // A status 2 row that is still counting down does nothing on tap; any other
                    // status opens the teacher page with the live id.
                    if (classBean.getLiveStatus() != 2){
                        mContext.startActivity(new Intent(mContext, ClassroomTeacherActivity.class).putExtra("id", String.valueOf(classBean.getLiveId())));
                    }
                }
            }else {
                // Users who are not signed up follow the same rule: ignored during status 2,
                // otherwise sent to the teacher page.
                if (classBean.getLiveStatus() != 2){
                    mContext.startActivity(new Intent(mContext, ClassroomTeacherActivity.class).putExtra("id", String.valueOf(classBean.getLiveId())));
                }
            }
        });
    }

}
