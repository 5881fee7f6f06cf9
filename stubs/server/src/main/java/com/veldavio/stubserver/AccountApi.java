/*
 * Registers the account routes on the StubServer and answers each one from the server's Store,
 * reading and changing its tables (users, orders, follows, notices, coupons, exchange codes) in
 * place, so changes show up in later calls. Sign-in codes go through st.code and st.checkCode. A
 * phone that passes a code check at login or in the forgotten-password step is added to
 * st.verified, and setPassword removes it again. Paid orders go through st.pay, and redeemed codes
 * become orders that st.finish completes.
 */
package com.veldavio.stubserver;

import static com.veldavio.stubserver.Store.arr;
import static com.veldavio.stubserver.Store.b;
import static com.veldavio.stubserver.Store.by;
import static com.veldavio.stubserver.Store.copy;
import static com.veldavio.stubserver.Store.d;
import static com.veldavio.stubserver.Store.eq;
import static com.veldavio.stubserver.Store.i;
import static com.veldavio.stubserver.Store.now;
import static com.veldavio.stubserver.Store.obj;
import static com.veldavio.stubserver.Store.page;
import static com.veldavio.stubserver.Store.s;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in's account side: sign-in and SMS codes, the user's profile and settings, follows,
 * notices, orders, coupons, collections, balance, redemption codes, study report, help, feedback,
 * version, storage credentials and share data.
 */
final class AccountApi {
    private final Store st;

