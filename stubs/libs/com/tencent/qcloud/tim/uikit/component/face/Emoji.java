package com.tencent.qcloud.tim.uikit.component.face;

/**
 * Stands in for TUIKit's emoji (see FaceFragment for why): the code that stands for it in text,
 * such as "[微笑]", and the character it is drawn as.
 */
public class Emoji {
    private final String filter;
    final String glyph;

    Emoji(String filter, String glyph) {
        this.filter = filter;
        this.glyph = glyph;
    }

    public String getFilter() {
        return filter;
    }
}
