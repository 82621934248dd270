/*
 * Shows a list chosen by the "type" argument: type 1 lists nearby stores found with the device
 * location, type 3 pages through makeup tutorial videos, and any other value sets up neither list.
 * The location helper is started for every type. A successful fix stores longitude and latitude,
 * shows the pull layout and, for type 1, loads stores; a failed fix hides the layout and offers to
 * open the system location settings. Pull-to-refresh reloads the current list. Store rows open the
 * map dialog or the store's service project screen, and video rows open the video screen, or the
 * login screen when no access token is saved.
 */
package com.galvania.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.MakeupTutorialAdp;
import com.galvania.adapter.ServicesProjectAdp;
import com.galvania.base.BaseFragment;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.StoresSelfExtractionBean;
import com.galvania.bean.TopMakeupTutorialBean;
import com.galvania.databinding.FragmentStoresLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.home.VideoDetailsAty;
import com.galvania.utils.CommomDialog;
import com.galvania.utils.GpsLocationHelper;
import com.galvania.utils.MapUtil;
import com.galvania.utils.SPutils;
import com.galvania.utils.UIHelper;
import com.galvania.widget.MapDialog;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//附近门店
public class StoresFrag extends BaseFragment {
    /**
     * Backs servicesProjectAdp; it is replaced whole on each successful store load and read by
     * position in both row click handlers.
     */
    private List<StoresSelfExtractionBean> servicesProjectBeanList = new ArrayList<>();
    /**
     * Backs makeupTutorialAdp; it is cleared only when page 0 loads and is appended to otherwise.
     */
    private List<TopMakeupTutorialBean> makeupTutorialBeanList = new ArrayList<>();
    private ServicesProjectAdp servicesProjectAdp;
    private MakeupTutorialAdp makeupTutorialAdp;
    /**
     * Read from the fragment arguments; only 1 and 3 have branches below.
     */
    private int type;
    private FragmentStoresLayoutBinding storesLayoutBinding;
    private MapDialog mapDialog = null;
    /**
     * Page number for the next video request; it is reset to 0 on refresh and moves forward only
     * after a non-empty page arrives.
     */
    private int videoPage=0;




    /**
     * Set from the latest successful location fix and 0.0 before one arrives; the location
     * callback makes the first store request only after setting them.
     */
    private double longitude;
    private double latitude;

