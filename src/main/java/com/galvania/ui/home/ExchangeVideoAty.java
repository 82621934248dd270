/*
 * Lists the user's purchased videos in a paged pull-to-refresh list, with an edit mode for
 * deleting several at once. Outside edit mode, tapping an item whose deleted value is 0 opens
 * VideoDetailsAty. In edit mode, taps toggle each item's remove mark and keep the select-all box
 * in step. The remove button asks for confirmation; deleted then gathers the marked ids through
 * getCheckId into groups, sends them joined with "-" and reloads page 0 on success. exchangPage
 * tracks the page last requested and is rolled back after a failed load-more.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ExchangeVideoAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.ExchangeVideoBean;
import com.galvania.databinding.ActivityExchangeVideoLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.CommomDialog;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExchangeVideoAty extends BaseActivity {
    ActivityExchangeVideoLayoutBinding exchangeVideoLayoutBinding;
    List<ExchangeVideoBean>  exchangeVideoBeanList;
    ExchangeVideoAdp exchangeVideoAdp;
    /**
     * Zero-based page index shared by refresh, load-more and the reload after deletion.
     */
    private int exchangPage=0;
    /**
     * True when every item is marked. The select-all button flips it, and item taps recompute it
     * from the list.
     */
    private boolean isChooseAll =false;
    /**
     * Ids of the marked items; getCheckId refills it before each deletion.
     */
    private List<Integer> groups;
    @Override
    public void onCreates(Bundle savedInstanceState) {
        exchangeVideoLayoutBinding= DataBindingUtil.setContentView(this,R.layout.activity_exchange_video_layout);
        exchangeVideoLayoutBinding.exchangeVideoBack.setOnClickListener(this::onClick);
        exchangeVideoLayoutBinding.cexchangeVideoAll.setOnClickListener(this::onClick);
        exchangeVideoLayoutBinding.exchangeVideoRemove.setOnClickListener(this::onClick);
        exchangeVideoLayoutBinding.exchangeVideoEdit.setOnClickListener(this::onClick);
        exchangeVideoBeanList=new ArrayList<>();
        groups=new ArrayList<>();
        exchangeVideoAdp=new ExchangeVideoAdp(exchangeVideoBeanList);
        exchangeVideoLayoutBinding.exchangeRecycle.setLayoutManager(new LinearLayoutManager(this));
        exchangeVideoLayoutBinding.exchangeRecycle.setAdapter(exchangeVideoAdp);
        exchangeVideoAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // isEdit is the adapter's public field that the edit button toggles; it decides
                // whether a tap marks or opens.
                if(exchangeVideoAdp.isEdit) {
                    exchangeVideoBeanList.get(i).setRemove(!exchangeVideoBeanList.get(i).isRemove());
                    // Recomputed over the whole list after each toggle. Example: with three items
                    // and two marked, marking the third makes it true and checks the box.
                    boolean isChooseall =true;
                    for (ExchangeVideoBean exchangeVideoBean  : exchangeVideoBeanList){
                        if (!exchangeVideoBean.isRemove()){
                            isChooseall=false;
                        }
                    }
                    isChooseAll=isChooseall;
                    exchangeVideoLayoutBinding.cexchangeVideoAll.setChecked(isChooseAll);
                    exchangeVideoAdp.notifyDataSetChanged();
                }else{
                    if (exchangeVideoBeanList.get(i).getDeleted()==0){
                        startActivity(new Intent(context,VideoDetailsAty.class).putExtra("id",exchangeVideoBeanList.get(i).getVideoId()));
                    }
                }
            }
        });
        exchangeVideoLayoutBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                exchangPage=0;
                getExchangeVideoList(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                exchangPage++;
                getExchangeVideoList(exchangPage);
            }
        });
        getExchangeVideoList(0);
    }

    /**
     * Requests one page of 10 videos for the given zero-based page.
     */
    private void getExchangeVideoList(int page) {
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/app/user/dresser-video/my-video")
                .addHeaderToken()
                .addParam("pageSize",10)
                .addParam("currentPage",page)
                .execute(new NetCallbackBase<List<ExchangeVideoBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, List<ExchangeVideoBean> item) {
                        super.onResult(isSuccess, message, item);
                        // Uses the requested page, not the field, to decide between the refresh
                        // spinner and the load-more footer.
                        exchangeVideoLayoutBinding.pullLayout.stopRefreshOrLoad(page==0,isSuccess);
                        // A failed load-more sets the field to one below the failed page. Example:
                        // page 2 fails, the field becomes 1, and the next pull asks for page 2
                        // again.
                        if (!isSuccess&&page>0){
                            exchangPage=page-1;
                        }
                        if (isSuccess){
                            // Whether to clear depends on the field exchangPage, not on the page
                            // this response answers.
                            if (exchangPage==0){
                                exchangeVideoBeanList.clear();
                            }
                            // The empty layout replaces the list only when no items are held at all.
                            if (item!=null){
                                exchangeVideoBeanList.addAll(item);
                            }
                            if (exchangeVideoBeanList.isEmpty()){
                                exchangeVideoLayoutBinding.emptyLayout.setVisibility(View.VISIBLE);
                                exchangeVideoLayoutBinding.exchangeRecycle.setVisibility(View.GONE);
                            }else {
                                exchangeVideoLayoutBinding.exchangeRecycle.setVisibility(View.VISIBLE);
                                exchangeVideoLayoutBinding.emptyLayout.setVisibility(View.GONE);
                            }
                            exchangeVideoAdp.notifyDataSetChanged();
                        }
                    }
                },new TypeToken<List<ExchangeVideoBean>>(){});
    }

    /**
     * Joins the marked ids with "-". Example: groups [4, 7, 9] gives "4-7-9". With nothing marked,
     * id stays null and a toast is shown instead of sending a request.
     */
    private void deleted() {
        getCheckId();
        String id=null;
        for (int i=0;i<groups.size();i++){
            if (i==0){
                id=String.valueOf(groups.get(i));
            }else {
                id=id+"-"+String.valueOf(groups.get(i));
            }
        }
        if (id==null){
            ToastUtil.showShort(context,"视频为选中");
            return;
        }
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/app/user/dresser-video/delete-video")
                .addHeaderToken()
                .addParam("id",id)
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, String item) {
                        super.onResult(isSuccess, message, item);
                        if (isSuccess){
                            ToastUtil.showShort(context,"删除成功");
                            // Reloads from the first page so the list and its empty state match
                            // the server after deletion.
                            exchangPage=0;
                            getExchangeVideoList(0);
                        }
                    }
                },String.class);
    }

    /**
     * Clears groups first, then adds the ids of marked items in list order.
     */
    private void getCheckId() {
        groups.clear();
        for (ExchangeVideoBean exchangeVideoBean : exchangeVideoBeanList){
            if (exchangeVideoBean.isRemove()){
                groups.add(exchangeVideoBean.getId());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.exchange_video_back:
                finish();
                break;
            case R.id.exchange_video_edit:
                // Edit mode cannot be entered on an empty list, but it can always be left.
                if (!exchangeVideoAdp.isEdit&&exchangeVideoBeanList.size()==0){
                    return;
                }
                exchangeVideoAdp.isEdit=!exchangeVideoAdp.isEdit;
                // Entering or leaving edit mode clears every mark and the select-all state, so
                // leftover marks cannot be deleted later.
                for (ExchangeVideoBean exchangeVideoBean : exchangeVideoBeanList){
                    exchangeVideoBean.setRemove(false);
                }
                exchangeVideoAdp.notifyDataSetChanged();
                exchangeVideoLayoutBinding.exchangeVideoEdit.setText(exchangeVideoAdp.isEdit?"完成":"编辑");
                exchangeVideoLayoutBinding.cexchangeVideoAllLl.setVisibility(exchangeVideoAdp.isEdit? View.VISIBLE:View.GONE);
                exchangeVideoLayoutBinding.exchangeVideoEdit.setText(exchangeVideoAdp.isEdit?"完成":"编辑");
                exchangeVideoLayoutBinding.cexchangeVideoAll.setChecked(false);
                isChooseAll=false;
                break;
            case R.id.cexchange_video_all:
                isChooseAll=!isChooseAll;
                // Applies the new select-all state to every item, marking or unmarking all of
                // them.
                for (ExchangeVideoBean exchangeVideoBean : exchangeVideoBeanList){
                    exchangeVideoBean.setRemove(isChooseAll);
                }
                exchangeVideoAdp.notifyDataSetChanged();
                break;
            case R.id.exchange_video_remove:
                // The deletion runs only on confirm; the dialog is dismissed in both cases.
                new CommomDialog(context, R.style.zpw_dialog, "删除后，下次再想使用，需要重新购买，确定删除吗？", (dialog, confirm) -> {
                    if (confirm) {
                        deleted();
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定").setNegativeButton("取消")
                        .setTitle("温馨提示")
                        .show();
                break;
        }
    }
}
