/*
 * Sends the user's feedback form to the server and closes the screen once the server accepts it.
 * Content is required, and the phone number is checked only when one was entered. A badge shows
 * the feedNum count from the launching intent when it is positive.
 */
package com.galvania.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityFeedBackBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.StringUtil;
import com.galvania.utils.UIHelper;

public class FeedBackActivity extends BaseActivity {
    ActivityFeedBackBinding backBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        backBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        int feedNum = getIntent().getIntExtra("feedNum", 0);
        // A missing extra defaults to 0, which hides the badge.
        backBinding.feedbackMeNum.setVisibility(feedNum > 0 ? View.VISIBLE : View.GONE);
        backBinding.feedbackMeNum.setText("" + feedNum);
        backBinding.feedbackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backBinding.feedbackUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(backBinding.feedbackInfo.getText().toString())){
                    UIHelper.showShortToast(context, "您还没填写反馈内容");
                }else{
                    // An empty phone is allowed, but a non-empty one must pass
                    // StringUtil.isMobilePhone before anything is sent.
                    if(!TextUtils.isEmpty(backBinding.feedbackPhone.getText()) && !StringUtil.isMobilePhone(backBinding.feedbackPhone.getText())){
                        UIHelper.showShortToast(context, "请检查您的联系电话");
                    }else{
                        NetService.create(context).post().addUrl("https://api.shop-service.example/public/feedBack").addHeaderToken()
                                .addParam("phone", backBinding.feedbackPhone.getText())
                                .addParam("qq", backBinding.feedbackQq.getText())
                                .addParam("email", backBinding.feedbackMail.getText())
                                .addParam("feedback", backBinding.feedbackInfo.getText().toString())
                                .addParam("type",backBinding.feedbackType.getCheckedRadioButtonId() == R.id.feedback_type_one?"1":backBinding.feedbackType.getCheckedRadioButtonId() == R.id.feedback_type_two?"2":"3")
                                .execute(new NetCallbackBase<String>() {
                                    @Override
                                    public void onResult(boolean success, String msg, String result) {
                                        super.onResult(success, msg, result);
                                        if (success){
                                            // On success the server's result text is shown as the
                                            // toast; on failure the form stays open.
                                            UIHelper.showShortToast(context, result);
                                            finish();
                                        }
                                    }
                                }, String.class);
                    }
                }
            }
        });
    }

    /**
     * Opens the user's own feedback list and closes this screen, so Back does not return here.
     */
    public void myFeedBack(View view) {
        startActivity(new Intent(this, MyFeedBackActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {

    }
}
