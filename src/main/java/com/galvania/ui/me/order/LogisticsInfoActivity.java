/*
 * Shows the tracking timeline of a shipment from the serializable "expressBean" extra, with the
 * product image from the "img" extra, and makes no network calls. Before the adapter is built, the
 * first entry in the list for each known status is flagged, so the adapter can mark where a new
 * status begins.
 */
package com.galvania.ui.me.order;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvania.R;
import com.galvania.adapter.LogisticsAdp;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityLogisticsInfoBinding;
import com.galvania.model.bean.Express;
import com.galvania.model.bean.ExpressBean;
import com.galvania.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LogisticsInfoActivity extends BaseActivity {

    private ActivityLogisticsInfoBinding logisticsInfoBinding;

    private List<Express> logisticsBeans = new ArrayList<>();

    private LogisticsAdp logisticsAdp;

    //用来标识已经出现过哪些物流状态了
    private HashMap<String, Boolean> statusMap = new HashMap<>();

    @Override
    public void onCreates(Bundle savedInstanceState) {

        logisticsInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_logistics_info);

        // All seven known statuses start unseen. A status that is not among these keys is never
        // flagged.
        statusMap.put("揽收", false);
        statusMap.put("签收", false);
        statusMap.put("在途", false);
        statusMap.put("疑难", false);
        statusMap.put("退签", false);
        statusMap.put("派件", false);
        statusMap.put("退回", false);

        logisticsInfoBinding.logisticsRv.setHasFixedSize(true);
        logisticsInfoBinding.logisticsRv.setNestedScrollingEnabled(false);

        String img = getIntent().getStringExtra("img");

        ImageUtil.displayImage(context, logisticsInfoBinding.logisticsImg, img);

        ExpressBean expressBean = (ExpressBean) getIntent().getSerializableExtra("expressBean");

        // A null list leaves the timeline empty. The ExpressBean itself must be present in the
        // intent.
        if (expressBean.getList() != null) logisticsBeans.addAll(expressBean.getList());

        for (int i = 0; i < logisticsBeans.size(); i++) {

            // The null check skips unknown statuses. For entries with statuses 在途, 在途 and 签收,
            // indexes 0 and 2 are flagged and index 1 is not.
            if (statusMap.get(logisticsBeans.get(i).getStatus()) != null && !statusMap.get(logisticsBeans.get(i).getStatus())) {
                logisticsBeans.get(i).setFistStatu(true);
                statusMap.put(logisticsBeans.get(i).getStatus(), true);
            }
        }

        logisticsAdp = new LogisticsAdp(this, logisticsBeans);

        logisticsInfoBinding.logisticsRv.setLayoutManager(new LinearLayoutManager(this));

        logisticsInfoBinding.logisticsRv.setAdapter(logisticsAdp);

        logisticsInfoBinding.logisticsBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {

    }
}
