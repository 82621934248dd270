/*
 * Shows a paged list of makeup tutorial videos in a RecyclerView inside a pull-to-refresh layout.
 * createView inflates the binding, and viewCreated relies on it when it wires the adapter and pull
 * listener. A refresh resets the page counter and clears the shared list. A load-more requests the
 * next page, and getMakeupVideo appends each non-empty successful page and advances the counter.
 * Tapping an item opens the video details screen only when an access token is stored; otherwise it
 * opens login.
 */
package com.galvania.ui.me.integral;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.MakeupTutorialAdp;
import com.galvania.base.BaseFragment;
import com.galvania.bean.TopMakeupTutorialBean;
import com.galvania.databinding.FragmentIntegralVideoBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.home.VideoDetailsAty;
import com.galvania.utils.SPutils;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralVideoFragment extends BaseFragment {

    /**
     * Assigned in createView, so it is null until the view is inflated.
     */
    public FragmentIntegralVideoBinding videoBinding;
    private MakeupTutorialAdp makeupTutorialAdp;
    /**
     * Backing list handed to the adapter; refresh clears it, responses append to it before
     * notifyDataSetChanged, and the click handler indexes it by adapter position.
     */
    private List<TopMakeupTutorialBean> makeupTutorialBeanList = new ArrayList<>();
    /**
     * Zero-based page index sent as currentPage; 0 means the next response belongs to a refresh.
     * Example: after two non-empty pages page is 2, so the next load-more asks for currentPage=2.
     */
    private int page;

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        makeupTutorialAdp = new MakeupTutorialAdp(makeupTutorialBeanList);
        videoBinding.integralVideoRv.setLayoutManager(new LinearLayoutManager(mContext));
        videoBinding.integralVideoRv.setAdapter(makeupTutorialAdp);
        makeupTutorialAdp.setOnRecyclerViewItemClickListener((v, position) -> {
            // SPutils.get falls back to "" when no token is stored, and an empty token sends the
            // user to login instead of the details screen.
            if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, VideoDetailsAty.class).putExtra("id", makeupTutorialBeanList.get(position).getId()));
            }
        });

        videoBinding.pullLayoutVideo.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting page and clearing the list before the request makes the response
                // replace the content rather than extend it.
                page = 0;
                makeupTutorialBeanList.clear();
                getMakeupVideo();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getMakeupVideo();
            }
        });
        videoBinding.pullLayoutVideo.autoRefresh();
        videoBinding.pullLayoutVideo.setPullUpEnable(false);
    }

    private void getMakeupVideo() {
        NetService.create(mContext).get()
                .addUrl("https://api.makeup.example/public/dresser-video/list")
                .addParam("currentPage", page)
                .addParam("pageSize", "10")
                .execute(new NetCallbackBase<List<TopMakeupTutorialBean>>() {
                    @Override
                    public void onResult(boolean flag, String msg, List<TopMakeupTutorialBean> obj) {
                        super.onResult(flag, msg, obj);
                        // Captured before page++ below, because after a successful load page is no
                        // longer 0 and the empty-view check would be skipped.
                        final boolean isRefresh = page == 0;
                        videoBinding.pullLayoutVideo.stopRefreshOrLoad(page == 0, flag);
                        // A failed or empty response leaves page unchanged, so the next load-more
                        // requests the same page again.
                        if (flag && obj != null && obj.size() > 0) {
                            makeupTutorialBeanList.addAll(obj);
                            makeupTutorialAdp.notifyDataSetChanged();
                            page++;
                            videoBinding.pullLayoutVideo.setPullUpEnable(true);
                        }
                        // The empty view is only toggled after a refresh; a load-more keeps its
                        // state.
                        if (isRefresh) {
                            videoBinding.integralVideoEmpty.setVisibility(makeupTutorialBeanList.size()==0?View.VISIBLE:View.GONE);
                        }
                    }
                }, new TypeToken<List<TopMakeupTutorialBean>>() {
                });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the fragment machinery.
        videoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_integral_video, container, false);
        return videoBinding.getRoot();
    }
}
