/*
 * Drives a product detail screen as a RecyclerView of fixed rows. Row 0 is a head row with the
 * banner, prices, group-buy teams, promotion, coupons and brand. For ordinary goods, row 1 shows
 * recommended products and up to two reviews, and row 2 hands the detail picture path to a
 * GoodDetailFragment; for gift packs the review row is dropped and the detail row moves to
 * position 1. Each row kind is inflated once and cached in a field, head-row taps reach the host
 * activity through OnPopuWindowListener with a popup constant, and setData/setJudge swap the beans
 * and rebind every row. One Handler runs a three-second team auto-scroll and the team
 * CountDownTimers sit in teamTimers; both are stopped when the host activity is destroyed.
 */
package com.galvania.adapter.goodsadapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import com.galvania.model.bean.UnitTeam;
import com.galvania.tools.AppLifecycleVariable;
import com.galvania.tools.Constant;
import com.galvania.tools.MyImageLoader;
import com.galvania.ui.home.BrandAty;
import com.galvania.ui.shopmall.CommentsActivity;
import com.galvania.ui.shopmall.GoodDetailFragment;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.MyCountdownView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //拼团在详情页面的滚动条的位置
    private int pinPosition;
    /**
     * Teams shown in the head row, held by reference; the team adapter, the auto-scroll runnable
     * and the item click all read this field, so the list must not be emptied while a click is
     * being handled.
     */
    private List<UnitTeam> unitTeams = new ArrayList<>();
    /**
     * Host activity; it is used to inflate, load images, start activities and reach the fragment
     * manager, it must implement OnPopuWindowListener because the main constructor casts it, and
     * its lifecycle ends the timers.
     */
    private AppCompatActivity mContext;
    /**
     * Product detail bean; while it is null the head row binds nothing and the detail row returns
     * at once.
     */
    ShopDetailBean data;
    /**
     * Review summary bean; while it is null the review row keeps whatever it showed before.
     */
    ShopdetailCommentBean mJudge;
    /**
     * Chooses two rows (true) or three rows (false); it is unboxed by if and ternary expressions,
     * so it has to be non-null.
     */
    private Boolean isGiftPacks;
    /**
     * Group-buy mode flag for the head row; also unboxed directly, so it must be non-null.
     */
    private Boolean isUnity;
    private PromotionalGoodsProperties mProperties;
    /**
     * Cached holders, one per row kind; onCreateViewHolder hands back the same instance on every
     * later call for that type.
     */
    private BannerViewHolder bannerViewHolder;
    private CommentViewHolder commentViewHolder;
    private WebViewHolder webViewHolder;
    private StoreViewHolder storeViewHolder;
    /**
     * The host activity cast to the popup callback; every head-row tap that opens a sheet goes
     * through it.
     */
    private OnPopuWindowListener onPopuWindowListener;
    /**
     * Only read and written through getEndTime/setEndTime; the head-row countdown uses
     * data.getEndTime instead.
     */
    private Long mEndTime;//拼团显示最近的一个时间

    /**
     * Team-aware constructor: delegates with no promotion properties, then replaces the empty
     * default list with the given teams, which are kept by reference rather than copied.
     */
    public GoodsDetailContentAdapter(List<UnitTeam> unitTeams, Long mEndTime, AppCompatActivity context, ShopDetailBean data, ShopdetailCommentBean judge, Boolean isGiftPacks, Boolean isUnity) {
        this(context, data, judge, isGiftPacks, isUnity, null);
        this.unitTeams = unitTeams;
        this.mEndTime = mEndTime;
    }

    /**
     * Constructor without teams; unitTeams stays an empty list, so the group-buy team list hides
     * on bind.
     */
    public GoodsDetailContentAdapter(AppCompatActivity mContext, ShopDetailBean data, ShopdetailCommentBean judge, Boolean isGiftPacks, Boolean isUnity) {
        this(mContext, data, judge, isGiftPacks, isUnity, null);
    }

    /**
     * Main constructor; every other constructor ends up here, so the lifecycle observer is
     * registered exactly once per adapter.
     */
    public GoodsDetailContentAdapter(AppCompatActivity context, ShopDetailBean data, ShopdetailCommentBean judge, Boolean isGiftPacks, Boolean isUnity, PromotionalGoodsProperties properties) {
        this.mContext = context;
        this.data = data;
        mJudge = judge;
        this.isGiftPacks = isGiftPacks;
        this.isUnity = isUnity;
        this.mProperties = properties;
        // Throws ClassCastException at construction if the activity does not implement
        // OnPopuWindowListener.
        onPopuWindowListener = (OnPopuWindowListener) context;
        // The team auto-scroll and the team timers end with the page.
        context.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Passing null removes every pending post on this handler, which includes the
                // auto-scroll runnable.
                handler.removeCallbacksAndMessages(null);
                // Cancelling each timer stops further onTick calls from writing to views of a
                // destroyed page.
                for (CountDownTimer t : teamTimers) {
                    t.cancel();
                }
                // Clearing drops references to the cancelled timers so they can be collected.
                teamTimers.clear();
            }
        });
    }

    /**
     * Every branch returns the position itself, so the view type is the adapter position: 0 is the
     * head row, 1 the review row (or the detail row for gift packs), 2 the detail row.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return position;
            case 1:
                return position;
            default:
                return position;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                if (bannerViewHolder == null) {
                    bannerViewHolder = new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goodsdetail_head_layout, parent, false));
                }
                return bannerViewHolder;
            case 1:
                // Gift packs have no review row, so position 1 gets the detail holder instead of
                // the comment holder.
                if (isGiftPacks) {
                    if (webViewHolder == null) {
                        webViewHolder = new WebViewHolder(LayoutInflater.from(mContext)
                                .inflate(R.layout.item_goods_detail_h5, parent, false));
                    }
                    return webViewHolder;
                } else {
                    if (commentViewHolder == null) {
                        commentViewHolder = new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shopdetail_evaluate_layout, parent, false));
                    }
                    return commentViewHolder;
                }
            // Type 2 and any other value share the cached detail holder.
            case 2:
            default:
                if (webViewHolder == null) {
                    webViewHolder = new WebViewHolder(LayoutInflater.from(mContext)
                            .inflate(R.layout.item_goods_detail_h5, parent, false));
                }
                return webViewHolder;
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BannerViewHolder) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof BannerViewHolder && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 3000);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter; the
     * runnable it runs touches views, so that thread must be the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Built once on the first head bind that has teams and reused afterwards; it captures that
     * bind's holder, which is always the cached bannerViewHolder.
     */
    private Runnable runnable;
    /**
     * Set through setAiListener and invoked when the AI row is tapped, so it must be set before
     * that row can be clicked.
     */
    private useAIListener aiListener;
    /**
     * Every team countdown currently running; cleared on each head bind with teams, when a row is
     * rebound and on activity destroy.
     */
    private final List<CountDownTimer> teamTimers = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            if (data != null) {
                // Carousel entries for the banner; stays empty when the product has no carousels,
                // and the banner then gets an empty list.
                List<Carousel> list = new ArrayList<>();
                if (data.getCarousels() != null && data.getCarousels().size() > 0) {
                    //检查是否有视频
                    if (list != null) {
                        list.clear();
                        // Marks each entry with a non-empty video URL as type 1 before copying;
                        // this changes the carousel objects inside data itself, and entries
                        // without a video keep their existing type.
                        for (int i = 0; i < data.getCarousels().size(); i++) {
                            Carousel carousel = data.getCarousels().get(i);
                            if (null != carousel.getVideoUrl() && !carousel.getVideoUrl().isEmpty()) {
                                carousel.setType(1);
                            }
                        }
                        list.addAll(data.getCarousels());
                    }
                }

                ///////拼团部分逻辑///////
                if (isUnity) {
                    // Group-buy mode swaps the normal price block for the group price block and
                    // hides the service, spec, coupon and promotion rows with their divider lines.
                    viewHolder.pin_price_layout.setVisibility(View.VISIBLE);
                    viewHolder.unity_layout.setVisibility(View.VISIBLE);
                    viewHolder.normal_price_layout.setVisibility(View.GONE);
                    viewHolder.service_goods_layout.setVisibility(View.GONE);
                    //规格不显示
                    viewHolder.instructions_layout.setVisibility(View.GONE);
                    viewHolder.line01.setVisibility(View.GONE);
                    //优惠券不显示
                    viewHolder.coupon_layout.setVisibility(View.GONE);
                    //促销不显示
                    viewHolder.promotiopn_layout.setVisibility(View.GONE);
                    viewHolder.line2.setVisibility(View.GONE);

                    viewHolder.price_unity.setText("￥" + data.getTogetherPrice());
                    viewHolder.groupNum_unity.setText(data.getGroupNum() + "人团");
                    viewHolder.unity_money_maker.setText("￥" + data.getMarketPrice());
                    // OR-ing the strike-through flag keeps the paint's other flags, such as
                    // anti-aliasing.
                    viewHolder.unity_money_maker.getPaint().setFlags(viewHolder.unity_money_maker.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置后面的原价有一个中间线
                    viewHolder.unity_sales_num.setText("已拼" + data.getSoldCount() + "单");

                    //倒计时
                    long time = System.currentTimeMillis();
                    long startTime = data.getStartTime(); //获取开始时间
                    // Milliseconds left until the product's end time; for example an end time
                    // 90,000 ms after now starts the countdown at 90,000, i.e. 1 min 30 s.
                    long times = data.getEndTime() - time;
                    // The countdown starts only once the start time is in the past; before that
                    // the view is left as the layout or a previous bind set it.
                    if (time > startTime) {
                        DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                                .setSuffixDayRightMargin(1)
                                .setSuffixDayLeftMargin(1)
                                .setSuffixHourLeftMargin(1)
                                .setSuffixHourRightMargin(1)
                                .setSuffixMinuteLeftMargin(1)
                                .setSuffixMinuteRightMargin(1)
                                .setSuffixMillisecondLeftMargin(1)
                                .setSuffixSecondRightMargin(1)
                                .setSuffixTextBold(true)
                                .build();
                        viewHolder.countdown_view_unity.dynamicShow(dynamicConfig);
                        viewHolder.countdown_view_unity.start(times);
                    }

                    //拼团部分
                    viewHolder.unity_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                    //判断是否数大于0 ，不然不显示
                    if (unitTeams.size() > 0) {
                        viewHolder.unity_grop_layout.setVisibility(View.VISIBLE);
                        // With one team the list height is fixed at 45 dp so it shows a single
                        // row; more teams keep the layout's own height.
                        if (unitTeams.size() == 1) {
                            viewHolder.unity_recyclerview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil.dpToPx(mContext, 45)));
                        }

                        // Cancels the timers of the previous bind before the new adapter makes its
                        // own, so a rebind never leaves old countdowns ticking.
                        for (CountDownTimer t : teamTimers) {
                            t.cancel();
                        }
                        teamTimers.clear();
                        // A fresh adapter is built on every head bind over the shared unitTeams
                        // list; each row shows avatar, name, missing member count and its own
                        // countdown.
                        BaseQuickAdapter unityAdapter = new BaseQuickAdapter<UnitTeam, BaseViewHolder>(R.layout.item_unity_tuan_layout, unitTeams) {
                            @Override
                            protected void convert(@NotNull BaseViewHolder holder, UnitTeam team) {
                                MyImageLoader.Companion.get().displayImage(mContext, team.getUserIcon(), (ImageView) holder.getView(R.id.head_img));
                                holder.setText(R.id.user_name, team.getUserName())
                                        .setText(R.id.lack_num, team.getNeedNum() + "人");
                                //总的毫秒数初始化
                                long nowTime = AppLifecycleVariable.Companion.getNowDate();
                                // Remaining time for this team, measured from
                                // AppLifecycleVariable's current time rather than the device
                                // clock; a team already past its end gives a zero or negative gap.
                                long allGap = team.getEndTime() - nowTime;
                                // A recycled row can still hold the timer of the team it showed
                                // before, stored under the pin_time tag; cancelling and removing
                                // it keeps one timer per row.
                                Object old = holder.itemView.getTag(R.id.pin_time);
                                if (old instanceof CountDownTimer) {
                                    ((CountDownTimer) old).cancel();
                                    teamTimers.remove(old);
                                }
                                //计算开始和当前时间的时间差（毫秒）
                                CountDownTimer time = new CountDownTimer(allGap, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        final TextView m = (TextView) holder.getView(R.id.pin_time);
                                        // Whole seconds left. Worked example: 93,784,000 ms gives
                                        // l = 93,784, s = 4, mi = 93,780 / 60 % 60 = 3, h = 93,600
                                        // / 3600 % 24 = 2, d = 86,400 / 3600 / 24 = 1, and the
                                        // text becomes 1天02:03:04 after the prefix.
                                        long l = millisUntilFinished / 1000;
                                        //这里拿到的是总的剩余秒数，我们要格式换成时分秒
                                        int s = (int) (l % 60);// 秒
                                        int mi = (int) (l - s) / 60 % 60;//分
                                        int h = (int) (l - s - mi * 60) / 3600 % 24;//时
                                        int d = (int) (l - s - mi * 60 - h * 60 * 60) / 3600 / 24;//天
                                        String hs = h + "";
                                        String ms = mi + "";
                                        String ss = s + "";
                                        // Hours, minutes and seconds are padded to two digits; the
                                        // day count is not padded.
                                        if (h < 10) {
                                            hs = "0" + h;
                                        }
                                        if (mi < 10) {
                                            ms = "0" + mi;
                                        }
                                        if (s < 10) {
                                            ss = "0" + s;
                                        }
                                        StringBuilder stringBuffer = new StringBuilder();
                                        stringBuffer.append("距结束：").append(d + "天").append(hs).append(":").append(ms).append(":").append(ss);
                                        m.setText(stringBuffer.toString());
                                    }

                                    // Nothing is done on finish, so the text keeps whatever the
                                    // last tick wrote.
                                    @Override
                                    public void onFinish() {
                                    }
                                };
                                // Storing the timer in the row tag and in teamTimers lets both a
                                // rebind of this row and the lifecycle observer cancel it.
                                time.start();
                                holder.itemView.setTag(R.id.pin_time, time);
                                teamTimers.add(time);
                            }
                        };
                        // Animates rows every time they appear, not only the first time; each one
                        // fades alpha and stretches scaleX from 0.8 to 1 over 300 ms.
                        unityAdapter.setAnimationFirstOnly(false);
                        unityAdapter.setAdapterAnimation(new BaseAnimation() {
                            @Override
                            public
                            @NonNull
                            Animator[] animators(@NonNull View view) {
                                return new Animator[]{
                                        ObjectAnimator.ofFloat(view, "alpha", 0.8f, 1f).setDuration(300),
                                        ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f).setDuration(300),
                                };
                            }
                        });
                        unityAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                                // A true join flag opens the join sheet with the team's activity
                                // id; otherwise a toast says the user already joined that team.
                                if (unitTeams.get(position).getJoinFlag()) {
                                    onPopuWindowListener.onOpenWindowListener(Constant.UNITY_PROPERTY_POPU, unitTeams.get(position).getActivityTeamId());
                                } else {
                                    ToastUtil.showShort(mContext,"你已加入该团队~");
                                }
                            }
                        });
                        viewHolder.unity_recyclerview.setAdapter(unityAdapter);
                        if (runnable == null) {
                            // The step rule: an odd team count moves 1 from index 0 and 2 after
                            // that, an even count moves 2 each time, wrapping when the index
                            // equals the size. For 5 teams: 0, 1, 3, 5→0. For 4: 0, 2, 4→0. For 1:
                            // 0, 1→0.
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    // It reads the unitTeams field, so a list replaced by
                                    // setUnitTeams is seen on the next tick; an empty list ends
                                    // the loop because nothing is reposted.
                                    if (unitTeams.size() > 0) {
                                        if (unitTeams.size() != 1 || unitTeams.size() != 2) {
                                            if (unitTeams.size() % 2 != 0) {
                                                if (pinPosition == 0) {
                                                    pinPosition = pinPosition + 1;
                                                } else {
                                                    pinPosition = pinPosition + 2;
                                                }
                                            } else {
                                                pinPosition = pinPosition + 2;
                                            }
                                            if (pinPosition == unitTeams.size()) {
                                                pinPosition = 0;
                                            }
                                            viewHolder.unity_recyclerview.scrollToPosition(pinPosition);
                                            // Reposts itself every three seconds until a detach, a
                                            // rebind or activity destroy removes it.
                                            handler.postDelayed(this, 3000);
                                        }
                                    }
                                }
                            };
                        }
                        // 每次绑定只保留一个轮播回调
                        handler.removeCallbacks(runnable);
                        // The first scroll happens three seconds after binding.
                        handler.postDelayed(runnable, 3000);
                    } else {
                        // No teams: the team list and its surrounding group are hidden.
                        viewHolder.unity_recyclerview.setVisibility(View.GONE);
                        viewHolder.unity_grop_layout.setVisibility(View.GONE);
                    }
                }

                // Banner item type passed to MultipleTypesAdapter: 0 in group-buy mode, otherwise
                // the product's brand type.
                int type = isUnity ? 0 : data.getBrandType();
                viewHolder.mBanner.addBannerLifecycleObserver(mContext)
                        .setAdapter(new MultipleTypesAdapter(mContext, list, type))
                        .setIndicator(new CircleIndicator(mContext)).addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Any page movement suspends the current video player, so a video does not
                        // keep running once the user swipes away from it.
                        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                int tagIconRes;
                if (data.getBrandType() == 1) {//全球购宝贝

                    // Brand type 1 moves the indicator to the right with 48 px right and 30 px
                    // bottom margins; other types keep the default position.
                    viewHolder.mBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                    viewHolder.mBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 48, 30));
                }
                // Price choice: type 2 shows the new price; otherwise an active bargain (flag 1)
                // shows the bargain price, and everything else shows the SKU price.
                if (data.getType() == 2) {
                    viewHolder.tvPrice.setText("￥" + data.getNewPrice());
                } else {
                    if (data.getBargainFlag() == 1) {
                        viewHolder.tvPrice.setText("￥" + data.getBargainPrice());
                    } else {
                        viewHolder.tvPrice.setText("￥" + data.getSkuPrice());
                    }
                }


                if (data.getAiFlag()) {
                    viewHolder.ai_layout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ai_layout.setVisibility(View.GONE);
                }

                // The listener is set on every bind even when the AI row is hidden; a hidden view
                // cannot be tapped.
                viewHolder.ai_layout.setOnClickListener(view -> {
                    aiListener.userAICallback();
                });

                viewHolder.tvOp.setText("￥" + data.getMarketPrice());
                viewHolder.tvOp.getPaint().setFlags(viewHolder.tvOp.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置后面的原价有一个中间线
                // Members (any non-zero value) see the earn amount in both the normal and the
                // group price blocks; a value that parses to zero or less hides both, and a value
                // that fails to parse is logged and leaves their visibility as it was.
                if (AppLifecycleVariable.Companion.getMember() != 0) {
                    viewHolder.gain_money.setText("赚￥" + data.getCommunityCommPrice());
                    viewHolder.unity_gain_money.setText("赚￥" + data.getCommunityCommPrice());
                    try {
                        if (Double.valueOf(data.getCommunityCommPrice()) <= 0) {
                            viewHolder.gain_money.setVisibility(View.GONE);
                            viewHolder.unity_gain_money.setVisibility(View.GONE);
                        } else {
                            viewHolder.gain_money.setVisibility(View.VISIBLE);
                            viewHolder.unity_gain_money.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Log.i("xiao", "价钱转换异常：" + e.toString());
                    }


                }

                // Gift packs run after the member block, so the earn line is hidden even for
                // members; the share button appears only when the item can be bought, and most
                // sections and lines are hidden while the limit tag is shown and the member tag
                // hidden.
                if (isGiftPacks) {
                    viewHolder.gain_money.setVisibility(View.GONE);
                    if (data.getIscanBuy()) {
                        viewHolder.share_gift.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.share_gift.setVisibility(View.GONE);
                    }
                    viewHolder.share_gift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onPopuWindowListener.onOpenWindowListener(Constant.SHARE_POPU, "");
                        }
                    });

                    viewHolder.service_goods_layout.setVisibility(View.GONE);
                    viewHolder.brand_layout.setVisibility(View.GONE);
                    viewHolder.instructions_layout.setVisibility(View.GONE);
                    viewHolder.coupon_layout.setVisibility(View.GONE);
                    viewHolder.promotiopn_layout.setVisibility(View.GONE);
                    viewHolder.line0.setVisibility(View.GONE);
                    viewHolder.line01.setVisibility(View.GONE);
                    viewHolder.line1.setVisibility(View.GONE);
                    viewHolder.line2.setVisibility(View.GONE);
                    viewHolder.line3.setVisibility(View.GONE);
                    viewHolder.line4.setVisibility(View.GONE);
                    viewHolder.limit_tag.setVisibility(View.VISIBLE);
                    viewHolder.member_tag.setVisibility(View.GONE);
                }
                //标题部分
                tagIconRes = R.mipmap.icons_proprietary_tag;
                if (data.getBrandType() == 0) {
                    tagIconRes = R.mipmap.icons_guo_tide;
                } else if (data.getBrandType() == 1) {
                    tagIconRes = R.mipmap.icons_global_tag;
                }
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), tagIconRes);
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                // The five-character placeholder is fully covered by the ImageSpan (0 to 5), so
                // the title reads as the icon, a space, then the product name.
                SpannableString spannableString = new SpannableString("icons");
                spannableString.setSpan(imageSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvTitle.setText(spannableString);
                viewHolder.tvTitle.append(" " + data.getProductName());
                viewHolder.sales_num.setText("月销量：" + data.getSoldCount());
                Log.i("xiao", "这里是什么消息" + data.getActivityFirstDescribe());


                ///////////自己的促销活动
                String typestring;
                // Label for the promotion type: 3 and 7 share a label, and any unlisted type falls
                // back to the same label as type 1.
                switch (data.getActivityType()) {
                    case -1:
                        typestring = "没有";
                        break;
                    case 1:
                        typestring = "满减";
                        break;
                    case 2:
                        typestring = "满折";
                        break;
                    case 3:
                        typestring = "满赠";
                        break;
                    case 6:
                        typestring = "心选";
                        break;
                    case 7:
                        typestring = "满赠";
                        break;
                    default:
                        typestring = "满减";
                        break;
                }

                // Type -1 means no promotion: a fixed text is shown and the row is disabled;
                // otherwise the server's first description is shown as is.
                if (data.getActivityType() == -1) {
                    viewHolder.promoteView.setText("暂无促销活动");
                    viewHolder.promotiopn_layout.setEnabled(false);
                } else {
                    //服务器返回直接用
                    viewHolder.promoteView.setText(data.getActivityFirstDescribe());
                }


                // The type badge and the arrow are hidden for -1 and shown with the label for
                // every other type.
                if (data.getActivityType() == -1) {
                    viewHolder.promoteType.setVisibility(View.GONE);
                    viewHolder.promotiopn_go.setVisibility(View.GONE);
                } else {
                    viewHolder.promoteType.setVisibility(View.VISIBLE);
                    viewHolder.promotiopn_go.setVisibility(View.VISIBLE);
                    viewHolder.promoteType.setText(typestring);//太多了，先写死
                }
                // The tag is shown only when the postage string equals "0"; any other value hides
                // it.
                viewHolder.ackage_mail.setVisibility(data.getPostage().equals("0") ? View.VISIBLE : View.GONE);


                // Fills up to three coupon slots from the first three entries; extra coupons are
                // not shown, and slots without a coupon keep their layout visibility. A null or
                // empty list shows the no-coupon text and disables the row.
                if (data.getCouponList() != null && data.getCouponList().size() != 0) {
                    //有优惠券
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
                } else {
                    viewHolder.no_count.setVisibility(View.VISIBLE);
                    viewHolder.take_coupon.setVisibility(View.GONE);
                    viewHolder.coupn_go.setVisibility(View.GONE);
                    viewHolder.coupon_layout.setEnabled(false);
                }

                //品牌名称、
                viewHolder.brand_title.setText(data.getBrandName());
                // Shows the brand's product count, for example 12 as 在售商品12件.
                viewHolder.brand_shop_num.setText("在售商品" + data.getBrandProductCount() + "件");

                // Each head-row tap opens one sheet in the host activity, chosen by the constant;
                // the listeners are set again on every bind, and disabled rows ignore taps even
                // though a listener is set.
                viewHolder.coupon_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.COUPON_POPU, "");
                    }
                });

                viewHolder.instructions_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.COMMODITY_DESCRIPTION_POPU, "");
                    }
                });

                viewHolder.unity_gui_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.UNITY_DESCRIPTION_POPU, "");
                    }
                });

                viewHolder.specs_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.SELECT_SPEC_POPU, "");
                    }
                });

                viewHolder.promotiopn_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.PROMOTIOPN_POPU, "");
                    }
                });
                // The parameter icon and the parameter text open the same sheet.
                viewHolder.icon_param.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.PARAMETER_POPU, "");
                    }
                });
                viewHolder.text_param.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.PARAMETER_POPU, "");
                    }
                });
                viewHolder.unity_tuan_cat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopuWindowListener.onOpenWindowListener(Constant.UNITY_GROP_POPU, "");
                        Log.i("xiao", "拼团无响应事件吗");
                    }
                });
                //品牌图
                MyImageLoader.Companion.get().displayImage(mContext, data.getLogo(), viewHolder.brand_img);
                viewHolder.brand_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the brand page with the product's brand id under the key brandId.
                        Intent intent = new Intent(mContext, BrandAty.class);
                        intent.putExtra("brandId", data.getBrandId());
                        mContext.startActivity(intent);
                    }
                });
            }
        } else if (holder instanceof CommentViewHolder) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            if (mJudge != null) {
                // Copies the recommend list so the adapter holds its own list rather than the
                // bean's.
                List<Recommend> list = new ArrayList<>();
                if (mJudge.getRecommendList() != null) {
                    list.addAll(mJudge.getRecommendList());
                }
                // The adapter is created once per holder; later binds only swap its data with
                // setNewData.
                if (viewHolder.recommendAdapter == null) {
                    viewHolder.recommendAdapter = new BaseQuickAdapter<Recommend, BaseViewHolder>(R.layout.item_shopdetail_evaluate_relevant_layout, list) {
                        @Override
                        protected void convert(@NotNull BaseViewHolder holder, Recommend recommend) {
                            holder.setText(R.id.title, recommend.getName())
                                    .setText(R.id.money, "￥" + recommend.getSkuPrice());
                            MyImageLoader.Companion.get().displayImage(mContext, recommend.getThumbnail(), (ImageView) holder.getView(R.id.image));
                        }
                    };
                } else {
                    viewHolder.recommendAdapter.setNewData(list);
                }

                // Adapter, horizontal layout manager and click listener are attached only the
                // first time, because the holder and its views are reused.
                if (viewHolder.recommend_recy.getAdapter() == null) {
                    viewHolder.recommend_recy.setAdapter(viewHolder.recommendAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    viewHolder.recommend_recy.setLayoutManager(layoutManager);
                    viewHolder.recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            Log.i("xiao", "这里有点击事件吧");
                            Intent intent = new Intent(mContext, GoodsDetailMallActivity.class);
                            // The click reads the item from mJudge's current recommend list rather
                            // than the adapter's copy; the id is sent as a string and type as "0".
                            intent.putExtra("productId", mJudge.getRecommendList().get(position).getId() + "");
                            intent.putExtra("type", "0");
                            mContext.startActivity(intent);
                        }
                    });
                }
                // At most two reviews are shown; the loop stops at index 2.
                List<Comment> list1 = new ArrayList<>();
                if (mJudge.getCommentList() != null) {
                    for (int i = 0; i < mJudge.getCommentList().size(); i++) {
                        if (i == 2) {
                            break;
                        }
                        list1.add(mJudge.getCommentList().get(i));
                    }
                }
                if (viewHolder.commentAdapter == null) {
                    // Each review row shows name, date, text, a read-only star rating, up to four
                    // pictures and the avatar with a default head image.
                    viewHolder.commentAdapter = new BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_shopdetail_evaluate_comment_layout, list1) {
                        @Override
                        protected void convert(@NotNull BaseViewHolder holder, Comment comment) {
                            holder.setText(R.id.vip_name, comment.getNickname())
                                    .setText(R.id.time, comment.getCreateDate())
                                    .setText(R.id.content, comment.getComment());
                            RatingBar ratingBar = holder.getView(R.id.ratingbar);
                            ratingBar.setStar(comment.getLevel());
                            ratingBar.setmClickable(false);
                            //添加图片
                            List<String> commentlist = new ArrayList<>();
                            int i = 0;
                            // Copies pictures until four have been taken; shorter lists are copied
                            // whole.
                            for (String s : comment.getPicList()) {
                                //展示四张图
                                commentlist.add(s);
                                i++;
                                if (i == 4) {
                                    break;
                                }
                            }

                            RecyclerView image = holder.getView(R.id.content_img);
                            // A new picture adapter and horizontal layout manager are made on
                            // every convert, so recycled rows never keep another review's
                            // pictures.
                            image.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_litte_layout, commentlist) {
                                @Override
                                protected void convert(@NotNull BaseViewHolder holder, String image) {
                                    MyImageLoader.Companion.get().displayImage(mContext, image, (ImageView) holder.getView(R.id.imageView));
                                }
                            });
                            LinearLayoutManager managers = new LinearLayoutManager(mContext);
                            managers.setOrientation(LinearLayoutManager.HORIZONTAL);
                            image.setLayoutManager(managers);
                            MyImageLoader.Companion.get().displayImage(mContext, comment.getAvatar(), (ImageView) holder.getView(R.id.head_img), R.mipmap.icons_default_head);
                        }
                    };
                } else {
                    viewHolder.commentAdapter.setNewData(list1);
                }
                if (viewHolder.evaluate_recy.getAdapter() == null) {
                    viewHolder.evaluate_recy.setAdapter(viewHolder.commentAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    viewHolder.evaluate_recy.setLayoutManager(layoutManager);
                }
                // With no reviews the tag reads no comments, the good-rate text is hidden and the
                // count is blanked; otherwise the count is shown in brackets, e.g. (37).
                if (mJudge.getCommentNum() == 0) {
                    viewHolder.evaluate_tag.setText("暂无评论");
                    viewHolder.good_commnet.setVisibility(View.GONE);
                    viewHolder.good_commnet.setVisibility(View.GONE);
                    viewHolder.evaluate_num.setText("");
                } else {
                    viewHolder.evaluate_num.setText("(" + mJudge.getCommentNum() + ")");
                }


                // The more link is shown only when two reviews are shown, i.e. the list reached
                // its limit.
                if (list1.size() < 2) {
                    viewHolder.more_comment.setVisibility(View.GONE);
                } else {
                    viewHolder.more_comment.setVisibility(View.VISIBLE);
                }

                viewHolder.more_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full review list for the current product; it reads data when
                        // tapped, so data must be set by then.
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.putExtra("productId", data.getProductId() + "");
                        mContext.startActivity(intent);
                    }
                });

                //评论的好评率
                String goodRate = "0";
                // An empty or null rate falls back to "0"; for example "98" gives 好评率98%.
                if (!TextUtils.isEmpty(mJudge.getProductGoodRate())) {
                    goodRate = mJudge.getProductGoodRate();
                }
                viewHolder.good_commnet.setText("好评率" + goodRate + "%");
                // Tapping anywhere on the review block opens the same full review list as the more
                // link.
                viewHolder.comment_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.putExtra("productId", data.getProductId() + "");
                        mContext.startActivity(intent);
                    }
                });
            }
        } else if (holder instanceof StoreViewHolder) {
        } else if (holder instanceof WebViewHolder) {
            // The detail row needs the product bean; without it nothing is loaded.
            if (this.data == null) {
                return;
            }
            WebViewHolder viewHolder = (WebViewHolder) holder;
            // The holder constructor looks the fragment up by tag in the activity; when none is
            // found a new GoodDetailFragment is created here, and this adapter does not add it to
            // any fragment manager.
            if (viewHolder.fragment == null) {
                viewHolder.fragment = new GoodDetailFragment();
            }
            // Posts the product source on the "source" bus key before loading, and again on every
            // bind of this row.
            LiveEventBus.get("source").post(data.getSource());
            // Loads the fixed host prefix joined with the product's detail picture path.
            viewHolder.fragment.loadText("https://api.mall.example" + data.getDetailPic());
        }
    }


    @Override
    public int getItemCount() {
        return isGiftPacks ? 2 : 3;
    }


    /**
     * Keeps the review row views and its two adapters, so rebinds reuse the adapters instead of
     * building new ones.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recommend_recy, evaluate_recy;
        TextView more_comment, evaluate_num, evaluate_tag, good_commnet;

        BaseQuickAdapter recommendAdapter;
        BaseQuickAdapter commentAdapter;
        RelativeLayout comment_layout;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            recommend_recy = itemView.findViewById(R.id.recommend_recy);
            evaluate_recy = itemView.findViewById(R.id.evaluate_recy);
            more_comment = itemView.findViewById(R.id.more_comment);
            evaluate_num = itemView.findViewById(R.id.evaluate_num);
            evaluate_tag = itemView.findViewById(R.id.evaluate_tag);
            good_commnet = itemView.findViewById(R.id.good_commnet);
            comment_layout = itemView.findViewById(R.id.comment_layout);
        }
    }

    /**
     * Looks up every head-row view once; binding only changes text, visibility and listeners on
     * them.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        Banner mBanner;
        TextView tvTitle, tvPrice, gain_money, unity_gain_money,tvOp, sales_num, icon_param, text_param, unity_tuan_cat ;
        TextView promoteView, promoteType, promotiopn_go, coupon_one, coupon_two, coupon_there, no_count,
                take_coupon, coupn_go, brand_title, brand_shop_num, share_gift, ackage_mail;
        RelativeLayout promotiopn_layout, coupon_layout, instructions_layout,unity_gui_layout, specs_layout, brand_layout, service_goods_layout;

        View line2, line01, pin_price_layout, normal_price_layout,unity_grop_layout;
        View line0, line1, line3, line4;
        LinearLayout ai_layout;


        ImageView member_tag;
        QMUIRadiusImageView brand_img;
        TextView specs_content;
        TextView limit_tag;
        View unity_layout;
        RecyclerView unity_recyclerview;
        TextView price_unity, groupNum_unity, unity_money_maker,unity_sales_num;
        MyCountdownView countdown_view_unity;
        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.goodsImg_banner);
            ai_layout = itemView.findViewById(R.id.ai_layout);
            tvTitle = itemView.findViewById(R.id.goods_title);
            tvPrice = itemView.findViewById(R.id.goods_price);
            gain_money = itemView.findViewById(R.id.gain_money);
            unity_gain_money = itemView.findViewById(R.id.unity_gain_money);
            tvOp = itemView.findViewById(R.id.money_maker);

            sales_num = itemView.findViewById(R.id.sales_num);
            icon_param = itemView.findViewById(R.id.icon_param);
            text_param = itemView.findViewById(R.id.text_param);
            unity_tuan_cat = itemView.findViewById(R.id.unity_tuan_cat);
            brand_img = itemView.findViewById(R.id.brand_img);


            //促销部分
            promoteView = itemView.findViewById(R.id.promotiopn_content);
            promoteType = itemView.findViewById(R.id.promotiopn_type);
            promotiopn_go = itemView.findViewById(R.id.promotiopn_go);
            promotiopn_layout = itemView.findViewById(R.id.promotiopn_layout);
            line2 = itemView.findViewById(R.id.line2);

            //优惠券
            coupon_one = itemView.findViewById(R.id.coupon_one);
            coupon_two = itemView.findViewById(R.id.coupon_two);
            coupon_there = itemView.findViewById(R.id.coupon_there);
            no_count = itemView.findViewById(R.id.no_count);
            take_coupon = itemView.findViewById(R.id.take_coupon);
            coupn_go = itemView.findViewById(R.id.coupn_go);
            coupon_layout = itemView.findViewById(R.id.coupon_layout);

            //规格
            instructions_layout = itemView.findViewById(R.id.instructions_layout);
            unity_gui_layout = itemView.findViewById(R.id.unity_gui_layout);
            specs_content = itemView.findViewById(R.id.specs_content);
            specs_layout = itemView.findViewById(R.id.specs_layout);

            //品牌部分
            brand_title = itemView.findViewById(R.id.brand_title);
            brand_shop_num = itemView.findViewById(R.id.brand_shop_num);
            brand_layout = itemView.findViewById(R.id.brand_layout);
            //service goods
            share_gift = itemView.findViewById(R.id.share_gift);
            service_goods_layout = itemView.findViewById(R.id.service_goods_layout);
            ackage_mail = itemView.findViewById(R.id.ackage_mail);

            //line
            line0 = itemView.findViewById(R.id.line0);
            line01 = itemView.findViewById(R.id.line01);
            line1 = itemView.findViewById(R.id.line1);
            line3 = itemView.findViewById(R.id.line3);
            line4 = itemView.findViewById(R.id.line4);
            member_tag = itemView.findViewById(R.id.member_tag);
            limit_tag = itemView.findViewById(R.id.limit_tag);
            pin_price_layout = itemView.findViewById(R.id.pin_price_layout);
            normal_price_layout = itemView.findViewById(R.id.normal_price_layout);
            unity_layout = itemView.findViewById(R.id.unity_layout);
            unity_recyclerview = itemView.findViewById(R.id.unity_recyclerview);
            unity_grop_layout = itemView.findViewById(R.id.unity_grop_layout);


            //拼团部分
            price_unity = itemView.findViewById(R.id.price_unity);
            groupNum_unity = itemView.findViewById(R.id.groupNum_unity);
            unity_money_maker = itemView.findViewById(R.id.unity_money_maker);
            unity_sales_num = itemView.findViewById(R.id.unity_sales_num);
            countdown_view_unity = itemView.findViewById(R.id.countdown_view_unity);
        }
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {
        ImageView storeIV;
        TextView storeNameTV;

        public StoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Reuses the fragment registered in the activity under the tag goodDetailFragment; the field
     * is null when none exists, and onBindViewHolder fills it in.
     */
    class WebViewHolder extends RecyclerView.ViewHolder {
        GoodDetailFragment fragment;

        public WebViewHolder(@NonNull View itemView) {
            super(itemView);
            fragment = (GoodDetailFragment) mContext.getSupportFragmentManager()
                    .findFragmentByTag("goodDetailFragment");
        }
    }

    /**
     * Replaces the product and rebinds all rows, which rebuilds the team adapter and restarts the
     * team timers and the auto-scroll.
     */
    public void setData(ShopDetailBean detailBean) {
        data = detailBean;
        notifyDataSetChanged();
    }

    /**
     * Replaces the review summary and rebinds every row, including the head row and its team
     * timers.
     */
    public void setJudge(ShopdetailCommentBean commentBean) {
        mJudge = commentBean;
        notifyDataSetChanged();

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Returns the live list, not a copy; changes to it are seen by the adapter.
     */
    public List<UnitTeam> getUnitTeams() {
        return unitTeams;
    }

    /**
     * Does not notify; the team list shows the new teams on the next head bind, while the
     * auto-scroll reads the new list at once.
     */
    public void setUnitTeams(List<UnitTeam> unitTeams) {
        this.unitTeams = unitTeams;
    }

    public Long getEndTime() {
        return mEndTime;
    }

    /**
     * Only stores the value; nothing in the binding reads it.
     */
    public void setEndTime(Long endTime) {
        mEndTime = endTime;
    }

    /**
     * Callback to the host activity: the first argument is a popup constant, the second a team id
     * for the join sheet and an empty string for every other sheet.
     */
    public interface OnPopuWindowListener {
        void onOpenWindowListener(String type, String uniy_id);
    }

    /**
     * Callback for the AI row in the head section.
     */
    public interface useAIListener {
        void userAICallback();
    }

    /**
     * Must be called before the AI row can be tapped, since the tap calls this listener directly.
     */
    public void setAiListener(useAIListener aiListener) {
        this.aiListener = aiListener;
    }
}
