/*
 * Shows a paged history of point changes, split into an income tab (changType 0) and an expense
 * tab (changType 1), plus the point balance passed in by the starting Intent. Every fetch goes
 * through DeductionShopListViewModel.getPointChangeList with the current changType and page.
 * Results come back through the LiveData observed in onCreates, which fills integralBeans for
 * MyDeductionAdapter. Pull-to-refresh, load-more and tab clicks only change page and changType and
 * then call the ViewModel again, so those two fields decide how the observer merges the next
 * result.
 */
package com.galvania.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvania.R;
import com.galvania.adapter.MyDeductionAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityMyDeductionBinding;
import com.galvania.model.bean.Lcee;
import com.galvania.model.bean.PointChangListBean;
import com.galvania.model.bean.PointChangeBean;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.utils.ToastUtil;
import com.galvania.viewmodel.DeductionShopListViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyDeductionActivity extends BaseActivity {

    private ActivityMyDeductionBinding myIntegralBinding;
    private List<PointChangeBean> integralBeans = new ArrayList<>();
    private MyDeductionAdapter integralAdapter;
    /**
     * Mirrors changType: it is true while the income tab (0) is selected, and it lets a click on
     * the tab that is already active be ignored.
     */
    private boolean isIncome = true;
    private int page = 0;//分页
    private DeductionShopListViewModel viewModel;
    private int changType = 0;
    @Override
    public void onCreates(Bundle savedInstanceState) {
        myIntegralBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_deduction);
        viewModel = ViewModelProviders.of(MyDeductionActivity.this).get(DeductionShopListViewModel.class);
        viewModel.setMContext(MyDeductionActivity.this);
        // The balance comes from the "points" extra and defaults to 0 when the caller omits it; it
        // is set only here.
        int availableReward = getIntent().getIntExtra("points",0);
        myIntegralBinding.tvAvailableReward.setText(String.valueOf(availableReward));
        initClickView();
        integralAdapter = new MyDeductionAdapter(integralBeans);
        myIntegralBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myIntegralBinding.recyclerView.setAdapter(integralAdapter);
        // Requests the first page of the income tab, since changType and page both start at 0.
        viewModel.getPointChangeList(changType,page);
        myIntegralBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
             // Load-more requests the next page.
             page++;
             viewModel.getPointChangeList(changType,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                viewModel.getPointChangeList(changType,page);
            }
        });

        viewModel.getPointChangeBean().observe(MyDeductionActivity.this, new Observer<Lcee<PointChangListBean>>() {
            @Override
            public void onChanged(Lcee<PointChangListBean> lcee) {
                // Both indicators are stopped on every result, success or not, because the
                // observer cannot tell whether a refresh or a load-more produced it.
                myIntegralBinding.refreshLayout.finishRefresh();
                myIntegralBinding.refreshLayout.finishLoadMore();
                if(lcee.getData()!=null){
                    // Only a page-0 result clears the list. Later pages are appended to the rows.
                    if (page == 0) integralBeans.clear();
                    integralBeans.addAll(lcee.getData().getList());
                    integralAdapter.notifyDataSetChanged();
                }else{
                    // A result without data is only shown as a toast, and the list and page stay
                    // as they were.
                    ToastUtil.showShort(lcee.getError());
                }
            }
        });
    }

    private void initClickView() {
        myIntegralBinding.integralBack.setOnClickListener(this);
        myIntegralBinding.integralIncome.setOnClickListener(this);
        myIntegralBinding.integralExpend.setOnClickListener(this);
        myIntegralBinding.integralRule.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.integral_back:
                finish();
                break;
            case R.id.integral_income:
                // A click on the tab that is already active does nothing, so page is not reset and
                // no repeat request is sent.
                if (isIncome) return;
                isIncome = true;
                changType = 0;
                // Resetting page to 0 makes the observer clear the previous tab's rows when this
                // result arrives; for example, switching to expense sends (1, 0).
                page = 0;
                viewModel.getPointChangeList(0,page);
                break;
            case R.id.integral_expend:
                if (!isIncome) return;
                isIncome = false;
                changType = 1;
                page = 0;
                viewModel.getPointChangeList(1,page);
                break;
            case R.id.integral_rule:
                startActivity(new Intent(this,WebViewAty.class).putExtra("title","现金券规则").putExtra("url","https://api.shop.example/public/giftCard/pointRules"));
                break;
        }
    }
}
