/*
 * Tests the bank-card screens and cash-out against the server's bankCards, users and withdrawals
 * tables, for a fresh user given a real name and an id number on the server. The test adds two
 * cards through the add helper and checks that the first becomes the default. It then moves the
 * default to the second card, unbinds the first, cashes out 120 of 200 to the remaining card and
 * cancels its default. The user field is assigned inside the test and read by cards(), so cards()
 * can only be called after that assignment.
 */
package com.galvania.ui.me.bank;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.me.balance.GetCashActivity;
import com.galvania.ui.me.balance.GetCashStateActivity;
import com.galvania.widget.ItemTextView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Bank cards: add two (an empty number first), set the default, unbind one, and cash out to a card.
 * Nothing in the app opens these screens, so each starts with the extras its code reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankCardJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until the test looks up the new user's row; cards() and the withdrawal filter depend on
     * it.
     */
    private JsonObject user;

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Returns this user's bankCards rows in table order; the test relies on index 0 being the
     * first card added.
     */
    private List<JsonObject> cards() {
        return AppRun.server().table("bankCards").stream().filter(c -> c.get("userId").getAsInt() == user.get("id").getAsInt())
                .collect(Collectors.toList());
    }

    /**
     * Opens the add screen from the list, checks the prefilled real name, enters the number and a
     * fixed phone, submits and waits for the screen to finish. It does not reload the list screen
     * itself.
     */
    private void add(BankCardActivity list, String number) {
        list.findViewById(R.id.bank_card_add).performClick();
        AddCardActivity add = AppRun.next(list, AddCardActivity.class);
        assertTrue(AppRun.shows(add, "卡主测试"));
        ((ItemTextView) add.findViewById(R.id.add_card)).setText(number);
        ((ItemTextView) add.findViewById(R.id.add_phone)).setText("13912345678");
        add.findViewById(R.id.add_btn).performClick();
        AppRun.until("the card added", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    private BankInfoActivity info(JsonObject card) {
        // The id extra is sent as a string; getAsString turns the row's numeric id into its text.
        BankInfoActivity info = AppRun.start(BankInfoActivity.class, new Intent(app, BankInfoActivity.class).putExtra("id", card.get("id").getAsString()));
        // The masked number prefix shows that the card's details have loaded.
        AppRun.until("the card", () -> AppRun.shows(info, "**** **** ****"));
        return info;
    }

    @Test
    public void addTwoCardsSetTheDefaultUnbindOneAndCashOut() {
        String phone = (String) AppRun.signInNewUser().get("phone");
        user = AppRun.server().table("users").stream().filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().get();
        user.addProperty("realname", "卡主测试");
        user.addProperty("idcard", "44010619900307123X");
        user.addProperty("status", 1);
        Intent cardsScreen = new Intent(app, BankCardActivity.class).putExtra("name", "卡主测试").putExtra("passport", "44010619900307123X");
        BankCardActivity list = AppRun.start(BankCardActivity.class, cardsScreen);
        list.findViewById(R.id.bank_card_add).performClick();
        AddCardActivity empty = AppRun.next(list, AddCardActivity.class);
        empty.findViewById(R.id.add_btn).performClick();
        // An empty card number is refused with a toast before the two real cards are added.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        add(list, "6222020200112233445");
        add(list, "6228480012345678901");

        // A new list screen is started because the original one is not reloaded after the adds.
        BankCardActivity two = AppRun.start(BankCardActivity.class, cardsScreen);
        AppRun.until("both cards", () -> AppRun.shows(two, "示例工商银行") && AppRun.shows(two, "**** **** **** 8901"));
        AppRun.png(two, "bank-cards");
        // These are the live server rows, so later assertions on deft see the changes the app
        // makes.
        JsonObject first = cards().get(0);
        JsonObject second = cards().get(1);
        assertTrue("the first card added is the default", first.get("deft").getAsBoolean());
        RecyclerView rows = two.findViewById(R.id.bank_card_rv);
        TextView mark = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bank_default);
        assertTrue("the default card's mark", mark.isShown() && mark.getText().toString().equals("默认"));
        assertFalse(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bank_default).isShown());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        BankInfoActivity secondInfo = AppRun.next(two, BankInfoActivity.class);
        AppRun.until("the second card", () -> AppRun.shows(secondInfo, "示例农业银行") && AppRun.shows(secondInfo, "设为默认"));
        secondInfo.findViewById(R.id.bank_set_default).performClick();
        AppRun.until("the default set", secondInfo::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Making the second card the default clears the flag on the first, leaving one default.
        assertTrue(second.get("deft").getAsBoolean());
        assertFalse(first.get("deft").getAsBoolean());

        BankInfoActivity firstInfo = info(first);
        assertTrue(AppRun.shows(firstInfo, "设为默认"));
        firstInfo.findViewById(R.id.bank_release_bind).performClick();
        AppRun.until("the card unbound", firstInfo::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // The equality holds because the remaining row is the same object as second, and the
        // unbound row is gone.
        assertEquals(List.of(second), cards());

        user.addProperty("balance", "200.00");
        GetCashActivity cash = AppRun.start(GetCashActivity.class, new Intent(app, GetCashActivity.class).putExtra("type", "1"));
        AppRun.until("the default card and the balance", () -> AppRun.shows(cash, "示例农业银行") && AppRun.shows(cash, "可提现金额200.00元"));
        // The bank picture is loaded apart from the text, so it is waited for separately.
        AppRun.until("the bank's picture", () -> ((ImageView) cash.findViewById(R.id.get_cash_bank_img)).getDrawable() != null);
        ((android.widget.EditText) cash.findViewById(R.id.get_cash)).setText(".");
        AppRun.tap(cash, "提现");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) cash.findViewById(R.id.get_cash)).setText("300");
        // 300 is more than the 200.00 balance and is refused; 120 passes once the dialog is
        // confirmed.
        AppRun.tap(cash, "提现");
        assertEquals("申请金额大于可提现金额", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) cash.findViewById(R.id.get_cash)).setText("120");
        AppRun.tap(cash, "提现");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.next(cash, GetCashStateActivity.class);
        // The server deducts the withdrawal from the row: 200.00 − 120.00 = 80.00, with a
        // withdrawal row for the second card and amount 120.00.
        assertEquals("80.00", user.get("balance").getAsString());
        assertTrue(AppRun.server().table("withdrawals").stream().anyMatch(w -> w.get("userId").getAsInt() == user.get("id").getAsInt()
                && w.get("bankId").getAsString().equals(second.get("id").getAsString()) && w.get("amount").getAsString().equals("120.00")));

        BankInfoActivity cancel = info(second);
        assertTrue(AppRun.shows(cancel, "取消默认"));
        // On the current default card the same button cancels the default, which clears deft on
        // the row.
        cancel.findViewById(R.id.bank_set_default).performClick();
        AppRun.until("the default cancelled", cancel::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertFalse(second.get("deft").getAsBoolean());
    }
}
