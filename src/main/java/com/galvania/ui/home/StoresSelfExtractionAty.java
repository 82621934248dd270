/*
 * Lets the user pick a self-pickup store for the cart items passed in the launching intent.
 * onCreates reads the coordinates and cart list, packs every cart item into one "skuId-count"
 * string, and sends it with the coordinates to load nearby stores into the store list. Tapping a
 * store records its id and address, while the short-goods action fetches a product list for that
 * store into a panel that closeDialog hides. Commit sends the chosen id and address back with
 * result code 2222 and refuses while no store is selected.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.GoodsAdp;
import com.galvania.adapter.StoresSelfExtractionAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.NewShopCarBean;
import com.galvania.bean.ProductsBean;
import com.galvania.bean.StoresSelfExtractionBean;
import com.galvania.databinding.ActivityStoresSelfExtractionBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StoresSelfExtractionAty extends BaseActivity {

    ActivityStoresSelfExtractionBinding selfExtractionBinding;

    /**
     * -1 marks "no store chosen"; storeCommit checks this value, and the item click listener can
     * set it back to -1.
     */
    private int adressId = -1;
    private String adress;
    private String longitude;
    private String latitude;

    List<StoresSelfExtractionBean> extractionBeanList;
    private List<ProductsBean> productsBeans;

    List<NewShopCarBean> shopDetailBeanList;

    StoresSelfExtractionAdp storesSelfExtractionAdp;
    private GoodsAdp goodsAdp;


    /**
     * Built once in onCreates and sent by both requests, e.g. items skuId 11 count 2 and skuId 15
     * count 1 give "11-2,15-1"; it stays null when the cart holds no items.
     */
    private String shopSkuId;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        selfExtractionBinding = DataBindingUtil.setContentView(this, R.layout.activity_stores_self_extraction);

        selfExtractionBinding.ivStoresSelfExtractionBack.setOnClickListener(this);
        selfExtractionBinding.edStoresCommit.setOnClickListener(this);

        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");

        // The cast is unchecked and size() is called on the result directly, so the intent must
        // carry a "shopInfos" list.
        shopDetailBeanList = (List<NewShopCarBean>) getIntent().getSerializableExtra("shopInfos");
        for (int i = 0; i < shopDetailBeanList.size(); i++) {
            for (int j = 0; j < shopDetailBeanList.get(i).getItems().size(); j++) {
                // The first pair starts the string without a separator; every later pair is
                // appended after a comma.
                if (shopSkuId == null) {
                    shopSkuId = String.valueOf(shopDetailBeanList.get(i).getItems().get(j).getSkuId()) + "-" + shopDetailBeanList.get(i).getItems().get(j).getCount();
                } else {
                    shopSkuId = shopSkuId + "," + shopDetailBeanList.get(i).getItems().get(j).getSkuId() + "-" + shopDetailBeanList.get(i).getItems().get(j).getCount();

                }
            }
        }

        // The adapters keep these same list instances, and the callbacks refill them in place
        // before notifying, so the fields must not be reassigned.
        extractionBeanList = new ArrayList<>();
        productsBeans = new ArrayList<>();
        storesSelfExtractionAdp = new StoresSelfExtractionAdp(extractionBeanList);
        selfExtractionBinding.storesRecycle.setLayoutManager(new LinearLayoutManager(this));
        selfExtractionBinding.storesRecycle.setAdapter(storesSelfExtractionAdp);

        goodsAdp = new GoodsAdp(productsBeans);
        selfExtractionBinding.edStoresRv.setLayoutManager(new LinearLayoutManager(this));
        selfExtractionBinding.edStoresRv.setAdapter(goodsAdp);

        getStoresList();

        storesSelfExtractionAdp.setOnItemClickListener(new StoresSelfExtractionAdp.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int adressIds) {
                // Any value other than -1 only acts as a flag; the id and address are read from
                // the bean at position. With -1 the selection is cleared, but adress keeps its old
                // value.
                if (adressIds != -1) {
                    adressId = extractionBeanList.get(position).getId();
                    adress = extractionBeanList.get(position).getAddress();
                } else {
                    adressId = adressIds;
                }

            }

            @Override
            public void onShortGoodsClick(int position) {

                // The tapped position picks the store id. The panel only appears when the reply is
                // non-empty; otherwise the screen is left unchanged.
                NetService.create(context).get().addUrl("https://api.shop.example/app/pickStore/store-list").addHeaderToken()
                        .addParam("skuIdCount", shopSkuId).addParam("storeId", extractionBeanList.get(position).getId())
                        .execute(new NetCallbackBase<List<ProductsBean>>() {
                            @Override
                            public void onResult(boolean success, String msg, List<ProductsBean> data) {
                                super.onResult(success, msg, data);
                                if (success && data != null && data.size() > 0) {
                                    selfExtractionBinding.shortGoodsLl.setVisibility(View.VISIBLE);
                                    // Clearing before addAll makes the panel list only the most
                                    // recently tapped store's products.
                                    productsBeans.clear();
                                    selfExtractionBinding.edStoresStore.setText(extractionBeanList.get(position).getName());
                                    productsBeans.addAll(data);
                                    goodsAdp.notifyDataSetChanged();
                                }
                            }
                        }, new TypeToken<List<ProductsBean>>() {
                        });


            }
        });
    }


    private void getStoresList() {

        NetService.create(context).get().addUrl("https://api.shop.example/public/store/nearby-store").addHeaderToken()
                .addParam("longitude", longitude).addParam("latitude", latitude).addParam("skuIdAndCount", shopSkuId)
                .execute(new NetCallbackBase<List<StoresSelfExtractionBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StoresSelfExtractionBean> data) {
                        super.onResult(success, msg, data);
                        // On failure the previous list stays on screen. On success with an empty
                        // reply the list is cleared and its container hidden; both success
                        // branches notify the adapter.
                        if (success) {
                            extractionBeanList.clear();
                            if (data != null && data.size() > 0) {
                                selfExtractionBinding.storesRelative.setVisibility(View.VISIBLE);
                                extractionBeanList.addAll(data);
                            } else {
                                selfExtractionBinding.storesRelative.setVisibility(View.GONE);
                            }
                            storesSelfExtractionAdp.notifyDataSetChanged();
                        }
                    }
                }, new TypeToken<List<StoresSelfExtractionBean>>() {
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_stores_self_extraction_back:
                finish();
                break;
            case R.id.ed_stores_commit:
                storeCommit();
                break;
        }
    }

    private void storeCommit() {

        // The toast asks the user to choose a pickup store first.
        if (adressId == -1) {
            ToastUtil.showShort(context, "请选择自提门店");
        } else {
            Intent intent = new Intent();
            intent.putExtra("adress", adress);
            intent.putExtra("adressId", adressId);
            // The caller must check result code 2222 and read the "adress" and "adressId" extras.
            setResult(2222, intent);
            finish();
        }
    }


    /**
     * Only hides the panel; productsBeans keeps its contents until the next fetch replaces them.
     */
    public void closeDialog(View view) {
        selfExtractionBinding.shortGoodsLl.setVisibility(View.GONE);
    }
}
