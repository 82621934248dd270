/*
 * Registers the product, review and group-buy routes and answers each one from the in-memory State
 * tables and settings. In this stub, the /wxa/getwxacodeunlimit route ignores the request and
 * returns the picture decoded from the placeholder images setting. The WeChat service it imitates
 * instead returns a mini-program code image generated for the scene and page in the request.
 */
package com.galvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Product detail, SKUs, parameters and reviews; group-buy (拼团) activities and teams. */
final class ProductRoutes {
    private ProductRoutes() {
    }

    static void register(BackendServer s, State st) {
        s.on("/public/product/detail-shop-v3", r -> detail(st, r, Catalog.product(st, r.s("productId")), null));
        s.on("/public/product/detail", r -> detail(st, r, Catalog.product(st, r.s("productId")), null));
        s.on("/public/giftCard/detail-shop", r -> detail(st, r, Catalog.product(st, r.s("productId")), null));
        s.on("/public/product/skus-v2", r -> Catalog.property(st, Catalog.product(st, r.s("productId")), null));
        s.on("/public/product/skus", r -> Catalog.property(st, Catalog.product(st, r.s("productId")), null));
        s.on("/public/giftCard/skus", r -> Catalog.property(st, Catalog.product(st, r.s("productId")), null));
        s.on("/public/productParam", r -> {
            JsonObject p = Catalog.product(st, r.s("productId"));
            List<Object> out = new ArrayList<>();
            int n = 1;
            for (JsonObject x : J.objects(J.a(p, "params"))) {
                out.add(J.o("id", J.i(p, "id") * 100 + n++, "productId", J.i(p, "id"),
                        "paramLabel", J.s(x, "label"), "paramValue", J.s(x, "value")));
            }
            return out;
        });
        s.on("/public/product/aiList", r -> {
            JsonObject p = Catalog.product(st, r.s("productId"));
            List<Object> out = new ArrayList<>();
            for (JsonObject k : Catalog.skus(p)) {
                if (!J.s(k, "aiCode").isEmpty()) {
                    out.add(J.o("aiCode", J.s(k, "aiCode"), "aiImg", J.s(k, "thumbnail"), "aiName", Catalog.attrText(k),
                            "productId", J.i(p, "id"), "skuId", J.i(k, "id"), "isSelect", false, "isMasterMap", false));
                }
            }
            return J.o("list", out);
        });

        s.on("/app/orders/getDefaultGiveProduct", r -> {
            Orders.Line l = Orders.line(st, r.s("skuId"), r.i("count", 1), "1");
            JsonObject act = Catalog.activityOf(st, l.product);
            List<Object> out = new ArrayList<>();
            if (act != null && Activities.reached(act, l.amount(), l.count) != null) {
                for (JsonObject g : J.objects(J.a(act, "gifts"))) {
                    JsonObject gp = Catalog.productOfSku(st, J.l(g, "skuId"));
                    JsonObject gk = Catalog.sku(gp, J.l(g, "skuId"));
                    out.add(J.o("activityId", J.i(act, "id"), "productId", J.i(gp, "id"), "skuId", J.i(gk, "id"), "name", J.s(gp, "name"),
                            "thumbnail", J.s(gp, "thumbnail"), "count", Math.max(1, J.i(g, "count")),
                            "marketPrice", J.d(gk, "marketPrice").intValue()));
                }
            }
            return out;
        });
        // the mini-program code the share poster shows (a WeChat host): a picture
        s.on("/wxa/getwxacodeunlimit", r -> new BackendServer.Raw("image/png",
                java.util.Base64.getDecoder().decode(J.s(st.setting("images"), "placeholder"))));

        // reviews
        s.on("/public/product/detail-comment-v2", r -> {
            JsonObject p = Catalog.product(st, r.s("productId"));
            List<JsonObject> cs = comments(st, p, 0);
            List<JsonObject> rec = st.where("products", x -> J.i(x, "categoryId") == J.i(p, "categoryId") && J.i(x, "id") != J.i(p, "id"));
            JsonObject shop = st.setting("shop");
            return J.o("collected", collected(st, r, p), "commentNum", cs.size(), "productGoodRate", Catalog.goodRate(st, p),
                    "commentList", J.list(J.page(cs, 0, 2, 0), c -> comment(st, c)),
                    "recommendList", J.list(J.page(rec, 0, 6, 0), x -> J.o("id", J.i(x, "id"), "name", J.s(x, "name"),
                            "skuPrice", Catalog.min(x, "price"), "thumbnail", J.s(x, "thumbnail"))),
                    "shopQq", J.a(shop, "qq"), "newShopQq", J.a(shop, "qq"));
        });
        s.on("/public/product/commentList-v2", r -> comments(st, r, "page", "size"));
        s.on("/public/product/commentList", r -> comments(st, r, "currentPage", "pageSize"));

        // group-buy
        s.on("/public/diyActivity/index", r -> J.o("nowDate", System.currentTimeMillis(),
                "hotList", J.list(st.where("diyActivities", a -> J.b(a, "hot")), a -> teamGoods(st, a))));
        s.on("/public/diyActivity/detail", r -> {
            JsonObject g = st.setting("groupBuy");
            return J.o("name", J.s(g, "name"), "advUrl", J.s(g, "advUrl"), "backgroundUrl", J.s(g, "backgroundUrl"),
                    "colour", J.s(g, "colour"), "hotTitle", J.s(g, "hotTitle"), "nowDate", System.currentTimeMillis(),
                    "hotList", J.list(st.where("diyActivities", a -> J.b(a, "hot")), a -> teamGoods(st, a)),
                    "generalList", J.list(st.where("diyActivities", a -> !J.b(a, "hot")), a -> teamGoods(st, a)));
        });
        s.on("/public/diyActivity/robotList", r -> J.list(st.table("robots"),
                x -> J.o("userIcon", J.s(x, "userIcon"), "userName", J.s(x, "userName"))));
        s.on("/public/diyActivity/diyActivity-detail", r -> {
            JsonObject a = activity(st, r.s("activityId"));
            return detail(st, r, Catalog.product(st, J.s(a, "productId")), a);
        });
        s.on("/public/diyActivity/diyActivity-sku", r -> {
            JsonObject a = activity(st, r.s("activityId"));
            return Catalog.property(st, Catalog.product(st, J.s(a, "productId")), a);
        });
        s.on("/app/diyActivity/createTeam", r -> teamOrder(st, r, null));
        s.on("/app/diyActivity/joinTeam", r -> {
            JsonObject t = st.get("teams", r.s("activityTeamId"), "该团不存在");
            if (J.i(t, "status") != 0 || J.l(t, "endMillis") < System.currentTimeMillis()) {
                throw ApiError.bad("该团已结束");
            }
            if (J.a(t, "members").contains(new JsonPrimitive(r.uid()))) {
                throw ApiError.bad("您已在该团中");
            }
            return teamOrder(st, r, t);
        });
        s.on("/app/diyActivity/checkOrder", r -> {
            JsonObject o = Orders.mine(st, r, "", r.s("orderId"));
            JsonObject t = st.find("teams", J.l(o, "activityTeamId"));
            if (J.i(o, "status") == 0 && t != null && J.i(t, "status") == 0 && J.l(t, "endMillis") > System.currentTimeMillis()
                    && J.a(t, "members").size() < J.i(activity(st, J.s(t, "activityId")), "groupNum")) {
                return true;
            }
            throw ApiError.bad(t != null && J.i(t, "status") == 1 ? "该团已满员" : "该团已结束");
        });
        s.on("/app/diyActivity/teamData", r -> {
            JsonObject o = Orders.mine(st, r, "", r.s("orderId"));
            JsonObject t = st.get("teams", J.s(o, "activityTeamId"), "该团不存在");
            JsonObject a = activity(st, J.s(t, "activityId"));
            return J.o("activityStatus", teamStatus(t), "activityId", J.i(a, "id"), "productId", J.i(a, "productId"),
                    "groupNum", J.i(a, "groupNum"), "limitCount", J.i(a, "limitCount"), "startTime", J.l(t, "startMillis"),
                    "endTime", J.l(t, "endMillis"), "nowDate", System.currentTimeMillis(), "shareCode", J.s(t, "shareCode"),
                    "activityTeamList", J.list(members(st, t), u -> J.o("userIcon", J.s(u, "avatar"), "userName", J.s(u, "nickname"))));
        });
        s.on("/app/diyActivity/order-list", r -> OrderRoutes.list(st, r));
    }

