package com.veldavio.stubserver;

import static com.veldavio.stubserver.AccountApi.sorted;
import static com.veldavio.stubserver.Store.arr;
import static com.veldavio.stubserver.Store.b;
import static com.veldavio.stubserver.Store.copy;
import static com.veldavio.stubserver.Store.d;
import static com.veldavio.stubserver.Store.eq;
import static com.veldavio.stubserver.Store.i;
import static com.veldavio.stubserver.Store.none;
import static com.veldavio.stubserver.Store.now;
import static com.veldavio.stubserver.Store.obj;
import static com.veldavio.stubserver.Store.page;
import static com.veldavio.stubserver.Store.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in's course side: the home index, course lists, search, course details, collecting,
 * coupons, buying, reviews, study progress, live rooms, and teacher, student and institution
 * pages; also the plain web pages the app's web views open.
 */
final class CourseApi {
    private final Store st;

    CourseApi(StubServer s) {
        st = s.store;
        s.on("GET", "v1/front/index", this::index);
        s.on("GET", "v1/front/setting", r -> st.rows.get("setting"));
        s.on("GET", "v1/front/course", r -> page(courses(r, r.s("courseStatus")), r).stream().map(st::card).toList());
        s.on("GET", "v1/front/course/category/list", this::category);
        s.on("GET", "v1/front/search/course", r -> {
            JsonObject o = totals(r.s("keyWords"));
            o.add("courseList", arr(page(courses(r, null), r).stream().map(st::card).toList()));
            return o;
        });
        s.on("GET", "v1/front/search/(teacher|institution)", r -> {
            boolean teachers = r.path[0].equals("teacher");
            JsonObject o = totals(r.s("keyWords"));
            o.add(teachers ? "teacherList" : "institutionList", arr(people(teachers ? "TEACHER" : "INSTITUTION", r.s("keyWords"))
                    .stream().map(u -> st.profile(u, r.uid())).toList()));
            return o;
        });
        s.on("GET", "v1/front/lenovo/search", this::suggest);
        s.on("GET", "v1/front/pick/teacher", r -> obj("teacherList", arr(page(people("TEACHER", null).stream()
                .filter(u -> b(u, "isPick")).toList(), r).stream().map(u -> st.profile(u, r.uid())).toList())));
        s.on("GET", "v1/front/course/(\\d+)", this::details);
        s.on("POST", "v1/front/course/collect", r -> {
            int me = i(r.me(), "userId");
            JsonObject c = st.course(r.s("courseId"));
            JsonObject x = st.t("collects").stream().filter(o -> eq(o, "userId", me) && eq(o, "courseId", s(c, "courseId")))
                    .findFirst().orElse(null);
            if (x != null) st.t("collects").remove(x);
            else st.t("collects").add(obj("userId", me, "courseId", i(c, "courseId"), "createTime", now()));
            return obj("collectStatus", x == null);
        });
        s.on("POST", "v1/front/coupon", this::claim);
        s.on("POST", "v1/front/course/pay", this::buy);
        s.on("GET", "v1/front/course/comment", r -> page(sorted(st.all("comments", "courseId", r.s("courseId")), "createTime"), r)
                .stream().map(x -> {
                    JsonObject o = copy(x, "courseCommentId", "comment", "score", "createTime");
                    o.add("avatar", st.user(s(x, "userId")).get("avatar"));
                    o.addProperty("nickname", st.nick(s(x, "userId")));
                    return o;
                }).toList());
        s.on("POST", "v1/front/course/comment", this::review);
        s.on("POST", "v1/front/course/history", this::history);
        s.on("POST", "v1/front/live/enter/room", this::liveRoom);
        s.on("GET", "v1/front/user/(teacher|student)/info", r -> person(r, st.user(r.i(r.path[0].equals("teacher")
                ? "userTeacherId" : "userStudentId", 0))));
        s.on("GET", "v1/front/user/info", r -> person(r, r.me()));
        s.on("GET", "v1/front/user/institution/info", this::institution);
    }

