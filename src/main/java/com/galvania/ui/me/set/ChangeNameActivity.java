/*
 * Changes the user's nickname: it pre-fills the current name and sends a changed name to the
 * server. On success it notifies PersonInfoEvent observers through LiveEventBus and closes.
 */
package com.galvania.ui.me.set;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityChangeNameBinding;
import com.galvania.model.eventbean.PersonInfoEvent;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ToastUtil;

public class ChangeNameActivity extends BaseActivity {

    @Override
    public void onCreates(Bundle savedInstanceState) {
        ActivityChangeNameBinding changeNameBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_name);
        // When the incoming name is this placeholder string, the field is left empty instead of
        // showing it.
        if (!"未设置".equals(getIntent().getStringExtra("name"))){
            changeNameBinding.changeName.setText(getIntent().getStringExtra("name"));
        }
        changeNameBinding.changeNameBack.setOnClickListener(v->finish());
        changeNameBinding.changeNameBtn.setOnClickListener(v->{
            // Compares the trimmed text with the old name and sends the trimmed text. Empty input
            // goes to the server, which refuses it.
            String newName = changeNameBinding.changeName.getText().toString().trim();
            // Example: old name "Tom" and input " Tom " are equal after trimming, so only a toast
            // appears; a missing "name" extra never matches, so in that case the request is always
            // sent.
            if (newName.equals(getIntent().getStringExtra("name"))){
                ToastUtil.showShort(context,"请输入您的新昵称");
            }else {
                NetService.create(this).post().addUrl("https://api.shop.example/app/user/changeNickName")
                        .addHeaderToken()
                        .addParam("nickName",changeNameBinding.changeName.getText().toString().trim())
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean success, String message, String s) {
                                super.onResult(success, message, s);
                                if (success){
                                    ToastUtil.showShort(context,"修改成功");
                                    // Any observer of PersonInfoEvent is notified only after the
                                    // change succeeds, so screens showing the profile can refresh.
                                    LiveEventBus.get(PersonInfoEvent.class).post(new PersonInfoEvent());
                                    // The screen closes only on success; on failure it stays open
                                    // with the typed text.
                                    finish();
                                }
                            }
                        }, String.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