    static JsonObject activity(State st, String id) {
        return st.get("diyActivities", id, "拼团活动不存在");
    }

    static boolean collected(State st, Req r, JsonObject p) {
        return r.user != null && st.first("favourites", f -> J.i(f, "userId") == J.i(r.user, "id")
                && J.i(f, "productId") == J.i(p, "id")) != null;
    }

    /** Product detail: the fields of both ShopDetailBean classes; with a group-buy activity, its teams. */
    static Map<String, Object> detail(State st, Req r, JsonObject p, JsonObject groupBuy) {
        JsonObject b = st.find("brands", J.l(p, "brandId"));
        JsonObject shop = st.setting("shop");
        JsonObject act = Catalog.activityOf(st, p);
        List<Object> carousels = new ArrayList<>();
        for (String pic : J.strings(p, "pictures")) {
            carousels.add(J.o("imgUrl", pic, "videoUrl", "", "type", 1, "viewType", 1));
        }
        List<String> coupons = new ArrayList<>();
        for (JsonObject c : st.where("coupons", c -> J.b(c, "normal") && (J.i(c, "range") == 0
                || J.a(c, "productIds").contains(new JsonPrimitive(J.i(p, "id")))))) {
            coupons.add(J.s(c, "name"));
        }
        StringBuilder params = new StringBuilder();
        for (JsonObject x : J.objects(J.a(p, "params"))) {
            params.append(params.length() == 0 ? "" : " ").append(J.s(x, "label")).append(":").append(J.s(x, "value"));
        }
        List<JsonObject> cs = comments(st, p, 0);
        JsonObject first = Catalog.skus(p).isEmpty() ? new JsonObject() : Catalog.skus(p).get(0);
        String bargain = Catalog.min(p, "bargainPrice");
        BigDecimal goods = J.dec(Catalog.min(p, "price"));
        JsonObject freight = st.setting("freight");
        Map<String, Object> m = J.o("productId", J.i(p, "id"), "productName", J.s(p, "name"), "caption", J.s(p, "caption"),
                "carousels", carousels, "couponList", coupons, "coupon", coupons.isEmpty() ? "" : coupons.get(0),
                "detailPic", "page/productDescription.html?productId=" + J.i(p, "id"),
                "logo", J.s(b, "logo"), "brandId", J.i(p, "brandId"), "brandName", J.s(b, "name"), "brandCaption", J.s(b, "caption"),
                "brandType", 1, "brandProductCount", st.where("products", x -> J.i(x, "brandId") == J.i(p, "brandId")).size(),
                "price", Catalog.min(p, "price"), "skuPrice", Catalog.min(p, "price"), "marketPrice", Catalog.min(p, "marketPrice"),
                "newPrice", Catalog.min(p, "newPrice"), "newsPrice", Catalog.min(p, "newPrice"), "levelPrice", Catalog.min(p, "levelPrice"),
                "bargainPrice", bargain, "bargainFlag", bargain.isEmpty() ? 0 : 1, "isBargainProduct", bargain.isEmpty() ? 0 : 1,
                "communityCommPrice", Catalog.min(p, "communityCommPrice"), "deductPrice", Catalog.min(p, "deductPrice"),
                "basePrice", Catalog.min(p, "basePrice"), "rewardPrice", Catalog.min(p, "rewardPrice"), "reward", J.i(first, "reward"),
                "postage", goods.compareTo(J.d(freight, "freeOver")) >= 0 ? "0.00" : J.money(J.d(freight, "amount")),
                "poster", J.s(p, "poster"), "productParam", params.toString(),
                "qrCodeUrl", r.origin + "/page/productDescription.html?productId=" + J.i(p, "id"), "spiderUrl", "",
                "selling", J.i(p, "selling"), "shopId", J.i(shop, "id"), "shopName", J.s(shop, "name"), "shopPhone", J.s(shop, "phone"),
                "newShopQq", J.a(shop, "qq"), "skuId", J.i(first, "id"), "soldCount", J.i(p, "soldCount"),
                "tradeType", J.i(p, "tradeType"), "source", J.i(p, "tradeType"), "type", r.i("type", 0),
                "collected", collected(st, r, p), "aiFlag", J.b(p, "aiFlag"), "iscanBuy", Catalog.stock(p) > 0 && J.i(p, "selling") == 1,
                "activityType", act == null ? -1 : J.i(act, "actType"), "activityFirstDescribe", act == null ? "" : J.s(act, "name"),
                "activityDesc", act == null ? new JsonArray() : J.list(J.objects(J.a(act, "rules")), x -> J.s(x, "content")),
                "commentNum", String.valueOf(cs.size()), "commentInfo", cs.isEmpty() ? null : comment(st, cs.get(0)),
                "limitCount", J.i(p, "limitCount"), "nowDate", System.currentTimeMillis());
        if (groupBuy != null) {
            m.put("activityId", J.i(groupBuy, "id"));
            m.put("groupNum", J.i(groupBuy, "groupNum"));
            m.put("limitCount", J.i(groupBuy, "limitCount"));
            m.put("startTime", J.l(groupBuy, "startMillis"));
            m.put("endTime", J.l(groupBuy, "endMillis"));
            m.put("togetherPrice", minTogether(groupBuy));
            m.put("iscanBuy", J.l(groupBuy, "endMillis") > System.currentTimeMillis() && Catalog.stock(p) > 0);
            int uid = r.user == null ? -1 : J.i(r.user, "id");
            m.put("activityTeamList", J.list(st.where("teams", t -> J.i(t, "activityId") == J.i(groupBuy, "id") && J.i(t, "status") == 0
                    && J.l(t, "endMillis") > System.currentTimeMillis()), t -> {
                        JsonObject leader = st.find("users", J.l(t, "leaderId"));
                        return J.o("activityId", J.s(groupBuy, "id"), "activityTeamId", J.s(t, "id"),
                                "needNum", J.i(groupBuy, "groupNum") - J.a(t, "members").size(), "userIcon", J.s(leader, "avatar"),
                                "userName", J.s(leader, "nickname"), "joinFlag", !J.a(t, "members").contains(new JsonPrimitive(uid)),
                                "startTime", J.l(t, "startMillis"), "endTime", J.l(t, "endMillis"));
                    }));
        }
        return m;
    }