    @Override
    public void viewCreated(View rootView, Bundle savedInstanceState) {
        // getArguments() must be non-null; a missing "type" key reads as 0, which matches neither
        // branch.
        type = getArguments().getInt("type");
        if (type == 3) {
            storesLayoutBinding.pullLayout.setPullUpEnable(true);
        } else {
            storesLayoutBinding.pullLayout.setPullUpEnable(false);
        }
        // On error code 0 the coordinates are saved and the list is shown. Any other code hides
        // the list and shows a dialog whose confirm button opens the location settings screen;
        // either button dismisses the dialog.
        GpsLocationHelper.getInstance().createLocationConfig(getActivity()).setOnLocationCallback((AMapLocation location) -> {
            if (location.getErrorCode() == 0) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                storesLayoutBinding.pullLayout.setVisibility(View.VISIBLE);
                if (type == 1) {
                    getStoresList();
                }
            } else {
                storesLayoutBinding.pullLayout.setVisibility(View.GONE);
                new CommomDialog(mContext, R.style.zpw_dialog, "没有开启定位。",
                        (dialog, confirm) -> {
                            if (confirm) {
                                //跳转定位设置界面
                                Intent intent_gpsf_yes = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent_gpsf_yes);
                            }
                            dialog.dismiss();
                        }).setPositiveButton("去设置").setNegativeButton("知道了").setTitle("温馨提示").show();
            }
        });
        if (type == 1) {
            // Reads the installed-map flags once; the row handler checks the installed apps again
            // before showing the dialog.
            mapDialog = new MapDialog(mContext, MapUtil.isTencentMapInstalled(), MapUtil.isBaiduMapInstalled(), MapUtil.isGdMapInstalled());
            servicesProjectAdp = new ServicesProjectAdp(servicesProjectBeanList);
            servicesProjectAdp.setType(1);
            storesLayoutBinding.storesRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
            storesLayoutBinding.storesRecycleview.setAdapter(servicesProjectAdp);
            // Handles a row's navigation click: shows a toast if none of the checked map apps is
            // installed, otherwise sets that row's coordinates as the destination and shows the
            // dialog centred over the pull layout.
            servicesProjectAdp.setOnClickListener(position -> {
                if (!MapUtil.isBaiduMapInstalled()&&!MapUtil.isGdMapInstalled()&&!MapUtil.isTencentMapInstalled()){
                    UIHelper.showShortToast(mContext, "请安装手机地图App后重试");
                } else {
                    //设置目的地坐标
                    mapDialog.setEndLan(servicesProjectBeanList.get(position).getLatitude());
                    mapDialog.setEndLon(servicesProjectBeanList.get(position).getLongitude());
                    mapDialog.showAtLocation(storesLayoutBinding.pullLayout, Gravity.CENTER, 0, 0);
                }
            });
            // A row tap passes the store's id, name, address, lack-flag description and picture
            // URL to ServiceProjectAty as extras.
            servicesProjectAdp.setOnRecyclerViewItemClickListener((view, position) -> {
                startActivity(new Intent(mContext, ServiceProjectAty.class)
                        .putExtra("storeId", servicesProjectBeanList.get(position).getId())
                        .putExtra("storeName", servicesProjectBeanList.get(position).getName())
                        .putExtra("storeAdress", servicesProjectBeanList.get(position).getAddress())
                        .putExtra("storeDes", servicesProjectBeanList.get(position).getLackFlagDesc())
                        .putExtra("storeImage", servicesProjectBeanList.get(position).getPicUrl()));
            });
        } else if (type == 3) {
            // The request is asynchronous; its callback notifies makeupTutorialAdp, which is
            // created on the next line.
            getMakeupVideo();
            makeupTutorialAdp = new MakeupTutorialAdp(makeupTutorialBeanList);
            storesLayoutBinding.storesRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
            storesLayoutBinding.storesRecycleview.setAdapter(makeupTutorialAdp);
            makeupTutorialAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // With no saved "accessToken" the tap opens LoginActivity; otherwise the
                    // video's id goes to VideoDetailsAty as "id".
                    if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        startActivity(new Intent(mContext, VideoDetailsAty.class)
                                .putExtra("id", makeupTutorialBeanList.get(position).getId()));
                    }
                }
            });
        }
        storesLayoutBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                if (type == 1) {
                    getStoresList();
                } else if (type == 3) {
                    // Restarting at page 0 makes the response clear the old videos before adding
                    // the new ones.
                    videoPage=0;
                    getMakeupVideo();
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Always requests the next video page; pull-up is enabled only when type is 3.
                getMakeupVideo();
            }
        });
    }


    private void getStoresList() {
        // Sends the saved coordinates. On success the list is replaced, so an empty or null result
        // clears it.
        NetService.create(mContext).get()
                .addUrl("https://api.storeapp.example/public/store/nearby-store")
                .addParam("longitude", String.valueOf(longitude))
                .addParam("latitude", String.valueOf(latitude))
                .execute(new NetCallbackBase<List<StoresSelfExtractionBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StoresSelfExtractionBean> o) {
                        super.onResult(success, msg, o);
                        // Called before the success check, so the refresh indicator stops on both
                        // outcomes, getting 0 on success and 1 on failure.
                        storesLayoutBinding.pullLayout.refreshFinish(success ? 0 : 1);
                        if (success) {
                            servicesProjectBeanList.clear();
                            if (o != null && o.size() > 0) {
                                servicesProjectBeanList.addAll(o);
                            }
                            servicesProjectAdp.notifyDataSetChanged();
                        }
                    }
                }, new TypeToken<List<StoresSelfExtractionBean>>() {
                });
    }

    private void getMakeupVideo(){
        // Requests 10 videos for page videoPage and shows the default progress indicator while
        // loading.
        NetService.create(mContext).get()
                .addUrl("https://api.storeapp.example/public/dresser-video/list")
                .addParam("currentPage", videoPage)
                .addParam("pageSize", "10")
                .addDefaultProgressing()
                .execute(new NetCallbackBase<List<TopMakeupTutorialBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<TopMakeupTutorialBean> o) {
                        super.onResult(success, msg, o);
                        // The first argument tells the layout whether this was a refresh (page 0)
                        // or a load-more. For example, after two full pages videoPage is 2, so the
                        // call stops the loading indicator rather than the refresh one.
                        storesLayoutBinding.pullLayout.stopRefreshOrLoad(videoPage == 0, success);
                        if (success) {
                            if (videoPage == 0) {
                                makeupTutorialBeanList.clear();
                            }
                            if (o != null && o.size() > 0) {
                                makeupTutorialBeanList.addAll(o);
                                // The page advances only when items come back, so after an empty
                                // page the same page is requested again on the next load-more.
                                videoPage++;
                            }
                            makeupTutorialAdp.notifyDataSetChanged();
                        }
                    }
                }, new TypeToken<List<TopMakeupTutorialBean>>() {
                });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewCreated reads storesLayoutBinding, so it has to be inflated here first.
        storesLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_stores_layout, container, false);
        return storesLayoutBinding.getRoot();
    }


    @Override
    public void onStop() {
        super.onStop();
        // mapDialog is created only for type 1, hence the null check.
        if (mapDialog != null) {
            mapDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapDialog != null) {
            mapDialog = null;
        }
    }
}
