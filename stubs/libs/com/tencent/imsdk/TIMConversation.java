package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Stands in for Tencent IM's v1 group conversation (see v2.V2TIMManager for why). A message is
 * sent as the group text of its text elements, through the v2 in-process group chat.
 */
public class TIMConversation {
    private final String groupID;

    TIMConversation(String groupID) {
        this.groupID = groupID;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        StringBuilder text = new StringBuilder();
        for (TIMElem elem : msg.elements) {
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        V2TIMManager.getInstance().sendGroupTextMessage(text.toString(), groupID, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        callback.onSuccess(msg);
                    }
                });
    }
}
