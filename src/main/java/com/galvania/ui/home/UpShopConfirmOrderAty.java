/*
 * Runs the order confirmation screen: it shows the items passed in the intent, loads the default
 * address, discount, coupons and freight from the server, and lets the user pick express delivery
 * or store pickup with a date. The strings amount, sale, postage and tickets are shared state;
 * each request callback updates one of them and changePrice combines them into the amount to pay.
 * The address request runs first and, on success, triggers the freight and coupon requests, which
 * need the sku strings built in initData. Submitting goes through ConfirmViewModel, and a response
 * with data opens the payment screen and closes this one.
 */
package com.galvania.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.ConFirmOrderAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ConfirmBean;
import com.galvania.bean.ConfirmBeans;
import com.galvania.bean.ConfirmOrderCouponsPopuBean;
import com.galvania.bean.ItemsBean;
import com.galvania.bean.NewShopCarBean;
import com.galvania.bean.ReceiptPlaceBean;
import com.galvania.databinding.ActivityUpShopConfirmOrderBinding;
import com.galvania.event.AddOnItemEven;
import com.galvania.event.SelectOnItemEven;
import com.galvania.model.bean.Lcee;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.LoginAty;
import com.galvania.ui.comm.PayListAtyX;
import com.galvania.ui.me.set.AddressActivity;
import com.galvania.utils.AppUtils;
import com.galvania.utils.CommomDialog;
import com.galvania.utils.GpsLocationHelper;
import com.galvania.utils.SPutils;
import com.galvania.utils.StringUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.viewmodel.ConfirmViewModel;
import com.galvania.widget.ConfirmOrderCouponsPopu;
import com.galvania.widget.SelectDistributionPopu;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpShopConfirmOrderAty extends BaseActivity implements SelectDistributionPopu.OnPopWindowClickListener {

    /**
     * endDate is the picker's upper bound, set in initSelf; selectedDate is the moment the screen
     * was created and is both the lower bound and the first date shown, so earlier days cannot be
     * chosen.
     */
    Calendar endDate = Calendar.getInstance();
    Calendar selectedDate = Calendar.getInstance();

    /**
     * Built once in initSelf and shown from the pickup-time row; a pick writes yyyy-MM-dd into
     * confirmTime, which submit requires to be non-empty in pickup mode.
     */
    TimePickerView pvTime;

    ActivityUpShopConfirmOrderBinding confirmOrderBinding;
    //配送方式
    SelectDistributionPopu popView;
    /**
     * Created again on each coupon click; the chosen index comes back through an AddOnItemEven
     * event handled in onEvent.
     */
    ConfirmOrderCouponsPopu confirmOrderCouponsPopu;
    /**
     * Filled by getSaleTicketList, which marks the first entry selected; onClick opens the popup
     * only when the list is non-empty, and onEvent moves the selection by index.
     */
    List<ConfirmOrderCouponsPopuBean> confirmOrderCouponsPopuBeanList = new ArrayList<>();

    private ConfirmViewModel viewModel;
    /**
     * Both stay empty until a location callback reports error code 0; the store-pickup click will
     * not open the store list while either is empty.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Chooses the request shape: 1 or 3 means a single SKU sent as skuId with numb, and any other
     * value uses the comma-joined item strings built in initData.
     */
    private int type;
    /**
     * Goods total from the intent extra "money"; changePrice parses it with Double.valueOf, so it
     * must be numeric text.
     */
    private String amount;
    /**
     * Discount returned by an activity-info request; shown as the instant reduction and subtracted
     * from the total.
     */
    private String sale = "0";
    /**
     * Postage and tickets, like sale, start as "0" so changePrice can parse them before their requests return.
     */
    private String postage = "0";
    private String tickets = "0";
    /**
     * Quantity from the intent, sent as "count" for single-SKU requests and on submit.
     */
    private String numb;
    /**
     * skuId comes from the intent; sku and shopSkuId are built in initData as comma-joined item
     * ids and SKU ids.
     */
    private String skuId;
    private String sku;
    private String shopSkuId;

    /**
     * Only 0 lets the delivery-mode popup open; 2 and 3 skip the coupon request;
     * getNowActivityInfo maps 0, 2 and 3 to request values "1", "3" and "2".
     */
    private int orderType;
    private int deliverMode = 1;//配送方式 2-自提;1-快递
    /**
     * 0 means no address: submit is refused in express mode and changePrice forces postage to "0".
     */
    private int adressId = 0;//收货地址
    /**
     * 0 is sent to the server as an empty string on submit.
     */
    private int userCouponId = 0;//优惠券ID
    /**
     * Empty means no store chosen, which blocks submit in pickup mode; set from the BY_SELF result
     * and cleared when an address is returned.
     */
    private String storeId = "";//门店ID
    /**
     * Request codes that onActivityResult uses to tell store-list results from address-book
     * results.
     */
    public static int BY_SELF = 222;
    public static int BY_TRANS = 11;

    /**
     * Comes from the intent extra "shopInfo"; the payment screen gets the title of its first
     * element as the order name.
     */
    List<NewShopCarBean> shopDetailBeanList;
    ConFirmOrderAdp conFirmOrderAdp;

    /**
     * The binding must exist before initData and initClick touch its views. The observer then
     * waits for the submit result: when it carries data, it opens PayListAtyX with order type 6,
     * the paid amount and order number, passes on this screen's communityRoleId, and finishes.
     */
    @Override
    public void onCreates(Bundle savedInstanceState) {
        confirmOrderBinding = DataBindingUtil.setContentView(this, R.layout.activity_up_shop_confirm_order);
        viewModel = ViewModelProviders.of(this).get(ConfirmViewModel.class);
        viewModel.setMContext(this);
        initSelf();
        initData();
        initClick();
        viewModel.getConfirmBeans().observe(this, new Observer<Lcee<ConfirmBean>>() {
            @Override
            public void onChanged(Lcee<ConfirmBean> confirmBeanLcee) {
                if (confirmBeanLcee.getData() != null) {
                        startActivity(new Intent(context, PayListAtyX.class).putExtra("orderType", 6)
                                .putExtra("name", shopDetailBeanList.get(0).getTitle())
                                .putExtra("money", confirmBeanLcee.getData().getPaidAmount())
                                .putExtra("orderNumb", confirmBeanLcee.getData().getOrderNum())
                                .putExtra("communityRoleId",getIntent().getIntExtra("communityRoleId",0)));
                    finish();
                }
                // Runs on every result, including one without data, so the button that
                // confurmOrder disabled becomes usable again for a retry.
                confirmOrderBinding.tvConfirmOrder.setEnabled(true);
            }
        });

    }

    private void initData() {
        // The list must be non-null, because the adapter and the loop below both read it.
        shopDetailBeanList = (List<NewShopCarBean>) getIntent().getSerializableExtra("shopInfo");
        // Both delivery-mode views start disabled, so deliverMode keeps its default of 1 (express)
        // while they stay that way.
        confirmOrderBinding.confirmOrderDistributionRelative.setEnabled(false);
        confirmOrderBinding.confirmOrderDistribution.setEnabled(false);
        orderType = getIntent().getIntExtra("orderType", 0);
        amount = getIntent().getStringExtra("money");
        numb = getIntent().getStringExtra("numb");
        type = getIntent().getIntExtra("type", 0);
        skuId = getIntent().getStringExtra("skuId");
        //确定订单
        confirmOrderBinding.conOrdRecycle.setHasFixedSize(true);
        confirmOrderBinding.conOrdRecycle.setNestedScrollingEnabled(false);
        conFirmOrderAdp = new ConFirmOrderAdp(shopDetailBeanList);
        confirmOrderBinding.conOrdRecycle.setLayoutManager(new LinearLayoutManager(this));
        confirmOrderBinding.conOrdRecycle.setAdapter(conFirmOrderAdp);

        // Builds comma-joined lists from the items, e.g. items with skuIds 5 and 7 and ids 31 and
        // 32 give shopSkuId "5,7" and sku "31,32". The first item of the whole order starts each
        // string; if there are no items both stay null.
        for (int i = 0; i < shopDetailBeanList.size(); i++) {
            for (int j = 0; j < shopDetailBeanList.get(i).getItems().size(); j++) {
                if (shopSkuId == null) {
                    shopSkuId = String.valueOf(shopDetailBeanList.get(i).getItems().get(j).getSkuId());
                    sku = String.valueOf(shopDetailBeanList.get(i).getItems().get(j).getId());
                } else {
                    shopSkuId += "," + shopDetailBeanList.get(i).getItems().get(j).getSkuId();
                    sku += "," + shopDetailBeanList.get(i).getItems().get(j).getId();
                }
            }
        }
        // Type 1 or 3 asks for the discount on the single skuId; any other type asks for it on the
        // comma-joined item ids.
        if (type == 1 || type == 3) {
            getNowActivityInfo(skuId);
        } else {
            getActivityInfo(sku);
        }
        // Called last because its callbacks go on to getFreight and getSaleTicketList, which read
        // type, shopSkuId, sku and skuId set above.
        initDressAndSale();
    }

    /**
     * Registers the location callback, which keeps the previous coordinates when a fix fails, and
     * builds a date picker that shows year, month and day only.
     */
    private void initSelf() {

        GpsLocationHelper.getInstance().createLocationConfig(this).setOnLocationCallback(new GpsLocationHelper.OnLocationCallback() {
            @Override
            public void currentLocation(AMapLocation aMapLocation) {
                if(aMapLocation.getErrorCode() == 0){
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    latitude = String.valueOf(aMapLocation.getLatitude());
                }
            }
        });
        // Calendar months count from zero, so this bound is 1 February 2100.
        endDate.set(2100, 1, 1);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same yyyy-MM-dd text is what the submit check reads back from confirmTime.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String mDateTime = formatter.format(date);
                confirmOrderBinding.confirmTime.setText(mDateTime);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setRangDate(selectedDate, endDate)
                .setDate(selectedDate)
                .build();
    }

    /**
     * Every view routes to onClick(View) on this activity. The EventBus registration lets onEvent
     * receive the coupon choice, and onDestroy removes it.
     */
    private void initClick() {
        confirmOrderBinding.ivConfirmorderBack.setOnClickListener(this);
        confirmOrderBinding.confirmOrderCoupons.setOnClickListener(this);//优惠券
        confirmOrderBinding.confirmOrderAddAdressLayout.setOnClickListener(this);//添加地址
        confirmOrderBinding.confirmOrderAdressRelative.setOnClickListener(this);//选择地址
        confirmOrderBinding.confirmOrderDistribution.setOnClickListener(this);
        confirmOrderBinding.confirmOrderDistributionRelative.setOnClickListener(this);//选择配送方式
        confirmOrderBinding.confirmOrderSelectRelative.setOnClickListener(this);//自取--选择门店
        confirmOrderBinding.confirmOrderSelectTimeRelative.setOnClickListener(this);//自取--选择时间
        confirmOrderBinding.tvConfirmOrder.setOnClickListener(this);//确定订单
        confirmOrderBinding.confirmOrderSelectAdressRelative.setOnClickListener(this);
        confirmOrderBinding.confirmOrderSelectAdressRelative.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Fetches the default address. On success with a body it stores the id and shows the address
     * row instead of the add-address row. Freight is requested only for a non-zero id, and coupons
     * only when orderType is neither 2 nor 3. A failed request changes nothing. The express choice
     * in onPopWindowClickListener calls this again.
     */
    private void initDressAndSale() {
        NetService.create(context).get()
                .addUrl("https://api.shop.example/app/receivingAddress/findDeftAddress")
                .addHeaderToken()
                .execute(new NetCallbackBase<ReceiptPlaceBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, ReceiptPlaceBean receiptPlaceBean) {
                        super.onResult(isSuccess,message,receiptPlaceBean);
                        if (isSuccess) {
                            //设置收货地址配送方式
                            if (receiptPlaceBean != null) {
                                adressId = receiptPlaceBean.getId();
                                confirmOrderBinding.confirmOrderAdressRelative.setVisibility(View.VISIBLE);
                                confirmOrderBinding.confirmOrderAddAdressLayout.setVisibility(View.GONE);
                                confirmOrderBinding.confirmOrderConsigneeName.setText(receiptPlaceBean.getName());//收货人
                                confirmOrderBinding.confirmOrderConsigneePhone.setText(receiptPlaceBean.getPhone());//手机
                                confirmOrderBinding.confirmOrderConsigneeAdress.setText(receiptPlaceBean.getProvinceCity() + receiptPlaceBean.getAddressDetail());//地址
                            }
                            // When the response body is null, an id set earlier still triggers a
                            // freight request for that earlier address.
                            if (adressId != 0) {
                                getFreight(adressId);
                            }

                            if(orderType == 3 || orderType == 2){
                                confirmOrderBinding.confirmOrderCouponsPrice.setText("暂无可用优惠券");
                            }else{
                                getSaleTicketList();
                            }

                        }
                    }
                }, ReceiptPlaceBean.class);
    }

    //獲取立即購買優惠券結算數據
    private void getNowActivityInfo(String skuId) {
        // Any orderType other than 0, 2 or 3 sends no orderType parameter.
        Map params = new HashMap<>();
        params.put("skuId", skuId);
        params.put("count", String.valueOf(numb));
        if(orderType == 0){
            params.put("orderType","1");
        }else if(orderType == 2){
            params.put("orderType","3");
        }else if(orderType == 3){
            params.put("orderType","2");
        }

        // Only sale is updated here; the new figure appears when changePrice next runs from the
        // freight, coupon or delivery-mode code.
        NetService.create(context).get()
                .addUrl("https://api.shop.example/app/orders/activity-info")
                .addHeaderToken()
                .addParam(params)
                .execute(new NetCallbackBase<ConfirmBeans>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, ConfirmBeans data) {
                        super.onResult(isSuccess,message,data);
                        if (isSuccess && data != null) {
                            sale = data.getActivityAmountRmbStr();
                        }
                    }
                }, ConfirmBeans.class);
    }

    //獲取優惠券結算數據
    private void getActivityInfo(String itemIds) {
        // Cart counterpart of getNowActivityInfo: it sends the comma-joined item ids instead of a
        // SKU and count, and updates sale the same way.
        NetService.create(context).get()
                .addUrl("https://api.shop.example/app/cart/activity-info")
                .addHeaderToken()
                .addParam("itemIds", itemIds)
                .execute(new NetCallbackBase<ConfirmBeans>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, ConfirmBeans data) {
                        super.onResult(isSuccess,message,data);
                        if (isSuccess && data != null) {
                            sale = data.getActivityAmountRmbStr();
                        }
                    }
                }, ConfirmBeans.class);
    }


    /**
     * Dispatches all clicks registered in initClick by view id; ids not listed fall through and do
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_confirmorder_back:
                finish();
                break;
            case R.id.confirmOrderCoupons: //点击优惠券
                // SPutils.get is given "" as the default, so a missing token also counts as empty
                // and sends the user to log in.
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginAty.class));
                    return;
                }
                if (confirmOrderCouponsPopuBeanList.size() == 0) {
                    ToastUtil.showShort(context, "暂无可用优惠券");
                    return;
                }
                confirmOrderCouponsPopu = new ConfirmOrderCouponsPopu(UpShopConfirmOrderAty.this, confirmOrderCouponsPopuBeanList);
                confirmOrderCouponsPopu.showSDpopu(confirmOrderBinding.confirmRelative);
                break;
            case R.id.confirmOrderAddAdress_layout: //添加地址
            // Both the empty-address row and the filled-address row open the address book; the
            // result comes back under BY_TRANS.
            case R.id.confirm_order_adress_relative: //添加地址
                startActivityForResult(new Intent(context, AddressActivity.class), BY_TRANS);
                break;
            case R.id.confirm_order_distribution_relative:
            case R.id.confirm_order_distribution://配送方式
                // The express/pickup choice is offered only for orderType 0; other order types
                // keep the current mode.
                if (orderType == 0) {
                    popView = new SelectDistributionPopu(UpShopConfirmOrderAty.this, this);
                    popView.showSelectDistribution(v);
                }
                break;
            case R.id.confirm_order_select_relative://自提（选择门店）
                // Without coordinates the store list cannot be sorted by location, so a dialog
                // offers to open the system location settings.
                if("".equals(longitude) || "".equals(latitude)){
                    new CommomDialog(context, R.style.zpw_dialog, "没有开启定位。",
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {//跳转设置
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).setPositiveButton("去设置").setNegativeButton("知道了").setTitle("温馨提示").show();;
                    return;
                }
                Intent intent = new Intent(this, StoresSelfExtractionAty.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("shopInfos", (Serializable) shopDetailBeanList);
                startActivityForResult(intent, BY_SELF);
                break;
            case R.id.confirm_order_select_time_relative://自提--选择日期
                // The keyboard is hidden first so it does not cover the picker, for example while
                // the remark field has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                if (pvTime != null) {
                    pvTime.show();
                }
                break;

            case R.id.tv_confirm_order://确定订单
                // Quick repeated taps are ignored so one tap does not submit twice.
                if(AppUtils.isFastDoubleClick()){
                    return;
                }
                // Express needs a saved address id; pickup needs both a store and a pickup date
                // before confurmOrder runs.
                if (deliverMode == 1) {
                    if (adressId == 0) {
                        ToastUtil.showShort(context, "请选择收货地址！");
                        return;
                    }
                } else {
                    if ("".equals(storeId)) {
                        ToastUtil.showShort(context, "请选择自提门店");
                        return;
                    } else if (TextUtils.isEmpty(confirmOrderBinding.confirmTime.getText().toString())) {
                        ToastUtil.showShort(context, "请选择自提时间");
                        return;
                    }
                }
                confurmOrder();
                break;
        }
    }

    //获取优惠券列表
    private void getSaleTicketList() {
        // Posts sku, skuId and numb. The list is cleared before the result is checked, so after a
        // failed request the coupon click reports that none are available. On success the first
        // coupon becomes the default: its amount goes into tickets and its id into userCouponId,
        // and changePrice redraws the total.
        NetService.create(context).post()
                .addUrl("https://api.shop.example/app/cart/usable-coupons")
                .addHeaderToken()
                .addParam("itemIds", sku)
                .addParam("skuId", skuId)
                .addParam("count", numb)
                .execute(new NetCallbackBase<List<ConfirmOrderCouponsPopuBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, List<ConfirmOrderCouponsPopuBean> data) {
                        super.onResult(isSuccess,message,data);
                        confirmOrderCouponsPopuBeanList.clear();
                        if (isSuccess && data != null) {
                            confirmOrderCouponsPopuBeanList.addAll(data);
                            if (confirmOrderCouponsPopuBeanList.size() != 0) {
                                tickets = confirmOrderCouponsPopuBeanList.get(0).getCouponAmount();
                                userCouponId = confirmOrderCouponsPopuBeanList.get(0).getUserCouponId();
                                confirmOrderCouponsPopuBeanList.get(0).setSelectCoupon(true);
                                confirmOrderBinding.confirmOrderCouponsPrice.setText("¥" + tickets);
                                confirmOrderBinding.confirmOrderCounpNum.setText("-¥" + tickets);
                            } else {
                                tickets = "0";
                                confirmOrderBinding.confirmOrderCouponsPrice.setText("暂无可用优惠券");
                            }
                            changePrice();
                        }
                    }
                }, new TypeToken<List<ConfirmOrderCouponsPopuBean>>(){});
    }

    //获取运费
    private void getFreight(int adress) {
        // Posts the address id with the SKU string: the single skuId plus count for type 1 or 3,
        // otherwise the comma-joined shopSkuId and no count.
        NetService service = NetService.create(context).post()
                .addUrl("https://api.shop.example/app/orders/getFreight")
                .addHeaderToken()
                .addParam("receivingAddressModelId", adress);
           service = service.addParam("skuStr", (type == 1 || type == 3) ? skuId : shopSkuId);
           if(type == 1 || type ==3){
               service.addParam("count",numb);
           }
           service.execute(new NetCallbackBase<Object>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, Object data) {
                        super.onResult(isSuccess,message,data);
                        if (isSuccess && data != null) {
                            // The reply is treated as the smallest currency unit and divided by
                            // 100, so 1250 becomes 12.5; changePrice then adds it to the total.
                            postage = StringUtil.div(Double.valueOf(String.valueOf(data)), Double.valueOf(100), 2);
                            confirmOrderBinding.confirmOrderPostage.setText("+¥ " + postage);//运费
                            changePrice();//更新价格
                        }
                    }
                },Object.class);

    }

    //确认订单
    private void confurmOrder() {
        // Disabled until the observer in onCreates receives a result and turns it back on.
        confirmOrderBinding.tvConfirmOrder.setEnabled(false);
        MobclickAgent.onEvent(context, "ZFC13");
        // Single-SKU fields plus delivery mode, the address id and coupon id as strings (empty
        // when 0) and the remark (empty when blank).
        viewModel.submitOrderCommunity(skuId,
                numb,
                "1",
                String.valueOf(deliverMode),
                adressId == 0 ? "" : String.valueOf(adressId),
                userCouponId == 0 ? "" : String.valueOf(userCouponId),
                TextUtils.isEmpty(confirmOrderBinding.editRemark.getText()) ? "" : confirmOrderBinding.editRemark.getText().toString());
    }

    //选择快递还是自提
    @Override
    public void onPopWindowClickListener(String str) {
        // "快递" selects express, and any other string selects pickup. Express restores the address
        // rows and reloads the default address, which also refreshes freight and coupons. Pickup
        // shows the store and time rows and clears the address id, so changePrice drops the
        // postage.
        if ("快递".equals(str)) {
            deliverMode = 1;
            confirmOrderBinding.confirmOrderAddAdressLayout.setVisibility(View.VISIBLE);
            confirmOrderBinding.confirmOrderDistribution.setText(str);
            confirmOrderBinding.confirmOrderSelectRelative.setVisibility(View.GONE);
            confirmOrderBinding.confirmOrderSelectTimeRelative.setVisibility(View.GONE);
            confirmOrderBinding.takePersonInfo.setVisibility(View.GONE);
            initDressAndSale();
        } else {
            deliverMode = 2;
            confirmOrderBinding.confirmOrderAddAdressLayout.setVisibility(View.GONE);
            confirmOrderBinding.confirmOrderDistribution.setText(str);
            confirmOrderBinding.confirmOrderSelectRelative.setVisibility(View.VISIBLE);
            confirmOrderBinding.confirmOrderSelectTimeRelative.setVisibility(View.VISIBLE);
            confirmOrderBinding.confirmOrderAdressRelative.setVisibility(View.GONE);
            confirmOrderBinding.takePersonInfo.setVisibility(View.VISIBLE);
            adressId = 0;
            changePrice();
        }
    }

    /**
     * A result with null data, as on cancel, is ignored. An address result clears the store, shows
     * the address, requests freight for a non-zero id and resets the pickup labels to their blank
     * form. A store result clears the address id and fills the store id, pickup person, phone and
     * site from the extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //收货地址
        if (data != null && requestCode == BY_TRANS) {
            storeId = "";
            ReceiptPlaceBean placeBean = (ReceiptPlaceBean) data.getSerializableExtra("placeBean");
            confirmOrderBinding.confirmOrderAdressRelative.setVisibility(placeBean != null ? View.VISIBLE : View.GONE);
            confirmOrderBinding.confirmOrderAddAdressLayout.setVisibility(placeBean == null ? View.VISIBLE : View.GONE);
            if (placeBean != null) {
                 adressId = placeBean.getId();
                if (adressId != 0) {
                    getFreight(adressId);
                }
                confirmOrderBinding.confirmOrderConsigneeName.setText(placeBean.getName());//收货人
                confirmOrderBinding.confirmOrderConsigneePhone.setText(placeBean.getPhone());//手机
                confirmOrderBinding.confirmOrderConsigneeAdress.setText(placeBean.getProvinceCity() + placeBean.getAddressDetail());//地址
                confirmOrderBinding.takePerson.setText("提货人: ");
                confirmOrderBinding.takeMobile.setText("提货人电话: ");
                confirmOrderBinding.confirmSite.setHint("自提地点");
            }
        } else if (data != null && requestCode == BY_SELF) {
            //自提门店
            adressId = 0;
            storeId = String.valueOf(data.getIntExtra("adressId", 0));
            confirmOrderBinding.confirmOrderSelectRelative.setVisibility(View.GONE);
            confirmOrderBinding.confirmOrderSelectAdressRelative.setVisibility(View.VISIBLE);
            confirmOrderBinding.takePerson.setText("提货人: " + data.getStringExtra("name"));
            confirmOrderBinding.takeMobile.setText("提货人电话: " + data.getStringExtra("phone"));
            confirmOrderBinding.confirmSite.setText(data.getStringExtra("adress"));
        }
    }


    /**
     * 计算总价格
     */
    public synchronized void changePrice() {
        // Pickup mode, or express without an address, never carries freight, whatever value a
        // freight reply left behind.
        if (deliverMode != 1 || adressId == 0) {
            postage = "0";
        }
        confirmOrderBinding.confirmOrderHeji.setText("¥ " + amount);//合计价格
        confirmOrderBinding.confirmOrderLijian.setText("-¥ " + sale);//立减金额
        confirmOrderBinding.confirmOrderPostage.setText("+¥ " + postage);//运费
        confirmOrderBinding.confirmOrderCounpNum.setText("-¥ " + tickets);
        double saleMoney = StringUtil.add(Double.valueOf(sale), Double.valueOf(tickets));
        double total = StringUtil.add(Double.valueOf(amount), Double.valueOf(postage));
        double leftMoney = StringUtil.sub(total, saleMoney);
        if (leftMoney > 0) {
            confirmOrderBinding.totalPrice.setText("实付：¥ " + leftMoney+"元");
        } else {
            confirmOrderBinding.totalPrice.setText("实付：¥ " + "0元");
        }

    }


    /**
     * Closes the coupon popup, clears every selected flag, then selects the coupon at the event's
     * index. That coupon's amount and id become tickets and userCouponId, and the total is
     * recomputed.
     */
    @Subscribe
    public void onEvent(AddOnItemEven addOnItemEven) {
        confirmOrderCouponsPopu.onDismiss();
        for (int i = 0; i < confirmOrderCouponsPopuBeanList.size(); i++) {
            if (confirmOrderCouponsPopuBeanList.get(i).isSelectCoupon()) {
                confirmOrderCouponsPopuBeanList.get(i).setSelectCoupon(false);
            }
        }
        confirmOrderCouponsPopuBeanList.get(addOnItemEven.getTyope()).setSelectCoupon(true);
        tickets = confirmOrderCouponsPopuBeanList.get(addOnItemEven.getTyope()).getCouponAmount();
        confirmOrderBinding.confirmOrderCouponsPrice.setText("¥ "+tickets);
        confirmOrderBinding.confirmOrderCounpNum.setText("-¥ "+tickets);
        userCouponId = confirmOrderCouponsPopuBeanList.get(addOnItemEven.getTyope()).getUserCouponId();
        changePrice();
    }

    /**
     * Removes the EventBus registration made in initClick so events stop reaching the destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(SelectOnItemEven.class);
    }

}
