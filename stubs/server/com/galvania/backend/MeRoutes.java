package com.galvania.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Me tab: profile, messages, favourites, addresses, bank cards, feedback, points and the
 * gift-card shop, the wallet (balance changes, recharge, withdrawal), invitations and prizes.
 */
final class MeRoutes {
    private MeRoutes() {
    }

    static void register(BackendServer s, State st) {
        // profile
        s.on("/app/user/personalData", r -> {
            JsonObject u = r.user();
            return J.o("sex", J.i(u, "sex"), "phone", J.s(u, "phone"), "nickname", J.s(u, "nickname"),
                    "avatar", J.s(u, "avatar"), "birthday", J.s(u, "birthday"), "introduction", J.s(u, "introduction"));
        });
        s.on("/app/user/changeNickName", r -> set(r, "nickname", r.need("nickName", "请输入昵称")));
        s.on("/app/user/updateUserBirthday", r -> set(r, "birthday", r.need("birthday", "请选择生日")));
        s.on("/app/user/updateUserSex", r -> set(r, "sex", r.need("sex", "请选择性别")));
        s.on("/app/user/updateUserIntroduction", r -> set(r, "introduction", r.s("introduction")));
        s.on("/app/user/updateAvater", r -> {
            if (r.files.isEmpty()) {
                throw ApiError.bad("请选择图片");
            }
            String url = Pages.store(st, r, r.files.get(0));
            r.user().addProperty("avatar", url);
            return url;
        });

        // messages
        s.on("/app/message/unread-message-count", r -> J.o("unreadMessageCount", messages(st, r.uid(), 0, true).size()));
        s.on("/app/message/message-type", r -> {
            List<Object> out = new ArrayList<>();
            for (int t = 1; t <= 4; t++) {
                out.add(J.o("type", t, "count", messages(st, r.uid(), t, true).size()));
            }
            return out;
        });
        s.on("/app/message/index", r -> J.list(J.page(messages(st, r.uid(), r.i("type", 0), false), r.page(0), r.size(10), 0),
                m -> J.o("id", J.i(m, "id"), "title", J.s(m, "title"), "content", J.s(m, "content"), "time", J.s(m, "time"),
                        "ifRead", read(m, r.uid()) ? 1 : 0, "url", r.origin + "/public/message-detail/" + J.i(m, "id"))));
        s.on("/app/message/read-all", r -> {
            for (JsonObject m : messages(st, r.uid(), r.i("type", 0), true)) {
                State.array(m, "readBy").add(r.uid());
            }
            return "";
        });

        // favourites
        s.on("/app/myFavourite/addFavourite", r -> {
            for (String id : ids(r, "productIds")) {
                Catalog.product(st, id);
                if (st.first("favourites", f -> J.i(f, "userId") == r.uid() && id.equals(J.s(f, "productId"))) == null) {
                    st.insert("favourites", "userId", r.uid(), "productId", J.dec(id).intValue(), "createTime", J.now());
                }
            }
            return "";
        });
        s.on("/app/myFavourite/deleteFavourite", r -> {
            List<String> ids = ids(r, "productIds");
            st.delete("favourites", f -> J.i(f, "userId") == r.uid() && ids.contains(J.s(f, "productId")));
            return "";
        });
        s.on("/app/myFavourite/list", r -> {
            List<JsonObject> fs = st.where("favourites", f -> J.i(f, "userId") == r.uid());
            java.util.Collections.reverse(fs);
            return J.list(J.page(fs, r.page(0), r.size(10), 0), f -> {
                JsonObject p = st.find("products", J.l(f, "productId"));
                Map<String, Object> m = Catalog.tile(st, p);
                m.put("selling", J.i(p, "selling"));
                m.put("remove", false);
                return m;
            });
        });

        // my coupons: the ones collected and not used yet
        s.on("/app/myConfig/my-coupon-list", r -> J.list(st.where("userCoupons", uc -> J.i(uc, "userId") == r.uid() && !J.b(uc, "used")), uc -> {
            Map<String, Object> m = MallRoutes.coupon(st, r.user(), st.find("coupons", J.l(uc, "couponId")));
            m.put("effectiveDate", "有效期至" + J.s(uc, "endTime"));
            return m;
        }));

        // addresses
        s.on("/public/area/list", r -> {
            int level = r.i("levelType", 1);
            String parent = r.s("parentId");
            return J.list(st.where("areas", a -> J.i(a, "levelType") == level && (level == 1 || parent.equals(J.s(a, "parentId")))),
                    a -> J.o("id", J.i(a, "id"), "name", J.s(a, "name")));
        });
        s.on("/app/receivingAddress/list", r -> J.list(addresses(st, r.uid()), MeRoutes::address));
        s.on("/app/receivingAddress/findDeftAddress", r -> {
            List<JsonObject> as = addresses(st, r.uid());
            if (as.isEmpty()) {
                throw new ApiError(10008, "暂无收货地址");
            }
            return address(as.get(0));
        });
        s.on("/app/receivingAddress/addRA-v2", r -> {
            JsonObject a = new JsonObject(); // kept only once its fields pass
            a.addProperty("userId", r.uid());
            fill(st, r, a);
            st.insert("addresses", a);
            return "";
        });
        s.on("/app/receivingAddress/updateRA-v2", r -> {
            fill(st, r, myAddress(st, r));
            return "";
        });
        s.on("/app/receivingAddress/updateDeft", r -> {
            JsonObject a = myAddress(st, r);
            deft(st, r.uid(), a, r.i("deft", 1));
            return "";
        });
        s.on("/app/receivingAddress/deleteRA", r -> {
            JsonObject a = myAddress(st, r);
            st.delete("addresses", x -> x == a);
            return "";
        });

        // bank cards
        s.on("/app/bankCard/list", r -> J.list(st.where("bankCards", b -> J.i(b, "userId") == r.uid()), MeRoutes::card));
        s.on("/app/bankCard/detail", r -> card(myCard(st, r)));
        s.on("/app/bankCard/add", r -> {
            String no = r.need("bankcard", "请输入银行卡号").replace(" ", "");
            if (!no.matches("\\d{12,19}")) {
                throw ApiError.bad("银行卡号格式不正确");
            }
            if (J.i(r.user(), "status") != 1) {
                throw ApiError.bad("请先实名认证");
            }
            JsonObject bank = st.first("banks", b -> no.startsWith(J.s(b, "prefix")));
            boolean first = st.first("bankCards", b -> J.i(b, "userId") == r.uid()) == null;
            st.insert("bankCards", "userId", r.uid(), "bankCard", no, "bankphone", r.s("bankphone"),
                    "bankName", bank == null ? "银行卡" : J.s(bank, "name"), "logo", bank == null ? "" : J.s(bank, "logo"), "deft", first);
            return "";
        });
        s.on("/app/bankCard/deft", r -> {
            JsonObject c = myCard(st, r);
            boolean on = !J.b(c, "deft");
            for (JsonObject b : st.where("bankCards", b -> J.i(b, "userId") == r.uid())) {
                b.addProperty("deft", b == c && on);
            }
            return "";
        });
        s.on("/app/bankCard/delete", r -> {
            JsonObject c = myCard(st, r);
            st.delete("bankCards", b -> b == c);
            return "";
        });

        // feedback
        s.on("/public/feedBack", r -> {
            st.insert("feedback", "userId", r.user == null ? 0 : J.i(r.user, "id"), "type", r.s("type"),
                    "feedBack", r.need("feedback", "请输入反馈内容"), "phone", r.s("phone"), "email", r.s("email"), "qq", r.s("qq"),
                    "feedBackDate", J.now(), "reply", "", "replyTime", "", "replyRead", false);
            return "感谢您的反馈";
        });
        s.on("/public/feed-back-list", r -> J.list(J.page(st.where("feedback", f -> r.user != null && J.i(f, "userId") == J.i(r.user, "id")),
                r.page(0), r.size(10), 0), f -> J.o("id", J.i(f, "id"), "feedBack", J.s(f, "feedBack"), "feedBackDate", J.s(f, "feedBackDate"),
                "reply", J.s(f, "reply"), "replyTime", J.s(f, "replyTime"), "replyFlag", !J.s(f, "reply").isEmpty(),
                "replyRead", J.b(f, "replyRead"), "isOpened", false)));
        s.on("/public/read-reply", r -> {
            st.get("feedback", r.s("id"), "反馈不存在").addProperty("replyRead", true);
            return "";
        });
        // one group a problem type: the type first, then its problems
        s.on("/public/call-center/all-problem", r -> J.list(st.table("problemTypes"), t -> {
            List<Object> group = new ArrayList<>(List.of(J.o("id", J.i(t, "id"), "title", J.s(t, "title"), "icon", J.s(t, "icon"))));
            group.addAll(J.list(st.where("problems", p -> J.i(p, "typeId") == J.i(t, "id")),
                    p -> J.o("id", J.i(p, "id"), "title", J.s(p, "title"), "icon", "")));
            return J.o("callCenter", group);
        }));
        s.on("/public/call-center/problem-list", r -> J.list(st.where("problems", p -> r.s("id").equals(J.s(p, "typeId"))),
                p -> J.o("id", J.i(p, "id"), "title", J.s(p, "title"), "icon", "",
                        "url", r.origin + "/public/call-center/problem-detail?id=" + J.i(p, "id"))));
        s.on("/public/call-center/problem-detail", r -> {
            JsonObject p = st.get("problems", r.s("id"), "问题不存在");
            return new BackendServer.Raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>"
                    + J.s(p, "title") + "</h3><p>" + J.s(p, "answer") + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.on("/public/user-level/list", r -> J.list(st.table("userLevels"), l -> J.o("name", J.s(l, "name"),
                "backgroundUrl", J.s(l, "backgroundUrl"), "consumeAmount", J.s(l, "consumeAmount"))));

        // points: the integral shop and the gift-card points
        s.on("/app/reward-exchange/product-list", r -> J.o("availableReward", J.i(r.user(), "points"),
                "items", J.list(J.page(st.where("products", p -> Catalog.skus(p).stream().anyMatch(k -> J.i(k, "reward") > 0)),
                        r.page(0), r.size(10), 0), p -> {
                    JsonObject k = Catalog.skus(p).stream().filter(x -> J.i(x, "reward") > 0).findFirst().get();
                    return J.o("productId", J.i(p, "id"), "name", J.s(p, "name"), "thumbnail", J.s(p, "thumbnail"),
                            "price", J.s(k, "price"), "reward", J.i(k, "reward"), "rewardPrice", J.s(k, "rewardPrice"));
                })));
        s.on("/app/reward-exchange/reward-list", r -> J.list(J.page(st.where("pointChanges", c -> J.i(c, "userId") == r.uid()
                && "reward".equals(J.s(c, "kind")) && (r.s("useFlag").isEmpty() || r.b("useFlag") == (J.i(c, "points") > 0))),
                r.page(0), r.size(10), 0), c -> J.o("name", J.s(c, "remarks"), "createTime", J.s(c, "createTime"),
                "changeReward", (J.i(c, "points") > 0 ? "+" : "") + J.i(c, "points"))));
        s.on("/app/giftCard/getTotalPoint", r -> J.o("points", J.i(r.user(), "giftPoints"), "userId", String.valueOf(r.uid()),
                "usedPoints", -st.where("pointChanges", c -> J.i(c, "userId") == r.uid() && "gift".equals(J.s(c, "kind")) && J.i(c, "points") < 0)
                        .stream().mapToInt(c -> J.i(c, "points")).sum()));
        s.on("/app/giftCard/getPointChangeList", r -> {
            int type = r.i("changeType", 0);
            List<JsonObject> cs = st.where("pointChanges", c -> J.i(c, "userId") == r.uid() && "gift".equals(J.s(c, "kind"))
                    && (type == 0 ? J.i(c, "points") > 0 : J.i(c, "points") < 0));
            java.util.Collections.reverse(cs);
            int size = r.i("pageSize", 10);
            return J.o("totalTotal", cs.size(), "totalPages", J.pages(cs.size(), size), "list", J.list(J.page(cs, r.i("pageNo", 0), size, 0),
                    c -> J.o("id", J.i(c, "id"), "userId", String.valueOf(r.uid()), "changeType", J.i(c, "points") > 0 ? "0" : "1",
                            "points", String.valueOf(Math.abs(J.i(c, "points"))), "remarks", J.s(c, "remarks"), "createTime", J.s(c, "createTime"))));
        });
        s.on("/public/giftCard/getGiftCardProductList", r -> J.list(st.where("products", p -> !Catalog.min(p, "deductPrice").isEmpty()
                && (r.s("freeFreight").isEmpty() || r.i("freeFreight", 0) == J.i(p, "freeFreight"))), p -> {
            JsonObject k = Catalog.skus(p).get(0);
            return J.o("id", J.i(p, "id"), "name", J.s(p, "name"), "caption", J.s(p, "caption"), "thumbnail", J.s(p, "thumbnail"),
                    "basePrice", J.s(k, "basePrice"), "deductPrice", J.s(k, "deductPrice"), "marketPrice", J.dec(J.s(k, "marketPrice")).intValue(),
                    "freeFreight", J.i(p, "freeFreight"), "soldCount", J.i(p, "soldCount"), "virtualSoldCount", J.i(p, "soldCount"));
        }));

        // wallet
        s.on("/app/walletChange/list", r -> {
            String type = r.s("walletType", "1");
            String date = r.s("date");
            List<JsonObject> cs = st.where("walletChanges", c -> J.i(c, "userId") == r.uid() && type.equals(J.s(c, "walletType"))
                    && (date.isEmpty() || J.s(c, "createDate").startsWith(date))
                    && (r.s("status").isEmpty() || r.i("status", 0) == 0 || r.i("status", 0) == 1 && J.d(c, "amount").signum() > 0
                    || r.i("status", 0) == 2 && J.d(c, "amount").signum() < 0));
            java.util.Collections.reverse(cs);
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject c : cs) {
                sum = sum.add(J.d(c, "amount"));
            }
            return J.o("amount", J.money(sum), "walletInfo", J.list(J.page(cs, r.page(0), r.size(10), 0), c -> J.o("id", J.i(c, "id"),
                    "typeName", J.s(c, "typeName"), "amount", (J.d(c, "amount").signum() > 0 ? "+" : "") + J.money(J.d(c, "amount")),
                    "createDate", J.s(c, "createDate"), "information", J.s(c, "information"))));
        });
        s.on("/app/walletChange/detail", r -> {
            JsonObject c = st.get("walletChanges", r.s("id"), "记录不存在");
            if (J.i(c, "userId") != r.uid()) {
                throw ApiError.bad("记录不存在");
            }
            return J.o("amount", J.money(J.d(c, "amount")), "userName", J.s(r.user(), "nickname"), "orderNum", J.s(c, "orderNum"),
                    "createDate", J.s(c, "createDate"), "serviceTitle", J.s(c, "typeName"), "storeName", "", "storeAdress", "", "bookDate", "");
        });
        s.on("/app/withdrawal/rechargeList", r -> J.list(st.table("rechargeOptions"), o -> J.o("rechargeId", J.i(o, "id"),
                "rechargeAmount", J.money(J.d(o, "rechargeAmount")), "donationAmount", J.money(J.d(o, "donationAmount")))));
        s.on("/app/withdrawal/rechargeBalance", r -> {
            JsonObject opt = st.get("rechargeOptions", r.s("rechargeId"), "充值档位不存在");
            JsonObject o = Orders.createOther(st, r.uid(), "recharge", J.d(opt, "rechargeAmount"), "donationAmount", J.s(opt, "donationAmount"));
            return J.o("orderNum", J.s(o, "orderNum"), "paidAmount", J.s(o, "totalAmount"));
        });
        s.on("/app/withdrawal/detail", r -> {
            JsonObject u = r.user();
            JsonObject w = st.setting("withdrawal");
            JsonObject card = st.first("bankCards", b -> J.i(b, "userId") == r.uid() && J.b(b, "deft"));
            return J.o("amount", J.money(balance(u, r.s("type", "1"))), "frozenAmount", J.money(J.d(u, "frozenAmount")),
                    "realname", J.s(u, "realname"), "idcard", J.s(u, "idcard"), "poundage", J.i(w, "poundage"),
                    "percentage", J.s(w, "percentage"), "percentageAmount", J.d(w, "percentageAmount").doubleValue(),
                    "minAmount", J.i(w, "minAmount"), "beCareful", J.s(w, "beCareful"),
                    "bankId", card == null ? 0 : J.i(card, "id"), "bankName", card == null ? "" : J.s(card, "bankName"),
                    "bankLogo", card == null ? "" : J.s(card, "logo"), "bankInfo", card == null ? "" : tail(J.s(card, "bankCard")),
                    "bankStatus", card == null ? 0 : 1);
        });
        s.on("/app/withdrawal/apply", r -> {
            JsonObject u = r.user();
            String type = r.s("type", "1");
            BigDecimal amount = J.dec(r.s("applyAmount"));
            JsonObject w = st.setting("withdrawal");
            if (r.s("bankId").isEmpty() && st.first("thirdparty", b -> J.i(b, "userId") == r.uid() && "wx".equals(J.s(b, "type"))) == null) {
                throw new ApiError(100012, "提现需要先绑定微信");
            }
            if (amount.compareTo(BigDecimal.valueOf(J.i(w, "minAmount"))) < 0) {
                throw ApiError.bad("最低提现" + J.i(w, "minAmount") + "元");
            }
            if (amount.compareTo(balance(u, type)) > 0) {
                throw ApiError.bad("可提现金额不足");
            }
            wallet(st, u, amount.negate(), "提现", "提现申请", type);
            u.addProperty("frozenAmount", J.money(J.d(u, "frozenAmount").add(amount)));
            st.insert("withdrawals", "userId", r.uid(), "type", type, "amount", J.money(amount), "status", 0,
                    "bankId", r.s("bankId"), "createDate", J.now());
            return "";
        });
        s.on("/app/withdrawal/list", r -> J.list(J.page(st.where("withdrawals", x -> J.i(x, "userId") == r.uid()
                && r.s("type", "1").equals(J.s(x, "type"))), r.page(0), r.size(10), 0), x -> J.o("typeName", J.s(x, "bankId").isEmpty() ? "提现到微信" : "提现到银行卡",
                "statusInfo", J.i(x, "status") == 0 ? "审核中" : J.i(x, "status") == 1 ? "已到账" : "已驳回",
                "amount", J.s(x, "amount"), "createDate", J.s(x, "createDate"))));

        // invitations and prizes
        s.on("/public/activity/findValues", r -> J.list(st.table("invitePosters"), p -> J.o("urlList", J.s(p, "picUrl"),
                "qrCode", r.origin + "/public/invitation/register-page?inviter=" + (r.user == null ? "" : J.i(r.user, "id")))));
        s.on("/app/invite-ranking/list", r -> {
            List<Map<String, Object>> rank = new ArrayList<>();
            for (JsonObject u : st.table("users")) {
                String code = J.s(u, "communityInviteCode");
                rank.add(J.o("phone", J.s(u, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), "id", J.i(u, "id"),
                        "inviterNum", st.where("users", x -> code.equals(J.s(x, "parentInviteCode"))).size()));
            }
            rank.sort((a, b) -> (int) b.get("inviterNum") - (int) a.get("inviterNum"));
            int mine = 0;
            for (int i = 0; i < rank.size(); i++) {
                if ((int) rank.get(i).get("id") == r.uid()) {
                    mine = i + 1;
                }
            }
            return J.o("inviterNumLastMonth", ShopOwnerRoutes.invitees(st, r.user()).size(), "rankingLastMonth", mine, "rankingList", rank);
        });
        s.on("/app/lotteryDrawRecord/showRecord", r -> J.list(J.page(st.where("lotteryRecords", x -> J.i(x, "userId") == r.uid()),
                r.page(0), r.size(10), 0), x -> J.o("id", J.i(x, "id"), "name", J.s(x, "productName"), "time", J.s(x, "time"),
                "picture", J.s(x, "picture"), "postage", J.s(x, "postage"), "received", J.b(x, "received"))));
        s.on("/app/orders/lottery-order", r -> {
            JsonObject rec = st.get("lotteryRecords", r.s("recordId"), "中奖记录不存在");
            if (J.i(rec, "userId") != r.uid() || J.b(rec, "received")) {
                throw ApiError.bad("奖品已领取");
            }
            JsonObject a = st.find("addresses", r.s("receiveAddressId"));
            if (a == null || J.i(a, "userId") != r.uid()) {
                throw ApiError.bad("请选择收货地址");
            }
            JsonObject o = Orders.createOther(st, r.uid(), "goods", J.d(rec, "postage"), "orderType", 6, "deliverMode", 1,
                    "consignee", J.s(a, "name"), "phone", J.s(a, "phone"), "address", J.s(a, "provinceCity") + J.s(a, "addressDetail"),
                    "freightAmount", J.money(J.d(rec, "postage")), "goodsAmount", "0.00", "couponAmount", "0.00", "activityDiscountAmount", "0.00");
            State.array(o, "items").add(J.tree(J.o("orderItemId", J.i(o, "id") * 100 + 1, "productId", 0, "skuId", 0,
                    "productName", J.s(rec, "productName"), "thumbnail", J.s(rec, "picture"), "attributeValue", new ArrayList<>(),
                    "count", 1, "price", "0.00", "gift", true, "refundCount", 0)));
            rec.addProperty("received", true);
            return J.o("orderNum", J.s(o, "orderNum"), "payFlag", J.i(o, "status") == 0);
        });
    }

    private static Object set(Req r, String field, String value) {
        r.user().addProperty(field, value);
        r.msg = "修改成功";
        return "";
    }

    private static List<String> ids(Req r, String k) {
        List<String> ids = r.list(k);
        if (ids.isEmpty()) {
            throw ApiError.bad("请选择商品");
        }
        return ids;
    }

    /** A user's messages (their own and those sent to all), newest first; type 0 = any. */
    static List<JsonObject> messages(State st, int uid, int type, boolean unreadOnly) {
        List<JsonObject> ms = st.where("messages", m -> (J.i(m, "userId") == 0 || J.i(m, "userId") == uid)
                && (type == 0 || J.i(m, "type") == type) && (!unreadOnly || !read(m, uid)));
        ms.sort((a, b) -> J.s(b, "time").compareTo(J.s(a, "time")));
        return ms;
    }

    private static boolean read(JsonObject m, int uid) {
        return J.a(m, "readBy").contains(new com.google.gson.JsonPrimitive(uid));
    }

    static void message(State st, int uid, int type, String title, String content) {
        st.insert("messages", "userId", uid, "type", type, "title", title, "content", content, "time", J.now());
    }

    static List<JsonObject> addresses(State st, int uid) {
        List<JsonObject> as = st.where("addresses", a -> J.i(a, "userId") == uid);
        as.sort((a, b) -> J.i(b, "deft") - J.i(a, "deft"));
        return as;
    }

    static Map<String, Object> address(JsonObject a) {
        return J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "phone", J.s(a, "phone"), "provinceCity", J.s(a, "provinceCity"),
                "addressDetail", J.s(a, "addressDetail"), "areaId", J.i(a, "areaId"), "idcard", J.s(a, "idcard"), "deft", J.i(a, "deft"));
    }