    /** Published courses filtered by category, kind (courseStatus) and key words (in the title, where the app marks them), then sorted. */
    private List<JsonObject> courses(Req r, String kind) {
        String key = r.s("keyWords");
        String category = r.s("courseCategoryId");
        Predicate<JsonObject> keep = c -> switch (kind == null ? "" : kind) {
            case "FREE" -> d(c, "currentPrice") == 0;
            case "LECTURE" -> b(c, "isMaster");
            case "DAY" -> b(c, "isDay");
            case "LIVE" -> eq(c, "courseType", "LIVE") && (eq(c, "courseStatus", "WAIT_LIVE") || eq(c, "courseStatus", "NOTLIVE"));
            case "HOT_LIVE" -> eq(c, "courseType", "LIVE") && eq(c, "courseStatus", "LIVING");
            case "ZERO_BASED", "PRIMARY", "ADVANCED", "PROFICIENT" -> eq(c, "level", kind);
            default -> true;
        };
        List<JsonObject> list = new ArrayList<>(st.t("courses").stream().filter(c -> b(c, "publishStatus") && keep.test(c)
                && (category == null || category.isEmpty() || eq(c, "courseCategoryId", category))
                && (key == null || s(c, "courseTitle").contains(key))).toList());
        Comparator<JsonObject> sales = Comparator.comparingInt(c -> i(c, "orderNum"));
        Comparator<JsonObject> price = Comparator.comparingDouble(c -> d(c, "currentPrice"));
        if ("NEW".equals(r.s("courseSort"))) list = sorted(list, "createTime");
        else if ("SALE_ASC".equals(r.s("courseSaleSort"))) list.sort(sales);
        else if ("SALE_DESC".equals(r.s("courseSaleSort")) || "HOT_COURSE".equals(kind)) list.sort(sales.reversed());
        else if ("PRICE_ASC".equals(r.s("coursePriceSort"))) list.sort(price);
        else if ("PRICE_DESC".equals(r.s("coursePriceSort"))) list.sort(price.reversed());
        return list;
    }

    private List<JsonObject> people(String type, String key) {
        return st.all("users", "userType", type).stream().filter(u -> key == null || s(u, "nickname").contains(key)).toList();
    }

    private JsonObject totals(String key) {
        long courses = st.t("courses").stream().filter(c -> b(c, "publishStatus") && (key == null
                || s(c, "courseTitle").contains(key))).count();
        return obj("courseTotalNum", String.valueOf(courses), "teacherTotalNum", String.valueOf(people("TEACHER", key).size()),
                "institutionTotalNum", String.valueOf(people("INSTITUTION", key).size()));
    }

    /** The first course, teacher or institution whose name holds the key words: {search, title}. */
    private Object suggest(Req r) {
        String key = r.need("keyWords", "请输入关键词");
        for (JsonObject c : st.t("courses")) {
            if (b(c, "publishStatus") && s(c, "courseTitle").contains(key)) return obj("search", s(c, "courseTitle"), "title", "课程");
        }
        for (JsonObject u : st.t("users")) {
            String type = eq(u, "userType", "TEACHER") ? "老师" : eq(u, "userType", "INSTITUTION") ? "机构" : null;
            if (type != null && s(u, "nickname").contains(key)) return obj("search", s(u, "nickname"), "title", type);
        }
        return new JsonObject();
    }

    private Object index(Req r) {
        Integer me = r.uid();
        JsonObject o = new JsonObject();
        o.addProperty("activityNotRead", me != null && st.t("activities").stream().anyMatch(a -> eq(a, "activityStatus", "STARTING")
                && st.t("activityReads").stream().noneMatch(x -> eq(x, "userId", me) && eq(x, "activityId", s(a, "activityId")))));
        o.add("courseCategoryList", arr(st.t("categories")));
        o.add("bannerList", arr(st.t("banners")));
        o.add("teacherList", arr(people("TEACHER", null).stream().filter(u -> b(u, "isPick")).map(u -> st.profile(u, me)).toList()));
        o.add("courseList", arr(courses(r, "HOT_COURSE").stream().limit(6).map(st::card).toList()));
        o.add("liveCourseList", arr(courses(r, "LIVE").stream().map(st::card).toList()));
        o.add("dayCourseList", arr(courses(r, "DAY").stream().map(st::card).toList()));
        o.add("liveingCourseList", arr(courses(r, "HOT_LIVE").stream().map(st::card).toList()));
        return o;
    }

