package com.galvania.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Products and SKUs: lookups, prices, stock and the views that many routes send. */
final class Catalog {
    private Catalog() {
    }

    static JsonObject product(State st, String id) {
        return st.get("products", id, "商品不存在");
    }

    static List<JsonObject> skus(JsonObject p) {
        return J.objects(J.a(p, "skus"));
    }

    /** The product that holds a SKU, or null. */
    static JsonObject productOfSku(State st, long skuId) {
        for (JsonObject p : st.table("products")) {
            for (JsonObject s : skus(p)) {
                if (J.l(s, "id") == skuId) {
                    return p;
                }
            }
        }
        return null;
    }

    static JsonObject sku(JsonObject p, long skuId) {
        for (JsonObject s : skus(p)) {
            if (J.l(s, "id") == skuId) {
                return s;
            }
        }
        return null;
    }

    /** {product, sku} of a SKU id; an unknown id is a failure. */
    static JsonObject[] skuPair(State st, String skuId) {
        long id = J.dec(skuId).longValue();
        JsonObject p = productOfSku(st, id);
        if (p == null || J.i(p, "selling") == 0) {
            throw ApiError.bad("商品已下架");
        }
        return new JsonObject[]{p, sku(p, id)};
    }

    /** The price a SKU sells at: its offer price while it has one, else its price; a points exchange (2) its reward price. */
    static BigDecimal unitPrice(JsonObject sku, String orderType) {
        if ("3".equals(orderType) && !J.s(sku, "newPrice").isEmpty()) {
            return J.d(sku, "newPrice");
        }
        if ("2".equals(orderType) && !J.s(sku, "rewardPrice").isEmpty()) {
            return J.d(sku, "rewardPrice");
        }
        return !J.s(sku, "bargainPrice").isEmpty() ? J.d(sku, "bargainPrice") : J.d(sku, "price");
    }