    static String minTogether(JsonObject groupBuy) {
        BigDecimal m = null;
        for (Map.Entry<String, com.google.gson.JsonElement> e : J.obj(groupBuy, "togetherPrices").entrySet()) {
            BigDecimal v = J.dec(e.getValue().getAsString());
            m = m == null || v.compareTo(m) < 0 ? v : m;
        }
        return m == null ? "" : J.money(m);
    }

    /** A group-buy activity as its list tile (prices in cents and as text). */
    static Map<String, Object> teamGoods(State st, JsonObject a) {
        JsonObject p = st.find("products", J.l(a, "productId"));
        BigDecimal market = J.dec(Catalog.min(p, "marketPrice"));
        BigDecimal price = J.dec(Catalog.min(p, "price"));
        BigDecimal together = J.dec(minTogether(a));
        return J.o("id", J.i(a, "id"), "activityId", J.i(a, "id"), "productId", J.i(p, "id"), "productName", J.s(p, "name"),
                "thumbnail", J.s(p, "thumbnail"), "groupNum", J.i(a, "groupNum"), "soldCount", J.i(p, "soldCount"),
                "buyNum", st.where("teams", t -> J.i(t, "activityId") == J.i(a, "id")).stream().mapToInt(t -> J.a(t, "members").size()).sum(),
                "startTime", J.l(a, "startMillis"), "endTime", J.l(a, "endMillis"),
                "marketPrice", J.cents(market), "marketPriceStr", J.money(market), "skuPrice", J.cents(price), "skuPriceStr", J.money(price),
                "togetherPrice", J.cents(together), "togetherPriceStr", J.money(together), "tradeType", J.i(p, "tradeType"),
                "communityCommPrice", Catalog.min(p, "communityCommPrice"), "type", 1);
    }

