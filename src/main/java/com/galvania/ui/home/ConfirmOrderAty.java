/*
 * Drives the order confirmation screen: it reads the item list, amount and count from the
 * launching intent, loads the default address, freight, promotion discount and usable coupons, and
 * lets the user choose express delivery or store pickup before submitting. Network callbacks and
 * view model observers write into shared string fields (amount, postage, sale, tickets), and
 * changePrice combines these into the payable total shown at the bottom. Address and store choices
 * come back through onActivityResult, the delivery mode through the popup callback, and the coupon
 * choice through an EventBus event. Each of these refreshes the price. A successful order opens
 * the payment list screen and closes this one.
 */
package com.galvania.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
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
import com.galvania.base.NewBaseActivity;
import com.galvania.bean.ConfirmBean;
import com.galvania.bean.ConfirmBeans;
import com.galvania.bean.ConfirmOrderCouponsPopuBean;
import com.galvania.bean.ItemsBean;
import com.galvania.bean.NewShopCarBean;
import com.galvania.bean.ReceiptPlaceBean;
import com.galvania.databinding.ActivityConfirmOrderBinding;
import com.galvania.event.AddOnItemEven;
import com.galvania.event.SelectOnItemEven;
import com.galvania.model.bean.Lcee;
import com.galvania.model.bean.Status;
import com.galvania.model.rxbusbean.OrderAndCartChangEvent;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.RxBus;
import com.galvania.ui.comm.LoginAty;
import com.galvania.ui.comm.PayListAtyX;
import com.galvania.ui.me.set.AddressActivity;
import com.galvania.utils.AppUtils;
import com.galvania.utils.CommomDialog;
import com.galvania.utils.GpsLocationHelper;
import com.galvania.utils.RequestErrorUtils;
import com.galvania.utils.SPutils;
import com.galvania.utils.StringUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.viewmodel.ConfirmOrderViewModel;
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

/**
 * Acts as its own click handler and delivery-popup listener, so every view tap goes through
 * onClick and the mode choice through onPopWindowClickListener.
 */
public class ConfirmOrderAty extends NewBaseActivity implements SelectDistributionPopu.OnPopWindowClickListener, View.OnClickListener {