    /** The lines' goods at their selling price, as the freight route (which sees only SKUs and counts) prices them. */
    static BigDecimal listed(List<Orders.Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Orders.Line l : lines) {
            sum = sum.add(l.gift ? BigDecimal.ZERO : unitPrice(l.sku, "1").multiply(BigDecimal.valueOf(l.count)));
        }
        return sum;
    }

    static String min(JsonObject p, String field) {
        BigDecimal m = null;
        for (JsonObject s : skus(p)) {
            if (!J.s(s, field).isEmpty() && (m == null || J.d(s, field).compareTo(m) < 0)) {
                m = J.d(s, field);
            }
        }
        return m == null ? "" : J.money(m);
    }

    static int stock(JsonObject p) {
        int n = 0;
        for (JsonObject s : skus(p)) {
            n += J.i(s, "stock");
        }
        return n;
    }

    /** The SKU's attribute values in attribute order, e.g. ["豆沙红", "3.5g"]. */
    static List<String> attrs(JsonObject sku) {
        List<String> out = new ArrayList<>();
        for (String pair : J.s(sku, "mapping").split(",")) {
            int c = pair.indexOf(':');
            if (c >= 0) {
                out.add(pair.substring(c + 1));
            }
        }
        return out;
    }

    static String attrText(JsonObject sku) {
        return String.join(" ", attrs(sku));
    }

    /** Share of good reviews (4 and 5 stars) of a product, as the app shows it. */
    static String goodRate(State st, JsonObject p) {
        List<JsonObject> cs = st.where("productComments", c -> J.i(c, "productId") == J.i(p, "id"));
        if (cs.isEmpty()) {
            return "100";
        }
        long good = cs.stream().filter(c -> J.i(c, "level") >= 4).count();
        return String.valueOf(good * 100 / cs.size());
    }

    /** The theme activity a product takes part in, or null. */
    static JsonObject activityOf(State st, JsonObject p) {
        int id = J.i(p, "id");
        return st.first("activities", a -> "theme".equals(J.s(a, "kind"))
                && J.a(a, "productIds").contains(new com.google.gson.JsonPrimitive(id)));
    }

    /** A product tile: the fields of the app's product list beans. */
    static Map<String, Object> tile(State st, JsonObject p) {
        JsonObject act = activityOf(st, p);
        String bargain = min(p, "bargainPrice");
        JsonObject coupon = st.first("coupons", c -> J.a(c, "productIds").contains(new com.google.gson.JsonPrimitive(J.i(p, "id"))));
        return J.o("id", J.i(p, "id"), "productId", J.i(p, "id"), "name", J.s(p, "name"), "productName", J.s(p, "name"),
                "caption", J.s(p, "caption"), "thumbnail", J.s(p, "thumbnail"), "poster", J.s(p, "poster"),
                "marketPrice", min(p, "marketPrice"), "skuPrice", min(p, "price"), "price", min(p, "price"),
                "bargainPrice", bargain, "bargainFlag", bargain.isEmpty() ? 0 : 1, "newPrice", min(p, "newPrice"),
                "levelPrice", min(p, "levelPrice"), "communityCommPrice", min(p, "communityCommPrice"),
                "soldCount", J.i(p, "soldCount"), "productGoodRate", goodRate(st, p), "tradeType", J.i(p, "tradeType"),
                "source", J.i(p, "tradeType"), "aiFlag", J.b(p, "aiFlag"),
                "activityFlag", act == null ? 0 : 1, "activityContent", act == null ? "" : J.s(act, "name"),
                "activityType", act == null ? 0 : J.i(act, "actType"), "actType", act == null ? 0 : J.i(act, "actType"),
                "actCouponId", coupon == null ? 0 : J.i(coupon, "id"), "desc", J.s(p, "caption"));
    }

    /** The SKU popup's data (PropertyBean), with the group-buy price when an activity is given. */
    static Map<String, Object> property(State st, JsonObject p, JsonObject groupBuy) {
        List<Object> skus = new ArrayList<>();
        for (JsonObject s : skus(p)) {
            String together = groupBuy == null ? "" : J.s(J.obj(groupBuy, "togetherPrices"), J.s(s, "id"));
            skus.add(J.o("id", J.i(s, "id"), "mapping", J.s(s, "mapping"), "stock", J.i(s, "stock"),
                    "thumbnail", J.s(s, "thumbnail").isEmpty() ? J.s(p, "thumbnail") : J.s(s, "thumbnail"),
                    "skuPrice", J.s(s, "price"), "marketPrice", J.s(s, "marketPrice"),
                    "basePrice", J.s(s, "basePrice").isEmpty() ? J.s(s, "price") : J.s(s, "basePrice"),
                    "bargainPrice", J.s(s, "bargainPrice"), "bargainFlag", J.s(s, "bargainPrice").isEmpty() ? 0 : 1,
                    "isBargainProduct", J.s(s, "bargainPrice").isEmpty() ? 0 : 1, "newPrice", J.s(s, "newPrice"),
                    "levelPrice", J.s(s, "levelPrice"), "communityCommPrice", J.s(s, "communityCommPrice"),
                    "togetherPrice", together, "deductPrice", J.s(s, "deductPrice"), "rewardPrice", J.s(s, "rewardPrice"),
                    "reward", J.i(s, "reward"), "limitCount", groupBuy == null ? J.i(p, "limitCount") : J.i(groupBuy, "limitCount")));
        }
        List<Object> attrs = new ArrayList<>();
        for (JsonObject a : J.objects(J.a(p, "attrs"))) {
            attrs.add(J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "values", J.a(a, "values")));
        }
        String bargain = min(p, "bargainPrice");
        return J.o("productName", J.s(p, "name"),
                "summary", J.o("minSkuPrice", min(p, "price"), "thumbnail", J.s(p, "thumbnail"), "minBargainPrice", bargain,
                        "minNewPrice", min(p, "newPrice"), "totalStock", stock(p), "minMarketPrice", min(p, "marketPrice"),
                        "minLevelPrice", min(p, "levelPrice"), "isBargainProduct", bargain.isEmpty() ? 0 : 1),
                "attrs", attrs, "skus", skus);
    }

    static List<JsonObject> sorted(List<JsonObject> ps, String sort, String order) {
        List<JsonObject> out = new ArrayList<>(ps);
        java.util.Comparator<JsonObject> c;
        switch (sort) {
            case "soldCount":
                c = java.util.Comparator.comparingInt(p -> J.i(p, "soldCount"));
                break;
            case "skuPrice":
            case "price":
                c = java.util.Comparator.comparing(p -> J.dec(min(p, "price")));
                break;
            case "marketPrice":
                c = java.util.Comparator.comparing(p -> J.dec(min(p, "marketPrice")));
                break;
            case "createTime":
                c = java.util.Comparator.comparing(p -> J.s(p, "createTime"));
                break;
            default:
                return out;
        }
        out.sort("asc".equals(order) ? c : c.reversed());
        return out;
    }
}
