package com.galvania.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Theme activities on goods: actType 1 takes money off above an amount, 2 gives a discount rate
 * above a number of pieces, 3 adds a gift above an amount. Amount targets are in cents, as the app
 * reads them.
 */
final class Activities {
    private Activities() {
    }

    /** The best rule the amount (or count) reaches, or null. */
    static JsonObject reached(JsonObject act, BigDecimal amount, int count) {
        JsonObject best = null;
        for (JsonObject rule : J.objects(J.a(act, "rules"))) {
            boolean ok = J.i(act, "actType") == 2 ? count >= J.i(rule, "target")
                    : J.cents(amount) >= J.i(rule, "target");
            if (ok && (best == null || J.i(rule, "target") > J.i(best, "target"))) {
                best = rule;
            }
        }
        return best;
    }

    /** What a rule takes off an activity's subtotal. */
    static BigDecimal off(JsonObject act, JsonObject rule, BigDecimal amount) {
        if (rule == null) {
            return BigDecimal.ZERO;
        }
        switch (J.i(act, "actType")) {
            case 1:
                return BigDecimal.valueOf(J.i(rule, "reduce")).movePointLeft(2).min(amount);
            case 2:
                return amount.multiply(BigDecimal.ONE.subtract(J.d(rule, "rate"))).setScale(2, RoundingMode.HALF_UP);
            default:
                return BigDecimal.ZERO;
        }
    }

    /** The activity discount of an order's lines. */
    static BigDecimal discount(State st, List<Orders.Line> lines) {
        Map<Integer, BigDecimal> amounts = new LinkedHashMap<>();
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        Map<Integer, JsonObject> acts = new LinkedHashMap<>();
        for (Orders.Line l : lines) {
            JsonObject a = l.gift ? null : Catalog.activityOf(st, l.product);
            if (a != null) {
                int id = J.i(a, "id");
                acts.put(id, a);
                amounts.merge(id, l.amount(), BigDecimal::add);
                counts.merge(id, l.count, Integer::sum);
            }
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<Integer, JsonObject> e : acts.entrySet()) {
            BigDecimal amount = amounts.get(e.getKey());
            sum = sum.add(off(e.getValue(), reached(e.getValue(), amount, counts.get(e.getKey())), amount));
        }
        return sum;
    }

    /** The add-on page's sums: what the user has in the cart for an activity, and what is missing. */
    static Map<String, Object> progress(State st, int uid, JsonObject act) {
        BigDecimal amount = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject ci : CartRoutes.lines(st, uid)) {
            JsonObject p = Catalog.productOfSku(st, J.l(ci, "skuId"));
            JsonObject a = p == null || J.b(ci, "gift") ? null : Catalog.activityOf(st, p);
            if (a != null && J.i(a, "id") == J.i(act, "id") && J.i(ci, "isSelected") == 1) {
                amount = amount.add(Catalog.unitPrice(Catalog.sku(p, J.l(ci, "skuId")), "1").multiply(BigDecimal.valueOf(J.i(ci, "count"))));
                count += J.i(ci, "count");
            }
        }
        JsonObject next = null;
        for (JsonObject rule : J.objects(J.a(act, "rules"))) {
            int have = J.i(act, "actType") == 2 ? count : J.cents(amount);
            if (J.i(rule, "target") > have && (next == null || J.i(rule, "target") < J.i(next, "target"))) {
                next = rule;
            }
        }
        String lack;
        String desc;
        if (next == null) {
            lack = "0";
            desc = "已达到最高优惠";
        } else if (J.i(act, "actType") == 2) {
            lack = String.valueOf(J.i(next, "target") - count);
            desc = "再买" + lack + "件，" + J.s(next, "content");
        } else {
            lack = J.money(BigDecimal.valueOf(J.i(next, "target")).movePointLeft(2).subtract(amount));
            desc = "再买" + lack + "元，" + J.s(next, "content");
        }
        return J.o("totalPrice", J.i(act, "actType") == 2 ? String.valueOf(count) : J.money(amount), "lackPrice", lack, "desc", desc);
    }
}
