/*
 * Shows one promotional activity with a paged list of its products, and lets the user add a
 * product's SKU to the cart while tracking how far the current total is from the next rule
 * threshold. onCreates reads the activity type, id and starting total from the intent, sets the
 * title and total label, wires the pull layout, then requests the activity detail and the first
 * product page. The detail response fills rulesBeanList, which the cart-add callback rescans after
 * it changes nowPrice. An AddOnItemEven delivered by EventBus opens the SKU popup; registration
 * happens in onCreates and is undone in onDestroy. The countdown fields are shared by initData,
 * the timer task, the handler and getCurDuration.
 */
package com.galvania.ui.shopcar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.AddOnItemAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.AddOnDetailBean;
import com.galvania.bean.AddOnItemBean;
import com.galvania.model.bean.AddCartBean;
import com.galvania.bean.PropertyBean;
import com.galvania.databinding.ActivityAddOnItemLayoutBinding;
import com.galvania.event.AddOnItemEven;
import com.galvania.model.eventbean.AddCartChangEvent;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.AppUtils;
import com.galvania.utils.StringUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.GoodsPropertyPop;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//加购活动详情
public class AddOnItemsAty extends BaseActivity {
    ActivityAddOnItemLayoutBinding addOnItemLayoutBinding;

    /**
     * Rules from the detail response, scanned in the order received; the first rule whose target
     * exceeds nowPrice drives the hint text.
     */
    List<AddOnDetailBean.RulesBean> rulesBeanList = new ArrayList<>();
    List<AddOnItemBean> addOnItemBeanList;
    AddOnItemAdp addOnItemAdp;
    //倒计时相关数据
    private long day = 0;
    private long hour = 0;
    private long minute = 0;
    private long second = 0;
    /**
     * Each NotAlready flag marks a unit that still has time left; getCurDuration clears a flag
     * when its unit reaches 0 and no larger unit is still flagged.
     */
    private boolean dayNotAlready = false;
    private boolean hourNotAlready = false;
    private boolean minuteNotAlready = false;
    private boolean secondNotAlready = false;
    private GoodsPropertyPop pops;
    //1满减，2满折，3满赠
    private int type,id;
    //当前金额/件数
    private int nowPrice;
    /**
     * Index of the next page to request; it is reset to 0 on refresh and advanced only after a
     * successful load, so a failed load-more retries the same page.
     */
    private int page=0;
    @Override
    public void onCreates(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);//注册event
        addOnItemLayoutBinding= DataBindingUtil.setContentView(this, R.layout.activity_add_on_item_layout);
        // Missing extras default to 0; type 0 matches none of the branches below, so the title and
        // total keep the layout's own text.
        type=getIntent().getIntExtra("type",0);
        id=getIntent().getIntExtra("id",0);
        nowPrice=getIntent().getIntExtra("nowTarget",0);
        if(type==1){
            addOnItemLayoutBinding.addOnItemTitle.setText("满减活动");
            addOnItemLayoutBinding.itemMoney.setText("总计:¥ " + StringUtil.div(Double.valueOf(nowPrice), Double.valueOf(100), 2));
        }else if(type==2){
            addOnItemLayoutBinding.addOnItemTitle.setText("满折活动");
            addOnItemLayoutBinding.itemMoney.setText("总计:" + nowPrice + "件");
        }else if(type==3){
            addOnItemLayoutBinding.addOnItemTitle.setText("满赠活动");
            addOnItemLayoutBinding.itemMoney.setText("总计:¥ " + StringUtil.div(Double.valueOf(nowPrice), Double.valueOf(100), 2));
        }

        addOnItemLayoutBinding.addOnItemSearchCancel.setOnClickListener(this);
        addOnItemLayoutBinding.ivAddOnItemBack.setOnClickListener(this);
        addOnItemLayoutBinding.addOnItemShopcar.setOnClickListener(this);

