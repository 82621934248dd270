package com.galvania.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shop-owner scheme: roles bought as gift packs (ranked by the seed's rank), the little shop's
 * details, the team under one's invite code, and the commission earned on the team's orders.
 */
final class ShopOwnerRoutes {
    private ShopOwnerRoutes() {
    }

    static void register(BackendServer s, State st) {
        s.on("/app/community/checkCommunityRoleProductId", r -> {
            JsonObject role = st.first("roles", x -> J.a(x, "productIds").contains(new com.google.gson.JsonPrimitive(r.i("productId", 0))));
            if (role == null) {
                throw ApiError.bad("该商品不是礼包商品");
            }
            return J.o("status", rank(st, J.i(r.user(), "communityRoleId")) < J.i(role, "rank"));
        });
        s.on("/app/community/role-v2", r -> {
            JsonObject u = r.user();
            JsonObject role = st.get("roles", r.s("communityRoleId"), "身份不存在");
            List<JsonObject> ps = MallRoutes.byIds(st, "products", role, "productIds");
            int size = r.size(10);
            BigDecimal paid = BigDecimal.ZERO;
            for (JsonObject o : Orders.ofUser(st, J.i(u, "id"))) {
                if (J.i(o, "roleId") > 0 && J.has(o, "payTime")) {
                    paid = paid.add(J.d(o, "paidAmount"));
                }
            }
            boolean can = rank(st, J.i(u, "communityRoleId")) < J.i(role, "rank");
            return J.o("list", J.list(J.page(ps, r.page(0), size, 0), p -> Catalog.tile(st, p)), "totalElements", ps.size(),
                    "totalPages", J.pages(ps.size(), size), "levelPrice", J.s(role, "levelPrice"), "levelPriceFlag", !J.s(role, "levelPrice").isEmpty(),
                    "totalPaidAmount", J.money(paid), "parentInviteCode", J.s(u, "parentInviteCode"), "bugFlag", can,
                    "roleStatus", J.i(u, "communityRoleId") == J.i(role, "id") ? 1 : 0, "remark", J.s(role, "remark"),
                    "userPriceFlag", J.i(u, "communityRoleId") > 0, "realNameFlag", J.i(u, "status") == 1,
                    "shopFlag", !J.s(u, "shopName").isEmpty(), "shopStatus", J.s(u, "shopName").isEmpty() ? 0 : 1);
        });
        s.on("/app/community/checkShop", r -> shopInfo(st, r, true));
        s.on("/app/community/shopSavePrice", r -> shopInfo(st, r, true));
        s.on("/app/community/updateShopSubmitRole-v2", r -> {
            shopInfo(st, r, false);
            return "";
        });
        s.on("/app/community/shop", r -> {
            JsonObject u = r.user();
            return J.o("name", J.s(u, "shopName"), "introduction", J.s(u, "shopIntro"), "avatarImg", J.s(u, "shopAvatar"));
        });
        s.on("/app/community/shopInfoData", r -> {
            JsonObject u = r.user();
            Map<String, Object> m = team(st, u);
            String month = J.now().substring(0, 7);
            List<JsonObject> mine = st.where("profits", p -> J.i(p, "userId") == J.i(u, "id") && J.s(p, "createDate").startsWith(month));
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject p : mine) {
                sum = sum.add(J.d(p, "commPrice"));
            }
            m.put("communityInviteCode", J.s(u, "communityInviteCode"));
            m.put("communityRoleId", J.i(u, "communityRoleId"));
            m.put("currentMonthProfit", J.money(sum));
            m.put("currentMonthOrderProfit", mine.size());
            m.put("realname", J.s(u, "realname"));
            m.put("avatarImg", J.s(u, "shopAvatar"));
            m.put("shopName", J.s(u, "shopName"));
            return m;
        });
        s.on("/app/community/teamCount", r -> team(st, r.user()));
        s.on("/app/community/teamList", r -> {
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject m : downline(st, r.user())) {
                if (J.i(m, "communityRoleId") == r.i("roleType", 0)) {
                    members.add(m);
                }
            }
            return J.list(J.page(members, r.page(0), r.size(10), 0), m -> {
                List<JsonObject> os = st.where("orders", o -> J.i(o, "userId") == J.i(m, "id") && "goods".equals(J.s(o, "kind")) && J.has(o, "payTime"));
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject o : os) {
                    total = total.add(J.d(o, "paidAmount"));
                }
                return J.o("nickname", J.s(m, "nickname"), "avatarImg", J.s(m, "avatar"), "createDate", J.s(m, "createDate"),
                        "orderCount", os.size(), "orderTotal", J.money(total), "userCount", invitees(st, m).size());
            });
        });
        s.on("/app/community/profitCount", r -> {
            BigDecimal done = BigDecimal.ZERO;
            BigDecimal wait = BigDecimal.ZERO;
            for (JsonObject p : profits(st, r.uid(), "")) {
                if (settled(st, p)) {
                    done = done.add(J.d(p, "commPrice"));
                } else {
                    wait = wait.add(J.d(p, "commPrice"));
                }
            }
            return J.o("alreadyCount", J.money(done), "waitCount", J.money(wait));
        });
        s.on("/app/community/profitPage", r -> {
            List<JsonObject> ps = profits(st, r.uid(), r.s("chooseDate"));
            int size = r.size(15);
            return J.o("totalElements", ps.size(), "totalPages", J.pages(ps.size(), size), "list", J.list(J.page(ps, r.page(0), size, 0),
                    p -> J.o("commPrice", J.money(J.d(p, "commPrice")), "commType", J.s(p, "commType"), "createDate", J.s(p, "createDate"),
                            "status", settled(st, p) ? "已结算" : "待结算")));
        });
        s.on("/app/community/takePage", r -> {
            // the balance withdrawals (/app/withdrawal/apply), newest first, as the list's status texts
            List<JsonObject> ts = st.where("withdrawals", t -> J.i(t, "userId") == r.uid() && "1".equals(J.s(t, "type"))
                    && J.s(t, "createDate").startsWith(r.s("chooseDate")));
            java.util.Collections.reverse(ts);
            int size = r.size(15);
            return J.o("communityTotalProfit", J.money(MeRoutes.balance(r.user(), "1")), "totalElements", ts.size(), "totalPages", J.pages(ts.size(), size),
                    "list", J.list(J.page(ts, r.page(0), size, 0), t -> J.o("takeProfit", J.s(t, "amount"), "createDate", J.s(t, "createDate"),
                            "remarks", J.s(t, "remarks"), "status", new String[]{"审核中", "提现成功", "提现失败"}[J.i(t, "status")])));
        });
        s.on("/app/community/updateCommunityInviteCode", r -> {
            JsonObject u = r.user();
            String code = r.need("communityInviteCode", "请输入邀请码");
            if (!J.s(u, "parentInviteCode").isEmpty()) {
                throw ApiError.bad("已绑定邀请人");
            }
            JsonObject inviter = st.first("users", x -> code.equalsIgnoreCase(J.s(x, "communityInviteCode")));
            if (inviter == null || inviter == u) {
                throw ApiError.bad("邀请码不存在");
            }
            u.addProperty("parentInviteCode", J.s(inviter, "communityInviteCode"));
            return "";
        });
    }

    static int rank(State st, int roleId) {
        JsonObject role = st.find("roles", roleId);
        return role == null ? 0 : J.i(role, "rank");
    }

    private static Object shopInfo(State st, Req r, boolean open) {
        JsonObject u = r.user();
        u.addProperty("shopName", r.need("name", "请输入店铺名称"));
        u.addProperty("shopIntro", r.s("introduction"));
        if (!r.files.isEmpty()) {
            u.addProperty("shopAvatar", Pages.store(st, r, r.files.get(0)));
        } else if (!r.s("avatar").isEmpty()) {
            u.addProperty("shopAvatar", r.s("avatar"));
        }
        return J.o("realNameFlag", J.i(u, "status") == 1, "shopFlag", true, "roleStatus", J.i(u, "communityRoleId") > 0 ? 1 : 0);
    }

    static List<JsonObject> invitees(State st, JsonObject u) {
        String code = J.s(u, "communityInviteCode");
        return st.where("users", x -> !code.isEmpty() && code.equals(J.s(x, "parentInviteCode")));
    }

    /** The user's team: the users they invited and the users those invited. */
    static List<JsonObject> downline(State st, JsonObject u) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonObject m : invitees(st, u)) {
            team.add(m);
            team.addAll(invitees(st, m));
        }
        return team;
    }

    /**
     * Team counts by community role (0 member, 1 manager, 2 shop owner, 3 partner) and the user's profits as the app
     * reads them: communityAddProfit all earned (累计收益), communityTotalProfit what can be withdrawn (可提现金额): the
     * wallet's balance, which the commission goes into and the withdrawal (/app/withdrawal/apply) draws from.
     */
    static Map<String, Object> team(State st, JsonObject u) {
        int[] byRole = new int[4];
        for (JsonObject m : downline(st, u)) {
            byRole[Math.max(0, Math.min(3, J.i(m, "communityRoleId")))]++;
        }
        return J.o("memberCount", byRole[0], "lv1Count", byRole[1], "lv2Count", byRole[2], "lv3Count", byRole[3],
                "communityAddProfit", J.money(J.d(u, "totalProfit")), "communityTotalProfit", J.money(MeRoutes.balance(u, "1")));
    }

    private static List<JsonObject> profits(State st, int uid, String month) {
        List<JsonObject> ps = st.where("profits", p -> J.i(p, "userId") == uid && J.s(p, "createDate").startsWith(month));
        java.util.Collections.reverse(ps);
        return ps;
    }

    private static boolean settled(State st, JsonObject p) {
        JsonObject o = Orders.byNum(st, J.s(p, "orderNum"));
        return o == null || J.i(o, "status") == 3 || J.i(o, "status") == 7;
    }

    /** A paid order earns the buyer's inviter the commission of its SKUs, paid into the inviter's wallet. */
    static void commission(State st, JsonObject buyer, JsonObject order) {
        String code = J.s(buyer, "parentInviteCode");
        JsonObject parent = code.isEmpty() ? null : st.first("users", x -> code.equals(J.s(x, "communityInviteCode")));
        if (parent == null || J.i(parent, "communityRoleId") == 0) {
            return;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject it : J.objects(J.a(order, "items"))) {
            JsonObject p = Catalog.productOfSku(st, J.l(it, "skuId"));
            JsonObject k = p == null || J.b(it, "gift") ? null : Catalog.sku(p, J.l(it, "skuId"));
            if (k != null) {
                sum = sum.add(J.d(k, "communityCommPrice").multiply(BigDecimal.valueOf(J.i(it, "count"))));
            }
        }
        if (sum.signum() > 0) {
            st.insert("profits", "userId", J.i(parent, "id"), "fromUserId", J.i(buyer, "id"), "orderNum", J.s(order, "orderNum"),
                    "commPrice", J.money(sum), "commType", "团队订单佣金", "createDate", J.now());
            MeRoutes.wallet(st, parent, sum, "团队订单佣金", "订单" + J.s(order, "orderNum"));
            parent.addProperty("totalProfit", J.money(J.d(parent, "totalProfit").add(sum)));
        }
    }
}
