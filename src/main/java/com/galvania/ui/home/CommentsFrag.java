/*
 * Shows a product's paged comments with four filter tabs inside a NewShopDetailAty host. On view
 * creation it adjusts the host toolbar, wires the tabs and the pull-to-refresh gestures, and
 * fetches the first page. The fields page and type are shared by the click handler, the pull
 * listener and the network callback. The callback fills the tab counts, rebuilds the list on page
 * 0 or extends it, and reverts a failed page advance. The host must be attached and the binding
 * inflated before viewCreated runs.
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

public class CommentsFrag extends BaseFragment implements View.OnClickListener {
    FragmentCommentsLayoutBinding fragmentCommentsLayoutBinding;
    NewShopDetailAty newShopDetailAty;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than NewShopDetailAty makes this cast throw.
        newShopDetailAty= (NewShopDetailAty) context;
    }
    private int id;
    private int page=0;
    private int type=0;
    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        // Throws if no arguments were set; an absent "id" reads as 0.
        id=getArguments().getInt("id");
        RelativeLayout relativeLayout=(RelativeLayout) newShopDetailAty.findViewById(R.id.new_shop_detail_toolbar);
        NewZpwPagerSlidingTabStrip psts=(NewZpwPagerSlidingTabStrip) newShopDetailAty.findViewById(R.id.psts_frag_micro_o2o);
        ImageView head=(ImageView) newShopDetailAty.findViewById(R.id.iv_new_shop_detail_back);
        ImageView shopcard=(ImageView) newShopDetailAty.findViewById(R.id.iv_shop_detail_shopcar);
        RelativeLayout relativeLayout1=(RelativeLayout) newShopDetailAty.findViewById(R.id.new_shopdetail_relayout);
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)relativeLayout1.getLayoutParams();
        // Changes the host layout's existing params, giving it a 150-pixel top margin.
        layoutParams.setMargins(0,150,0,0);
        fragmentCommentsLayoutBinding.tvAllComments.setOnClickListener(this);
        fragmentCommentsLayoutBinding.tvHighpraise.setOnClickListener(this);
        fragmentCommentsLayoutBinding.tvInTheEvaluationOf.setOnClickListener(this);
        fragmentCommentsLayoutBinding.tvBadReview.setOnClickListener(this);
        head.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_return));
        shopcard.setVisibility(View.GONE);
        psts.setVisibility(View.VISIBLE);
        // Fully opaque white background.
        relativeLayout.setBackgroundColor(Color.argb(255,255,255,255));
        fragmentCommentsLayoutBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down reloads the first page with the type filter already chosen.
                page=0;
                getCommentsList(id,page,type);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Incremented first so the request asks for the next page; a failure restores it
                // in the callback.
                page++;
                getCommentsList(id,page,type);
            }
        });
        // This list is shared with the adapter, which reads it directly after each notify.
        commentsBeanList=new ArrayList<>();
        commentsAdp=new CommentsAdp(commentsBeanList);
        fragmentCommentsLayoutBinding.commentRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        fragmentCommentsLayoutBinding.commentRecycle.setAdapter(commentsAdp);
        getCommentsList(id,page,type);
    }


    CommentsAdp commentsAdp;
    List<ProductComment> commentsBeanList;
    /**
     * Takes id, page and type explicitly, while the callback also reads the field page to detect
     * requests that are stale.
     */
    private void getCommentsList(int id,int page,int type){
        // Fixed page size of 10, and currentPage counts from 0.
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
                        // Passes whether this was a refresh (current page 0) and whether it
                        // succeeded, so the pull indicator closes accordingly.
                        fragmentCommentsLayoutBinding.pullLayout.stopRefreshOrLoad(CommentsFrag.this.page==0,success);
                        // Example: a load-more raises page to 3 and fails, so page returns to 2.
                        // The rollback is skipped for page 0, and for any request whose page no
                        // longer matches the field.
                        if(!success&&page>0&&CommentsFrag.this.page==page){
                            CommentsFrag.this.page=page-1;
                        }
                        if(success){
                            fragmentCommentsLayoutBinding.tvAllComments.setText("全部"+commentsBean.getTotalNum());
                            fragmentCommentsLayoutBinding.tvHighpraise.setText("好评"+commentsBean.getFavourableNum());
                            fragmentCommentsLayoutBinding.tvInTheEvaluationOf.setText("中评"+commentsBean.getInNum());
                            fragmentCommentsLayoutBinding.tvBadReview.setText("差评"+commentsBean.getNegativeNum());
                            // Counts update even when the list is null. Page 0 clears the old
                            // items before adding, and other pages append.
                            if(commentsBean.getCommentList()!=null){
                                if(CommentsFrag.this.page==0){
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
      // Switching tabs resets paging and remembers the filter for later pulls.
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
