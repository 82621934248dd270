package com.galvania.backend;

import com.google.gson.JsonObject;

import java.util.Map;

/** The shop-owner scheme: roles, the little shop, the team under one's invite code, earnings. */
final class ShopOwnerRoutes {
    private ShopOwnerRoutes() {
    }

    static void register(BackendServer s, State st) {
    }

    /** Team counts and profits of a user, from the users whose parent invite code is theirs. */
    static Map<String, Object> team(State st, JsonObject u) {
        String code = J.s(u, "communityInviteCode");
        int lv1 = 0;
        int lv2 = 0;
        for (JsonObject m : st.where("users", x -> !code.isEmpty() && code.equals(J.s(x, "parentInviteCode")))) {
            lv1++;
            String sub = J.s(m, "communityInviteCode");
            lv2 += st.where("users", x -> !sub.isEmpty() && sub.equals(J.s(x, "parentInviteCode"))).size();
        }
        return J.o("memberCount", lv1 + lv2, "lv1Count", lv1, "lv2Count", lv2, "lv3Count", 0,
                "communityAddProfit", J.money(J.d(u, "addProfit")), "communityTotalProfit", J.money(J.d(u, "totalProfit")));
    }
}
