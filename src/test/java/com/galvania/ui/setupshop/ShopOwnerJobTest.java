/*
 * Drives the shop-owner jobs from the Me tab: opening a shop by buying a gift pack, an upgrade to
 * manager, the shop centre and the shop datum edit, a manager's team, earnings with a withdrawal,
 * and binding an inviter. Most tests reach their screens through meTab, which signs in a seed user
 * and opens the Me tab of a new MainActivity. The others build their own users with AppRun.signUp,
 * often through the BIND route, and then move from screen to screen with AppRun.next and
 * AppRun.until. Payment is settled by AppRun.server().markPaid on an order read from the orders
 * table, and its results are checked in the users table through user(id).
 */
package com.galvania.ui.setupshop;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.me.MeTabJobTest;
import com.galvania.ui.comm.PayListAtyNX;
import com.galvania.ui.home.ConfirmOrderAtyX;
import com.galvania.ui.me.balance.BalanceActivity;
import com.galvania.ui.me.balance.BalanceTakeMoneyActivity;
import com.galvania.ui.me.balance.GetCashStateActivity;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
import com.galvania.utils.SPutils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import static com.galvania.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop-owner scheme from the Me tab, each job with a seed user of its own (13823000001..7): opening a shop
 * with a gift pack, the shop centre and shop datum, a manager's team and the commission its order earns, withdrawn
 * (both teams of the test's own new users), binding an inviter, a shopkeeper's upgrade to manager (a new user).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopOwnerJobTest {
    /** The route of the Me tab's 绑定邀请人, by which a test's own users join a manager's team. */
    private static final String BIND = "/app/community/updateCommunityInviteCode";
    /**
     * The application that intents, SPutils, the clipboard lookup and permission grants all use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The server is started before anything else, since every test signs in or signs up
        // against it.
        AppRun.server();
        // Set once for every test before any MainActivity is started, including the ones meTab
        // starts.
        SPutils.save(app, "main_guide", true);
        // Storage and location permissions are granted before any screen starts, so no test stops
        // on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void openingAShopBuysTheGiftPackAndThePaidOrderGivesTheRole() {
        MainActivity main = meTab("13823000001", "开店新人");
        AppRun.until("我的店铺", () -> AppRun.scrolledTo(main, "我的店铺"));
        tap(main, "我的店铺");
        SetUpShopEntranceActivity entrance = AppRun.next(main, SetUpShopEntranceActivity.class);
        AppRun.png(entrance, "shop-owner-1-entrance");
        // The entrance leads to the gift pack list, which the next screen follows.
        tap(entrance, "立即开通");

        SetUpShopGiftBagListActivity packs = AppRun.next(entrance, SetUpShopGiftBagListActivity.class);
        AppRun.until("the gift packs", () -> AppRun.shows(packs, "掌柜升级礼包") && AppRun.shows(packs, "购买开店"));
        AppRun.png(packs, "shop-owner-2-gift-packs");

        // Buys the list's first pack through its spec popup and returns the checkout screen it
        // opens.
        ConfirmOrderAtyX checkout = buyFirstPack(packs);
        AppRun.until("the delivery address", () -> AppRun.shows(checkout, "花园路8号2栋202"));
        AppRun.png(checkout, "shop-owner-3-checkout");
        // Submitted by id; the next screen must be the pay list for this order.
        checkout.findViewById(R.id.tv_confirm_order).performClick();
        PayListAtyNX pay = AppRun.next(checkout, PayListAtyNX.class);
        AppRun.until("the pay methods", () -> AppRun.shows(pay, "微信支付"));
        tap(pay, "微信支付");
        pay.findViewById(R.id.tv_pay_list_money).performClick();
        // The pay request stops at this toast, so the order stays unpaid until markPaid below.
        AppRun.until("the WeChat request", () -> "您未安装微信或者安装的版本过低，不支持微信支付".equals(ShadowToast.getTextOfLatestToast()));

        // The gift pack order is the user's order that carries a roleId; findFirst().get() throws
        // if the checkout created none.
        JsonObject order = AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == 2301 && o.has("roleId")).findFirst().get();
        // The role is still 0 while the order is unpaid and becomes 1 only after markPaid, so it
        // follows the payment and not the order's creation.
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(0, user(2301).get("communityRoleId").getAsInt());
        AppRun.server().markPaid(order.get("orderNum").getAsString());
        assertEquals(1, user(2301).get("communityRoleId").getAsInt());

        // A new main screen is started so its Me tab loads the new role rather than showing the
        // earlier screen's state.
        MainActivity after = meTab("13823000001", "开店新人");
        AppRun.until("the manager's head", () -> AppRun.scrolledTo(after, "累计收益"));
        AppRun.until("the team cells", () -> AppRun.scrolledTo(after, "普通会员(人)"));
        AppRun.png(after, "shop-owner-4-me-manager");
        // the same pack again: the list offers it only to look at, and its detail can't be bought
        SetUpShopGiftBagListActivity again = AppRun.start(SetUpShopGiftBagListActivity.class,
                new Intent(app, SetUpShopGiftBagListActivity.class).putExtra("communityRoleId", 1));
        // With communityRoleId 1 the list offers the pack only as 查看礼包; 购买开店 must be gone.
        AppRun.until("the pack to look at", () -> AppRun.shows(again, "查看礼包"));
        assertFalse(AppRun.shows(again, "购买开店"));
        tap(again, "查看礼包");
        // The intent is read before anything opens, so its iscanbuy extra can be checked; the
        // default true makes a missing extra fail the assertion.
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertEquals(GoodsDetailMallActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getBooleanExtra("iscanbuy", true));
        // The detail is then started with that same intent, to see that it shows only the share
        // layout.
        GoodsDetailMallActivity look = AppRun.start(GoodsDetailMallActivity.class, detail);
        assertTrue("the pack is only shared", look.findViewById(R.id.share_layout).isShown());
    }

    @Test
    public void aShopkeeperBuysTheManagerPackAndThePaidOrderUpgradesTheRole() {
        // Routes and form bodies come in pairs: the new user orders the SKU 1001 pack and then
        // adds the address that the checkout shows below.
        JsonObject keeper = AppRun.signUp("/app/orders/createCommunityRole-v2", "skuId=1001&count=1&deliverMode=2&storeId=1&pickUpName=提货人&pickUpPhone=13800000000",
                "/app/receivingAddress/addRA-v2", "name=店主&areaId=440106&provinceCity=广东省广州市天河区&addressDetail=升级路1号");
        int id = keeper.get("id").getAsInt();
        // At this point the new user has just one order, so findFirst picks it; paying it comes
        // before the manager pack is offered.
        AppRun.server().markPaid(AppRun.server().table("orders").stream().filter(o -> o.get("userId").getAsInt() == id).findFirst().get().get("orderNum").getAsString());
        SetUpShopGiftBagListActivity packs = AppRun.start(SetUpShopGiftBagListActivity.class, // as the entrance's 立即开通 opens it
                new Intent(app, SetUpShopGiftBagListActivity.class).putExtra("communityRoleId", 1));
        ConfirmOrderAtyX checkout = buyFirstPack(packs);
        // Waiting for the address added at sign-up shows that the checkout belongs to this user.
        AppRun.until("the delivery address", () -> AppRun.shows(checkout, "升级路1号"));
        tap(checkout, "提交订单");
        AppRun.next(checkout, PayListAtyNX.class);
        // The status 0 filter skips the first order, which is already paid, and picks the new
        // pack's order.
        AppRun.server().markPaid(AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == id && o.get("status").getAsInt() == 0).findFirst().get().get("orderNum").getAsString());
        assertEquals(1, user(id).get("communityRoleId").getAsInt());
    }

    /** 购买开店 on the list's first pack (掌柜升级礼包), its 礼包 spec and 确定: the checkout. */
    private static ConfirmOrderAtyX buyFirstPack(SetUpShopGiftBagListActivity packs) {
        tap(packs, "购买开店");
        // The spec popup is kept in the activity's pops field, which stays null until 购买开店 builds
        // it, so the wait reads it by reflection.
        AppRun.until("the pack's specs", () -> ReflectionHelpers.getField(packs, "pops") != null);
        View specs = ((PopupWindow) ReflectionHelpers.getField(packs, "pops")).getContentView();
        // Chooses the 礼包 spec in the popup's content, then confirms it with the property button.
        tap(specs, "礼包");
        specs.findViewById(R.id.property_btn).performClick();
        return AppRun.next(packs, ConfirmOrderAtyX.class);
    }

    @Test
    public void shopCentreLeadsToTheLittleShopAndItsDatumEdit() {
        MainActivity main = meTab("13823000002", "花花店主");
        AppRun.until("the invite code's 复制", () -> AppRun.shows(main, "G230002") && AppRun.shows(main, "复制"));
        MeTabJobTest.touch(main, main.findViewById(R.id.copy_msg)); // a finger's tap, not under the 粉丝 row
        // The primary clip's first item must hold exactly the shown invite code.
        assertEquals("G230002", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        AppRun.until("我的店铺", () -> AppRun.scrolledTo(main, "我的店铺"));
        tap(main, "我的店铺");
        MyShopCenterActivity centre = AppRun.next(main, MyShopCenterActivity.class);
        AppRun.until("the shop centre", () -> AppRun.scrolledTo(centre, "花花的小店"));
        // The code shows on the shop centre as well, and it is waited for on its own because it
        // can load after the shop name.
        AppRun.until("the shop's invite code", () -> AppRun.scrolledTo(centre, "G230002"));
        AppRun.png(centre, "shop-owner-1-shop-centre");
        tap(centre, "我的小店");

        MyLittleShopActivity shop = AppRun.next(centre, MyLittleShopActivity.class);
        AppRun.until("the little shop", () -> AppRun.shows(shop, "花花的小店") && AppRun.shows(shop, "只卖自己用过的好物"));
        AppRun.png(shop, "shop-owner-2-little-shop");
        tap(shop, "分享"); // the shop's poster takes its mini-program code from the stand-in, and its loading ends
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        // Waits for both the code image and the loading dialog to be gone, so 取消 is not tapped
        // while the poster is still loading.
        AppRun.until("the poster's code", () -> ((android.widget.ImageView) share.getContentView().findViewById(R.id.post_2d)).getDrawable() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        tap(share.getContentView(), "取消");
        shop.findViewById(R.id.edit).performClick();

        EditCompleteShopDatumActivity edit = AppRun.next(shop, EditCompleteShopDatumActivity.class);
        EditText name = edit.findViewById(R.id.shop_name_edtv);
        AppRun.until("the shop datum", () -> "花花的小店".contentEquals(name.getText()));
        // An empty name must disable submit; the new name and synopsis are then set before the
        // click.
        name.setText("");
        assertFalse("no name, no submit", edit.findViewById(R.id.submit).isEnabled());
        name.setText("花花的新店");
        ((EditText) edit.findViewById(R.id.synopsis_edtv)).setText("每周上新");
        AppRun.png(edit, "shop-owner-3-shop-datum");
        edit.findViewById(R.id.submit).performClick();
        // The activity finishes after the save, and only then are the toast and the stored fields
        // checked.
        AppRun.until("the saved datum", edit::isFinishing);
        assertEquals("修改成功~", ShadowToast.getTextOfLatestToast());
        // The edited name and intro are read back from the users table, not from the screen.
        assertEquals("花花的新店", user(2302).get("shopName").getAsString());
        assertEquals("每周上新", user(2302).get("shopIntro").getAsString());
    }

    @Test
    public void managersTeamListsTheMembersAndTheManagersUnderTheirTabs() {
        // Both new users bind the same code; the second also orders the SKU 1101 pack and, once
        // that order is paid, counts under 掌柜.
        JsonObject member = AppRun.signUp(BIND, "communityInviteCode=G230003");
        JsonObject manager = AppRun.signUp(BIND, "communityInviteCode=G230003", "/app/orders/createCommunityRole-v2",
                "skuId=1101&count=1&deliverMode=2&storeId=1&pickUpName=提货人&pickUpPhone=13800000000");
        AppRun.server().markPaid(AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == manager.get("id").getAsInt()).findFirst().get().get("orderNum").getAsString());
        MainActivity main = meTab("13823000003", "掌柜阿杰");
        AppRun.until("the team cells", () -> AppRun.scrolledTo(main, "普通会员(人)"));
        tap(main, "普通会员(人)");

        MyTeamActivity team = AppRun.next(main, MyTeamActivity.class);
        // One member under the 会员 tab, shown by the nickname that signUp gave that user.
        AppRun.until("the members", () -> AppRun.shows(team, "会员(1)") && AppRun.shows(team, member.get("nickname").getAsString()));
        assertTrue(AppRun.shows(team, "掌柜(1)"));
        AppRun.png(team, "shop-owner-1-team-members");
        // Switching to the 掌柜 tab must list the user whose order was paid.
        tap(team, "掌柜(1)");
        AppRun.until("the managers", () -> AppRun.shows(team, manager.get("nickname").getAsString()));
        AppRun.png(team, "shop-owner-2-team-managers");

        // after a rotation the restored pages' send button still asks for the SMS permission
        MyTeamActivity turned = AppRun.turn(team);
        AppRun.until("the restored list", () -> AppRun.shows(turned, "发送"));
        // the kept count and the count asked for again build the tabs once between them
        AppRun.answered();
        // Exactly two tabs, 会员 and 掌柜, after the rotation.
        assertEquals(2, ((TabLayout) turned.findViewById(R.id.tab_layout)).getTabCount());
        tap(turned, "发送");
        // Robolectric records the permission request instead of showing it, and SEND_SMS must be
        // the first permission asked for.
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(turned).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void earningsAndAWithdrawalShownInTheWithdrawalDetail() {
        JsonObject invitee = AppRun.signUp(BIND, "communityInviteCode=G230006");
        // a face cream (SKU 501) earns the inviter 19.90
        AppRun.order(invitee.get("phone").getAsString(), false, 1, "501-1");
        MainActivity main = meTab("13823000006", "掌柜小何");
        // The commission must reach the Me tab's earnings cell before the detail is opened.
        AppRun.until("the earnings cells", () -> AppRun.scrolledTo(main, "累计收益") && AppRun.shows(main, "19.90"));
        tap(main, "累计收益");
        EarningsDetailActivity earnings = AppRun.next(main, EarningsDetailActivity.class);
        AppRun.until("the earnings", () -> AppRun.shows(earnings, "19.90") && AppRun.shows(earnings, "待结算"));
        AppRun.png(earnings, "shop-owner-1-earnings");

        // The tap goes to main, where the 可提现金额 cell is, not to the earnings screen above it.
        tap(main, "可提现金额");
        TakeMoneyDetailActivity details = AppRun.next(main, TakeMoneyDetailActivity.class);
        // Before any withdrawal the list is empty and the whole 19.90 is available.
        AppRun.until("no withdrawal yet", () -> AppRun.shows(details, "暂无数据") && AppRun.shows(details, "￥19.90"));
        tap(details, "提现");
        BalanceActivity balance = AppRun.next(details, BalanceActivity.class);
        balance.findViewById(R.id.balance_btn).performClick();
        BalanceTakeMoneyActivity withdraw = AppRun.next(balance, BalanceTakeMoneyActivity.class);
        AppRun.until("the commission to withdraw", () -> AppRun.shows(withdraw, "￥19.90"));
        EditText amount = withdraw.findViewById(R.id.price_input);
        // 100 is above the 19.90 available, so the screen shows the refusal and disables the
        // button; 10 is within it.
        amount.setText("100");
        AppRun.until("the refusal", () -> AppRun.shows(withdraw, "申请金额大于可提现金额"));
        assertFalse(withdraw.findViewById(R.id.take_money_btn).isEnabled());
        amount.setText("10");
        withdraw.findViewById(R.id.take_money_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The withdrawal is sent only after 确定 in the confirm dialog, which then leads to the
        // state screen.
        tap(confirm.getWindow().getDecorView(), "确定");
        AppRun.next(withdraw, GetCashStateActivity.class);

        // A new detail screen is started so it fetches the withdrawal list again.
        TakeMoneyDetailActivity shown = AppRun.start(TakeMoneyDetailActivity.class, new Intent(app, TakeMoneyDetailActivity.class));
        // Worked numbers: 19.90 available minus the 10.00 asked for leaves 9.90, shown on the
        // screen and stored as the user's balance string.
        AppRun.until("the withdrawal", () -> AppRun.shows(shown, "￥10.00") && AppRun.shows(shown, "审核中") && AppRun.shows(shown, "￥9.90"));
        AppRun.png(shown, "shop-owner-2-withdrawal-detail");
        assertEquals("9.90", user(2306).get("balance").getAsString());
    }

    @Test
    public void bindingAnInviterCodeRefusesAWrongCodeFirst() {
        MainActivity main = meTab("13823000007", "绑码新人");
        tap(main, "绑定邀请人");
        Dialog bind = ShadowDialog.getLatestDialog();
        EditText code = bind.findViewById(R.id.invitcode);
        code.setText("G999999");
        bind.findViewById(R.id.confirm).performClick();
        // A code that matches no user is refused first and the dialog stays open, so the same
        // dialog and field then take the right code.
        AppRun.until("the refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("G230002");
        bind.findViewById(R.id.confirm).performClick();
        AppRun.until("the binding", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog closes only after the binding succeeds.
        assertFalse(bind.isShowing());
        assertEquals("G230002", user(2307).get("parentInviteCode").getAsString());
        // Once bound, the Me tab no longer offers 绑定邀请人.
        AppRun.until("the bind button gone", () -> !AppRun.shows(main, "绑定邀请人"));
        AppRun.png(main, "shop-owner-me-bound");
    }

    /** Signs the seed user in and opens the Me tab of a new main screen, as after a start. */
    public static MainActivity meTab(String phone, String nickname) {
        // Signed in before the main screen starts, so the Me tab loads this user.
        AppRun.signIn(phone);
        MainActivity main = AppRun.start(MainActivity.class, null);
        // The Me tab is chosen by its id, since a new MainActivity does not open on it.
        main.findViewById(R.id.me_tab).performClick();
        // The nickname showing is the sign that the Me tab loaded this user's profile.
        AppRun.until("the Me tab of " + nickname, () -> AppRun.shows(main, nickname));
        return main;
    }

    public static JsonObject user(int id) {
        // findFirst().get() throws if no user has the id, so a check on a missing user fails at
        // once instead of reading null.
        return AppRun.server().table("users").stream().filter(u -> u.get("id").getAsInt() == id).findFirst().get();
    }

}
