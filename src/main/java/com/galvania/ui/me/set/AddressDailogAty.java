/*
 * Walks the user down three area levels, province, city and district, one list at a time, and
 * returns the chosen district to the caller. Each level is loaded by initData from the parentId
 * and levelType fields, which getProName, getCity and getDistricts set before calling it. A row
 * tap reads levelType to learn which level was tapped, records that id and loads the next level. A
 * tap on a district joins the three header texts, puts them and the district id on the launching
 * intent, and finishes with result code 1. Tapping the province or city header steps back to that
 * level.
 */
package com.galvania.ui.me.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.AreaAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.SelectAreaBean;
import com.galvania.databinding.DialogAddressBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.ArrayList;
import java.util.List;

public class AddressDailogAty extends BaseActivity {
    private DialogAddressBinding dailogLayoutBinding;

    private List<SelectAreaBean> selectAreaBeanList = new ArrayList<>();
    /**
     * Empty for every province request. getProName resets it before each province request.
     */
    private String parentId = "";

    /**
     * Level of the list last requested: 1 province, 2 city, 3 district. It changes when a request
     * is sent, and the row click listener branches on it.
     */
    private int levelType = 1;

    /**
     * Id of the chosen district, returned to the caller as "areaId".
     */
    private int areaId;

    /**
     * Id of the chosen province, kept so that tapping the city header can reload that province's
     * cities.
     */
    private int proId;
    /**
     * Id of the chosen city, passed straight to getDistricts.
     */
    private int cityId;

    AreaAdp areaAdp;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        dailogLayoutBinding = DataBindingUtil.setContentView(this, R.layout.dialog_address);
        areaAdp = new AreaAdp(selectAreaBeanList);
        dailogLayoutBinding.listview.setLayoutManager(new LinearLayoutManager(this));
        dailogLayoutBinding.listview.setAdapter(areaAdp);
        getProName();
        initClickView();
    }

    private void getProName() {
        this.parentId = "";
        levelType = 1;
        initData();
    }

    private void getCity(int parentId) {
        // Cities are fetched with the province id as parentId; for example, province id 11 gives
        // parentId "11" and levelType 2.
        this.parentId = String.valueOf(parentId);
        levelType = 2;
        initData();
    }

    private void getDistricts(int areaId) {
        this.parentId = String.valueOf(areaId);
        levelType = 3;
        initData();
    }

    private void initData() {
        NetService.create(this)
                .get()
                .addUrl("https://api.shop.example/public/area/list")
                .addParam("parentId", parentId)
                .addParam("levelType", levelType)
                .execute(new NetCallbackBase<List<SelectAreaBean>>() {
                    @Override
                    public void onResult(boolean success, String message, List<SelectAreaBean> listBaseDataResponse) {
                        super.onResult(success, message, listBaseDataResponse);
                        // The list is replaced on success. Otherwise it is emptied so no item of
                        // another level can be tapped.
                        if (success) {
                            selectAreaBeanList.clear();
                            selectAreaBeanList.addAll(listBaseDataResponse);
                            areaAdp.notifyDataSetChanged();
                        } else {
                            selectAreaBeanList.clear();
                            areaAdp.notifyDataSetChanged();
                        }

                    }

                }, new TypeToken<List<SelectAreaBean>>() {
                });
    }

    private void initClickView() {
        dailogLayoutBinding.tvProName.setOnClickListener(v -> {
            // Going back to the province level resets both headers to the prompt text and hides
            // the city and district headers, because any choice below the province no longer
            // applies.
            dailogLayoutBinding.tvProName.setText("请选择");
            dailogLayoutBinding.tvCityName.setText("请选择");
            dailogLayoutBinding.tvCityName.setVisibility(View.GONE);
            dailogLayoutBinding.tvQuName.setVisibility(View.GONE);
            dailogLayoutBinding.tvProName.setTextSize(14);
            getProName();

        });
        dailogLayoutBinding.tvCityName.setOnClickListener(v -> {
            dailogLayoutBinding.tvCityName.setText("请选择");
            dailogLayoutBinding.tvQuName.setVisibility(View.GONE);
            // Reloads the cities under the province already chosen; the province header keeps its
            // name.
            getCity(proId);
        });
        // Finishes without setResult, so the caller receives no result data.
        dailogLayoutBinding.tvCloseAdress.setOnClickListener(v -> finish());
        areaAdp.setOnRecyclerViewItemClickListener((view, position) -> {
            if (levelType == 1) {
                // The header texts hold the selection: the level 3 branch builds the result from
                // them, so each name must be set here before the next level loads.
                dailogLayoutBinding.tvProName.setText(selectAreaBeanList.get(position).getName());
                dailogLayoutBinding.tvCityName.setVisibility(View.VISIBLE);
                proId = selectAreaBeanList.get(position).getId();
                dailogLayoutBinding.tvProName.setTextSize(15);
                getCity(proId);
            } else if (levelType == 2) {
                dailogLayoutBinding.tvCityName.setText(selectAreaBeanList.get(position).getName());
                dailogLayoutBinding.tvQuName.setVisibility(View.VISIBLE);
                cityId = selectAreaBeanList.get(position).getId();
                dailogLayoutBinding.tvCityName.setTextSize(15);

                getDistricts(cityId);
            } else if (levelType == 3) {
                dailogLayoutBinding.tvQuName.setText(selectAreaBeanList.get(position).getName());
                areaId = selectAreaBeanList.get(position).getId();

                String pName = dailogLayoutBinding.tvProName.getText().toString();
                String cityName = dailogLayoutBinding.tvCityName.getText().toString();
                String zoneName = dailogLayoutBinding.tvQuName.getText().toString();
                // Joined with no separator; for example, names "A", "B" and "C" give "ABC".
                String address = pName + cityName + zoneName;
                // The launching intent is reused as the result data, so its original extras are
                // returned along with the new ones.
                Intent intent = getIntent();
                intent.putExtra("data", address);
                intent.putExtra("areaId", areaId);
                setResult(1, intent);
                finish();
            }

        });

    }

    /**
     * Every click here is set as a lambda in initClickView, so this override has nothing to
     * handle.
     */
    @Override
    public void onClick(View v) {

    }
}
