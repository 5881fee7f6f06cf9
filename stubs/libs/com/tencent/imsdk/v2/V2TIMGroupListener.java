package com.tencent.imsdk.v2;

import java.util.List;

/** Stands in for Tencent IM's group listener (see V2TIMManager for why): members entering and leaving. */
public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }
}
