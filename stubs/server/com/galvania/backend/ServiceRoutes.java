package com.galvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Beauty services: the service tree, stores (also the pick-up points of checkout), makeup artists,
 * booking and paying an artist, my bookings; and the artists' own area (application, services and
 * works, dressing-table bookings at stores, the membership fee). A booking is an order of kind
 * service: unpaid, paid (to serve), served (to review), reviewed, or cancelled.
 */
final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static void register(BackendServer s, State st) {
        // services and stores
        s.on("/public/service/find-first-service", r -> services(st, 1, ""));
        s.on("/public/service/find-sceond-service", r -> services(st, 2, r.s("parentId")));
        s.on("/public/service/find-three-service", r -> services(st, 3, r.s("categoryId")));
        s.on("/public/store/nearby-store", r -> {
            List<JsonObject> stores = new ArrayList<>(st.table("stores"));
            JsonObject d = st.find("dressers", r.s("dresserId"));
            if (d != null) {
                stores.removeIf(x -> !J.a(d, "storeIds").contains(new JsonPrimitive(J.i(x, "id"))) || busy(st, d, r.s("bookDate")));
            }
            double lat = J.dec(r.s("latitude")).doubleValue();
            double lng = J.dec(r.s("longitude")).doubleValue();
            boolean located = !r.s("latitude").isEmpty() && !r.s("longitude").isEmpty();
            stores.sort((a, b) -> Double.compare(km(lat, lng, a), km(lat, lng, b)));
            return J.list(stores, x -> {
                List<String> lack = new ArrayList<>();
                for (String pair : r.list("skuIdAndCount")) {
                    String[] sc = pair.split("-");
                    if (J.i(J.obj(x, "skuStock"), sc[0]) < (sc.length > 1 ? J.dec(sc[1]).intValue() : 1)) {
                        JsonObject p = Catalog.productOfSku(st, J.dec(sc[0]).longValue());
                        lack.add(J.s(p, "name"));
                    }
                }
                return J.o("id", J.i(x, "id"), "name", J.s(x, "name"), "picUrl", J.s(x, "picUrl"), "address", J.s(x, "address"),
                        "phone", J.s(x, "phone"), "businessTime", J.s(x, "businessTime"), "latitude", J.d(x, "latitude").doubleValue(),
                        "longitude", J.d(x, "longitude").doubleValue(),
                        "distince", located ? String.format("%.1fkm", km(lat, lng, x)) : "", "lackFlag", !lack.isEmpty(),
                        "lackFlagDesc", lack.isEmpty() ? "" : "缺货：" + String.join("、", lack));
            });
        });
        s.on("/public/store/store-detail", r -> {
            JsonObject x = st.get("stores", r.s("storeId"), "门店不存在");
            return J.o("storeName", J.s(x, "name"), "storeLogo", J.s(x, "logo"), "storePic", J.a(x, "pics"), "desc", J.s(x, "desc"),
                    "businessTime", J.s(x, "businessTime"), "phone", J.s(x, "phone"), "address", J.s(x, "address"),
                    "latitude", J.d(x, "latitude").doubleValue(), "longitude", J.d(x, "longitude").doubleValue());
        });
        s.on("/public/toilet/find-table-state", r -> {
            JsonObject x = st.get("stores", r.s("storeId"), "门店不存在");
            List<Object> out = new ArrayList<>();
            for (int t = 1; t <= J.i(x, "tables"); t++) {
                String id = J.i(x, "id") + "-" + t;
                boolean taken = st.first("tableBookings", b -> id.equals(J.s(b, "tableId")) && r.s("bookDate").equals(J.s(b, "bookDate"))
                        && J.i(b, "status") != 4) != null;
                out.add(J.o("tableId", id, "tableNum", t + "号台", "state", taken ? 1 : 0));
            }
            return out;
        });

        // artists
        s.on("/public/dresser/dresser-leaderboard", r -> {
            List<JsonObject> ds = st.where("dressers", d -> J.i(d, "status") == 2);
            ds.sort((a, b) -> orders(st, b) - orders(st, a));
            return J.list(J.page(ds, r.page(0), r.size(10), 0), d -> artist(st, d));
        });
        // a store's artists of the day: its own, and those who booked a dressing table there that day (上班时间)
        s.on("/public/dresser/store-dresser", r -> J.list(st.where("dressers", d -> J.i(d, "status") == 2
                && (J.a(d, "storeIds").contains(new JsonPrimitive(r.i("storeId", 0))) || st.first("tableBookings", b -> J.i(b, "dresserId") == J.i(d, "id")
                        && J.i(b, "storeId") == r.i("storeId", 0) && r.s("bookDate").startsWith(J.s(b, "bookDate")) && J.i(b, "status") != 4) != null)
                && (r.s("serviceId").isEmpty() || J.a(d, "serviceIds").contains(new JsonPrimitive(r.i("serviceId", 0))))
                && !busy(st, d, r.s("bookDate"))), d -> artist(st, d)));
        s.on("/public/dresser/dresser-detail", r -> artist(st, st.get("dressers", r.s("dresserId"), "化妆师不存在")));
        s.on("/public/dresser/work-detail", r -> works(st.get("dressers", r.s("dresserId"), "化妆师不存在")));
        s.on("/app/reserve/dresser-works", r -> works(st.get("dressers", r.s("dresserId"), "化妆师不存在")));
        s.on("/app/reserve/reserve-dresser", r -> {
            JsonObject d = st.get("dressers", r.s("dresserId"), "化妆师不存在");
            JsonObject svc = st.get("services", r.s("serviceId"), "请选择服务项目");
            JsonObject store = st.get("stores", r.s("storeId"), "请选择门店");
            String date = r.need("bookDate", "请选择预约时间");
            if (!J.a(d, "serviceIds").contains(new JsonPrimitive(J.i(svc, "id")))) {
                throw ApiError.bad("该化妆师不提供此服务");
            }
            if (busy(st, d, date)) {
                throw ApiError.bad("该时间已被预约");
            }
            JsonObject o = Orders.createOther(st, r.uid(), "service", J.d(svc, "price"), "dresserId", J.i(d, "id"),
                    "serviceId", J.i(svc, "id"), "storeId", J.i(store, "id"), "bookDate", date, "verificationCode", st.randomDigits(10));
            Map<String, Object> m = artist(st, d);
            m.put("serviceOrderId", J.i(o, "id"));
            return m;
        });
        s.on("/app/reserve/confirm-reserve", r -> {
            JsonObject o = booking(st, r, r.s("serviceOrderId"));
            JsonObject d = st.find("dressers", J.l(o, "dresserId"));
            JsonObject store = st.find("stores", J.l(o, "storeId"));
            return J.o("orderNum", J.s(o, "orderNum"), "totalAmount", J.s(o, "totalAmount"), "dresserId", J.i(d, "id"),
                    "pic", J.s(d, "pic"), "name", J.s(d, "name"), "levelName", J.s(d, "levelName"), "orderCount", orders(st, d),
                    "introduction", J.s(d, "desc"), "storeName", J.s(store, "name"), "address", J.s(store, "address"),
                    "phone", J.s(store, "phone"), "serviceName", J.s(st.find("services", J.l(o, "serviceId")), "title"),
                    "bookDate", J.s(o, "bookDate"));
        });

        // my bookings
        s.on("/app/dresserServiceOrder/serviceOrderList", r -> {
            int q = r.i("status", 0);
            List<JsonObject> os = st.where("orders", o -> J.i(o, "userId") == r.uid() && "service".equals(J.s(o, "kind"))
                    && (q == 0 || q == 5 && status(o) == 3 || q != 5 && status(o) == q));
            java.util.Collections.reverse(os);
            return J.list(J.page(os, r.page(0), r.size(10), 0), o -> {
                JsonObject d = st.find("dressers", J.l(o, "dresserId"));
                JsonObject store = st.find("stores", J.l(o, "storeId"));
                return J.o("id", J.i(o, "id"), "orderNum", J.s(o, "orderNum"), "status", LABELS[status(o)], "amount", J.s(o, "totalAmount"),
                        "bookDate", J.s(o, "bookDate"), "serviceName", J.s(st.find("services", J.l(o, "serviceId")), "title"),
                        "dresserName", J.s(d, "name"), "dresserLevel", J.s(d, "levelName"), "dresserPicture", J.s(d, "pic"),
                        "storeName", J.s(store, "name"), "storePic", J.s(store, "picUrl"), "storeLevel", "",
                        "orderCanceledTime", minutesLeft(o));
            });
        });
        s.on("/app/dresserServiceOrder/serviceOrderDetail", r -> {
            JsonObject o = booking(st, r, r.s("id"));
            return bookingDetail(st, o);
        });
        s.on("/app/dresserServiceOrder/cancelServiceOrder", r -> {
            JsonObject o = booking(st, r, r.s("id"));
            int bookingStatus = status(o);
            if (bookingStatus != 1 && bookingStatus != 2) {
                throw ApiError.bad("该预约不能取消");
            }
            if (bookingStatus == 2) {
                MeRoutes.wallet(st, r.user(), J.d(o, "paidAmount"), "预约退款", "取消预约" + J.s(o, "orderNum"));
            }
            o.addProperty("status", 4);
            o.addProperty("cancelDate", J.now());
            return "";
        });
        s.on("/app/dress/order/comment", r -> {
            JsonObject o = booking(st, r, r.s("orderId"));
            if (status(o) != 3) {
                throw ApiError.bad("该预约不能评价");
            }
            JsonArray dressPics = new JsonArray();
            JsonArray storePics = new JsonArray();
            for (Req.Upload f : r.files) {
                ("storeFileList".equals(f.field) ? storePics : dressPics).add(Pages.store(st, r, f));
            }
            // level as the app sends it, the artist's stars then the store's ("4-5"); cryptonym 0 is anonymous, 1 named
            st.insert("serviceComments", "orderId", J.i(o, "id"), "userId", r.uid(), "dresserId", J.i(o, "dresserId"),
                    "storeId", J.i(o, "storeId"), "level", r.s("level"), "dressComment", r.s("dressComment"),
                    "storeComment", r.s("storeComment"), "dressPics", dressPics, "storePics", storePics,
                    "cryptonym", r.i("cryptonym", 1) == 0, "createDate", J.now());
            o.addProperty("status", 3);
            return "";
        });

        // the artist's own area
        s.on("/app/dresser/apply", r -> {
            if (mine(st, r) != null) {
                throw ApiError.bad("您已提交过申请");
            }
            JsonArray ids = new JsonArray();
            for (String id : r.list("serviceIds")) {
                ids.add(J.dec(id).intValue());
            }
            st.insert("dressers", "userId", r.uid(), "name", r.need("nickname", "请输入昵称"), "phone", r.need("phone", "请输入手机号"),
                    "pic", J.s(r.user(), "avatar"), "certificate", r.files.isEmpty() ? "" : Pages.store(st, r, r.files.get(0)), "levelName", "一级化妆师",
                    "desc", "", "serviceIds", ids, "storeIds", new JsonArray(), "works", new JsonArray(), "status", 1,
                    "membershipFee", J.s(st.setting("dresser"), "membershipFee"), "createDate", J.now());
            r.user().addProperty("dresserAccountStatus", 1);
            return "";
        });
        s.on("/app/dresser/levelApply", r -> {
            JsonObject d = dresser(st, r);
            d.addProperty("levelApply", r.s("serviceIds"));
            if (!r.files.isEmpty()) {
                d.addProperty("certificate", Pages.store(st, r, r.files.get(0)));
            }
            return "";
        });
        s.on("/app/dresser/certification-url", r -> {
            JsonObject d = mine(st, r);
            return J.GSON.toJson(J.o("serviceIds", d == null ? new JsonArray() : J.a(d, "serviceIds"),
                    "certificationUrl", d == null ? "" : J.s(d, "certificate"), "levelName", d == null ? "" : J.s(d, "levelName")));
        });
        s.on("/app/dresser/authentication", r -> {
            JsonObject d = dresser(st, r);
            String number = r.need("certificationNumber", "请输入证书编号");
            // a number the seed lists as issued certifies the artist: trainStatus 4 opens the workstation booking
            boolean accepted = J.strings(st.setting("dresser"), "certificates").contains(number);
            if (accepted) {
                d.addProperty("certificationNumber", number);
                d.addProperty("trainStatus", 4);
            }
            return J.GSON.toJson(J.o("authenticationStatus", accepted));
        });
        s.on("/app/dresser/dressTrainTips", r -> J.GSON.toJson(J.o("dressTrainTips", J.s(st.setting("dresser"), "trainTips"))));
        s.on("/app/dresser/dresserTrain", r -> {
            st.insert("trainings", "userId", r.uid(), "areaId", r.s("areaId"), "phone", r.need("phone", "请输入手机号"),
                    "trainTime", r.s("trainTime"), "createDate", J.now());
            JsonObject d = mine(st, r);
            if (d != null) {
                d.addProperty("trainStatus", 1);
            }
            return "";
        });
        s.on("/app/dresser/dresser-data", r -> {
            JsonObject d = dresser(st, r);
            JsonObject u = r.user();
            String today = J.now().substring(0, 10);
            String month = J.now().substring(0, 7);
            return J.o("realName", J.s(u, "realname").isEmpty() ? J.s(d, "name") : J.s(u, "realname"), "avatar", J.s(d, "pic"),
                    "levelName", J.s(d, "levelName"), "serviceIds", J.a(d, "serviceIds"), "serviceCount", J.a(d, "serviceIds").size(),
                    "trainStatus", J.i(d, "trainStatus"), "certificationUrl", J.s(d, "certificate"), "videoAllowable", J.i(d, "status") == 2 ? 1 : 0,
                    "membershipFee", J.s(d, "membershipFee"), "membershipFeePayStatus", J.s(d, "feeExpireDate").isEmpty() ? 0 : 1,
                    "membershipFeeExpireDate", J.s(d, "feeExpireDate"), "balance", J.money(J.d(u, "dresserBalance")),
                    "frozenBalance", "0.00", "dailyIncome", J.money(income(st, d, today)),
                    // the badge of 预约队列 (area_pre_num): the paid bookings waiting to be served
                    "orderCount", st.where("orders", o -> "service".equals(J.s(o, "kind")) && J.i(o, "dresserId") == J.i(d, "id") && status(o) == 2).size(),
                    "monthIncome", J.money(income(st, d, month)));
        });
        s.on("/app/dresser/personal-info", r -> {
            JsonObject d = dresser(st, r);
            return J.o("realName", J.s(r.user(), "realname").isEmpty() ? J.s(d, "name") : J.s(r.user(), "realname"), "levelName", J.s(d, "levelName"), "phone", J.s(d, "phone"),
                    "introduction", J.s(d, "desc"), "address", J.s(d, "address"));
        });
        s.on("/app/dresser/modify", r -> {
            JsonObject d = dresser(st, r);
            if (!r.s("phone").isEmpty()) {
                d.addProperty("phone", r.s("phone"));
            }
            if (!r.s("introduction").isEmpty()) {
                d.addProperty("desc", r.s("introduction"));
            }
            return "";
        });
        s.on("/app/dresser/service-list", r -> {
            JsonObject d = dresser(st, r);
            return J.list(MallRoutes.byIds(st, "services", d, "serviceIds"), x -> J.o(
                    "serviceId", J.i(x, "id"), "serviceTitle", J.s(x, "title"),
                    "uploadWorkFlag", J.objects(J.a(d, "works")).stream().anyMatch(w -> J.i(w, "serviceId") == J.i(x, "id")) ? "1" : "0"));
        });
        s.on("/app/dresser/service-state", r -> {
            JsonObject d = mine(st, r);
            List<Object> out = new ArrayList<>();
            for (JsonObject group : st.where("services", x -> J.i(x, "level") == 2)) {
                out.add(J.o("title", J.s(group, "title"), "serviceCategoryDtos", J.list(st.where("services",
                        x -> J.i(x, "parentId") == J.i(group, "id")), x -> J.o("id", J.i(x, "id"), "title", J.s(x, "title"), "type", r.s("type"),
                        "state", d != null && J.a(d, "serviceIds").contains(new JsonPrimitive(J.i(x, "id"))) ? 1 : 0))));
            }
            return out;
        });
        s.on("/app/dresser/service-detail", r -> {
            JsonObject d = dresser(st, r);
            List<Object> out = new ArrayList<>();
            for (JsonObject w : J.objects(J.a(d, "works"))) {
                if (J.i(w, "serviceId") == r.i("serviceId", 0)) {
                    int n = 0;
                    for (String pic : J.strings(w, "picUrls")) {
                        out.add(J.o("picId", J.i(w, "serviceId") * 100 + n++, "picUrl", pic));
                    }
                }
            }
            return out;
        });
        s.on("/app/dresser/save-work", r -> {
            JsonObject d = dresser(st, r);
            int sid = r.i("serviceId", 0);
            JsonObject svc = st.get("services", String.valueOf(sid), "请选择服务项目");
            JsonObject w = null;
            for (JsonObject x : J.objects(J.a(d, "works"))) {
                if (J.i(x, "serviceId") == sid) {
                    w = x;
                }
            }
            if (w == null) {
                w = new JsonObject();
                w.addProperty("serviceId", sid);
                w.addProperty("title", J.s(svc, "title"));
                State.array(d, "works").add(w);
            }
            List<String> keep = r.list("picIds");
            JsonArray pics = new JsonArray();
            int n = 0;
            for (String pic : J.strings(w, "picUrls")) {
                if (keep.contains(String.valueOf(sid * 100 + n++))) {
                    pics.add(pic);
                }
            }
            for (Req.Upload f : r.files) {
                pics.add(Pages.store(st, r, f));
            }
            w.add("picUrls", pics);
            if (pics.size() == 0) {
                State.array(d, "works").remove(w); // every picture removed: the service has no works left
            }
            return "";
        });
        s.on("/app/dresser/payFee", r -> {
            JsonObject d = dresser(st, r);
            JsonObject o = Orders.createOther(st, r.uid(), "vip", J.d(d, "membershipFee"), "dresserId", J.i(d, "id"));
            return J.o("orderNum", J.s(o, "orderNum"), "orderNo", J.s(o, "orderNum"), "paidAmount", J.s(o, "totalAmount"),
                    "amount", J.s(o, "totalAmount"));
        });
        s.on("/app/store/apply", r -> {
            st.insert("storeApplications", "userId", r.uid(), "storeName", r.need("storeName", "请输入门店名称"),
                    "address", r.need("address", "请输入门店地址"), "phone", r.need("phone", "请输入联系电话"), "qq", r.s("qq"),
                    "remarks", r.s("remarks"), "latitude", r.s("latitude"), "longitude", r.s("longitude"), "createDate", J.now());
            r.user().addProperty("storeAccountStatus", 1);
            return "";
        });
        s.on("/app/dresser/appointment/apply", r -> {
            JsonObject d = dresser(st, r);
            JsonObject store = st.get("stores", r.s("storeId"), "门店不存在");
            String table = r.need("toiletTableId", "请选择化妆台");
            String date = r.need("bookDate", "请选择日期");
            if (st.first("tableBookings", b -> table.equals(J.s(b, "tableId")) && date.equals(J.s(b, "bookDate")) && J.i(b, "status") != 4) != null) {
                throw ApiError.bad("该化妆台已被预约");
            }
            st.insert("tableBookings", "dresserId", J.i(d, "id"), "storeId", J.i(store, "id"), "tableId", table, "bookDate", date,
                    "status", 1, "signStatus", 0, "createDate", J.now());
            return "";
        });
        // in the app's codes: status 0 booked (may cancel), 1 cancelled, 2 signed in or out; signStatus 0 not signable
        // (registered tells 待签到 or 已签退), 1 may sign in (a booking for today), 2 signed in (may sign out)
        s.on("/app/dresser/appointment/applyList", r -> {
            JsonObject d = dresser(st, r);
            List<JsonObject> bs = st.where("tableBookings", b -> J.i(b, "dresserId") == J.i(d, "id")
                    && (r.i("status", 0) == 1) == (J.i(b, "status") == 4));
            return J.list(J.page(bs, r.page(0), r.size(10), 0), b -> {
                JsonObject store = st.find("stores", J.l(b, "storeId"));
                String t = J.s(b, "tableId");
                return J.o("id", J.i(b, "id"), "tableName", t.substring(t.indexOf('-') + 1) + "号台", "storeName", J.s(store, "name"),
                        "bookDate", J.s(b, "bookDate"), "businessTime", J.s(store, "businessTime"),
                        "status", J.i(b, "status") == 4 ? 1 : J.i(b, "signStatus") == 0 ? 0 : 2,
                        "appointmentNum", st.where("orders", o -> "service".equals(J.s(o, "kind")) && J.i(o, "dresserId") == J.i(d, "id")
                                && J.i(o, "storeId") == J.i(b, "storeId") && status(o) != 4 && J.s(b, "bookDate").equals(J.s(o, "bookDate").length() >= 10 ? J.s(o, "bookDate").substring(0, 10) : "")).size(),
                        "signStatus", J.i(b, "signStatus") == 1 ? 2 : J.i(b, "signStatus") == 0 && J.now().startsWith(J.s(b, "bookDate")) ? 1 : 0,
                        "registered", J.i(b, "signStatus") == 2 ? "已签退" : "待签到",
                        "cancelDate", J.s(b, "cancelDate"));
            });
        });
        s.on("/app/dresser/appointment/cancelApply", r -> {
            JsonObject b = tableBooking(st, r);
            if (J.i(b, "signStatus") != 0) {
                throw ApiError.bad("已签到，不能取消");
            }
            b.addProperty("status", 4);
            b.addProperty("cancelDate", J.now());
            return "";
        });
        s.on("/app/dresser/appointment/signInAndBack", r -> {
            JsonObject b = tableBooking(st, r);
            if (J.i(b, "status") == 4 || J.i(b, "signStatus") == 2) {
                throw ApiError.bad("该预约已结束");
            }
            b.addProperty("signStatus", J.i(b, "signStatus") + 1);
            if (J.i(b, "signStatus") == 2) {
                b.addProperty("status", 3);
            }
            return "";
        });
        // the app asks status 2 for all, 3 for those to serve, 4 for the served ones
        s.on("/app/dresser/appointment/userApplyList", r -> {
            JsonObject d = dresser(st, r);
            int q = r.i("status", 2);
            List<JsonObject> os = st.where("orders", o -> "service".equals(J.s(o, "kind")) && J.i(o, "dresserId") == J.i(d, "id")
                    && status(o) != 1 && (q == 2 || q == 3 && status(o) == 2 || q == 4 && (status(o) == 3 || status(o) == 5)));
            return J.list(J.page(os, r.page(0), r.size(10), 0), o -> {
                JsonObject u = st.find("users", J.l(o, "userId"));
                return J.o("id", J.s(o, "id"), "realname", J.s(u, "nickname"), "phone", J.s(u, "phone"), "auatar", J.s(u, "avatar"),
                        "storeName", J.s(st.find("stores", J.l(o, "storeId")), "name"), "bookDate", J.s(o, "bookDate"),
                        "serviceTitle", J.s(st.find("services", J.l(o, "serviceId")), "title"), "amount", J.s(o, "totalAmount"));
            });
        });
        s.on("/app/dresser/appointment/userApplyDetail", r -> {
            JsonObject d = dresser(st, r);
            JsonObject o = st.find("orders", r.s("id"));
            if (o == null || J.i(o, "dresserId") != J.i(d, "id")) {
                throw ApiError.bad("预约不存在");
            }
            Map<String, Object> b = bookingDetail(st, o);
            if (status(o) == 5) {
                b.put("status", 3); // the artist's detail reads 3 as served, reviewed or not
            }
            return b;
        });
    }

    /** Booking status as the app counts it: 1 unpaid, 2 to serve, 3 to review, 5 reviewed, 4 cancelled. */
    static int status(JsonObject o) {
        switch (J.i(o, "status")) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 7:
                return 3;
            case 3:
                return 5;
            default:
                return 4;
        }
    }

    private static final String[] LABELS = {"", "待付款", "待服务", "待评价", "已取消", "已完成"};

    private static int minutesLeft(JsonObject o) {
        long left = J.l(o, "createMillis") + Orders.PAY_MINUTES * 60_000 - System.currentTimeMillis();
        return (int) Math.max(0, left / 60_000);
    }

    private static Object services(State st, int level, String parent) {
        return J.list(st.where("services", x -> J.i(x, "level") == level && (level == 1 || parent.equals(J.s(x, "parentId")))),
                x -> J.o("id", J.i(x, "id"), "title", J.s(x, "title"), "price", J.s(x, "price"), "checked", false));
    }

    private static double km(double lat, double lng, JsonObject x) {
        double dLat = Math.toRadians(J.d(x, "latitude").doubleValue() - lat);
        double dLng = Math.toRadians(J.d(x, "longitude").doubleValue() - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(J.d(x, "latitude").doubleValue())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int orders(State st, JsonObject d) {
        return J.i(d, "orderCount") + st.where("orders", o -> "service".equals(J.s(o, "kind")) && J.i(o, "dresserId") == J.i(d, "id")
                && (status(o) == 3 || status(o) == 5)).size();
    }

    private static BigDecimal income(State st, JsonObject d, String prefix) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : st.where("walletChanges", c -> J.i(c, "userId") == J.i(d, "userId") && "2".equals(J.s(c, "walletType"))
                && J.d(c, "amount").signum() > 0 && J.s(c, "createDate").startsWith(prefix))) {
            sum = sum.add(J.d(c, "amount"));
        }
        return sum;
    }

    private static boolean busy(State st, JsonObject d, String bookDate) {
        return !bookDate.isEmpty() && st.first("orders", o -> "service".equals(J.s(o, "kind")) && J.i(o, "dresserId") == J.i(d, "id")
                && bookDate.equals(J.s(o, "bookDate")) && status(o) != 4) != null;
    }

    private static Map<String, Object> artist(State st, JsonObject d) {
        return J.o("id", J.i(d, "id"), "dresserId", J.i(d, "id"), "pic", J.s(d, "pic"), "name", J.s(d, "name"),
                "leverName", J.s(d, "levelName"), "levelName", J.s(d, "levelName"), "orderCount", orders(st, d), "desc", J.s(d, "desc"),
                "serviceItems", J.list(MallRoutes.byIds(st, "services", d, "serviceIds"), x -> J.o("serviceId", J.i(x, "id"),
                        "serviceName", J.s(x, "title"), "price", J.s(x, "price"), "selectCoupon", false)), "serviceOrderId", 0);
    }

    private static Object works(JsonObject d) {
        return J.list(J.objects(J.a(d, "works")), w -> J.o("title", J.s(w, "title"), "picUrls", J.a(w, "picUrls")));
    }

    private static JsonObject booking(State st, Req r, String id) {
        JsonObject o = st.find("orders", id);
        if (o == null || J.i(o, "userId") != r.uid() || !"service".equals(J.s(o, "kind"))) {
            throw ApiError.bad("预约不存在");
        }
        Orders.expire(st);
        return o;
    }

    private static Map<String, Object> bookingDetail(State st, JsonObject o) {
        JsonObject d = st.find("dressers", J.l(o, "dresserId"));
        JsonObject store = st.find("stores", J.l(o, "storeId"));
        return J.o("id", J.i(o, "id"), "orderNum", J.s(o, "orderNum"), "status", status(o), "amount", J.s(o, "totalAmount"),
                "bookDate", J.s(o, "bookDate"), "createDate", J.s(o, "createTime"), "paidDate", J.s(o, "payTime"),
                "cancelDate", J.s(o, "cancelDate").isEmpty() ? J.s(o, "closeTime") : J.s(o, "cancelDate"),
                "serviceTitle", J.s(st.find("services", J.l(o, "serviceId")), "title"), "dresserName", J.s(d, "name"),
                "dresserLevel", J.s(d, "levelName"), "dresserPicture", J.s(d, "pic"), "storeName", J.s(store, "name"),
                "storeAdress", J.s(store, "address"), "storePhone", J.s(store, "phone"), "verificationCode", J.s(o, "verificationCode"),
                "returnTypeName", J.has(o, "payTime") ? "原路退回余额" : "", "orderCanceledTime", minutesLeft(o));
    }

    private static JsonObject mine(State st, Req r) {
        return st.first("dressers", d -> J.i(d, "userId") == r.uid());
    }

    private static JsonObject dresser(State st, Req r) {
        JsonObject d = mine(st, r);
        if (d == null) {
            throw ApiError.bad("您还不是化妆师");
        }
        return d;
    }

    private static JsonObject tableBooking(State st, Req r) {
        JsonObject d = dresser(st, r);
        JsonObject b = st.find("tableBookings", r.s("id"));
        if (b == null || J.i(b, "dresserId") != J.i(d, "id")) {
            throw ApiError.bad("预约不存在");
        }
        return b;
    }

    /** The artists' yearly fee paid: membership runs a year from now (or from its end). */
    static void feePaid(State st, JsonObject o) {
        JsonObject d = st.find("dressers", J.l(o, "dresserId"));
        if (d == null) {
            return;
        }
        long from = Math.max(System.currentTimeMillis(), 0);
        d.addProperty("feeExpireDate", J.day(from + 365L * 86_400_000L));
        d.addProperty("status", 2);
        JsonObject u = st.find("users", J.l(d, "userId"));
        if (u != null) {
            u.addProperty("dresserAccountStatus", 2);
        }
        o.addProperty("status", 3);
    }
}
