/*
 * Shows the products of one bargain activity in a paged, pull-to-refresh list, with a
 * day/hour/minute/second countdown while the activity runs. getActivityList fetches a page for the
 * activity id taken from the intent. Its result sets the adapter's flag, chooses between the
 * countdown row and a status message, and appends to or replaces the product list. For a running
 * activity, initData splits the server's seconds into units and startCount schedules a
 * once-a-second Timer that posts to the handler, which steps the units down through getCurDuration
 * and writes them into four text views. An AddOnItemEven from EventBus opens a SKU picker whose
 * confirmed choice is posted to the cart, and onDestroy releases the registration, timer and
 * handler messages.
 */
package com.galvania.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.DiscountItemAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.DiscountBean;
import com.galvania.bean.PropertyBean;
import com.galvania.databinding.ActivityDiscountLayoutBinding;
import com.galvania.event.AddOnItemEven;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.AppUtils;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.GoodsPropertyPop;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiscountAty extends BaseActivity {
    ActivityDiscountLayoutBinding discountLayoutBinding;
    /**
     * The adapter holds this same list, so refreshes clear and refill it in place rather than
     * replacing the reference.
     */
    List<DiscountBean.ProductsBean> discountlist=new ArrayList<>();
    DiscountItemAdp discountItemAdp;
    /**
     * Bargain activity id from the "activityId" intent extra; it is 0 when the extra is absent.
     */
    private int id;
    private GoodsPropertyPop pops;
    /**
     * day..second hold the remaining time as split by initData. Each *NotAlready flag marks a unit
     * that is still live, and getCurDuration uses the flags to decide whether it may borrow from
     * the next larger unit.
     */
    private  long day  = 0;
    private  long hour = 0;
    private  long minute = 0;
    private  long second = 0;
    private  boolean dayNotAlready = false;
    private  boolean hourNotAlready = false;
    private  boolean minuteNotAlready = false;
    private  boolean secondNotAlready = false;
    /**
     * Zero-based page index. onLoadMore increments it before requesting, and a failed load-more
     * steps it back.
     */
    private int page=0;
    /**
     * At most one timer is kept here; startCount cancels the previous one before creating another.
     */
    private Timer timer;
    @Override
    public void onCreates(Bundle savedInstanceState) {
        // Registration lets onEvent receive AddOnItemEven; onDestroy unregisters.
        EventBus.getDefault().register(this);
        discountLayoutBinding= DataBindingUtil.setContentView(this,R.layout.activity_discount_layout);
        discountLayoutBinding.ivDiscountBack.setOnClickListener(this::onClick);
        id=getIntent().getIntExtra("activityId",0);
        discountLayoutBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Going back to page 0 makes the result handler clear the list before adding the
                // fresh page.
                page=0;
                getActivityList(id,page);
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                page++;
                getActivityList(id,page);
            }
        });
        discountItemAdp=new DiscountItemAdp(discountlist);
        discountLayoutBinding.itemRecycleview.setLayoutManager(new LinearLayoutManager(this));
        discountLayoutBinding.itemRecycleview.setAdapter(discountItemAdp);
        getActivityList(id,0);
    }


    /**
     * The parameter page shadows the field; the callback reads both and tells them apart with
     * DiscountAty.this.page. Each request asks for 10 products.
     */
    private void getActivityList(int id, int page) {
        NetService.create(context)
                .get()
                .addHeaderToken()
                .addUrl("https://api.shop.example/public/bargainActivity/showProducts")
                .addParam("bargainId", String.valueOf(id))
                .addParam("currentPage", String.valueOf(page))
                .addParam("pageSize", "10")
                .execute(new NetCallbackBase<DiscountBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, DiscountBean item) {
                        super.onResult(isSuccess, message, item);
                        // Ends the refresh spinner when the field is on page 0, otherwise the
                        // load-more footer.
                        discountLayoutBinding.pullLayout.stopRefreshOrLoad(DiscountAty.this.page == 0, isSuccess);
                        // Rolls the field back after a failed load-more, but only if no newer
                        // request has moved it since. Example: field 3, this request was for page
                        // 3 and failed, so the field becomes 2 and the next pull retries page 3.
                        if (!isSuccess && page > 0 && DiscountAty.this.page == page) {
                            DiscountAty.this.page--;
                        }
                        if (isSuccess) {
                            discountItemAdp.setFlag(item.getFlag());
                            // Flag -1 shows the ended message, 1 shows the countdown and 0 shows
                            // the not-started message. Any other value leaves the header as it
                            // was.
                            if (item.getFlag()==-1){
                                discountLayoutBinding.discountActivity.setText("活动已结束，敬请期待下次活动～");
                                discountLayoutBinding.discountActivity.setVisibility(View.VISIBLE);
                                discountLayoutBinding.linearTime.setVisibility(View.GONE);
                            }else if (item.getFlag()==1){
                                discountLayoutBinding.discountActivity.setVisibility(View.GONE);
                                discountLayoutBinding.linearTime.setVisibility(View.VISIBLE);
                                // getSeconds is used as the remaining seconds. Every successful
                                // load, refreshes included, restarts the countdown from the
                                // server's value.
                                initData(item.getSeconds());
                                startCount();
                            }else if (item.getFlag()==0){
                                discountLayoutBinding.discountActivity.setText("活动未开始～");
                                discountLayoutBinding.discountActivity.setVisibility(View.VISIBLE);
                                discountLayoutBinding.linearTime.setVisibility(View.GONE);
                            }

                            // A null or empty page leaves the list untouched, so loading past the
                            // end keeps what is shown. Page 0 clears the list only when the new
                            // page has items.
                            if (item.getProducts() != null && item.getProducts().size() != 0) {
                                if (DiscountAty.this.page == 0)
                                    discountlist.clear();
                                discountlist.addAll(item.getProducts());
                            }
                            discountItemAdp.notifyDataSetChanged();
                        }
                    }
                }, new TypeToken<DiscountBean>() {
                });
    }

    /**
     * Ticks every 1000 ms with no initial delay. While secondNotAlready holds, each tick posts
     * message 0 so the handler does the UI update. Once the flag is false, the task hides the
     * countdown, shows the status text and cancels itself.
     */
    public void startCount(){
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer ();

        TimerTask task = new TimerTask () {
            @Override
            public void run () {
                if (secondNotAlready) {
                    handler.sendEmptyMessage(0);
                } else {
                    discountLayoutBinding.linearTime.setVisibility(View.GONE);
                    discountLayoutBinding.discountActivity.setVisibility(View.VISIBLE);
                    this.cancel();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }
    /**
     * Splits a count of seconds into days, hours, minutes and seconds, setting the flag of each
     * unit reached. Example: 90061 gives minute 1501 and second 1, then hour 25 and minute 1, then
     * day 1 and hour 1, with all four flags set. Zero or negative input leaves everything at 0
     * with no flag set, so the first timer tick stops at once.
     */
    private void initData(long endTimeCount){
        resetData();

        if(endTimeCount > 0){
            secondNotAlready = true;
            second = endTimeCount;

            if(endTimeCount >= 60){
                minuteNotAlready = true;
                minute = endTimeCount/60;
                second = endTimeCount%60;
                if(minute >=  60){
                    hourNotAlready = true;
                    hour = minute/60;
                    minute = minute%60;
                    if(hour >= 24){
                        dayNotAlready = true;
                        day = hour/24;
                        hour = hour%24;
                    }
                }
            }
        }
    }
    /**
     * Clears values and flags so a restarted countdown does not inherit units from the previous
     * one.
     */
    private void resetData(){
        day  = 0;
        hour = 0;
        minute = 0;
        second = 0;
        dayNotAlready = false;
        hourNotAlready = false;
        minuteNotAlready = false;
        secondNotAlready = false;
    }
    /**
     * Advances the countdown by one second and returns "d,h,m,s". A nonzero second is decremented.
     * At zero it borrows from the smallest live larger unit and refills the smaller units with 59,
     * or 23 for hours. Example: 1,0,0,0 becomes 0,23,59,59, and dayNotAlready is cleared because
     * day reached 0.
     */
    public String getCurDuration(){
        if(secondNotAlready){
            if(second > 0){
                second--;
                // The last second ends the whole countdown only when there is no minute left to
                // borrow.
                if(second == 0){
                    if(!minuteNotAlready){
                        secondNotAlready = false;
                    }
                }
            }else{
                if(minuteNotAlready){
                    if(minute > 0){
                        minute--;
                        second = 59;
                        // Minutes stop being live at 0 only when no hour remains; otherwise the
                        // next borrow comes from hours.
                        if(minute == 0 && !hourNotAlready){
                            minuteNotAlready = false;
                        }
                    }else{
                        if(hourNotAlready){
                            if(hour > 0){
                                hour--;
                                minute = 59;
                                second = 59;
                                if(hour == 0 && !dayNotAlready){
                                    hourNotAlready = false;
                                }
                            }else {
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
        // An all-zero state swaps the countdown row for the status text. The status text keeps
        // whatever was last set on it.
        if (day==0&&hour==0&&minute==0&&second==0){
            discountLayoutBinding.linearTime.setVisibility(View.GONE);
            discountLayoutBinding.discountActivity.setVisibility(View.VISIBLE);
        }else {
            discountLayoutBinding.linearTime.setVisibility(View.VISIBLE);
            discountLayoutBinding.discountActivity.setVisibility(View.GONE);
        }
        // Comma-joined so that handleMessage can split the value into its four fields.
        return day + "," + hour + "," + minute + "," + second;
    }
    /**
     * Created with the default constructor during activity construction, so its messages are
     * handled on that thread rather than on the Timer's thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        /**
         * 子类必须重写此方法,接受数据
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message advances the countdown by exactly one second, so the displayed rate
            // follows the timer's 1000 ms period.
            String str = getCurDuration();
            String[] list = str.split(",");
            discountLayoutBinding.discountDays.setText(list[0]) ;
            discountLayoutBinding.discountHours.setText(list[1]) ;
            discountLayoutBinding.discountMinutes.setText(list[2]) ;
            discountLayoutBinding.discountSeconds.setText(list[3]) ;
        }
    };
    /**
     * The event's getTyope value is passed on as the product id for the SKU lookup.
     */
    @Subscribe
    public void onEvent(AddOnItemEven event) {
        getPopInfo(event.getTyope());
    }
    /**
     * Returns early on a fast repeated tap. On success it overwrites every SKU's price with its
     * bargain price, so the picker shows the discounted price. It then opens the picker centred on
     * the page, and a confirmed choice posts the SKU id and count to the cart.
     */
    private void getPopInfo(int id) {
        /*判断是否双击*/
        if (AppUtils.isFastDoubleClick()) return;
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/public/product/skus")
                .addHeaderToken()
                .addParam("productId", id)
                .execute(new NetCallbackBase<PropertyBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, PropertyBean item) {
                        super.onResult(isSuccess, message, item);
                        if (isSuccess && item != null) {
                            item.preProcess();
                            for (PropertyBean.SkusBean  skusBean:item.getSkus()){
                                skusBean.setSkuPrice(skusBean.getBargainPrice());
                            }
                            // Each successful lookup creates a new popup and overwrites pops. The
                            // cart callback dismisses whichever popup pops holds when the response
                            // arrives.
                            pops = new GoodsPropertyPop(context, item, 0,0);
                            pops.showAtLocation(discountLayoutBinding.discountRelative, Gravity.CENTER, 0, 0);
                            pops.setOnClick(new GoodsPropertyPop.OnClickCommand() {
                                @Override
                                public void clickCommand(PropertyBean.SkusBean skusBean, int count,String skuMessage) {
                                    NetService.create(context)
                                            .post()
                                            .addUrl("https://api.shop.example/app/cart/put-V2")
                                            .addHeaderToken()
                                            .addProgressing("正在加载,请稍等.." ,false)
                                            .addParam("skuId",skusBean.getId())
                                            .addParam("count",count)
                                            .execute(new NetCallbackBase<DiscountBean>() {
                                                @Override
                                                public void onResult(boolean isSuccess, String message, DiscountBean item) {
                                                    super.onResult(isSuccess, message, item);
                                                    // The popup stays open after a failed cart request,
                                                    // so the user can retry.
                                                    if (isSuccess){
                                                        pops.dismiss();
                                                        MobclickAgent.onEvent(context,"ZFC12");
                                                        ToastUtil.showShort(context,"加入购物车成功！");
                                                    }
                                                }
                                            },DiscountBean.class);
                                }
                            });
                        }
                    }
                }, PropertyBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters, stops the timer and drops queued tick messages, so no late tick touches the
        // binding after destruction.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_discount_back:
                finish();
                break;
        }
    }
}
