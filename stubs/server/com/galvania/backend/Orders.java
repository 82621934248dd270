package com.galvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Order rules shared by checkout, pay and the order routes. One table holds every order; its kind
 * is goods (the default), recharge, service (a makeup booking), live (a course) or vip (the
 * artists' fee). Goods status: 0 unpaid, 1 paid and waiting to ship or be picked up, 2 shipped,
 * 3 done, 4 refunded whole before receipt, 5 closed unpaid, 6 cancelled by the user, 7 received and waiting for a review.
 */
final class Orders {
    static final long PAY_MINUTES = 30;

    private Orders() {
    }

    /** One line of an order being made. */
    static final class Line {
        final JsonObject product;
        final JsonObject sku;
        final int count;
        final BigDecimal price;
        final boolean gift;

        Line(JsonObject product, JsonObject sku, int count, BigDecimal price, boolean gift) {
            this.product = product;
            this.sku = sku;
            this.count = count;
            this.price = price;
            this.gift = gift;
        }

        BigDecimal amount() {
            return gift ? BigDecimal.ZERO : price.multiply(BigDecimal.valueOf(count));
        }
    }

    static Line line(State st, String skuId, int count, String orderType) {
        if (count < 1) {
            throw ApiError.bad("购买数量有误");
        }
        JsonObject[] ps = Catalog.skuPair(st, skuId);
        return new Line(ps[0], ps[1], count, Catalog.unitPrice(ps[1], orderType), false);
    }

    static BigDecimal goods(List<Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : lines) {
            sum = sum.add(l.amount());
        }
        return sum;
    }

    static BigDecimal freight(State st, BigDecimal goods, int deliverMode) {
        JsonObject f = st.setting("freight");
        if (deliverMode != 1 || goods.compareTo(J.d(f, "freeOver")) >= 0) {
            return BigDecimal.ZERO;
        }
        return J.d(f, "amount");
    }

    /** A user's coupon that the lines may use, or a failure saying why not. */
    static JsonObject usableCoupon(State st, int uid, String userCouponId, List<Line> lines, BigDecimal after) {
        JsonObject uc = st.find("userCoupons", userCouponId);
        if (uc == null || J.i(uc, "userId") != uid || J.b(uc, "used")) {
            throw ApiError.bad("优惠券不可用");
        }
        if (J.s(uc, "endTime").compareTo(J.now()) < 0) {
            throw ApiError.bad("优惠券已过期");
        }
        JsonObject c = st.find("coupons", J.l(uc, "couponId"));
        if (!fits(c, lines, after)) {
            throw ApiError.bad("未达到优惠券使用条件");
        }
        return uc;
    }

    static boolean fits(JsonObject c, List<Line> lines, BigDecimal after) {
        if (c == null || after.compareTo(J.d(c, "targetPrice")) < 0) {
            return false;
        }
        if (J.i(c, "range") != 1) {
            return true;
        }
        BigDecimal ranged = BigDecimal.ZERO;
        for (Line l : lines) {
            if (J.a(c, "productIds").contains(new JsonPrimitive(J.i(l.product, "id")))) {
                ranged = ranged.add(l.amount());
            }
        }
        return ranged.signum() > 0 && ranged.compareTo(J.d(c, "targetPrice")) >= 0;
    }

    /**
     * Makes an order from lines: checks stock, the address or the pick-up store, the coupon;
     * totals goods, activity discount, coupon and freight; takes the stock and the coupon.
     * Answers the app's ConfirmBean. A zero total is paid at once.
     */
    static Map<String, Object> create(State st, JsonObject user, List<Line> lines, Req r, int orderType, JsonObject extra) {
        int uid = J.i(user, "id");
        if (lines.isEmpty()) {
            throw ApiError.bad("请选择商品");
        }
        for (Line l : lines) {
            if (J.i(l.sku, "stock") < l.count) {
                throw ApiError.bad(J.s(l.product, "name") + " 库存不足");
            }
        }
        int mode = r.i("deliverMode", 1);
        JsonObject order = new JsonObject();
        if (mode == 1) {
            JsonObject a = st.find("addresses", r.s("receiveAddressId"));
            if (a == null || J.i(a, "userId") != uid) {
                throw ApiError.bad("请选择收货地址");
            }
            order.addProperty("consignee", J.s(a, "name"));
            order.addProperty("phone", J.s(a, "phone"));
            order.addProperty("address", J.s(a, "provinceCity") + J.s(a, "addressDetail"));
        } else {
            JsonObject store = st.find("stores", r.s("storeId"));
            if (store == null) {
                throw ApiError.bad("请选择自提门店");
            }
            if (r.s("pickUpName").isEmpty() || r.s("pickUpPhone").isEmpty()) {
                throw ApiError.bad("请填写提货人信息");
            }
            order.addProperty("storeId", J.i(store, "id"));
            order.addProperty("consignee", r.s("pickUpName"));
            order.addProperty("phone", r.s("pickUpPhone"));
            order.addProperty("pickUpDate", r.s("pickUpDate"));
            order.addProperty("address", J.s(store, "address"));
            order.addProperty("pickUpCode", st.randomDigits(8));
        }
        BigDecimal goods = goods(lines);
        BigDecimal discount = Activities.discount(st, lines);
        BigDecimal after = goods.subtract(discount).max(BigDecimal.ZERO);
        BigDecimal coupon = BigDecimal.ZERO;
        JsonObject uc = null;
        if (!r.s("userCouponId").isEmpty()) {
            uc = usableCoupon(st, uid, r.s("userCouponId"), lines, after);
            coupon = J.d(st.find("coupons", J.l(uc, "couponId")), "couponAmount").min(after);
        }
        BigDecimal freight = freight(st, Catalog.listed(lines), mode);
        BigDecimal total = after.subtract(coupon).add(freight);
        String num = orderNum(st);
        if (uc != null) {
            uc.addProperty("used", true);
            uc.addProperty("orderNum", num);
        }
        JsonArray items = new JsonArray();
        int n = 1;
        for (Line l : lines) {
            l.sku.addProperty("stock", J.i(l.sku, "stock") - l.count);
            items.add(J.tree(J.o("orderItemId", n++, "productId", J.i(l.product, "id"),
                    "skuId", J.i(l.sku, "id"), "productName", J.s(l.product, "name"), "thumbnail", J.s(l.product, "thumbnail"),
                    "attributeValue", Catalog.attrs(l.sku), "count", l.count, "price", J.money(l.price), "deductPrice", J.s(l.sku, "deductPrice"), "gift", l.gift,
                    "refundCount", 0, "commented", false)));
        }
        order.addProperty("orderNum", num);
        order.addProperty("kind", "goods");
        order.addProperty("userId", uid);
        order.addProperty("status", 0);
        order.addProperty("orderType", orderType);
        order.addProperty("deliverMode", mode);
        order.addProperty("remarks", r.s("remarks"));
        order.add("items", items);
        order.addProperty("goodsAmount", J.money(goods));
        order.addProperty("activityDiscountAmount", J.money(discount));
        order.addProperty("couponAmount", J.money(coupon));
        order.addProperty("freightAmount", J.money(freight));
        order.addProperty("totalAmount", J.money(total));
        order.addProperty("paidAmount", "0.00");
        order.addProperty("createTime", J.now());
        order.addProperty("createMillis", System.currentTimeMillis());
        if (extra != null) {
            for (Map.Entry<String, com.google.gson.JsonElement> e : extra.entrySet()) {
                order.add(e.getKey(), e.getValue());
            }
        }
        st.insert("orders", order);
        for (com.google.gson.JsonElement it : items) {
            it.getAsJsonObject().addProperty("orderItemId", J.i(order, "id") * 100 + J.i(it.getAsJsonObject(), "orderItemId"));
        }
        boolean zero = total.signum() == 0;
        if (zero) {
            markPaid(st, num, "0");
        }
        return J.o("orderNum", num, "orderId", J.i(order, "id"), "paidAmount", J.money(total), "zeroOrder", zero);
    }

    /**
     * The merchant's side, which no app route plays: a paid goods order ships (or is ready at the
     * store), a paid booking is served and the artist is paid.
     */
    static void fulfil(State st, String orderNum) {
        JsonObject o = byNum(st, orderNum);
        if (o == null || J.i(o, "status") != 1) {
            throw ApiError.bad("订单不是待发货状态");
        }
        if ("service".equals(J.s(o, "kind"))) {
            o.addProperty("status", 7);
            JsonObject d = st.find("dressers", J.l(o, "dresserId"));
            JsonObject artist = d == null ? null : st.find("users", J.l(d, "userId"));
            if (artist != null) {
                MeRoutes.wallet(st, artist, J.d(o, "paidAmount"), "服务收入", "预约" + orderNum, "2");
            }
            return;
        }
        o.addProperty("status", 2);
        o.addProperty("deliverTime", J.now());
        if (J.i(o, "deliverMode") == 1) {
            JsonObject l = new JsonObject();
            // The courier name is fixed, and the tracking number is random digits after "SF" with
            // a single opening trace that nothing here ever advances. A real courier assigns the
            // number and adds traces as the parcel moves.
            l.addProperty("company", "示例快递");
            l.addProperty("number", "SF" + st.randomDigits(12));
            l.add("traces", J.tree(List.of(J.o("time", J.now(), "context", "商家已发货，包裹等待揽收", "status", "揽收"))));
            o.add("logistics", l);
        }
        MeRoutes.message(st, J.i(o, "userId"), 4, "订单已发货", "您的订单" + orderNum + (J.i(o, "deliverMode") == 1 ? "已发货。" : "已到店，请凭取货码提货。"));
    }

    static String orderNum(State st) {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + st.randomDigits(4);
    }

    /** An order of another kind (recharge, booking, course, fee), waiting for payment. */
    static JsonObject createOther(State st, int uid, String kind, BigDecimal amount, Object... kv) {
        JsonObject o = st.insert("orders", kv);
        o.addProperty("orderNum", orderNum(st));
        o.addProperty("kind", kind);
        o.addProperty("userId", uid);
        o.addProperty("status", amount.signum() == 0 ? 1 : 0);
        o.addProperty("totalAmount", J.money(amount));
        o.addProperty("paidAmount", "0.00");
        o.addProperty("createTime", J.now());
        o.addProperty("createMillis", System.currentTimeMillis());
        return o;
    }

    static int count(State st, int uid, int status) {
        expire(st);
        return st.where("orders", o -> J.i(o, "userId") == uid && J.i(o, "status") == status
                && "goods".equals(J.s(o, "kind")) && !J.b(o, "deleted")).size();
    }

    static boolean hasPaidOrder(State st, int uid) {
        return st.first("orders", o -> J.i(o, "userId") == uid && "goods".equals(J.s(o, "kind"))
                && J.has(o, "payTime")) != null;
    }

    static JsonObject byNum(State st, String orderNum) {
        return st.first("orders", o -> orderNum.equals(J.s(o, "orderNum")));
    }

    /** The caller's own order by number or id; anything else is a failure. */
    static JsonObject mine(State st, Req r, String num, String id) {
        expire(st);
        JsonObject o = !num.isEmpty() ? byNum(st, num) : st.find("orders", id);
        if (o == null || J.i(o, "userId") != r.uid() || J.b(o, "deleted")) {
            throw ApiError.bad("订单不存在");
        }
        return o;
    }

    /** Unpaid orders past their time are closed and give their stock back. */
    static void expire(State st) {
        long limit = System.currentTimeMillis() - PAY_MINUTES * 60_000;
        for (JsonObject o : st.where("orders", o -> J.i(o, "status") == 0 && J.l(o, "createMillis") < limit)) {
            close(st, o, 5);
        }
    }

    /** Cancels or closes an unpaid order: stock, coupon and the points it took come back. */
    static void close(State st, JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("closeTime", J.now());
        for (JsonObject it : J.objects(J.a(o, "items"))) {
            JsonObject p = Catalog.productOfSku(st, J.l(it, "skuId"));
            if (p != null) {
                JsonObject s = Catalog.sku(p, J.l(it, "skuId"));
                s.addProperty("stock", J.i(s, "stock") + J.i(it, "count"));
            }
        }
        for (JsonObject uc : st.where("userCoupons", c -> J.s(o, "orderNum").equals(J.s(c, "orderNum")))) {
            uc.addProperty("used", false);
            uc.remove("orderNum");
        }
        if (J.i(o, "giftPoints") > 0) {
            JsonObject u = st.find("users", J.l(o, "userId"));
            MeRoutes.points(st, u, J.i(o, "giftPoints"), "订单取消退回");
        }
        if (J.i(o, "rewardPoints") > 0) {
            JsonObject u = st.find("users", J.l(o, "userId"));
            u.addProperty("points", J.i(u, "points") + J.i(o, "rewardPoints"));
            st.insert("pointChanges", "userId", J.i(u, "id"), "kind", "reward", "points", J.i(o, "rewardPoints"),
                    "remarks", "订单取消退回", "createTime", J.now());
        }
    }

    /** A payment completed: the order is paid and what it bought takes effect. */
    static void markPaid(State st, String orderNum, String payType) {
        JsonObject o = byNum(st, orderNum);
        if (o == null) {
            throw ApiError.bad("订单不存在");
        }
        if (J.i(o, "status") != 0 && !"0".equals(payType)) {
            throw ApiError.bad("订单状态已变更");
        }
        o.addProperty("status", 1);
        o.addProperty("payType", payType);
        o.addProperty("paidAmount", J.s(o, "totalAmount"));
        o.addProperty("payTime", J.now());
        JsonObject u = st.find("users", J.l(o, "userId"));
        switch (J.s(o, "kind")) {
            case "goods":
                for (JsonObject it : J.objects(J.a(o, "items"))) {
                    JsonObject p = Catalog.productOfSku(st, J.l(it, "skuId"));
                    if (p != null) {
                        p.addProperty("soldCount", J.i(p, "soldCount") + J.i(it, "count"));
                    }
                }
                if (J.has(o, "activityTeamId")) {
                    ProductRoutes.joinPaid(st, o);
                }
                if (J.i(o, "roleId") > 0) {
                    u.addProperty("communityRoleId", J.i(o, "roleId"));
                }
                ShopOwnerRoutes.commission(st, u, o);
                MeRoutes.message(st, J.i(u, "id"), 4, "订单支付成功", "您的订单" + orderNum + "已支付成功，我们会尽快为您发货。");
                break;
            case "recharge":
                MeRoutes.wallet(st, u, J.d(o, "totalAmount").add(J.d(o, "donationAmount")), "充值", "");
                o.addProperty("status", 3);
                break;
            case "live":
            case "video":
                LiveRoutes.paid(st, o);
                break;
            case "vip":
                ServiceRoutes.feePaid(st, o);
                break;
            default:
                break;
        }
    }

    static List<JsonObject> ofUser(State st, int uid) {
        expire(st);
        List<JsonObject> out = st.where("orders", o -> J.i(o, "userId") == uid && "goods".equals(J.s(o, "kind")) && !J.b(o, "deleted"));
        out.sort((a, b) -> Long.compare(J.l(b, "createMillis"), J.l(a, "createMillis")));
        return out;
    }

    static String storeName(State st, JsonObject o) {
        JsonObject s = st.find("stores", J.l(o, "storeId"));
        return s == null ? J.s(st.setting("shop"), "name") : J.s(s, "name");
    }

    /** An order line as the app's OrderProductInfoListBean; only a paid order's goods may be refunded. */
    static Map<String, Object> item(JsonObject o, JsonObject it) {
        return J.o("orderItemId", J.i(it, "orderItemId"), "productId", J.i(it, "productId"), "skuId", J.i(it, "skuId"),
                "productName", J.s(it, "productName"), "thumbnail", J.s(it, "thumbnail"), "attributeValue", J.a(it, "attributeValue"),
                "count", J.i(it, "count"), "price", J.s(it, "price"), "basePrice", J.s(it, "price"), "deductPrice", J.s(it, "deductPrice"),
                "productType", J.b(it, "gift") ? 1 : 0, "refundCount", J.i(it, "refundCount"),
                "refundableNumber", List.of(1, 2, 3, 7).contains(J.i(o, "status")) ? J.i(it, "count") - J.i(it, "refundCount") : 0);
    }

    /** An order as the order list shows it (OrderBean). */
    static Map<String, Object> summary(State st, JsonObject o) {
        List<Object> items = new ArrayList<>();
        int count = 0;
        for (JsonObject it : J.objects(J.a(o, "items"))) {
            items.add(item(o, it));
            count += J.i(it, "count");
        }
        JsonObject first = J.a(o, "items").size() > 0 ? J.a(o, "items").get(0).getAsJsonObject() : new JsonObject();
        return J.o("id", J.i(o, "id"), "orderId", J.i(o, "id"), "orderNum", J.s(o, "orderNum"), "status", J.i(o, "status"),
                "orderType", J.i(o, "orderType"), "delivermode", J.i(o, "deliverMode"), "deliverMode", J.i(o, "deliverMode"),
                "storeName", storeName(st, o), "totalAmount", J.s(o, "totalAmount"), "freightAmount", J.s(o, "freightAmount"),
                "orderProductInfoList", items, "count", count, "productName", J.s(first, "productName"),
                "thumbnail", J.s(first, "thumbnail"), "price", J.s(first, "price"), "productId", J.i(first, "productId"),
                "createTime", J.s(o, "createTime"));
    }
}