    /** Opens a team (t == null) or joins one: an order at the group price, waiting for payment. */
    private static Object teamOrder(State st, Req r, JsonObject t) {
        JsonObject a = activity(st, r.s("activityId"));
        if (J.l(a, "endMillis") < System.currentTimeMillis()) {
            throw ApiError.bad("活动已结束");
        }
        int count = r.i("count", 1);
        if (J.i(a, "limitCount") > 0 && count > J.i(a, "limitCount")) {
            throw ApiError.bad("已经超出限购数量~");
        }
        JsonObject[] ps = Catalog.skuPair(st, r.s("skuId"));
        if (J.i(ps[0], "id") != J.i(a, "productId")) {
            throw ApiError.bad("商品不在活动中");
        }
        String price = J.s(J.obj(a, "togetherPrices"), J.s(ps[1], "id"));
        Orders.Line line = new Orders.Line(ps[0], ps[1], count, price.isEmpty() ? Catalog.unitPrice(ps[1], "1") : J.dec(price), false);
        if (t == null) {
            long now = System.currentTimeMillis();
            t = st.insert("teams", "activityId", J.i(a, "id"), "leaderId", r.uid(), "members", new JsonArray(), "status", 0,
                    "startMillis", now, "endMillis", Math.min(J.l(a, "endMillis"), now + J.l(a, "hours") * 3_600_000L),
                    "shareCode", st.randomDigits(8));
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("activityId", J.i(a, "id"));
        extra.addProperty("activityTeamId", J.i(t, "id"));
        List<Orders.Line> lines = new ArrayList<>();
        lines.add(line);
        return Orders.create(st, r.user(), lines, r, 7, extra);
    }

    /** A paid group-buy order puts its buyer in the team; a full team succeeds. */
    static void joinPaid(State st, JsonObject o) {
        JsonObject t = st.find("teams", J.l(o, "activityTeamId"));
        if (t == null) {
            return;
        }
        State.array(t, "members").add(J.i(o, "userId"));
        if (J.a(t, "members").size() >= J.i(activity(st, J.s(t, "activityId")), "groupNum")) {
            t.addProperty("status", 1);
        }
    }

    static int teamStatus(JsonObject t) {
        if (J.i(t, "status") == 0 && J.l(t, "endMillis") < System.currentTimeMillis()) {
            return 2;
        }
        return J.i(t, "status");
    }

    static List<JsonObject> members(State st, JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement id : J.a(t, "members")) {
            JsonObject u = st.find("users", id.getAsLong());
            if (u != null) {
                out.add(u);
            }
        }
        return out;
    }

