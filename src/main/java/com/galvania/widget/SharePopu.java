/*
 * Shows a full-screen share sheet that sends an invite link, a poster image or a goods
 * mini-program card to WeChat chats, WeChat Moments, QQ or QZone through ShareSDK, and can save
 * the poster to the gallery. The constructor chosen sets the mode: a user id alone shares a web
 * link; an image URL or bitmap builds a poster view that, after its first layout, is drawn into a
 * bitmap and written to a file; a non-null ShareContentBean shares a mini-program card and, on
 * request, fetches a mini-program code image from the WeChat API and captures a goods card
 * instead. The capture routines set the shared fields files and postPath, which the share
 * parameter builders, the save actions and the share callbacks (which delete the file) all read.
 * Captures finish half a second after layout, so a share or save tapped earlier sees a null or
 * stale postPath.
 */
package com.galvania.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.analytics.MobclickAgent;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.galvania.R;
import com.galvania.api.BaseObserver;
import com.galvania.api.RetrofitFactory;
import com.galvania.api.RxSchedulers;
import com.galvania.api.ZfcApiService;
import com.galvania.bean.AppLetAccessTokenBean;
import com.galvania.bean.ShareContentBean;
import com.galvania.tools.MyImageLoader;
import com.galvania.utils.BitmapUtils;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.TransformationUtils;
import com.galvania.utils.UIHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A PopupWindow that is also the click listener for every button in its inflated layout, so one
 * switch in onClick routes all actions.
 */
public class SharePopu extends PopupWindow implements View.OnClickListener {
    private LinearLayout wechat_view, wechat_posters, generate, save_local;
    private TextView cancle;
    private Context context;
    /**
     * Put into the invite link of the web-page shares; stays empty when the poster constructor is
     * used.
     */
    private String userId = "";
    /**
     * Path of the last captured poster file: null until a capture runs, empty when the file could
     * not be written, and read by both save actions and every image share.
     */
    private  String postPath;
    private String img;
    /**
     * bitmaps is the ready-made poster passed in; codeBitmp is the QR code generated for it, which
     * the capture hands to BitmapUtils.sharePic along with bitmaps.
     */
    private Bitmap bitmaps,codeBitmp;
    private View popView;
    private ImageView close, close_share,post2d;
    private RelativeLayout postRl;
    /**
     * The file most recently written by a capture; each share callback and each close button
     * deletes whatever file this holds when it runs.
     */
    private File files = null;
    /**
     * Read inside the poster's global-layout callback, so setNeedCode only has an effect when
     * called before the popup is first laid out.
     */
    private boolean isNeedCode;
    /**
     * Holds the decoded mini-program code image; the capture methods declare locals of the same
     * name, which hide this field.
     */
    private Bitmap bitmap;
    /**
     * Goods card container (picture, title, price, mini-program code) that getShareImgForMiniCode
     * draws into the shared file.
     */
    private RelativeLayout mini_code;
    private ImageView content_img, code_image;
    private TextView goods_title, goods_price;
    /**
     * When non-null the popup runs in goods mode: the WeChat button shares a mini-program card and
     * the generate button fetches a mini-program code.
     */
    private ShareContentBean shareContentBean;
    private QMUITipDialog mLoading;
    private String linkUrl = "pages/loginManage/login?code=";

