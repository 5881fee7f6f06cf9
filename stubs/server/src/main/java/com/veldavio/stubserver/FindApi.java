package com.veldavio.stubserver;

import static com.veldavio.stubserver.AccountApi.sorted;
import static com.veldavio.stubserver.Store.arr;
import static com.veldavio.stubserver.Store.b;
import static com.veldavio.stubserver.Store.copy;
import static com.veldavio.stubserver.Store.d;
import static com.veldavio.stubserver.Store.eq;
import static com.veldavio.stubserver.Store.i;
import static com.veldavio.stubserver.Store.now;
import static com.veldavio.stubserver.Store.obj;
import static com.veldavio.stubserver.Store.page;
import static com.veldavio.stubserver.Store.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's community side: the discover feeds, topics, posts with their comments, replies,
 * likes, collections and gifts, and the activities with their entry forms and sign-ups.
 */
final class FindApi {
    private final Store st;

    FindApi(StubServer s) {
        st = s.store;
        s.on("GET", "v1/front/discover/index", r -> obj("activeList", arr(st.t("activities").stream()
                        .filter(a -> eq(a, "activityStatus", "STARTING")).map(a -> {
                            JsonObject o = copy(a, "activityId", "activityTitle", "activityImage");
                            o.addProperty("joinNum", String.valueOf(st.all("entries", "activityId", s(a, "activityId")).size()));
                            return o;
                        }).toList()),
                "topicList", arr(topics()), "postList", arr(posts(r, st.t("posts"), r.s("postStatus"))),
                "activity", arr(st.t("activities").stream().map(a -> activity(r, a, false)).toList())));
        s.on("GET", "v1/front/discover/follow", this::followFeed);
        s.on("GET", "v1/front/discover/topic", r -> obj("hotTopicList", arr(topics().stream().limit(3).toList()),
                "topicList", arr(page(topics(), r))));
        s.on("GET", "v1/front/discover/topic/(\\d+)", r -> {
            JsonObject o = copy(st.get("topics", "topicId", r.path[0], "话题不存在"), "topicId", "topicName", "topicImage", "topicDesc");
            o.add("postList", arr(posts(r, st.all("posts", "topicId", r.path[0]), r.s("postStatus"))));
            return o;
        });
        s.on("GET", "v1/front/discover/post/(\\d+)", this::post);
        s.on("DELETE", "v1/front/discover/post/(\\d+)", r -> {
            JsonObject p = st.get("posts", "postId", r.path[0], "动态不存在");
            if (!eq(p, "userId", r.uid())) throw new Fail("只能删除自己的动态");
            st.t("posts").remove(p);
            return null;
        });
        s.on("POST", "v1/front/discover/post", this::newPost);
        s.on("POST", "v1/front/discover/post/(like|collect)", r -> {
            JsonObject p = st.get("posts", "postId", r.s("postId"), "动态不存在");
            boolean on = toggle(r.path[0].equals("like") ? "postLikes" : "postCollects", "postId", p, r.me());
            if (on && r.path[0].equals("like")) {
                st.notice(i(p, "userId"), r.uid(), "LIKE", obj("likeType", "POST", "postId", i(p, "postId"), "content", s(p, "title")));
            }
            return obj(r.path[0] + "Status", on);
        });
        s.on("GET", "v1/front/discover/like/comment", r -> {
            JsonObject c = st.get("postComments", "commentId", r.s("commentId"), "评论不存在");
            boolean on = toggle("commentLikes", "commentId", c, r.me());
            if (on) {
                st.notice(i(c, "userId"), r.uid(), "LIKE", obj("likeType", "COMMENT", "postId", i(c, "postId"),
                        "commentId", i(c, "commentId"), "content", s(c, "commentContent")));
            }
            return obj("likeStatus", on);
        });
        s.on("POST", "v1/front/discover/comment", r -> {
            JsonObject p = st.get("posts", "postId", r.s("postId"), "动态不存在");
            JsonObject c = st.add("postComments", "commentId", obj("postId", i(p, "postId"), "userId", i(r.me(), "userId"),
                    "commentContent", r.need("commentContent", "请输入评论内容"), "createTime", now()));
            st.notice(i(p, "userId"), r.uid(), "COMMENT", obj("commentType", "COMMENT", "postId", i(p, "postId"),
                    "commentId", i(c, "commentId"), "content", s(c, "commentContent")));
            return null;
        });
        s.on("GET", "v1/front/discover/post/comment", this::comments);
        s.on("POST", "v1/front/post/comment/reply", this::reply);
        s.on("GET", "v1/front/discover/post/gift", r -> st.t("gifts"));
        s.on("POST", "v1/front/discover/post/gift", r -> {
            JsonObject gift = st.get("gifts", "giftId", r.s("giftId"), "礼物不存在");
            JsonObject p = st.get("posts", "postId", r.s("postId"), "动态不存在");
            int num = r.i("giftNum", 1);
            if (num < 1) throw new Fail("礼物数量有误");
            JsonObject o = st.newOrder(r.me(), "GIFT", d(gift, "giftPrice") * num, "postId", i(p, "postId"),
                    "giftId", i(gift, "giftId"), "giftNum", num);
            JsonObject reply = st.pay(r.me(), o, r.s("payType"), r.b("isUseBalance"));
            st.add("orders", "orderId", o);
            return reply;
        });
        s.on("GET", "v1/front/discover/post/user/gift", r -> page(sorted(st.all("userGifts", "postId", r.s("postId")),
                "createTime"), r).stream().map(this::giftBean).toList());
        s.on("GET", "v1/front/activity", r -> page(sorted(st.t("activities"), "startTime"), r).stream().map(a -> {
            if (r.uid() != null && st.t("activityReads").stream().noneMatch(x -> eq(x, "userId", r.uid())
                    && eq(x, "activityId", s(a, "activityId")))) {
                st.t("activityReads").add(obj("userId", r.uid(), "activityId", i(a, "activityId")));
            }
            return movable(r, a);
        }).toList());
        s.on("GET", "v1/front/user/activity", r -> {
            String status = r.s("activityStatus");
            return page(st.all("entries", "userId", i(r.me(), "userId")).stream()
                    .map(e -> st.find("activities", "activityId", s(e, "activityId")))
                    .filter(a -> status == null || status.isEmpty() || eq(a, "activityStatus", status)).toList(), r)
                    .stream().map(a -> movable(r, a)).toList();
        });
        s.on("GET", "v1/front/activity/entry", r -> {
            JsonObject a = st.get("activities", "activityId", r.s("activityId"), "活动不存在");
            JsonObject form = a.has("form") ? a.getAsJsonObject("form").deepCopy() : new JsonObject();
            if ("PERSONAL".equals(r.s("activityWay"))) form.remove("teamObj");
            return form;
        });
        s.on("GET", "v1/front/activity/(\\d+)", r -> activity(r, st.get("activities", "activityId", r.path[0], "活动不存在"), true));
        s.on("POST", "v1/front/activity", this::signUp);
    }

