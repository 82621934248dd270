/*
 * Drives the cart opened from MainActivity's mall toolbar for a new user whose three cart lines
 * AppRun.signUp creates: changing a count, deselecting, deleting, and checking out the domestic
 * part. row finds an item's list row by its product name, total reads the total label, and lines
 * reads the user's rows in the cartItems table, so each step is checked both on the screen and in
 * stored data.
 */
package com.galvania.ui.shopcar;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.home.ConfirmOrderAtyX;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart from the mall's toolbar: quantities, selection, deleting, and on to checkout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** The cart's row of a product, or null. */
    private static View row(ShopCarActivity cart, String name) {
        ArrayList<View> found = new ArrayList<>();
        // Searches only inside rv_cart_list, so the same name elsewhere on the screen does not
        // count; the first hit is then climbed to the item view whose parent is the list.
        cart.findViewById(R.id.rv_cart_list).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            return null;
        }
        View v = found.get(0);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static boolean total(ShopCarActivity cart, String amount) {
        // Compares the label's whole text, currency sign included, e.g. ￥617.00.
        return amount.equals(((TextView) cart.findViewById(R.id.cartTotalAmountText)).getText().toString());
    }

    private static List<JsonObject> lines(JsonObject user) {
        // Keeps the table's order, so get(0) is the lipstick and get(1) the cream, in the order
        // signUp put them.
        return AppRun.server().table("cartItems").stream()
                .filter(c -> c.get("userId").getAsInt() == user.get("id").getAsInt()).collect(Collectors.toList());
    }

    @Test
    public void twoItemsChangeCountAndSelectionThenOneIsDeletedAndTheOtherChecksOut() {
        JsonObject user = AppRun.signUp("/app/cart/put", "skuId=101&count=1", "/app/cart/put", "skuId=501&count=1",
                "/app/cart/put", "skuId=801&count=1"); // and an overseas good, settled apart
        // Storage permissions are granted before MainActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = AppRun.start(MainActivity.class, null);
        // The button can be null or hidden until the toolbar is laid out, so both are checked
        // before the click.
        AppRun.until("the mall's toolbar", () -> main.findViewById(R.id.shopping_cart_btn) != null
                && main.findViewById(R.id.shopping_cart_btn).isShown());
        main.findViewById(R.id.shopping_cart_btn).performClick();
        ShopCarActivity cart = AppRun.next(main, ShopCarActivity.class);
        AppRun.until("both items", () -> row(cart, "花漾丝绒雾面口红") != null && row(cart, "晨露补水面霜") != null);
        // Worked numbers: all three lines selected total 617.00; a second lipstick makes it
        // 706.00, so one lipstick is 89.00, the same amount the checkout shows below.
        assertTrue(total(cart, "￥617.00"));
        AppRun.png(cart, "cart-1-cart");

        row(cart, "花漾丝绒雾面口红").findViewById(R.id.reduceCountIV).performClick();
        // At count 1 the minus button only shows this toast and leaves the count as it is.
        assertEquals("亲,已减少到极限~", ShadowToast.getTextOfLatestToast());
        row(cart, "花漾丝绒雾面口红").findViewById(R.id.increaseCountIV).performClick();
        // The new count is also stored: the lipstick line holds 2 after the total changes.
        AppRun.until("two lipsticks", () -> total(cart, "￥706.00"));
        assertEquals(2, lines(user).get(0).get("count").getAsInt());
        row(cart, "花漾丝绒雾面口红").findViewById(R.id.reduceCountIV).performClick();
        AppRun.until("one lipstick", () -> total(cart, "￥617.00"));

        row(cart, "晨露补水面霜").findViewById(R.id.checkBox).performClick();
        // 617.00 − 418.00 = 199.00, the cream's share, which is dropped once it is unchecked; its
        // stored isSelected becomes 0.
        AppRun.until("the cream left out", () -> total(cart, "￥418.00"));
        assertEquals(0, lines(user).get(1).get("isSelected").getAsInt());
        // The long click shows the row's delete button, which the next line clicks.
        row(cart, "晨露补水面霜").findViewById(R.id.info_layout).performLongClick();
        row(cart, "晨露补水面霜").findViewById(R.id.detele_bt).performClick();
        AppRun.until("the cream deleted", () -> row(cart, "晨露补水面霜") == null);
        // Three lines less the deleted cream leaves two in the table.
        assertEquals(2, lines(user).size());
        AppRun.png(cart, "cart-2-cart");

        // Settling a cart that mixes domestic and overseas goods asks which part to settle;
        // 国内仓(1件) sends on only the lipstick.
        cart.findViewById(R.id.settlementText).performClick();
        View split = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRun.tap(split, "国内仓(1件)");
        AppRun.tap(split, "确定");
        ConfirmOrderAtyX checkout = AppRun.next(cart, ConfirmOrderAtyX.class);
        assertTrue(AppRun.shows(checkout, "花漾丝绒雾面口红"));
        // The checkout's total is the one lipstick at 89.00.
        AppRun.until("the checkout's total", () -> AppRun.shows(checkout, "¥ 89.00元"));
    }
}
