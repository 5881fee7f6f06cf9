package com.tencent.imsdk.v2;

/** Stands in for Tencent IM's conversation (see V2TIMManager for why): only named in listeners. */
public class V2TIMConversation {
}
