/*
 * Lists nearby stores so the user can pick one and continue to ChooseTimeWorkAty with that store's
 * name and id. onCreates starts a location request. When a fix arrives with error code 0, its
 * coordinates are stored as strings and the list is fetched from the nearby-store endpoint. The
 * adapter is bound to the same list the fetch refills, so a refresh only needs
 * notifyDataSetChanged.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ChooseShopAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.StoresSelfExtractionBean;
import com.galvania.databinding.ActivityChooseShopBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.GpsLocationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店
 */
public class ChooseShopActivity extends BaseActivity {

    /**
     * The adapter holds this list by reference, and click positions index into it directly.
     */
    private List<StoresSelfExtractionBean> chooseShopBeans = new ArrayList<>();
    private String latitude;
    private String longitude;
    private ChooseShopAdp chooseShopAdp;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        ActivityChooseShopBinding shopBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_shop);

        shopBinding.chooseShopBack.setOnClickListener(v -> finish());

        // The fetch runs only from this callback. If the location error code is non-zero, nothing
        // loads and the list stays empty.
        GpsLocationHelper.getInstance().createLocationConfig(context).setOnLocationCallback(location -> {
            if (location.getErrorCode() == 0) {
                longitude = String.valueOf(location.getLongitude());
                latitude = String.valueOf(location.getLatitude());
                getStoresList();
            }
        });

        // Both pull gestures are off, so the list cannot be refreshed by hand; the location
        // callback is the only trigger.
        shopBinding.pullLayout.setPullUpEnable(false);
        shopBinding.pullLayout.setPullDownEnable(false);
        chooseShopAdp = new ChooseShopAdp(context, chooseShopBeans);
        shopBinding.rvChooseShop.setLayoutManager(new LinearLayoutManager(context));
        shopBinding.rvChooseShop.setAdapter(chooseShopAdp);

        chooseShopAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position comes from the adapter over this same list, so it indexes
                // chooseShopBeans directly.
                startActivity(new Intent(context,ChooseTimeWorkAty.class)
                        .putExtra("storeName",chooseShopBeans.get(position).getName())
                        .putExtra("storeId",chooseShopBeans.get(position).getId()));

            }
        });
    }

    /**
     * 获取门店列表
     */
    private void getStoresList(){
        // Sends the coordinates stored by the location callback as query parameters and shows a
        // progress indicator. The TypeToken lets the callback receive a typed list.
        NetService.create(context).get()
                .addUrl("https://api.makeup.example/public/store/nearby-store")
                .addParam("longitude",longitude)
                .addParam("latitude",latitude)
                .addDefaultProgressing()
                .execute(new NetCallbackBase<List<StoresSelfExtractionBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StoresSelfExtractionBean> body) {
                        super.onResult(success, msg, body);
                        if (success){
                            // Cleared before refilling, so new results replace the old ones
                            // instead of appending. A null or empty body leaves an empty list,
                            // which is still redrawn. On failure the old list is kept.
                            chooseShopBeans.clear();
                            if (body != null && body.size() != 0){
                                chooseShopBeans.addAll(body);
                            }
                            chooseShopAdp.notifyDataSetChanged();
                        }
                    }
                }, new TypeToken<List<StoresSelfExtractionBean>>() {
                });
    }

    @Override
    public void onClick(View view) {

    }

}