    /** A product's reviews; type 1 good, 2 middling, 3 bad, 4 with pictures, else all. */
    static List<JsonObject> comments(State st, JsonObject p, int type) {
        List<JsonObject> out = st.where("productComments", c -> J.i(c, "productId") == J.i(p, "id") && (type == 0
                || type == 1 && J.i(c, "level") >= 4 || type == 2 && J.i(c, "level") == 3
                || type == 3 && J.i(c, "level") <= 2 || type == 4 && J.a(c, "pics").size() > 0));
        out.sort((a, b) -> J.s(b, "createDate").compareTo(J.s(a, "createDate")));
        return out;
    }

    private static Map<String, Object> comments(State st, Req r, String pageKey, String sizeKey) {
        JsonObject p = Catalog.product(st, r.s("productId"));
        List<JsonObject> all = comments(st, p, 0);
        List<JsonObject> cs = comments(st, p, r.i("type", 0));
        List<Object> page = J.list(J.page(cs, r.i(pageKey, 0), r.i(sizeKey, 10), 0), c -> comment(st, c));
        return J.o("commentList", page, "totalNum", all.size(), "favourableNum", comments(st, p, 1).size(),
                "inNum", comments(st, p, 2).size(), "negativeNum", comments(st, p, 3).size(), "picNum", comments(st, p, 4).size());
    }

    static Map<String, Object> comment(State st, JsonObject c) {
        JsonObject u = st.find("users", J.l(c, "userId"));
        boolean anon = J.b(c, "cryptonym");
        return J.o("nickname", anon ? "匿名用户" : J.s(u, "nickname"), "avatar", anon ? "" : J.s(u, "avatar"),
                "comment", J.s(c, "comment"), "level", J.i(c, "level"), "createDate", J.s(c, "createDate"),
                "attributeValue", J.s(c, "attributeValue"), "picList", J.a(c, "pics"), "replies", J.s(c, "reply").isEmpty() ? null : J.s(c, "reply"));
    }
}
