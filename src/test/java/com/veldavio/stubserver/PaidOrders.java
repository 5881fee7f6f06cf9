package com.veldavio.stubserver;

import com.google.gson.JsonObject;

/**
 * Test-only: sets an order paid in the backend stand-in's store, as a pay service's confirmation
 * would; the stand-in itself leaves outside payments unpaid. Here for the store's package access.
 */
public final class PaidOrders {
    private PaidOrders() {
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
