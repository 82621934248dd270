/*
 * Shows one live or course item. An ".mp4" URL is played in a GSY video player with a cover image
 * and a fullscreen toggle; any other URL is shown as an image. initData loads the detail (clicks,
 * introduction, collection state, share image and QR code) into the views and into img and sqcode,
 * which the share popup reads on each tap. The collect button posts to the server and sets its
 * icon from the reply. orientationUtils exists only on the video path, so the back handling and
 * onDestroy check it for null.
 */
package com.galvania.ui.comm;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ClassroomTeacherBean;
import com.galvania.databinding.ActivityVideoBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.Constant;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.SharePopu;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/*
 * 视频播放
 * */
public class VideoActivity extends BaseActivity {

    public ActivityVideoBinding videoBinding;
    private SharePopu pops;
    /**
     * id comes from the "id" extra and is sent as liveId in both requests; img and sqcode stay
     * null until the detail request succeeds.
     */
    private String id, sqcode, img;
    /**
     * The portrait player height restored when leaving fullscreen: 56% of the usable width, e.g. a
     * width of 1080 gives 604 after truncating 604.8.
     */
    private int height56;
    private OrientationUtils orientationUtils;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // A margin converted from 0 dp, subtracted once per side from the screen width.
        int dis = DensityUtil.dip2px(this, 0);
        int width = metric.widthPixels - (dis * 2);
        height56 = (int) (width * 0.56);
        videoBinding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        // Read before init and initData because initData sends it.
        id = getIntent().getStringExtra("id");
        init();
        initData();
        videoBinding.videoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup on each tap picks up whatever img and sqcode hold at that moment.
                pops = new SharePopu(context, img, sqcode, null, null);
                pops.showAtLocation(videoBinding.videoParent, Gravity.CENTER, 0, 0);
            }
        });
        videoBinding.videoCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon follows the reply text, not a local flag: a success message containing
                // "取消" shows the not-collected icon, and any other success shows collected.
                NetService.create(context).post().addUrl("https://api.learning-platform.example/app/live/addCollects").addHeaderToken().addParam("liveId", id).execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuc, String message, String entry) {
                        super.onResult(isSuc, message, entry);
                        if (isSuc) {
                            ToastUtil.showShort(context, entry);
                            videoBinding.videoCollection.setImageResource(entry.contains("取消") ? R.drawable.teach_collect : R.drawable.teach_collected);
                        }
                    }
                }, String.class);
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    /*
     * 获取教师介绍
     * */
    private void initData() {
        NetService.create(context).get().addUrl("https://api.learning-platform.example/app/live/detail").addHeaderToken().addParam("liveId", id)
                .addDefaultProgressing().execute(new NetCallbackBase<ClassroomTeacherBean>() {
            @Override
            public void onResult(boolean isSuc, String message, ClassroomTeacherBean entry) {
                super.onResult(isSuc, message, entry);
                // entry is used only on success; on failure the views keep their layout defaults.
                if (isSuc) {
                    videoBinding.videoClicked.setText("点击：" + entry.getClicks() + "人");
                    videoBinding.videoIntro.setText(entry.getIntroduction());
                    videoBinding.videoCollection.setImageResource(entry.isCollectStatus() ? R.drawable.teach_collected : R.drawable.teach_collect);
                    img = entry.getShareUrl();
                    sqcode = entry.getQrCodeUrl();
                }
            }
        }, ClassroomTeacherBean.class);
    }

    /*
     * 视频播放初始化
     * */
    private void init() {
        // These global player settings are made before setUp so that this player uses the Exo2
        // core and its cache manager.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        String url = getIntent().getStringExtra("url");
        // The suffix check is exact and case-sensitive, so a null or empty URL, ".MP4", or a URL
        // with a query string after ".mp4" takes the image path.
        if (!TextUtils.isEmpty(url) && url.endsWith(".mp4")) {
            videoBinding.videoRl.setVisibility(View.GONE);
            videoBinding.videoClass.setVisibility(View.VISIBLE);
            final ViewGroup.LayoutParams layoutParams = videoBinding.videoClass.getLayoutParams();
            // The starting height is Constant.height66; height56 is used only when returning from
            // landscape.
            layoutParams.height = Constant.height66;
            videoBinding.videoClass.setLayoutParams(layoutParams);
            //增加封面
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageUtil.displayImagess(context, imageView, getIntent().getStringExtra("videoPic"));
            videoBinding.videoClass.setThumbImageView(imageView);
            videoBinding.videoClass.getTitleTextView().setVisibility(View.VISIBLE);
            videoBinding.videoClass.getBackButton().setVisibility(View.VISIBLE);
            //设置旋转
            orientationUtils = new OrientationUtils(this, videoBinding.videoClass);
            //设置全屏按钮显示
            videoBinding.videoClass.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // resolveByClick toggles the orientation first, so getScreenType already
                    // reports the new state. Landscape sets the height to screen width minus
                    // status-bar height and hides the intro and the lower bar; portrait restores
                    // height56 and shows them.
                    orientationUtils.resolveByClick();
                    layoutParams.height = orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ?
                            DensityUtil.getScreenW(getApplicationContext()) - DensityUtil.getStatusBarH(getApplicationContext())
                            : height56;
                    videoBinding.videoClass.setLayoutParams(layoutParams);
                    videoBinding.videoIntro.setVisibility(orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ?
                            View.GONE : View.VISIBLE);
                    videoBinding.videoLl.setVisibility(orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ?
                            View.GONE : View.VISIBLE);
                }
            });
            //是否可以滑动调整
            videoBinding.videoClass.setIsTouchWiget(true);
            videoBinding.videoClass.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The second argument makes the player cache while playing; the title is left empty.
            videoBinding.videoClass.setUp(url, true, "");
        } else {
            // Image path: orientationUtils stays null here.
            videoBinding.videoClass.setVisibility(View.GONE);
            videoBinding.videoRl.setVisibility(View.VISIBLE);
            final ViewGroup.LayoutParams layoutParams = videoBinding.videoImg.getLayoutParams();
            layoutParams.height= Constant.height66;
            videoBinding.videoImg.setLayoutParams(layoutParams);
            ImageUtil.displayImagess(context, videoBinding.videoImg, url);
            videoBinding.videoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first back press only closes an open share popup.
                    if (pops != null && pops.isShowing()) {
                        pops.dismiss();
                        return;
                    }
                    VideoActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called on both paths, including when the player view is hidden.
        videoBinding.videoClass.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoBinding.videoClass.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player GSY keeps globally, so playback does not continue after the screen
        // is gone.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (pops != null) {
            pops = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: close the popup, then leave fullscreen through the same click
        // handler so the layout is restored, and only in portrait release the orientation listener
        // and clear the player callbacks before finishing.
        if (pops != null && pops.isShowing()) {
            pops.dismiss();
            return;
        }
        //先返回正常状态
        if (orientationUtils != null) {
            if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                videoBinding.videoClass.getFullscreenButton().performClick();
                return;
            }
            //释放所有
            orientationUtils.releaseListener();
            videoBinding.videoClass.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

}
