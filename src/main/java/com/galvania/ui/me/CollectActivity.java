/*
 * Shows the user's saved items in two tabs, products (type 1) and live sessions (type 0), in one
 * RecyclerView whose adapter a radio group swaps. Refresh and load-more both go through
 * getCollectList, which picks the endpoint by type and treats page as the next page to request.
 * Edit mode lets rows be marked through each bean's remove flag, and select-all and single taps
 * keep isChooseAll in step with the checkbox. Remove collects the marked ids with getCheckId and
 * deletes marked rows locally only after the server reports success. Switching tabs resets edit
 * state through changeBegin before reloading.
 */
package com.galvania.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ApplyTeacherCollectAdp;
import com.galvania.adapter.CollectAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ApplyTeacherBean;
import com.galvania.bean.CollectBean;
import com.galvania.databinding.ActivityCollectBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.VideoActivity;
import com.galvania.ui.comm.VideoWebActivity;
import com.galvania.ui.home.ClassroomTeacherActivity;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.VUtils;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {
    private ActivityCollectBinding collectBinding;
    private CollectAdapter adapter;
    private ApplyTeacherCollectAdp applyTeacherAdp;
    /**
     * Zero-based index of the next page to fetch; 0 also means the next response replaces the list
     * rather than appending to it.
     */
    private int page;
    private List<CollectBean> data = new ArrayList<>();
    /**
     * Ids of the marked rows, cleared and rebuilt by getCheckId before each removal request.
     */
    private List<Integer> groups;
    /**
     * Live-session rows for type 0; shared with applyTeacherAdp, so changes here need a notify on
     * that adapter.
     */
    List<ApplyTeacherBean> beans = new ArrayList<>();
    /**
     * Mirrors the select-all checkbox; it is recomputed after single-row taps and cleared on
     * refresh and tab switch.
     */
    private boolean isChooseAll = false;
    /**
     * Starts at 1 so that it matches the product adapter attached in onCreates.
     */
    private int type = 1;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        collectBinding = DataBindingUtil.setContentView(this, R.layout.activity_collect);
        groups = new ArrayList<>();
        initClickView();
        // Both adapters are built up front over their lists, and only the product adapter is
        // attached at first.
        applyTeacherAdp = new ApplyTeacherCollectAdp(beans);
        adapter = new CollectAdapter(this, data);
        collectBinding.collectRv.setLayoutManager(new LinearLayoutManager(context));
        collectBinding.collectRv.setAdapter(adapter);
        collectBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting page to 0 makes the next response clear both lists, and select-all is
                // unchecked because the old marks go away.
                page = 0;
                isChooseAll = false;
                collectBinding.collectAll.setChecked(false);
                getCollectList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Reuses the current page, which the last successful non-empty response has
                // already advanced.
                getCollectList();
            }
        });
        collectBinding.pullLayout.autoRefresh();
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // In edit mode a tap toggles the row's mark, and select-all becomes true only if every
            // row is marked; for example, 3 rows with 2 marked gives false. Outside edit mode the
            // product page opens only when selling is non-zero; otherwise a toast says the item
            // was taken off sale.
            if (adapter.isEdit) {
                data.get(position).setRemove(!data.get(position).isRemove());
                boolean isCheck = true;
                for (CollectBean bean : data) {
                    if (!bean.isRemove()) {
                        isCheck = false;
                        break;
                    }
                }
                isChooseAll = isCheck;
                collectBinding.collectAll.setChecked(isChooseAll);
                adapter.notifyDataSetChanged();
            } else {
                if (data.get(position).getSelling() != 0) {
                    startActivity(new Intent(context, GoodsDetailMallActivity.class).putExtra("productId", "" + data.get(position).getProductId()).putExtra("type", "0"));
                } else ToastUtil.showShort(context, "该商品已被商家下架！");
            }
        });
        applyTeacherAdp.setOnRecyclerViewItemClickListener((view, position) -> {
            // Edit-mode marking here works the same way as in the product list, over beans.
            if (applyTeacherAdp.isEdit) {
                beans.get(position).setRemove(!beans.get(position).isRemove());
                boolean isCheck = true;
                for (ApplyTeacherBean bean : beans) {
                    if (!bean.isRemove()) {
                        isCheck = false;
                        break;
                    }
                }
                isChooseAll = isCheck;
                collectBinding.collectAll.setChecked(isChooseAll);
                applyTeacherAdp.notifyDataSetChanged();
            } else if (beans.get(position).isSignUpStatus() && !TextUtils.isEmpty(beans.get(position).getStudioOpenTime()) && (TextUtils.isEmpty(beans.get(position).getStudioOpenTime()) || VUtils.getIntervalSecs(beans.get(position).getStudioOpenTime()) <= 0)) {
                // A positive interval to the enrollment end time leads to a live stream whose URL
                // the server generates; otherwise the stored playback URL and picture are used.
                if (VUtils.getIntervalSecs(beans.get(position).getEnrollEndTime()) > 0) {
                    final String liveId = String.valueOf(beans.get(position).getLiveId());
                    // The response body is the stream URL passed to VideoWebActivity; on failure
                    // nothing opens.
                    NetService.create(context).get().addUrl("https://api.shop-service.example/app/live/generateK").addHeaderToken()
                            .addParam("liveId", liveId)
                            .execute(new NetCallbackBase<String>() {
                                @Override
                                public void onResult(boolean success, String msg, String result) {
                                    super.onResult(success, msg, result);
                                    if (success) {
                                        // The live id is read before the request, so later list
                                        // changes do not affect it.
                                        startActivity(new Intent(CollectActivity.this, VideoWebActivity.class)
                                                .putExtra("title", "视频播放")
                                                .putExtra("id", liveId)
                                                .putExtra("url", result));
                                    }
                                }
                            }, String.class);
                } else {  //回放
                    startActivity(new Intent(this, VideoActivity.class)
                            .putExtra("id", String.valueOf(beans.get(position).getLiveId()))
                            .putExtra("url", beans.get(position).getPlayBackUrl())
                            .putExtra("videoPic", beans.get(position).getPicUrl()));
                }
            } else {
                startActivity(new Intent(this, ClassroomTeacherActivity.class)
                        .putExtra("id", String.valueOf(beans.get(position).getLiveId())));
            }
        });
    }

    /**
     * Fetches one page for the current tab. Both callbacks stop the pull animation, set whether
     * edit is clickable, show the empty view, replace or append rows, and advance page.
     */
    private void getCollectList() {
        if (type == 1) {
            NetService.create(context).get().addUrl("https://api.shop-service.example/app/myFavourite/list").addHeaderToken()
                    .addParam("pageSize", 15)
                    .addParam("currentPage", page)
                    .execute(new NetCallbackBase<List<CollectBean>>() {
                        @Override
                        public void onResult(boolean success, String msg, List<CollectBean> result) {
                            super.onResult(success, msg, result);
                            // Tells the layout whether this was a refresh (page 0) or a load-more,
                            // and whether it succeeded.
                            collectBinding.pullLayout.stopRefreshOrLoad(page == 0, success);
                            // Edit is clickable when this response brought rows, or when a
                            // load-more leaves earlier rows shown.
                            collectBinding.collectEdit.setClickable(success && result != null && result.size() > 0 || page > 0 && data.size() > 0);
                            // The empty view appears only when a first page comes back as an empty
                            // list; a null result leaves it hidden.
                            collectBinding.collectEmpty.setVisibility(result != null && page == 0 && result.size() == 0 ? View.VISIBLE : View.GONE);
                            // On a first page both lists are cleared, so a refresh of one tab also
                            // empties the other tab's list.
                            if (page == 0) {
                                data.clear();
                                beans.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (success && result != null && result.size() > 0) {
                                data.addAll(result);
                                adapter.notifyDataSetChanged();
                                // Page advances only after rows arrive, so a failed or empty
                                // load-more asks for the same page again; after two full pages of
                                // 15, page is 2.
                                page++;
                            }
                        }
                    }, new TypeToken<List<CollectBean>>() {
                    });
        } else {
            // Only currentPage is sent for live sessions, with no page size, unlike the product
            // request.
            NetService.create(context).get().addUrl("https://api.shop-service.example/app/live/live-collection-list").addHeaderToken()
                    .addParam("currentPage", page)
                    .execute(new NetCallbackBase<List<ApplyTeacherBean>>() {
                        @Override
                        public void onResult(boolean success, String msg, List<ApplyTeacherBean> result) {
                            super.onResult(success, msg, result);
                            collectBinding.pullLayout.stopRefreshOrLoad(page == 0, success);
                            // Same clickable rule as the product branch, checked against beans.
                            collectBinding.collectEdit.setClickable(success && result != null && result.size() > 0 || page > 0 && beans.size() > 0);
                            collectBinding.collectEmpty.setVisibility(result != null && page == 0 && result.size() == 0 ? View.VISIBLE : View.GONE);
                            if (page == 0) {
                                data.clear();
                                beans.clear();
                                applyTeacherAdp.notifyDataSetChanged();
                            }
                            if (success && result != null && result.size() > 0) {
                                beans.addAll(result);
                                page++;
                                applyTeacherAdp.notifyDataSetChanged();
                            }
                        }
                    }, new TypeToken<List<ApplyTeacherBean>>() {
                    });
        }
    }

    /**
     * Sends the back, edit, select-all and remove buttons to onClick, and makes the radio group
     * set type and swap the adapter.
     */
    private void initClickView() {
        collectBinding.collectBack.setOnClickListener(this);
        collectBinding.collectEdit.setOnClickListener(this);
        collectBinding.collectAll.setOnClickListener(this);
        collectBinding.collectRemove.setOnClickListener(this);
        collectBinding.collectRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The video button selects type 0 and every other checked id selects products,
                // which includes the -1 a cleared group reports.
                if (i == R.id.collect_video) {
                    type = 0;
                    collectBinding.collectRv.setAdapter(applyTeacherAdp);
                } else {
                    type = 1;
                    collectBinding.collectRv.setAdapter(adapter);
                }
                // Runs after type is set, so changeBegin clears edit mode on the adapter now shown
                // before the reload starts.
                changeBegin();
                collectBinding.pullLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_back:
                finish();
                break;
            case R.id.collect_remove:
                cancelCollection();
                break;
            case R.id.collect_all:
                // Flips the flag and applies it to every row of the current tab only.
                isChooseAll = !isChooseAll;
                if (type == 1) {
                    for (CollectBean bean : data) {
                        bean.setRemove(isChooseAll);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    for (ApplyTeacherBean bean : beans) {
                        bean.setRemove(isChooseAll);
                    }
                    applyTeacherAdp.notifyDataSetChanged();
                }
                break;
            case R.id.collect_edit:
                if (type == 1) {
                    // Entering edit mode with no rows is ignored, but leaving it is always
                    // allowed, and either way every mark is cleared. The button text switches
                    // between Done in edit mode and Edit otherwise.
                    if (!adapter.isEdit && data.size() == 0) return;
                    adapter.isEdit = !adapter.isEdit;
                    for (CollectBean bean : data) {
                        bean.setRemove(false);
                    }
                    adapter.notifyDataSetChanged();
                    collectBinding.collectAllLl.setVisibility(adapter.isEdit ? View.VISIBLE : View.GONE);
                    collectBinding.collectEdit.setText(adapter.isEdit ? "完成" : "编辑");
                } else {
                    if (!applyTeacherAdp.isEdit && beans.size() == 0) return;
                    applyTeacherAdp.isEdit = !applyTeacherAdp.isEdit;
                    for (ApplyTeacherBean bean : beans) {
                        bean.setRemove(false);
                    }
                    applyTeacherAdp.notifyDataSetChanged();
                    collectBinding.collectAllLl.setVisibility(applyTeacherAdp.isEdit ? View.VISIBLE : View.GONE);
                    collectBinding.collectEdit.setText(applyTeacherAdp.isEdit ? "完成" : "编辑");
                }
                // Unchecks select-all without resetting isChooseAll, so the next select-all tap
                // may flip it back to false.
                collectBinding.collectAll.setChecked(false);
                break;
        }
    }

    /**
     * Returns the toolbar to its non-edit look and clears isEdit only on the adapter that matches
     * the current type.
     */
    private void changeBegin() {
        collectBinding.collectEdit.setText("编辑");
        collectBinding.collectAllLl.setVisibility(View.GONE);
        isChooseAll = false;
        if (type == 0) {
            applyTeacherAdp.isEdit = false;
        } else adapter.isEdit = false;
    }

    /**
     * Collects product ids for type 1 and live ids otherwise, in list order, from rows whose
     * remove flag is set.
     */
    private void getCheckId() {
        groups.clear();
        if (type == 1) {
            for (CollectBean bean : data) {
                if (bean.isRemove()) groups.add(bean.getProductId());
            }
        } else {
            for (ApplyTeacherBean bean : beans) {
                if (bean.isRemove()) groups.add(bean.getLiveId());
            }
        }
    }

    private void cancelCollection() {
        getCheckId();
        // Joins the ids with commas, so [12, 7, 30] becomes "12,7,30". With nothing marked the
        // string is empty and the request is still sent.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < groups.size(); i++) {
            builder.append(String.valueOf(groups.get(i)));
            if (i != groups.size() - 1) builder.append(",");
        }
        if (type == 1) {
            // Unlike the other requests here, this one calls neither get() nor post() and uses
            // NetService's default method.
            NetService.create(context).addUrl("https://api.shop-service.example/app/myFavourite/deleteFavourite").addHeaderToken()
                    .addParam("productIds", builder)
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String msg, String result) {
                            super.onResult(success, msg, result);
                            if (success) {
                                // Goes from the end so that removing index i does not shift rows
                                // that are still to be checked.
                                for (int i = data.size() - 1; i >= 0; i--) {
                                    if (data.get(i).isRemove()) data.remove(i);
                                }
                                // Once every row is gone, the empty view appears and edit mode
                                // ends.
                                if (data.size() == 0) {
                                    collectBinding.collectEmpty.setVisibility(View.VISIBLE);
                                    collectBinding.collectAllLl.setVisibility(View.GONE);
                                    adapter.isEdit = false;
                                    collectBinding.collectEdit.setText("编辑");
                                }
                                adapter.notifyDataSetChanged();
                                collectBinding.collectAll.setChecked(false);
                            }
                        }
                    }, String.class);
        } else {
            // Posts the joined live ids in the liveId parameter and drops marked beans on success,
            // in the same way as the product branch.
            NetService.create(context).post().addUrl("https://api.shop-service.example/app/live/addCollects").addHeaderToken()
                    .addParam("liveId", builder)
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String msg, String result) {
                            super.onResult(success, msg, result);
                            if (success) {
                                for (int i = beans.size() - 1; i >= 0; i--) {
                                    if (beans.get(i).isRemove()) beans.remove(i);
                                }
                                if (beans.size() == 0) {
                                    collectBinding.collectEmpty.setVisibility(View.VISIBLE);
                                    collectBinding.collectAllLl.setVisibility(View.GONE);
                                    applyTeacherAdp.isEdit = false;
                                    collectBinding.collectEdit.setText("编辑");
                                }
                                applyTeacherAdp.notifyDataSetChanged();
                                collectBinding.collectAll.setChecked(false);
                            }
                        }
                    }, String.class);
        }
    }
}
