/*
 * Shows one store's header and a three-level service catalog in three lists, then opens the artist
 * list for the chosen third-level service. The store image, name, address, description and id come
 * from intent extras. getLeftList loads the first level and checks its first entry, then calls
 * getRightList for that entry's children. getRightList in turn checks its first child and calls
 * getRightRightList, so one initial request leads to three. Tapping an entry in the first or
 * second list makes it the only checked one and reloads the levels below it. Each level's callback
 * clears the lists beneath it, so children of an old parent are not left under a new one.
 */
package com.galvania.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ServiceLeftAdapter;
import com.galvania.adapter.ServiceRightAdapter;
import com.galvania.adapter.ServiceRightRightAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.ServiceProjectBean;
import com.galvania.databinding.ActivityServiceProjectLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceProjectAty extends BaseActivity {

    ActivityServiceProjectLayoutBinding serviceProjectLayoutBinding;
    ServiceLeftAdapter serviceLeftAdapter;
    ServiceRightAdapter serviceRightAdapter;
    ServiceRightRightAdapter serviceRightRightAdapter;
    List<ServiceProjectBean> serviceLeftProjectBeanList;
    List<ServiceProjectBean> serviceProjectRightBeanList;
    List<ServiceProjectBean> serviceProjectRightRightBeanList;
    /**
     * From the "storeId" extra, 0 when absent; forwarded to both the artist list and the store
     * detail screen.
     */
    private int storeId;

    @Override
    public void onCreates(Bundle savedInstanceState) {

        serviceProjectLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_project_layout);

        ImageUtil.displayImagess(context,serviceProjectLayoutBinding.serviceProjectStoreImage, getIntent().getStringExtra("storeImage"));
        serviceProjectLayoutBinding.serviceProjectStoreName.setText(getIntent().getStringExtra("storeName"));
        serviceProjectLayoutBinding.serviceProjectStoreAdress.setText(getIntent().getStringExtra("storeAdress"));
        serviceProjectLayoutBinding.serviceProjectStoreDesc.setText(getIntent().getStringExtra("storeDes"));
        storeId = getIntent().getIntExtra("storeId", 0);

        serviceProjectLayoutBinding.serviceProjectBack.setOnClickListener(this);
        serviceProjectLayoutBinding.toServiceDetail.setOnClickListener(this);
        serviceLeftProjectBeanList = new ArrayList<>();
        serviceProjectRightBeanList = new ArrayList<>();
        serviceProjectRightRightBeanList = new ArrayList<>();

        serviceLeftAdapter = new ServiceLeftAdapter(context,serviceLeftProjectBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        serviceProjectLayoutBinding.serviceLeftRecycle.setLayoutManager(linearLayoutManager);
        serviceProjectLayoutBinding.serviceLeftRecycle.setAdapter(serviceLeftAdapter);
        getLeftList();
        serviceLeftAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Single selection: every checked flag is cleared and then only the tapped item is
                // set, so tapping position 2 leaves exactly item 2 checked.
                for(int i = 0; i < serviceLeftProjectBeanList.size(); i++){
                    serviceLeftProjectBeanList.get(i).setChecked(false);
                }
                serviceLeftProjectBeanList.get(position).setChecked(true);
                serviceLeftAdapter.notifyDataSetChanged();

                // Loads the second level for the tapped entry's id; that callback also empties and
                // reloads the third level.
                getRightList(serviceLeftProjectBeanList.get(position).getId());

            }
        });

        serviceRightAdapter = new ServiceRightAdapter(context,serviceProjectRightBeanList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        serviceProjectLayoutBinding.serviceRightRecycle.setLayoutManager(linearLayoutManager1);
        serviceProjectLayoutBinding.serviceRightRecycle.setAdapter(serviceRightAdapter);

        serviceRightAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-selection pass as the first list, applied to the second level.
                for(int i = 0; i < serviceProjectRightBeanList.size(); i++){
                    serviceProjectRightBeanList.get(i).setChecked(false);
                }
                serviceProjectRightBeanList.get(position).setChecked(true);
                serviceRightAdapter.notifyDataSetChanged();
                // Only the third level reloads here; the first and second lists keep their items.
                getRightRightList(serviceProjectRightBeanList.get(position).getId());
            }
        });


        serviceRightRightAdapter = new ServiceRightRightAdapter(context,serviceProjectRightRightBeanList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        serviceProjectLayoutBinding.serviceRightsRecycle.setLayoutManager(linearLayoutManager2);
        serviceProjectLayoutBinding.serviceRightsRecycle.setAdapter(serviceRightRightAdapter);

        serviceRightRightAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A third-level tap opens the artist list instead of loading anything deeper;
                // serverId carries that item's id and storeId carries the store.
                startActivity(new Intent(context, MakeupArtistsListAty.class).putExtra("storeId",storeId)
                        .putExtra("serverId",serviceProjectRightRightBeanList.get(position).getId()));
            }
        });

    }


    private void getLeftList(){

        NetService.create(context).get()
                .addUrl("https://api.service.example/public/service/find-first-service")
                .execute(new NetCallbackBase<List<ServiceProjectBean>>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, List<ServiceProjectBean> o) {
                        super.onResult(success, errorMsg, o);
                        if(success){
                            serviceLeftProjectBeanList.clear();
                            // All three lists are cleared together because a new first level makes
                            // every lower selection obsolete.
                            serviceProjectRightBeanList.clear();
                            serviceProjectRightRightBeanList.clear();
                            if(o != null && o.size() != 0){
                                parentId = o.get(0).getId();
                                serviceLeftProjectBeanList.addAll(o);
                                // The first entry is checked by default and its children are
                                // requested, matching a tap on position 0.
                                serviceLeftProjectBeanList.get(0).setChecked(true);
                                getRightList(parentId);

                            }
                            // All three adapters are notified even when the response is empty, so
                            // every column shows nothing rather than old rows.
                            serviceLeftAdapter.notifyDataSetChanged();
                            serviceRightAdapter.notifyDataSetChanged();
                            serviceRightRightAdapter.notifyDataSetChanged();
                        }
                    }
                },new TypeToken<List<ServiceProjectBean>>(){});
    }

    private int parentId;

    private void getRightList(int id){

        NetService.create(context).get()
                .addUrl("https://api.service.example/public/service/find-sceond-service")
                .addParam("parentId",String.valueOf(id))
                .execute(new NetCallbackBase<List<ServiceProjectBean>>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, List<ServiceProjectBean> o) {
                        super.onResult(success, errorMsg, o);

                        if(success){
                            serviceProjectRightBeanList.clear();
                            // The third level is cleared here too, since its items belonged to the
                            // previous second-level selection.
                            serviceProjectRightRightBeanList.clear();
                            if(o != null && o.size() != 0){
                                serviceProjectRightBeanList.addAll(o);
                                // Checks the first child and chains into the third-level request,
                                // so whenever data exists each level starts with one selection.
                                serviceProjectRightBeanList.get(0).setChecked(true);
                                getRightRightList(serviceProjectRightBeanList.get(0).getId());

                            }

                            // Notifying both adapters after the clear keeps the second and third
                            // columns in step, even when the response is empty.
                            serviceRightAdapter.notifyDataSetChanged();
                            serviceRightRightAdapter.notifyDataSetChanged();
                        }
                    }
                },new TypeToken<List<ServiceProjectBean>>(){});
    }


    private void getRightRightList(int categoryId){

        NetService.create(context).get()
                .addUrl("https://api.service.example/public/service/find-three-service")
                .addParam("categoryId",String.valueOf(categoryId))
                .execute(new NetCallbackBase<List<ServiceProjectBean>>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, List<ServiceProjectBean> o) {
                        super.onResult(success, errorMsg, o);
                        if(success){
                            // The list is replaced only on success; a failed request leaves the
                            // previous third-level items showing.
                            serviceProjectRightRightBeanList.clear();
                            if(o != null && o.size() != 0){
                                serviceProjectRightRightBeanList.addAll(o);
                            }
                            serviceRightRightAdapter.notifyDataSetChanged();
                        }
                    }
                },new TypeToken<List<ServiceProjectBean>>(){});
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.service_project_back:
                finish();
                break;

            case R.id.to_service_detail:

                // Opens the detail screen for the same store id this screen received.
                startActivity(new Intent(context,StoresDetailAty.class).putExtra("storeId",storeId));

                break;
        }

    }
}
