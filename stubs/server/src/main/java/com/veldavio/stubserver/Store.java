package com.veldavio.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend data: an in-memory store seeded from qixing-seed.json, with the
 * rules the replies share (users, purchases, orders and payment, notices). Every write changes it.
 */
final class Store {
    static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Seed times relative to the start: {now-2d} a time, {today+30d} a date, {ms-2h} epoch milliseconds. */
    private static final Pattern RELATIVE = Pattern.compile("\\{(now|today|ms)([+-]\\d+)?([mhd])?}");
    private static final long UNPAID_MS = 30 * 60_000L;

    final String base;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, JsonObject> rows = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int orderSeq;

    Store(String base) {
        this.base = base;
        load();
    }

    /** Drops every change and reads the seed again; images, codes and sessions go too. */
    void load() {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/qixing-seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Matcher m = RELATIVE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            long n = m.group(2) == null ? 0 : Long.parseLong(m.group(2));
            long unit = m.group(3) == null ? 0 : switch (m.group(3)) {
                case "m" -> 60_000L;
                case "h" -> 3_600_000L;
                default -> 86_400_000L;
            };
            long at = clock() + n * unit;
            m.appendReplacement(sb, switch (m.group(1)) {
                case "ms" -> String.valueOf(at);
                case "today" -> time(at).substring(0, 10);
                default -> time(at);
            });
        }
        m.appendTail(sb);
        tables.clear();
        rows.clear();
        tokens.clear();
        codes.clear();
        verified.clear();
        files.clear();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(sb.toString()).getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
                tables.put(e.getKey(), list);
            } else {
                rows.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
    }

    // ---- JSON and table helpers ----

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    static boolean eq(JsonObject o, String key, Object v) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && v != null && e.getAsString().equals(String.valueOf(v));
    }

    JsonObject find(String table, String key, Object v) {
        for (JsonObject o : t(table)) {
            if (eq(o, key, v)) return o;
        }
        return null;
    }

    JsonObject get(String table, String key, Object v, String missing) {
        JsonObject o = find(table, key, v);
        if (o == null) throw new Fail(missing);
        return o;
    }

    List<JsonObject> all(String table, String key, Object v) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : t(table)) {
            if (eq(o, key, v)) list.add(o);
        }
        return list;
    }

    JsonObject add(String table, String idKey, JsonObject o) {
        int max = 0;
        for (JsonObject x : t(table)) max = Math.max(max, i(x, idKey));
        o.addProperty(idKey, max + 1);
        t(table).add(o);
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static boolean b(JsonObject o, String k) {
        return Boolean.parseBoolean(s(o, k));
    }

    /** An object from key/value pairs; values go through Gson, nulls are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1] instanceof Double x ? whole(x) : kv[n + 1];
            if (v != null) o.add((String) kv[n], GSON.toJsonTree(v));
        }
        return o;
    }

    /** Amounts are fen: whole numbers are written without a fraction, as the int fields expect. */
    static Number whole(double x) {
        return x == Math.rint(x) ? (Number) (long) x : (Number) x;
    }

    static JsonObject copy(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) o.add(k, src.get(k).deepCopy());
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static <T> List<T> page(List<T> list, Req r) {
        long from = (long) (Math.max(1, r.i("pageNo", 1)) - 1) * Math.max(1, r.i("pageSize", 20));
        long to = Math.min(list.size(), from + Math.max(1, r.i("pageSize", 20)));
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList((int) from, (int) to));
    }

    static Comparator<JsonObject> by(String key) {
        return Comparator.comparing(o -> s(o, key), Comparator.nullsFirst(Comparator.naturalOrder()));
    }

    /** The real time, also inside a Robolectric sandbox (which rewrites System.currentTimeMillis calls). */
    static long clock() {
        return Instant.now().toEpochMilli();
    }

    static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME);
    }

    static String now() {
        return time(clock());
    }

    /** Milliseconds of "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (start of that day); 0 when absent. */
    static long ms(String t) {
        if (t == null || t.isEmpty()) return 0;
        LocalDateTime dt = t.length() == 10 ? LocalDate.parse(t).atStartOfDay() : LocalDateTime.parse(t, TIME);
        return dt.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static boolean none(String institutionId) {
        return institutionId == null || institutionId.isEmpty() || institutionId.equals("-1") || institutionId.equals("0");
    }

    // ---- users and sessions ----

    JsonObject user(Object id) {
        return find("users", "userId", id);
    }

    String nick(Object id) {
        return s(user(id), "nickname");
    }

    JsonObject newUser(String phone) {
        return add("users", "userId", obj("phone", phone, "nickname", "用户" + phone.substring(7), "avatar",
                base + "files/seed/avatar-new.png", "userType", "USER", "balance", 0, "systemNoticeStatus", true,
                "privateNoticeStatus", true, "registerType", "PHONE", "createTime", now()));
    }

    String code(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return code;
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    /** Opens a session: the reply's accessToken names the user on later calls. */
    JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(u, "userId"));
        u.addProperty("loginTime", now());
        return userInfo(u, token);
    }

    JsonObject userInfo(JsonObject u, String token) {
        JsonObject o = copy(u, "userId", "nickname", "phone", "sex", "avatar", "province", "city", "area", "birthday",
                "userType", "detail", "introduction", "institutionId", "createTime", "updateTime", "loginTime",
                "openid", "registerType", "balance", "systemNoticeStatus", "privateNoticeStatus", "isPick", "acedemicScore");
        int uid = i(u, "userId");
        long[] study = study(uid);
        o.addProperty("accessToken", token);
        o.addProperty("enabledStatus", true);
        o.addProperty("is_one_login", s(u, "password") == null);
        o.addProperty("userSign", "sig-" + uid);
        o.addProperty("followNum", all("follows", "userId", uid).size());
        o.addProperty("fanNum", all("follows", "followUserId", uid).size());
        for (String type : new String[]{"LIKE", "COMMENT", "FOLLOW"}) {
            long n = all("notices", "userId", uid).stream().filter(x -> eq(x, "noticeType", type) && !b(x, "read")).count();
            o.addProperty(type.toLowerCase() + "UnReadNum", n);
        }
        o.addProperty("todayStudyTime", study[0]);
        o.addProperty("weekStudyTime", study[1]);
        o.addProperty("todayStudyRate", rate(uid, 0));
        o.addProperty("cumulativeStudyRate", rate(uid, 2));
        o.add("courseList", arr(upcoming(uid).stream().map(this::card).toList()));
        return o;
    }

    boolean follows(Object userId, Object other) {
        return t("follows").stream().anyMatch(f -> eq(f, "userId", userId) && eq(f, "followUserId", other));
    }

    /** The public face of a user, teacher or institution, as its followers see it. */
    JsonObject profile(JsonObject u, Integer viewer) {
        JsonObject o = copy(u, "userId", "avatar", "nickname", "introduction", "userType", "isPick", "sex", "birthday",
                "province", "city", "area", "institutionId", "privateNoticeStatus", "createTime");
        int uid = i(u, "userId");
        String key = eq(u, "userType", "INSTITUTION") ? "institutionId" : "teacherId";
        String courses = String.valueOf(all("courses", key, uid).size());
        o.addProperty("fanNum", String.valueOf(all("follows", "followUserId", uid).size()));
        o.addProperty("followNum", String.valueOf(all("follows", "userId", uid).size()));
        o.addProperty("followStatus", viewer != null && follows(viewer, uid));
        o.addProperty("courseNum", courses);
        o.addProperty("courseTotal", courses);
        o.addProperty("courseTotalNum", courses);
        o.addProperty("teacherTotal", String.valueOf(all("users", "institutionId", uid).size()));
        return o;
    }

    void notice(int to, Integer from, String type, JsonObject fields) {
        if (from != null && to == from) return;
        fields.addProperty("userId", to);
        fields.addProperty("fromUserId", from);
        fields.addProperty("noticeType", type);
        fields.addProperty("createTime", now());
        add("notices", "userNoticeId", fields);
    }

    // ---- study ----

    /** Today's, this week's and all study time of a user, in milliseconds. */
    long[] study(int uid) {
        long dayStart = ms(LocalDate.now().toString());
        long[] sum = new long[3];
        for (JsonObject x : all("studies", "userId", uid)) {
            long len = (long) d(x, "endTime") - (long) d(x, "startTime");
            if (d(x, "startTime") >= dayStart) sum[0] += len;
            if (d(x, "startTime") >= dayStart - 6 * 86_400_000L) sum[1] += len;
            sum[2] += len;
        }
        return sum;
    }

    /** The share of other students who studied less (index 0 today, 2 in all), in percent. */
    int rate(int uid, int index) {
        long mine = study(uid)[index];
        List<JsonObject> others = all("users", "userType", "USER").stream().filter(u -> i(u, "userId") != uid).toList();
        if (others.isEmpty()) return 100;
        return (int) (100 * others.stream().filter(u -> study(i(u, "userId"))[index] < mine).count() / others.size());
    }

    // ---- courses ----

    JsonObject course(Object id) {
        return get("courses", "courseId", id, "课程不存在");
    }

    /** The user's latest finished order of a course (bought or redeemed), or null. */
    JsonObject purchase(Object uid, Object courseId) {
        return t("orders").stream().filter(o -> eq(o, "userId", uid) && eq(o, "courseId", courseId)
                && eq(o, "orderStatus", "ORDERFINISH") && (eq(o, "kind", "COURSE") || eq(o, "kind", "EXCHANGE")))
                .max(by("createTime")).orElse(null);
    }

    boolean expired(JsonObject purchase, JsonObject course) {
        int days = i(course, "effectiveDay");
        return days > 0 && ms(s(purchase, "createTime")) + days * 86_400_000L < clock();
    }

    /** LIVE courses the user holds that have not started yet, soonest first. */
    List<JsonObject> upcoming(int uid) {
        return t("courses").stream().filter(c -> eq(c, "courseType", "LIVE") && ms(s(c, "startTime")) > clock()
                && purchase(uid, s(c, "courseId")) != null).sorted(by("startTime")).toList();
    }

    /** A course as the lists show it (the shared fields of the course list beans). */
    JsonObject card(JsonObject c) {
        JsonObject o = copy(c, "courseId", "courseImage", "courseTitle", "courseType", "currentPrice", "originalPrice",
                "limitNum", "orderNum", "effectiveDay", "saleStatus", "startTime", "courseCategoryId", "courseStatus",
                "courseLabel", "isDay", "isMaster", "publishStatus", "allowOrderStatus", "createTime", "updateTime",
                "teacherId", "institutionId");
        o.addProperty("userName", nick(s(c, "teacherId")));
        o.addProperty("collectNum", all("collects", "courseId", s(c, "courseId")).size());
        o.addProperty("score", score(c));
        long left = ms(s(c, "startTime")) - clock();
        o.addProperty("surplusTime", eq(c, "courseType", "LIVE") && left > 0 ? left / 1000 : 0);
        return o;
    }

    double score(JsonObject c) {
        return all("comments", "courseId", s(c, "courseId")).stream().mapToDouble(x -> d(x, "score")).average().orElse(5);
    }

    // ---- coupons ----

    boolean couponExpired(JsonObject coupon) {
        return ms(s(coupon, "endDate")) + 86_400_000L < clock();
    }

    boolean applies(JsonObject coupon, JsonObject course) {
        return (s(coupon, "institutionId") == null || eq(coupon, "institutionId", s(course, "institutionId")))
                && (s(coupon, "courseCategoryId") == null || eq(coupon, "courseCategoryId", s(course, "courseCategoryId")));
    }

    /** UN_USE, USED or EXPIRED (an unused coupon past its end date). */
    String couponStatus(JsonObject userCoupon) {
        JsonObject coupon = find("coupons", "couponId", s(userCoupon, "couponId"));
        return eq(userCoupon, "userCouponStatus", "UN_USE") && couponExpired(coupon) ? "EXPIRED" : s(userCoupon, "userCouponStatus");
    }

    // ---- orders and payment ----

    JsonObject newOrder(JsonObject u, String kind, double total, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("orderNo", "QX" + clock() + String.format("%03d", ++orderSeq % 1000));
        o.addProperty("userId", i(u, "userId"));
        o.addProperty("kind", kind);
        o.addProperty("orderStatus", "NONPAYMENT");
        o.addProperty("totalPrice", whole(total));
        o.addProperty("createTime", now());
        return o;
    }

    JsonObject order(JsonObject u, String orderNo) {
        expireUnpaid();
        JsonObject o = find("orders", "orderNo", orderNo);
        if (o == null || !eq(o, "userId", s(u, "userId")) || b(o, "deleted")) throw new Fail("订单不存在");
        return o;
    }

    /** Unpaid orders close by themselves once their time to pay has run out. */
    void expireUnpaid() {
        for (JsonObject o : t("orders")) {
            long deadline = ms(s(o, "createTime")) + UNPAID_MS;
            if (eq(o, "orderStatus", "NONPAYMENT") && deadline < clock()) {
                o.addProperty("orderStatus", "CANCEL");
                o.addProperty("cancelTime", time(deadline));
            }
        }
    }

    /** When an unpaid order is cancelled unless paid, "yyyy-MM-dd HH:mm:ss". */
    String countDown(JsonObject o) {
        return time(ms(s(o, "createTime")) + UNPAID_MS);
    }

    /**
     * Pays an order the user made. BALANCE (or nothing left to pay) takes it from the balance and
     * finishes the order now; ALI or WX answer the parameters of a payment that is never made here,
     * so the order stays unpaid. isUseBalance notes the part the balance would cover.
     */
    JsonObject pay(JsonObject u, JsonObject o, String payType, boolean useBalance) {
        double due = d(o, "totalPrice");
        double balance = d(u, "balance");
        double part = "BALANCE".equals(payType) || due == 0 ? due : useBalance ? Math.min(balance, due) : 0;
        if (part > balance) throw new Fail("余额不足");
        if (part < due && !"ALI".equals(payType) && !"WX".equals(payType)) throw new Fail("不支持的支付方式");
        o.addProperty("payType", payType);
        o.addProperty("balancePart", whole(part));
        JsonObject reply = obj("orderNo", s(o, "orderNo"), "createTime", s(o, "createTime"));
        if (part == due) {
            finish(o);
        } else if ("ALI".equals(payType)) {
            // The Alipay order string here carries fixed app_id and sign values, whereas Alipay
            // checks a merchant signature computed over the parameters, so this string only has
            // the shape of a real one and no payment can be made with it.
            reply.addProperty("ali", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + s(o, "orderNo")
                    + "&total_amount=" + String.format("%.2f", (due - part) / 100) + "&sign=unsigned");
        } else {
            // appId, mchId, prepay_id and paySign are fixed or made-up values, whereas WeChat Pay
            // checks a prepay id it issued and a signature computed with the merchant key, so the
            // client can read these fields but no real payment can start from them.
            String nonce = UUID.randomUUID().toString().replace("-", "");
            reply.add("appId", GSON.toJsonTree("wx-stand-in"));
            reply.add("mchId", GSON.toJsonTree("stand-in"));
            reply.add("prepay_id", GSON.toJsonTree("wx" + s(o, "orderNo")));
            reply.add("nonceStr", GSON.toJsonTree(nonce));
            reply.add("timeStamp", GSON.toJsonTree(String.valueOf(clock() / 1000)));
            reply.add("package", GSON.toJsonTree("Sign=WXPay"));
            reply.add("signType", GSON.toJsonTree("MD5"));
            reply.add("paySign", GSON.toJsonTree("unsigned"));
        }
        return reply;
    }

    /** What a payment does: takes the balance part, finishes the order and gives what it bought. */
    void finish(JsonObject o) {
        JsonObject u = user(s(o, "userId"));
        double part = d(o, "balancePart");
        String kind = s(o, "kind");
        if (part > 0) {
            balance(u, -part, eq(o, "kind", "GIFT") ? "GIFT_BUY" : "COURSE");
        }
        o.addProperty("orderStatus", "ORDERFINISH");
        o.addProperty("payTime", now());
        if ("COURSE".equals(kind) || "EXCHANGE".equals(kind)) {
            o.addProperty("commentStatus", "WAIT_COMMENT");
            JsonObject c = course(s(o, "courseId"));
            c.addProperty("orderNum", i(c, "orderNum") + 1);
            JsonObject uc = find("userCoupons", "userCouponId", s(o, "userCouponId"));
            if (uc != null) uc.addProperty("userCouponStatus", "USED");
        } else if ("RECHARGE".equals(kind)) {
            balance(u, d(o, "totalPrice"), "RECHARGE");
        } else if ("GIFT".equals(kind)) {
            add("userGifts", "userGiftId", obj("postId", i(o, "postId"), "giftId", i(o, "giftId"), "giftNum",
                    i(o, "giftNum"), "userId", i(u, "userId"), "createTime", now()));
            JsonObject post = find("posts", "postId", s(o, "postId"));
            if (post != null) balance(user(s(post, "userId")), d(o, "totalPrice"), "GIFT_INCOME");
        }
    }

    void balance(JsonObject u, double change, String type) {
        u.addProperty("balance", whole(d(u, "balance") + change));
        add("balanceLogs", "balanceLogId", obj("userId", i(u, "userId"), "balanceLogType", type,
                "changePrice", Math.abs(change), "createTime", now(), "freezeStatus", "UNFREEZE"));
    }
}
