/*
 * Shows the makeup artist's paged appointment records in two tabs, pending and cancelled, and lets
 * each row be cancelled, signed in or signed out. Pulling down restarts from page 0 with an empty
 * list. Pulling up fetches the next page. Both go through initData, which appends the returned
 * rows to the list the adapter shares. A request counter captured when each request is sent lets
 * replies from before the latest refresh be dropped. After a successful action the pull layout is
 * asked to refresh, so rows show the server's new state.
 */
package com.galvania.ui.me.makeup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.RecordListAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.RecordListBean;
import com.galvania.databinding.ActivityRecordListBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.CommomDialog;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.NotifyDialogPop;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends BaseActivity {
    ActivityRecordListBinding recordListBinding;
    RecordListAdp recordListAdp;
    /**
     * The adapter holds this same list, so rows are changed here and then announced with a notify
     * call rather than handed over again.
     */
    private List<RecordListBean> recordListBeans = new ArrayList<>();
    /**
     * Zero-based page for the next list request. It only advances after a page comes back with
     * rows.
     */
    private int page = 0;
    /**
     * Chooses the status query value: false sends 0 and true sends 1.
     */
    private boolean isCancled = false;
    private int type = 0; // 0: record_preorder tab, 1: cancelled tab
    /**
     * Bumped on every refresh. A list reply whose captured value differs from this is ignored.
     */
    private int requestSeq = 0;
    /**
     * Set by load-more and cleared by refresh, so initData can tell which kind of request it is
     * sending.
     */
    private boolean loadingMore = false;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        recordListBinding = DataBindingUtil.setContentView(this, R.layout.activity_record_list);
        recordListBinding.recordBack.setOnClickListener((l) -> finish());
        recordListAdp = new RecordListAdp(context, recordListBeans);
        recordListBinding.rvOrder.setLayoutManager(new LinearLayoutManager(context));
        recordListBinding.rvOrder.setAdapter(recordListAdp);
        recordListAdp.setOnItemClick((position, cancel) -> {
            if (cancel) {
                // The bean is read now, before the dialog opens, so the cancel still targets this
                // row even if a refresh clears the list while the dialog is showing.
                RecordListBean bean=recordListBeans.get(position);
                new CommomDialog(context, R.style.zpw_dialog, "是否取消上班？",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    quxiao(bean);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setPositiveButton("是").setNegativeButton("否").setTitle("温馨提示").show();
            }else {
                RecordListBean bean=recordListBeans.get(position);
                // Sign status 2 asks for confirmation before the sign-in-and-back request. Status
                // 1 sends the same request at once, with no dialog. Any other row only shows a
                // notice popup, and only when its registered text equals the pending value.
                if (bean.getSignStatus()==2){
                    NotifyDialogPop notifyDialogPop=new NotifyDialogPop(context,"确定要下班签退吗？","确认","取消");
                    notifyDialogPop.showAtLocation(recordListBinding.recordLls, Gravity.CENTER, 0, 0);
                    notifyDialogPop.setOnClickListener(new NotifyDialogPop.OnClick() {
                        @Override
                        public void clickListener(boolean ok) {
                            if (ok){
                                NetService.create(context).get().addHeaderToken().addUrl("https://api.service.example/app/dresser/appointment/signInAndBack").addParam("id", String.valueOf(bean.getId())).execute(new NetCallbackBase<String>() {
                                    @Override
                                    public void onResult(boolean respOk, String errmsg, String o) {
                                        super.onResult(respOk, errmsg, o);
                                        if (respOk){
                                            recordListBinding.pullLayout.autoRefresh();
                                            recordListAdp.notifyItemChanged(position);
                                            ToastUtil.showShort(context,"签退成功");
                                        }
                                    }
                                },String.class);
                            }
                            // Runs for both buttons, so the popup closes whether or not a request
                            // was sent.
                            notifyDialogPop.dismiss();
                        }
                    });
                }else if (bean.getSignStatus()==1){
                    NetService.create(context).get().addHeaderToken().addUrl("https://api.service.example/app/dresser/appointment/signInAndBack").addParam("id", String.valueOf(bean.getId())).execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean respOk, String errmsg, String o) {
                            super.onResult(respOk, errmsg, o);
                            if (respOk){
                                recordListBinding.pullLayout.autoRefresh();
                                recordListAdp.notifyItemChanged(position);
                                ToastUtil.showShort(context,"签到成功");
                            }
                        }
                    },String.class);
                }else if ("待签到".equals(bean.getRegistered())){
                    NotifyDialogPop tishiPop=new NotifyDialogPop(context,"上班前半小时才能签到哦~","","确认");
                    tishiPop.showAtLocation(recordListBinding.recordLls, Gravity.CENTER, 0, 0);
                    tishiPop.setOnClickListener(new NotifyDialogPop.OnClick() {
                        @Override
                        public void clickListener(boolean ok) {
                            tishiPop.dismiss();
                        }
                    });
                }
            }
        });
        recordListBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The page and load-more flag are reset and the counter is bumped before the list
                // is cleared. A late reply to an older request therefore can't land in the new
                // list.
                page = 0;
                loadingMore = false;
                requestSeq++;
                recordListBeans.clear();
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The counter is not bumped here, so a load-more shares a generation with the
                // refresh before it and its reply is kept.
                loadingMore = true;
                initData();
            }
        });

        recordListBinding.pullLayout.autoRefresh();
        // Switching tabs changes both the status sent to the server and the type given to the
        // adapter. It then asks for a refresh so the list reloads for the new tab.
        recordListBinding.recordRl.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId==R.id.record_preorder){
                isCancled=false;
                type=0;
            }else {
                isCancled=true;
                type=1;
            }
            recordListBinding.pullLayout.autoRefresh();
        });

    }

    final void quxiao(int position){
        quxiao(recordListBeans.get(position));
    }

    /**
     * Posts the cancel for this bean's id. On success it asks the pull layout to refresh so the
     * list reloads with the server's state.
     */
    private void quxiao(RecordListBean bean){
        NetService.create(context).post().addUrl("https://api.service.example/app/dresser/appointment/cancelApply")
                .addHeaderToken().addParam("id",bean.getId()).execute(new NetCallbackBase<String>() {
            @Override
            public void onResult(boolean respOk, String errmsg, String o) {
                super.onResult(respOk, errmsg, o);
                if (respOk){
                    recordListBinding.pullLayout.autoRefresh();
                }
            }
        },String.class);
    }

    public void initData() {
        // Both values are copied now because the fields can change before the reply arrives.
        final int seq = requestSeq;
        final boolean refresh = !loadingMore;
        NetService.create(context).get().addUrl("https://api.service.example/app/dresser/appointment/applyList")
                .addHeaderToken().addParam("currentPage", page)
                .addParam("pageSize", 10).addParam("status", isCancled?1:0).execute(new NetCallbackBase<List<RecordListBean>>() {
            @Override
            public void onResult(boolean respOk, String errmsg, List<RecordListBean> o) {
                super.onResult(respOk, errmsg, o);
                // Example: a refresh sets requestSeq to 1 and sends request A. A second pull sets
                // it to 2 and clears the list. When A returns, 1 != 2, so A's rows are discarded
                // and the layout is not stopped for it.
                if (seq != requestSeq) {
                    return;
                }
                // refresh tells the layout whether a refresh or a load-more has finished. It is
                // taken when the request is sent so it describes the request that just returned.
                recordListBinding.pullLayout.stopRefreshOrLoad(refresh, respOk);
                // A failed or null reply leaves the list and the page unchanged.
                if (respOk&&o!=null) {
                    recordListBeans.addAll(o);
                    recordListAdp.setType(type);
                    recordListAdp.notifyDataSetChanged();
                    // An empty page does not advance page, so the next load-more asks for the same
                    // page again. Example: pages 0 and 1 return rows, so page becomes 2. Page 2
                    // returns none, so page stays 2.
                    if (o.size() > 0) {
                        page++;
                    }
                }

            }
        }, new TypeToken<List<RecordListBean>>() {
        });
    }

    @Override
    public void onClick(View v) {

    }
}
