/*
 * Full-screen popup that shares a product page to WeChat, WeChat Moments, QQ or QZone through
 * ShareSDK. The constructor stores the product id, title, image URL and description and inflates
 * the button layout. Each button tap then builds the share parameters, starts the share on the
 * chosen platform and dismisses the popup. The shared link combines the product id with the userId
 * kept in SPutils.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galvania.R;
import com.galvania.utils.LogUtil;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;

import java.util.HashMap;

/**
 * 商品详情分享
 * */
public class ShopDetailSharePopu extends PopupWindow implements View.OnClickListener {
    /**
     * Used to inflate the layout, read resources and SPutils, and show toasts.
     */
    private Context context;
    /**
     * Product id placed in the shared link.
     */
    private String prodectId;
    /**
     * Title, image URL and description, copied into both share parameter sets.
     */
    private String title,imageUrl,dec;


    /**
     * Sizes the popup to fill the window over a color-resource background and builds its content
     * at once, so the popup is ready to show as soon as it is constructed.
     */
    public ShopDetailSharePopu(Context context,String prodectId,String title,String imageUrl,String dec) {
        super(context);
        this.context=context;
        this.prodectId=prodectId;
        this.title=title;
        this.imageUrl=imageUrl;
        this.dec=dec;
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.black0_4 ));
        initPopwindow();
    }

    private void initPopwindow() {
        // Inflated with a null parent; the popup's size comes from the setWidth and setHeight
        // calls in the constructor.
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_sharesss_layout, null);
        LinearLayout wechat = rootView.findViewById(R.id.wechat);
        LinearLayout qq = rootView.findViewById(R.id.qq);
        LinearLayout kongjian = rootView.findViewById(R.id.kongjian);
        LinearLayout pengyouquan = rootView.findViewById(R.id.pengyouquan);
        TextView cancle_share = rootView.findViewById(R.id.cancle_share);

        // All five buttons are handled by this popup's own onClick.
        wechat.setOnClickListener(this);
        qq.setOnClickListener(this);
        kongjian.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        cancle_share.setOnClickListener(this);
        setContentView(rootView);
    }

    @Override
    public void onClick(View v) {
        BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);
        // sp carries the link through setUrl and is used for WeChat and Moments; titleSp carries
        // it through setTitleUrl and is used for QQ and QZone.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageUrl(imageUrl);
        sp.setText(dec);
        sp.setTitle(title);
        // The link is built from prodectId and the stored userId, which is an empty string when
        // none is saved.
        sp.setUrl("https://api.shop.example//public/productDetail/detail?productId=" + prodectId +
                "&userId=" + SPutils.get(context, "userId", ""));


        Platform.ShareParams titleSp = new Platform.ShareParams();
        titleSp.setShareType(Platform.SHARE_WEBPAGE);
        titleSp.setTitle(title);
        titleSp.setTitleUrl("https://api.shop.example//public/productDetail/detail?productId=" + prodectId +
                "&userId=" + SPutils.get(context, "userId", ""));
        titleSp.setText(dec);
        titleSp.setImageUrl(imageUrl);

        switch (v.getId()) {
            case R.id.wechat:
                // No listener is set for WeChat here, so this path shows no result toast.
                Platform wechatfriends = ShareSDK.getPlatform(Wechat.NAME);
                wechatfriends.share(sp);
                break;
            case R.id.qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // The QQ, QZone and Moments listeners each show a toast for success, failure or
                // cancel; the QQ one also logs the platform and code on cancel.
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtil.showShort(context, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtil.showShort(context, "分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtil.showShort(context, "分享取消");
                        LogUtil.i("ssss",platform.toString()+"--"+i);
                    }
                });
                qq.share(titleSp);
                break;
            case R.id.kongjian:
                Platform quitesapce = ShareSDK.getPlatform(QZone.NAME);
                quitesapce.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtil.showShort(context, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtil.showShort(context, "分享失败");

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtil.showShort(context, "分享取消");

                    }
                });
                quitesapce.share(titleSp);
                break;
            case R.id.pengyouquan:
                Platform pengyou = ShareSDK.getPlatform(WechatMoments.NAME);

                pengyou.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtil.showShort(context, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtil.showShort(context, "分享失败");

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtil.showShort(context, "分享取消");
                    }
                });
                pengyou.share(sp);
                break;
            case R.id.cancle_share:
                dismiss();
                break;
        }
        // Runs after every case, so each tap closes the popup as soon as the share has been
        // started.
        dismiss();
    }
}
