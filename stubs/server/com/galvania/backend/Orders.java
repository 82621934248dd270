package com.galvania.backend;

import com.google.gson.JsonObject;

/**
 * Order rules shared by the cart, checkout, pay and order routes. Status: 0 unpaid, 1 paid and
 * waiting to ship (or to be picked up), 2 shipped, 3 done, 4 cancelled by the user, 5 closed
 * unpaid, 6 refunded, 7 received and waiting for a review.
 */
final class Orders {
    private Orders() {
    }

    static int count(State st, int uid, int status) {
        return st.where("orders", o -> J.i(o, "userId") == uid && J.i(o, "status") == status && !J.b(o, "deleted")).size();
    }

    static JsonObject byNum(State st, String orderNum) {
        return st.first("orders", o -> orderNum.equals(J.s(o, "orderNum")));
    }

    /** A payment completed: the order moves from unpaid to paid. */
    static void markPaid(State st, String orderNum, String payType) {
        JsonObject o = byNum(st, orderNum);
        if (o == null) {
            throw ApiError.bad("订单不存在");
        }
        if (J.i(o, "status") != 0) {
            throw ApiError.bad("订单状态已变更");
        }
        o.addProperty("status", 1);
        o.addProperty("payType", payType);
        o.addProperty("paidAmount", J.s(o, "totalAmount"));
        o.addProperty("payTime", J.now());
    }
}
