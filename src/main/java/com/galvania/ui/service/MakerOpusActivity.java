/*
 * Shows one makeup artist's portfolio. It reads the dresser id from the launching intent and posts
 * it with the auth header. On success it builds a vertical list of the returned entries. On
 * failure no adapter is attached, so the list stays empty.
 */
package com.galvania.ui.service;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.OnDispalyAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.OnDispalyBean;
import com.galvania.databinding.ActivityMakerOpusBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.List;

/**
 * @des 化妆师作品集
 */
public class MakerOpusActivity extends BaseActivity {
    ActivityMakerOpusBinding makerOpusBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        makerOpusBinding = DataBindingUtil.setContentView(this, R.layout.activity_maker_opus);
       // Read as a String extra, so it is null when the caller sent none or stored it as another
       // type.
       String dressId=getIntent().getStringExtra("dresserId");
        NetService.create(context).post()
                .addUrl("https://api.makeup-service.example/app/reserve/dresser-works")
                .addHeaderToken()
                .addParam("dresserId",dressId)
                .execute(new NetCallbackBase<List<OnDispalyBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<OnDispalyBean> data) {
                        super.onResult(success, msg, data);
                        // The layout manager and adapter are attached only here, once per
                        // successful response, so nothing is set up before data arrives.
                        if(success){
                            OnDispalyAdp onDispalyAdp = new OnDispalyAdp(data);
                            makerOpusBinding.makerOpusRv.setLayoutManager(new LinearLayoutManager(context));
                            makerOpusBinding.makerOpusRv.setAdapter(onDispalyAdp);
                        }
                    }
                }, new TypeToken<List<OnDispalyBean>>() {
                });

    }

    public void opusBack(View view) {
        finish();
    }
    /**
     * Does nothing, since no view on this screen registers this activity as its click listener.
     */
    @Override
    public void onClick(View v) {

    }
}
