/*
 * Lets the user choose a date and then a nearby store for one dresser, and returns that choice to
 * the caller as an activity result. onCreates builds a horizontal strip of dates, makes the first
 * date the default, and asks for the device location. Once a location fix arrives, the stores for
 * the current date, dresser and coordinates are loaded into the vertical list. Tapping a date
 * loads the stores again for that date. Tapping a store finishes with result code 10001, carrying
 * the store id, the store name and the chosen date. If locating fails, the store list is hidden
 * and a dialog offers to open the system location settings.
 */
package com.galvania.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ArtistsListAdp;
import com.galvania.adapter.ServicesProjectAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.CalendarBean;
import com.galvania.bean.StoresSelfExtractionBean;
import com.galvania.databinding.ActivitySelectServiceTimeLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.CommomDialog;
import com.galvania.utils.GpsLocationHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectServiceTimeAty extends BaseActivity {

    ActivitySelectServiceTimeLayoutBinding selectServiceTimeLayoutBinding;
    List<StoresSelfExtractionBean> servicesProjectBeanList;
    ServicesProjectAdp servicesProjectAdp;
    ArtistsListAdp artistsListAdp;
    List<CalendarBean> calendarBeanList;
    /**
     * Taken from the "dresserId" extra; 0 when the caller did not supply it.
     */
    private int dresserId;
    /**
     * The currently chosen date as yyyy-MM-dd, always one of calendarBeanList's days; shared by
     * the date tap, the store request and the returned result.
     */
    private String time;
    /**
     * Both coordinates stay null until a successful location fix fills them.
     */
    private String longitude;
    private String latitude;
    @Override
    public void onCreates(Bundle savedInstanceState) {
        selectServiceTimeLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_service_time_layout);
        selectServiceTimeLayoutBinding.selectServiceTimeBack.setOnClickListener(this);
        dresserId = getIntent().getIntExtra("dresserId", 0);
        servicesProjectBeanList = new ArrayList<>();
        servicesProjectAdp = new ServicesProjectAdp(servicesProjectBeanList);
        servicesProjectAdp.setType(2);
        selectServiceTimeLayoutBinding.storesRecycleview.setLayoutManager(new LinearLayoutManager(context));
        selectServiceTimeLayoutBinding.storesRecycleview.setAdapter(servicesProjectAdp);

        calendarBeanList = new ArrayList<>();
        calendarBeanList.clear();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // the next 30 days, starting tomorrow
        for (int i = 1; i < 31; i++) {
            Calendar calendar = Calendar.getInstance();
            // Each pass starts from a fresh Calendar at the current time, and Calendar.add rolls
            // over months and years, so adding 1 on the last day of a month gives the 1st of the
            // next month.
            calendar.add(Calendar.DAY_OF_MONTH, i);
            Date time = calendar.getTime();
            String format2 = format.format(time);
            calendarBeanList.add(new CalendarBean(format2));
        }
        // The default selection is the first entry, tomorrow.
        time = calendarBeanList.get(0).getDay();
        artistsListAdp = new ArtistsListAdp(calendarBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectServiceTimeLayoutBinding.calendarRecycle.setLayoutManager(linearLayoutManager);
        selectServiceTimeLayoutBinding.calendarRecycle.setAdapter(artistsListAdp);

        // Splitting "yyyy-MM-dd" on "-" gives year, month and day in s[0], s[1] and s[2]; only the
        // year is shown.
        String[] s = calendarBeanList.get(0).getDay().split("-");

        // Shows the full four-digit year, for example "2025年".
        selectServiceTimeLayoutBinding.selectServiceMonthYear.setText(s[0] + "年");
        GpsLocationHelper mLocationHelper = GpsLocationHelper.getInstance().createLocationConfig(context);
        mLocationHelper.setOnLocationCallback(new GpsLocationHelper.OnLocationCallback() {
            @Override
            public void currentLocation(AMapLocation aMapLocation) {
                int errorCode = aMapLocation.getErrorCode();
                // In the AMap location result, errorCode 0 means success; any other value takes
                // the settings-dialog branch.
                if (errorCode == 0) {
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    selectServiceTimeLayoutBinding.storesRecycleview.setVisibility(View.VISIBLE);
                    // Stores are requested only after a fix, because the request needs the
                    // coordinates along with the default date.
                    getStoresList(time);
                } else {
                    selectServiceTimeLayoutBinding.storesRecycleview.setVisibility(View.GONE);
                    // Both buttons dismiss the dialog; only confirm first opens the system
                    // location settings screen.
                    CommomDialog commomDialog = new CommomDialog(context, R.style.zpw_dialog, "没有开启定位。", (dialog, confirm) -> {
                        if (confirm){
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                            dialog.dismiss();
                        }else{
                            dialog.dismiss();
                        }
                    });
                    commomDialog.setPositiveButton("去设置").setNegativeButton("知道了").setTitle("温馨提示").show();
                }
            }
        });

        artistsListAdp.setOnItemClickListener(new ArtistsListAdp.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Updating the shared field here is what makes a later store tap return this date.
                time = calendarBeanList.get(position).getDay();

                getStoresList(time);
                String[] s = calendarBeanList.get(position).getDay().split("-");

                selectServiceTimeLayoutBinding.selectServiceMonthYear.setText(s[0] + "年");

            }
        });

        servicesProjectAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent();
                // The result pairs the store at the tapped position with the date selected at that
                // moment; the caller has to check for result code 10001.
                intent.putExtra("id", servicesProjectBeanList.get(position).getId());
                intent.putExtra("time", time);
                intent.putExtra("name", servicesProjectBeanList.get(position).getName());
                setResult(10001, intent);
                finish();
            }
        });

    }

    /**
     * The parameter shadows the time field; every caller passes that field's current value.
     */
    private void getStoresList(String time) {
        NetService.create(context).get()
                .addUrl("https://api.service.example/public/store/nearby-store")
                .addParam("longitude", longitude)
                .addParam("latitude", latitude)
                .addParam("bookDate", time)
                .addParam("dresserId", String.valueOf(dresserId))
                .addDefaultProgressing()
                .execute(new NetCallbackBase<List<StoresSelfExtractionBean>>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, List<StoresSelfExtractionBean> o) {
                        super.onResult(success, errorMsg, o);
                        if (success) {
                            // The list is cleared only on success, so a failed request keeps the
                            // previous date's stores on screen.
                            servicesProjectBeanList.clear();
                            if (o != null && o.size() != 0) {
                                servicesProjectBeanList.addAll(o);
                            }
                            // Notified even when the response is empty, so the list goes blank for
                            // a date with no stores.
                            servicesProjectAdp.notifyDataSetChanged();
                        }
                    }
                }, new TypeToken<List<StoresSelfExtractionBean>>() {
                });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.select_service_time_back:

                finish();

                break;
        }
    }
}
