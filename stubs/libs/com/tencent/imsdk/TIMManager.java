package com.tencent.imsdk;

/** Stands in for Tencent IM's v1 manager (see v2.V2TIMManager for why): group conversations. */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(peer);
    }
}
