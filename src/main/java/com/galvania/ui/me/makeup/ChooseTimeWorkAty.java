/*
 * Lets the user book a makeup table at one store for a day between tomorrow and 30 days ahead.
 * onCreates builds a strip of 30 dates and a four-column grid of tables, then loads the table
 * states for tomorrow. Tapping a date clears the chosen table and reloads the grid for that date.
 * Tapping a table records its id and status. Submitting needs a stored access token and a chosen
 * table, posts the booking for the current store, date and table, and on success reloads the same
 * date.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ArtistsListAdp;
import com.galvania.adapter.ChooseTimeWorkAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.CalendarBean;
import com.galvania.bean.ChooseTimeWorkBean;
import com.galvania.databinding.ActivityChooseTimeWorkLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChooseTimeWorkAty extends BaseActivity {
    ActivityChooseTimeWorkLayoutBinding chooseTimeWorkLayoutBinding;
    ChooseTimeWorkAdp chooseTimeWorkAdp;
    List<ChooseTimeWorkBean> chooseTimeWorkBeanList;
    ArtistsListAdp  artistsListAdp;
    List<CalendarBean> calendarBeanList;
    /**
     * Read from the "storeId" extra in onCreates, and 0 when that extra is absent; both requests
     * send it.
     */
    private int storeId;
    /**
     * Id of the tapped table, sent as toiletTableId on submit; it is emptied whenever a new date
     * is picked.
     */
    private String toiletTableId = "";
    /**
     * Date string sent on submit. It starts as tomorrow, which is also the date of the first
     * request and of calendarBeanList index 0, and changes on each date tap.
     */
    private String bookDate;
    Date tomorrow ;
    Calendar calendar ;
    SimpleDateFormat sf ;
    /**
     * -1 means no table is chosen, and onClick refuses to submit then; any other value is the
     * status the grid adapter passed with the last tap.
     */
    int selectedTableStatus = -1;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        chooseTimeWorkLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_time_work_layout);
        chooseTimeWorkLayoutBinding.chooseTimeWorkBack.setOnClickListener(this);
        chooseTimeWorkLayoutBinding.chooseTimeWorkSubmit.setOnClickListener(this);
        storeId = getIntent().getIntExtra("storeId",0);
        String storeName = getIntent().getStringExtra("storeName");
        chooseTimeWorkLayoutBinding.nameStore.setText(storeName);
        calendarBeanList = new ArrayList<>();
        calendarBeanList.clear();
        // The pattern puts the four-digit year first, so the year label can take segment 0 after
        // splitting on "-".
        sf = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        // Moves the field calendar one day ahead, so the initial bookDate and the first fetch use
        // tomorrow rather than today.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow = calendar.getTime();
        bookDate = String.valueOf(sf.format(tomorrow));
        // i runs from 1 to 30, giving 30 entries: index 0 is tomorrow and index 29 is 30 days from
        // now. Each pass uses its own Calendar offset from the current time and does not advance
        // the field.
        for (int i =1;i<31;i++){
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            CalendarBean calendarBean = new CalendarBean(String.valueOf(sf.format(calendar.getTime())));
            calendarBeanList.add(calendarBean);
        }
         chooseTimeWorkBeanList = new ArrayList<>();
         // The adapter keeps the same list object that getChooseTimeWork later clears and refills,
         // so the list is never replaced.
         chooseTimeWorkAdp = new ChooseTimeWorkAdp(chooseTimeWorkBeanList);
        chooseTimeWorkLayoutBinding.tableRecycle.setLayoutManager(new GridLayoutManager(context,4));
        chooseTimeWorkLayoutBinding.tableRecycle.setAdapter(chooseTimeWorkAdp);
        chooseTimeWorkAdp.setOnItemClickListener(new ChooseTimeWorkAdp.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int statu) {
                selectedTableStatus = statu;
                // Reads the id by position from chooseTimeWorkBeanList, which is the list the grid
                // adapter shows.
                toiletTableId = chooseTimeWorkBeanList.get(position).getTableId();
            }
        });
        artistsListAdp = new ArtistsListAdp(calendarBeanList);
        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chooseTimeWorkLayoutBinding.calendarRecycle.setLayoutManager(linearLayoutManager);
        chooseTimeWorkLayoutBinding.calendarRecycle.setAdapter(artistsListAdp);
        artistsListAdp.setOnItemClickListener((view, position) -> {
            bookDate = calendarBeanList.get(position).getDay();
            // Clearing the table state before the fetch keeps a table picked for the previous date
            // from being submitted for the new one.
            selectedTableStatus = -1;
            toiletTableId = "";
            chooseTimeWorkAdp.clearSelection();
            getChooseTimeWork(String.valueOf(calendarBeanList.get(position).getDay()));
            String[] strings = calendarBeanList.get(position).getDay().split("-");
            // Only the year is shown, so picking a date in another month of the same year leaves
            // the label unchanged.
            chooseTimeWorkLayoutBinding.chooseTimeYearMonth.setText(strings[0]+"年");
        });
        getChooseTimeWork(String.valueOf(sf.format(tomorrow)));
        // Index 0 is tomorrow, matching the date fetched on the line above, so the label and the
        // grid start on the same day.
        String[] strings = calendarBeanList.get(0).getDay().split("-");
        chooseTimeWorkLayoutBinding.chooseTimeYearMonth.setText(strings[0]+"年");
    }

    /**
     * 获取化妆台列表
     */
    private void getChooseTimeWork(String day) {
        // GET with no token header, so table states can be loaded before login. The progress
        // indicator is shown while it runs.
        NetService.create(context)
                .get()
                .addUrl("https://api.example/public/toilet/find-table-state")
                .addParam("storeId", storeId)
                .addParam("bookDate", day)
                .addDefaultProgressing()
                .execute(new NetCallbackBase<List<ChooseTimeWorkBean>>() {
                    @Override
                    public void onResult(boolean success, String error, List<ChooseTimeWorkBean> chooseTimeWorkBean) {
                        super.onResult(success, error, chooseTimeWorkBean);
                        // On a failed call, or on a null body, the current grid is left as it was.
                        if (success){
                            if (chooseTimeWorkBean!=null){
                                // An empty list clears the tables already shown, and the adapter is
                                // still notified.
                                chooseTimeWorkBeanList.clear();
                                if (chooseTimeWorkBean.size()!=0){
                                    chooseTimeWorkBeanList.addAll(chooseTimeWorkBean);
                                }
                                chooseTimeWorkAdp.notifyDataSetChanged();
                            }
                        }
                    }
                }, new TypeToken<List<ChooseTimeWorkBean>>(){});
    }

    /**
     * 提交化妆台
     */
    private void submit() {
        // POST with the token header. It sends the field values as they are when the call is made,
        // so a date or table tap after submit does not change this request.
        NetService.create(context)
                .post()
                .addUrl("https://api.example/app/dresser/appointment/apply")
                .addHeaderToken()
                .addParam("toiletTableId", toiletTableId)
                .addParam("storeId", storeId)
                .addParam("bookDate", bookDate)
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {

                    @Override
                    public void onResult(boolean success, String error, String data) {
                        super.onResult(success, error, data);
                        if (success){
                            ToastUtil.showShort(context,"预约成功");
                            // Reloads the grid for the same date so the booked table shows its new
                            // state. The table selection is not reset here.
                            getChooseTimeWork(bookDate);
                        }
                    }
                }, String.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.choose_time_work_back:
                finish();
                break;
            case R.id.chooseTimeWorkSubmit:
                // When the stored token is missing or empty, opens the login screen and returns
                // without submitting.
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context,
                            LoginActivity.class));
                    return;
                }
                // Stops with a prompt to choose a table when none is chosen for the current date.
                if(selectedTableStatus==-1){ToastUtil.showShort(context,"请选择化妆台");return;}
                submit();
                break;
        }
    }
}
