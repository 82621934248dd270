/*
 * Drives a signed-up user from a product with no address on file, through a refused order
 * confirmation, into the address book opened from checkout, and back with a picked address. The
 * helpers add addresses through the form and its area picker, find book rows by their detail text,
 * and hand each finished screen's result to its opener by hand through receiveResult. After each
 * add, edit, default and delete, the test checks both the screen and the server's addresses table
 * for this user. The Intent that opens a screen is peeked before AppRun.next, so it can later be
 * passed as the request that the returned result answers.
 */
package com.galvania.ui.me.set;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.home.CheckoutJobTest;
import com.galvania.ui.home.ConfirmOrderAtyX;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
import com.galvania.widget.ItemTextView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book from a checkout without an address: add two, edit, make default, delete, pick. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    private static void result(Activity opener, Activity finished, Intent started) {
        // If the screen has not called finish, its result code and data may never have been set,
        // so this check comes before any result is passed on.
        assertTrue(finished.isFinishing());
        // receiveResult looks up the opener's pending request by the Intent it started, so callers
        // must pass the Intent peeked when that screen was launched.
        shadowOf(opener).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * The address form's fields are ItemTextView widgets, not EditText, so the cast fails with a
     * ClassCastException if the id names any other view type.
     */
    private static void type(Activity form, int field, String text) {
        ((ItemTextView) form.findViewById(field)).setText(text);
    }

    /** The book's row that holds the text. */
    private static View row(AddressActivity book, String text) {
        // The list fills after a reply arrives, so a search made right after an add, edit or
        // delete could see stale rows without this wait.
        AppRun.until(text + " in the book", () -> AppRun.shows(book, text));
        RecyclerView list = book.findViewById(R.id.place_rv);
        // Only rows currently laid out in the RecyclerView are searched. Matching uses contains
        // and returns the first hit, so a text such as "…1号" would also match a row holding "…11号"
        // if both were present.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView address = list.getChildAt(i).findViewById(R.id.place_address);
            if (address.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Reached when the awaited text is on screen but in no row's place_address field.
        throw new AssertionError("no row " + text);
    }

    /**
     * Adds one address for the user with a fixed phone, a three-level area pick and the given
     * detail. It asserts the success toast, then returns to the book with AppRun.back.
     */
    private static void add(AddressActivity book, String name, String detail) {
        book.findViewById(R.id.place_add).performClick();
        ChangeAddressActivity form = AppRun.next(book, ChangeAddressActivity.class);
        type(form, R.id.address_name, name);
        type(form, R.id.address_phone, "13919000004");
        form.findViewById(R.id.address_area).performClick();
        // Peeked before AppRun.next takes the started screen, so the request Intent is still
        // available to result below.
        Intent asked = shadowOf(form).peekNextStartedActivity();
        AddressDailogAty areas = AppRun.next(form, AddressDailogAty.class);
        // Each level's options appear only after the previous level is tapped, which is why every
        // level is waited for before it is tapped.
        for (String area : new String[]{"广东省", "广州市", "天河区"}) {
            AppRun.until(area, () -> AppRun.shows(areas, area));
            AppRun.tap(areas.getWindow().getDecorView(), area);
        }
        // Without this hand-back, the form never receives the picked area.
        result(form, areas, asked);
        type(form, R.id.address_detail, detail);
        form.findViewById(R.id.address_save).performClick();
        // Saving completes when the form finishes, which happens after the server replies, not
        // when the click returns.
        AppRun.until("the address added", form::isFinishing);
        assertEquals("添加成功~", ShadowToast.getTextOfLatestToast());
        AppRun.back(book);
    }

    /**
     * Compares user ids as ints, so ids stored as numbers or numeric strings both match.
     */
    private static List<JsonObject> addresses(JsonObject user) {
        return AppRun.server().table("addresses").stream()
                .filter(a -> a.get("userId").getAsInt() == user.get("id").getAsInt()).collect(Collectors.toList());
    }

    @Test
    public void checkoutWithoutAddressGoesToTheBookWhereAddressesAreKeptAndOneIsPicked() {
        JsonObject user = AppRun.signUp();
        GoodsDetailMallActivity detail = AppRun.start(GoodsDetailMallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailMallActivity.class).putExtra("productId", "4"));
        AppRun.until("the detail", () -> AppRun.shows(detail, "素颜集定妆散粉"));
        detail.findViewById(R.id.buy_btn).performClick();
        // The SKU popup is taken from CheckoutJobTest's helper. A spec is chosen before the
        // popup's confirm button opens checkout.
        View sku = CheckoutJobTest.popup().getContentView();
        AppRun.tap(sku, "10g");
        sku.findViewById(R.id.property_btn).performClick();
        ConfirmOrderAtyX checkout = AppRun.next(detail, ConfirmOrderAtyX.class);
        // Waiting for this toast shows that checkout's address lookup has returned empty before
        // the confirm tap is tried.
        AppRun.until("no address", () -> "暂无收货地址".equals(ShadowToast.getTextOfLatestToast()));
        checkout.findViewById(R.id.tv_confirm_order).performClick();
        // No wait here: the refusal is expected synchronously from the click itself.
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());

        checkout.findViewById(R.id.confirmOrderAddAdress_layout).performClick();
        // Kept so the address picked in the book can be returned to checkout at the end of the
        // test.
        Intent asked = shadowOf(checkout).peekNextStartedActivity();
        AddressActivity book = AppRun.next(checkout, AddressActivity.class);
        AppRun.until("the empty book", () -> AppRun.shows(book, "新增收货地址"));
        book.findViewById(R.id.place_add).performClick();
        ChangeAddressActivity empty = AppRun.next(book, ChangeAddressActivity.class);
        // Saving an empty form is refused first on the missing name.
        empty.findViewById(R.id.address_save).performClick();
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        type(empty, R.id.address_name, "林零"); // a phone of the wrong form: the stand-in refuses it and keeps nothing
        type(empty, R.id.address_phone, "12345");
        // Here the area is typed directly into the field rather than picked from the dialog.
        type(empty, R.id.address_area, "广东省广州市天河区");
        type(empty, R.id.address_detail, "花城大道0号");
        empty.findViewById(R.id.address_save).performClick();
        AppRun.until("the refusal", () -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The refused form is closed without a save. The count of 2 below shows that it stored
        // nothing.
        empty.finish();

        add(book, "林一", "花城大道1号");
        add(book, "林二", "花城大道2号");
        assertEquals(2, addresses(user).size());
        AppRun.png(book, "address-1-book");

        // Editing opens the same form, prefilled with the existing address. Only the detail is
        // replaced.
        row(book, "花城大道1号").findViewById(R.id.place_edit).performClick();
        ChangeAddressActivity edit = AppRun.next(book, ChangeAddressActivity.class);
        type(edit, R.id.address_detail, "花城大道11号");
        edit.findViewById(R.id.address_save).performClick();
        AppRun.until("the address changed", edit::isFinishing);
        assertEquals("修改成功~", ShadowToast.getTextOfLatestToast());
        AppRun.back(book);
        // The default is confirmed from the server's deft flag rather than from the screen,
        // because the flag is set after a reply.
        row(book, "花城大道2号").findViewById(R.id.place_check_text).performClick();
        AppRun.until("the default", () -> addresses(user).stream().anyMatch(a -> a.get("deft").getAsInt() == 1
                && a.get("addressDetail").getAsString().equals("花城大道2号")));
        row(book, "花城大道11号").findViewById(R.id.place_delate).performClick();
        // Deletion waits for the confirmation dialog; only its confirm button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // Both the server count and the screen must drop the deleted address before the test goes
        // on.
        AppRun.until("one address left", () -> addresses(user).size() == 1 && !AppRun.shows(book, "花城大道11号"));
        // The remaining row shows the default tag it was given earlier.
        assertTrue(row(book, "花城大道2号").findViewById(R.id.tag_default).isShown());
        AppRun.png(book, "address-2-book");

        // A book opened from checkout treats a row tap as a pick and finishes, which result
        // asserts.
        row(book, "花城大道2号").performClick();
        result(checkout, book, asked);
        // The freight line appears only once checkout has applied the picked address, so the total
        // is checked only after this wait.
        AppRun.until("the picked address and its freight", () -> AppRun.shows(checkout, "林二") && AppRun.shows(checkout, "+¥ 10"));
        assertTrue(AppRun.shows(checkout, "¥ 79.00元"));
        AppRun.png(checkout, "address-3-checkout");
    }
}
