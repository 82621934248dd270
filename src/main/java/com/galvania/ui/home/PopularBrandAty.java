/*
 * Lists brands from the brand index in a RecyclerView. A single request in onCreates fills
 * popularBrandBeanList, which the adapter shares. Tapping a brand opens BrandAty with its id and
 * closes this screen.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.PopularBrandAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.model.bean.BrandItem;
import com.galvania.databinding.ActivityPopularBrandBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.ArrayList;
import java.util.List;

public class PopularBrandAty extends BaseActivity {

    ActivityPopularBrandBinding popularBrandBinding;

    /**
     * The adapter holds this same list, and the click handler indexes it by position, so it is
     * refilled in place and never reassigned.
     */
    List<BrandItem> popularBrandBeanList;
    PopularBrandAdp popularBrandAdp;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        popularBrandBinding = DataBindingUtil.setContentView(this, R.layout.activity_popular_brand);

        popularBrandBinding.ivPopularBrandBack.setOnClickListener(this);

        popularBrandBeanList = new ArrayList<>();
        popularBrandAdp = new PopularBrandAdp(popularBrandBeanList);

        popularBrandBinding.popularBrandRecycle.setLayoutManager(new LinearLayoutManager(this));
        popularBrandBinding.popularBrandRecycle.setAdapter(popularBrandAdp);

        getBrandList();

        popularBrandAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Passes the brand id and zfcType 1. finish() removes this screen, so going back
                // from BrandAty skips it.
                startActivity(new Intent(context, BrandAty.class).putExtra("zfcType", 1).putExtra("brandId", popularBrandBeanList.get(position).getId()));
                finish();
            }
        });


    }

    // 品牌列表

    private void getBrandList() {
        // Loads the list once, with the default progress indicator; this screen has no refresh.
        NetService.create(context).get().addUrl("https://api.shop.example/public/brand/index").addDefaultProgressing().execute(new NetCallbackBase<List<BrandItem>>() {
            @Override
            public void onResult(boolean isSuccess, String msg, List<BrandItem> brandBeans) {
                super.onResult(isSuccess, msg, brandBeans);
                // The list is cleared on every response, success or not. The adapter is notified
                // only when a successful response carries a non-null list.
                popularBrandBeanList.clear();
                if (isSuccess) {
                    if (brandBeans != null) {
                        popularBrandBeanList.addAll(brandBeans);
                        popularBrandAdp.notifyDataSetChanged();
                    }
                }

            }
        }, new TypeToken<List<BrandItem>>() {
        });
    }


    @Override
    public void onClick(View view) {
        // Only the back icon is wired to this listener.
        switch (view.getId()) {
            case R.id.iv_popular_brand_back:
                finish();
                break;

        }
    }
}
