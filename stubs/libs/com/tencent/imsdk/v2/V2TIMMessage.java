package com.tencent.imsdk.v2;

/** Stands in for Tencent IM's message (see V2TIMManager for why): a sent message's id. */
public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    private final String msgID;

    V2TIMMessage(String msgID) {
        this.msgID = msgID;
    }

    public String getMsgID() {
        return msgID;
    }
}
