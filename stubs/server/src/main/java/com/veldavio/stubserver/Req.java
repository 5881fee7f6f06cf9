package com.veldavio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One call to the stand-in as the app's models build it: the query and the JSON body merged into
 * one parameter map, the path's captured parts and the accessToken header.
 */
final class Req {
    final Store st;
    final JsonObject p;
    final String[] path;
    final String token;

    Req(Store st, JsonObject p, String[] path, String token) {
        this.st = st;
        this.p = p;
        this.path = path;
        this.token = token;
    }

    String s(String k) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A required text value. */
    String need(String k, String missing) {
        String v = s(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(missing);
        return v.trim();
    }

    Integer n(String k) {
        String v = s(k);
        return v == null || v.isEmpty() ? null : (int) Double.parseDouble(v);
    }

    int i(String k, int def) {
        Integer v = n(k);
        return v == null ? def : v;
    }

    double d(String k) {
        String v = s(k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    boolean b(String k) {
        return Boolean.parseBoolean(s(k));
    }

    JsonObject meOrNull() {
        Integer id = token == null ? null : st.tokens.get(token);
        return id == null ? null : st.user(id);
    }

    Integer uid() {
        JsonObject u = meOrNull();
        return u == null ? null : Store.i(u, "userId");
    }

    JsonObject me() {
        JsonObject u = meOrNull();
        if (u == null) throw new Fail("请先登录");
        return u;
    }
}
