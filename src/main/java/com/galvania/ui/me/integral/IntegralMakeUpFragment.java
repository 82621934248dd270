/*
 * Shows the paged list of reward-exchange products in a pull-to-refresh list and opens a product's
 * detail on tap. page holds the next page to request. A refresh resets it to 0 and clears the
 * list; each non-empty response appends its items and advances page. Each successful response also
 * writes the available reward into the host activity's header, so the host must be
 * IntegralActivity.
 */
package com.galvania.ui.me.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvania.R;
import com.galvania.adapter.IntegralAdp;
import com.galvania.base.BaseFragment;
import com.galvania.bean.IntegralsBean;
import com.galvania.databinding.FragmentIntegralMakeUpBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.home.NewShopDetailAty;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralMakeUpFragment extends BaseFragment {
    public FragmentIntegralMakeUpBinding integralMakeUpBinding;
    private IntegralAdp adp;
    /**
     * Index of the next page to fetch, starting at 0; it advances only after a page returns at
     * least one item.
     */
    private int page = 0;
    private List<IntegralsBean.ItemsBean> integralsBeans = new ArrayList<>();

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        adp = new IntegralAdp(integralsBeans);
        integralMakeUpBinding.integralMakeUpRv.setLayoutManager(new LinearLayoutManager(mContext));
        integralMakeUpBinding.integralMakeUpRv.setAdapter(adp);
        adp.setOnRecyclerViewItemClickListener((itemView, position) -> startActivity(new Intent(mContext, NewShopDetailAty.class)
                .putExtra("productId", integralsBeans.get(position).getProductId()).putExtra("type",3)));

        integralMakeUpBinding.pullLayoutMakeUp.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Reset and clear before the request, so the response appends to an empty list.
                page = 0;
                integralsBeans.clear();
                adp.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                initData();
            }
        });
        // The first load comes from autoRefresh calling onRefresh. Load-more stays off until a
        // page returns items.
        integralMakeUpBinding.pullLayoutMakeUp.autoRefresh();
        integralMakeUpBinding.pullLayoutMakeUp.setPullUpEnable(false);
    }

    private void initData(){
        NetService.create(mContext).get().addUrl("https://api.shop.example/app/reward-exchange/product-list")
                .addHeaderToken()
                .addParam("currentPage",page)
                .addParam("pageSize",10)
                .execute(new NetCallbackBase<IntegralsBean>() {
                    @Override
                    public void onResult(boolean success, String message, IntegralsBean data) {
                        super.onResult(success, message, data);
                        // Captured before page may be incremented below. After a successful first
                        // page, page is already 1, so a later check of page would miss the
                        // refresh.
                        final boolean isRefresh = page == 0;
                        // Runs on failure too, so the refresh or load indicator always stops; it
                        // is told which gesture ended and whether the request succeeded.
                        integralMakeUpBinding.pullLayoutMakeUp.stopRefreshOrLoad(page == 0, success);
                        if (success) {
                            // getActivity is null once the fragment is detached, so the header
                            // update is skipped then. The cast assumes IntegralActivity hosts this
                            // fragment.
                            if (getActivity()!=null)
                            ((IntegralActivity) getActivity()).integralBinding.integralReward.setText(String.valueOf(data.getAvailableReward()));
                            // An empty or missing item list leaves page unchanged, so the next
                            // load-more asks for the same page again. For example, after pages 0
                            // and 1, an empty reply keeps page at 2.
                            if (data.getItems()!=null&&data.getItems().size()>0){
                                integralsBeans.addAll(data.getItems());
                                adp.notifyDataSetChanged();
                                page ++;
                                integralMakeUpBinding.pullLayoutMakeUp.setPullUpEnable(true);
                            }
                            // This runs after a refresh, which is when the empty view should show
                            // or hide.
                            if (isRefresh) integralMakeUpBinding.integralMkEmpty.setVisibility(integralsBeans.size() == 0?View.VISIBLE:View.GONE);
                        }
                    }
                },IntegralsBean.class);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        integralMakeUpBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_integral_make_up,container,false);
        return integralMakeUpBinding.getRoot();
    }
}
