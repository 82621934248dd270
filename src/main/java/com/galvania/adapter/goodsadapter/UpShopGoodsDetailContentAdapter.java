/*
 * Feeds a two-row RecyclerView for a goods detail screen. Row 0 is a header with a carousel,
 * prices, promotion, coupons and brand. Row 1 holds a fragment that loads the detail page. The
 * view type equals the position, so onCreateViewHolder maps 0 to the header holder and any other
 * type to the web holder, and caches one instance of each in fields. onBindViewHolder reads the
 * ShopDetailBean and ShopdetailCommentBean fields, which setData and setJudge replace before
 * redrawing every row. Taps that should open a popup are forwarded as a Constant key string to the
 * host activity, which must implement OnPopuWindowListener.
 */
package com.galvania.adapter.goodsadapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.galvania.R;
import com.galvania.adapter.MultipleTypesAdapter;
import com.galvania.model.bean.Carousel;
import com.galvania.model.bean.Comment;
import com.galvania.model.bean.PromotionalGoodsProperties;
import com.galvania.model.bean.Recommend;
import com.galvania.model.bean.ShopDetailBean;
import com.galvania.model.bean.ShopdetailCommentBean;
import com.galvania.tools.AppLifecycleVariable;
import com.galvania.tools.Constant;
import com.galvania.tools.MyImageLoader;
import com.galvania.ui.home.BrandAty;
import com.galvania.ui.shopmall.CommentsActivity;
import com.galvania.ui.shopmall.UpShopGoodDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class UpShopGoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Product bean read by both the header and the web row. When it is null, both bind branches
     * skip their views. Replaced through setData.
     */
    ShopDetailBean data;
    /**
     * Recommendation and comment data, bound only when non-null. Replaced through setJudge.
     */
    ShopdetailCommentBean mJudge;
    private PromotionalGoodsProperties mProperties;
    /**
     * Used for inflation, image loading, starting activities and the fragment lookup by tag. The
     * constructor also casts it to the popup listener.
     */
    private AppCompatActivity mContext;

    /**
     * Cached holders: onCreateViewHolder hands back the same instance every time that type is
     * requested.
     */
    private BannerViewHolder bannerViewHolder;
    private StoreViewHolder storeViewHolder;
    private CommentViewHolder commentViewHolder;
    private WebViewHolder webViewHolder;

    /**
     * The host activity seen as a listener. It receives SHARE_POPU, COUPON_POPU, SELECT_SPEC_POPU,
     * PROMOTIOPN_POPU or PARAMETER_POPU from header taps.
     */
    private OnPopuWindowListener onPopuWindowListener;


    /**
     * Delegates with null promotional properties.
     */
    public UpShopGoodsDetailContentAdapter(AppCompatActivity context, ShopDetailBean data, ShopdetailCommentBean judge) {
        this(context, data, judge, null);
    }

    public UpShopGoodsDetailContentAdapter(AppCompatActivity context, ShopDetailBean data,
                                           ShopdetailCommentBean judge,
                                           PromotionalGoodsProperties properties) {
        this.mContext = context;
        this.data = data;
        this.mJudge = judge;
        this.mProperties = properties;
        // If the activity does not implement OnPopuWindowListener, this cast throws
        // ClassCastException at construction.
        onPopuWindowListener = (OnPopuWindowListener) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns the position, so type 0 is the header row. Type 1 and every
        // other value get the web holder.
        if (viewType == 0) {
            // Inflates only on the first request for this type. After that the stored holder is
            // returned without inflating.
            if (bannerViewHolder == null) {
                bannerViewHolder = new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_upshop_goodsdetail_head_layout, parent, false));
            }
            return bannerViewHolder;
        } else if (viewType == 1) {
            if (webViewHolder == null) {
                webViewHolder = new WebViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_upshop_goods_detail_h5, parent, false));
            }
            return webViewHolder;
        }
        // Fallback for types other than 0 and 1, which getItemCount never produces. It shares the
        // same cached web holder.
        if (webViewHolder == null) {
            webViewHolder = new WebViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_upshop_goods_detail_h5, parent, false));
        }

        return webViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, not on the position. Each branch does nothing when its
        // bean is null.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            if (data != null) {

                /********************** 轮播 start **************************************/
                List<Carousel> bannerList = new ArrayList<>();
                // A null or empty carousel list leaves bannerList empty, and the banner still gets
                // an adapter with no pages.
                if (data.getCarousels() != null && data.getCarousels().size() > 0) {
                    bannerList.clear();
                    // 第一张带视频时，在最前面插入一个视频项
                    Carousel c = data.getCarousels().get(0);
                    // If the first entry has a non-empty video URL, a copy built with flag 1 is
                    // put first, ahead of all original entries. Example: three carousels with a
                    // video on the first give four pages, the video page plus the three originals.
                    if (c.getVideoUrl() != null && !c.getVideoUrl().isEmpty()) {
                        c = new Carousel(c.getImgUrl(), c.getVideoUrl(), 1);
                        bannerList.add(c);
                    }
                    bannerList.addAll(data.getCarousels());
                }
                // Binds the banner to the activity lifecycle and gives it a fresh
                // MultipleTypesAdapter over bannerList, together with the brand type.
                viewHolder.mBanner.addBannerLifecycleObserver(mContext)
                        .setAdapter(new MultipleTypesAdapter(mContext, bannerList, data.getBrandType()))
                        .setIndicator(new CircleIndicator(mContext))
                        .addOnPageChangeListener(new OnPageChangeListener() {
                            // Suspends the shared video player on every scroll callback, not only
                            // when a new page is selected.
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                //banner滑动的时候会调用此方法，我们在滑动的时候暂停视频
                                NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                            }
                        });
                /*********************** 轮播 end **************************************/

                /************************* 价格 start ********************************************/
                if (data.getType() == 2) {
                    // Price choice: type 2 shows the new price; otherwise a bargain flag of 1
                    // shows the bargain price; otherwise the SKU price. A type 2 item with bargain
                    // flag 1 still shows the new price, because the type test comes first.
                    viewHolder.tvPrice.setText("￥" + data.getNewPrice());
                } else if (data.getBargainFlag() == 1) {
                    viewHolder.tvPrice.setText("￥" + data.getBargainPrice());
                } else {
                    viewHolder.tvPrice.setText("￥" + data.getSkuPrice());
                }

                // The market price is set and struck through whichever selling price was chosen
                // above.
                viewHolder.tvOp.setText("￥" + data.getMarketPrice());
                // setFlags adds strike-through to the paint's existing flags.
                viewHolder.tvOp.getPaint().setFlags(viewHolder.tvOp.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // 分享增加文字 ********************** start
                if (AppLifecycleVariable.Companion.getMember() != 0) {
                    viewHolder.gain_money.setVisibility(View.VISIBLE);
                    viewHolder.gain_money.setText("赚￥" + data.getCommunityCommPrice());
                }
                viewHolder.gain_money.setVisibility(View.GONE);

                // ****************************** end


                // **************** 分享 start
                if (data.getIscanBuy()) {
                    // 能购买才能分享
                    viewHolder.share.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.share.setVisibility(View.GONE);
                }
                // A tap hands SHARE_POPU to the host activity, which decides what to open.
                viewHolder.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.SHARE_POPU);
                    }
                });
                // ************* end


                /************************ 价格 end ******************************************/


                /********************* 销量，标签 start ********************************/
                int brandTypeId = data.getBrandType() == 0 ? R.mipmap.icons_guo_tide : (data.getBrandType() == 1 ? R.mipmap.icons_global_tag : R.mipmap.icons_guo_tide);
                // Brand type 1 picks the global tag icon, and 0 or any other value picks the
                // default icon. The decoded bitmap becomes an ImageSpan over the placeholder text
                // "icons". The title therefore starts with the icon, then a space and the product
                // name.
                Bitmap b = BitmapFactory.decodeResource(mContext.getResources(), brandTypeId);
                ImageSpan iSpan = new ImageSpan(mContext, b);//返回一个ImageSpan对象
                SpannableString sb = new SpannableString("icons");
                sb.setSpan(iSpan, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvTitle.setText(sb);
                // append adds to the spanned text already set, so the icon span stays in front of
                // the name.
                viewHolder.tvTitle.append(" " + data.getProductName());

                viewHolder.sales_num.setText("月销量：" + data.getSoldCount());


                /********************* 销量，标签 end ***********************************/

                Log.i("xiao", "这里是什么消息" + data.getActivityFirstDescribe());

                // The label starts with the same text as case 1, so case 0 and any value outside
                // -1 to 3 show that label too.
                String activityType = "满减";
                switch (data.getActivityType()) {
                    case -1:
                        activityType = "没有";
                        break;
                    case 0:
                        break;
                    case 1:
                        activityType = "满减";

                        break;
                    case 2:
                        activityType = "满折";

                        break;
                    case 3:
                        activityType = "满赠";
                        break;
                }

                // An activity type of -1 means no promotion. The row shows a fixed no-promotion
                // text and is disabled, so a tap does not call its click listener and no popup
                // opens.
                if (data.getActivityType() == -1) {
                    viewHolder.promoteView.setText("暂无促销活动");
                    viewHolder.promotiopn_layout.setEnabled(false);
                } else {
                    viewHolder.promoteView.setText(data.getActivityFirstDescribe());
                    viewHolder.promotiopn_layout.setEnabled(true);
                }

                // The same -1 test hides the type label and its divider. Every other value shows
                // both, with the label chosen by the switch above.
                if (data.getActivityType() == -1) {
                    viewHolder.promoteType.setVisibility(View.GONE);
                    viewHolder.line2.setVisibility(View.GONE);
                } else {
                    viewHolder.promoteType.setVisibility(View.VISIBLE);
                    viewHolder.line2.setVisibility(View.VISIBLE);
                    viewHolder.promoteType.setText(activityType);
                }


                // With no coupons, the empty-state view shows and the coupon row is disabled.
                // Otherwise the first three strings fill coupon_one, coupon_two and coupon_there
                // in that order, and extra entries are ignored. Example: two coupons fill the
                // first two views and leave coupon_there as the layout set it.
                if (data.getCouponList() == null || data.getCouponList().size() == 0) {
                    viewHolder.no_count.setVisibility(View.VISIBLE);
                    viewHolder.coupon_layout.setEnabled(false);
                } else {
                    viewHolder.coupon_layout.setEnabled(true);
                    if (data.getCouponList().size() > 0) {
                        viewHolder.coupon_one.setText(data.getCouponList().get(0));
                        viewHolder.coupon_one.setVisibility(View.VISIBLE);


                        if (data.getCouponList().size() > 1) {
                            viewHolder.coupon_two.setText(data.getCouponList().get(1));
                            viewHolder.coupon_two.setVisibility(View.VISIBLE);

                            if (data.getCouponList().size() > 2) {
                                viewHolder.coupon_there.setText(data.getCouponList().get(2));
                                viewHolder.coupon_there.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }


                /**************** 品牌 start ***************************/
                viewHolder.brand_title.setText(data.getBrandName());
                // The on-sale count is placed inside the label, for example 35 gives the text with
                // 35 and the item unit.
                viewHolder.brand_shop_num.setText("在售商品" + data.getBrandProductCount() + "件");


                /**************** 品牌 end ***************************/


                viewHolder.coupon_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.COUPON_POPU);
                    }
                });

                // A tap on the spec row asks the host for the spec selection popup.
                viewHolder.specs_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.SELECT_SPEC_POPU);
                    }
                });

                viewHolder.promotiopn_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.PROMOTIOPN_POPU);
                    }
                });

                // 参数
                viewHolder.icon_param.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.PARAMETER_POPU);
                    }
                });
                // The parameter icon and the parameter text both open the same parameter popup.
                viewHolder.text_param.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.PARAMETER_POPU);
                    }
                });

                // The brand logo loads into the rounded image view. A tap on the brand row opens
                // BrandAty for the brand.
                MyImageLoader.Companion.get().displayImage(mContext, data.getLogo(), viewHolder.brand_img);
                viewHolder.brand_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BrandAty.class);
                        // data is the adapter field, read at tap time, so after setData the newest
                        // bean's brandId is sent.
                        intent.putExtra("brandId", data.getBrandId());
                        mContext.startActivity(intent);
                    }
                });
            }
        } else if (holder instanceof CommentViewHolder) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;

            if (mJudge != null) {

                /********************* 相关推荐 start ********************************************/
                List<Recommend> list = new ArrayList<>();
                // The recommendation list is copied without a null check, so it must be non-null
                // whenever mJudge is set.
                list.addAll(mJudge.getRecommendList());

                // Each holder creates its inner adapter once. Later binds refresh it with
                // setNewData, so repeated binds keep a single adapter.
                if (viewHolder.recommendAdapter == null) {
                    viewHolder.recommendAdapter = new BaseQuickAdapter<Recommend, BaseViewHolder>(R.layout.item_shopdetail_evaluate_relevant_layout, list) {
                        @Override
                        protected void convert(BaseViewHolder helper, Recommend item) {
                            // Each recommendation cell shows its name and SKU price, and its
                            // thumbnail is loaded with the outer activity as context.
                            helper.setText(R.id.title, item.getName()).setText(R.id.price, "￥" + item.getSkuPrice());
                            MyImageLoader.Companion.get().displayImage(UpShopGoodsDetailContentAdapter.this.mContext, item.getThumbnail(), helper.getView(R.id.image));
                        }
                    };
                } else {
                    viewHolder.recommendAdapter.setNewData(list);
                }


                // The adapter and a horizontal layout manager are attached only on the first bind,
                // detected by the list having no adapter yet.
                if (viewHolder.recommend_recy.getAdapter() == null) {
                    viewHolder.recommend_recy.setAdapter(viewHolder.recommendAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    viewHolder.recommend_recy.setLayoutManager(layoutManager);
                }


                /********************* 相关推荐 end ********************************************/


                /******************* 评论 start ***************************************/
                List<Comment> commentList = new ArrayList<>();
                // commentList stays empty when the bean has no comment list, so the inner adapter
                // shows no rows.
                if (mJudge.getCommentList() != null) {
                    commentList.addAll(mJudge.getCommentList());
                }
                if (viewHolder.commentAdapter == null) {
                    viewHolder.commentAdapter = new BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_shopdetail_evaluate_comment_layout, commentList) {
                        @Override
                        protected void convert(BaseViewHolder helper, Comment item) {
                            // 最多取四张评论照片
                            int index = 0;


                            // Nickname, creation date and comment text are set in one chained call
                            // on the cell helper.
                            helper.setText(R.id.name, item.getNickname())
                                    .setText(R.id.time, item.getCreateDate())
                                    .setText(R.id.content, item.getComment());

                            RatingBar ratingBar = helper.getView(R.id.ratingbar);
                            // The star count comes from the comment level, and the bar is made
                            // non-clickable so it only displays the rating.
                            ratingBar.setStar(item.getLevel());
                            ratingBar.setmClickable(false);


                            List<String> picList = new ArrayList<>();
                            // Copies at most four picture URLs. index counts the URLs added and
                            // the loop breaks when it reaches 4, so six pictures yield the first
                            // four. getPicList must not be null.
                            for (String url : item.getPicList()) {
                                picList.add(url);
                                index++;
                                if (index == 4) {
                                    break;
                                }
                            }
                            RecyclerView contentImg = helper.getView(R.id.content_img);

                            // Every time a comment cell is converted, its picture list gets a new
                            // adapter and a new horizontal layout manager.
                            contentImg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_litte_layout, picList) {
                                @Override
                                protected void convert(BaseViewHolder helper, String item) {
                                    MyImageLoader.Companion.get().displayImage(UpShopGoodsDetailContentAdapter.this.mContext, item, helper.getView(R.id.imageView));
                                }
                            });

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UpShopGoodsDetailContentAdapter.this.mContext);
                            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            contentImg.setLayoutManager(linearLayoutManager);
                        }
                    };
                } else {
                    viewHolder.commentAdapter.setNewData(commentList);
                }


                if (viewHolder.evaluate_recy.getAdapter() == null) {
                    viewHolder.evaluate_recy.setAdapter(viewHolder.commentAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    viewHolder.evaluate_recy.setLayoutManager(layoutManager);
                }
                /******************* 评论 end ***************************************/


                /****************** 评价 start ***************************************/
                if (mJudge.getCommentNum() == 0) {
                    // With zero comments, the empty text shows, the good-rate view is hidden and
                    // the count is cleared. Otherwise the count shows in parentheses, for example
                    // 12 becomes (12).
                    viewHolder.evaluate_tag.setText("暂无评论");
                    viewHolder.good_commnet.setVisibility(View.GONE);
                    viewHolder.good_commnet.setVisibility(View.GONE);
                    viewHolder.evaluate_num.setText("");
                } else {
                    viewHolder.evaluate_num.setText("(" + mJudge.getCommentNum() + ")");
                }

                // A null or empty good rate falls back to "0", so the label reads as a zero
                // percent rate.
                String rate = TextUtils.isEmpty(mJudge.getProductGoodRate()) ? "0" : mJudge.getProductGoodRate();
                viewHolder.good_commnet.setText("好评率" + rate + "%");

                viewHolder.comment_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        // The product id goes into the extra as a String, built by concatenating
                        // it with an empty string.
                        intent.putExtra("productId", "" + data.getProductId());
                        mContext.startActivity(intent);
                    }
                });


                /****************** 评价 end ***************************************/


            }

        } else if (holder instanceof StoreViewHolder) {

        } else if (holder instanceof WebViewHolder) {
            WebViewHolder viewHolder = (WebViewHolder) holder;
            if (data != null) {
                // The holder takes the fragment found by tag when it is built. If none was found,
                // a new instance is created here, and loadText receives the detail path appended
                // to a fixed base address.
                if (viewHolder.fragment == null) {
                    viewHolder.fragment = new UpShopGoodDetailFragment();
                }
                viewHolder.fragment.loadText("https://api.shop.example" + data.getDetailPic());
            }
        }
    }


    /**
     * Replaces the product bean and redraws both rows. With null, the bound rows keep their
     * earlier content because binding skips them.
     */
    public void setData(ShopDetailBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Replaces the comment bean and redraws every row. The bean is read only in the comment branch
     * of onBindViewHolder.
     */
    public void setJudge(ShopdetailCommentBean judge) {
        this.mJudge = judge;
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows: the header at 0 and the detail page at 1.
        return 2;
    }


    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, which lets onCreateViewHolder pick a holder by 0 or
        // 1.
        return position;
    }

    /**
     * Header views, each looked up once in the constructor. The banner indicator is set to the
     * right side there as well.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        Banner mBanner;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvOp;
        TextView gain_money, share, sales_num;

        TextView icon_param, text_param;
        QMUIRadiusImageView brand_img;

        TextView promoteView, promoteType;
        RelativeLayout promotiopn_layout;
        View line2;

        TextView coupon_one, coupon_two, coupon_there, no_count;
        RelativeLayout coupon_layout;

        TextView specs_content;
        RelativeLayout specs_layout;

        TextView brand_title, brand_shop_num;
        RelativeLayout brand_layout;


        BannerViewHolder(@NonNull View itemView) {
            super(itemView);

            mBanner = itemView.findViewById(R.id.goodsImg_banner);
            tvTitle = itemView.findViewById(R.id.goods_title);
            tvPrice = itemView.findViewById(R.id.goods_price);
            tvOp = itemView.findViewById(R.id.money_maker);
            gain_money = itemView.findViewById(R.id.gain_money);
            share = itemView.findViewById(R.id.share_tv);
            sales_num = itemView.findViewById(R.id.sales_num);

            // 参数
            icon_param = itemView.findViewById(R.id.icon_param);
            text_param = itemView.findViewById(R.id.text_param);

            // 品牌信息
            brand_img = itemView.findViewById(R.id.brand_img);

            // 促销活动
            promoteView = itemView.findViewById(R.id.promotiopn_content);
            promoteType = itemView.findViewById(R.id.promotiopn_type);
            promotiopn_layout = itemView.findViewById(R.id.promotiopn_layout);
            line2 = itemView.findViewById(R.id.line2);

            // 优惠券
            coupon_one = itemView.findViewById(R.id.coupon_one);
            coupon_two = itemView.findViewById(R.id.coupon_two);
            coupon_there = itemView.findViewById(R.id.coupon_there);
            no_count = itemView.findViewById(R.id.no_count);
            coupon_layout = itemView.findViewById(R.id.coupon_layout);

            // 规格
            specs_content = itemView.findViewById(R.id.specs_content);
            specs_layout = itemView.findViewById(R.id.specs_layout);

            // 品牌
            brand_title = itemView.findViewById(R.id.brand_title);
            brand_shop_num = itemView.findViewById(R.id.brand_shop_num);
            brand_layout = itemView.findViewById(R.id.brand_layout);


            mBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        }
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {

        ImageView storeIV;
        TextView storeNameTV;


        StoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the recommendation and comment lists and the count and rate labels. Its two
     * BaseQuickAdapter fields start null and are filled on the first bind.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recommend_recy, evaluate_recy;
        TextView evaluate_num, evaluate_tag, good_commnet;
        RelativeLayout comment_layout;

        BaseQuickAdapter commentAdapter;
        BaseQuickAdapter recommendAdapter;


        CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            // 相关推荐
            recommend_recy = itemView.findViewById(R.id.recommend_recy);

            // 评价
            evaluate_recy = itemView.findViewById(R.id.evaluate_recy);
            evaluate_num = itemView.findViewById(R.id.evaluate_num);
            evaluate_tag = itemView.findViewById(R.id.evaluate_tag);
            good_commnet = itemView.findViewById(R.id.good_commnet);
            comment_layout = itemView.findViewById(R.id.comment_layout);

        }
    }

    class WebViewHolder extends RecyclerView.ViewHolder {
        UpShopGoodDetailFragment fragment;

        WebViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the detail fragment by the tag goodDetailFragment in the activity's support
            // fragment manager. The field is null if none is found, and the cast throws if the
            // tagged fragment is of another class.
            fragment = (UpShopGoodDetailFragment) mContext.getSupportFragmentManager().findFragmentByTag("goodDetailFragment");
        }
    }

    /**
     * Implemented by the host activity. popuType is one of the Constant popup keys sent by taps in
     * the header row.
     */
    public interface OnPopuWindowListener {
        void onOpenWindowListener(String popuType);
    }
}
