/*
 * Shows an invite ranking screen. The header is filled from the launching intent's level, name and
 * icon extras, and one GET request fills last month's invite count, the user's rank and the
 * ranking list. The list field is handed to the adapter once, and the request callback appends to
 * that same list and notifies the adapter, so the list must not be replaced. A share button opens
 * a popup centred on the root layout.
 */
package com.galvania.ui.me;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvania.R;
import com.galvania.adapter.IntegalRankingAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.IntegalRankingBean;
import com.galvania.databinding.ActivityIntegralRankingBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.SPutils;
import com.galvania.widget.SharePopu;

import java.util.ArrayList;
import java.util.List;

public class IntegralRankingActivity extends BaseActivity {
    /**
     * Owned by this activity but read by the adapter built in onCreates; the shown code only ever
     * appends to it.
     */
    private List<IntegalRankingBean.RankingListBean> rankingBeans = new ArrayList<>();
    private IntegalRankingAdp rankingAdp;
    private ActivityIntegralRankingBinding rankingBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        rankingBinding = DataBindingUtil.setContentView(this, R.layout.activity_integral_ranking);

        rankingBinding.integralRankingBack.setOnClickListener(view -> {
            finish();
        });
        rankingBinding.integralRankingShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup gets the stored user id, or an empty string when none has been saved.
                SharePopu sharePopu = new SharePopu(context, (String) SPutils.get(context, "userId", ""));
                sharePopu.showAtLocation(rankingBinding.integralRankingLl, Gravity.CENTER, 0, 0);
            }
        });

        rankingBinding.integralRankingLevel.setText(getIntent().getStringExtra("level"));
        rankingBinding.integralRankingName.setText(getIntent().getStringExtra("name"));
        ImageUtil.displayCircleImg(context, rankingBinding.integralRankingHead,getIntent().getStringExtra("icon"));

        // The adapter is created over the still-empty list, so rows appear only after initData's
        // callback adds to it.
        rankingAdp = new IntegalRankingAdp(rankingBeans);
        rankingBinding.integralRankingRv.setLayoutManager(new LinearLayoutManager(this));
        rankingBinding.integralRankingRv.setAdapter(rankingAdp);
        initData();
    }

    private void initData() {
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/app/invite-ranking/list")
                .addHeaderToken()
                .execute(new NetCallbackBase<IntegalRankingBean>() {
                    @Override
                    public void onResult(boolean success, String msg, IntegalRankingBean bean) {
                        // On failure nothing is changed, and the list stays empty and the two
                        // labels keep their layout text.
                        super.onResult(success, msg, bean);
                        if (success) {
                            rankingBinding.integralRankingPeopleNum.setText("上月推广人数：" + bean.getInviterNumLastMonth());
                            rankingBinding.integralRanking.setText("上月推广排行：" + bean.getRankingLastMonth());
                            // This appends rather than replaces, and since initData runs once per
                            // onCreates, the list holds a single response.
                            rankingBeans.addAll(bean.getRankingList());
                            rankingAdp.notifyDataSetChanged();
                        }
                    }
                }, IntegalRankingBean.class);

    }

    @Override
    public void onClick(View view) {

    }
}