    AccountApi(StubServer s) {
        st = s.store;
        s.on("POST", "(?:v1/)?common/code", this::smsCode);
        s.on("POST", "v1/front/code/login", this::login);
        s.on("GET", "v1/front/three/bind", r -> st.session(st.get("users", "openid", r.need("openid", "缺少openid"),
                "该账号未绑定手机号")));
        s.on("POST", "v1/front/three/bind", this::threeBind);
        s.on("POST", "v1/front/user/verify/phone", r -> {
            st.checkCode(s(r.me(), "phone"), r.s("code"));
            return null;
        });
        s.on("POST", "v1/front/user/update/phone", this::updatePhone);
        s.on("POST", "v1/front/forget/code", r -> {
            String phone = phone(r);
            st.get("users", "phone", phone, "该手机号未注册");
            st.checkCode(phone, r.s("code"));
            st.verified.add(phone);
            return null;
        });
        s.on("POST", "v1/front/forget/password", this::setPassword);
        s.on("POST", "v1/front/push", r -> {
            JsonObject u = r.me();
            u.addProperty("registrationId", r.s("registrationId"));
            u.addProperty("pushType", r.s("pushType"));
            return null;
        });
        s.on("GET", "v1/front/user", r -> st.userInfo(r.me(), r.token));
        s.on("POST", "v1/front/user", this::modifyUser);
        s.on("POST", "v1/front/(system|private)/notice", this::noticeSetting);
        s.on("GET", "v1/front/user/(follow|fan)", this::followList);
        s.on("POST", "v1/front/user/follow", this::follow);
        s.on("GET", "v1/front/user/notice/(like|follow|comment)", this::notices);
        s.on("DELETE", "v1/front/user/notice/delete/(\\d+)", r -> {
            JsonObject n = st.find("notices", "userNoticeId", r.path[0]);
            if (n == null || !eq(n, "userId", r.uid())) throw new Fail("消息不存在");
            st.t("notices").remove(n);
            return null;
        });
        s.on("GET", "v1/front/user/order", this::orders);
        s.on("GET", "v1/front/user/order/detail", r -> copy(st.order(r.me(), r.s("orderNo")), "orderNo", "orderStatus"));
        s.on("PUT", "v1/front/user/order/update", r -> {
            JsonObject o = st.order(r.me(), r.s("orderNo"));
            if (!eq(o, "orderStatus", "NONPAYMENT")) throw new Fail("该订单不能取消");
            o.addProperty("orderStatus", "CANCEL");
            o.addProperty("cancelTime", now());
            return null;
        });
        s.on("POST", "v1/front/user/order/pay", r -> {
            JsonObject o = st.order(r.me(), r.s("orderNo"));
            if (!eq(o, "orderStatus", "NONPAYMENT")) throw new Fail("该订单不是待支付订单");
            return st.pay(r.me(), o, r.s("payType"), r.b("isUseBalance"));
        });
        s.on("DELETE", "v1/front/user/order/delete", r -> {
            JsonObject o = st.order(r.me(), r.s("orderNo"));
            if (eq(o, "orderStatus", "NONPAYMENT")) throw new Fail("待支付订单不能删除");
            o.addProperty("deleted", true);
            return null;
        });
        s.on("POST", "v1/front/user/order/refund", this::refund);
        s.on("POST", "v1/front/user/recharge", r -> {
            long fen = Math.round(r.d("rechargePrice") * 100);
            if (fen <= 0) throw new Fail("充值金额有误");
            if (!"ALI".equals(r.s("rechargeType")) && !"WX".equals(r.s("rechargeType"))) throw new Fail("不支持的支付方式");
            return st.pay(r.me(), st.add("orders", "orderId", st.newOrder(r.me(), "RECHARGE", fen)), r.s("rechargeType"), false);
        });
        s.on("GET", "v1/front/user/coupon", this::coupons);
        s.on("GET", "v1/front/user/collect/course", this::collected);
        s.on("POST", "v1/front/exchange", this::redeem);
        s.on("GET", "v1/front/exchange/list", this::exchanges);
        s.on("GET", "v1/front/exchange/order", r -> page(myOrders(r, "EXCHANGE"), r).stream().map(this::orderBean).toList());
        s.on("GET", "v1/front/user/about/course", r -> {
            List<JsonObject> list = st.upcoming(i(r.me(), "userId"));
            return obj("totalNum", list.size(), "courseList", arr(list.stream().map(st::card).toList()));
        });
        s.on("GET", "v1/front/user/balance/log", r -> page(sorted(st.all("balanceLogs", "userId", r.uid()), "createTime"), r)
                .stream().map(x -> copy(x, "balanceLogType", "changePrice", "createTime", "freezeStatus")).toList());
        s.on("GET", "v1/front/user/study/report", this::report);
        s.on("GET", "v1/front/help", r -> st.t("help"));
        s.on("POST", "v1/front/suggest", r -> {
            st.add("suggestions", "suggestId", obj("userId", r.uid(), "content", r.need("content", "请输入反馈内容"),
                    "contact", r.s("contact"), "createTime", now()));
            return null;
        });
        s.on("POST", "v1/front/version", r -> st.rows.get("version"));
        s.on("GET", "v1/front/screen", r -> st.rows.get("screen"));
        // The credentials are fixed strings with a one-hour expiry. The region is the server's
        // base address without its last character, and url points at this server's own files/
        // path, so the app's object-storage settings lead back to this server.
        s.on("GET", "v1/oss/account", r -> obj("accessKeyId", "stand-in", "accessKeySecret", "stand-in", "bucket", "files",
                "expiration", Store.time(Store.clock() + 3_600_000L), "securityToken", "stand-in",
                "region", st.base.substring(0, st.base.length() - 1), "url", st.base + "files/"));
        s.on("POST", "common/upload", r -> {
            // Direct upload is always refused with a message that asks for object storage, so the
            // app has to use the credentials above.
            throw new Fail("请通过对象存储上传文件");
        });
        s.on("POST", "v1/front/user/shareReport", this::share);
    }