        // Refresh sets page to 0 so the callback clears the list before adding; load-more reuses
        // the current page value.
        addOnItemLayoutBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page=0;
                getActivityList(id, page);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getActivityList(id, page);
            }
        });

        addOnItemBeanList=new ArrayList<>();
        // The adapter gets this same list instance, so rows update by changing addOnItemBeanList
        // and calling notifyDataSetChanged; the cast holds because the list was created as an
        // ArrayList just above.
        addOnItemAdp=new AddOnItemAdp((ArrayList<AddOnItemBean>) addOnItemBeanList);
        addOnItemLayoutBinding.itemRecycleview.setLayoutManager(new LinearLayoutManager(this));
        addOnItemLayoutBinding.itemRecycleview.setAdapter(addOnItemAdp);
        getActivityDetail(id);
        // Page 0 is requested directly; the page field is also 0 here, so the callback treats this
        // as a first load and clears the list.
        getActivityList(id,0);
    }

    /**
     * Requests one page of 10 products; the callback reads the page field rather than mPage to
     * choose between clearing and appending and to tell the pull layout which gesture ended.
     */
    private void getActivityList(int activityId, int mPage) {
        NetService.create(context).get()
                .addHeaderToken()
                .addUrl("https://api.shop.example//public/activity/products-v4")
                .addParam("activityId",activityId+"")
                .addParam("page",mPage+"")
                .addParam("size","10")
                .execute(new NetCallbackBase<List<AddOnItemBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<AddOnItemBean> addOnItemBeans) {
                        super.onResult(success, msg, addOnItemBeans);
                        // The spinner is stopped before the success check, so a failed or null
                        // response still ends the refresh or load.
                        addOnItemLayoutBinding.pullLayout.stopRefreshOrLoad(page==0,success);
                        if(!success||addOnItemBeans==null){
                            return;
                        }
                        if(page==0){
                            addOnItemBeanList.clear();
                        }
                        addOnItemBeanList.addAll(addOnItemBeans);
                        addOnItemAdp.notifyDataSetChanged();
                        // Advancing only after data arrived keeps the next load-more on the page
                        // that follows the last one actually added.
                        page++;
                    }
                }, new TypeToken<List<AddOnItemBean>>() {});
    }

    //活动详情,0未开始/1进行中/2已结束
    private void getActivityDetail(int activityId) {
        NetService.create(context).get()
                .addUrl("https://api.shop.example/public/activity/detail/"+activityId)
                .execute(new NetCallbackBase<AddOnDetailBean>() {
                    @Override
                    public void onResult(boolean success, String msg, AddOnDetailBean addOnDetailBeans) {
                        super.onResult(success, msg, addOnDetailBeans);
                        if(!success||addOnDetailBeans==null){
                            return;
                        }
                        addOnItemAdp.setStatu(addOnDetailBeans.getStatus());//设置当前状态
                        addOnItemLayoutBinding.activName.setText(addOnDetailBeans.getDesc());//活动描述
                        if (addOnDetailBeans.getStatus()==1){
                            addOnItemLayoutBinding.activTime.setText("活动时间："+addOnDetailBeans.getStartTime()+"-"+addOnDetailBeans.getEndTime());
                        }else if (addOnDetailBeans.getStatus() ==0 ){
                            addOnItemLayoutBinding.activTime.setText("活动时间：未开始");
                        }else if (addOnDetailBeans.getStatus() ==2 ){
                            addOnItemLayoutBinding.activTime.setText("活动时间：已结束");
                        }
                        addOnItemLayoutBinding.addOnItemSalesPromotion.setText(addOnDetailBeans.getDesc());//活动描述
                        // Rules are appended to the list; this method is called once, from
                        // onCreates.
                        rulesBeanList.addAll((addOnDetailBeans.getRules()));

                        // The loop stops at the first rule whose target exceeds nowPrice; if every
                        // target is at or below nowPrice the else branch leaves "已达到最高优惠", and an
                        // empty rule list leaves descText unchanged.
                        for (int i = 0; i < rulesBeanList.size(); i++) {
                            if (type==1||type==3) {
                                if (rulesBeanList.get(i).getTarget() > nowPrice) {
                                    // The gap is shown in the same scale as the total: target
                                    // 20000 with nowPrice 15000 gives 5000 / 100 = 50.00, so the
                                    // text reads "再买50.00元，" plus the rule content.
                                    addOnItemLayoutBinding.descText.setText("再买"+StringUtil.div(StringUtil.sub(rulesBeanList.get(i).getTarget(), Double.valueOf(nowPrice)),Double.valueOf(100), 2)+"元，"+rulesBeanList.get(i).getContent());
                                    break;
                                }else {
                                    addOnItemLayoutBinding.descText.setText("已达到最高优惠");
                                }
                            }else if(type==2) {
                                if (rulesBeanList.get(i).getTarget() > nowPrice) {
                                    // For the item-count type the gap is cast to int: target 5
                                    // with nowPrice 3 gives "再买2件，".
                                    addOnItemLayoutBinding.descText.setText("再买"+(int)StringUtil.sub(rulesBeanList.get(i).getTarget(),Double.valueOf(nowPrice))+"件，"+rulesBeanList.get(i).getContent());
                                    break;
                                }else {
                                    addOnItemLayoutBinding.descText.setText("已达到最高优惠");
                                }
                            }
                        }
                        //隐藏
                        if (addOnDetailBeans.getExpiresIn()<0||addOnDetailBeans.getExpiresIn()==0){
                            addOnItemLayoutBinding.linearTime.setVisibility(View.GONE);
                        }
                    }
                }, AddOnDetailBean.class);
    }
    //开始计时
    public void startCount() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (secondNotAlready) {
                    handler.sendEmptyMessage(0);
                } else {
                    addOnItemLayoutBinding.linearTime.setVisibility(View.GONE);
                    cancel();
                }
            }
        }, 0, 1000);
    }
    /**
     * Splits expiresIn seconds into units and flags each unit present; for example 90061 becomes 1
     * day, 1 hour, 1 minute and 1 second, while exactly 86400 stays as hour 24 with no day because
     * the day split needs more than 24 hours.
     */
    private void initData(long expiresIn) {
        //数据清0
        resetData();
        if (expiresIn > 0) {
            secondNotAlready = true;
            second = expiresIn;
            if (second >= 60) {
                minuteNotAlready = true;
                minute = second / 60;
                second = second % 60;
                if (minute >= 60) {
                    hourNotAlready = true;
                    hour = minute / 60;
                    minute = minute % 60;
                    if (hour > 24) {
                        dayNotAlready = true;
                        day = hour / 24;
                        hour = hour % 24;

                    }
                }
            }
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String countDown = getCurDuration();
            String[] list = countDown.split(",");
            addOnItemLayoutBinding.addOnItemDays.setText(list[0]);
            addOnItemLayoutBinding.addOnItemHours.setText(list[1]);
            addOnItemLayoutBinding.addOnItemMinutes.setText(list[2]);
            addOnItemLayoutBinding.addOnItemSeconds.setText(list[3]);
        }
    };

    private void resetData() {
        day = 0;
        hour = 0;
        minute = 0;
        second = 0;
        dayNotAlready = false;
        hourNotAlready = false;
        minuteNotAlready = false;
        secondNotAlready = false;
    }

    /**
     * Removes one second per call, borrowing from larger units when smaller ones are exhausted: 1
     * min 0 s becomes 0 min 59 s, 1 h 0 min 0 s becomes 0 h 59 min 59 s, and 1 day with zero hours
     * becomes 0 days 23:59:59.
     */
    public String getCurDuration() {
        if (secondNotAlready) {
            if (second > 0) {
                second--;
                // At 0:00:01 with no larger unit flagged, this tick reaches 0 and clears
                // secondNotAlready, which makes the timer task stop on its next run.
                if (second == 0 && !minuteNotAlready) {
                    secondNotAlready = false;
                }
            } else {
                if (minuteNotAlready) {
                    if (minute>0){
                        minute--;
                        second = 59;
                        if (minute == 0 && !hourNotAlready) {
                            minuteNotAlready = false;
                        }
                    }else {
                        if (hourNotAlready) {
                            if (hour > 0) {
                                hour--;
                                minute = 59;
                                second = 59;
                                if (hour == 0 && !dayNotAlready) {
                                    hourNotAlready = false;
                                }
                            } else {
                                if (dayNotAlready) {
                                    day--;
                                    hour = 23;
                                    minute = 59;
                                    second = 59;
                                    if (day == 0) {
                                        dayNotAlready = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The visibility check runs on every call, so the bar disappears on the tick that reaches
        // zero and the activity text is hidden while time remains.
        if (day == 0 && hour == 0 && minute == 0 && second == 0)
            addOnItemLayoutBinding.linearTime.setVisibility(View.GONE);
        else {
            addOnItemLayoutBinding.linearTime.setVisibility(View.VISIBLE);
            addOnItemLayoutBinding.addOnItemActivity.setVisibility(View.GONE);
        }
        return day + "," + hour + "," + minute + "," + second;
    }
    //获取加入购物车的商品
    @Subscribe
    public void onEvent(AddOnItemEven even) {
        // The event supplies the product id whose SKUs are loaded into the popup.
        getPopInfo(even.getTyope());
    }

    /**
     * Ignored during a fast double click; otherwise it loads the SKUs, prices each one, shows
     * GoodsPropertyPop at the bottom, and posts the chosen SKU and count to the cart endpoint.
     */
    private void getPopInfo(int productId) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        NetService.create(context).get()
                .addUrl("https://api.shop.example/public/product/skus")
                .addHeaderToken()
                .addParam("productId", productId)
                .execute(new NetCallbackBase<PropertyBean>() {
                    @Override
                    public void onResult(boolean success, String msg, PropertyBean bean) {
                        super.onResult(success, msg, bean);
                        if (success && bean != null) {
                            bean.preProcess();

                            for (PropertyBean.SkusBean skusBean : bean.getSkus()) {
                                // A SKU with isBargainProduct equal to 1 shows its bargain price;
                                // any other value shows the level price.
                                skusBean.setSkuPrice(skusBean.getIsBargainProduct()==1?(skusBean.getBargainPrice()):skusBean.getLevelPrice());
                            }

                            // The field is replaced on each fetch, so the cart callback dismisses
                            // the popup that was shown most recently.
                            pops = new GoodsPropertyPop(context, bean, 0, 0);
                            pops.showAtLocation(addOnItemLayoutBinding.addOnItemRelative, Gravity.BOTTOM, 0, 0);

                            pops.setOnClick(new GoodsPropertyPop.OnClickCommand() {
                                @Override
                                public void clickCommand(PropertyBean.SkusBean bean, int count, final String remark) {
                                    NetService.create(context).post()
                                            .addUrl("https://api.shop.example/app/cart/put-V2")
                                            .addHeaderToken()
                                            .addParam("skuId", bean.getId())//skus的id
                                            .addParam("count", count)//数量
                                            .execute(new NetCallbackBase<AddCartBean>() {
                                                @Override
                                                public void onResult(boolean success, String msg, AddCartBean data) {
                                                    super.onResult(success, msg, data);
                                                    // On success the popup closes; the total and hint
                                                    // are updated only when data is present, while the
                                                    // analytics event, toast and cart-change post happen
                                                    // either way.
                                                    if (success) {
                                                        pops.dismiss();
                                                        if(data!=null){
                                                            if(type==2){//满折
                                                                // For the item-count type the chosen count is added,
                                                                // so 3 items plus 2 gives 5.
                                                                nowPrice=nowPrice+count;//当前金额/件数
                                                                addOnItemLayoutBinding.itemMoney.setText("总计:"+nowPrice+"件");
                                                                for (int i = 0; i < rulesBeanList.size(); i++) {
                                                                    if (rulesBeanList.get(i).getTarget() > nowPrice) {
                                                                        addOnItemLayoutBinding.descText.setText("再买"+(int)StringUtil.sub(rulesBeanList.get(i).getTarget(),Double.valueOf(nowPrice))+"件，"+rulesBeanList.get(i).getContent());
                                                                        break;
                                                                    }else {
                                                                        addOnItemLayoutBinding.descText.setText("已达到最高优惠");
                                                                    }
                                                                }
                                                            }else{
                                                                // getChgPrice is added directly to nowPrice, so it
                                                                // uses the same scale: 15000 plus 2500 gives 17500,
                                                                // shown as 175.00.
                                                                nowPrice=nowPrice+data.getChgPrice();//当前金额/件数
                                                                addOnItemLayoutBinding.itemMoney.setText("总计:¥ " + StringUtil.div(Double.valueOf(nowPrice), Double.valueOf(100), 2));
                                                                for (int i = 0; i < rulesBeanList.size(); i++) {
                                                                    if (rulesBeanList.get(i).getTarget() > nowPrice) {
                                                                        addOnItemLayoutBinding.descText.setText("再买"+StringUtil.div(StringUtil.sub(rulesBeanList.get(i).getTarget(), Double.valueOf(nowPrice)),Double.valueOf(100), 2)+"元，"+rulesBeanList.get(i).getContent());
                                                                        break;
                                                                    }else {
                                                                        addOnItemLayoutBinding.descText.setText("已达到最高优惠");
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        MobclickAgent.onEvent(context,"ZFC12");
                                                        ToastUtil.showShort(context,"加入购物车成功！");
                                                        // Observers of AddCartChangEvent on LiveEventBus are
                                                        // told the cart changed.
                                                        LiveEventBus.get(AddCartChangEvent.class).post(new AddCartChangEvent());
                                                    }
                                                }
                                            }, AddCartBean.class);
                                }
                            });
                        }
                    }
                }, PropertyBean.class);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreates; without it EventBus would keep delivering
        // events to a finished activity.
        EventBus.getDefault().unregister(this);//取消eventbus
    }
    @Override
    public void onClick(View view) {
        // All three buttons, including the cart button, simply close this screen.
        switch (view.getId()){
            case R.id.add_on_item_search_cancel:
            case R.id.add_on_item_shopcar:
            case R.id.iv_add_on_item_back:
                finish();
                break;
        }
    }

}
