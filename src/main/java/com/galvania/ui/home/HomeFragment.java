package com.galvania.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.galvania.R;
import com.galvania.adapter.MyFragmentPagerAdapter;
import com.galvania.base.BaseFragment;
import com.galvania.bean.MessageBean;
import com.galvania.model.bean.HomeCategoryBean;
import com.galvania.databinding.FragmentHomeBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.me.msg.MsgActivity;
import com.galvania.utils.SPutils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: a tab pager of product categories, with scan, search and message shortcuts in the
 * header.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    FragmentHomeBinding homeBinding;
    MyFragmentPagerAdapter adapter;

    private List<String> titles;

    private List<Fragment> tabFragments;

    /**
     * Request code for the scanner. onActivityResult acts only on results that carry this value.
     */
    private int REQUEST_CODE_SCAN = 111;

    private int meaasgeCount = 0;

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        homeBinding.tvScan.setOnClickListener(this);
        homeBinding.tvSearch.setOnClickListener(this);
        homeBinding.tvMessage.setOnClickListener(this);
        titles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        // Both lists exist before the request is sent, so the callback can clear and refill them.
        getHomeClass();
    }

    /**
     * Runs on every resume, so the unread badge refreshes after returning from MsgActivity. It is
     * skipped when no accessToken is stored, because the call sends the token header.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
            getMessage();
        }
    }

    private void getMessage() {
        NetService.create(mContext).get().addUrl("https://api.mall.example/app/message/unread-message-count").addHeaderToken()
                .execute(new NetCallbackBase<MessageBean>() {
                    @Override
                    public void onResult(boolean success, String msg, MessageBean messageBean) {
                        super.onResult(success, msg, messageBean);
                        if (success) {
                            meaasgeCount = messageBean.getUnreadMessageCount();

                            // Badge rule: 0 hides the badge, 1 to 98 shows the number, and 99 or
                            // more shows "99+" (for example, 120 shows "99+").
                            if (meaasgeCount == 0) {
                                homeBinding.homeMessageCount.setVisibility(View.GONE);
                            } else if (meaasgeCount > 0 && meaasgeCount < 99) {
                                homeBinding.homeMessageCount.setVisibility(View.VISIBLE);
                                homeBinding.homeMessageCount.setText(String.valueOf(meaasgeCount));
                            } else {
                                homeBinding.homeMessageCount.setVisibility(View.VISIBLE);
                                homeBinding.homeMessageCount.setText("99+");
                            }
                        }
                    }
                }, MessageBean.class);

    }

    /**
     * Builds one tab per category. A failed or null response leaves the current pager untouched.
     */
    public void getHomeClass() {
        NetService.create(mContext).get().addUrl("https://api.mall.example/public/category/front")
                .execute(new NetCallbackBase<List<HomeCategoryBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<HomeCategoryBean> newHomeBeans) {
                        super.onResult(success, msg, newHomeBeans);
                        if (success && newHomeBeans != null) {

                            // Both lists are cleared first so a repeated response rebuilds the
                            // tabs instead of appending duplicates.
                            if (titles.size() > 0) {
                                titles.clear();
                            }
                            tabFragments.clear();
                            // The fixed first tab comes before the categories, so category i sits
                            // at pager position i + 1. Titles and fragments are added in pairs to
                            // keep them index-aligned.
                            titles.add("推荐");
                            tabFragments.add(getFrag());
                            for (int i = 0; i < newHomeBeans.size(); i++) {
                                titles.add(newHomeBeans.get(i).getName());
                                tabFragments.add(getColourMakeupFrag(newHomeBeans.get(i).getId()));
                            }
                            // A new adapter is built each time, and the tab strip is rebound to
                            // the pager after it so its tabs match the new titles.
                            adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), tabFragments, titles);
                            homeBinding.vpContent.setAdapter(adapter);
                            homeBinding.pstsFragMicroO2o.setViewPager(homeBinding.vpContent);
                            homeBinding.pstsFragMicroO2o.notifyDataSetChanged();
                            homeBinding.vpContent.setCurrentItem(0);
                        }
                    }
                }, new TypeToken<List<HomeCategoryBean>>() {
                });
    }

    /**
     * The category id is handed to the tab under the key "type".
     */
    private ColourMakeupFrag getColourMakeupFrag(int ids) {
        ColourMakeupFrag frag = new ColourMakeupFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", ids);
        frag.setArguments(bundle);
        return frag;
    }

    private HomeItemFrag getFrag() {
        HomeItemFrag frag = new HomeItemFrag();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return homeBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_message:
                startActivity(new Intent(mContext, MsgActivity.class));
                break;
            case R.id.tv_scan:
                richScan();
                break;
            case R.id.tv_search:
                startActivity(new Intent(mContext, SearchAty.class));
                break;
        }
    }

    /**
     * Both permissions are requested before the scanner opens. On denial, the app's system
     * settings page opens instead so they can be granted there.
     */
    private void richScan() {
        AndPermission.with(this).permission("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE").onGranted(new Action() {
            @Override
            public void onAction(List<String> data) {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                // The scanner opens with a partial-screen scan window.
                config.setFullScreenScan(false);
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> data) {
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            // Only a successful scan that returns data opens HomeScreenAty. The decoded text
            // travels under "content", the key that screen reads.
            if (data != null) {
                // "codedContent" is the extra under which the scanner returns the decoded text.
                String content = data.getStringExtra("codedContent");
                startActivity(new Intent(mContext, HomeScreenAty.class).putExtra("content", content));
            }
        }
    }
}
