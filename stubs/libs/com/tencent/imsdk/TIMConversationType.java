package com.tencent.imsdk;

/** Stands in for Tencent IM's v1 conversation types (see v2.V2TIMManager for why): groups only. */
public enum TIMConversationType {
    Group
}
