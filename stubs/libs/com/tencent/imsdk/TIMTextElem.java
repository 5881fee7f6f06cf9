package com.tencent.imsdk;

/** Stands in for Tencent IM's v1 text element (see v2.V2TIMManager for why). */
public class TIMTextElem extends TIMElem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
