/*
 * Order tests against AppRun.server(), under Robolectric. Each test creates its orders with
 * AppRun.order for its own phone number, signs in and drives the screens. After each step it
 * checks the server's rows through row(). The first test goes from the Me tab's shortcuts to
 * paying, cancelling and deleting orders, then walks the status tabs. The second test covers the
 * order detail's actions for each status, with logistics and confirm receipt. The last two show a
 * pick-up code and review two goods. orders and inRow read the ViewPager's current page, listing
 * its private orderBeans or scrolling its RecyclerView row by row to find a control. assertActions
 * checks which of the ACTIONS buttons show, and confirm answers the detail's confirmation popup.
 */
package com.galvania.ui.me.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.bean.OrderBean;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.PayListAtyNX;
import com.galvania.utils.SPutils;
import com.galvania.widget.SelectPopupWindow;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, the order detail, the pick-up code and reviews, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * The Me tab's shortcuts open my orders by state; one is paid from the list (a wrong pay password first), another
     * cancelled, a third deleted; then the list's status tabs.
     */
    @Test
    public void myOrdersFromTheMeTabPayOneCancelOneDeleteOneThenTheStatusTabs() {
        String phone = "13920200001";
        // Four orders for one user: three with status 0 and one with status 2.
        String toPay = AppRun.order(phone, false, 0, "301-1");
        String toCancel = AppRun.order(phone, false, 0, "901-2");
        String toDelete = AppRun.order(phone, false, 0, "201-1");
        String shipped = AppRun.order(phone, false, 2, "401-2");
        // row() returns the user's JsonObject, and the properties are set on it before sign-in.
        JsonObject user = row("users", "phone", phone); // one who has set a pay password and holds a balance
        user.addProperty("payPassword", "135790");
        user.addProperty("balance", "500.00");
        AppRun.signIn(phone);
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.me_tab).performClick();
        AppRun.until("the Me tab", () -> me(main) != null && me(main).isShown());
        View me = me(main);
        // The wait lasts until the unpaid count reads 3, the number of status-0 orders created
        // above.
        AppRun.until("the Me tab's counts", () -> ((TextView) me.findViewById(R.id.obligation_cyan)).getText().toString().equals("3"));
        AppRun.png(main, "order-1-me");

        me.findViewById(R.id.await_take_layout).performClick();
        OrderActivityX toReceive = AppRun.next(main, OrderActivityX.class);
        // The 待收货 shortcut must list exactly the status-2 order.
        AppRun.until("the order waiting for receipt", () -> orders(toReceive).equals(List.of(shipped)));
        assertTrue(AppRun.shows(toReceive, "快递已发货"));
        AppRun.png(toReceive, "order-2-to-receive");

        me.findViewById(R.id.obligation_layout).performClick();
        OrderActivityX unpaid = AppRun.next(main, OrderActivityX.class);
        // Compared as sets, because the list's order of rows does not matter here.
        AppRun.until("the unpaid orders", () -> new HashSet<>(orders(unpaid)).equals(Set.of(toCancel, toPay, toDelete)));
        AppRun.png(unpaid, "order-3-unpaid");

        // inRow finds the row by its product name and returns that row's right-hand button.
        inRow(unpaid, "素颜集轻透粉底液", R.id.order_btn_right).performClick();
        PayListAtyNX pay = AppRun.next(unpaid, PayListAtyNX.class);
        AppRun.until("the pay types", () -> AppRun.shows(pay, "余额支付"));
        View balance = find(pay.findViewById(R.id.payRecycleview), "余额支付");
        while (!(balance.getParent() instanceof RecyclerView)) balance = (View) balance.getParent();
        balance.performClick();
        // The password popup is the activity's private menuWindow, read by reflection so its field
        // can be filled.
        SelectPopupWindow password = ReflectionHelpers.getField(pay, "menuWindow");
        pay.findViewById(R.id.tv_pay_list_money).performClick();
        ((EditText) password.getContentView().findViewById(R.id.pay_psw_edit)).setText("000000");
        AppRun.until("the wrong password refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // sleepPast sleeps the thread for 1100 ms, so the second tap comes over a second after the
        // first.
        sleepPast(1000); // the pay button takes one tap a second
        pay.findViewById(R.id.tv_pay_list_money).performClick();
        ((EditText) password.getContentView().findViewById(R.id.pay_psw_edit)).setText("135790");
        // Typing the right password leads to the pay result screen, which is captured.
        AppRun.png(AppRun.next(pay, OrderPayResultActivityNX.class), "order-4-paid");
        assertEquals(1, row("orders", "orderNum", toPay).get("status").getAsInt());
        // The balance falls from 500.00 to 341.00, so the order cost 159.00.
        assertEquals("341.00", row("users", "phone", phone).get("balance").getAsString());

        inRow(unpaid, "晨露旅行小样套装", R.id.order_btn_left).performClick();
        // The cancel asks for confirmation in a plain dialog, and confirm_btn answers it.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        AppRun.until("the cancel", () -> "订单取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled order reads status 6.
        assertEquals(6, row("orders", "orderNum", toCancel).get("status").getAsInt());
        AppRun.png(unpaid, "order-5-cancelled");

        inRow(unpaid, "花漾四色眼影盘", R.id.order_buy_delate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        AppRun.until("the delete", () -> "订单删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting flags the row as deleted, and its status also reads 6.
        assertTrue(row("orders", "orderNum", toDelete).get("deleted").getAsBoolean());
        assertEquals(6, row("orders", "orderNum", toDelete).get("status").getAsInt());

        // Each entry holds a tab's name and then the order numbers it must list. The paid order
        // now sits under 待收货 with the shipped one. 待付款 is empty, and the deleted order appears
        // nowhere.
        String[][] tabs = {{"全部", toPay, shipped, toCancel}, {"待付款"}, {"待收货", toPay, shipped}, {"待评价"}, {"已取消", toCancel}};
        View tabBar = unpaid.findViewById(R.id.tabs);
        for (String[] tab : tabs) {
            AppRun.until("the tab " + tab[0], () -> AppRun.shows(tabBar, tab[0]));
            AppRun.tap(tabBar, tab[0]);
            // copyOfRange(tab, 1, tab.length) drops the name, so {"待付款"} expects the empty set.
            AppRun.until("the orders of " + tab[0], () -> new HashSet<>(orders(unpaid)).equals(Set.of(Arrays.copyOfRange(tab, 1, tab.length))));
        }
    }

    /**
     * An order's detail from its row, with its gift line: logistics (info and the parcel list), confirm receipt; an unpaid
     * one paid for its amount or cancelled; a done one deleted; the actions of a paid one and of one ready at the store; a picked-up one's receipt.
     */
    @Test
    public void orderDetailConfirmsReceiptCancelsAndDeletes() {
        String phone = "13920200002";
        // The shipped order carries a gift line as its third item, checked as 赠品 on the list and
        // in the detail.
        String shipped = AppRun.order(phone, false, 2, "301-1", "501-1", "gift-41");
        String unpaid = AppRun.order(phone, false, 0, "901-1");
        String done = AppRun.order(phone, false, 3, "1201-1");
        String paid = AppRun.order(phone, false, 1, "401-1");
        String ready = AppRun.order(phone, true, 2, "401-1");
        String pickedUp = AppRun.order(phone, true, 7, "401-1");
        AppRun.signIn(phone);
        // currentItem 2 opens the ViewPager on its page for orders to receive.
        OrderActivityX list = AppRun.start(OrderActivityX.class, new Intent().putExtra("currentItem", 2));
        AppRun.until("the order to receive", () -> orders(list).contains(shipped));
        View row = inRow(list, "素颜集轻透粉底液", R.id.goods_layout);
        assertTrue("the gift line", AppRun.scrolledTo(list, "花漾口红小样") && AppRun.shows(list, "赠品"));
        ((View) row.getParent()).performClick();
        WaitReceiveActivityX detail = AppRun.next(list, WaitReceiveActivityX.class);
        AppRun.until("the shipped order's detail", () -> AppRun.scrolledTo(detail, "物流包裹"));
        // Order doesn't matter, but the shown buttons must be exactly these three.
        assertActions(detail, "确认收货", "查看物流", "申请售后");
        assertTrue(AppRun.scrolledTo(detail, "等待买家收货"));
        assertTrue("the gift line", AppRun.scrolledTo(detail, "花漾口红小样") && AppRun.shows(detail, "赠品"));
        AppRun.png(detail, "order-1-detail-shipped");

        detail.findViewById(R.id.order_btn_cat_logistics).performClick();
        LogisticsInfoActivity info = AppRun.next(detail, LogisticsInfoActivity.class);
        assertTrue(AppRun.shows(info, "商家已发货，包裹等待揽收"));
        AppRun.png(info, "order-2-logistics");
        // The detail's private parcel list is passed as the expressBean extra, as the detail does
        // when an order has several parcels.
        List<?> parcels = ReflectionHelpers.getField(detail, "expressListBean"); // the list opens as the detail opens it for several
        LogisticsListActivity parcelList = AppRun.start(LogisticsListActivity.class, new Intent().putExtra("expressBean", (Serializable) parcels));
        AppRun.until("the parcel list", () -> AppRun.shows(parcelList, "示例快递:SF"));
        assertTrue(AppRun.shows(parcelList, "运输中"));
        AppRun.png(parcelList, "order-3-parcels");
        ((RecyclerView) parcelList.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertTrue(AppRun.shows(AppRun.next(parcelList, LogisticsInfoActivity.class), "商家已发货"));

        detail.findViewById(R.id.order_btn_take_delivery).performClick();
        // confirm answers the detail's own popup, not a Dialog.
        confirm(detail);
        AppRun.until("the received order", () -> AppRun.scrolledTo(detail, "交易成功"));
        // A received order reads status 7, and the detail then offers only 评价 and 申请售后.
        assertEquals(7, row("orders", "orderNum", shipped).get("status").getAsInt());
        assertActions(detail, "评价", "申请售后");

        // An unpaid order's detail is started directly by its number.
        WaitReceiveActivityX toPay = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", unpaid));
        AppRun.until("the unpaid order's detail", () -> AppRun.scrolledTo(toPay, "等待买家付款"));
        assertActions(toPay, "立即付款", "取消订单");
        toPay.findViewById(R.id.order_btn_pay).performClick();
        // The pay screen must show the order's amount, ¥ 49.00.
        assertTrue("the amount to pay", AppRun.shows(AppRun.next(toPay, PayListAtyNX.class), "¥ 49.00"));
        toPay.findViewById(R.id.order_buy_cancel).performClick();
        confirm(toPay);
        // Cancelling from the detail leaves the detail open, and it shows 已取消.
        AppRun.until("the cancelled order", () -> AppRun.scrolledTo(toPay, "已取消"));
        assertEquals(6, row("orders", "orderNum", unpaid).get("status").getAsInt());
        assertActions(toPay, "再次购买", "删除订单");
        AppRun.png(toPay, "order-4-cancelled");

        WaitReceiveActivityX finished = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", done));
        AppRun.until("the done order's detail", () -> AppRun.scrolledTo(finished, "交易成功"));
        assertActions(finished, "申请售后", "再次购买", "删除订单");
        finished.findViewById(R.id.order_buy_delate).performClick();
        confirm(finished);
        // Deleting from the detail finishes it.
        AppRun.until("the deleted order", finished::isFinishing);
        assertTrue(row("orders", "orderNum", done).get("deleted").getAsBoolean());

        WaitReceiveActivityX toShip = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", paid));
        AppRun.until("the paid order", () -> AppRun.scrolledTo(toShip, "等待商家发货"));
        assertActions(toShip, "申请售后");
        // The paid order's after-sale button shows the count of items that can be returned in
        // brackets.
        assertTrue(AppRun.scrolledTo(toShip, "申请售后（1）"));
        WaitReceiveActivityX atStore = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", ready));
        AppRun.until("the order at the store", () -> AppRun.scrolledTo(atStore, "等待买家上门提货"));
        // An order ready at the store offers its pick-up code.
        assertActions(atStore, "取货码", "申请售后");
        WaitReceiveActivityX handedOver = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", pickedUp));
        AppRun.until("the picked-up order", () -> AppRun.scrolledTo(handedOver, "确认收货"));
        AppRun.tap(handedOver, "确认收货");
        confirm(handedOver);
        // The picked-up order, which has status 7, still offers 确认收货, and confirming it toasts.
        AppRun.until("the receipt confirmed", () -> "确认收货成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The pick-up code of a pick-up order opens from its row in the list. */
    @Test
    public void pickUpCodeOfAPickUpOrder() {
        String phone = "13920200003";
        // true marks this order as one picked up at the store, with status 2.
        String pickUp = AppRun.order(phone, true, 2, "301-1", "1201-2");
        AppRun.signIn(phone);
        OrderActivityX list = AppRun.start(OrderActivityX.class, new Intent().putExtra("currentItem", 2));
        AppRun.until("the pick-up order", () -> orders(list).contains(pickUp));
        View code = inRow(list, "素颜集轻透粉底液", R.id.order_btn_right);
        // In a pick-up order's row the right-hand button reads 取货码.
        assertEquals("取货码", ((TextView) code).getText().toString());
        code.performClick();
        ReceiveCodeActivity shown = AppRun.next(list, ReceiveCodeActivity.class);
        // The code is read from the server row, so the screen must show exactly the stored code.
        String pickUpCode = row("orders", "orderNum", pickUp).get("pickUpCode").getAsString();
        AppRun.until("the code", () -> AppRun.shows(shown, "共3件商品"));
        assertTrue(AppRun.shows(shown, "提货门店： 示例中心店"));
        assertTrue(AppRun.scrolledTo(shown, "提货码： " + pickUpCode));
        AppRun.png(shown, "order-pick-up-code");
    }

    /** Reviewing a received order's two goods from the list's to-review page, with text and stars. */
    @Test
    public void reviewTwoPurchasedGoods() {
        String phone = "13920200004";
        String received = AppRun.order(phone, false, 7, "301-1", "401-1");
        AppRun.signIn(phone);
        // currentItem 5 opens the ViewPager on its to-review page.
        OrderActivityX list = AppRun.start(OrderActivityX.class, new Intent().putExtra("currentItem", 5));
        AppRun.until("the order to review", () -> orders(list).contains(received));
        inRow(list, "素颜集轻透粉底液", R.id.order_btn_right).performClick();
        ChargeGoodActivity review = AppRun.next(list, ChargeGoodActivity.class);
        RecyclerView goods = review.findViewById(R.id.charge_goods_list);
        // Both goods must be bound as rows before their views are filled.
        AppRun.until("the two goods", () -> goods.getChildCount() == 2);
        review(goods.getChildAt(0), "粉底很服帖", 4);
        review(goods.getChildAt(1), "散粉控油", 3);
        AppRun.png(review, "order-review");
        review.findViewById(R.id.charge_goods_commit).performClick();
        AppRun.until("the reviews", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = row("orders", "orderNum", received);
        // Reviewing the order moves it to status 3.
        assertEquals(3, order.get("status").getAsInt());
        List<String> saved = AppRun.server().table("productComments").stream()
                .filter(c -> c.get("orderId").getAsInt() == order.get("id").getAsInt())
                .map(c -> c.get("comment").getAsString() + c.get("level").getAsInt()).collect(Collectors.toList());
        // Comments are compared in list order, each joined with its star count: the first good got
        // 4 stars and the second 3.
        assertEquals(List.of("粉底很服帖4", "散粉控油3"), saved);
    }

    /**
     * Every action button id that the detail can show, checked in this order by assertActions.
     */
    private static final int[] ACTIONS = {R.id.order_btn_pay, R.id.order_buy_cancel, R.id.order_btn_take_delivery,
            R.id.order_btn_cat_logistics, R.id.order_btn_pick_code, R.id.order_btn_evaluate, R.id.after_sale,
            R.id.order_buy_again, R.id.order_buy_delate};

    /** The detail's action buttons that show are exactly these. */
    private static void assertActions(Activity detail, String... words) {
        List<String> shown = new ArrayList<>();
        for (int id : ACTIONS) {
            TextView v = detail.findViewById(id);
            // isShown is false when the view or any parent is hidden, so buttons inside a hidden
            // bar do not count.
            if (v.isShown()) shown.add(v.getText().toString());
        }
        // Compared as sets, so two buttons with the same text would count once.
        assertEquals(Set.of(words), new HashSet<>(shown));
    }

    /** Answers the detail's confirmation popup with its right-hand (yes) button. */
    private static void confirm(WaitReceiveActivityX detail) {
        // The detail's private dialogPop, read by reflection.
        PopupWindow pop = ReflectionHelpers.getField(detail, "dialogPop");
        pop.getContentView().findViewById(R.id.dialog_btn_right).performClick();
    }

    /** Types a review and taps the rating bar at the given star. */
    private static void review(View goods, String text, int stars) {
        ((EditText) goods.findViewById(R.id.charge_edit)).setText(text);
        View bar = goods.findViewById(R.id.charge_ratingbar);
        // Star n's x is ((n − 1) × 40 + 17) dp times the density; for 4 stars at density 1.5 that
        // is 137 × 1.5 = 205.5 px.
        float x = ((stars - 1) * 40 + 17) * bar.getResources().getDisplayMetrics().density;
        // Only a DOWN event is sent, 5 px below the bar's top.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
    }

    private static JsonObject row(String table, String key, String value) {
        for (JsonObject o : AppRun.server().table(table)) {
            // The first row whose key, read as a string, equals the value.
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        // Throws when no row matches, so a test fails at once with the table and key named.
        throw new AssertionError("no " + table + " row with " + key + " " + value);
    }

    private static View me(MainActivity main) {
        // The Me tab's fragment is found by the tag 我的, and the result is null until it is added.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("我的");
        return f == null ? null : f.getView();
    }

    private static Fragment page(OrderActivityX list) {
        // The fragment shown by the ViewPager, taken from the activity's fragment list at the
        // current item's index.
        return list.getFragments().get(((ViewPager) list.findViewById(R.id.viewpage)).getCurrentItem());
    }

    /** The numbers of the orders that the list's current page holds. */
    private static List<String> orders(OrderActivityX list) {
        // Reads the page's private orderBeans, so the check covers loaded orders whether their
        // rows are drawn or not.
        List<OrderBean> beans = ReflectionHelpers.getField(page(list), "orderBeans");
        return beans.stream().map(OrderBean::getOrderNum).collect(Collectors.toList());
    }

    /** A control of the current page's order row that shows the text, scrolled to as a user does. */
    private static View inRow(OrderActivityX list, String text, int id) {
        RecyclerView rows = page(list).getView().findViewById(R.id.recycleview);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the main looper idled for 100 ms, so the row binds
            // before it is searched.
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View v = find(rows, text);
            if (v != null) {
                while (v.getParent() != rows) v = (View) v.getParent();
                return v.findViewById(id);
            }
        }
        // Reached when no position shows the text.
        throw new AssertionError("no order row shows " + text);
    }

    private static View find(View v, String text) {
        // A depth-first search in child order that matches on contains, so the first view whose
        // text includes the string wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void sleepPast(long ms) {
        try {
            // Sleeps 100 ms past the given time, so the interval is surely over.
            Thread.sleep(ms + 100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