    private ActivityConfirmOrderBinding confirmOrderBinding;
    //选择门店/收货地址页面请求码
    public static int BY_SELF = 222;
    /**
     * Request code for the address list. onActivityResult compares the returned code with this and
     * BY_SELF to tell an address result from a store result.
     */
    public static int BY_TRANS = 11;
    SelectDistributionPopu popView;
    Calendar endDate = Calendar.getInstance();
    Calendar selectedDate = Calendar.getInstance();
    TimePickerView pvTime;
    /**
     * Money values are kept as strings and parsed with Double.valueOf in changePrice, so each must
     * hold a number. Postage, tickets and sale start at 0 so a total can be computed before any
     * request returns, while amount comes only from the intent.
     */
    private String amount, postage = "0", tickets = "0", numb, sale = "0";//优惠券/邮费/合计
    /**
     * Zero means no address or no coupon. Submission sends an empty string for either, and
     * changePrice drops postage when adressId is zero.
     */
    private int adressId, userCouponId = 0;//收货地址id/优惠券id
    /**
     * sku and shopSkuId are comma-joined lists built in initData from every item's id and SKU id.
     * skuId is the single SKU passed in the intent and is used for types 1 and 3.
     */
    private String sku, skuId, shopSkuId;//购物车的ordersku/详情的orderskuid
    ConFirmOrderAdp conFirmOrderAdp;
    List<NewShopCarBean> shopDetailBeanList;//产品列表的数据
    /**
     * Chooses the request path: 1 and 3 use skuId and numb from the intent, and any other value
     * uses the joined item lists.
     */
    private int type;
    /**
     * Raw order type from the intent. Before sending, 0, 2 and 3 are remapped to 1, 3 and 2, and
     * the values 2 and 3 skip the coupon request.
     */
    private int orderType;//订单类型
    ConfirmOrderCouponsPopu confirmOrderCouponsPopu;
    /**
     * Filled only by getSaleTicketList. The code marks at most one entry as selected, and that
     * entry's amount and id are mirrored in tickets and userCouponId.
     */
    List<ConfirmOrderCouponsPopuBean> confirmOrderCouponsPopuBeanList = new ArrayList<>();//已领的优惠券列表
    /**
     * Stay empty until a location fix with error code 0 arrives. Choosing a pickup store is
     * blocked while either one is empty.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Starts as express and is changed only by onPopWindowClickListener. Submission checks for an
     * address under mode 1, and for a store and a date otherwise.
     */
    private int deliverMode = 1;//1快递，2自提
    private String storeId = "";//门店id
    private ConfirmOrderViewModel viewModel;
    /**
     * Freight label with a currency sign, set by the freight observer and handed to the delivery
     * popup. It is null until a freight result arrives.
     */
    private String expressPrice;//快递价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData and the observers below, since all of them write
        // into its views.
        confirmOrderBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        viewModel = ViewModelProviders.of(this).get(ConfirmOrderViewModel.class);
        viewModel.setMContext(this);
        initSelf();
        initData();
        initClick();
        // Each freight result overwrites postage and recomputes the total. changePrice may still
        // reset postage to zero when the mode is pickup or no address is set. On failure the error
        // code goes to the shared error handler.
        viewModel.getFreights().observe(this, new Observer<Lcee<String>>() {
            @Override
            public void onChanged(Lcee<String> freight) {
                if (freight.getData() != null) {
                    postage = freight.getData();
                    confirmOrderBinding.confirmOrderPostage.setText("+¥ " + postage);
                    expressPrice = "￥" + postage;
                    changePrice();
                } else {
                    ToastUtil.showShort(ConfirmOrderAty.this, freight.getError());
                    RequestErrorUtils.Companion.disposeError(ConfirmOrderAty.this, freight.getCode(), "");
                }
            }
        });
        // Order submission result. The button that confurmOrder disables is enabled again for
        // every non-loading status, success or failure, so a failed order can be retried.
        viewModel.getConfirmBeans().observe(this, new Observer<Lcee<ConfirmBean>>() {
            @Override
            public void onChanged(Lcee<ConfirmBean> bean) {
                if (bean.getStatus() == Status.Loading) {
                    showLoading("加载中~");
                } else {
                    dismissLoading();
                    // Stays 0 when the result carries no code, so the error handler always
                    // receives a number.
                    int errorCode = 0;
                    if (bean.getData() != null) {
                        // The payment screen gets order type 2 whatever this screen's orderType
                        // is, the first shop group's title as name, and the paid amount and order
                        // number from the response. This needs a non-empty item list. The screen
                        // then finishes and posts a change event so listeners can refresh orders
                        // and cart.
                        startActivity(new Intent(ConfirmOrderAty.this, PayListAtyX.class).putExtra("orderType", 2).putExtra("name", shopDetailBeanList.get(0).getTitle()).putExtra("money", bean.getData().getPaidAmount()).putExtra("orderNumb", bean.getData().getOrderNum()));
                        finish();
                        RxBus.getIntanceBus().post(new OrderAndCartChangEvent());
                    } else {
                        ToastUtil.showShort(ConfirmOrderAty.this, TextUtils.isEmpty(bean.getError()) ? "未知错误" : bean.getError());
                        if (bean.getCode() != null) {
                            errorCode = bean.getCode();
                        }
                        RequestErrorUtils.Companion.disposeError(ConfirmOrderAty.this, errorCode, "");
                    }
                    confirmOrderBinding.tvConfirmOrder.setEnabled(true);
                }
            }
        });
    }

    private void initData() {

        // The intent must carry a non-null item list under shopInfo, because it is iterated below
        // without a null check.
        shopDetailBeanList = (List<NewShopCarBean>) getIntent().getSerializableExtra("shopInfo");
        //判断到家支送到店中的存在哪种
        int tripMode = 1;
        // If any item in any group has a source other than 0, both delivery selector views are
        // disabled, which leaves deliverMode at its express default.
        for (int i = 0; i < shopDetailBeanList.size(); i++) {
            for (int j = 0; j < shopDetailBeanList.get(i).getItems().size(); j++) {
                if (shopDetailBeanList.get(i).getItems().get(j).getSource() != 0) {
                    tripMode = 0;
                }
            }
        }
        if (tripMode == 0) {
            confirmOrderBinding.confirmOrderDistributionRelative.setEnabled(false);
            confirmOrderBinding.confirmOrderDistribution.setEnabled(false);
        }
        // These values are read here so that they and the joined sku strings are ready before the
        // info requests below use them.
        orderType = getIntent().getIntExtra("orderType", 0);
        amount = getIntent().getStringExtra("money");
        numb = getIntent().getStringExtra("numb");
        type = getIntent().getIntExtra("type", 0);
        skuId = getIntent().getStringExtra("skuId");

        confirmOrderBinding.conOrdRecycle.setHasFixedSize(true);
        confirmOrderBinding.conOrdRecycle.setNestedScrollingEnabled(false);
        conFirmOrderAdp = new ConFirmOrderAdp(shopDetailBeanList);
        confirmOrderBinding.conOrdRecycle.setLayoutManager(new LinearLayoutManager(this));
        confirmOrderBinding.conOrdRecycle.setAdapter(conFirmOrderAdp);
        // Example: two items with ids 7 and 9 and SKU ids 3 and 5 give sku 7,9 and shopSkuId 3,5.
        // The null check on sku starts the list at the first item without a leading comma. With no
        // items, sku stays null.
        for (int i = 0; i < shopDetailBeanList.size(); i++) {
            for (int j = 0; j < shopDetailBeanList.get(i).getItems().size(); j++) {
                if (sku == null) {
                    shopSkuId = String.valueOf(shopDetailBeanList.get(i).getItems().get(j).getSkuId());
                    sku = String.valueOf(shopDetailBeanList.get(i).getItems().get(j).getId());
                } else {
                    shopSkuId = shopSkuId + "," + shopDetailBeanList.get(i).getItems().get(j).getSkuId();
                    sku = sku + "," + shopDetailBeanList.get(i).getItems().get(j).getId();
                }
                Log.i("orderdev", "这里是sku:" + sku);
            }
        }
        // Types 1 and 3 ask for activity info on the single SKU and count, and other types send
        // the joined item ids. Both callbacks only fill sale and do not redraw the total
        // themselves.
        if (type != 1 && type != 3) {
            getActivityInfo(sku);
        } else {
            getNowActivityInfo(skuId);
        }
        // Starts the chain that loads the default address, then freight and coupons.
        initDressAndSale();
    }

    private void initSelf() {
        // Only a fix with error code 0 updates the coordinates, so a failed fix keeps the previous
        // or empty values.
        GpsLocationHelper.getInstance().createLocationConfig(this).setOnLocationCallback(new GpsLocationHelper.OnLocationCallback() {
            @Override
            public void currentLocation(AMapLocation mapLocation) {
                if (mapLocation.getErrorCode() == 0) {
                    longitude = String.valueOf(mapLocation.getLongitude());//经度
                    latitude = String.valueOf(mapLocation.getLatitude());//纬度
                }
            }
        });
        // The picker's range runs from the moment this activity was created up to this end date,
        // and it opens on the creation date.
        endDate.set(2100, 1, 1);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day are shown. The chosen date is written as yyyy-MM-dd
                // into the pickup time view, which submission requires for pickup orders.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                confirmOrderBinding.confirmTime.setText(sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").setRangDate(selectedDate, endDate).setDate(selectedDate).build();
    }

    private void initClick() {
        confirmOrderBinding.ivConfirmorderBack.setOnClickListener(this);
        confirmOrderBinding.confirmOrderCoupons.setOnClickListener(this);
        confirmOrderBinding.confirmOrderAddAdressLayout.setOnClickListener(this);
        confirmOrderBinding.confirmOrderAdressRelative.setOnClickListener(this);
        confirmOrderBinding.confirmOrderDistribution.setOnClickListener(this);
        confirmOrderBinding.confirmOrderDistributionRelative.setOnClickListener(this);
        confirmOrderBinding.confirmOrderSelectRelative.setOnClickListener(this);
        confirmOrderBinding.confirmOrderSelectTimeRelative.setOnClickListener(this);
        confirmOrderBinding.tvConfirmOrder.setOnClickListener(this);
        // Registers for the coupon selection events handled in onEvent. The matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Fetches the user's default address. On success, a returned address is shown and its id
     * stored. Freight is then requested only for a nonzero id, and coupons are loaded unless
     * orderType is 2 or 3, in which case the label shows that none are available. A failed call
     * changes nothing.
     */
    private void initDressAndSale() {
        NetService.create(this).get().addUrl("https://api.shop.example/app/receivingAddress/findDeftAddress")
                .addHeaderToken()
                .execute(new NetCallbackBase<ReceiptPlaceBean>() {
                    @Override
                    public void onResult(boolean success, String msg, ReceiptPlaceBean bean) {
                        super.onResult(success, msg, bean);
                        if (success) {
                            if (bean != null) {
                                adressId = bean.getId();
                                confirmOrderBinding.confirmOrderAdressRelative.setVisibility(View.VISIBLE);
                                confirmOrderBinding.confirmOrderAddAdressLayout.setVisibility(View.GONE);
                                confirmOrderBinding.confirmOrderConsigneeName.setText(bean.getName());
                                confirmOrderBinding.confirmOrderConsigneePhone.setText(bean.getPhone());
                                confirmOrderBinding.confirmOrderConsigneeAdress.setText(bean.getProvinceCity() + bean.getAddressDetail());
                            }
                            if (adressId != 0) {
                                getFreight(adressId);
                            }
                            if (orderType == 3 || orderType == 2) {
                                confirmOrderBinding.confirmOrderCouponsPrice.setText("暂无可用优惠券");
                            } else {
                                getSaleTicketList();
                            }

                        }
                    }
                }, ReceiptPlaceBean.class);
    }

    /**
     * Maps orderType 0, 2 and 3 to request values 1, 3 and 2. Any other orderType sends no
     * orderType parameter. Only a successful non-null response changes sale.
     */
    private void getNowActivityInfo(String skuId) {
        Map<String, String> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("count", String.valueOf(numb));
        if (orderType == 0) {
            map.put("orderType", "1");
        } else if (orderType == 2) {
            map.put("orderType", "3");
        } else if (orderType == 3) {
            map.put("orderType", "2");
        }
        NetService.create(this).get().addUrl("https://api.shop.example/app/orders/activity-info").addHeaderToken().addParam(map).execute(new NetCallbackBase<ConfirmBeans>() {
            @Override
            public void onResult(boolean success, String msg, ConfirmBeans bean) {
                super.onResult(success, msg, bean);
                if (success) {
                    if (bean != null) {
                        sale = bean.getActivityAmountRmbStr();
                    }
                }
            }
        }, ConfirmBeans.class);
    }

    /**
     * Cart variant of the discount lookup. It takes the comma-joined item ids and, on success,
     * writes the returned discount string into sale.
     */
    private void getActivityInfo(String skuId) {
        NetService.create(this).get().addUrl("https://api.shop.example/app/cart/activity-info").addHeaderToken().addParam("itemIds", skuId).execute(new NetCallbackBase<ConfirmBeans>() {
            @Override
            public void onResult(boolean success, String msg, ConfirmBeans bean) {
                super.onResult(success, msg, bean);
                if (success) {
                    if (bean != null) {
                        sale = bean.getActivityAmountRmbStr();
                    }
                }
            }
        }, ConfirmBeans.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {//返回
            case R.id.iv_confirmorder_back:
                finish();
                break;//选择优惠券
            case R.id.confirmOrderCoupons:
                // Opens login when no access token is stored. The coupon popup also needs a
                // non-empty coupon list.
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(ConfirmOrderAty.this, "accessToken", "")))) {
                    startActivity(new Intent(ConfirmOrderAty.this, LoginAty.class));
                    return;
                }
                if (confirmOrderCouponsPopuBeanList.size() == 0) {
                    ToastUtil.showShort(this, "暂无可用优惠券");
                    return;
                }
                // A new popup is built on each tap from the shared list, so selection flags set
                // earlier still show. A choice made in it comes back through onEvent.
                confirmOrderCouponsPopu = new ConfirmOrderCouponsPopu(ConfirmOrderAty.this, confirmOrderCouponsPopuBeanList);
                confirmOrderCouponsPopu.showSDpopu(confirmOrderBinding.confirmRelative);
                break;//跳转添加地址页
            case R.id.confirmOrderAddAdress_layout:
            case R.id.confirm_order_adress_relative:
                // Both the empty-address row and the filled address row open the address list, and
                // the result returns under BY_TRANS.
                startActivityForResult(new Intent(ConfirmOrderAty.this, AddressActivity.class), BY_TRANS);
                break;//选择配送方式
            case R.id.confirm_order_distribution:
            case R.id.confirm_order_distribution_relative:
                // Only orderType 0 allows switching the delivery mode. For other types the tap
                // does nothing and the order stays express.
                if (orderType == 0) {
                    popView = new SelectDistributionPopu(this, ConfirmOrderAty.this);
                    popView.showSelectDistribution(v);
                    popView.setPrice(expressPrice);
                }
                break;
            //选择时间
            case R.id.confirm_order_select_time_relative:
                // Hides the keyboard so it does not cover the date picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (pvTime != null) {
                    pvTime.show();
                }
                break;//选择门店
            case R.id.confirm_order_select_relative:
                // Store pickup needs coordinates from the location callback. Without them, a
                // dialog offers to open the system location settings, and both of its buttons
                // dismiss it.
                if (!"".equals(longitude) && !"".equals(latitude)) {
                    Intent intent = new Intent(ConfirmOrderAty.this, StoresSelfExtractionAty.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("shopInfos", (Serializable) shopDetailBeanList);
                    startActivityForResult(intent, BY_SELF);
                } else {
                    new CommomDialog(ConfirmOrderAty.this, R.style.zpw_dialog, "没有开启定位。", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).setPositiveButton("去设置").setNegativeButton("知道了").setTitle("温馨提示").show();
                }
                break;//提交订单
            case R.id.tv_confirm_order:
                // Drops repeated quick taps before any validation runs.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // Express needs an address id, and pickup needs a store id and a picked date. The
                // order is sent only when these checks pass.
                if (deliverMode == 1) {
                    if (adressId == 0) {
                        ToastUtil.showShort(this, "请选择收货地址！");
                        return;
                    }
                } else {
                    if ("".equals(storeId)) {
                        ToastUtil.showShort(this, "请选择自提门店");
                        return;
                    }
                    if (TextUtils.isEmpty(confirmOrderBinding.confirmTime.getText().toString())) {
                        ToastUtil.showShort(this, "请选择自提时间");
                        return;
                    }
                }
                confurmOrder();
                break;
        }
    }

    /**
     * Posts both the joined item ids and the single SKU with its count, so one request serves both
     * paths. The list is cleared before success is checked, so a failed call leaves no coupons and
     * a coupon tap then shows the none-available toast.
     */
    private void getSaleTicketList() {
        NetService.create(this).post().addUrl("https://api.shop.example/app/cart/usable-coupons").addHeaderToken().addParam("itemIds", sku).addParam("skuId", skuId).addParam("count", numb)
                .execute(new NetCallbackBase<List<ConfirmOrderCouponsPopuBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<ConfirmOrderCouponsPopuBean> confirms) {
                        super.onResult(success, msg, confirms);
                        confirmOrderCouponsPopuBeanList.clear();
                        if (success) {
                            if (confirms != null) {
                                confirmOrderCouponsPopuBeanList.addAll(confirms);
                                //初始化默认优惠券
                                if (confirmOrderCouponsPopuBeanList.size() != 0) {
                                    // The first returned coupon is preselected: its amount becomes
                                    // tickets, and its id is sent on submit unless the user picks
                                    // another. Example: coupons worth 20 and 10 give tickets 20
                                    // and a deduction of 20 in the total.
                                    tickets = confirmOrderCouponsPopuBeanList.get(0).getCouponAmount();
                                    userCouponId = (confirmOrderCouponsPopuBeanList.get(0).getUserCouponId());
                                    confirmOrderCouponsPopuBeanList.get(0).setSelectCoupon(true);
                                    confirmOrderBinding.confirmOrderCouponsPrice.setText("¥" + tickets);
                                    confirmOrderBinding.confirmOrderCounpNum.setText("-¥" + tickets);
                                } else {
                                    // An empty coupon list resets tickets to 0 but leaves
                                    // userCouponId as it was.
                                    tickets = "0";
                                    confirmOrderBinding.confirmOrderCouponsPrice.setText("暂无可用优惠券");
                                }
                                changePrice();
                            }
                        }
                    }
                }, new TypeToken<List<ConfirmOrderCouponsPopuBean>>() {
                });
    }

    /**
     * For types 1 and 3, freight is quoted on the single SKU with its count. Otherwise it is
     * quoted on the joined SKU ids with an empty count. The result arrives through the freights
     * observer set up in onCreate.
     */
    private void getFreight(int adressId) {
        String num;
        if (type == 1 || type == 3) {
            num = numb;
        } else {
            num = "";
        }
        viewModel.getFreight("" + adressId, (type == 1 || type == 3) ? skuId : shopSkuId, num);


    }

    private void confurmOrder() {
        // Disables the submit button until the create or submit result reaches the observer, which
        // enables it again.
        confirmOrderBinding.tvConfirmOrder.setEnabled(false);
        MobclickAgent.onEvent(this, "ZFC13");
        if (type == 1 || type == 3) {
            // This local orderType shadows the field, which is read through this. Values 0, 2 and
            // 3 become 1, 3 and 2, and any other value sends 1. Zero coupon and address ids become
            // empty strings.
            int orderType = 1;
            if (this.orderType == 0) {
                orderType = 1;
            } else if (this.orderType == 2) {
                orderType = 3;
            } else if (this.orderType == 3) {
                orderType = 2;
            }
            String coupId = userCouponId == 0 ? "" : String.valueOf(userCouponId);
            String adress = adressId == 0 ? "" : String.valueOf(adressId);
            viewModel.createOrder(skuId, String.valueOf(deliverMode), numb, String.valueOf(orderType), coupId, confirmOrderBinding.tiName.getText().toString(), confirmOrderBinding.tiPhone.getText().toString(), confirmOrderBinding.confirmTime.getText().toString(), storeId, "", adress, (TextUtils.isEmpty(confirmOrderBinding.editRemark.getText())) ? "" : confirmOrderBinding.editRemark.getText().toString());
        } else {
            // The cart path sends the joined item ids with the same delivery, contact, date, store
            // and remark fields. An empty remark is sent as an empty string.
            String adress = adressId == 0 ? "" : String.valueOf(adressId);
            String coupId = userCouponId == 0 ? "" : String.valueOf(userCouponId);
            viewModel.submitOrder(sku, String.valueOf(deliverMode), adress, coupId, confirmOrderBinding.tiName.getText().toString(), confirmOrderBinding.tiPhone.getText().toString(), confirmOrderBinding.confirmTime.getText().toString(), storeId, false, (TextUtils.isEmpty(confirmOrderBinding.editRemark.getText())) ? "" : confirmOrderBinding.editRemark.getText().toString());
            Map<String, String> map = new HashMap<>();
        }
    }

    @Override
    public void onPopWindowClickListener(String deliver) {
        if ("快递".equals(deliver)) {
            deliverMode = 1;
            confirmOrderBinding.confirmOrderAddAdressLayout.setVisibility(View.VISIBLE);
            confirmOrderBinding.confirmOrderDistribution.setText(deliver);
            confirmOrderBinding.confirmOrderSelectRelative.setVisibility(View.GONE);
            confirmOrderBinding.confirmOrderSelectTimeRelative.setVisibility(View.GONE);
            confirmOrderBinding.takePersonInfo.setVisibility(View.GONE);
            initDressAndSale();
        } else {
            deliverMode = 2;
            adressId = 0;
            confirmOrderBinding.confirmOrderAddAdressLayout.setVisibility(View.GONE);
            confirmOrderBinding.confirmOrderDistribution.setText(deliver);
            confirmOrderBinding.confirmOrderSelectRelative.setVisibility(View.VISIBLE);
            confirmOrderBinding.confirmOrderSelectTimeRelative.setVisibility(View.VISIBLE);
            confirmOrderBinding.confirmOrderAdressRelative.setVisibility(View.GONE);
            confirmOrderBinding.takePersonInfo.setVisibility(View.VISIBLE);
            changePrice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address result clears any chosen store and shows either the address row or the
        // add-address row. It refetches freight for a nonzero id. A result without data changes
        // nothing.
        if (data != null && requestCode == BY_TRANS) {
            storeId = "";
            ReceiptPlaceBean placeBean = (ReceiptPlaceBean) data.getSerializableExtra("placeBean");
            confirmOrderBinding.confirmOrderAdressRelative.setVisibility(placeBean != null ? View.VISIBLE : View.GONE);
            confirmOrderBinding.confirmOrderAddAdressLayout.setVisibility(placeBean != null ? View.GONE : View.VISIBLE);
            if (placeBean != null) {
                adressId = placeBean.getId();
                if (adressId != 0) {
                    getFreight(adressId);
                }
                confirmOrderBinding.confirmOrderConsigneeName.setText(placeBean.getName());
                confirmOrderBinding.confirmOrderConsigneePhone.setText(placeBean.getPhone());
                confirmOrderBinding.confirmOrderConsigneeAdress.setText(placeBean.getProvinceCity() + placeBean.getAddressDetail());
                confirmOrderBinding.takePerson.setText("提货人: ");
                confirmOrderBinding.takeMobile.setText("提货人电话: ");
                confirmOrderBinding.confirmSite.setHint("自提地点");
            }
        } else if (data != null && requestCode == BY_SELF) {
            // A store result clears the address id, so postage is dropped on the next price
            // update, and keeps the store id as text. A missing extra gives 0.
            adressId = 0;
            storeId = String.valueOf(data.getIntExtra("adressId", 0));
            confirmOrderBinding.confirmOrderSelectRelative.setVisibility(View.VISIBLE);
            confirmOrderBinding.confirmSite.setText(data.getStringExtra("adress"));
        }
    }

    /**
     * The payable total is amount plus postage, minus sale plus tickets, computed with StringUtil
     * add and sub. Example: amount 100, postage 10, sale 5 and tickets 20 give 110 minus 25, shown
     * as 85.0. A zero or negative result shows 0.
     */
    public synchronized void changePrice() {
        // Postage counts only for express delivery with a chosen address.
        if (deliverMode != 1 || adressId == 0) {
            postage = "0";
        }

        confirmOrderBinding.confirmOrderHeji.setText("¥ " + amount);
        confirmOrderBinding.confirmOrderLijian.setText("-¥ " + sale);
        confirmOrderBinding.confirmOrderPostage.setText("+¥ " + postage);
        confirmOrderBinding.confirmOrderCounpNum.setText("-¥ " + tickets);
        // Every money field must parse as a number here, because a null or non-numeric value makes
        // Double.valueOf throw.
        double mon = StringUtil.add(Double.valueOf(sale), Double.valueOf(tickets));
        double mon1 = StringUtil.add(Double.valueOf(amount), Double.valueOf(postage));
        double total = StringUtil.sub(mon1, mon);
        if (total > 0) {
            confirmOrderBinding.totalPrice.setText("实付：¥ " + total + "元");
        } else {
            confirmOrderBinding.totalPrice.setText("实付：¥ 0元");
        }

    }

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
        confirmOrderBinding.confirmOrderCouponsPrice.setText("¥ " + tickets);
        confirmOrderBinding.confirmOrderCounpNum.setText("-¥ " + tickets);
        userCouponId = (confirmOrderCouponsPopuBeanList.get(addOnItemEven.getTyope()).getUserCouponId());
        changePrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from EventBus so coupon events stop reaching it once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(SelectOnItemEven.class);
    }
}
