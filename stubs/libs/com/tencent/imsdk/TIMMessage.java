package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Tencent IM's v1 message (see v2.V2TIMManager for why): a list of elements. */
public class TIMMessage {
    final List<TIMElem> elements = new ArrayList<>();

    /** Returns 0: the element was added. */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }
}
