/*
 * Loads up to three invite posters with one GET request and shows each as a thumbnail. The first
 * poster goes into the large preview, along with a QR code built from its qrCode field. Tapping a
 * thumbnail's container swaps the preview to that poster, and currentPosition records which one is
 * shown so a repeat tap does nothing. The share button captures the inviteRls view into a bitmap
 * and hands it to the share popup. inviteBeans is filled only by the request callback, and the tap
 * handlers index into it.
 */
package com.galvania.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.InviteBean;
import com.galvania.databinding.ActivityInviteBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ImageUtil;
import com.galvania.widget.SharePopu;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity {

    /**
     * Holds the posters from the request in response order; thumbnail taps read indexes 0 to 2
     * from it.
     */
    private List<InviteBean> inviteBeans = new ArrayList<>();

    private ActivityInviteBinding inviteBinding;

    /**
     * Index of the poster in the large preview; it starts at 0 because the callback first shows
     * item 0, so an early tap on the first thumbnail does nothing.
     */
    private int currentPosition = 0;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        inviteBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite);
        initData();
        initClick();
    }

    private void initData() {
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/public/activity/findValues")
                .addHeaderToken()
                .execute(new NetCallbackBase<List<InviteBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<InviteBean> response) {
                        super.onResult(success, msg, response);
                        if (success) {
                            // Each thumbnail is shown only when the response has an item at its
                            // index; for example, two items show imgOne and imgTwo and hide
                            // imgThree.
                            inviteBinding.imgOne.setVisibility(response.size() > 0 ? View.VISIBLE : View.GONE);
                            inviteBinding.imgTwo.setVisibility(response.size() > 1 ? View.VISIBLE : View.GONE);
                            inviteBinding.imgThree.setVisibility(response.size() > 2 ? View.VISIBLE : View.GONE);
                            // The tappable containers copy their image's visibility, so a
                            // container is hidden whenever its index has no poster.
                            inviteBinding.imgOneRl.setVisibility(inviteBinding.imgOne.getVisibility());
                            inviteBinding.imgTwoRl.setVisibility(inviteBinding.imgTwo.getVisibility());
                            inviteBinding.imgThreeRl.setVisibility(inviteBinding.imgThree.getVisibility());
                            if (response.size() > 0) {
                                inviteBeans.addAll(response);
                                for (int i = 0; i < response.size(); i++) {
                                    // Index 0 goes to imgOne, index 1 to imgTwo, and every index
                                    // from 2 upward to imgThree.
                                    ImageUtil.displayImagess(context, i == 0 ? inviteBinding.imgOne : i == 1 ? inviteBinding.imgTwo : inviteBinding.imgThree, response.get(i).getUrlList());
                                }

                                ViewGroup.LayoutParams params = inviteBinding.inviteImg.getLayoutParams();
                                // Sets a fixed pixel width on the preview before the first poster
                                // is loaded into it.
                                params.width = 746;
                                inviteBinding.inviteImg.setLayoutParams(params);
                                ImageUtil.displayImagess(context, inviteBinding.inviteImg, inviteBeans.get(0).getUrlList());
                                // Creates a 250 by 250 pixel QR code from the first poster's
                                // qrCode value; the thumbnail taps never change it.
                                Bitmap mBitmap = CodeCreator.createQRCode(inviteBeans.get(0).getQrCode(), 250, 250, null);
                                inviteBinding.inviteCode.setImageBitmap(mBitmap);
                            }
                        }
                    }
                }, new TypeToken<List<InviteBean>>() {
                });
    }

    private void initClick() {
        inviteBinding.inviteBack.setOnClickListener(view -> finish());
        inviteBinding.inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the inviteRls view as it looks at the moment of the tap, then passes
                // the bitmap with two empty strings to the share popup.
                Bitmap bitmap = takeScreenShot();
                SharePopu sharePopu = new SharePopu(context, "", "", bitmap, null);
                sharePopu.showAtLocation(inviteBinding.inviteLl, Gravity.CENTER, 0, 0);
            }
        });
        inviteBinding.imgOneRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips reloading when this poster is already the one shown.
                if (currentPosition != 0) {
                    currentPosition = 0;
                    ImageUtil.displayImagess(context, inviteBinding.inviteImg, inviteBeans.get(0).getUrlList());
                }
            }
        });
        inviteBinding.imgTwoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPosition != 1) {
                    currentPosition = 1;
                    ImageUtil.displayImagess(context, inviteBinding.inviteImg, inviteBeans.get(1).getUrlList());
                }
            }
        });
        inviteBinding.imgThreeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPosition != 2) {
                    currentPosition = 2;
                    ImageUtil.displayImagess(context, inviteBinding.inviteImg, inviteBeans.get(2).getUrlList());
                }
            }
        });
    }

    /**
     * 截屏
     */
    private Bitmap takeScreenShot() {
        // 构建Bitmap
        inviteBinding.inviteRls.setDrawingCacheEnabled(true);//这句必须有，否则下面的bitmap获取为空
        inviteBinding.inviteRls.buildDrawingCache();
        Bitmap Bmp = inviteBinding.inviteRls.getDrawingCache();
        // The returned bitmap is built from the cache, trimmed to the view's measured width and
        // the cache's full height.
        Bitmap b = Bitmap.createBitmap(Bmp, 0, 0, inviteBinding.inviteRls.getMeasuredWidth(), Bmp.getHeight());

        // 回收缓存
        inviteBinding.inviteRls.destroyDrawingCache();
        return b;
    }

    @Override
    public void onClick(View view) {

    }
}