    private boolean toggle(String table, String key, JsonObject row, JsonObject me) {
        JsonObject x = st.t(table).stream().filter(o -> eq(o, "userId", s(me, "userId")) && eq(o, key, s(row, key)))
                .findFirst().orElse(null);
        if (x != null) st.t(table).remove(x);
        else st.t(table).add(obj("userId", i(me, "userId"), key, i(row, key), "createTime", now()));
        return x == null;
    }

    /** Topics, the most posted in first. */
    private List<JsonObject> topics() {
        List<JsonObject> list = new ArrayList<>(st.t("topics"));
        list.sort(Comparator.comparingInt((JsonObject t) -> st.all("posts", "topicId", s(t, "topicId")).size()).reversed());
        return list.stream().map(t -> copy(t, "topicId", "topicName", "topicImage", "topicDesc")).toList();
    }

    /** A page of posts: NEW newest first, RANK or HOT by likes and gifts. */
    private List<JsonObject> posts(Req r, List<JsonObject> list, String order) {
        List<JsonObject> sortedPosts = sorted(list, "createTime");
        if ("RANK".equals(order) || "HOT".equals(order)) {
            sortedPosts.sort(Comparator.comparingDouble((JsonObject p) -> st.all("postLikes", "postId", s(p, "postId")).size()
                    + giftValue(p) / 100).reversed());
        }
        return page(sortedPosts, r).stream().map(p -> postItem(st, p)).toList();
    }

