/*
 * Shows one video's details, its player and a paged comment list, and lets the user redeem, pay
 * for or comment on the video. onCreates sets up the player through initHead and init, wires the
 * pull-to-refresh list, then calls getVideoDetail. That response is stored in videoCommBean and
 * drives the header (title, price, redeem count, flag label) and the player source. Flag 1 or 2
 * gets a playable URL; flag 3 gets an empty source and a redeem button whose dialog leads to
 * exchangeVideo for points pricing or makeOrderNum for cash. Comments arrive page by page through
 * commPage, which refresh resets to 0, and posting a comment or redeeming triggers an auto
 * refresh, while full-screen toggling and back handling share orientationUtils.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.VideoDetailsAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.JoinVipBean;
import com.galvania.bean.VideoCommBean;
import com.galvania.model.bean.ProductComment;
import com.galvania.databinding.ActivityVideoDetailBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.Constant;
import com.galvania.tools.MyImageLoader;
import com.galvania.ui.comm.PayListAty;
import com.galvania.utils.CommomDialog;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.UIHelper;
import com.galvania.widget.CommMestTipDialog;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class VideoDetailsAty extends BaseActivity {
    ActivityVideoDetailBinding videoDetailBinding;
    /**
     * Read from the "id" intent extra, defaulting to 0 when absent, and sent as the id parameter
     * of every request on this screen.
     */
    private int videoId;
    //orientationUtils 可以通过横竖屏自动处理物理旋转
    private OrientationUtils orientationUtils;
    VideoDetailsAdp videoDetailsAdp;
    /**
     * Backing list handed to the adapter and mutated in place, so notifyDataSetChanged is enough
     * to show added or cleared comments.
     */
    List<ProductComment> videoDetailsBeanList;
    /**
     * Last successful detail response; it stays null until the first load succeeds, which is why
     * the redeem and send handlers check it first.
     */
    VideoCommBean videoCommBean;
    /**
     * Index of the next comment page to request; it advances only when a page actually returns
     * comments, e.g. after pages 0 and 1 each bring 10 comments it is 2, and an empty page leaves
     * it unchanged.
     */
    private int commPage = 0;//评论页数
    /**
     * Thumbnail view created in init and filled with the video cover each time details load.
     */
    private ImageView imageView;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        // The binding must exist before initHead runs, because init configures views reached
        // through it.
        videoDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_detail);
        videoId = getIntent().getIntExtra("id", 0);
        initHead();
        videoDetailBinding.ivVideoDetailBack.setOnClickListener(this);
        videoDetailBinding.videoSend.setOnClickListener(this);
        videoDetailsBeanList = new ArrayList<>();
        videoDetailsAdp = new VideoDetailsAdp(videoDetailsBeanList);
        videoDetailBinding.videoDetailRecycle.setLayoutManager(new LinearLayoutManager(this));
        videoDetailBinding.videoDetailRecycle.setAdapter(videoDetailsAdp);
        videoDetailBinding.pullSr.smoothScrollTo(0, 0);
        videoDetailBinding.videoDetailRecycle.setFocusable(false);
        // Refresh resets commPage to 0 so the response clears the list, while load-more reuses the
        // current commPage to fetch the next page.
        videoDetailBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                commPage = 0;
                getVideoDetail();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {
                getVideoDetail();
            }
        });
        getVideoDetail();
    }

    private void initHead() {
        init();
        // Only reacts once details are loaded and the video is in the unredeemed state 3; for the
        // other flags a tap does nothing.
        videoDetailBinding.videoFlag.setOnClickListener(v -> {
            if (videoCommBean != null && videoCommBean.getFlag() == 3) {
                CommMestTipDialog commMestTipDialog = new CommMestTipDialog(this);
                // Price unit follows priceType: 1 reads as points, any other value as yuan, so
                // price 50 with priceType 1 shows "50积分".
                commMestTipDialog.setTitle("温馨提示").setDescribe("确定使用" + videoCommBean.getPrice() +
                        (videoCommBean.getPriceType() == 1 ? "积分" : "元") + "兑换此视频吗？")
                        .setmListener(()->{
                            // Points-priced videos are redeemed directly; anything else needs a
                            // paid order first.
                            if (videoCommBean.getPriceType() == 1)
                                exchangeVideo();
                            else makeOrderNum();
                            commMestTipDialog.dismiss();
                        });
                commMestTipDialog.show();
            }
        });
    }

    //产生订单号
    private void makeOrderNum() {
        // Requests an order for this video; on success it opens PayListAty with the order number,
        // orderType 2 and the amount, then closes this screen.
        NetService.create(context).get().addUrl("https://api.example/app/dresser-video/build/record")
                .addHeaderToken().addParam("id", videoId).addDefaultProgressing().execute(new NetCallbackBase<JoinVipBean>() {
            @Override
            public void onResult(boolean flag, String msg, JoinVipBean ret) {
                super.onResult(flag, msg, ret);
                if (flag && ret != null) {
                    MobclickAgent.onEvent(context, "ZFC10");
                    startActivity(new Intent(context, PayListAty.class)
                            .putExtra("orderNumb", ret.getOrderNo())
                            .putExtra("orderType", 2)
                            .putExtra("money", ret.getAmount()));
                    finish();
                }
            }
        }, JoinVipBean.class);
    }

    //评论
    private void comments(int i) {
        // isEmpty only checks length, so a comment made only of spaces still gets submitted.
        if (TextUtils.isEmpty(videoDetailBinding.videoComments.getText().toString())) {
            ToastUtil.showShort(context, "评论内容为空！");
            return;
        }
        // cryptonym carries the anonymity choice from onClick as a string: "1" when anonymous was
        // confirmed, "0" otherwise.
        NetService.create(context).post().addUrl("https://api.example/app/dresser-video/submit-comment").addHeaderToken()
                .addParam("id", videoId)
                .addParam("comment", videoDetailBinding.videoComments.getText().toString())
                .addParam("cryptonym", String.valueOf(i))
                .addDefaultProgressing().execute(new NetCallbackBase<String>() {
            @Override
            public void onResult(boolean flag, String msg, String ret) {
                super.onResult(flag, msg, ret);
                if (flag) {
                    // On success the keyboard is hidden and the input cleared, and autoRefresh
                    // goes through onRefresh, which resets commPage so the list reloads from page
                    // 0 including the new comment.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(videoDetailBinding.videoRelative.getWindowToken(), 0);
                    videoDetailBinding.videoComments.setText("");
                    videoDetailBinding.pullLayout.autoRefresh();
                }
            }
        }, String.class);
    }

    /**
     * Redeems the video with points; on success the label switches to the redeemed look at once,
     * and the refresh then reloads details so the player gets a playable URL from the new flag.
     */
    private void exchangeVideo() {
        NetService.create(context).post().addUrl("https://api.example/app/dresser-video/exchange-video").addHeaderToken()
                .addParam("id", videoId).addDefaultProgressing().execute(new NetCallbackBase<String>() {
            @Override
            public void onResult(boolean flag, String msg, String ret) {
                super.onResult(flag, msg, ret);
                if (flag) {
                    MobclickAgent.onEvent(context, "ZFC10");
                    videoDetailBinding.videoFlag.setVisibility(View.VISIBLE);
                    videoDetailBinding.videoFlag.setText("已兑换");
                    videoDetailBinding.videoFlag.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                    videoDetailBinding.videoFlag.setBackground(ContextCompat.getDrawable(context, R.color.color_white));
                    videoDetailBinding.pullLayout.autoRefresh();
                }
            }
        }, String.class);
    }

    private void getVideoDetail() {
        // Fetches details plus one page of 10 comments starting at commPage.
        NetService.create(context).get().addUrl("https://api.example/app/dresser-video/video-detail").addHeaderToken()
                .addParam("id", videoId).addParam("currentPage", commPage).addParam("pageSize", 10)
                .addDefaultProgressing().execute(new NetCallbackBase<VideoCommBean>() {
                    @Override
                    public void onResult(boolean flag, String msg, VideoCommBean videoCommBean) {
                        super.onResult(flag, msg, videoCommBean);
                        // Stops the indicator before the result is checked, so a failed request
                        // still ends the spinner; commPage == 0 tells it whether a refresh or a
                        // load-more finished.
                        videoDetailBinding.pullLayout.stopRefreshOrLoad(commPage == 0, flag);
                        // The callback parameter shadows the field, hence the explicit
                        // VideoDetailsAty.this when storing it.
                        if (flag && videoCommBean != null)
                            VideoDetailsAty.this.videoCommBean = videoCommBean;
                        if (flag && videoCommBean != null) {
                            videoDetailBinding.videoDetailDescribe.setText(videoCommBean.getVideoTitle());
                            videoDetailBinding.videoDetailIntegral.setText(videoCommBean.getPrice() +
                                    (videoCommBean.getPriceType() == 1 ? "积分" : "元"));
                            videoDetailBinding.conversionNum.setText(videoCommBean.getCount() + "人兑换");
                            // The video URL arrives Base64-encoded and is decoded with the
                            // platform default charset before being given to the player.
                            String videoUrl = new String(Base64.decode(VideoDetailsAty.this.videoCommBean.getVideoUrl().getBytes(), Base64.DEFAULT));
                            MyImageLoader.Companion.get().displayImage(context, videoCommBean.getVideoPic(), imageView, R.drawable.zhanwei);
                            // Restores the player's own start handler on every load, so the toast
                            // handler set for flag 3 is replaced once the video becomes playable.
                            videoDetailBinding.niceVideoPlayer.getStartButton().setOnClickListener(videoDetailBinding.niceVideoPlayer);
                            // Flag 1 (uploader) and flag 2 (already redeemed) both get the real
                            // URL and differ only in label text.
                            if (videoCommBean.getFlag() == 1) {
                                videoDetailBinding.niceVideoPlayer.setUp(videoUrl, true, "");
                                videoDetailBinding.videoFlag.setText("视频上传者");
                                videoDetailBinding.videoFlag.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                            } else if (videoCommBean.getFlag() == 2) {
                                videoDetailBinding.niceVideoPlayer.setUp(videoUrl, true, "");
                                videoDetailBinding.videoFlag.setText("已兑换");
                                videoDetailBinding.videoFlag.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                            } else if (videoCommBean.getFlag() == 3) {
                                videoDetailBinding.videoFlag.setText("立即兑换");
                                videoDetailBinding.niceVideoPlayer.setUp("", true, "");
                                videoDetailBinding.videoFlag.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_red_coner_24_red));
                                videoDetailBinding.videoFlag.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                                videoDetailBinding.niceVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastUtil.showShort(context,"积分兑换之后才可以播放");
                                    }
                                });
                            }
                            // Clearing only on page 0 makes a refresh replace the list while later
                            // pages append.
                            if (commPage == 0)
                                videoDetailsBeanList.clear();
                            if (videoCommBean.getCommentList() != null && videoCommBean.getCommentList().size() > 0) {
                                videoDetailsBeanList.addAll(videoCommBean.getCommentList());
                                videoDetailsAdp.notifyDataSetChanged();
                                commPage++;
                            }
                        }
                    }
                }, VideoCommBean.class);
    }

    /**
     * Selects the Exo player and cache managers globally before this screen's player is
     * configured.
     */
    private void init() {
        //外接播放器
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        videoDetailBinding.niceVideoPlayer.setThumbImageView(imageView);
        //增加title
        videoDetailBinding.niceVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoDetailBinding.niceVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoDetailBinding.niceVideoPlayer);
        // The same LayoutParams object is captured and reused by the full-screen listener below.
        final ViewGroup.LayoutParams layoutParams = videoDetailBinding.niceVideoPlayer.getLayoutParams();
        layoutParams.height = Constant.height56;
        videoDetailBinding.niceVideoPlayer.setLayoutParams(layoutParams);
        // resolveByClick toggles orientation; screen type 0 is Android's landscape constant, and
        // in that state the player height becomes the screen width minus the status bar height,
        // and the pull gestures, comment area, toolbar, list and input row are hidden; otherwise
        // height56 and all of them return.
        videoDetailBinding.niceVideoPlayer.getFullscreenButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orientationUtils.resolveByClick();
                        layoutParams.height = orientationUtils.getScreenType() == 0 ?
                                DensityUtil.getScreenW(getApplicationContext()) - DensityUtil.getStatusBarH(getApplicationContext()) :
                                Constant.height56;
                        videoDetailBinding.niceVideoPlayer.setLayoutParams(layoutParams);
                        videoDetailBinding.pullLayout.setPullDownEnable(orientationUtils.getScreenType() != 0);
                        videoDetailBinding.pullLayout.setPullUpEnable(orientationUtils.getScreenType() != 0);
                        videoDetailBinding.commentsRelative.setVisibility(orientationUtils.getScreenType() == 0 ? View.GONE : View.VISIBLE);
                        videoDetailBinding.toolbarRelative.setVisibility(orientationUtils.getScreenType() == 0 ? View.GONE : View.VISIBLE);
                        videoDetailBinding.videoDetailRecycle.setVisibility(orientationUtils.getScreenType() == 0 ? View.GONE : View.VISIBLE);
                        videoDetailBinding.edLl.setVisibility(orientationUtils.getScreenType() == 0 ? View.GONE : View.VISIBLE);
                    }
                });

        videoDetailBinding.niceVideoPlayer.setIsTouchWiget(true);
        videoDetailBinding.niceVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoDetailBinding.niceVideoPlayer.startPlayLogic();
    }


    @Override
    protected void onPause() {
        super.onPause();
        videoDetailBinding.niceVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoDetailBinding.niceVideoPlayer != null) {
            videoDetailBinding.niceVideoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the GSY manager and detaches the orientation listener when
        // the screen goes away.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == 0) {
            videoDetailBinding.niceVideoPlayer.getFullscreenButton().performClick();
            return;
        } else videoDetailBinding.niceVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_send:
                // Sending is ignored until details are loaded, and refused for an unredeemed
                // video.
                if (videoCommBean == null)
                    return;
                if (videoCommBean.getFlag() == 3) {
                    UIHelper.showShortToast(context, "未购买该视频，不能参与评论");
                    return;
                }
                // Confirm submits anonymously (1) and cancel submits with the user's name (0), so
                // either button sends the comment.
                CommomDialog dialog = new CommomDialog(context, R.style.zpw_dialog, "是否匿名提交评论！", (dialog1, confirm) -> {
                    if (confirm) comments(1);
                    else comments(0);
                    dialog1.dismiss();
                });
                dialog.setPositiveButton("是").setNegativeButton("取消").setTitle("温馨提示").show();
                break;
            case R.id.iv_video_detail_back:
                finish();
                break;
            default:
                break;
        }
    }
}
