package com.galvania.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Mall and search: adverts, categories, brands, the product search, zones, coupons to collect. */
final class MallRoutes {
    private MallRoutes() {
    }

    static void register(BackendServer s, State st) {
        // adverts by position (and category)
        s.on("/public/advert/position", r -> {
            List<JsonObject> ads = adverts(st, r.s("position"), "");
            return J.o("position", ads.isEmpty() ? null : advert(r, ads.get(0)));
        });
        s.on("/public/advert/index-app-v2", r -> {
            List<JsonObject> middle = adverts(st, "middle" + r.s("position"), r.s("categoryId"));
            return J.o("advertList", J.list(adverts(st, r.s("position"), r.s("categoryId")), a -> advert(r, a)),
                    "middleMap", middle.isEmpty() ? null : advert(r, middle.get(0)));
        });
        s.on("/public/advert/index", r -> J.list(adverts(st, r.s("position"), r.s("categoryId")), a -> advert(r, a)));

        // categories and brands
        s.on("/public/category/front-v2", r -> J.list(st.table("frontCategories"),
                c -> J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "linkUrl", J.s(c, "linkUrl"))));
        s.on("/public/category/front", r -> J.list(st.table("frontCategories"),
                c -> J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "linkUrl", J.s(c, "linkUrl"))));
        s.on("/public/category/list", r -> {
            int parent = r.i("parentId", 0);
            JsonObject p = st.find("categories", parent);
            return J.o("parentId", parent, "parentName", p == null ? "" : J.s(p, "name"),
                    "categorys", J.list(st.where("categories", c -> J.i(c, "parentId") == parent),
                            c -> J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "thumbnail", J.s(c, "thumbnail"),
                                    "brand", false, "checked", false)));
        });
        s.on("/public/brand/show/", r -> brand(st, st.get("brands", r.tail, "品牌不存在")));
        s.on("/public/brand/index", r -> J.list(st.table("brands"), b -> brand(st, b)));
        s.on("/public/brand/commend", r -> {
            List<JsonObject> ads = adverts(st, "brand", "");
            List<JsonObject> bs = st.where("brands", b -> J.b(b, "recommended"));
            JsonObject ad = ads.isEmpty() ? null : ads.get(0);
            return J.o("adv", ad == null ? null : J.o("id", J.i(ad, "id"), "adName", J.s(ad, "title"), "adUrl", J.s(ad, "linkUrl"),
                    "adContent", "", "picUrl", J.s(ad, "picUrl"), "categoryId", J.i(ad, "categoryId"), "mediaType", 1,
                    "position", 0, "createTime", 0, "startTime", "", "endTime", ""),
                    "list", J.list(J.page(bs, 0, r.i("size", -1) < 0 ? bs.size() : r.i("size", -1), 0), b -> brand(st, b)));
        });
        s.on("/public/brand/selection", r -> J.o("seriesList", J.list(st.table("series"),
                x -> J.o("id", J.i(x, "id"), "brandId", J.i(x, "brandId"), "picUrl", J.s(x, "picUrl"), "name", J.s(x, "name")))));

        // the product search
        s.on("/public/product/index-v2", r -> {
            List<JsonObject> found = search(st, r);
            String brandId = r.s("brandId");
            JsonObject b = brandId.contains(",") ? null : st.find("brands", brandId);
            Map<String, Object> brand = J.o("hasBrandBoolean", b != null, "brandId", brandId, "brandName", b == null ? null : J.s(b, "name"),
                    "brandLogo", b == null ? null : J.s(b, "logo"), "brandCaption", b == null ? null : J.s(b, "caption"),
                    "brandProductCount", b == null ? null : String.valueOf(st.where("products", p -> J.i(p, "brandId") == J.i(b, "id")).size()));
            return J.o("coupon", J.o("hasCouponBoolean", st.find("coupons", r.s("couponId")) != null),
                    "list", J.list(J.page(found, r.i("page", 0), r.i("size", 10), 0), p -> Catalog.tile(st, p)), "brand", brand);
        });
        s.on("/public/product/index", r -> J.list(J.page(search(st, r), r.i("page", 0), r.i("size", 10), 0), p -> Catalog.tile(st, p)));
        s.on("/public/navigate/front", r -> J.list(J.page(search(st, r), r.page(0), r.size(10), 0), p -> Catalog.tile(st, p)));
        s.on("/public/product/keywordHot-v2", r -> J.list(st.table("hotWords"),
                w -> J.o("keyword", J.s(w, "keyword"), "highlight", J.i(w, "highlight"))));
        s.on("/public/product/options", r -> {
            List<String> excluded = r.list("exclusion");
            List<Object> out = new ArrayList<>();
            if (!excluded.contains("brandId")) {
                out.add(option("brandId", "品牌", st.table("brands")));
            }
            if (!excluded.contains("categoryId")) {
                out.add(option("categoryId", "分类", st.where("categories", c -> J.i(c, "parentId") != 0)));
            }
            if (!excluded.contains("seriesId")) {
                out.add(option("seriesId", "系列", st.table("series")));
            }
            return out;
        });
        s.on("/public/productInfo/barCodeList", r -> J.list(st.where("products",
                p -> Catalog.skus(p).stream().anyMatch(x -> r.s("barCode").equals(J.s(x, "barCode")))), p -> Catalog.tile(st, p)));

        // zones
        s.on("/public/product/bargain-v2", r -> {
            List<JsonObject> acts = st.where("activities", a -> "bargain".equals(J.s(a, "kind"))
                    && (r.s("id").isEmpty() || r.s("id").equals(J.s(a, "id"))));
            return J.list(J.page(acts, r.i("page", 0), r.i("size", 50), 0), a -> J.o("bargainName", J.s(a, "name"),
                    "list", J.list(products(st, a), p -> {
                        Map<String, Object> m = Catalog.tile(st, p);
                        m.put("bargainName", J.s(a, "name"));
                        m.put("startDateStr", J.s(a, "startTime"));
                        m.put("endDateStr", J.s(a, "endTime"));
                        return m;
                    })));
        });
        s.on("/public/bargainActivity/showProducts", r -> {
            JsonObject a = st.get("activities", r.s("bargainId"), "活动不存在");
            return J.o("flag", 1, "seconds", Math.max(0, (J.l(a, "endMillis") - System.currentTimeMillis()) / 1000),
                    "products", J.list(J.page(products(st, a), r.i("currentPage", 1), r.i("pageSize", 10), 1), p -> Catalog.tile(st, p)));
        });
        s.on("/public/activity/activityType-app", r -> {
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject a : st.where("activities", a -> r.s("activityType").equals(J.s(a, "activityType")))) {
                ps.addAll(products(st, a));
            }
            return J.list(J.page(ps, r.i("page", 0), r.i("size", 10), 0), p -> Catalog.tile(st, p));
        });
        s.on("/public/activity/home-activity", r -> st.setting("homeActivity"));
        s.on("/public/activity/detail/", r -> {
            JsonObject a = st.get("activities", r.tail, "活动不存在");
            long left = J.l(a, "endMillis") - System.currentTimeMillis();
            return J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "status", left > 0 ? 1 : 0, "desc", J.s(a, "desc"),
                    "actType", J.i(a, "actType"), "startTime", J.s(a, "startTime"), "endTime", J.s(a, "endTime"),
                    "expiresIn", Math.max(0, left / 1000), "rules", J.a(a, "rules"));
        });
        s.on("/public/activity/products-v4", r -> J.list(J.page(products(st, st.get("activities", r.s("activityId"), "活动不存在")),
                r.i("page", 0), r.i("size", 10), 0), p -> Catalog.tile(st, p)));
        s.on("/public/product/new-zone", r -> J.list(J.page(Catalog.sorted(st.where("products", p -> J.b(p, "newZone")),
                r.s("sort"), r.s("order")), r.i("page", 0), r.i("size", 10), 0), p -> Catalog.tile(st, p)));
        s.on("/public/specialTopic/index", r -> {
            JsonObject t = st.get("specialTopics", r.s("topicId"), "专题不存在");
            return J.o("topicMap", J.o("topTitleName", J.s(t, "topTitleName"), "middleTitleName", J.s(t, "middleTitleName"),
                    "backgroundUrl", J.s(t, "backgroundUrl"), "colour", J.s(t, "colour"), "couponUrl", J.s(t, "couponUrl")),
                    "advAdvMap", J.list(adverts(st, "topic" + J.i(t, "id"), ""), a -> {
                        Map<String, Object> m = advert(r, a);
                        m.put("startTime", J.s(a, "startTime"));
                        m.put("endTime", J.s(a, "endTime"));
                        return m;
                    }),
                    "couponMap", J.list(byIds(st, "coupons", t, "couponIds"), c -> coupon(st, r.user, c)),
                    "productMap", J.list(byIds(st, "products", t, "productIds"), p -> Catalog.tile(st, p)));
        });

        // coupons
        s.on("/public/product/newZoneCouponsList-v2", r -> {
            List<JsonObject> cs = st.where("coupons", c -> J.b(c, "newZone"));
            boolean got = r.user != null && st.first("userCoupons", uc -> J.i(uc, "userId") == J.i(r.user, "id") && J.b(uc, "newZone")) != null;
            return J.o("receiveStatus", got ? 1 : 0, "newZoneList", J.list(cs, c -> {
                Map<String, Object> m = coupon(st, r.user, c);
                m.put("couponRange", J.i(c, "range"));
                return m;
            }));
        });
        s.on("/app/coupon/new-zone", r -> {
            int uid = r.uid();
            if (st.first("userCoupons", uc -> J.i(uc, "userId") == uid && J.b(uc, "newZone")) != null) {
                throw ApiError.bad("您已领取过新人券");
            }
            if (Orders.hasPaidOrder(st, uid)) {
                throw ApiError.bad("仅限新用户领取");
            }
            for (JsonObject c : st.where("coupons", c -> J.b(c, "newZone"))) {
                receive(st, uid, c);
            }
            return "";
        });
        s.on("/app/coupon/coupon-list-v2", r -> {
            String pid = r.s("productId");
            List<JsonObject> cs = st.where("coupons", c -> J.b(c, "normal") && (pid.isEmpty()
                    || J.i(c, "range") == 0 || J.a(c, "productIds").contains(new JsonPrimitive(J.dec(pid).intValue()))));
            return J.list(J.page(cs, r.i("currentPage", 0), r.i("pageSize", 10), 0), c -> coupon(st, r.user, c));
        });
        s.on("/app/coupon/activity-coupon-list", r -> J.list(J.page(st.where("coupons", c -> J.b(c, "normal")),
                r.i("currentPage", 1), r.i("pageSize", 10), 1), c -> coupon(st, r.user, c)));
        s.on("/app/coupon/saveCoupon", r -> {
            JsonObject c = st.get("coupons", r.s("couponId"), "优惠券不存在");
            if (received(st, r.uid(), c)) {
                throw ApiError.bad("您已领取过该优惠券");
            }
            receive(st, r.uid(), c);
            return "";
        });
        s.on("/app/coupon/normal", r -> {
            int pid = r.i("productId", 0);
            int n = 0;
            for (JsonObject c : st.where("coupons", c -> J.b(c, "normal")
                    && (J.i(c, "range") == 0 || J.a(c, "productIds").contains(new JsonPrimitive(pid))))) {
                if (!received(st, r.uid(), c)) {
                    receive(st, r.uid(), c);
                    n++;
                }
            }
            if (n == 0) {
                throw ApiError.bad("暂无可领取的优惠券");
            }
            return n;
        });
    }

    static List<JsonObject> adverts(State st, String position, String categoryId) {
        return st.where("adverts", a -> position.equals(J.s(a, "position"))
                && (categoryId.isEmpty() || !J.has(a, "categoryId") || categoryId.equals(J.s(a, "categoryId"))));
    }

    /** An advert as AdvJump reads it: a page link (type 2) made absolute, a product's link (type 3) null. */
    static Map<String, Object> advert(Req r, JsonObject a) {
        return J.o("id", J.i(a, "id"), "type", J.i(a, "type"), "title", J.s(a, "title"), "picUrl", J.s(a, "picUrl"),
                "linkUrl", J.has(a, "linkUrl") ? Pages.url(r, J.s(a, "linkUrl")) : null, "productId", J.i(a, "productId"), "content", J.s(a, "content"));
    }

    private static Map<String, Object> brand(State st, JsonObject b) {
        return J.o("id", J.i(b, "id"), "brandId", J.i(b, "id"), "name", J.s(b, "name"), "logo", J.s(b, "logo"),
                "caption", J.s(b, "caption"), "productCount", st.where("products", p -> J.i(p, "brandId") == J.i(b, "id")).size());
    }

    private static Map<String, Object> option(String key, String name, List<JsonObject> rows) {
        return J.o("key", key, "name", name, "options", J.list(rows, x -> J.o("id", J.i(x, "id"), "name", J.s(x, "name"))));
    }

    static List<JsonObject> byIds(State st, String table, JsonObject holder, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement id : J.a(holder, key)) {
            JsonObject x = st.find(table, id.getAsLong());
            if (x != null) {
                out.add(x);
            }
        }
        return out;
    }

    static List<JsonObject> products(State st, JsonObject activity) {
        return byIds(st, "products", activity, "productIds");
    }

    /** Products matching the search's filters (each filter may list several ids), sorted. */
    static List<JsonObject> search(State st, Req r) {
        List<Predicate<JsonObject>> filters = new ArrayList<>();
        filters.add(p -> J.i(p, "selling") == 1 && J.b(p, "listed"));
        for (String k : new String[]{"brandId", "seriesId", "frontCategoryId", "tradeType"}) {
            List<String> ids = r.list(k);
            if (!ids.isEmpty()) {
                filters.add(p -> ids.contains(J.s(p, k)));
            }
        }
        List<String> cats = r.list("categoryId");
        if (!cats.isEmpty()) {
            filters.add(p -> cats.contains(J.s(p, "categoryId")) || cats.contains(J.s(st.find("categories", J.l(p, "categoryId")), "parentId")));
        }
        if (r.b("aiFlag")) {
            filters.add(p -> J.b(p, "aiFlag"));
        }
        List<String> productIds = r.list("productId");
        if (!productIds.isEmpty()) {
            filters.add(p -> productIds.contains(J.s(p, "id")));
        }
        JsonObject coupon = st.find("coupons", r.s("couponId"));
        if (coupon != null && J.i(coupon, "range") == 1) {
            filters.add(p -> J.a(coupon, "productIds").contains(new JsonPrimitive(J.i(p, "id"))));
        }
        String text = r.s("text").toLowerCase();
        if (!text.isEmpty()) {
            filters.add(p -> (J.s(p, "name") + " " + J.s(p, "caption") + " " + J.s(st.find("brands", J.l(p, "brandId")), "name"))
                    .toLowerCase().contains(text));
        }
        BigDecimal min = J.dec(r.s("minPrice"));
        BigDecimal max = J.dec(r.s("maxPrice"));
        if (!r.s("minPrice").isEmpty()) {
            filters.add(p -> J.dec(Catalog.min(p, "price")).compareTo(min) >= 0);
        }
        if (!r.s("maxPrice").isEmpty()) {
            filters.add(p -> J.dec(Catalog.min(p, "price")).compareTo(max) <= 0);
        }
        List<JsonObject> out = st.where("products", p -> filters.stream().allMatch(x -> x.test(p)));
        String sort = r.s("sort", r.s("createTime").isEmpty() ? "" : "createTime");
        return Catalog.sorted(out, sort, r.s("order", "desc"));
    }

    static boolean received(State st, int uid, JsonObject c) {
        return st.first("userCoupons", uc -> J.i(uc, "userId") == uid && J.i(uc, "couponId") == J.i(c, "id")) != null;
    }

    static void receive(State st, int uid, JsonObject c) {
        long end = System.currentTimeMillis() + J.l(c, "days") * 86_400_000L;
        st.insert("userCoupons", "userId", uid, "couponId", J.i(c, "id"), "used", false, "newZone", J.b(c, "newZone"),
                "receiveTime", J.now(), "endTime", J.date(end));
    }

    /** A coupon as the collect lists show it, with whether this user has it already. */
    static Map<String, Object> coupon(State st, JsonObject user, JsonObject c) {
        boolean got = user != null && received(st, J.i(user, "id"), c);
        return J.o("couponId", J.i(c, "id"), "id", J.i(c, "id"), "name", J.s(c, "name"), "couponAmount", J.money(J.d(c, "couponAmount")),
                "targetPrice", J.money(J.d(c, "targetPrice")), "effectiveDate", "领取后" + J.i(c, "days") + "天内有效",
                "receiveStatus", got ? 1 : 0, "url", J.s(c, "url"));
    }
}
