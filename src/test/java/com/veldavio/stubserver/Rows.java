package com.veldavio.stubserver;

import com.google.gson.JsonObject;

/**
 * Puts rows into the backend stand-in's tables for tests that need more than the seed holds.
 */
public final class Rows {
    private Rows() {
    }

    /** Adds a row under the table's next id; a row without createTime gets the current time. */
    public static void add(StubServer server, String table, String idKey, JsonObject row) {
        synchronized (server.store) {
            if (!row.has("createTime")) row.addProperty("createTime", Store.now());
            server.store.add(table, idKey, row);
        }
    }
}
