package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for TUIKit's emoji handling (see FaceFragment for why): a small set of emoji whose
 * codes are drawn as their characters.
 */
public class FaceManager {
    static final Emoji[] EMOJIS = {
            new Emoji("[微笑]", "😊"), new Emoji("[大笑]", "😄"), new Emoji("[流泪]", "😢"), new Emoji("[生气]", "😠"),
            new Emoji("[赞]", "👍"), new Emoji("[鼓掌]", "👏"), new Emoji("[爱心]", "❤"), new Emoji("[玫瑰]", "🌹")};
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+]");

    public static boolean isFaceChar(String text) {
        return find(text) != null;
    }

    /**
     * Shows content in view with each emoji code drawn as its emoji; while typing, the cursor
     * stays where it was.
     */
    public static void handlerEmojiText(EditText view, String content, boolean typing) {
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        Matcher m = CODE.matcher(content);
        while (m.find()) {
            Emoji emoji = find(m.group());
            if (emoji != null) {
                text.setSpan(new EmojiSpan(emoji.glyph), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        int cursor = view.getSelectionStart();
        view.setText(text);
        if (typing) {
            view.setSelection(Math.max(0, Math.min(cursor, text.length())));
        }
    }

    private static Emoji find(String code) {
        for (Emoji emoji : EMOJIS) {
            if (emoji.getFilter().equals(code)) {
                return emoji;
            }
        }
        return null;
    }

    /** Draws a whole emoji code as its one character. */
    private static class EmojiSpan extends ReplacementSpan {
        private final String glyph;

        EmojiSpan(String glyph) {
            this.glyph = glyph;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(paint.measureText(glyph));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(glyph, x, y, paint);
        }
    }
}
