package com.tencent.imsdk;

/** Stands in for Tencent IM's v1 message element (see v2.V2TIMManager for why). */
public class TIMElem {
}