    /**
     * Invite-only mode: with img and bitmaps left null, initweChat and initQQ both choose the
     * web-page share that carries userId.
     */
    public SharePopu(Context context, String userId) {
        super(context);
        this.context = context;
        this.userId = userId;
        // Taps outside dismiss the popup; the match-parent size and translucent color make the
        // window cover the whole screen.
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black0_4));
        initPopwindow();

    }

    /**
     * Poster or goods mode; code is the text encoded into the poster's QR code and is used only in
     * the poster branch.
     */
    public SharePopu(Context context, String img, String code,Bitmap bitmaps, ShareContentBean shareContentBean) {
        super(context);
        this.context = context;
        this.img = img;
        this.bitmaps = bitmaps;
        this.shareContentBean = shareContentBean;
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black0_4));
        initPopwindow();
        // The poster container's XML layout params are replaced with wrap-content centered in the
        // parent, so the poster is sized by its contents.
        postRl = popView.findViewById(R.id.post_rl);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        postRl.setLayoutParams(layoutParams);
        post2d = popView.findViewById(R.id.post_2d);
        ImageView postIcon = popView.findViewById(R.id.post_img);
        // Goods mode hides the poster and exposes the generate button; the goods picture is loaded
        // into the hidden poster image, and no capture is started here.
        if(shareContentBean != null){
            postRl.setVisibility(View.GONE);
            generate.setVisibility(View.VISIBLE);
            MyImageLoader.Companion.get().displayImage(context, shareContentBean.getGoodisImageUrl(), postIcon);
        }else{
            postRl.setVisibility(View.VISIBLE);
            // Sizes are read only after the first layout pass, when the poster views have been
            // measured; the capture is also started from here.
            postRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes this body run once, even though later
                    // layout passes would trigger it again.
                    postRl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A non-empty URL wins over bitmaps: the picture is loaded from the URL and
                    // the QR code is overlaid on it.
                    if (!TextUtils.isEmpty(img)) {
                        Log.i("xiao", "请问分享执行这里了吗1");
                        // This 250×250 code is displayed at once; the post2d size set below
                        // replaces only its layout size, not the image.
                        post2d.setImageBitmap(CodeCreator.createQRCode(code, 250, 250,null));
                        if(postIcon == null){
                            Log.i("xiao", "请问分享执行这里了吗3");
                        }
                        // Glide loads asynchronously, so the picture may still be loading when the
                        // capture runs half a second later.
                        Glide.with(context).asBitmap().load(img).into(new TransformationUtils(context,postIcon,250));
                        int iconWidth = postIcon.getLayoutParams().width;
                        // The code is 27% of the image view's layout width: a width of 500 gives
                        // (int)(500 × 0.27) = 135, and post2d is given the same 135×135 so the
                        // shown code matches codeBitmp.
                        codeBitmp = CodeCreator.createQRCode(code, (int)(iconWidth * 0.27), (int)(iconWidth * 0.27), null);
                        ViewGroup.LayoutParams params = post2d.getLayoutParams();
                        params.width = (int)(iconWidth * 0.27);
                        params.height = (int) (iconWidth * 0.27);
                        post2d.setLayoutParams(params);
                        post2d.setVisibility(View.VISIBLE);
                    } else {
                        Log.i("xiao", "请问分享执行这里了吗2");
                        // Bitmap branch: DensityUtil.setImageLayout is given the view, the bitmap
                        // and 350 before the bitmap is shown.
                        DensityUtil.setImageLayout(context,postIcon ,bitmaps, 350);
                        postIcon.setImageBitmap(bitmaps);
                        // Without setNeedCode(true) the code view is hidden and codeBitmp stays
                        // null, so the saved file gets no code.
                        if (isNeedCode) {
                            post2d.setImageBitmap(CodeCreator.createQRCode(code, 280, 280,null));
                            int iconWidth = postIcon.getLayoutParams().width;
                            int bitmapWidth = bitmaps.getWidth();
                            Log.i("xiao", "code宽" +bitmapWidth + "高："+bitmaps.getHeight());
                            // Here the saved code is scaled to the bitmap's pixel width but the
                            // visible one to the view width: a 1080-px bitmap yields a 291-px code
                            // (1080 × 0.27 = 291.6), while a 350-px view yields a 105-px code view
                            // (350 × 0.3).
                            codeBitmp = CodeCreator.createQRCode(code, (int)(bitmapWidth * 0.27), (int)(bitmapWidth * 0.27), null);
                            ViewGroup.LayoutParams params = post2d.getLayoutParams();
                            params.width = (int) (iconWidth * 0.3);
                            params.height = (int) (iconWidth * 0.3);
                            post2d.setLayoutParams(params);
                            post2d.setVisibility(View.VISIBLE);
                        } else {
                            post2d.setVisibility(View.GONE);
                        }
                    }
                    // Starts the delayed capture that sets files and postPath.
                    getShareImg();
                }
            });
        }

        // Long-pressing the poster saves it like the save button; before the capture has run,
        // postPath is still null.
        postRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean boo = BitmapUtils.updatePhotoMedia(context, postPath);
                UIHelper.showShortToast(context, boo ? "保存成功" : "保存失败");
                return true;
            }
        });
    }

    /**
     * Draws the poster container into a bitmap and writes the poster file 500 ms after being
     * called; the close button is hidden first so it does not appear in the capture, and is shown
     * again at the end.
     */
    private void getShareImg() {
        // A Handler created without arguments posts to the current thread's looper, here the main
        // thread, which view access needs; images that finish loading within the delay appear in
        // the capture, later ones do not.
        new Handler().postDelayed(() -> {
            // hide the close button while the poster is captured
            postRl.findViewById(R.id.close).setVisibility(View.GONE);
            postRl.buildDrawingCache();
            Bitmap bitmap = postRl.getDrawingCache();
            // The drawing cache can come back null; the fallback allocates a bitmap of the view's
            // current size and draws the view into it by hand.
            if (bitmap == null) {
                try {
                    // createBitmap throws when width or height is zero, for example if the view
                    // was never laid out, and that case dismisses the popup with an error toast.
                    bitmap = Bitmap.createBitmap(postRl.getWidth(), postRl.getHeight(), Bitmap.Config.ARGB_8888);
                } catch (Exception e) {
                    UIHelper.showShortToast(context, "图片加载失败，请稍后重试");
                    dismiss();
                    return;
                }
                Canvas canvas = new Canvas(bitmap);
                postRl.measure(View.MeasureSpec.makeMeasureSpec(postRl.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(postRl.getHeight(), View.MeasureSpec.EXACTLY));
                postRl.layout((int) postRl.getX(), (int) postRl.getY(),
                        (int) postRl.getX() + postRl.getMeasuredWidth(),
                        (int) postRl.getY() + postRl.getMeasuredHeight());
                postRl.draw(canvas);
            }
            // A given bitmap is written with codeBitmp, which may be null, at full size. A poster
            // from an image URL has no bitmap, so the captured view, which shows it with its code,
            // is written instead.
            files = bitmaps != null ? BitmapUtils.sharePic(context,  bitmaps,codeBitmp) : BitmapUtils.sharePic(context, bitmap);
            // A null result leaves postPath as an empty string rather than null, so later shares
            // and saves get an empty path.
            if (files != null) {
                postPath = files.getPath();
                Log.i("xiao", "图片的地址"+postPath);
            }else{
                postPath = "";
            }
            // Frees the cache built above so the next capture draws fresh content.
            postRl.destroyDrawingCache();
            postRl.findViewById(R.id.close).setVisibility(View.VISIBLE);
        }, 500);
    }
    /**
     * Same capture as getShareImg, but for the goods card with its mini-program code; the card is
     * always written without codeBitmp, because the code is already drawn inside it.
     */
    private void getShareImgForMiniCode(){
        new Handler().postDelayed(()->{
            mini_code.findViewById(R.id.close_share).setVisibility(View.GONE);
            mini_code.buildDrawingCache();
            Bitmap bitmap = mini_code.getDrawingCache();
            if (bitmap == null) {
                try {
                    bitmap = Bitmap.createBitmap(mini_code.getWidth(), mini_code.getHeight(), Bitmap.Config.ARGB_8888);
                    Log.i("xiao","这步走不走");
                } catch (Exception e) {
                    Log.i("xiao","异常是"+e.toString());
                    UIHelper.showShortToast(context, "图片加载失败，请稍后重试");
                    dismiss();
                    return;
                }
                Canvas canvas = new Canvas(bitmap);
                mini_code.measure(View.MeasureSpec.makeMeasureSpec(mini_code.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(mini_code.getHeight(), View.MeasureSpec.EXACTLY));
                mini_code.layout((int) mini_code.getX(), (int) mini_code.getY(),
                        (int) mini_code.getX() + mini_code.getMeasuredWidth(),
                        (int) mini_code.getY() + mini_code.getMeasuredHeight());
                mini_code.draw(canvas);
            }
            // Overwrites files and postPath, so a later save or image share uses this card rather
            // than any earlier poster.
            files = BitmapUtils.sharePic(context,  bitmap);
            if (files != null) {
                postPath = files.getPath();
            }else{
                postPath = "";
            }
            mini_code.destroyDrawingCache();
            mini_code.findViewById(R.id.close_share).setVisibility(View.VISIBLE);
        },500);
    }

    /**
     * Inflates the shared layout, keeps references to the views that other methods toggle or fill,
     * and routes every button to onClick; both constructors call it before touching popView.
     */
    private void initPopwindow() {
        popView = LayoutInflater.from(context).inflate(R.layout.fragment_sharesss_layout, null);
        wechat_view = popView.findViewById(R.id.wechat);
        wechat_posters = popView.findViewById(R.id.wechat_posters);
        generate = popView.findViewById(R.id.generate);
        save_local = popView.findViewById(R.id.save_local);
        LinearLayout qq = popView.findViewById(R.id.qq);
        LinearLayout kongjian = popView.findViewById(R.id.kongjian);
        LinearLayout pengyouquan = popView.findViewById(R.id.pengyouquan);
        cancle = popView.findViewById(R.id.cancle_share);
        close_share = popView.findViewById(R.id.close_share);
        close = popView.findViewById(R.id.close);
        mini_code = popView.findViewById(R.id.mini_code);
        content_img = popView.findViewById(R.id.content_img);
        goods_title = popView.findViewById(R.id.goods_title);
        goods_price = popView.findViewById(R.id.goods_price);
        code_image = popView.findViewById(R.id.code_image);
        wechat_view.setOnClickListener(this);
        wechat_posters.setOnClickListener(this);
        generate.setOnClickListener(this);
        save_local.setOnClickListener(this);
        qq.setOnClickListener(this);
        kongjian.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        cancle.setOnClickListener(this);
        close_share.setOnClickListener(this);
        close.setOnClickListener(this);
        // Setting popView as content is what makes its views appear when the popup is shown.
        setContentView(popView);
    }

    @Override
    public void onClick(View v) {
        // Each share case follows the same order: log the analytics event, attach a listener,
        // start the share, then dismiss the popup while ShareSDK continues.
        switch (v.getId()) {
            case R.id.wechat:
                MobclickAgent.onEvent(context,"ZFC07");
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Completion, error and cancel all delete the poster file; because files
                        // is a field, the file deleted is the one current when the callback fires.
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享取消");
                    }
                });
                // In goods mode the WeChat chat button shares a mini-program card instead of a
                // link or image.
                if(shareContentBean != null){
                    wechat.share(initweChatSmallProgram());
                }else{
                    wechat.share(initweChat());
                }

                // share returns before the result arrives, so dismissing here does not stop the
                // callbacks above.
                dismiss();
                break;
            case R.id.wechat_posters:
                MobclickAgent.onEvent(context,"ZFC07");
                // The posters button always uses the link-or-image parameters, so in goods mode it
                // sends the captured goods card when img or bitmaps was given.
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享取消");
                    }
                });
                platform.share(initweChat());
                dismiss();
                break;
            // Swaps the link and generate buttons for save and poster-share buttons; only goods
            // mode goes on to fetch a mini-program code, while poster mode relies on the capture
            // already started.
            case R.id.generate:
                wechat_view.setVisibility(View.GONE);
                generate.setVisibility(View.GONE);
                save_local.setVisibility(View.VISIBLE);
                wechat_posters.setVisibility(View.VISIBLE);
                if (shareContentBean != null) {
                    createQRCode();
                }
                break;
            case R.id.save_local:
                // Saves whatever postPath holds when tapped; in goods mode that is set only after
                // the mini-program code has loaded and the card capture has run.
                boolean boo = BitmapUtils.updatePhotoMedia(context, postPath);
                UIHelper.showShortToast(context, boo ? "保存成功" : "保存失败");
                break;
            case R.id.pengyouquan:
                MobclickAgent.onEvent(context,"ZFC07");
                Platform pen = ShareSDK.getPlatform(WechatMoments.NAME);
                pen.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享取消");
                    }
                });
                // WeChat Moments uses the same link-or-image parameters as a WeChat chat.
                pen.share(initweChat());
                dismiss();
                break;
            case R.id.qq:
                MobclickAgent.onEvent(context,"ZFC07");
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }

                        ToastUtil.showShort(context, "分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享取消");
                    }
                });

                // QQ chat and QZone share the same parameters from initQQ.
                qq.share(initQQ());
                dismiss();
                break;
            case R.id.kongjian:
                MobclickAgent.onEvent(context,"ZFC07");
                Platform kongjian = ShareSDK.getPlatform(QZone.NAME);
                kongjian.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (files != null && files.exists()) {
                            files.delete();
                        }
                        ToastUtil.showShort(context, "分享取消");
                    }
                });

                kongjian.share(initQQ());
                dismiss();
                break;
            case R.id.cancle_share:
            case R.id.close_share:
            case R.id.close:
                // The three close buttons delete any written poster before dismissing; every other
                // id falls through to a plain dismiss.
                if (files != null) {
                    if (files.exists()) {
                        files.delete();
                    }
                }
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * Builds WeChat parameters: a web-page share of the invite link when neither an image URL nor
     * a bitmap was given, otherwise an image share of the captured file at postPath.
     */
    private Platform.ShareParams initweChat() {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);
        Platform.ShareParams ssp = new Platform.ShareParams();
        // Both fields are checked, so a bitmap with an empty URL still counts as image mode.
        if (TextUtils.isEmpty(img) && bitmaps == null) {
            ssp.setShareType(Platform.SHARE_WEBPAGE); //分享链接
            ssp.setUrl("https://api.invite.example/public/invitation/register-page?inviter=" + userId);
        } else {
            ssp.setShareType(Platform.SHARE_IMAGE);//分享图片
            ssp.setImagePath(postPath);
        }
        // The app icon is set as image data in both modes.
        ssp.setImageData(icon);
        ssp.setText("百万美业从业者聚集地，现在加入参与课程实现快速变现");
        ssp.setTitle("朋友，邀请您成为星图会员");
        return ssp;
    }

    /**
     * Builds a WeChat mini-program share that opens the goods detail page; the link set last is
     * the same invite link used by the web-page shares.
     */
    private Platform.ShareParams initweChatSmallProgram() {
        Platform.ShareParams ssp = new Platform.ShareParams();
        // With no goods bean it only toasts and returns parameters with nothing set; onClick calls
        // it only when the bean is non-null.
        if(shareContentBean == null){
            ToastUtil.showShort(context,"商品初始化错误~");
        }else{
            // The invite code comes from SPutils with an empty default, so the path still ends in
            // "code=" when none is saved.
            String communityInviteCode = (String) SPutils.get(context,"communityInviteCode", "");
            ssp.setShareType(Platform.SHARE_WXMINIPROGRAM);//分享小程序
            ssp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
            // Example: goods id 12, route type 1 and code AB give
            // goodsDetail?gid=12&type=1&code=AB.
            ssp.setWxPath("pages/shopping/goodsDetail/goodsDetail?gid="+shareContentBean.getGoodsId() +"&type="+shareContentBean.getRouteType() +"&code="+communityInviteCode);
            ssp.setTitle(shareContentBean.getTitle());
            ssp.setImageUrl(shareContentBean.getGoodisImageUrl());
            ssp.setUrl("https://api.invite.example/public/invitation/register-page?inviter=" + userId);
        }
        return ssp;
    }


    private Platform.ShareParams initQQ(){
        Platform.ShareParams ssp = new Platform.ShareParams();
        // Same mode test as initweChat; the QQ web-page share uses title, a title link and text,
        // and sets no image data.
        if (TextUtils.isEmpty(img) && bitmaps == null) {
            ssp.setShareType(Platform.SHARE_WEBPAGE); //分享链接
            ssp.setImageUrl("https://mmbiz.qlogo.cn/mmbiz_png/NbTlUSbbVzPvSFqTHGSa8d0MNmRGZfu9asdKM4Ifx7wzNecKxeKkDIX0aeORpoIxJBnHoYRFqC3nibnhLNchUibw/0?wx_fmt=png");
            ssp.setTitle("朋友，邀请您成为星图会员");
            ssp.setTitleUrl("https://api.invite.example/public/invitation/register-page?inviter=" + userId);
            ssp.setText("百万美业从业者聚集地，现在加入参与课程实现快速变现");
        } else {
            ssp.setShareType(Platform.SHARE_IMAGE);//分享图片
            ssp.setImagePath(postPath);
        }
        return ssp;
    }

    /**
     * Must be called before the poster's first layout, because the layout callback reads the flag
     * only once.
     */
    public void setNeedCode(boolean needCode) {
        isNeedCode = needCode;
    }

    /**
     * Two chained requests: first an access token from the app's own API, then a mini-program code
     * image from the WeChat API, which is decoded, shown in the goods card and then captured; the
     * loading dialog is dismissed on each failure branch and after decoding.
     */
    private void createQRCode(){
        mLoading = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mLoading.show();
        // The app's retrofit is built with the stored accessToken, or an empty string when none is
        // saved.
        RetrofitFactory.getTokenRetrofit(SPutils.get(context,"accessToken","").toString())
                         .create(ZfcApiService.class)
                         .getAppletAccessToken().compose(RxSchedulers.ioMain())
                         .subscribe(new BaseObserver<AppLetAccessTokenBean>() {
                             @Override
                             public void onFailed(int errCode, String errMsg) {
                                 ToastUtil.showShort(context,errMsg);
                                 mLoading.dismiss();
                             }
                             @Override
                             public void onSuccess(AppLetAccessTokenBean appLetAccessTokenBean) {
                                 String communityInviteCode = (String) SPutils.get(context,"communityInviteCode", "");

                                 HashMap<String,Object> paramsMap = new HashMap<>();
                                 paramsMap.put("page","pages/shopping/goodsDetail/goodsDetail");
                                 // The scene carries the same query as the shared mini-program
                                 // path, e.g. gid=12&type=1&code=AB, and is sent as JSON together
                                 // with the page.
                                 paramsMap.put("scene","gid="+shareContentBean.getGoodsId() +"&type="+shareContentBean.getRouteType() +"&code="+communityInviteCode);
                                 RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(paramsMap).toString());

                                 HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                                 loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                                 // A separate client and retrofit are built for each call because
                                 // this request goes to the WeChat API host rather than the app's
                                 // own server.
                                 OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
                                 Retrofit retrofit = new Retrofit.Builder()
                                         .client(client)
                                         .baseUrl("https://api.weixin.qq.com")
                                         .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                         .build();
                                 retrofit.create(ZfcApiService.class)
                                         .getwxacodeunlimit(body, !TextUtils.isEmpty(appLetAccessTokenBean.getAccessToken()) ? appLetAccessTokenBean.getAccessToken() : "")
                                         .compose(RxSchedulers.ioMain())
                                         .subscribe(new Observer<ResponseBody>() {
                                             @Override
                                             public void onSubscribe(Disposable d) {
                                                 Log.i("xiao", "$d--" + d);
                                             }

                                             @Override
                                             public void onNext(ResponseBody responseBody) {
                                                 // The response body is decoded straight into a
                                                 // bitmap; a null result means the bytes were not an
                                                 // image, and that path toasts instead of showing the
                                                 // card.
                                                 InputStream is = responseBody.byteStream();
                                                 bitmap = BitmapFactory.decodeStream(is);
                                                 responseBody.close();
                                                 if (bitmap == null) {
                                                     ToastUtil.showShort(context, "生成海报失败~");
                                                     mLoading.dismiss();
                                                 } else {
                                                     mLoading.dismiss();
                                                     code_image.setImageBitmap(bitmap);
                                                     mini_code.setVisibility(View.VISIBLE);
                                                     MyImageLoader.Companion.get().displayImage(context,shareContentBean.getGoodisImageUrl(),content_img,R.mipmap.img_default_lager);
                                                     // Title and price are filled and the card captured
                                                     // only after the now visible card has been laid out;
                                                     // the listener is removed so this happens once per
                                                     // request.
                                                     mini_code.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                         @Override
                                                         public void onGlobalLayout() {
                                                             mini_code.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                             goods_title.setText(shareContentBean.getTitle());
                                                             goods_price.setText("￥"+shareContentBean.getPrice());
                                                             // The goods picture loaded above is asynchronous, so
                                                             // it is in the capture only if it arrives within the
                                                             // 500 ms delay.
                                                             getShareImgForMiniCode();
                                                         }
                                                     });
                                                 }
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 Log.i("xiao", "$d" + e.toString());
                                                 ToastUtil.showShort(context, "生成海报失败~");
                                                 mLoading.dismiss();
                                             }

                                             @Override
                                             public void onComplete() {
                                                 Log.i("xiao", "完成");
                                             }
                                         });
                             }
                         });
    }
}
