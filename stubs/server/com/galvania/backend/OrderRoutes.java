package com.galvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * My orders and after-sales: lists by status, detail, cancel, confirm, delete, buy again,
 * logistics, pick-up codes, reviews, refund requests. Refund status: 0 waiting for review,
 * 3 approved, 4 refunded, 5 refused, 8 refunding.
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(BackendServer s, State st) {
        s.on("/app/orders/list", r -> list(st, r));
        s.on("/app/orders/list-v2", r -> list(st, r));
        s.on("/app/orders/orderDetail-v2", r -> detail(st, Orders.mine(st, r, r.need("orderNum", "订单号为空"), "")));
        s.on("/app/orders/cancel", r -> {
            JsonObject o = Orders.mine(st, r, "", r.s("id"));
            if (J.i(o, "status") != 0) {
                throw ApiError.bad("只能取消待付款订单");
            }
            Orders.close(st, o, 6);
            return "";
        });
        s.on("/app/orders/confirm", r -> {
            JsonObject o = Orders.mine(st, r, "", r.s("id"));
            if (J.i(o, "status") == 7 && J.i(o, "deliverMode") == 2) {
                return ""; // a pick-up the store has handed over, whose detail still offers 确认收货 (RenderUiObserver.kt, status 7)
            }
            if (J.i(o, "status") != 2) {
                throw ApiError.bad("订单尚未发货");
            }
            o.addProperty("status", 7);
            o.addProperty("receiveTime", J.now());
            return "";
        });
        s.on("/app/orders/delete-order", r -> {
            JsonObject o = Orders.mine(st, r, r.need("orderNum", "订单号为空"), "");
            if (Arrays.asList(1, 2).contains(J.i(o, "status"))) {
                throw ApiError.bad("进行中的订单不能删除");
            }
            if (J.i(o, "status") == 0) {
                Orders.close(st, o, 6);
            }
            o.addProperty("deleted", true);
            return "";
        });
        s.on("/app/orders/buy-again", r -> {
            JsonObject o = Orders.mine(st, r, r.need("orderNum", "订单号为空"), "");
            int added = 0;
            for (JsonObject it : J.objects(J.a(o, "items"))) {
                JsonObject p = Catalog.productOfSku(st, J.l(it, "skuId"));
                if (J.b(it, "gift") || p == null || J.i(p, "selling") == 0) {
                    continue;
                }
                JsonObject k = Catalog.sku(p, J.l(it, "skuId"));
                JsonObject ci = st.first("cartItems", x -> J.i(x, "userId") == r.uid() && !J.b(x, "gift") && J.l(x, "skuId") == J.l(k, "id"));
                int count = Math.min(J.i(k, "stock"), (ci == null ? 0 : J.i(ci, "count")) + J.i(it, "count"));
                if (count < 1) {
                    continue;
                }
                if (ci == null) {
                    st.insert("cartItems", "userId", r.uid(), "skuId", J.i(k, "id"), "productId", J.i(p, "id"), "count", count,
                            "isSelected", 1, "gift", false, "createTime", J.now());
                } else {
                    ci.addProperty("count", count);
                }
                added++;
            }
            if (added == 0) {
                throw ApiError.bad("商品已下架或库存不足");
            }
            return "";
        });
        s.on("/app/orders/expressQueryList", r -> {
            JsonObject o = Orders.mine(st, r, "", r.s("id"));
            JsonObject l = J.obj(o, "logistics");
            if (!J.has(o, "logistics")) {
                return new ArrayList<>();
            }
            List<Object> traces = new ArrayList<>();
            for (JsonObject t : J.objects(J.a(l, "traces"))) {
                String time = J.s(t, "time");
                traces.add(J.o("context", J.s(t, "context"), "time", time, "ftime", time, "status", J.s(t, "status"),
                        "monthDay", time.length() >= 10 ? time.substring(5, 10) : "", "hourMinute", time.length() >= 16 ? time.substring(11, 16) : "",
                        "areaCode", "", "areaName", ""));
            }
            return List.of(J.o("logistics", J.s(l, "company"), "logisticsNumber", J.s(l, "number"), "state", J.i(o, "status") == 2 ? "0" : "3",
                    "message", "ok", "list", traces));
        });
        s.on("/app/orders/pick-code", r -> {
            JsonObject o = Orders.mine(st, r, "", r.s("orderId"));
            if (J.i(o, "deliverMode") != 2 || J.i(o, "status") < 1) {
                throw ApiError.bad("该订单没有取货码");
            }
            JsonObject store = st.find("stores", J.l(o, "storeId"));
            int count = 0;
            for (JsonObject it : J.objects(J.a(o, "items"))) {
                count += J.i(it, "count");
            }
            return J.o("pickUpCode", J.s(o, "pickUpCode"), "orderNum", J.s(o, "orderNum"), "orderCount", count,
                    "totalAmount", J.s(o, "totalAmount"), "storeName", J.s(store, "name"), "storeAddr", J.s(store, "address"),
                    "storePhone", J.s(store, "phone"), "businessTime", J.s(store, "businessTime"),
                    "pickUpUser", J.s(o, "consignee"), "pickUpPhone", J.s(o, "phone"));
        });
        // the store's side of a pick-up: look the order up by its code, then hand it over
        s.on("/app/pickUpCode/order", r -> {
            JsonObject o = byPickCode(st, r.s("pickUpCode"));
            JsonObject store = st.find("stores", J.l(o, "storeId"));
            int count = 0;
            List<Object> items = new ArrayList<>();
            for (JsonObject it : J.objects(J.a(o, "items"))) {
                count += J.i(it, "count");
                items.add(J.o("productId", J.i(it, "productId"), "productName", J.s(it, "productName"), "productImg", J.s(it, "thumbnail"),
                        "productSku", String.join(" ", J.strings(it, "attributeValue")), "productCount", J.i(it, "count"), "price", J.s(it, "price")));
            }
            return J.o("orderNum", J.s(o, "orderNum"), "orderCount", count, "totalAmount", J.s(o, "totalAmount"),
                    "pickUpUser", J.s(o, "consignee"), "pickUpPhone", J.s(o, "phone"), "storeName", J.s(store, "name"),
                    "storeAddr", J.s(store, "address"), "storePhone", J.s(store, "phone"), "itemArray", items);
        });
        s.on("/app/pickUpCode/off", r -> {
            JsonObject o = byPickCode(st, r.s("pickUpCode"));
            if (J.i(o, "status") != 1 && J.i(o, "status") != 2) {
                throw ApiError.bad("该取货码已使用");
            }
            o.addProperty("status", 7);
            o.addProperty("receiveTime", J.now());
            return "";
        });

        // reviews
        s.on("/app/productComment/list", r -> {
            JsonObject o = Orders.mine(st, r, "", r.s("orderId"));
            List<Object> out = new ArrayList<>();
            for (JsonObject it : J.objects(J.a(o, "items"))) {
                if (!J.b(it, "gift") && !J.b(it, "commented")) {
                    out.add(J.o("orderItemId", J.i(it, "orderItemId"), "productId", J.i(it, "productId"),
                            "productName", J.s(it, "productName"), "thumbnail", J.s(it, "thumbnail"), "charge", "", "chargeLevel", 5));
                }
            }
            return J.o("product", out);
        });
        s.on("/app/productComment/add", r -> {
            JsonObject o = Orders.mine(st, r, "", r.s("orderId"));
            if (J.i(o, "status") != 7) {
                throw ApiError.bad("该订单不能评价");
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject it : J.objects(J.a(o, "items"))) {
                if (!J.b(it, "gift") && !J.b(it, "commented")) {
                    items.add(it);
                }
            }
            String[] levels = r.s("level").split("-");
            JsonArray texts = r.s("comment").startsWith("[") ? JsonParser.parseString(r.s("comment")).getAsJsonArray() : new JsonArray();
            for (int i = 0; i < items.size(); i++) {
                JsonObject it = items.get(i);
                int level = i < levels.length ? J.dec(levels[i]).intValue() : 5;
                if (level < 1 || level > 5) {
                    throw ApiError.bad("最少一颗星");
                }
                JsonArray pics = new JsonArray();
                for (Req.Upload f : r.files) {
                    if (f.name.contains("-" + J.i(it, "orderItemId") + ".")) {
                        pics.add(Pages.store(st, r, f));
                    }
                }
                JsonElement text = i < texts.size() ? texts.get(i) : null;
                st.insert("productComments", "productId", J.i(it, "productId"), "userId", r.uid(), "orderId", J.i(o, "id"),
                        "orderItemId", J.i(it, "orderItemId"), "level", level, "comment", text == null || text.isJsonNull() ? "" : text.getAsString(),
                        "pics", pics, "cryptonym", r.b("cryptonym"), "attributeValue", String.join(" ", J.strings(it, "attributeValue")),
                        "createDate", J.now(), "reply", "");
                it.addProperty("commented", true);
            }
            o.addProperty("status", 3);
            o.addProperty("finishTime", J.now());
            return "";
        });

        // after-sales
        s.on("/app/refund/order/applyInfo", r -> {
            JsonObject[] oi = item(st, r, r.s("orderItemId"));
            return J.o("orderItemDetail", J.o("count", J.i(oi[1], "count") - J.i(oi[1], "refundCount"), "memberPrice", J.money(paidEach(oi[0], oi[1])),
                    "goodsPrice", J.s(oi[1], "price"), "productName", J.s(oi[1], "productName"), "thumbnail", J.s(oi[1], "thumbnail"),
                    "attributeValue", J.a(oi[1], "attributeValue")),
                    "reasonList", J.a(st.setting("refund"), "itemReasons"), "rang", 2, "refundNumOrOrderId", J.s(oi[0], "id"));
        });
        s.on("/app/refund/order/wholeApply", r -> {
            JsonObject o = refundable(st, r, r.s("orderId"));
            return J.o("orderDetail", J.o("freightAmount", J.cents(J.d(o, "freightAmount")), "paidAmount", J.cents(J.d(o, "paidAmount"))),
                    "reasonList", J.a(st.setting("refund"), "orderReasons"));
        });
        s.on("/app/refund/order/apply", r -> {
            boolean whole = r.i("range", 2) == 1;
            JsonObject o = refundable(st, r, r.s("orderId"));
            if (r.s("refundReason").isEmpty()) {
                throw ApiError.bad("请选择退款原因");
            }
            JsonObject it = null;
            int count;
            BigDecimal amount;
            if (whole) {
                if (st.first("refunds", x -> J.i(x, "orderId") == J.i(o, "id") && J.i(x, "status") != 5) != null) {
                    throw ApiError.bad("该订单已申请过退款");
                }
                count = 0;
                for (JsonObject x : J.objects(J.a(o, "items"))) {
                    count += J.i(x, "count") - J.i(x, "refundCount");
                }
                amount = J.d(o, "paidAmount");
            } else {
                JsonObject[] oi = item(st, r, r.s("orderItemId"));
                it = oi[1];
                count = r.i("refundNumber", 0);
                if (count < 1 || count > J.i(it, "count") - J.i(it, "refundCount")) {
                    throw ApiError.bad("退款数量有误");
                }
                amount = paidEach(o, it).multiply(BigDecimal.valueOf(count));
            }
            JsonArray pics = new JsonArray();
            for (Req.Upload f : r.files) {
                pics.add(Pages.store(st, r, f));
            }
            String num = "R" + Orders.orderNum(st);
            st.insert("refunds", "refundNum", num, "userId", r.uid(), "orderId", J.i(o, "id"), "orderItemId", it == null ? 0 : J.i(it, "orderItemId"),
                    "range", whole ? 1 : 2, "count", count, "amount", J.money(amount), "reason", r.s("refundReason"),
                    "comment", r.s("applyComment"), "pics", pics, "status", 0, "createDate", J.now());
            if (it != null) {
                it.addProperty("refundCount", J.i(it, "refundCount") + count);
            } else {
                for (JsonObject x : J.objects(J.a(o, "items"))) {
                    x.addProperty("refundCount", J.i(x, "count"));
                }
                if (J.i(o, "status") < 3) {
                    o.addProperty("status", 4); // the app shows an unreceived order's whole refund as status 4, 售后订单 with 查看售后
                }
            }
            return J.o("rang", whole ? 1 : 2, "refundNumOrOrderId", whole ? J.s(o, "id") : num, "refundNum", num);
        });
        s.on("/app/refund/order/refundList", r -> {
            List<JsonObject> rs = st.where("refunds", x -> J.i(x, "userId") == r.uid());
            rs.sort((a, b) -> J.s(b, "createDate").compareTo(J.s(a, "createDate")));
            return J.list(J.page(rs, r.page(0), r.size(10), 0), x -> refund(st, x));
        });
        s.on("/app/refund/order/orderList", r -> {
            JsonObject o = Orders.mine(st, r, "", r.s("orderId"));
            return J.list(st.where("refunds", x -> J.i(x, "orderId") == J.i(o, "id")), x -> refund(st, x));
        });
        s.on("/app/refund/order/returnInfo", r -> {
            JsonObject x = myRefund(st, r, r.s("refundNum"));
            JsonObject o = st.find("orders", J.l(x, "orderId"));
            JsonObject it = null;
            for (JsonObject y : J.objects(J.a(o, "items"))) {
                if (J.i(y, "orderItemId") == J.i(x, "orderItemId")) {
                    it = y;
                }
            }
            JsonObject refundSetting = st.setting("refund");
            Map<String, Object> m = refund(st, x);
            m.put("productInfo", it == null ? null : J.o("productName", J.s(it, "productName"), "thumbnail", J.s(it, "thumbnail"),
                    "price", J.s(it, "price"), "caption", "", "attributeValue", J.a(it, "attributeValue"), "count", J.i(x, "count")));
            m.put("refundPicUrls", J.a(x, "pics"));
            m.put("applyComment", J.s(x, "comment"));
            m.put("acceptName", J.s(refundSetting, "acceptName"));
            m.put("acceptPhone", J.s(refundSetting, "acceptPhone"));
            m.put("acceptAddress", J.s(refundSetting, "acceptAddress"));
            return m;
        });
        s.on("/app/refund/order/wholeRefund", r -> {
            if (r.s("refundNum").isEmpty()) {
                // the result page asks by order only: that order's latest whole-order refund
                JsonObject o = Orders.mine(st, r, "", r.s("orderId"));
                List<JsonObject> rs = st.where("refunds", x -> J.i(x, "orderId") == J.i(o, "id") && J.i(x, "range") == 1);
                if (!rs.isEmpty()) {
                    return refund(st, rs.get(rs.size() - 1));
                }
            }
            JsonObject x = myRefund(st, r, r.s("refundNum"));
            return refund(st, x);
        });
    }

    /** Query status: 0 all, 1 to pay, 2 to receive, 5 received (to review; done too on the old list), 4 cancelled. */
    static Object list(State st, Req r) {
        int q = r.i("status", 0);
        boolean old = r.path.equals("/app/orders/list");
        String key = r.s("keyword");
        List<JsonObject> os = new ArrayList<>();
        for (JsonObject o : Orders.ofUser(st, r.uid())) {
            int s = J.i(o, "status");
            boolean in = q == 0 || q == 1 && s == 0 || q == 2 && (s == 1 || s == 2) || q == 5 && (s == 7 || old && s == 3)
                    || q == 4 && s >= 4 && s <= 6 || q == 3 && s == 3;
            if (in && (key.isEmpty() || J.s(o, "orderNum").contains(key)
                    || J.objects(J.a(o, "items")).stream().anyMatch(it -> J.s(it, "productName").contains(key)))) {
                os.add(o);
            }
        }
        return J.list(J.page(os, r.page(0), r.size(10), 0), o -> Orders.summary(st, o));
    }

    private static Map<String, Object> detail(State st, JsonObject o) {
        int status = J.i(o, "status");
        long left = Math.max(0, J.l(o, "createMillis") + Orders.PAY_MINUTES * 60_000 - System.currentTimeMillis());
        List<JsonObject> refunds = st.where("refunds", x -> J.i(x, "orderId") == J.i(o, "id"));
        JsonObject team = st.find("teams", J.l(o, "activityTeamId"));
        JsonObject shop = st.setting("shop");
        String[] msgs = {"待付款", "待发货", "待收货", "已完成", "已取消", "超时未支付，订单已关闭", "订单已取消", "待评价"};
        return J.o("orderId", J.i(o, "id"), "orderNum", J.s(o, "orderNum"), "status", status, "statusMsg", msgs[status],
                "orderType", J.i(o, "orderType"), "deliverMode", J.i(o, "deliverMode"), "consignee", J.s(o, "consignee"),
                "phone", J.s(o, "phone"), "address", J.s(o, "address"), "pickUpDate", J.s(o, "pickUpDate"),
                "shopId", J.i(shop, "id"), "shopName", Orders.storeName(st, o), "orderTime", J.s(o, "createTime"),
                "devlidverTime", J.s(o, "deliverTime"), "failureTime", (int) Orders.PAY_MINUTES, "limitTime", status == 0 ? left : 0,
                "overtimeStatus", status == 5 ? 1 : 0, "autoReceipt", 0, "totalAmount", J.s(o, "totalAmount"),
                "paidAmount", J.s(o, status == 0 ? "totalAmount" : "paidAmount"), "freightAmount", J.s(o, "freightAmount"), "couponAmount", J.s(o, "couponAmount"),
                "activityDiscountAmount", J.s(o, "activityDiscountAmount"), "giftCardPoint", String.valueOf(J.i(o, "giftPoints")),
                "refundCount", refunds.size(), "refundStatus", refunds.isEmpty() ? -1 : J.i(refunds.get(refunds.size() - 1), "status"),
                "productList", J.list(J.objects(J.a(o, "items")), it -> Orders.item(o, it)), "newCustomService", J.a(shop, "qq"),
                "activityFlag", team != null, "activityId", J.i(o, "activityId"), "activityTeamId", J.i(o, "activityTeamId"),
                "activityStatus", team == null ? 0 : ProductRoutes.teamStatus(team),
                "activityTeamUserList", team == null ? new ArrayList<>() : J.list(ProductRoutes.members(st, team),
                        u -> J.o("userIcon", J.s(u, "avatar"), "userName", J.s(u, "nickname"))),
                "communityRoleProductFlag", J.i(o, "roleId") > 0, "communitySelfStatus", "", "communitySelfTotalPrice", "0.00");
    }

    private static JsonObject byPickCode(State st, String code) {
        JsonObject o = st.first("orders", x -> !code.isEmpty() && code.equals(J.s(x, "pickUpCode")));
        if (o == null) {
            throw ApiError.bad("取货码无效");
        }
        return o;
    }

    /** A paid order whose goods may still go back. */
    private static JsonObject refundable(State st, Req r, String orderId) {
        JsonObject o = Orders.mine(st, r, "", orderId);
        if (!Arrays.asList(1, 2, 3, 7).contains(J.i(o, "status"))) {
            throw ApiError.bad("该订单不能申请售后");
        }
        return o;
    }

    /** What one unit of a line was paid: its price's share of the goods after the activity discount and the coupon, freight apart. */
    private static BigDecimal paidEach(JsonObject o, JsonObject it) {
        BigDecimal goods = J.d(o, "goodsAmount");
        return goods.signum() == 0 ? J.d(it, "price") : J.d(it, "price").multiply(goods.subtract(J.d(o, "activityDiscountAmount"))
                .subtract(J.d(o, "couponAmount"))).divide(goods, 2, java.math.RoundingMode.DOWN);
    }

    private static JsonObject[] item(State st, Req r, String orderItemId) {
        for (JsonObject o : Orders.ofUser(st, r.uid())) {
            for (JsonObject it : J.objects(J.a(o, "items"))) {
                if (orderItemId.equals(J.s(it, "orderItemId"))) {
                    if (!Arrays.asList(1, 2, 3, 7).contains(J.i(o, "status"))) {
                        throw ApiError.bad("该订单不能申请售后");
                    }
                    return new JsonObject[]{o, it};
                }
            }
        }
        throw ApiError.bad("订单商品不存在");
    }

    private static JsonObject myRefund(State st, Req r, String num) {
        JsonObject x = st.first("refunds", y -> num.equals(J.s(y, "refundNum")));
        if (x == null || J.i(x, "userId") != r.uid()) {
            throw ApiError.bad("售后单不存在");
        }
        return x;
    }

    private static Map<String, Object> refund(State st, JsonObject x) {
        JsonObject o = st.find("orders", J.l(x, "orderId"));
        JsonObject it = null;
        for (JsonObject y : J.objects(J.a(o, "items"))) {
            if (J.i(y, "orderItemId") == J.i(x, "orderItemId") || it == null) {
                it = y;
            }
        }
        String[] descs = {"待审核", "", "", "审核通过，待退款", "退款成功", "审核失败", "", "", "退款中"};
        int status = J.i(x, "status");
        return J.o("refundNum", J.s(x, "refundNum"), "orderId", J.i(x, "orderId"), "rang", J.i(x, "range"), "status", status,
                "statusDesc", descs[status], "num", J.i(x, "count"), "thumbnail", it == null ? "" : J.s(it, "thumbnail"),
                "refoundAmount", J.s(x, "amount"), "refundReason", J.s(x, "reason"), "comments", J.s(x, "comment"),
                "paymentType", "5".equals(J.s(o, "payType")) ? "余额" : "1".equals(J.s(o, "payType")) ? "微信" : "支付宝",
                "createDate", J.s(x, "createDate"), "auditDate", J.s(x, "auditDate"), "refoudDate", J.s(x, "refundDate"));
    }
}
