package com.galvania.backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/** Account: start chain, sign-up, sign-in (password, SMS, third party), tokens, real name. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer s, State st) {
        // the start chain
        s.on("/public/agreement/detail", r -> {
            JsonObject a = st.setting("agreement");
            return J.o("privacyUrl", Pages.url(r, J.s(a, "privacyUrl")),
                    "userTermsUrl", Pages.url(r, J.s(a, "userTermsUrl")), "version", J.i(a, "version"));
        });
        s.on("/public/advert/appOpen", r -> {
            JsonObject ad = st.first("adverts", a -> "appOpen".equals(J.s(a, "position")));
            if (ad == null) {
                return J.o();
            }
            return J.o("type", J.i(ad, "type"), "title", J.s(ad, "title"), "linkUrl", J.s(ad, "linkUrl"),
                    "picUrl", J.list(J.strings(ad, "pictures"), p -> J.o("picUrl", p, "secondPicUrl", p)));
        });
        s.on("/public/appversoin", r -> {
            JsonObject v = J.obj(st.setting("appVersion"), r.s("appType", "1"));
            return J.o("version", J.s(v, "version"), "mustUpdate", J.i(v, "mustUpdate"),
                    "remarks", J.s(v, "remarks"), "url", J.s(v, "url"));
        });
        s.on("/app/user/brief-info-v2", r -> brief(st, r.user()));

        // sign-up and passwords
        s.on("/public/verify/register", r -> String.valueOf(st.userByPhone(r.need("phone", "请输入手机号")) != null));
        s.on("/public/sms/send", r -> {
            String phone = phone(r);
            if ("register".equals(r.s("type")) && st.userByPhone(phone) != null) {
                throw ApiError.bad("该手机号已注册");
            }
            st.sendSms(phone);
            r.msg = "验证码已发送";
            return "";
        });
        s.on("/public/sms/verify", r -> {
            String phone = phone(r);
            st.checkSms(phone, r.s("captcha"), true);
            st.smsCodes.put("verified:" + phone, "1");
            return "";
        });
        s.on("/public/user/register-v2", r -> {
            String phone = phone(r);
            if (st.userByPhone(phone) != null) {
                throw ApiError.bad("该手机号已注册");
            }
            if (st.smsCodes.remove("verified:" + phone) == null) {
                throw ApiError.bad("请先验证手机号");
            }
            String invite = r.s("communityInviteCode");
            if (!invite.isEmpty() && st.first("users", u -> invite.equals(J.s(u, "communityInviteCode"))) == null) {
                throw ApiError.bad("邀请码不存在");
            }
            newUser(st, phone, password(r)).addProperty("parentInviteCode", invite);
            return "";
        });
        s.on("/public/user/forgetPassword", r -> {
            String phone = phone(r);
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                throw ApiError.bad("该手机号未注册");
            }
            st.checkSms(phone, r.s("captcha"), true);
            u.addProperty("password", password(r));
            r.msg = "密码修改成功";
            return "";
        });

        // sign-in
        s.on("/public/oauth/signin", r -> {
            JsonObject u = st.userByPhone(r.need("username", "请输入账号"));
            if (u == null) {
                throw ApiError.bad("该账号未注册");
            }
            if (!J.s(u, "password").equals(r.s("password"))) {
                throw ApiError.bad("账号或密码错误");
            }
            return st.login(u);
        });
        s.on("/public/oauth/phone-signin", r -> {
            String phone = phone(r);
            st.checkSms(phone, r.s("captcha"), true);
            JsonObject u = st.userByPhone(phone);
            return st.login(u != null ? u : newUser(st, phone, ""));
        });
        s.on("/public/oauth/access-token", r -> {
            long[] t = st.refreshTokens.remove(r.s("refreshToken"));
            if (t == null || t[1] < System.currentTimeMillis() || st.find("users", t[0]) == null) {
                // 12: the code the app's refresh callers read as a refused refresh (401 skips their handler)
                throw new ApiError(12, "过期的凭据");
            }
            return st.login(st.find("users", t[0]));
        });
        s.on("/public/thirdparty/signin", r -> thirdSignin(st, r.need("uuid", "授权失败"), r.s("type")));
        s.on("/public/thirdparty/signin-weixin", r -> {
            JsonObject b = st.first("thirdparty", x -> r.s("uuid").equals(J.s(x, "uuid")));
            if (b != null) {
                b.addProperty("openId", r.s("openId"));
                b.addProperty("nikeName", r.s("nikeName"));
                b.addProperty("avatar", r.s("avatar"));
            }
            return thirdSignin(st, r.need("uuid", "授权失败"), "wx");
        });
        s.on("/public/thirdparty/bindPhoneUUid", r -> bind(st, r));
        s.on("/public/thirdparty/bindPhoneUUidOpenId-weixin", r -> bind(st, r));
        s.on("/app/user/thirdpartyList", r -> J.list(java.util.List.of("qq", "wechat"), t -> J.o("type", t,
                "name", "qq".equals(t) ? "QQ" : "微信", "bindStatus",
                st.first("thirdparty", b -> J.i(b, "userId") == r.uid() && t.equals(J.s(b, "type"))) != null)));
        s.on("/app/user/unbindPhoneUUid", r -> {
            if (!st.delete("thirdparty", b -> J.i(b, "userId") == r.uid() && r.s("type").equals(J.s(b, "type")))) {
                throw ApiError.bad("未绑定该账号");
            }
            return "";
        });
        s.on("/app/user/updatePhone", r -> {
            String phone = r.need("newPhone", "请输入手机号");
            if (st.userByPhone(phone) != null) {
                throw ApiError.bad("该手机号已注册");
            }
            st.checkSms(phone, r.s("captcha"), true);
            r.user().addProperty("phone", phone);
            return "";
        });

        // real name
        s.on("/app/user/verify-v2", r -> {
            String name = r.need("realname", "请输入真实姓名");
            String idcard = r.s("idcard");
            if (!idcard.matches("\\d{17}[\\dXx]")) {
                throw ApiError.bad("身份证号码格式不正确");
            }
            JsonObject u = r.user();
            u.addProperty("realname", name);
            u.addProperty("idcard", idcard.toUpperCase());
            u.addProperty("status", 1);
            u.addProperty("authDate", J.now());
            return "";
        });
        s.on("/app/user/showCertificationConf", r -> {
            JsonObject u = r.user();
            if (J.i(u, "status") != 1) {
                throw ApiError.bad("尚未实名认证");
            }
            String id = J.s(u, "idcard");
            String masked = id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : id;
            return J.o("name", J.s(u, "realname"), "realname", J.s(u, "realname"), "idCard", masked, "idcard", masked,
                    "avatar", J.s(u, "avatar"), "authDate", J.s(u, "authDate"));
        });

        // uploads to the object store: short-lived keys that let the app put a file
        s.on("/app/applet/oosStsToken", r -> J.o("accessKeyId", "STS." + st.randomDigits(12),
                "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "securityToken", UUID.randomUUID().toString(), "time", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(),
                "success", true));
        s.on("/app/applet/accessToken", r -> J.o("accessToken", UUID.randomUUID().toString().replace("-", "")));
    }

    private static String phone(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.bad("手机号格式不正确");
        }
        return phone;
    }

    private static String password(Req r) {
        String p = r.s("password");
        if (p.length() < 6) {
            throw ApiError.bad("密码至少6位");
        }
        return p;
    }

    static JsonObject newUser(State st, String phone, String password) {
        String code = "G" + st.randomDigits(6);
        if (st.first("users", u -> code.equals(J.s(u, "communityInviteCode"))) != null) {
            return newUser(st, phone, password);
        }
        return st.insert("users", "phone", phone, "password", password,
                "nickname", "用户" + phone.substring(phone.length() - 4), "avatar", "", "sex", 0, "birthday", "",
                "introduction", "", "realname", "", "idcard", "", "status", 0, "payPassword", "",
                "balance", "0.00", "frozenAmount", "0.00", "points", 0, "giftPoints", 0, "communityRoleId", 0,
                "communityInviteCode", code, "parentInviteCode", "", "createDate", J.now());
    }

    private static Map<String, Object> thirdSignin(State st, String uuid, String type) {
        JsonObject b = st.first("thirdparty", x -> uuid.equals(J.s(x, "uuid")));
        if (b == null) {
            throw new ApiError(83, "请先绑定手机号");
        }
        return st.login(st.find("users", J.l(b, "userId")));
    }

    private static Object bind(State st, Req r) {
        String phone = phone(r);
        String uuid = r.need("uuid", "授权失败");
        JsonObject me = r.user;
        if (me == null || !phone.equals(J.s(me, "phone"))) {
            st.checkSms(phone, r.s("captcha"), true);
        }
        JsonObject u = st.userByPhone(phone);
        if (u == null) {
            u = newUser(st, phone, "");
        }
        int uid = J.i(u, "id");
        String type = r.s("type");
        if (st.first("thirdparty", x -> J.i(x, "userId") == uid && type.equals(J.s(x, "type"))) != null) {
            throw ApiError.bad("该手机号已绑定其他账号");
        }
        st.delete("thirdparty", x -> uuid.equals(J.s(x, "uuid")));
        st.insert("thirdparty", "uuid", uuid, "type", type, "openId", r.s("openId"), "userId", uid);
        return "";
    }

    /** The Me tab's summary: the user with counts computed from orders, coupons and favourites. */
    static Map<String, Object> brief(State st, JsonObject u) {
        int uid = J.i(u, "id");
        Map<String, Object> m = J.map(u);
        m.remove("password");
        m.remove("payPassword");
        m.put("userId", uid);
        m.put("pwdFlag", !J.s(u, "payPassword").isEmpty());
        m.put("newCouponReceivedFlag", st.first("userCoupons", c -> J.i(c, "userId") == uid && J.b(c, "newZone")) != null);
        m.put("waitPayCount", Orders.count(st, uid, 0));
        m.put("waitReceiveCount", Orders.count(st, uid, 1) + Orders.count(st, uid, 2));
        m.put("waitCommentCount", Orders.count(st, uid, 7));
        m.put("couponCount", st.where("userCoupons", c -> J.i(c, "userId") == uid && !J.b(c, "used")).size());
        m.put("productCollectCount", st.where("favourites", f -> J.i(f, "userId") == uid).size());
        m.putAll(ShopOwnerRoutes.team(st, u));
        m.put("dresserAccountStatus", J.i(u, "dresserAccountStatus"));
        m.put("storeAccountStatus", J.i(u, "storeAccountStatus"));
        return m;
    }
}