    private double giftValue(JsonObject p) {
        return st.all("userGifts", "postId", s(p, "postId")).stream()
                .mapToDouble(g -> d(st.find("gifts", "giftId", s(g, "giftId")), "giftPrice") * d(g, "giftNum")).sum();
    }

    static JsonObject postItem(Store st, JsonObject p) {
        if (p == null) return new JsonObject();
        JsonObject u = st.user(s(p, "userId"));
        JsonObject o = copy(p, "postId", "postType", "title", "topicId", "imageW", "imageH", "activityPostStatus");
        String image = s(p, "imageUrl") != null ? s(p, "imageUrl").split(";")[0] : s(p, "videoUrl");
        o.addProperty("imageUrl", image);
        o.add("avatar", u.get("avatar"));
        o.add("nickname", u.get("nickname"));
        o.addProperty("isPick", b(u, "isPick"));
        o.addProperty("likeNum", String.valueOf(st.all("postLikes", "postId", s(p, "postId")).size()));
        o.addProperty("giftPriceNum", st.all("userGifts", "postId", s(p, "postId")).stream()
                .mapToDouble(g -> d(st.find("gifts", "giftId", s(g, "giftId")), "giftPrice") * d(g, "giftNum")).sum());
        o.addProperty("topicName", s(st.find("topics", "topicId", s(p, "topicId")), "topicName"));
        o.addProperty("is_activity", s(p, "activityId") != null);
        o.addProperty("activityTitle", s(st.find("activities", "activityId", s(p, "activityId")), "activityTitle"));
        return o;
    }

