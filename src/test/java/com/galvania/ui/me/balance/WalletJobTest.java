/*
 * Runs the wallet screens against the test server. One test takes a fresh user from a zero balance
 * through a recharge order, a server-side payment and the balance records, then a withdrawal that
 * stops at the authorisation screen. The other opens the withdrawal screen directly to check its
 * amount rules. Both edit the user's server row in place before starting the screen that loads it.
 * Screens are started again whenever a new server state must be read.
 */
package com.galvania.ui.me.balance;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.PayListAty;
import com.galvania.ui.me.makeup.MakeUpBillingDetailsAty;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balance, recharge to the pay screen, the records, and a withdrawal up to the WeChat authorisation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void rechargePayWithdrawUpToTheWeChatAuthorisation() {
        String phone = (String) AppRun.signInNewUser().get("phone");
        // The new user gets a real name and status 1 on the server row before the main screen
        // loads the profile.
        JsonObject user = AppRun.server().table("users").stream().filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().get();
        user.addProperty("realname", "钱包测试");
        user.addProperty("status", 1);
        SPutils.save(app, "main_guide", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.me_tab).performClick();
        // The Me tab names the user with the phone's digits from index 7 on; for example,
        // 13912345678 gives 用户5678.
        AppRun.until("the user's head", () -> AppRun.shows(main, "用户" + phone.substring(7)));
        main.findViewById(R.id.wallet_layout).performClick();
        BalanceActivity wallet = AppRun.next(main, BalanceActivity.class);
        AppRun.until("the balance", () -> AppRun.shows(wallet, "0.00"));

        wallet.findViewById(R.id.recharge_btn).performClick();
        RechargeActivity recharge = AppRun.next(wallet, RechargeActivity.class);
        RecyclerView options = recharge.findViewById(R.id.recharge_rv);
        // The options must be shown and bound, because findViewHolderForAdapterPosition returns
        // null for positions that are not laid out.
        AppRun.until("the recharge options", () -> AppRun.shows(recharge, "300.00") && options.findViewHolderForAdapterPosition(0) != null);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        recharge.findViewById(R.id.recharge_pay_btn).performClick();
        PayListAty pay = AppRun.next(recharge, PayListAty.class);
        String orderNum = pay.getIntent().getStringExtra("orderNumb");
        // Picking the first option leads to a pay screen for 100.00, and the order it creates must
        // be an unpaid recharge (status 0).
        assertTrue(AppRun.shows(pay, "¥ 100.00"));
        JsonObject order = AppRun.server().table("orders").stream().filter(o -> orderNum.equals(o.get("orderNum").getAsString())).findFirst().get();
        assertEquals("recharge", order.get("kind").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        AppRun.png(pay, "wallet-recharge-pay");

        // markPaid changes only the server, so the balance screen is started again with the old
        // intent to fetch the 100.00 balance.
        AppRun.server().markPaid(orderNum);
        BalanceActivity paid = AppRun.start(BalanceActivity.class, wallet.getIntent());
        AppRun.until("the recharged balance", () -> AppRun.shows(paid, "100.00"));
        paid.findViewById(R.id.balance_detail).performClick();
        MakeUpBillingDetailsAty records = AppRun.next(paid, MakeUpBillingDetailsAty.class);
        AppRun.until("the recharge record", () -> AppRun.shows(records, "充值") && AppRun.shows(records, "+100.00"));

        // The withdrawal is opened from the balance screen, so that screen stays the launching
        // activity for AppRun.next even though the records screen was opened from it.
        paid.findViewById(R.id.balance_btn).performClick();
        BalanceTakeMoneyActivity withdraw = AppRun.next(paid, BalanceTakeMoneyActivity.class);
        AppRun.until("the amount to withdraw", () -> AppRun.shows(withdraw, "￥100.00"));
        EditText amount = withdraw.findViewById(R.id.price_input);
        amount.setText("500");
        // 500 exceeds the 100.00 balance, so the button is disabled along with the message;
        // entering 50 re-enables it at once, with no wait.
        AppRun.until("the amount refused", () -> AppRun.shows(withdraw, "申请金额大于可提现金额"));
        assertFalse(withdraw.findViewById(R.id.take_money_btn).isEnabled());
        amount.setText("50");
        assertTrue(withdraw.findViewById(R.id.take_money_btn).isEnabled());
        withdraw.findViewById(R.id.take_money_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("实际到账金额50.00是否确认提现？", ((TextView) confirm.findViewById(R.id.describe)).getText().toString());
        confirm.findViewById(R.id.confirm_btn).performClick();
        WeixnAccreditActivity authorise = AppRun.next(withdraw, WeixnAccreditActivity.class);
        assertTrue(AppRun.shows(authorise, "微信授权"));
        // No withdrawal row exists for the user after confirming, so nothing is sent before the
        // authorisation step.
        assertTrue(AppRun.server().table("withdrawals").stream().noneMatch(w -> w.get("userId").getAsInt() == user.get("id").getAsInt()));
    }

    @Test
    public void withdrawalChecksTheAmountAgainstTheFeeAndTheBalance() {
        String phone = (String) AppRun.signInNewUser().get("phone");
        JsonObject user = AppRun.server().table("users").stream().filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().get();
        // One intent with type 1 is reused, so each start reads the balance set just before it:
        // 0.50 first, then 80.00.
        Intent opened = new Intent(app, BalanceTakeMoneyActivity.class).putExtra("type", "1");
        user.addProperty("balance", "0.50");
        BalanceTakeMoneyActivity tooLittle = AppRun.start(BalanceTakeMoneyActivity.class, opened);
        // A balance of 0.50 is below the 1-yuan fee per withdrawal, so the screen reports too
        // little, disables the button, and its fill-all button only shows a toast.
        AppRun.until("a balance below the fee", () -> AppRun.shows(tooLittle, "可提现金额不足"));
        assertFalse(tooLittle.findViewById(R.id.take_money_btn).isEnabled());
        tooLittle.findViewById(R.id.all_put).performClick();
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());

        user.addProperty("balance", "80.00");
        BalanceTakeMoneyActivity withdraw = AppRun.start(BalanceTakeMoneyActivity.class, opened);
        AppRun.until("the balance", () -> AppRun.shows(withdraw, "￥80.00") && AppRun.shows(withdraw, "(提现手续费1元/笔)"));
        EditText amount = withdraw.findViewById(R.id.price_input);
        // Fill-all copies the whole 80.00 balance into the field, and that amount is accepted.
        withdraw.findViewById(R.id.all_put).performClick();
        assertEquals("80.00", amount.getText().toString());
        assertTrue(withdraw.findViewById(R.id.take_money_btn).isEnabled());
        amount.setText("1");
        // An amount of 1 only covers the 1-yuan fee and is refused; 1.50 leaves 0.50 after the fee
        // and passes.
        AppRun.until("the fee not covered", () -> AppRun.shows(withdraw, "申请金额不足抵扣手续费~"));
        assertFalse(withdraw.findViewById(R.id.take_money_btn).isEnabled());
        amount.setText("1.50");
        amount.setSelection(4);
        // Typing at position 4, the end of 1.50, tests the input rule that keeps at most two
        // decimals.
        amount.getText().insert(4, "5");
        assertEquals("a third decimal typed is dropped", "1.50", amount.getText().toString());
        assertTrue(withdraw.findViewById(R.id.take_money_btn).isEnabled());
        amount.setText("");
        // The field is emptied first so that the point is the first character typed.
        amount.getText().insert(0, ".");
        assertEquals("a point typed first is dropped", "", amount.getText().toString());
    }
}
