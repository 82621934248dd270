/*
 * Lets the user pick one of the next 30 days and lists the makeup artists a store offers for a
 * service on that day. The store and service ids come from the intent, and tomorrow is the
 * starting booking date. A horizontal strip of dates drives the search. Tapping a day stores it as
 * bookDate, hands it to the artist adapter, reloads the artists for that date and updates the year
 * label. The artist list is replaced only when a response succeeds.
 */
package com.galvania.ui.service;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ArtistsListAdp;
import com.galvania.adapter.ServicesSentimentAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.CalendarBean;
import com.galvania.bean.ServicesProjectBean;
import com.galvania.databinding.ActivityMakeupArtistsListLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 化妆师列表
 */
public class MakeupArtistsListAty extends BaseActivity {
    ActivityMakeupArtistsListLayoutBinding makeupArtistsListLayoutBinding;
    ArtistsListAdp artistsListAdp;
    Calendar calendar;
    SimpleDateFormat sf;
    Date tomorrow;
    List<CalendarBean> calendarBeanList;
    List<ServicesProjectBean> servicesSentimentList;
    ServicesSentimentAdp servicesSentimentAdp;
    /**
     * Both ids default to 0 when absent; serviceId is read from the extra named "serverId".
     */
    private int storeId;
    private int serviceId;

    /**
     * The selected day as a yyyy-MM-dd string, kept in step with the artist adapter.
     */
    private String bookDate;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        makeupArtistsListLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_makeup_artists_list_layout);
        sf = new SimpleDateFormat("yyyy-MM-dd");
        storeId = getIntent().getIntExtra("storeId", 0);
        serviceId = getIntent().getIntExtra("serverId", 0);
        makeupArtistsListLayoutBinding.makeupArtistLlstBack.setOnClickListener(this);

        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
        tomorrow = calendar.getTime();
        // Tomorrow, formatted the same way as the strip entries, so it matches entry 0 of the
        // strip.
        bookDate = String.valueOf(sf.format(tomorrow));

        calendarBeanList = new ArrayList<>();
        servicesSentimentList = new ArrayList<>();

        // Adds days 1 to 30 after today, giving 30 entries whose first is tomorrow, the initial
        // bookDate.
        for (int i = 1; i < 31; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, i);
            calendarBeanList.add(new CalendarBean(sf.format(c.getTime())));
        }
        artistsListAdp = new ArtistsListAdp(calendarBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        makeupArtistsListLayoutBinding.calendarRecycle.setLayoutManager(linearLayoutManager);
        makeupArtistsListLayoutBinding.calendarRecycle.setAdapter(artistsListAdp);
        // Type 2 together with the service, store and date sets up the adapter for the booking
        // flow; the date is passed again on each tap.
        servicesSentimentAdp = new ServicesSentimentAdp(servicesSentimentList, context);
        servicesSentimentAdp.setMakeUpType(2);
        servicesSentimentAdp.setServiceId(serviceId);
        servicesSentimentAdp.setStoreId(storeId);
        servicesSentimentAdp.setBookDate(bookDate);
        makeupArtistsListLayoutBinding.artistRecycle.setLayoutManager(new LinearLayoutManager(this));
        makeupArtistsListLayoutBinding.artistRecycle.setAdapter(servicesSentimentAdp);

        artistsListAdp.setOnItemClickListener(new ArtistsListAdp.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter receives the new date at once, before the reloaded list arrives.
                bookDate = String.valueOf(calendarBeanList.get(position).getDay());
                servicesSentimentAdp.setBookDate(bookDate);
                getStoresMakeUpList(String.valueOf(calendarBeanList.get(position).getDay()));
                // Day strings follow yyyy-MM-dd, so the first part after splitting on "-" is the
                // year, shown with the suffix 年.
                String maonthYears[] = calendarBeanList.get(position).getDay().split("-");
                makeupArtistsListLayoutBinding.makeupArtistMonthYear.setText(maonthYears[0] + "年");
            }
        });
        // The first load uses tomorrow, the same day as strip entry 0, whose year fills the label
        // below.
        getStoresMakeUpList(String.valueOf(sf.format(tomorrow)));
        String maonthYears[] = calendarBeanList.get(0).getDay().split("-");
        makeupArtistsListLayoutBinding.makeupArtistMonthYear.setText(maonthYears[0] + "年");

    }


    /**
     * Fetches the artists for the store, the service and the given date in one request, without
     * paging.
     */
    private void getStoresMakeUpList(String time) {

        NetService.create(context).get()
                .addUrl("https://api.makeup-service.example/public/dresser/store-dresser")
                .addParam("storeId", storeId)
                .addParam("serviceId", serviceId)
                .addParam("bookDate", time)
                .execute(new NetCallbackBase<List<ServicesProjectBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<ServicesProjectBean> data) {
                        super.onResult(success, msg, data);
                        if (success) {
                            // Cleared on every success, even when the response is empty, so a day
                            // with no artists shows an empty list; a failure keeps the previous
                            // day's rows.
                            servicesSentimentList.clear();
                            if (data != null && data.size() != 0) {
                                servicesSentimentList.addAll(data);
                            }
                            servicesSentimentAdp.notifyDataSetChanged();
                        }

                    }
                }, new TypeToken<List<ServicesProjectBean>>() {
                });

    }


    @Override
    public void onClick(View v) {
        // Only the back button is registered, in onCreates.
        switch (v.getId()) {
            case R.id.makeup_artist_llst_back:
                finish();
                break;
        }
    }
}