    private Object category(Req r) {
        JsonObject o = new JsonObject();
        String[][] lists = {{"zeroBasedCourseList", "ZERO_BASED"}, {"primaryCourseList", "PRIMARY"},
                {"advancedCourseList", "ADVANCED"}, {"proficientCourseList", "PROFICIENT"}, {"liveCourseList", "LIVE"}};
        for (String[] l : lists) o.add(l[0], arr(courses(r, l[1]).stream().map(st::card).toList()));
        return o;
    }

    static JsonObject couponBean(Store st, JsonObject coupon, JsonObject userCoupon) {
        JsonObject o = copy(coupon, "couponId", "couponPrice", "couponTotal", "courseCategoryId", "createTime", "endDate",
                "institutionId", "overPrice", "sendTotal", "startDate", "title");
        o.addProperty("couponStatus", st.couponExpired(coupon) ? "EXPIRED" : "EFFECTIVE");
        o.addProperty("institutionName", st.nick(s(coupon, "institutionId")));
        JsonObject category = st.find("categories", "courseCategoryId", s(coupon, "courseCategoryId"));
        o.addProperty("courseCategory", s(category, "courseCategoryName"));
        o.addProperty("userCouponStatus", userCoupon != null);
        if (userCoupon != null) o.add("userCouponId", userCoupon.get("userCouponId"));
        return o;
    }

