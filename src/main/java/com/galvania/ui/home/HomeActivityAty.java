/*
 * Shows one promotional activity: a header with its type, description and a countdown, a paged
 * list of its products, and a popup for picking a product's options and adding it to the cart.
 * onCreates registers for EventBus events, wires pull-to-refresh and requests both the detail and
 * the first product page. When the detail reports time remaining, initData splits it into the
 * shared day, hour, minute and second fields and startCount starts a one-second Timer. Each tick
 * posts to handler, which calls getCurDuration to count down those fields and shows the four
 * parts. An AddOnItemEven event opens the option popup through getPopInfo, and onDestroy undoes
 * the registration, the timer and any queued ticks.
 */
package com.galvania.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.AddOnItemAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.AddOnDetailBean;
import com.galvania.bean.AddOnItemBean;
import com.galvania.model.bean.AddCartBean;
import com.galvania.bean.PropertyBean;
import com.galvania.databinding.ActivityLayoutBinding;
import com.galvania.event.AddOnItemEven;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.AppUtils;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.GoodsPropertyPop;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivityAty extends BaseActivity {

    ActivityLayoutBinding activityLayoutBinding;
    AddOnItemAdp addOnItemAdp;
    List<AddOnItemBean> addOnItemBeanList;
    /**
     * Filled from the detail response; the shown code only appends to it.
     */
    List<AddOnDetailBean.RulesBean> rulesBeanList = new ArrayList<>();
    /**
     * Zero-based index of the next page to request; it advances only after a successful non-null
     * page and goes back to 0 on refresh.
     */
    private int page = 0;
    private int id;
    private long day = 0;
    private long hour = 0;
    private long minute = 0;
    private long second = 0;
    /**
     * Countdown state: secondNotAlready is true while the countdown runs, and each higher flag is
     * true while that unit can still be borrowed from.
     */
    private boolean dayNotAlready = false;
    private boolean hourNotAlready = false;
    private boolean minuteNotAlready = false;
    private boolean secondNotAlready = false;
    private GoodsPropertyPop pops;
    private Timer timer;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        activityLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_layout);
        activityLayoutBinding.ivActivityBack.setOnClickListener(this);
        // Falls back to 0 when the intent has no "id" extra.
        id = getIntent().getIntExtra("id", 0);

        activityLayoutBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() { //刷新与加载更多
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 0 makes the response callback clear the list before appending, so a
                // refresh replaces the items instead of duplicating them.
                page = 0;
                getActivityList(id, page);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page already points past the last loaded page, so load-more requests the next
                // one without changing it here.
                getActivityList(id, page);
            }
        });

        addOnItemBeanList = new ArrayList<>();
        addOnItemAdp = new AddOnItemAdp(addOnItemBeanList);
        activityLayoutBinding.activityRecycleview.setLayoutManager(new LinearLayoutManager(this));
        activityLayoutBinding.activityRecycleview.setAdapter(addOnItemAdp);
        addOnItemAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        getActivityDetail(id);
        getActivityList(id, page);
    }


    /**
     * The Timer runs on its own background thread, firing at once and then every 1000 ms; it is
     * kept in timer so onDestroy can cancel it.
     */
    public void startCount() {

        timer = new Timer();

        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // While the countdown runs, each tick only posts an empty message, leaving the
                // decrement and view updates to handler on the main thread; once secondNotAlready
                // is false the header switches back to the activity section and this task cancels
                // itself.
                if (secondNotAlready) {
                    handler.sendEmptyMessage(0);
                } else {
                    // views may only be touched on the main thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activityLayoutBinding.linearTime.setVisibility(View.GONE);
                            activityLayoutBinding.addActivityActivity.setVisibility(View.VISIBLE);
                        }
                    });
                    this.cancel();
                }
            }

        }, 0, 1000);
    }


    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views; the message content is ignored and each message counts as one tick.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // getCurDuration returns "d,h,m,s", so the split always yields four parts, for example
            // "0,1,0,5".
            String[] times = getCurDuration().split(",");
            activityLayoutBinding.addActivityDays.setText(times[0]);
            activityLayoutBinding.addActivityHours.setText(times[1]);
            activityLayoutBinding.addActivityMinutes.setText(times[2]);
            activityLayoutBinding.addActivitySeconds.setText(times[3]);
        }
    };

    /**
     * Requests one page of 10 products; the two branches differ only in whether the auth header is
     * added, chosen by whether an access token is stored.
     */
    private void getActivityList(int activityId, int pageNumber) {
        if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
            NetService.create(context)
                    .get()
                    .addUrl("https://api.shop.example//public/activity/products-v4")
                    .addParam("activityId", String.valueOf(activityId))
                    .addParam("page", String.valueOf(pageNumber))
                    .addParam("size", "10")
                    .execute(new NetCallbackBase<List<AddOnItemBean>>() {
                        @Override
                        public void onResult(boolean success, String msg, List<AddOnItemBean> addOnItemBeans) {
                            super.onResult(success, msg, addOnItemBeans);
                            // Uses the page field rather than pageNumber to tell the layout
                            // whether this response ends a refresh or a load-more.
                            activityLayoutBinding.pullLayout.stopRefreshOrLoad(page == 0, success);
                            // On failure or a null list, page stays put, so the next load-more
                            // asks for the same page again.
                            if (success && addOnItemBeans != null) {
                                if (page == 0) {
                                    addOnItemBeanList.clear();
                                }
                                addOnItemBeanList.addAll(addOnItemBeans);
                                addOnItemAdp.notifyDataSetChanged();
                                page++;
                            }
                        }

                    }, new TypeToken<List<AddOnItemBean>>() {
                    });
        } else {
            NetService.create(context)
                    .get()
                    .addHeaderToken()
                    .addUrl("https://api.shop.example//public/activity/products-v4")
                    .addParam("activityId", String.valueOf(activityId))
                    .addParam("page", String.valueOf(pageNumber))
                    .addParam("size", "10")
                    .execute(new NetCallbackBase<List<AddOnItemBean>>() {
                        @Override
                        public void onResult(boolean success, String msg, List<AddOnItemBean> addOnItemBeans) {
                            super.onResult(success, msg, addOnItemBeans);
                            activityLayoutBinding.pullLayout.stopRefreshOrLoad(page == 0, success);
                            // Same handling as the branch without a token: page 0 replaces the
                            // list, later pages append, and page advances only on success.
                            if (success && addOnItemBeans != null) {
                                if (page == 0) {
                                    addOnItemBeanList.clear();
                                }
                                addOnItemBeanList.addAll(addOnItemBeans);
                                addOnItemAdp.notifyDataSetChanged();
                                page++;
                            }
                        }

                    }, new TypeToken<List<AddOnItemBean>>() {
                    });
        }

    }


    private void getActivityDetail(int activityId) {
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/public/activity/detail/" + activityId)
                .execute(new NetCallbackBase<AddOnDetailBean>() {
                    @Override
                    public void onResult(boolean success, String msg, AddOnDetailBean addOnDetailBean) {
                        super.onResult(success, msg, addOnDetailBean);
                        if (success && addOnDetailBean != null) {
                            // The adapter gets the activity status so its rows can reflect whether
                            // the activity has started.
                            addOnItemAdp.setStatu(addOnDetailBean.getStatus());
                            activityLayoutBinding.addActivitySalesPromotion.setText(addOnDetailBean.getDesc());
                            rulesBeanList.addAll(addOnDetailBean.getRules());

                            // actType 1, 2 and 3 pick the title; any other value leaves the title
                            // as it was.
                            if (addOnDetailBean.getActType() == 1) {
                                activityLayoutBinding.addActivityTitle.setText("满减活动");
                            } else if (addOnDetailBean.getActType() == 2) {
                                activityLayoutBinding.addActivityTitle.setText("满折活动");
                            } else if (addOnDetailBean.getActType() == 3) {
                                activityLayoutBinding.addActivityTitle.setText("满赠活动");
                            }

                            // Taken together the two tests mean expiresIn > 0; zero or a negative
                            // value shows the activity section with no countdown.
                            if (addOnDetailBean.getExpiresIn() >= 0 && addOnDetailBean.getExpiresIn() != 0) {
                                // Status 0 counts down to the start and status 1 counts down the
                                // time left, both from expiresIn; status 2 hides the countdown,
                                // and any other status leaves visibility unchanged.
                                if (addOnDetailBean.getStatus() == 0) {
                                    activityLayoutBinding.addActivityActivity.setVisibility(View.GONE);
                                    activityLayoutBinding.linearTime.setVisibility(View.VISIBLE);
                                    activityLayoutBinding.actiivtyText.setText("距开始");
                                    initData(addOnDetailBean.getExpiresIn());
                                    startCount();
                                } else if (addOnDetailBean.getStatus() == 1) {
                                    activityLayoutBinding.addActivityActivity.setVisibility(View.GONE);
                                    activityLayoutBinding.linearTime.setVisibility(View.VISIBLE);
                                    activityLayoutBinding.actiivtyText.setText("仅剩");
                                    initData(addOnDetailBean.getExpiresIn());
                                    startCount();
                                } else if (addOnDetailBean.getStatus() == 2) {
                                    activityLayoutBinding.addActivityActivity.setVisibility(View.VISIBLE);
                                    activityLayoutBinding.linearTime.setVisibility(View.GONE);
                                }
                            } else {
                                activityLayoutBinding.addActivityActivity.setVisibility(View.VISIBLE);
                                activityLayoutBinding.linearTime.setVisibility(View.GONE);
                            }

                        }
                    }
                }, AddOnDetailBean.class);

    }

    /**
     * Splits a number of seconds into days, hours, minutes and seconds, setting a flag for each
     * non-zero higher unit. 90061 becomes 1 day, 1 hour, 1 minute, 1 second. A day is split off
     * from 24 hours up, so 86400 is 1 day.
     */
    private void initData(long expiresIn) {
        // Clearing first keeps the fields and flags from an earlier countdown out of this one.
        resetData();
        // For zero or a negative value every field stays 0 and every flag stays false, so a
        // started timer task would stop on its first tick.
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
                    if (hour >= 24) {
                        dayNotAlready = true;
                        day = hour / 24;
                        hour = hour % 24;
                    }
                }
            }
        }
    }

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
     * Takes one second off the shared fields per call, borrowing from the next unit when the lower
     * one is at 0. For 60 seconds, initData gives minute 1 and second 0; the first call makes it 0
     * minutes, 59 seconds and clears minuteNotAlready, and after 59 more calls second reaches 0
     * and secondNotAlready clears.
     */
    public String getCurDuration() {

        if (secondNotAlready) {
            if (second > 0) {
                second--;
                // secondNotAlready is cleared only when the final second is used up with nothing
                // left to borrow, and that is what ends the timer task.
                if (second == 0 && !minuteNotAlready) {
                    secondNotAlready = false;
                }
            } else if (minuteNotAlready) {
                if (minute > 0) {
                    minute--;
                    second = 59;
                    if (minute == 0 && !hourNotAlready) {
                        minuteNotAlready = false;
                    }
                } else if (hourNotAlready) {

                    if (hour > 0) {
                        hour--;
                        minute = 59;
                        second = 59;
                        if (hour == 0 && !dayNotAlready) {
                            hourNotAlready = false;
                        }
                    } else if (dayNotAlready) {
                        // day is at least 1 here, because dayNotAlready is set only when a whole
                        // day was split off and is cleared as soon as day reaches 0.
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

        return day + "," + hour + "," + minute + "," + second;
    }


    /**
     * The event's getTyope value is used as a product id for the option popup.
     */
    @Subscribe
    public void onEvent(AddOnItemEven addOnItemEven) {
        getPopInfo(addOnItemEven.getTyope());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // timer is still null when the detail never started a countdown.
        if (timer != null) {
            timer.cancel();
        }
        // Drops ticks that are already queued so handleMessage doesn't update views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void getPopInfo(int productId) {
        // Returns without a request whenever isFastDoubleClick reports a repeated trigger.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/public/product/skus")
                .addHeaderToken()
                .addParam("productId", Integer.valueOf(productId))
                .execute(new NetCallbackBase<PropertyBean>() {
                    @Override
                    public void onResult(boolean success, String msg, PropertyBean propertyBean) {
                        super.onResult(success, msg, propertyBean);
                        if (success && propertyBean != null) {
                            // preProcess runs before the price loop, so the loop sees the
                            // processed SKU list.
                            propertyBean.preProcess();
                            for (PropertyBean.SkusBean skusBean : propertyBean.getSkus()) {
                                // Bargain SKUs (isBargainProduct == 1) show their bargain price;
                                // all others show their level price.
                                skusBean.setSkuPrice(skusBean.getIsBargainProduct() == 1 ? skusBean.getBargainPrice() : skusBean.getLevelPrice());
                            }
                            // Each event builds a new popup; the cart callback dismisses the popup
                            // it was started from (local pop).
                            final GoodsPropertyPop pop = pops = new GoodsPropertyPop(context, propertyBean, 0, 0);
                            pops.showAtLocation(activityLayoutBinding.activityRelative,
                                    Gravity.CENTER, 0, 0);
                            // Posts the chosen SKU id and count to the cart; only a successful
                            // response closes the popup, logs the analytics event and shows the
                            // toast, so on failure the popup stays open.
                            pops.setOnClick(new GoodsPropertyPop.OnClickCommand() {
                                @Override
                                public void clickCommand(PropertyBean.SkusBean skusBean, int buyCount, String propertyString) {
                                    NetService.create(context)
                                            .post()
                                            .addUrl("https://api.shop.example/app/cart/put-V2")
                                            .addHeaderToken()
                                            .addParam("skuId", Integer.valueOf(skusBean.getId()))
                                            .addParam("count", Integer.valueOf(buyCount))
                                            .execute(new NetCallbackBase<AddCartBean>() {
                                                @Override
                                                public void onResult(boolean success, String msg, AddCartBean addOnItemBeans) {
                                                    super.onResult(success, msg, addOnItemBeans);
                                                    if (success) {
                                                        pop.dismiss();
                                                        MobclickAgent.onEvent(context, "ZFC12");
                                                        ToastUtil.showShort(context, "加入购物车成功！");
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
    public void onClick(View v) {
        // The back icon is the only view whose click this activity handles, and it closes the
        // screen.
        if (v.getId() == R.id.iv_activity_back) {
            finish();
        }
    }
}
