/*
 * Shows one store's details. The store id comes from the launching intent, and a single GET
 * request fills the header texts, the logo and a list of store pictures. onCreates points every
 * clickable view at the activity's own onClick and binds the picture adapter to a list that the
 * network callback fills later, and only then starts the request. storesDetailBean stays null
 * until a successful non-null response, so the call and navigation clicks do nothing before data
 * arrives. The map dialog is built once with flags for which map apps are installed; it is
 * dismissed on stop and released on destroy.
 */
package com.galvania.ui.service;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvania.R;
import com.galvania.adapter.StoresDetailAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.StoresDetailBean;
import com.galvania.databinding.ActivityStoresDetailLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.CallUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.MapUtil;
import com.galvania.utils.UIHelper;
import com.galvania.widget.MapDialog;

import java.util.ArrayList;
import java.util.List;

public class StoresDetailAty extends BaseActivity {
    /**
     * Created by setContentView in onCreates; every view reference in the class goes through this
     * binding.
     */
    public ActivityStoresDetailLayoutBinding storesDetailLayoutBinding;
    /**
     * Read from the intent extra "storeId", 0 when the extra is absent, and sent unchanged as the
     * request parameter.
     */
    private int storeId;
    private MapDialog mapDialog = null;
    /**
     * Holds the last successful detail response; null until then, which the phone and map clicks
     * check before use.
     */
    StoresDetailBean storesDetailBean;
    /**
     * Shared by reference with storesDetailAdp, so appending to it and calling
     * notifyDataSetChanged is how the picture list updates.
     */
    private List<String> stringList;
    StoresDetailAdp storesDetailAdp;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        storesDetailLayoutBinding = DataBindingUtil.setContentView(StoresDetailAty.this, R.layout.activity_stores_detail_layout);
        storeId = getIntent().getIntExtra("storeId", 0);
        storesDetailLayoutBinding.storesDetailBack.setOnClickListener(this);
        storesDetailLayoutBinding.storesDetailWeb.setOnClickListener(this);
        storesDetailLayoutBinding.storesEvaluation.setOnClickListener(this);
        storesDetailLayoutBinding.tellStoresPhone.setOnClickListener(this);
        storesDetailLayoutBinding.storesAdressGps.setOnClickListener(this);
        stringList = new ArrayList<>();
        storesDetailLayoutBinding.storesDetailRecycle.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent views.
        storesDetailLayoutBinding.storesDetailRecycle.setNestedScrollingEnabled(false);
        storesDetailAdp = new StoresDetailAdp(context, stringList);
        storesDetailLayoutBinding.storesDetailRecycle.setLayoutManager(new LinearLayoutManager(StoresDetailAty.this));
        storesDetailLayoutBinding.storesDetailRecycle.setAdapter(storesDetailAdp);

        // Runs after the adapter is attached, so the callback can notify it directly.
        getStoreDetail();

        // Reads the installed-map flags once; the click handler checks the installed apps again
        // before showing the dialog.
        mapDialog = new MapDialog(context, MapUtil.isTencentMapInstalled(), MapUtil.isBaiduMapInstalled(), MapUtil.isGdMapInstalled());
    }


    private void getStoreDetail() {
        // Asynchronous GET keyed by storeId. On success with a body, the response is kept, its
        // pictures are appended and the header views are filled. A failure or null body leaves the
        // screen and storesDetailBean unchanged.
        NetService.create(context).get()
                .addUrl("https://api.storeapp.example/public/store/store-detail")
                .addParam("storeId", String.valueOf(storeId))
                .execute(new NetCallbackBase<StoresDetailBean>() {
                    @Override
                    public void onResult(boolean success, String msg, StoresDetailBean o) {
                        super.onResult(success, msg, o);
                        if (success) {
                            if (null != o) {
                                storesDetailBean=o;
                                // Appends without clearing first; the request is made once from
                                // onCreates.
                                stringList.addAll(o.getStorePic());
                                ImageUtil.displayImagess(context,storesDetailLayoutBinding.storesDetailImage,String.valueOf(o.getStoreLogo()));
                                storesDetailLayoutBinding.storesDetailName.setText(o.getStoreName());
                                storesDetailLayoutBinding.storesDetailDesc.setText(o.getDesc());
                                // The business time is shown after a fixed weekday prefix.
                                storesDetailLayoutBinding.storesBusinessHours.setText("周一至周日 "+o.getBusinessTime());
                                storesDetailLayoutBinding.storesPhoneNumb.setText(o.getPhone());
                                storesDetailLayoutBinding.storesAdressDetail.setText(o.getAddress());
                                storesDetailAdp.notifyDataSetChanged();
                            }
                        }
                    }
                }, StoresDetailBean.class);
    }

    @Override
    public void onClick(View v) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_red_tab_50);
        // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // uses the drawable's own bounds when drawing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable1 = ContextCompat.getDrawable(context, R.drawable.bg_white_tab);
        drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switch (v.getId()) {
            case R.id.stores_detail_back:
                finish();
                break;
            // Switches tabs: the chosen label turns red and its line view gets the red bottom
            // drawable, while the other label and line get the dark colour and the white drawable.
            case R.id.stores_detail_web:
                storesDetailLayoutBinding.storesDetailWeb.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                storesDetailLayoutBinding.storesEvaluation.setTextColor(ContextCompat.getColor(context, R.color.color_222222));
                storesDetailLayoutBinding.storesDetailWebLine.setCompoundDrawables(null, null, null, drawable);
                storesDetailLayoutBinding.storesEvaluationLine.setCompoundDrawables(null, null, null, drawable1);
                break;
            case R.id.stores_evaluation:
                storesDetailLayoutBinding.storesDetailWeb.setTextColor(ContextCompat.getColor(context, R.color.color_222222));
                storesDetailLayoutBinding.storesEvaluation.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                storesDetailLayoutBinding.storesDetailWebLine.setCompoundDrawables(null, null, null, drawable1);
                storesDetailLayoutBinding.storesEvaluationLine.setCompoundDrawables(null, null, null, drawable);
                break;
            case R.id.stores_adress_gps:
                // If none of the three map apps checked by MapUtil is installed, a toast is shown.
                // Otherwise the dialog opens only once the detail has loaded, with the store's
                // coordinates as the destination.
                if (!MapUtil.isBaiduMapInstalled()&&!MapUtil.isGdMapInstalled()&&!MapUtil.isTencentMapInstalled()){
                    UIHelper.showShortToast(context, "请安装手机地图App后重试");
                } else if (storesDetailBean != null) {
                    //设置目的地坐标
                    mapDialog.setEndLan(storesDetailBean.getLatitude());
                    mapDialog.setEndLon(storesDetailBean.getLongitude());
                    mapDialog.showAtLocation(storesDetailLayoutBinding.mendianLl, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tell_stores_phone:
                // Does nothing until the detail loads; otherwise it dials the phone string from
                // the response.
                if (storesDetailBean != null) {
                    CallUtils.call(context,storesDetailBean.getPhone());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the popup from staying open once the screen is no longer visible.
        if (mapDialog != null) {
            mapDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapDialog != null) {
            mapDialog = null;
        }
    }
}