    private Object details(Req r) {
        JsonObject c = st.course(r.path[0]);
        Integer me = r.uid();
        JsonObject o = st.card(c);
        for (String k : new String[]{"courseCategoryId", "isShow", "isShowVodelUrl", "autoStatus", "agencyRate", "agentStatus"}) {
            if (c.has(k)) o.add(k, c.get(k));
        }
        String inst = none(r.s("institutionId")) ? s(c, "institutionId") : r.s("institutionId");
        JsonObject institution = inst == null ? null : st.user(inst);
        o.addProperty("institutionId", institution == null ? "" : s(institution, "userId"));
        if (institution != null) o.add("institution", st.profile(institution, me));
        o.add("teacher", st.profile(st.user(s(c, "teacherId")), me));
        o.addProperty("collectNum", String.valueOf(st.all("collects", "courseId", s(c, "courseId")).size()));
        o.addProperty("collectStatus", me != null && st.t("collects").stream().anyMatch(x -> eq(x, "userId", me)
                && eq(x, "courseId", s(c, "courseId"))));
        o.addProperty("paragraphs", st.base + "page/course/" + s(c, "courseId"));
        o.addProperty("surplusNum", i(c, "limitNum") == 0 ? -1 : Math.max(0, i(c, "limitNum") - i(c, "orderNum")));
        JsonObject bought = me == null ? null : st.purchase(me, s(c, "courseId"));
        o.addProperty("userCourseStatus", bought != null);
        if (bought != null) o.addProperty("orderCourseStatus", st.expired(bought, c) ? "EXPRIED" : "VALID");
        JsonObject progress = me == null ? null : st.t("progress").stream().filter(x -> eq(x, "userId", me)
                && eq(x, "courseId", s(c, "courseId"))).findFirst().orElse(null);
        o.addProperty("courseCatalogId", progress == null ? 0 : i(progress, "courseCatalogId"));
        o.addProperty("studyTime", s(progress, "studyTime"));
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject coupon : st.t("coupons")) {
            if (!st.applies(coupon, c) || st.couponExpired(coupon)) continue;
            JsonObject mine = me == null ? null : st.t("userCoupons").stream().filter(x -> eq(x, "userId", me)
                    && eq(x, "couponId", s(coupon, "couponId"))).findFirst().orElse(null);
            coupons.add(couponBean(st, coupon, mine));
        }
        o.add("couponList", arr(coupons));
        o.add("courseCatelogList", c.get("catalogues").deepCopy());
        o.get("courseCatelogList").getAsJsonArray().forEach(x -> x.getAsJsonObject().add("courseId", c.get("courseId")));
        return o;
    }

    private Object claim(Req r) {
        int me = i(r.me(), "userId");
        JsonObject coupon = st.get("coupons", "couponId", r.s("couponId"), "优惠券不存在");
        if (st.couponExpired(coupon)) throw new Fail("优惠券已过期");
        if (st.t("userCoupons").stream().anyMatch(x -> eq(x, "userId", me) && eq(x, "couponId", s(coupon, "couponId")))) {
            throw new Fail("您已领取过该优惠券");
        }
        if (i(coupon, "sendTotal") >= i(coupon, "couponTotal")) throw new Fail("优惠券已领完");
        coupon.addProperty("sendTotal", i(coupon, "sendTotal") + 1);
        st.add("userCoupons", "userCouponId", obj("userId", me, "couponId", i(coupon, "couponId"), "userCouponStatus", "UN_USE",
                "createTime", now()));
        return null;
    }

    /** Buys a course: an order with the chosen coupon, paid by the balance or left unpaid for ALI/WX. */
    private Object buy(Req r) {
        JsonObject u = r.me();
        JsonObject c = st.course(r.s("courseId"));
        if (!b(c, "saleStatus")) throw new Fail("此课程已下架");
        JsonObject bought = st.purchase(s(u, "userId"), s(c, "courseId"));
        if (bought != null && !st.expired(bought, c)) throw new Fail("您已购买此课程");
        if (i(c, "limitNum") > 0 && i(c, "orderNum") >= i(c, "limitNum")) throw new Fail("课程报名人数已达上限");
        if (i(c, "allowOrderStatus") == 0 && eq(c, "courseStatus", "LIVING")) throw new Fail("课程已开播,暂时不允许报名");
        double price = d(c, "currentPrice");
        double discount = 0;
        Integer ucId = r.n("userCouponId");
        if (ucId != null && ucId != -1) {
            JsonObject uc = st.find("userCoupons", "userCouponId", ucId);
            if (uc == null || !eq(uc, "userId", s(u, "userId")) || !"UN_USE".equals(st.couponStatus(uc))) {
                throw new Fail("优惠券不可用");
            }
            JsonObject coupon = st.find("coupons", "couponId", s(uc, "couponId"));
            if (!st.applies(coupon, c) || d(coupon, "overPrice") > price) throw new Fail("优惠券不适用于此课程");
            discount = Math.min(price, d(coupon, "couponPrice"));
        }
        String inst = none(r.s("institutionId")) ? s(c, "institutionId") : r.s("institutionId");
        JsonObject o = st.newOrder(u, "COURSE", price - discount, "courseId", i(c, "courseId"), "institutionId", inst,
                "orderPrice", price, "discountPrice", discount, "userCouponId", ucId == null || ucId == -1 ? null : ucId);
        JsonObject reply = st.pay(u, o, r.s("payType"), r.b("isUseBalance"));
        st.add("orders", "orderId", o);
        return reply;
    }

    private Object review(Req r) {
        JsonObject u = r.me();
        JsonObject o = st.order(u, r.s("orderNo"));
        if (!eq(o, "commentStatus", "WAIT_COMMENT") || !eq(o, "orderStatus", "ORDERFINISH")) throw new Fail("该订单不能评价");
        st.add("comments", "courseCommentId", obj("courseId", i(o, "courseId"), "userId", i(u, "userId"),
                "score", r.d("score"), "comment", r.need("comment", "请输入评价内容"), "createTime", now()));
        o.addProperty("commentStatus", "COMMENTED");
        return null;
    }

    /** Study progress on leaving a course: the lesson and position, and the session's time. */
    private Object history(Req r) {
        int me = i(r.me(), "userId");
        JsonObject c = st.course(r.s("courseId"));
        JsonObject p = st.t("progress").stream().filter(x -> eq(x, "userId", me) && eq(x, "courseId", s(c, "courseId")))
                .findFirst().orElse(null);
        if (p == null) st.t("progress").add(p = obj("userId", me, "courseId", i(c, "courseId")));
        if (r.n("courseCatalogId") != null) p.addProperty("courseCatalogId", r.n("courseCatalogId"));
        if (r.s("studyTime") != null && !r.s("studyTime").isEmpty()) p.addProperty("studyTime", String.valueOf(r.n("studyTime")));
        double start = r.d("startTime");
        double end = r.d("endTime");
        if (end > start && start > 0) {
            st.t("studies").add(obj("userId", me, "courseId", i(c, "courseId"), "startTime", (long) start, "endTime", (long) end));
        }
        return null;
    }

    private Object liveRoom(Req r) {
        JsonObject u = r.me();
        for (JsonObject c : st.t("courses")) {
            if (!c.has("catalogues")) continue;
            for (var e : c.getAsJsonArray("catalogues")) {
                JsonObject cat = e.getAsJsonObject();
                if (!eq(cat, "courseCatalogId", r.s("courseCatalogId"))) continue;
                JsonObject bought = st.purchase(s(u, "userId"), s(c, "courseId"));
                if (bought == null || st.expired(bought, c)) throw new Fail("还没有购买此课程");
                if (!eq(cat, "courseLiveStatus", "LIVEING")) throw new Fail("直播未在进行中");
                return obj("groupId", "live-" + s(cat, "courseCatalogId"), "liveStreamUrl", s(cat, "liveAddress"),
                        "title", s(cat, "title"), "desc", s(c, "courseTitle"));
            }
        }
        throw new Fail("课程目录不存在");
    }

    /** A teacher's, student's or the user's own page: courses taught or bought, posts and collected posts. */
    private Object person(Req r, JsonObject u) {
        if (u == null) throw new Fail("用户不存在");
        int uid = i(u, "userId");
        JsonObject o = st.profile(u, r.uid());
        if (r.uid() != null && r.uid() == uid) o.add("phone", u.get("phone"));
        List<JsonObject> courses = eq(u, "userType", "USER")
                ? st.t("courses").stream().filter(c -> st.purchase(uid, s(c, "courseId")) != null).toList()
                : st.all("courses", "teacherId", uid);
        o.add("courseList", arr(page(courses, r).stream().map(st::card).toList()));
        o.add("postList", arr(page(sorted(st.all("posts", "userId", uid), "createTime"), r).stream()
                .map(p -> FindApi.postItem(st, p)).toList()));
        o.add("collectList", arr(page(sorted(st.all("postCollects", "userId", uid), "createTime"), r).stream()
                .map(x -> FindApi.postItem(st, st.find("posts", "postId", s(x, "postId")))).toList()));
        return o;
    }

    private Object institution(Req r) {
        JsonObject u = st.user(r.i("userInstitutionId", 0));
        if (u == null || !eq(u, "userType", "INSTITUTION")) throw new Fail("机构不存在");
        JsonObject o = st.profile(u, r.uid());
        o.add("courseList", arr(page(st.all("courses", "institutionId", s(u, "userId")), r).stream().map(st::card).toList()));
        o.add("teacherList", arr(page(st.all("users", "institutionId", s(u, "userId")), r).stream()
                .map(t -> st.profile(t, r.uid())).toList()));
        return o;
    }

    /** The plain page at page/{course|activity|post|topic}/{id}: its title, picture and text. */
    static String html(Store st, String path) {
        String[] p = path.split("/");
        if (p.length != 3) return null;
        String[] t = switch (p[1]) {
            case "course" -> new String[]{"courses", "courseId", "courseTitle", "courseImage", "intro"};
            case "activity" -> new String[]{"activities", "activityId", "activityTitle", "activityImage", "activityDesc"};
            case "post" -> new String[]{"posts", "postId", "title", "imageUrl", "title"};
            case "topic" -> new String[]{"topics", "topicId", "topicName", "topicImage", "topicDesc"};
            default -> null;
        };
        JsonObject row = t == null ? null : st.find(t[0], t[1], p[2]);
        if (row == null) return null;
        String image = s(row, t[3]) == null ? "" : "<img style=\"width:100%\" src=\"" + s(row, t[3]).split(";")[0] + "\">";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(s(row, t[2])) + "</title></head><body><h3>"
                + esc(s(row, t[2])) + "</h3>" + image + "<p>" + esc(s(row, t[4])) + "</p></body></html>";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
