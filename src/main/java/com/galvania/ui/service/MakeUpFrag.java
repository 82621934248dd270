/*
 * Shows a paged leaderboard of makeup artists near the user's current position. When the location
 * helper reports a successful fix, its coordinates are stored as strings and page 0 is requested;
 * a failed fix hides the list and offers a dialog that can open the system location settings.
 * Pull-to-refresh reloads page 0 and load-more asks for the next page, both through getMakeUpList.
 * Its callback either replaces or extends the one list shared with the adapter. The coordinates
 * stay null until the location callback succeeds, and every request sends them.
 */
package com.galvania.ui.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ServicesSentimentAdp;
import com.galvania.base.BaseFragment;
import com.galvania.bean.ServicesProjectBean;
import com.galvania.databinding.FragmentMakeupLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.CommomDialog;
import com.galvania.utils.GpsLocationHelper;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MakeUpFrag extends BaseFragment {
    FragmentMakeupLayoutBinding makeupLayoutBinding;
    ServicesSentimentAdp servicesSentimentAdp;
    List<ServicesProjectBean> servicesProjectBeanList;
    private String longitude, latitude;
    /**
     * Index of the last page asked for by load-more, with 0 as the first page; it is reset on
     * refresh and stepped back when the newest load-more fails.
     */
    private int currentPage = 0;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        makeupLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_makeup_layout,
                container, false);
        return makeupLayoutBinding.getRoot();
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        // Created before the adapter so that the adapter and the request callback share this one
        // instance.
        servicesProjectBeanList = new ArrayList<>();

        GpsLocationHelper.getInstance().createLocationConfig(getActivity()).setOnLocationCallback(new GpsLocationHelper.OnLocationCallback() {
            @Override
            public void currentLocation(AMapLocation location) {
                // An error code of 0 marks a usable fix; only then are coordinates kept and the
                // first page fetched.
                if (location.getErrorCode() == 0) {
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                    makeupLayoutBinding.pullLayout.setVisibility(View.VISIBLE);
                    getMakeUpList(0);
                } else {
                    makeupLayoutBinding.pullLayout.setVisibility(View.GONE);
                    new CommomDialog(mContext, R.style.zpw_dialog, "没有开启定位。", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // The positive button opens the location settings screen; both buttons
                            // dismiss the dialog.
                            if (confirm) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                                //定位设置
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).setPositiveButton("去设置").setNegativeButton("知道了").setTitle("温馨提示").show();
                }
            }
        });

        makeupLayoutBinding.storesRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        servicesSentimentAdp = new ServicesSentimentAdp(servicesProjectBeanList, mContext);
        // Type 1 sets the adapter up for this leaderboard, while the store artist list uses type
        // 2.
        servicesSentimentAdp.setMakeUpType(1);
        makeupLayoutBinding.storesRecycleview.setAdapter(servicesSentimentAdp);

        makeupLayoutBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Page 0 is requested before the counter is reset; the callback treats page 0 as a
                // refresh and clears the old rows.
                getMakeUpList(0);
                currentPage = 0;

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The counter advances before the request and is rolled back if the request
                // fails.
                currentPage++;
                getMakeUpList(currentPage);
            }
        });

    }


    /**
     * Requests one page of eleven entries at the stored coordinates; the page index then decides
     * in the callback whether rows are replaced or appended.
     */
    private void getMakeUpList(int page) {
        NetService.create(mContext).get()
                .addUrl("https://api.makeup-service.example/public/dresser/dresser-leaderboard")
                .addParam("longitude", longitude)
                .addParam("latitude", latitude)
                .addParam("currentPage", page)
                .addParam("pageSize", "11")
                .addDefaultProgressing()
                .execute(new NetCallbackBase<List<ServicesProjectBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<ServicesProjectBean> data) {
                        super.onResult(success, msg, data);
                        // The first argument tells the layout whether a refresh (page 0) or a
                        // load-more is ending, and the second whether it worked.
                        makeupLayoutBinding.pullLayout.stopRefreshOrLoad(page == 0, success);
                        // Rolls back only when the failed page is still the newest one asked for:
                        // if page 3 fails after another load-more already moved the counter to 4,
                        // it stays at 4.
                        if (!success && page > 0 && page == currentPage)
                            currentPage--;
                        if (success) {
                            // A null or empty page leaves the rows as they are, so a refresh that
                            // returns nothing keeps the old list on screen.
                            if (data != null && data.size() != 0) {
                                if (page == 0)
                                    servicesProjectBeanList.clear();
                                servicesProjectBeanList.addAll(data);
                            }
                        }
                        // Called on failure as well, so the view always matches the list.
                        servicesSentimentAdp.notifyDataSetChanged();

                    }
                }, new TypeToken<List<ServicesProjectBean>>() {
                });

    }

}
