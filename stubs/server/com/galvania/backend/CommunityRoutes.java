package com.galvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The community (时光机): posts and drafts, tags, likes, comments and replies, follows, reports,
 * user pages, and what a user received. Post status: 0 draft, 1 published, 2 sent back by review.
 */
final class CommunityRoutes {
    private CommunityRoutes() {
    }

    static void register(BackendServer s, State st) {
        // feeds and search
        s.on("/public/socialShareContent/position", r -> J.o("list", J.list(MallRoutes.adverts(st, "community" + r.s("position"), ""),
                a -> MallRoutes.advert(r, a))));
        s.on("/public/socialShareContent/recommendList", r -> {
            String key = r.s("keyword");
            String tag = r.s("recommendTagId");
            String type = r.s("type");
            String uid = r.s("userId");
            List<JsonObject> ps = published(st, p -> (key.isEmpty() || J.s(p, "title").contains(key) || J.s(p, "content").contains(key))
                    && (tag.isEmpty() || tag.equals(J.s(p, "recommendTagId"))) && (type.isEmpty() || type.equals(J.s(p, "type")))
                    && (uid.isEmpty() || uid.equals(J.s(p, "userId"))));
            if ("hot".equals(r.s("order"))) {
                ps.sort((a, b) -> likes(st, b) - likes(st, a));
            }
            return page(st, r, ps);
        });
        s.on("/public/socialShareContent/userNameList", r -> {
            String name = r.s("nickname");
            return attention(st, r, st.where("users", u -> !name.isEmpty() && J.s(u, "nickname").contains(name)));
        });
        s.on("/app/socialShareRegardUser/list", r -> {
            List<String> followed = followed(st, r.uid());
            return page(st, r, published(st, p -> followed.contains(J.s(p, "userId"))));
        });
        s.on("/app/socialShareRegardUser/pushUser", r -> {
            List<String> followed = followed(st, r.uid());
            List<JsonObject> others = st.where("users", u -> J.i(u, "id") != r.uid() && !followed.contains(J.s(u, "id"))
                    && !published(st, p -> J.i(p, "userId") == J.i(u, "id")).isEmpty());
            return J.o("userList", J.list(others, u -> user(u)), "contentList", J.list(others, u -> {
                Map<String, Object> m = user(u);
                m.put("isAttention", false);
                m.put("list", J.list(J.page(published(st, p -> J.i(p, "userId") == J.i(u, "id")), 0, 3, 0), p -> post(st, r, p)));
                return m;
            }));
        });

        // one post
        s.on("/public/socialShareContent/detail", r -> {
            JsonObject p = st.get("posts", r.s("contentId"), "内容不存在");
            if (J.i(p, "status") != 1 && (r.user == null || J.i(p, "userId") != J.i(r.user, "id"))) {
                throw ApiError.bad("内容不存在");
            }
            p.addProperty("watchNum", J.i(p, "watchNum") + 1);
            Map<String, Object> m = post(st, r, p);
            m.put("myFlag", r.user != null && J.i(p, "userId") == J.i(r.user, "id"));
            m.put("regardFlag", r.user != null && followed(st, J.i(r.user, "id")).contains(J.s(p, "userId")));
            return m;
        });
        s.on("/app/socialShareContentLike/like", r -> {
            JsonObject p = st.get("posts", r.s("contentId"), "内容不存在");
            toggle(st, "contentLikes", "contentId", J.i(p, "id"), r.uid(), r.b("likeFlag"));
            return "";
        });
        s.on("/app/socialShareContent/delete", r -> {
            JsonObject p = myPost(st, r);
            st.delete("posts", x -> x == p);
            return "";
        });
        s.on("/app/socialShareContentReport/reportType", r -> J.o("list", J.list(st.table("reportTypes"),
                t -> J.o("code", J.s(t, "code"), "name", J.s(t, "name")))));
        s.on("/app/socialShareContentReport/report", r -> {
            String type = r.need("reportType", "请选择举报类型");
            if (st.first("reportTypes", t -> type.equals(J.s(t, "code"))) == null) {
                throw ApiError.bad("请选择举报类型");
            }
            st.insert("reports", "userId", r.uid(), "targetId", r.i("targetId", 0), "targetType", r.i("targetType", 0),
                    "reportType", type, "content", r.s("content"), "pic", r.s("pic"), "createDate", J.now());
            return "";
        });

        // comments and replies
        s.on("/public/socialShareContentComment/commentList", r -> {
            List<JsonObject> cs = st.where("postComments", c -> r.s("contentId").equals(J.s(c, "contentId")));
            java.util.Collections.reverse(cs);
            int size = r.size(10);
            return J.o("totalTotal", cs.size(), "totalPages", J.pages(cs.size(), size),
                    "list", J.list(J.page(cs, r.page(0), size, 0), c -> comment(st, r, c)));
        });
        s.on("/public/socialShareContentReply/replyList", r -> {
            List<JsonObject> rs = st.where("postReplies", x -> r.s("commentId").equals(J.s(x, "commentId"))
                    && !r.s("replyId").equals(J.s(x, "id")));
            int size = r.size(10);
            return J.o("totalTotal", rs.size(), "totalPages", J.pages(rs.size(), size),
                    "list", J.list(J.page(rs, r.page(0), size, 0), x -> reply(st, r, x)));
        });
        s.on("/app/socialShareContentComment/saveCommentContent", r -> {
            JsonObject p = st.get("posts", r.s("contentId"), "内容不存在");
            JsonObject c = st.insert("postComments", "contentId", J.i(p, "id"), "userId", r.uid(),
                    "content", r.need("content", "请输入评论内容"), "createDate", J.now());
            return comment(st, r, c);
        });
        s.on("/app/socialShareContentReply/saveReplyContent", r -> {
            JsonObject to;
            JsonObject comment;
            if (!r.s("replyId").isEmpty()) {
                to = st.get("postReplies", r.s("replyId"), "回复不存在");
                comment = st.find("postComments", J.l(to, "commentId"));
            } else {
                comment = st.get("postComments", r.s("commentId"), "评论不存在");
                to = comment;
            }
            JsonObject x = st.insert("postReplies", "commentId", J.i(comment, "id"), "contentId", J.i(comment, "contentId"),
                    "userId", r.uid(), "replyUserId", J.i(to, "userId"), "content", r.need("content", "请输入回复内容"), "createDate", J.now());
            return reply(st, r, x);
        });
        s.on("/app/socialShareContentComment/like", r -> {
            JsonObject c = st.get("postComments", r.s("commentId"), "评论不存在");
            toggle(st, "commentLikes", "commentId", J.i(c, "id"), r.uid(), r.b("likeFlag"));
            return "";
        });
        s.on("/app/socialShareContentReply/like", r -> {
            JsonObject x = st.get("postReplies", r.s("replyId"), "回复不存在");
            toggle(st, "replyLikes", "replyId", J.i(x, "id"), r.uid(), r.b("likeFlag"));
            return "";
        });

        // publishing and drafts
        s.on("/public/socialShareTag/tag", r -> J.o("list", J.list(st.where("communityTags", t -> r.s("type", "0").equals(J.s(t, "type"))),
                CommunityRoutes::tag)));
        s.on("/public/socialShareTag/share", r -> J.o("hotList", J.list(st.where("communityTags", t -> "1".equals(J.s(t, "type"))), CommunityRoutes::tag),
                "recommendList", J.list(st.where("communityTags", t -> "0".equals(J.s(t, "type"))), CommunityRoutes::tag)));
        s.on("/app/socialShareTag/person", r -> J.o("list", J.list(st.where("personalTags", t -> J.i(t, "userId") == r.uid()), CommunityRoutes::tag)));
        s.on("/app/socialShareTag/personSave", r -> {
            String name = r.need("name", "请输入标签名称");
            if (st.first("personalTags", t -> J.i(t, "userId") == r.uid() && name.equals(J.s(t, "name"))) != null) {
                throw ApiError.bad("标签已存在");
            }
            return tag(st.insert("personalTags", "userId", r.uid(), "name", name, "sort", 0));
        });
        s.on("/app/socialShareTag/personDelete", r -> {
            if (!st.delete("personalTags", t -> J.i(t, "userId") == r.uid() && r.s("id").equals(J.s(t, "id")))) {
                throw ApiError.bad("标签不存在");
            }
            return "";
        });
        s.on("/app/socialShareContent/saveDraft", r -> {
            JsonObject p = st.insert("posts", "userId", r.uid(), "createDate", J.now(), "watchNum", 0);
            fill(st, r, p);
            return String.valueOf(J.i(p, "id"));
        });
        s.on("/app/socialShareContent/updateDraft", r -> {
            JsonObject p = myPost(st, r);
            fill(st, r, p);
            return String.valueOf(J.i(p, "id"));
        });
        s.on("/app/socialShareContent/myDraftList", r -> page(st, r, mine(st, r.uid(), p -> J.i(p, "status") == 0)));
        s.on("/app/socialShareContent/edit", r -> {
            JsonObject p = myPost(st, r);
            Map<String, Object> m = post(st, r, p);
            List<Object> tags = new ArrayList<>();
            JsonObject rec = st.find("communityTags", J.l(p, "recommendTagId"));
            if (rec != null) {
                tags.add(J.o("id", J.i(rec, "id"), "name", J.s(rec, "name"), "type", 0));
            }
            for (JsonObject t : MallRoutes.byIds(st, "communityTags", p, "hotIds")) {
                tags.add(J.o("id", J.i(t, "id"), "name", J.s(t, "name"), "type", 1));
            }
            for (JsonObject t : MallRoutes.byIds(st, "personalTags", p, "personalIds")) {
                tags.add(J.o("id", J.i(t, "id"), "name", J.s(t, "name"), "type", 2));
            }
            m.put("tagList", tags);
            return m;
        });
        s.on("/app/socialShareContent/deleteDraft", r -> {
            JsonObject p = myPost(st, r);
            st.delete("posts", x -> x == p);
            return "";
        });
        s.on("/public/socialShareContent/upload", r -> {
            if (r.files.isEmpty()) {
                throw ApiError.bad("请选择文件");
            }
            return Pages.store(st, r, r.files.get(0));
        });
        // the object store the app puts a post's pictures and videos in (AliYunUploadTools), and reads them back from
        s.on("/live_streaming/", r -> {
            if ("PUT".equals(r.method)) {
                st.uploads.put("live_streaming/" + r.tail, r.body);
                return new BackendServer.Raw("text/plain", new byte[0]);
            }
            byte[] b = st.uploads.get("live_streaming/" + r.tail);
            if (b == null) {
                throw new ApiError(404, "文件不存在");
            }
            return new BackendServer.Raw(r.tail.endsWith(".mp4") ? "video/mp4" : "image/" + Pages.ext(r.tail), b);
        });

        // users
        s.on("/app/socialShareContent/myContentList", r -> page(st, r, mine(st, r.uid(), p -> J.i(p, "status") != 0)));
        s.on("/app/socialShareContent/myLikeList", r -> page(st, r, liked(st, r.uid())));
        s.on("/public/socialShareContent/otherLikeList", r -> page(st, r, liked(st, r.i("userId", 0))));
        s.on("/public/socialShareUser/otherInfo", r -> {
            JsonObject u = st.get("users", r.s("userId"), "用户不存在");
            int uid = J.i(u, "id");
            Map<String, Object> m = user(u);
            int likes = 0;
            for (JsonObject p : published(st, p -> J.i(p, "userId") == uid)) {
                likes += likes(st, p);
            }
            String birthday = J.s(u, "birthday");
            m.put("sex", J.s(u, "sex"));
            m.put("introduction", J.s(u, "introduction"));
            m.put("age", birthday.length() >= 4 ? Integer.parseInt(J.now().substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4)) : 0);
            m.put("fansNum", st.where("follows", f -> J.i(f, "regardUserId") == uid).size());
            m.put("regardNum", st.where("follows", f -> J.i(f, "userId") == uid).size());
            m.put("likeNum", likes);
            m.put("myFlag", r.user != null && J.i(r.user, "id") == uid);
            m.put("regardFlag", r.user != null && followed(st, J.i(r.user, "id")).contains(String.valueOf(uid)));
            return m;
        });
        s.on("/app/socialShareRegardUser/regard", r -> {
            JsonObject u = st.get("users", r.s("regardUserId"), "用户不存在");
            if (J.i(u, "id") == r.uid()) {
                throw ApiError.bad("不能关注自己");
            }
            st.delete("follows", f -> J.i(f, "userId") == r.uid() && J.i(f, "regardUserId") == J.i(u, "id"));
            if (r.b("regardFlag")) {
                st.insert("follows", "userId", r.uid(), "regardUserId", J.i(u, "id"), "createDate", J.now());
            }
            return "";
        });
        s.on("/app/socialShareRegardUser/fansList", r -> {
            int uid = r.i("userId", r.uid());
            List<JsonObject> us = new ArrayList<>();
            for (JsonObject f : st.where("follows", f -> J.i(f, "regardUserId") == uid)) {
                us.add(st.find("users", J.l(f, "userId")));
            }
            return attention(st, r, us);
        });
        s.on("/app/socialShareRegardUser/regardList", r -> {
            int uid = r.i("userId", r.uid());
            List<JsonObject> us = new ArrayList<>();
            for (JsonObject f : st.where("follows", f -> J.i(f, "userId") == uid)) {
                us.add(st.find("users", J.l(f, "regardUserId")));
            }
            return attention(st, r, us);
        });
        s.on("/app/socialShareUser/myInfo", r -> {
            int uid = r.uid();
            int likes = 0;
            for (JsonObject p : published(st, p -> J.i(p, "userId") == uid)) {
                likes += likes(st, p);
            }
            return J.o("fansNum", st.where("follows", f -> J.i(f, "regardUserId") == uid).size(),
                    "regardNum", st.where("follows", f -> J.i(f, "userId") == uid).size(), "likeNum", likes,
                    "unReadCommentNum", received(st, uid, J.s(r.user(), "readCommentsAt")).size(),
                    "unReadLikeNum", receivedLikes(st, uid, J.s(r.user(), "readLikesAt")).size());
        });
        s.on("/app/socialShareUser/updateCommentNum", r -> {
            r.user().addProperty("readCommentsAt", J.now());
            return "";
        });
        s.on("/app/socialShareUser/updateLikeNum", r -> {
            r.user().addProperty("readLikesAt", J.now());
            return "";
        });
        s.on("/app/socialShareUser/myCommentList", r -> {
            List<JsonObject> cs = received(st, r.uid(), "");
            int size = r.size(10);
            return J.o("totalTotal", cs.size(), "totalPages", J.pages(cs.size(), size), "list", J.list(J.page(cs, r.page(0), size, 0), c -> {
                JsonObject p = st.find("posts", J.l(c, "contentId"));
                JsonObject from = st.find("users", J.l(c, "userId"));
                JsonObject to = st.find("users", J.has(c, "replyUserId") ? J.l(c, "replyUserId") : J.l(p, "userId"));
                return J.o("id", J.i(c, "id"), "contentId", J.i(p, "id"), "title", J.s(p, "title"), "picList", J.a(p, "pics"),
                        "contentType", J.i(p, "type"), "status", J.i(p, "status"), "userId", J.i(from, "id"),
                        "userNickName", J.s(from, "nickname"), "userAvatar", J.s(from, "avatar"), "replyUserNickname", J.s(to, "nickname"),
                        "content", J.s(c, "content"), "createDate", J.s(c, "createDate"),
                        "tableName", J.has(c, "commentId") ? "reply" : "comment");
            }));
        });
        s.on("/app/socialShareUser/myLikeList", r -> {
            List<JsonObject> ps = published(st, p -> J.i(p, "userId") == r.uid() && likes(st, p) > 0);
            int size = r.size(10);
            return J.o("totalTotal", ps.size(), "totalPages", J.pages(ps.size(), size), "list", J.list(J.page(ps, r.page(0), size, 0), p -> {
                List<JsonObject> ls = st.where("contentLikes", l -> J.i(l, "contentId") == J.i(p, "id"));
                List<Object> users = new ArrayList<>();
                for (JsonObject l : ls) {
                    JsonObject u = st.find("users", J.l(l, "userId"));
                    users.add(J.o("userId", J.i(u, "id"), "userNickname", J.s(u, "nickname"), "userAvatar", J.s(u, "avatar"),
                            "createDate", J.s(l, "createDate"), "isfrist", users.isEmpty()));
                }
                return J.o("contentId", J.i(p, "id"), "title", J.s(p, "title"), "picList", J.a(p, "pics"), "contentType", J.i(p, "type"),
                        "status", J.i(p, "status"), "likeType", 1, "size", ls.size(), "userList", users);
            }));
        });
    }

    private static Map<String, Object> tag(JsonObject t) {
        return J.o("id", J.i(t, "id"), "name", J.s(t, "name"), "sort", J.i(t, "sort"));
    }

    private static Map<String, Object> user(JsonObject u) {
        return J.o("userId", J.i(u, "id"), "userNickname", J.s(u, "nickname"), "userAvatar", J.s(u, "avatar"));
    }

    static List<JsonObject> published(State st, Predicate<JsonObject> p) {
        List<JsonObject> out = st.where("posts", x -> J.i(x, "status") == 1 && p.test(x));
        out.sort((a, b) -> J.s(b, "createDate").compareTo(J.s(a, "createDate")));
        return out;
    }

    private static List<JsonObject> mine(State st, int uid, Predicate<JsonObject> p) {
        List<JsonObject> out = st.where("posts", x -> J.i(x, "userId") == uid && p.test(x));
        out.sort((a, b) -> J.s(b, "createDate").compareTo(J.s(a, "createDate")));
        return out;
    }

    private static List<JsonObject> liked(State st, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.where("contentLikes", l -> J.i(l, "userId") == uid)) {
            JsonObject p = st.find("posts", J.l(l, "contentId"));
            if (p != null && J.i(p, "status") == 1) {
                out.add(0, p);
            }
        }
        return out;
    }

    private static List<String> followed(State st, int uid) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : st.where("follows", f -> J.i(f, "userId") == uid)) {
            out.add(J.s(f, "regardUserId"));
        }
        return out;
    }

    private static int likes(State st, JsonObject p) {
        return st.where("contentLikes", l -> J.i(l, "contentId") == J.i(p, "id")).size();
    }

    private static JsonObject myPost(State st, Req r) {
        JsonObject p = st.find("posts", r.s("contentId", r.s("id")));
        if (p == null || J.i(p, "userId") != r.uid()) {
            throw ApiError.bad("内容不存在");
        }
        return p;
    }

    private static void toggle(State st, String table, String key, int id, int uid, boolean on) {
        st.delete(table, x -> J.i(x, key) == id && J.i(x, "userId") == uid);
        if (on) {
            st.insert(table, key, id, "userId", uid, "createDate", J.now());
        }
    }

    private static Object page(State st, Req r, List<JsonObject> ps) {
        int size = r.size(10);
        return J.o("totalTotal", ps.size(), "totalPages", J.pages(ps.size(), size),
                "list", J.list(J.page(ps, r.page(0), size, 0), p -> post(st, r, p)));
    }

    private static Object attention(State st, Req r, List<JsonObject> us) {
        int size = r.size(10);
        int me = r.user == null ? -1 : J.i(r.user, "id");
        return J.o("totalTotal", us.size(), "totalPages", J.pages(us.size(), size), "list", J.list(J.page(us, r.page(0), size, 0), u -> {
            Map<String, Object> m = user(u);
            m.put("sex", J.s(u, "sex"));
            m.put("myStatus", followed(st, me).contains(J.s(u, "id")));
            m.put("otherSideStatus", followed(st, J.i(u, "id")).contains(String.valueOf(me)));
            return m;
        }));
    }

    /** A post as the feeds show it (CommunityBean, and the fields of the detail beans). */
    static Map<String, Object> post(State st, Req r, JsonObject p) {
        JsonObject u = st.find("users", J.l(p, "userId"));
        int me = r.user == null ? -1 : J.i(r.user, "id");
        List<String> tags = new ArrayList<>();
        JsonObject rec = st.find("communityTags", J.l(p, "recommendTagId"));
        if (rec != null) {
            tags.add(J.s(rec, "name"));
        }
        for (JsonObject t : MallRoutes.byIds(st, "communityTags", p, "hotIds")) {
            tags.add(J.s(t, "name"));
        }
        return J.o("id", J.i(p, "id"), "type", J.i(p, "type"), "title", J.s(p, "title"), "content", J.s(p, "content"),
                "picList", J.a(p, "pics"), "videoList", J.a(p, "videos"), "tagNameList", tags, "userId", J.i(u, "id"),
                "userNickname", J.s(u, "nickname"), "userAvatar", J.s(u, "avatar"), "createDate", J.s(p, "createDate"),
                "likeNum", likes(st, p), "commentNum", st.where("postComments", c -> J.i(c, "contentId") == J.i(p, "id")).size()
                        + st.where("postReplies", x -> J.i(x, "contentId") == J.i(p, "id")).size(),
                "watchNum", J.i(p, "watchNum"), "contentLikeFlag", st.first("contentLikes", l -> J.i(l, "contentId") == J.i(p, "id")
                        && J.i(l, "userId") == me) != null, "status", J.i(p, "status"), "adminResult", J.s(p, "adminResult"),
                "isAdv", false, "isAblePlay", J.i(p, "type") == 1 && J.a(p, "videos").size() > 0);
    }

    private static Map<String, Object> comment(State st, Req r, JsonObject c) {
        JsonObject u = st.find("users", J.l(c, "userId"));
        int me = r.user == null ? -1 : J.i(r.user, "id");
        List<JsonObject> replies = st.where("postReplies", x -> J.i(x, "commentId") == J.i(c, "id"));
        return J.o("commentId", J.i(c, "id"), "userId", J.i(u, "id"), "userNickname", J.s(u, "nickname"), "userAvatar", J.s(u, "avatar"),
                "content", J.s(c, "content"), "createDate", J.s(c, "createDate"),
                "likeNum", st.where("commentLikes", l -> J.i(l, "commentId") == J.i(c, "id")).size(),
                "commentLikeFlag", st.first("commentLikes", l -> J.i(l, "commentId") == J.i(c, "id") && J.i(l, "userId") == me) != null,
                "replyList", J.o("replyNum", replies.size(), "replyList", replies.isEmpty() ? null : reply(st, r, replies.get(0))));
    }

    private static Map<String, Object> reply(State st, Req r, JsonObject x) {
        JsonObject u = st.find("users", J.l(x, "userId"));
        JsonObject to = st.find("users", J.l(x, "replyUserId"));
        int me = r.user == null ? -1 : J.i(r.user, "id");
        return J.o("replyId", J.i(x, "id"), "commentId", J.i(x, "commentId"), "content", J.s(x, "content"), "createDate", J.s(x, "createDate"),
                "userId", J.i(u, "id"), "userNickname", J.s(u, "nickname"), "userAvatar", J.s(u, "avatar"),
                "replyUserId", J.i(to, "id"), "replyUserNickname", J.s(to, "nickname"), "replyUserAvatar", J.s(to, "avatar"),
                "likeNum", st.where("replyLikes", l -> J.i(l, "replyId") == J.i(x, "id")).size(),
                "replyLikeFlag", st.first("replyLikes", l -> J.i(l, "replyId") == J.i(x, "id") && J.i(l, "userId") == me) != null,
                "replyNum", st.where("postReplies", y -> J.i(y, "commentId") == J.i(x, "commentId")).size());
    }

    /** Comments on the user's posts and replies to the user, by others, newer than a time. */
    private static List<JsonObject> received(State st, int uid, String after) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.table("postComments")) {
            JsonObject p = st.find("posts", J.l(c, "contentId"));
            if (p != null && J.i(p, "userId") == uid && J.i(c, "userId") != uid && J.s(c, "createDate").compareTo(after) > 0) {
                out.add(c);
            }
        }
        for (JsonObject x : st.table("postReplies")) {
            if (J.i(x, "replyUserId") == uid && J.i(x, "userId") != uid && J.s(x, "createDate").compareTo(after) > 0) {
                out.add(x);
            }
        }
        out.sort((a, b) -> J.s(b, "createDate").compareTo(J.s(a, "createDate")));
        return out;
    }

    private static List<JsonObject> receivedLikes(State st, int uid, String after) {
        return st.where("contentLikes", l -> {
            JsonObject p = st.find("posts", J.l(l, "contentId"));
            return p != null && J.i(p, "userId") == uid && J.i(l, "userId") != uid && J.s(l, "createDate").compareTo(after) > 0;
        });
    }

    /** A post's fields from the publish form; publishFlag publishes it, else it stays a draft. */
    private static void fill(State st, Req r, JsonObject p) {
        boolean publish = r.b("publishFlag");
        int type = r.i("type", 0);
        JsonArray pics = media(r.s("draftPic"));
        JsonArray videos = media(r.s("draftVideo"));
        if (publish) {
            if (r.s("draftTitle").isEmpty() || r.s("draftContent").isEmpty()) {
                throw ApiError.bad("请填写标题和内容");
            }
            if (type == 0 && pics.size() == 0 || type == 1 && videos.size() == 0) {
                throw ApiError.bad(type == 0 ? "请选择图片" : "请选择视频");
            }
        }
        p.addProperty("type", type);
        p.addProperty("title", r.s("draftTitle"));
        p.addProperty("content", r.s("draftContent"));
        p.addProperty("recommendTagId", r.i("draftRecommendTagId", 0));
        p.add("hotIds", ids(r.list("hotIds")));
        p.add("personalIds", ids(r.list("personalIds")));
        p.add("pics", pics);
        p.add("videos", videos);
        p.addProperty("status", publish ? 1 : 0);
        p.addProperty("adminResult", "");
        p.addProperty("createDate", J.now());
    }

    private static JsonArray ids(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            a.add(J.dec(id).intValue());
        }
        return a;
    }

    private static JsonArray media(String json) {
        JsonArray out = new JsonArray();
        if (json.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                out.add(J.tree(J.o("url", J.s(m, "url"), "width", J.dec(J.s(m, "width")).intValue(), "height", J.dec(J.s(m, "height")).intValue())));
            }
        }
        return out;
    }
}
