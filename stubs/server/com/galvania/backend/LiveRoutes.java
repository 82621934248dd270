package com.galvania.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Live courses (sign-up, paid seats, favourites, watching) and the makeup tutorial videos that
 * artists upload and users exchange for points or buy.
 */
final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register(BackendServer s, State st) {
        s.on("/public/live/list-v2", r -> {
            List<Object> start = new ArrayList<>();
            List<Object> notStart = new ArrayList<>();
            List<Object> back = new ArrayList<>();
            for (JsonObject l : st.table("lives")) {
                int status = status(l);
                (status == 1 ? start : status == 0 ? notStart : back).add(live(st, r, l));
            }
            return J.o("startList", start, "notStartList", notStart, "payBackList", back);
        });
        s.on("/public/live/start-v2", r -> J.o("startList", lives(st, r, 1), "notStartList", lives(st, r, 0)));
        s.on("/public/live/payBackList-v2", r -> J.o("payBackList", J.page(lives(st, r, 2), r.page(0), r.size(10), 0)));
        s.on("/public/live/list", r -> J.list(st.where("lives", l -> !"1".equals(r.s("type")) || status(l) != 2), l -> live(st, r, l)));
        s.on("/public/live/history/back/play", r -> lives(st, r, 2));
        s.on("/app/live/detail", r -> {
            JsonObject l = st.get("lives", r.s("liveId"), "课程不存在");
            l.addProperty("clicks", J.i(l, "clicks") + 1);
            JsonObject sign = signUp(st, r.uid(), l);
            Map<String, Object> m = live(st, r, l);
            m.put("carousel", J.a(l, "carousel"));
            m.put("introduction", J.s(l, "introduction"));
            m.put("signUpPhone", sign == null ? "" : J.s(sign, "phone"));
            m.put("signUpUsername", sign == null ? "" : J.s(sign, "username"));
            m.put("shareUrl", J.s(l, "picUrl"));
            m.put("qrCodeUrl", r.origin + "/public/invitation/register-page?inviter=" + r.uid());
            return m;
        });
        s.on("/app/live/record/create", r -> {
            JsonObject l = st.get("lives", r.s("liveId"), "课程不存在");
            if (J.s(l, "enrollEndTime").compareTo(J.now()) < 0) {
                throw ApiError.bad("报名已截止");
            }
            if (signUp(st, r.uid(), l) != null) {
                throw ApiError.bad("您已报名该课程");
            }
            String phone = r.need("signUpPhone", "请输入手机号");
            String name = r.need("signUpUsername", "请输入姓名");
            BigDecimal price = J.d(l, "price");
            JsonObject o = Orders.createOther(st, r.uid(), "live", price, "liveId", J.i(l, "id"), "phone", phone, "username", name);
            if (price.signum() == 0) {
                paid(st, o);
            }
            return J.GSON.toJson(J.o("orderNo", J.s(o, "orderNum"), "amount", J.s(o, "totalAmount")));
        });
        s.on("/app/live/generateK", r -> {
            JsonObject l = st.get("lives", r.s("liveId"), "课程不存在");
            if (J.d(l, "price").signum() > 0 && signUp(st, r.uid(), l) == null) {
                throw ApiError.bad("请先报名");
            }
            String key = CartRoutes.md5(J.s(l, "studioUrl") + "-" + r.uid() + "-" + (System.currentTimeMillis() / 3_600_000));
            return J.s(l, "studioUrl") + "?uid=" + r.uid() + "&k=" + key;
        });
        s.on("/app/live/addCollects", r -> { // 我的收藏's 删除 sends the marked courses' ids joined by commas
            String done = "";
            for (String id : r.list("liveId").isEmpty() ? List.of("") : r.list("liveId")) {
                JsonObject l = st.get("lives", id, "课程不存在");
                if (st.delete("liveCollects", c -> J.i(c, "userId") == r.uid() && J.i(c, "liveId") == J.i(l, "id"))) {
                    done = "取消收藏";
                } else {
                    st.insert("liveCollects", "userId", r.uid(), "liveId", J.i(l, "id"), "createTime", J.now());
                    done = "收藏成功";
                }
            }
            return done;
        });
        s.on("/app/live/live-collection-list", r -> J.list(J.page(st.where("liveCollects", c -> J.i(c, "userId") == r.uid()),
                r.page(0), r.size(10), 0), c -> {
            Map<String, Object> m = live(st, r, st.find("lives", J.l(c, "liveId")));
            m.put("recordId", J.i(c, "id"));
            m.put("isRemove", false);
            return m;
        }));
        s.on("/public/socialShareTeaching/teachingList", r -> {
            String key = r.s("keyword");
            String uid = r.s("userId");
            List<JsonObject> ls = st.where("lives", l -> (key.isEmpty() || J.s(l, "title").contains(key) || J.s(l, "lecturer").contains(key))
                    && (uid.isEmpty() || uid.equals(J.s(l, "lecturerUserId"))));
            if ("hot".equals(r.s("order"))) {
                ls.sort((a, b) -> J.i(b, "clicks") - J.i(a, "clicks"));
            } else if ("new".equals(r.s("order"))) {
                ls.sort((a, b) -> J.s(b, "teachStartTime").compareTo(J.s(a, "teachStartTime")));
            }
            int size = r.size(10);
            return J.o("totalTotal", ls.size(), "totalPages", J.pages(ls.size(), size), "list", J.list(J.page(ls, r.page(0), size, 0), l -> {
                Map<String, Object> m = live(st, r, l);
                m.put("myFlag", r.user != null && J.s(l, "lecturerUserId").equals(J.s(r.user, "id")));
                return m;
            }));
        });

        // tutorial videos
        s.on("/public/dresser-video/list", r -> {
            List<JsonObject> vs = st.where("videos", v -> J.i(v, "status") == 2 && (r.s("categoryId").isEmpty()
                    || r.s("categoryId").equals(J.s(v, "categoryId"))) && (!r.b("recommended") || J.b(v, "recommended")));
            return J.list(J.page(vs, r.page(0), r.size(10), 0), v -> tutorial(st, v));
        });
        s.on("/app/dresser-video/video-detail", r -> {
            JsonObject v = st.get("videos", r.s("id"), "视频不存在");
            List<JsonObject> cs = st.where("videoComments", c -> J.i(c, "videoId") == J.i(v, "id"));
            java.util.Collections.reverse(cs);
            int flag = J.i(v, "userId") == r.uid() ? 1 : owns(st, r.uid(), v) ? 2 : 3;
            return J.o("videoTitle", J.s(v, "videoTitle"), "videoPic", J.s(v, "videoPic"), "price", J.s(v, "exchangeReward"),
                    "priceType", J.i(v, "priceType"), "count", exchanges(st, v), "flag", flag,
                    "videoUrl", Base64.getEncoder().encodeToString(Pages.url(r, J.s(v, "videoUrl")).getBytes(StandardCharsets.UTF_8)),
                    "commentList", J.list(J.page(cs, r.page(0), r.size(10), 0), c -> {
                        JsonObject u = st.find("users", J.l(c, "userId"));
                        boolean anon = J.b(c, "cryptonym");
                        return J.o("nickname", anon ? "匿名用户" : J.s(u, "nickname"), "avatar", anon ? "" : J.s(u, "avatar"),
                                "comment", J.s(c, "comment"), "createDate", J.s(c, "createDate"), "level", 5, "picList", new ArrayList<>(),
                                "attributeValue", "", "replies", null);
                    }));
        });
        s.on("/app/dresser-video/exchange-video", r -> {
            JsonObject v = st.get("videos", r.s("id"), "视频不存在");
            if (owns(st, r.uid(), v) || J.i(v, "userId") == r.uid()) {
                throw ApiError.bad("您已兑换该视频");
            }
            if (J.i(v, "priceType") != 1) {
                throw ApiError.bad("该视频需购买");
            }
            JsonObject u = r.user();
            int cost = J.d(v, "exchangeReward").intValue();
            if (J.i(u, "points") < cost) {
                throw ApiError.bad("积分不足");
            }
            u.addProperty("points", J.i(u, "points") - cost);
            st.insert("pointChanges", "userId", r.uid(), "kind", "reward", "points", -cost, "remarks", "兑换视频" + J.s(v, "videoTitle"),
                    "createTime", J.now());
            st.insert("videoExchanges", "userId", r.uid(), "videoId", J.i(v, "id"), "exchangeDate", J.now());
            return "";
        });
        s.on("/app/dresser-video/build/record", r -> {
            JsonObject v = st.get("videos", r.s("id"), "视频不存在");
            if (owns(st, r.uid(), v)) {
                throw ApiError.bad("您已购买该视频");
            }
            JsonObject o = Orders.createOther(st, r.uid(), "video", J.d(v, "exchangeReward"), "videoId", J.i(v, "id"));
            return J.o("orderNo", J.s(o, "orderNum"), "orderNum", J.s(o, "orderNum"), "amount", J.s(o, "totalAmount"),
                    "paidAmount", J.s(o, "totalAmount"));
        });
        s.on("/app/dresser-video/submit-comment", r -> {
            JsonObject v = st.get("videos", r.s("id"), "视频不存在");
            st.insert("videoComments", "videoId", J.i(v, "id"), "userId", r.uid(), "comment", r.need("comment", "请输入评论内容"),
                    "cryptonym", r.b("cryptonym"), "createDate", J.now());
            return "";
        });
        s.on("/app/user/dresser-video/dresser-video-list", r -> J.list(J.page(st.where("videos", v -> J.i(v, "userId") == r.uid()),
                r.page(0), r.size(10), 0), v -> {
            Map<String, Object> m = tutorial(st, v);
            m.put("categoryTitle", J.s(st.find("services", J.l(v, "categoryId")), "title"));
            m.put("createDate", J.s(v, "createDate"));
            m.put("status", J.i(v, "status"));
            m.put("exchangeReward", J.d(v, "exchangeReward").intValue());
            return m;
        }));
        s.on("/app/user/dresser-video/submit-cover", r -> {
            if (r.files.isEmpty()) {
                throw ApiError.bad("请选择封面");
            }
            return J.o("coverUrl", Pages.store(st, r, r.files.get(0)));
        });
        s.on("/app/user/dresser-video/submit-video", r -> {
            String title = r.need("videoTitle", "请输入视频标题");
            JsonObject v = r.s("id").isEmpty() || "0".equals(r.s("id")) ? null : st.find("videos", r.s("id"));
            if (v != null && J.i(v, "userId") != r.uid()) {
                throw ApiError.bad("视频不存在");
            }
            if (v == null) {
                if (r.files.isEmpty()) {
                    throw ApiError.bad("请选择视频");
                }
                v = st.insert("videos", "userId", r.uid(), "priceType", 1, "exchangeReward", "100", "status", 1, "createDate", J.now());
            }
            v.addProperty("status", 1); // a refused video, edited, goes back to review
            v.addProperty("videoTitle", title);
            v.addProperty("videoIntro", r.s("videoIntro"));
            v.addProperty("categoryId", r.i("categoryId", J.i(v, "categoryId")));
            v.addProperty("videoPic", r.s("coverUrl", J.s(v, "videoPic")));
            if (!r.files.isEmpty()) {
                v.addProperty("videoUrl", Pages.store(st, r, r.files.get(0)));
            }
            return "";
        });
        s.on("/app/user/dresser-video/video-edit-detail", r -> {
            JsonObject v = st.get("videos", r.s("id"), "视频不存在");
            JsonObject second = st.find("services", J.l(v, "categoryId"));
            JsonObject first = second == null ? null : st.find("services", J.l(second, "parentId"));
            return J.o("id", J.i(v, "id"), "videoUrl", J.s(v, "videoUrl"), "coverUrl", J.s(v, "videoPic"), "videoTitle", J.s(v, "videoTitle"),
                    "videoIntro", J.s(v, "videoIntro"), "secondCategoryId", J.i(v, "categoryId"), "secondCategoryTitle", J.s(second, "title"),
                    "firstCategoryTitle", J.s(first, "title"));
        });
        s.on("/app/user/dresser-video/my-video", r -> J.list(J.page(st.where("videoExchanges", x -> J.i(x, "userId") == r.uid()),
                r.page(0), r.size(10), 0), x -> {
            JsonObject v = st.find("videos", J.l(x, "videoId"));
            return J.o("id", J.i(x, "id"), "videoId", J.i(v, "id"), "videoTitle", J.s(v, "videoTitle"), "videoPic", J.s(v, "videoPic"),
                    "categoryTitle", J.s(st.find("services", J.l(v, "categoryId")), "title"), "exchangeDate", J.s(x, "exchangeDate"),
                    "deleted", 0, "remove", false);
        }));
        s.on("/app/user/dresser-video/delete-video", r -> {
            if (!st.delete("videoExchanges", x -> J.i(x, "userId") == r.uid() && r.s("id").equals(J.s(x, "id")))) {
                throw ApiError.bad("视频不存在");
            }
            return "";
        });
    }

    /** 0 not started, 1 live now, 2 over; from the teaching times. */
    static int status(JsonObject l) {
        String now = J.now();
        return now.compareTo(J.s(l, "teachStartTime")) < 0 ? 0 : now.compareTo(J.s(l, "teachEndTime")) <= 0 ? 1 : 2;
    }

    /** The sign-up state that the app reads as liveStatus: 2 not open yet, 1 open, 3 closed; from the enrolment times. */
    static int enrolment(JsonObject l) {
        String now = J.now();
        return now.compareTo(J.s(l, "enrollStartTime")) < 0 ? 2 : now.compareTo(J.s(l, "enrollEndTime")) <= 0 ? 1 : 3;
    }

    private static JsonObject signUp(State st, int uid, JsonObject l) {
        return st.first("liveSignUps", x -> J.i(x, "userId") == uid && J.i(x, "liveId") == J.i(l, "id"));
    }

    private static List<Object> lives(State st, Req r, int status) {
        List<Object> out = new ArrayList<>();
        for (JsonObject l : st.table("lives")) {
            if (status(l) == status) {
                out.add(live(st, r, l));
            }
        }
        return out;
    }

    /** A course as the live lists show it. */
    static Map<String, Object> live(State st, Req r, JsonObject l) {
        int uid = r.user == null ? -1 : J.i(r.user, "id");
        boolean signed = signUp(st, uid, l) != null;
        return J.o("liveId", J.i(l, "id"), "id", J.i(l, "id"), "title", J.s(l, "title"), "lecturer", J.s(l, "lecturer"),
                "lecturerAvatar", J.s(l, "lecturerAvatar"), "picUrl", J.s(l, "picUrl"), "url", J.s(l, "studioUrl"),
                "studioUrl", J.s(l, "studioUrl"), "playBackUrl", J.s(l, "playBackUrl"), "price", J.money(J.d(l, "price")),
                "marketPrice", J.money(J.d(l, "marketPrice")), "liveStatus", enrolment(l), "liveFlag", J.i(l, "liveFlag"),
                "stage", J.i(l, "stage"), "clicks", J.i(l, "clicks"), "collects", st.where("liveCollects", c -> J.i(c, "liveId") == J.i(l, "id")).size(),
                "collectStatus", st.first("liveCollects", c -> J.i(c, "liveId") == J.i(l, "id") && J.i(c, "userId") == uid) != null,
                "signUpStatus", signed, "isSignUpStatus", signed, "undetermined", J.s(l, "undetermined"),
                "enrollStartTime", J.s(l, "enrollStartTime"), "enrollEndTime", J.s(l, "enrollEndTime"),
                "teachStartTime", J.s(l, "teachStartTime"), "teachEndTime", J.s(l, "teachEndTime"),
                "teachTime", J.s(l, "teachStartTime"), "studioOpenTime", J.s(l, "studioOpenTime"), "name", J.s(l, "lecturer"),
                "shareUrl", "", "qrCodeUrl", "", "artificialClicks", "", "carousel", "", "introduction", "", "showable", "",
                "signUpPhone", "", "signUpUsername", "");
    }

    /** A paid course seat or tutorial video takes effect. */
    static void paid(State st, JsonObject o) {
        if ("video".equals(J.s(o, "kind"))) {
            st.insert("videoExchanges", "userId", J.i(o, "userId"), "videoId", J.i(o, "videoId"), "exchangeDate", J.now());
        } else {
            st.insert("liveSignUps", "userId", J.i(o, "userId"), "liveId", J.i(o, "liveId"), "phone", J.s(o, "phone"),
                    "username", J.s(o, "username"), "createDate", J.now());
        }
        o.addProperty("status", 3);
    }

    private static boolean owns(State st, int uid, JsonObject v) {
        return st.first("videoExchanges", x -> J.i(x, "userId") == uid && J.i(x, "videoId") == J.i(v, "id")) != null;
    }

    private static int exchanges(State st, JsonObject v) {
        return st.where("videoExchanges", x -> J.i(x, "videoId") == J.i(v, "id")).size();
    }

    private static Map<String, Object> tutorial(State st, JsonObject v) {
        JsonObject u = st.find("users", J.l(v, "userId"));
        return J.o("id", J.i(v, "id"), "videoTitle", J.s(v, "videoTitle"), "videoPic", J.s(v, "videoPic"),
                "nickName", J.s(u, "nickname"), "avatar", J.s(u, "avatar"), "count", exchanges(st, v), "priceType", J.i(v, "priceType"),
                "exchangeReward", J.s(v, "exchangeReward"));
    }
}