    /** Posts of the users one follows, with the followed users and picked ones to follow. */
    private Object followFeed(Req r) {
        int me = i(r.me(), "userId");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : st.t("users")) {
            boolean followed = st.follows(me, i(u, "userId"));
            if (i(u, "userId") == me || !followed && !b(u, "isPick")) continue;
            JsonObject o = copy(u, "userId", "avatar", "nickname", "userType", "isPick");
            o.addProperty("followStatus", followed);
            users.add(o);
        }
        List<JsonObject> posts = st.t("posts").stream().filter(p -> st.follows(me, i(p, "userId"))).toList();
        return obj("followList", arr(users), "postList", arr(posts(r, posts, r.s("postStatus"))));
    }

    private Object post(Req r) {
        JsonObject p = st.get("posts", "postId", r.path[0], "动态不存在");
        Integer me = r.uid();
        JsonObject u = st.user(s(p, "userId"));
        JsonObject o = copy(p, "postId", "userId", "postType", "title", "imageUrl", "videoUrl", "topicId");
        o.add("avatar", u.get("avatar"));
        o.add("nickname", u.get("nickname"));
        o.addProperty("likeNum", String.valueOf(st.all("postLikes", "postId", r.path[0]).size()));
        o.addProperty("collectNum", String.valueOf(st.all("postCollects", "postId", r.path[0]).size()));
        o.addProperty("commentNum", String.valueOf(st.all("postComments", "postId", r.path[0]).size()));
        o.addProperty("likeStatus", me != null && st.all("postLikes", "postId", r.path[0]).stream().anyMatch(x -> eq(x, "userId", me)));
        o.addProperty("collectStatus", me != null && st.all("postCollects", "postId", r.path[0]).stream().anyMatch(x -> eq(x, "userId", me)));
        o.addProperty("followStatus", me != null && st.follows(me, i(u, "userId")));
        o.addProperty("giftNum", st.all("userGifts", "postId", r.path[0]).stream().mapToInt(g -> i(g, "giftNum")).sum());
        o.addProperty("is_activity", s(p, "activityId") != null);
        o.addProperty("activityTitle", s(st.find("activities", "activityId", s(p, "activityId")), "activityTitle"));
        o.addProperty("topicName", s(st.find("topics", "topicId", s(p, "topicId")), "topicName"));
        return o;
    }

    /** A new post; one in an online activity also enters its author into it. */
    private Object newPost(Req r) {
        JsonObject u = r.me();
        String type = r.need("postType", "缺少动态类型");
        String media = r.s(type.equals("IMAGE") ? "imageUrl" : "videoUrl");
        if (media == null || media.isEmpty()) throw new Fail("请选择" + (type.equals("IMAGE") ? "图片" : "视频"));
        Integer topic = r.n("topicId");
        if (topic != null && topic != -1) st.get("topics", "topicId", topic, "话题不存在");
        Integer activityId = r.n("activityId");
        JsonObject p = obj("userId", i(u, "userId"), "title", r.need("title", "请输入动态标题"), "postType", type,
                type.equals("IMAGE") ? "imageUrl" : "videoUrl", media, "imageW", r.i("imageW", 0), "imageH", r.i("imageH", 0),
                "topicId", topic == null || topic == -1 ? null : topic, "createTime", now());
        if (activityId != null && activityId != -1) {
            JsonObject a = st.get("activities", "activityId", activityId, "活动不存在");
            if (!eq(a, "activityStatus", "STARTING")) throw new Fail("活动未开始或已结束");
            JsonObject e = entry(activityId, i(u, "userId"));
            if (e == null) {
                e = st.add("entries", "entryId", obj("activityId", activityId, "userId", i(u, "userId"),
                        "activityWay", "PERSONAL", "createTime", now()));
            }
            if (!eq(e, "activityUserStatus", "PASS")) e.addProperty("activityUserStatus", "VERIFYING");
            p.addProperty("activityId", activityId);
            p.addProperty("activityPostStatus", s(e, "activityUserStatus"));
        }
        st.add("posts", "postId", p);
        return null;
    }

    private Object comments(Req r) {
        JsonObject p = st.get("posts", "postId", r.s("postId"), "动态不存在");
        Integer me = r.uid();
        List<JsonObject> all = sorted(st.all("postComments", "postId", s(p, "postId")), "createTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : page(all, r)) {
            JsonObject u = st.user(s(c, "userId"));
            JsonObject o = copy(c, "commentId", "commentContent", "createTime");
            o.add("avatar", u.get("avatar"));
            o.add("nickname", u.get("nickname"));
            o.add("userType", u.get("userType"));
            o.addProperty("isPick", b(u, "isPick"));
            List<JsonObject> likes = st.all("commentLikes", "commentId", s(c, "commentId"));
            o.addProperty("likeNum", likes.size());
            o.addProperty("likeStatus", me != null && likes.stream().anyMatch(x -> eq(x, "userId", me)));
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject x : st.all("replies", "commentId", s(c, "commentId"))) {
                JsonObject ru = st.user(s(x, "userId"));
                JsonObject y = copy(x, "replyId", "userId", "acceptUserId", "commentContent", "createTime");
                y.add("avatar", ru.get("avatar"));
                y.add("nickname", ru.get("nickname"));
                y.add("userType", ru.get("userType"));
                y.addProperty("acceptNickname", st.nick(s(x, "acceptUserId")));
                replies.add(y);
            }
            o.addProperty("commentNum", String.valueOf(replies.size()));
            o.add("relayList", arr(replies));
            rows.add(o);
        }
        return obj("totalNum", String.valueOf(all.size()), "commentList", arr(rows), "userGiftList",
                arr(sorted(st.all("userGifts", "postId", s(p, "postId")), "createTime").stream().limit(10).map(this::giftBean).toList()));
    }

    /** A reply to a comment (commentId, commentContent; acceptUserId defaults to the comment's author). */
    private Object reply(Req r) {
        JsonObject me = r.me();
        JsonObject c = st.get("postComments", "commentId", r.s("commentId"), "评论不存在");
        int accept = r.i("acceptUserId", i(c, "userId"));
        if (st.user(accept) == null) throw new Fail("用户不存在");
        JsonObject x = st.add("replies", "replyId", obj("commentId", i(c, "commentId"), "userId", i(me, "userId"),
                "acceptUserId", accept, "commentContent", r.need("commentContent", "请输入回复内容"), "createTime", now()));
        st.notice(accept, i(me, "userId"), "COMMENT", obj("commentType", "REPLY", "postId", i(c, "postId"),
                "commentId", i(c, "commentId"), "content", s(x, "commentContent")));
        return null;
    }

    private JsonObject giftBean(JsonObject g) {
        JsonObject o = copy(st.find("gifts", "giftId", s(g, "giftId")), "giftId", "giftTitle", "giftIcon", "giftPrice");
        JsonObject u = st.user(s(g, "userId"));
        o.add("userGiftId", g.get("userGiftId"));
        o.addProperty("giftNum", s(g, "giftNum"));
        o.add("createTime", g.get("createTime"));
        o.add("nickname", u.get("nickname"));
        o.add("avatar", u.get("avatar"));
        return o;
    }

    private JsonObject entry(Object activityId, Object userId) {
        return st.t("entries").stream().filter(e -> eq(e, "activityId", activityId) && eq(e, "userId", userId)).findFirst().orElse(null);
    }

    private JsonObject movable(Req r, JsonObject a) {
        JsonObject o = copy(a, "activityId", "activityTitle", "activityImage", "activityDesc", "activityStatus", "activityType", "endTime");
        o.addProperty("activityUserStatus", s(entry(s(a, "activityId"), r.uid()), "activityUserStatus"));
        return o;
    }

    /** An activity's details: the user's sign-up, its form when refused, the number joined and its posts. */
    private JsonObject activity(Req r, JsonObject a, boolean withPosts) {
        JsonObject o = a.deepCopy();
        o.remove("form");
        JsonObject e = entry(s(a, "activityId"), r.uid());
        if (e != null) {
            o.add("activityUserStatus", e.get("activityUserStatus"));
            o.add("userActivityStatus", e.get("activityUserStatus"));
            o.add("entryId", e.get("entryId"));
            if (e.has("activityWay")) o.add("activityWay", e.get("activityWay"));
            if (eq(e, "activityUserStatus", "REFUSE") && e.has("form")) o.add("baseOptionList", e.get("form"));
        }
        o.addProperty("joinNum", st.all("entries", "activityId", s(a, "activityId")).size());
        o.addProperty("paragraphs", st.base + "page/activity/" + s(a, "activityId"));
        if (withPosts) o.add("postList", arr(posts(r, st.all("posts", "activityId", s(a, "activityId")), r.s("orderBy"))));
        return o;
    }

    /** A sign-up: the map the form builds is kept as the entry; it waits for review (VERIFYING). */
    private Object signUp(Req r) {
        JsonObject me = r.me();
        JsonObject a = st.get("activities", "activityId", r.s("activityId"), "活动不存在");
        if (!eq(a, "activityStatus", "STARTING")) throw new Fail("活动未开始或已结束");
        JsonObject e = entry(s(a, "activityId"), s(me, "userId"));
        if (e != null && !eq(e, "activityUserStatus", "REFUSE")) throw new Fail("您已报名该活动");
        if (e == null) e = st.add("entries", "entryId", obj("activityId", i(a, "activityId"), "userId", i(me, "userId")));
        String way = r.s("activityWay") != null ? r.s("activityWay") : s(a, "activityWay");
        e.addProperty("activityWay", way == null ? "PERSONAL" : way);
        e.addProperty("activityUserStatus", "VERIFYING");
        e.addProperty("createTime", now());
        e.add("form", r.p.deepCopy());
        return null;
    }
}
