/*
 * Loads service categories for the type given in the launch intent, lets the user mark them, and
 * returns the marked ones to the caller. The server sends groups, and each group's categories are
 * flattened into one list that backs the adapter. The finish button reads the state of every
 * category in that list to build the result.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ServiceTypeAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ServiceTypeBean;
import com.galvania.databinding.ActivityServiceTypeBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeActivity extends BaseActivity {
    private ServiceTypeAdp adp;
    /**
     * Flat list of the categories from all returned groups, in server order. The adapter works on
     * this same list.
     */
    private List<ServiceTypeBean.ServiceCategoryDtosBean> data=new ArrayList<>();
    @Override
    public void onCreates(Bundle savedInstanceState) {
        ActivityServiceTypeBinding activityServiceTypeBinding=DataBindingUtil.setContentView(this,R.layout.activity_service_type);
        adp=new ServiceTypeAdp(data);
        activityServiceTypeBinding.serviceTypeRv.setLayoutManager(new LinearLayoutManager(context));
        activityServiceTypeBinding.serviceTypeRv.setAdapter(adp);
        // The list is loaded once, when the screen is created. The type extra defaults to 1 when
        // the caller gives none.
        NetService.create(context).get().addUrl("https://api.service.example/app/dresser/service-state").
                addHeaderToken().addParam("type",getIntent().getIntExtra("type",1)).
                execute(new NetCallbackBase<List<ServiceTypeBean>>(){
            @Override
            public void onResult(boolean respOk, String errmsg, List<ServiceTypeBean> o) {
                super.onResult(respOk, errmsg, o);
                if (respOk&&o!=null){
                    for (ServiceTypeBean serviceTypeBean:o){
                        // putTile is called on each group before its categories are copied into
                        // the flat list.
                        serviceTypeBean.putTile();
                        data.addAll(serviceTypeBean.getServiceCategoryDtos());
                    }
                    adp.notifyDataSetChanged();
                }
            }
        },new TypeToken<List<ServiceTypeBean>>(){});
        activityServiceTypeBinding.serviceTypeBack.setOnClickListener((v)->{finish();});
        activityServiceTypeBinding.serviceTypeFinish.setOnClickListener((v)->{
            // Categories with state 1 count as selected. Their ids are joined with a trailing
            // comma: ids 3 and 7 give "3,7," with a count of 2. No selection gives an empty string
            // and a count of 0.
            StringBuilder builder=new StringBuilder();
            int count=0;
            for (ServiceTypeBean.ServiceCategoryDtosBean dtosBean:data){
                if (dtosBean.getState()==1){
                    builder.append(dtosBean.getId());
                    builder.append(",");
                    count++;
                }
            }

            Intent intent=new Intent();
            intent.putExtra("serviceIds",builder.toString());
            intent.putExtra("count",count);
            // The caller gets result code 101, not RESULT_OK.
            setResult(101,intent);
            finish();
        });
    }

    @Override
    public void onClick(View v) {

    }
}