    private static String phone(Req r) {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) throw new Fail("请输入正确的手机号");
        return phone;
    }

    private Object smsCode(Req r) {
        String phone = phone(r);
        // The code is only printed on the server's standard output; no text message is sent, so it
        // has to be read from that output to sign in, bind or change a phone.
        System.out.println("[SMS] " + phone + " 验证码 " + st.code(phone));
        return null;
    }

    private Object login(Req r) {
        String phone = phone(r);
        JsonObject u = st.find("users", "phone", phone);
        if (r.s("password") != null) {
            if (u == null || !r.s("password").equals(s(u, "password"))) throw new Fail("手机号或密码错误");
        } else {
            st.checkCode(phone, r.s("code"));
            if (u == null) u = st.newUser(phone);
            st.verified.add(phone);
        }
        return st.session(u);
    }

    private Object threeBind(Req r) {
        String phone = phone(r);
        String openid = r.need("openid", "缺少openid");
        st.checkCode(phone, r.s("code"));
        JsonObject u = st.find("users", "phone", phone);
        if (u == null) u = st.newUser(phone);
        u.addProperty("openid", openid);
        u.addProperty("threeType", r.s("threeType"));
        return st.session(u);
    }

    private Object updatePhone(Req r) {
        JsonObject u = r.me();
        String phone = phone(r);
        JsonObject other = st.find("users", "phone", phone);
        if (other != null && other != u) throw new Fail("该手机号已被绑定");
        st.checkCode(phone, r.s("code"));
        u.addProperty("phone", phone);
        return null;
    }

    private Object setPassword(Req r) {
        String phone = phone(r);
        String password = r.s("password");
        if (password == null || !password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}")) {
            throw new Fail("密码需为6-16位字母和数字组合");
        }
        if (!st.verified.remove(phone)) throw new Fail("请先验证手机号");
        st.get("users", "phone", phone, "该手机号未注册").addProperty("password", password);
        return null;
    }

    private Object modifyUser(Req r) {
        JsonObject u = r.me();
        for (String k : new String[]{"avatar", "nickname", "sex", "birthday", "province", "city", "area", "introduction"}) {
            if (r.s(k) != null) u.addProperty(k, r.s(k));
        }
        u.addProperty("updateTime", now());
        return null;
    }

    private Object noticeSetting(Req r) {
        String key = r.path[0] + "NoticeStatus";
        if (r.s(key) == null) throw new Fail("缺少" + key);
        r.me().addProperty(key, r.b(key));
        return null;
    }

    private Object followList(Req r) {
        int me = i(r.me(), "userId");
        boolean fans = r.path[0].equals("fan");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : sorted(st.all("follows", fans ? "followUserId" : "userId", me), "createTime")) {
            JsonObject u = st.user(s(f, fans ? "userId" : "followUserId"));
            JsonObject o = copy(u, "userId", "userType", "privateNoticeStatus", "avatar", "nickname", "introduction");
            o.addProperty("isPick", b(u, "isPick") ? 1 : 0);
            o.addProperty("mutualStatus", fans ? st.follows(me, i(u, "userId")) : st.follows(i(u, "userId"), me));
            rows.add(o);
        }
        return obj(fans ? "fanList" : "followList", arr(page(rows, r)));
    }

    private Object follow(Req r) {
        int me = i(r.me(), "userId");
        JsonObject target = st.user(r.i("userId", 0));
        if (target == null) throw new Fail("用户不存在");
        if (i(target, "userId") == me) throw new Fail("不能关注自己");
        JsonObject f = st.t("follows").stream().filter(x -> eq(x, "userId", me) && eq(x, "followUserId", s(target, "userId")))
                .findFirst().orElse(null);
        if (f != null) {
            st.t("follows").remove(f);
        } else {
            st.t("follows").add(obj("userId", me, "followUserId", i(target, "userId"), "createTime", now()));
            st.notice(i(target, "userId"), me, "FOLLOW", new JsonObject());
        }
        return obj("followStatus", f == null);
    }

    /** A notice list; reading it marks its notices read. */
    private Object notices(Req r) {
        int me = i(r.me(), "userId");
        String type = r.path[0].toUpperCase();
        List<JsonObject> list = sorted(st.all("notices", "userId", me), "createTime");
        list.removeIf(n -> !eq(n, "noticeType", type));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : page(list, r)) {
            n.addProperty("read", true);
            JsonObject from = st.user(s(n, "fromUserId"));
            JsonObject post = st.find("posts", "postId", s(n, "postId"));
            JsonObject comment = st.find("postComments", "commentId", s(n, "commentId"));
            JsonObject o = copy(n, "userNoticeId", "createTime", "postId", "commentId", "likeType", "commentType");
            o.add("avatar", from.get("avatar"));
            o.add("nickname", from.get("nickname"));
            if (type.equals("FOLLOW")) {
                int uid = i(from, "userId");
                o.addProperty("userId", uid);
                o.add("userType", from.get("userType"));
                o.add("commentTitle", from.get("introduction"));
                o.addProperty("followNum", st.all("follows", "userId", uid).size());
                o.addProperty("fanNum", st.all("follows", "followUserId", uid).size());
                o.addProperty("followMe", st.follows(uid, me));
                o.addProperty("meFollow", st.follows(me, uid));
                o.addProperty("mutualStatus", st.follows(uid, me) && st.follows(me, uid));
            } else {
                o.addProperty("commentTitle", s(n, "content"));
                o.addProperty("imageUrl", post == null ? null : s(post, "imageUrl") == null ? null : s(post, "imageUrl").split(";")[0]);
                o.addProperty("likeNum", post == null ? 0 : st.all("postLikes", "postId", s(post, "postId")).size());
                o.addProperty("postType", s(post, "postType"));
                o.addProperty("postTitle", s(post, "title"));
                o.addProperty("is_show", post != null);
                o.addProperty("replayNickname", comment == null ? null : st.nick(s(comment, "userId")));
            }
            rows.add(o);
        }
        return rows;
    }

    static List<JsonObject> sorted(List<JsonObject> list, String newestKey) {
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort(by(newestKey));
        Collections.reverse(copy);
        return copy;
    }

    private List<JsonObject> myOrders(Req r, String kind) {
        st.expireUnpaid();
        List<JsonObject> list = sorted(st.all("orders", "userId", i(r.me(), "userId")), "createTime");
        list.removeIf(o -> b(o, "deleted") || !eq(o, "kind", kind));
        return list;
    }

    /** The order list; REFUND stands for the closed orders, cancelled or refunded. */
    private Object orders(Req r) {
        String status = r.s("orderStatus");
        List<JsonObject> list = myOrders(r, "COURSE");
        if (status != null && !status.isEmpty()) {
            list.removeIf(o -> !eq(o, "orderStatus", status) && !(status.equals("REFUND") && eq(o, "orderStatus", "CANCEL")));
        }
        return page(list, r).stream().map(this::orderBean).toList();
    }

    private JsonObject orderBean(JsonObject o) {
        JsonObject c = st.course(s(o, "courseId"));
        JsonObject b = copy(o, "orderId", "orderNo", "orderStatus", "orderPrice", "discountPrice", "totalPrice",
                "createTime", "cancelTime", "refundTime", "commentStatus", "courseId");
        for (String k : new String[]{"courseImage", "courseType", "courseTitle", "currentPrice", "originalPrice", "startTime",
                "limitNum", "effectiveDay", "orderNum"}) {
            b.add(k, c.get(k));
        }
        b.addProperty("userName", st.nick(s(c, "teacherId")));
        b.addProperty("refundStatus", eq(o, "orderStatus", "ORDERFINISH") && eq(o, "kind", "COURSE") && d(o, "totalPrice") > 0);
        if (eq(o, "orderStatus", "NONPAYMENT")) b.addProperty("countDown", st.countDown(o));
        return b;
    }

    private Object refund(Req r) {
        JsonObject u = r.me();
        JsonObject o = st.order(u, r.s("orderNo"));
        if (!eq(o, "orderStatus", "ORDERFINISH") || !eq(o, "kind", "COURSE") || d(o, "totalPrice") <= 0) {
            throw new Fail("该订单不能退款");
        }
        o.addProperty("orderStatus", "REFUND");
        o.addProperty("refundTime", now());
        o.addProperty("refundContent", r.s("refundContent"));
        if (d(o, "balancePart") > 0) st.balance(u, d(o, "balancePart"), "REFUND");
        return null;
    }

    /** The user's coupons; with a courseId, the unused ones that course and price can take. */
    private Object coupons(Req r) {
        JsonObject u = r.me();
        String status = r.s("userCouponStatus");
        JsonObject course = r.s("courseId") == null ? null : st.course(r.s("courseId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject uc : sorted(st.all("userCoupons", "userId", s(u, "userId")), "createTime")) {
            JsonObject c = st.find("coupons", "couponId", s(uc, "couponId"));
            String effective = st.couponStatus(uc);
            if (status != null && !status.isEmpty() && !status.equals(effective)) continue;
            if (course != null) {
                double price = r.s("price") == null ? d(course, "currentPrice") : r.d("price");
                if (!st.applies(c, course) || d(c, "overPrice") > price) continue;
                rows.add(CourseApi.couponBean(st, c, uc));
            } else {
                JsonObject o = copy(c, "couponId", "couponPrice", "overPrice", "title", "couponDesc", "institutionId",
                        "courseCategoryId", "endDate", "startDate", "sort");
                o.add("userCouponId", uc.get("userCouponId"));
                o.addProperty("institutionName", st.nick(s(c, "institutionId")));
                o.addProperty("userCouponStatus", effective);
                o.addProperty("expire", "EXPIRED".equals(effective));
                rows.add(o);
            }
        }
        return page(rows, r);
    }

    /** Collected courses; PAY, FREE, or EXPIRED (bought and past its validity). */
    private Object collected(Req r) {
        int me = i(r.me(), "userId");
        String status = r.s("courseStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : sorted(st.all("collects", "userId", me), "createTime")) {
            JsonObject c = st.course(s(x, "courseId"));
            JsonObject bought = st.purchase(me, s(c, "courseId"));
            boolean keep = switch (status == null ? "" : status) {
                case "PAY" -> d(c, "currentPrice") > 0;
                case "FREE" -> d(c, "currentPrice") == 0;
                case "EXPIRED" -> bought != null && st.expired(bought, c);
                default -> true;
            };
            if (!keep) continue;
            JsonObject o = st.card(c);
            o.addProperty("saleStatus", b(c, "saleStatus") ? 1 : 0);
            rows.add(o);
        }
        return page(rows, r);
    }

    /** Redeems a code (query key exchangeNo): each of its courses becomes a finished order. */
    private Object redeem(Req r) {
        JsonObject u = r.me();
        JsonObject code = st.get("exchangeCodes", "exchangeNo", r.need("exchangeNo", "请输入兑换码"), "兑换码无效");
        if (s(code, "userId") != null) throw new Fail("兑换码已被使用");
        code.addProperty("userId", i(u, "userId"));
        code.addProperty("exchangeTime", now());
        for (var id : code.getAsJsonArray("courseIds")) {
            JsonObject c = st.course(id.getAsInt());
            JsonObject o = st.newOrder(u, "EXCHANGE", 0, "courseId", id.getAsInt(), "orderPrice", d(c, "currentPrice"),
                    "discountPrice", d(c, "currentPrice"), "exchangeNo", s(code, "exchangeNo"));
            st.finish(st.add("orders", "orderId", o));
        }
        return null;
    }

    private Object exchanges(Req r) {
        JsonObject u = r.me();
        List<JsonObject> used = sorted(st.all("exchangeCodes", "userId", s(u, "userId")), "exchangeTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject code : page(used, r)) {
            JsonObject o = copy(code, "exchangeBatchId", "exchangeTime", "exchangeNo");
            // The record is made when the code is redeemed.
            o.add("createTime", code.get("exchangeTime"));
            o.add("exchangeUserId", code.get("exchangeCodeId"));
            o.add("userId", u.get("userId"));
            o.add("nickname", u.get("nickname"));
            o.add("phone", u.get("phone"));
            o.add("avatar", u.get("avatar"));
            List<JsonObject> courses = new ArrayList<>();
            code.getAsJsonArray("courseIds").forEach(id -> courses.add(copy(st.course(id.getAsInt()), "courseId", "courseTitle")));
            o.add("courseList", arr(courses));
            rows.add(o);
        }
        return obj("totalNum", used.size(), "exchangeList", arr(rows));
    }

    private Object report(Req r) {
        JsonObject u = r.me();
        int me = i(u, "userId");
        long[] study = st.study(me);
        List<JsonObject> days = new ArrayList<>();
        for (int n = 6; n >= 0; n--) {
            String day = LocalDate.now().minusDays(n).toString();
            long start = Store.ms(day);
            long sum = st.all("studies", "userId", me).stream().filter(x -> d(x, "startTime") >= start
                    && d(x, "startTime") < start + 86_400_000L).mapToLong(x -> (long) (d(x, "endTime") - d(x, "startTime"))).sum();
            days.add(obj("createDate", day, "studyTime", sum));
        }
        long courses = st.all("studies", "userId", me).stream().map(x -> s(x, "courseId")).distinct().count();
        return obj("acedemicScore", i(u, "acedemicScore"), "todayStudyTime", study[0], "todayStudyRate", st.rate(me, 0),
                "weekStudyTime", study[1], "cumulativeStudyTime", study[2], "cumulativeStudyRate", st.rate(me, 2),
                "cumulativeStudyCourseNum", courses, "lastStaticList", arr(days));
    }

    /** Share data of a course, activity, post or topic (H5type and id), or of an uploaded report image. */
    private Object share(Req r) {
        String type = r.need("H5type", "缺少分享类型");
        JsonObject o = obj("createTime", now(), "userId", r.uid() == null ? 0 : r.uid());
        if (type.equals("STUDAY")) {
            String image = r.need("imageUrl", "缺少图片");
            o.addProperty("imageUrl", image);
            o.addProperty("h5Url", image);
            o.addProperty("title", "我的学习报告");
        } else {
            String id = r.need("id", "缺少id");
            String[] t = switch (type) {
                case "COURSE" -> new String[]{"courses", "courseId", "courseTitle", "courseImage"};
                case "ACTIVITY" -> new String[]{"activities", "activityId", "activityTitle", "activityImage"};
                case "POST" -> new String[]{"posts", "postId", "title", "imageUrl"};
                case "TOPIC" -> new String[]{"topics", "topicId", "topicName", "topicImage"};
                default -> throw new Fail("不支持的分享类型");
            };
            JsonObject row = st.get(t[0], t[1], id, "分享内容不存在");
            String image = s(row, t[3]) == null ? st.base + "files/seed/share.png" : s(row, t[3]).split(";")[0];
            o.addProperty("title", s(row, t[2]));
            o.addProperty("imageUrl", image);
            o.addProperty("thume", image);
            o.addProperty("h5Url", st.base + "page/" + type.toLowerCase() + "/" + id);
        }
        // The QR image of the link is made here and served with the files.
        String qr = "files/qr/" + Integer.toHexString(s(o, "h5Url").hashCode()) + ".png";
        // The image is stored under a name taken from the hash of the link, so sharing the same
        // link again overwrites the same file.
        st.files.put(qr, StubServer.qr(s(o, "h5Url")));
        o.addProperty("qrCode", st.base + qr);
        return st.add("shares", "userShareImageId", o);
    }
}
