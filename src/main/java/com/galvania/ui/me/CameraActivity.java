/*
 * Shows a live camera preview with a horizontal strip of product items that the user can browse
 * and add to the cart. The items come from the intent extras. The adapter's callbacks forward item
 * adjustments to the surface view's listener and record the chosen SKU. The purchase button reads
 * that SKU, asking the user to log in first when needed. The camera is opened in onResume and
 * closed in onPause, and sensors are released in onDestroy.
 */
package com.galvania.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.megvii.makeup.sdk.config.ItemType;
import com.galvania.R;
import com.galvania.api.RetrofitFactory;
import com.galvania.bean.AiSkuItem;
import com.galvania.model.bean.AddCartBean;
import com.galvania.model.bean.Lcee;
import com.galvania.model.datasource.GetDataListener;
import com.galvania.repository.Repository;
import com.galvania.repository.RepositoryImp;
import com.galvania.tools.AppTools;
import com.galvania.tools.Constant;
import com.galvania.tools.MyImageLoader;
import com.galvania.tools.SensorEventUtil;
import com.galvania.tools.camear.CameraActivityAdapter;
import com.galvania.tools.camear.CameraManager;
import com.galvania.tools.camear.CameraSurfaceView;
import com.galvania.tools.camear.updateLitstener;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends AppCompatActivity {

    private RecyclerView mRecylerView;
    private CameraSurfaceView glSurfaceView;
    private CameraManager mCameraManager;
    private SensorEventUtil sensorUtil;
    /**
     * Adapter data: index 0 is always a placeholder item built in onCreate, followed by the items
     * passed in the "aiList" extra.
     */
    private List<AiSkuItem> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops the display from dimming while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_camera);
        Toolbar toolbar = findViewById(R.id.toolbar_product_in_cemera);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        glSurfaceView = findViewById(R.id.layout_surfaceview);
        mCameraManager = new CameraManager(this);
        sensorUtil = new SensorEventUtil(this);
        // The surface view gets the same CameraManager and SensorEventUtil instances that the
        // lifecycle methods below open, close and unregister.
        glSurfaceView.setCameraManager(mCameraManager, sensorUtil);
        mRecylerView = findViewById(R.id.camera_recylerView);
        // The "aiList" extra is required: if it is absent this is null, and the addAll below
        // throws a NullPointerException.
        List<AiSkuItem> aiList = (ArrayList<AiSkuItem>) getIntent().getSerializableExtra("aiList");
        String poster = getIntent().getStringExtra("poster");
        // The placeholder has no code or image, and its product and SKU ids are both zero, with
        // the master map flag set.
        AiSkuItem item = new AiSkuItem();
        item.setAiCode(null);
        item.setAiImg(null);
        item.setProductId(0);
        item.setSkuId(0);
        item.setMasterMap(true);
        mList.add(item);
        mList.addAll(aiList);

        MyImageLoader.Companion.get().displayImage(CameraActivity.this, poster, (ImageView) findViewById(R.id.goods_img));

        findViewById(R.id.purchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login screen and nothing is added to the cart.
                if (!AppTools.isLogin(CameraActivity.this)) {
                    startActivity(new Intent(CameraActivity.this, LoginActivity.class));
                } else {
                    // Built lazily on the first logged-in click, with the access token read from
                    // preferences at that moment; later clicks reuse this instance and its token.
                    if (repository == null) {
                        repository = new RepositoryImp(RetrofitFactory.getTokenRetrofit(String.valueOf(SPutils.get(CameraActivity.this, "accessToken", ""))));
                    }
                    // Zero means no SKU has been chosen yet, because the field starts at the int
                    // default and changes only through updateSelect.
                    if (selectSkuId == 0) {
                        ToastUtil.showShort(CameraActivity.this, "请选择商品~");
                    } else {
                        // Adds a quantity of one of the selected SKU. The result counts as success
                        // only when the response carries non-null data; otherwise a failure toast
                        // is shown.
                        repository.addCart(selectSkuId + "", "1", new GetDataListener<Lcee<AddCartBean>>() {
                            @Override
                            public void complete(Lcee<AddCartBean> addCartBeanLcee) {
                                if (addCartBeanLcee.getData() != null) {
                                    ToastUtil.showShort(CameraActivity.this, "加入购物车成功~");
                                } else {
                                    ToastUtil.showShort(CameraActivity.this, "加入购物车失败~");
                                }
                            }
                        });
                    }
                }
            }
        });

        List configBeans = new ArrayList<>();
        if (Constant.isLipsShow && Constant.lipsConfig != null) {
            configBeans.add(Constant.lipsConfig);
        }
        if (Constant.isEyeshadowShow && Constant.eyeshadowConfig != null) {
            configBeans.add(Constant.eyeshadowConfig);
        }
        if (Constant.isBlusherShow && Constant.blusherConfig != null) {
            configBeans.add(Constant.blusherConfig);
        }
        if (Constant.isEyebrowShow && Constant.eyebrowConfig != null) {
            configBeans.add(Constant.eyebrowConfig);
        }
        if (Constant.isShadingShow && Constant.shadingConfig != null) {
            configBeans.add(Constant.shadingConfig);
        }
        if (Constant.isContactsShow && Constant.contactsConfig != null) {
            configBeans.add(Constant.contactsConfig);
        }
        // update forwards each item adjustment (position, item type, value) to the surface view's
        // own listener; updateSelect stores the SKU that the purchase button will use.
        CameraActivityAdapter adapter = new CameraActivityAdapter(mList, new updateLitstener() {
            @Override
            public void update(int position, ItemType type, float value) {
                Log.i("xiao", "item调用监听");
                glSurfaceView.getmUpdateLitstener().update(position, type, value);
            }

            @Override
            public void updateAp(float progress) {

            }

            @Override
            public void updateSelect(int skuId) {
                selectSkuId = skuId;
            }
        });
        mRecylerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Lays the product strip out horizontally instead of in the default vertical direction.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecylerView.setLayoutManager(layoutManager);
    }

    /**
     * SKU chosen through the adapter; it stays 0 until a selection is reported.
     */
    private int selectSkuId;
    /**
     * Created on the first purchase click by a logged-in user; null before that.
     */
    private Repository repository;

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is reopened on every resume because onPause closes it, so it is held only
        // while the screen is in the foreground.
        mCameraManager.openCamera();
        glSurfaceView.onResume();
        glSurfaceView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the preview before the camera is closed, so the surface is not shown without a
        // camera feed.
        glSurfaceView.setVisibility(View.INVISIBLE);
        mCameraManager.closeCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Pauses the surface view and unregisters the sensor listener here, at destruction, rather
        // than on each pause.
        glSurfaceView.onPause();
        sensorUtil.unRegister();
        super.onDestroy();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling, so the activity is ended explicitly.
        super.onBackPressed();
        finish();
    }

}
