/*
 * Loads and shows a product's comments in a paged list with four filter tabs, inside a
 * NewDeductionShopDetailAty host that it reaches through the attach context. On view creation it
 * restyles the host's toolbar views, wires the tab clicks and pull gestures, and requests page 0.
 * The fields page and type hold the current query, and every load goes through getCommentsList.
 * Its callback writes the counts into the tabs, then either replaces the list (page 0) or appends
 * to it, and steps page back after a failed load-more. onAttach and createView must run before
 * viewCreated, which uses both the host reference and the binding.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvania.R;
import com.galvania.adapter.CommentsAdp;
import com.galvania.base.BaseFragment;
import com.galvania.model.bean.ProductComment;
import com.galvania.model.bean.ProductCommentBean;
import com.galvania.databinding.FragmentCommentsLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.widget.NewZpwPagerSlidingTabStrip;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentsDeductionFrag extends BaseFragment implements View.OnClickListener {
    FragmentCommentsLayoutBinding fragmentCommentsLayoutBinding;
    NewDeductionShopDetailAty newShopDetailAty;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host activity.
        newShopDetailAty= (NewDeductionShopDetailAty) context;
    }

    private int id;
    private int page=0;
    private int type=0;
    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        // Requires an arguments bundle; a missing "id" key yields 0 rather than an error.
        id=getArguments().getInt("id");
        RelativeLayout relativeLayout=(RelativeLayout) newShopDetailAty.findViewById(R.id.new_shop_detail_toolbar);
        NewZpwPagerSlidingTabStrip psts=(NewZpwPagerSlidingTabStrip) newShopDetailAty.findViewById(R.id.psts_frag_micro_o2o);
        ImageView head=(ImageView) newShopDetailAty.findViewById(R.id.iv_new_shop_detail_back);
        ImageView shopcard=(ImageView) newShopDetailAty.findViewById(R.id.iv_shop_detail_shopcar);
        RelativeLayout relativeLayout1=(RelativeLayout) newShopDetailAty.findViewById(R.id.new_shopdetail_relayout);
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)relativeLayout1.getLayoutParams();
        // Edits the host layout's params object in place; the 150 top margin is raw pixels, not
        // dp.
        layoutParams.setMargins(0,150,0,0);
        fragmentCommentsLayoutBinding.tvAllComments.setOnClickListener(this);
        fragmentCommentsLayoutBinding.tvHighpraise.setOnClickListener(this);
        fragmentCommentsLayoutBinding.tvInTheEvaluationOf.setOnClickListener(this);
        fragmentCommentsLayoutBinding.tvBadReview.setOnClickListener(this);
        head.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_return));
        shopcard.setVisibility(View.GONE);
        psts.setVisibility(View.VISIBLE);
        // Opaque white: alpha, red, green and blue are all 255.
        relativeLayout.setBackgroundColor(Color.argb(255,255,255,255));
        fragmentCommentsLayoutBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh keeps the current type filter and asks for page 0, so the callback
                // replaces the list.
                page=0;
                getCommentsList(id,page,type);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request is sent; the callback undoes this if the
                // request fails.
                page++;
                getCommentsList(id,page,type);
            }
        });
        // The adapter holds this same list instance, so the callback mutates it and only needs to
        // call notifyDataSetChanged.
        commentsBeanList=new ArrayList<>();
        commentsAdp=new CommentsAdp(commentsBeanList);
        fragmentCommentsLayoutBinding.commentRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        fragmentCommentsLayoutBinding.commentRecycle.setAdapter(commentsAdp);
        getCommentsList(id,page,type);
    }
     CommentsAdp commentsAdp;
    List<ProductComment> commentsBeanList;
    /**
     * The parameters shadow the fields, so the callback can compare the page it requested with the
     * fragment's current page.
     */
    private void getCommentsList(int id,int page,int type){
        // Sends pageSize 10 and a zero-based currentPage together with the product id and the
        // filter type.
        NetService.create(mContext).addUrl("https://api.store.example/public/product/commentList")
                .get()
                .addParam("productId",id)
                .addParam("pageSize","10")
                .addParam("type",type)
                .addParam("currentPage",String.valueOf(page))
                .addDefaultProgressing()
                .execute(new NetCallbackBase<ProductCommentBean>() {
                    @Override
                    public void onResult(boolean success, String msg, ProductCommentBean commentsBean) {
                        super.onResult(success, msg, commentsBean);
                        // A current page of 0 tells the pull layout to end a refresh; any other
                        // value ends a load-more.
                        fragmentCommentsLayoutBinding.pullLayout.stopRefreshOrLoad(CommentsDeductionFrag.this.page==0,success);
                        // Rolls back only if no newer action has moved the page. For example, page
                        // is 2 and the request for 2 fails, so page becomes 1 and the next pull
                        // retries 2. If a tab was tapped in the meantime, page is 0 and stays 0.
                        if(!success&&page>0&&CommentsDeductionFrag.this.page==page){
                            CommentsDeductionFrag.this.page--;
                        }
                        if(success){
                            fragmentCommentsLayoutBinding.tvAllComments.setText("全部"+commentsBean.getTotalNum());
                            fragmentCommentsLayoutBinding.tvHighpraise.setText("好评"+commentsBean.getFavourableNum());
                            fragmentCommentsLayoutBinding.tvInTheEvaluationOf.setText("中评"+commentsBean.getInNum());
                            fragmentCommentsLayoutBinding.tvBadReview.setText("差评"+commentsBean.getNegativeNum());
                            // A null list still updates the tab counts but leaves the items
                            // untouched.
                            if(commentsBean.getCommentList()!=null){
                                if(CommentsDeductionFrag.this.page==0){
                                    commentsBeanList.clear();
                                }
                                commentsBeanList.addAll(commentsBean.getCommentList());
                                commentsAdp.notifyDataSetChanged();
                            }
                        }
                    }
                },ProductCommentBean.class);
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentCommentsLayoutBinding =DataBindingUtil.inflate(inflater,R.layout.fragment_comments_layout,container,false);
        return fragmentCommentsLayoutBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
      // A tab click restarts at page 0 and stores the type so later refresh and load-more keep the
      // same filter. The old items stay visible until the response clears them.
      page=0;
      switch (v.getId()){
          case R.id.tv_all_comments:
              type=0;
              getCommentsList(id,page,0);
              break;
          case R.id.tv_highpraise:
              type=1;
              getCommentsList(id,page,1);
              break;
          case R.id.tv_in_the_evaluation_of:
              type=2;
              getCommentsList(id,page,2);
              break;
          case R.id.tv_bad_review:
              type=3;
              getCommentsList(id,page,3);
              break;
      }
    }
}
