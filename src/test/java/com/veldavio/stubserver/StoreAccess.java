package com.veldavio.stubserver;

import com.google.gson.JsonObject;

/**
 * Test-only access to the backend stand-in's store (here for its package access): rows beyond the
 * seed, and an order set paid as a pay service's confirmation would; the stand-in itself leaves
 * outside payments unpaid.
 */
public final class StoreAccess {
    private StoreAccess() {
    }

    /** Adds a row under the table's next id; a row without createTime gets the current time. */
    public static void add(StubServer server, String table, String idKey, JsonObject row) {
        synchronized (server.store) {
            if (!row.has("createTime")) row.addProperty("createTime", Store.now());
            server.store.add(table, idKey, row);
        }
    }

    /** Finishes an unpaid order as a completed payment would. */
    public static void markPaid(StubServer server, String orderNo) {
        synchronized (server.store) {
            JsonObject o = server.store.get("orders", "orderNo", orderNo, orderNo);
            if (!Store.eq(o, "orderStatus", "NONPAYMENT")) throw new IllegalStateException(orderNo);
            server.store.finish(o);
        }
    }
}
