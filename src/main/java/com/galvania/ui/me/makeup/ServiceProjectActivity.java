/*
 * Lists the makeup artist's service items and opens EditProductionActivity for the tapped item,
 * passing its service id and title as extras. The list is fetched in onResume rather than
 * onCreates. It is therefore reloaded each time the screen comes back to the front, including
 * after returning from the editor.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ServiceProjectAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.MakerProjectBean;
import com.galvania.databinding.ActivityServiceProjectBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.ArrayList;
import java.util.List;

public class ServiceProjectActivity extends BaseActivity {
    /**
     * The adapter reads its rows directly from this list.
     */
    private List<MakerProjectBean> data=new ArrayList<>();
    private ServiceProjectAdp projectAdp;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        ActivityServiceProjectBinding binding=DataBindingUtil.setContentView(this,R.layout.activity_service_project);
        binding.serviceProjectBack.setOnClickListener((v)->{finish();});
        projectAdp=new ServiceProjectAdp(data);
        binding.serviceProjectRv.setLayoutManager(new LinearLayoutManager(context));
        binding.serviceProjectRv.setAdapter(projectAdp);
        projectAdp.setOnRecyclerViewItemClickListener((v, position)->{
            // The row is looked up by position at click time, so it reflects the list as last
            // loaded.
            startActivity(new Intent(ServiceProjectActivity.this,
                    EditProductionActivity.class)
                    .putExtra("serviceId",data.get(position).getServiceId()).putExtra("title",data.get(position).getServiceTitle()));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetService.create(context).get().addUrl("https://api.service.example/app/dresser/service-list")
                .addHeaderToken().execute(new NetCallbackBase<List<MakerProjectBean>>() {
            @Override
            public void onResult(boolean respOk, String errmsg, List<MakerProjectBean> o) {
                super.onResult(respOk, errmsg, o);
                if (respOk){
                    // Clearing first keeps each resume from appending a second copy of the list. A
                    // failed reply leaves the old rows on screen.
                    data.clear();
                    data.addAll(o);
                    projectAdp.notifyDataSetChanged();
                }
            }
        },new TypeToken<List<MakerProjectBean>>(){});
    }

    @Override
    public void onClick(View v) {

    }
}