    private static JsonObject myAddress(State st, Req r) {
        JsonObject a = st.find("addresses", r.s("id"));
        if (a == null || J.i(a, "userId") != r.uid()) {
            throw ApiError.bad("地址不存在");
        }
        return a;
    }

    private static void fill(State st, Req r, JsonObject a) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.bad("手机号格式不正确");
        }
        a.addProperty("name", r.need("name", "请输入收货人"));
        a.addProperty("phone", phone);
        a.addProperty("areaId", r.i("areaId", 0));
        a.addProperty("provinceCity", r.need("provinceCity", "请选择所在地区"));
        a.addProperty("addressDetail", r.need("addressDetail", "请输入详细地址"));
        a.addProperty("idcard", r.s("idcard"));
        boolean only = addresses(st, r.uid()).stream().allMatch(x -> x == a);
        deft(st, r.uid(), a, only ? 1 : r.b("deft") ? 1 : 0);
    }

    private static void deft(State st, int uid, JsonObject a, int on) {
        if (on == 1) {
            for (JsonObject x : addresses(st, uid)) {
                x.addProperty("deft", 0);
            }
        }
        a.addProperty("deft", on);
    }

    private static JsonObject myCard(State st, Req r) {
        JsonObject c = st.find("bankCards", r.s("id"));
        if (c == null || J.i(c, "userId") != r.uid()) {
            throw ApiError.bad("银行卡不存在");
        }
        return c;
    }

    private static Map<String, Object> card(JsonObject c) {
        return J.o("id", J.i(c, "id"), "bankName", J.s(c, "bankName"), "bankCard", tail(J.s(c, "bankCard")), "logo", J.s(c, "logo"),
                "bankLogo", J.s(c, "logo"), "deft", J.b(c, "deft"), "bankStatus", J.b(c, "deft"));
    }

    private static String tail(String no) {
        return no.length() > 4 ? "**** **** **** " + no.substring(no.length() - 4) : no;
    }

    /** Wallet 1 is the user's balance, 2 the makeup artist's income. */
    static BigDecimal balance(JsonObject u, String type) {
        return "2".equals(type) ? J.d(u, "dresserBalance") : J.d(u, "balance");
    }

    static void wallet(State st, JsonObject u, BigDecimal delta, String typeName, String info) {
        wallet(st, u, delta, typeName, info, "1");
    }

    /** Changes a wallet and writes the bill line. */
    static void wallet(State st, JsonObject u, BigDecimal delta, String typeName, String info, String type) {
        String field = "2".equals(type) ? "dresserBalance" : "balance";
        u.addProperty(field, J.money(J.d(u, field).add(delta)));
        st.insert("walletChanges", "userId", J.i(u, "id"), "walletType", type, "typeName", typeName, "information", info,
                "amount", J.money(delta), "createDate", J.now());
    }

    /** Changes the gift-card points and writes the change line. */
    static void points(State st, JsonObject u, int delta, String remarks) {
        u.addProperty("giftPoints", J.i(u, "giftPoints") + delta);
        st.insert("pointChanges", "userId", J.i(u, "id"), "kind", "gift", "points", delta, "remarks", remarks, "createTime", J.now());
    }
}
