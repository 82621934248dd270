/*
 * Lists the after-sale progress entries for one order. onCreates attaches a ScheduleAdp backed by
 * scheduleBeans. initData then posts orderId and, on success, appends the returned entries to that
 * same list and notifies the adapter. Because the adapter and the activity share one list
 * instance, the list must be changed in place rather than replaced for the RecyclerView to show
 * the entries.
 */
package com.galvania.ui.me.aftersale;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ScheduleAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ScheduleBean;
import com.galvania.databinding.ActivitySaleAfterScheduleBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.ArrayList;
import java.util.List;

public class SaleAfterScheduleActivity extends BaseActivity {
    private String orderId;
    /**
     * Created empty with the activity and passed to the adapter; initData is the only place that
     * adds to it.
     */
    private List<ScheduleBean> scheduleBeans = new ArrayList<>();
    private ScheduleAdp adp;

    @Override
    public void onCreates( Bundle savedInstanceState ) {
        ActivitySaleAfterScheduleBinding binding = DataBindingUtil.setContentView( this, R.layout.activity_sale_after_schedule );
        orderId = getIntent().getStringExtra( "orderId" );
        adp = new ScheduleAdp( scheduleBeans );
        binding.scheduleRl.setLayoutManager( new LinearLayoutManager( context ) );
        binding.scheduleRl.setAdapter( adp );
        // Called after the adapter is attached, so the callback always has an adapter to notify.
        initData();

        binding.scheduleBack.setOnClickListener( view -> finish() );
    }

    private void initData() {
        // A Gson TypeToken is passed instead of a class literal because the reply is a generic
        // List, whose element type a plain Class cannot carry.
        NetService.create( context )
                .post()
                .addUrl( "https://api.shop.example/app/refund/order/orderList" )
                .addHeaderToken()
                .addParam( "orderId", orderId )
                .execute( new NetCallbackBase<List<ScheduleBean>>() {

                    @Override
                    public void onResult( boolean success, String msg, List<ScheduleBean> data ) {
                        super.onResult( success, msg, data );
                        if (success) {
                            // Entries are appended to the shared list, and notifyDataSetChanged
                            // makes the adapter redraw with them.
                            scheduleBeans.addAll( data );
                            adp.notifyDataSetChanged();
                        }
                    }
                }, new TypeToken<List<ScheduleBean>>() {});
    }

    /**
     * Left empty; the back button uses its own lambda.
     */
    @Override
    public void onClick( View v ) {

    }
}
