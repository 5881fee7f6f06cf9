/*
 * Builds a spannable in which the tags come first and the content follows, with no separators, and
 * each tag is covered by its own TagSpan. The span replaces the normal drawing of its characters.
 * It measures them at the tag size plus horizontal padding and draws a background centred on the
 * surrounding text's middle line.
 */
package com.veldavio.qixing.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * A text led by tags, e.g. a course title after a "视频课程" badge. Each tag is drawn in white on
 * the given background, at its own text size, centred on the line.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param tagBackground drawable behind each tag
     * @param tagTextSize   the tags' text size in sp
     */
    public void setContentAndTag(String content, @DrawableRes int tagBackground, List<String> tags, int tagTextSize) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The tag size is converted from sp to px, and the padding is 4dp in px. At a
        // scaledDensity and density of 3, a tag size of 10 sp gives 30 px and the padding 12 px.
        float size = tagTextSize * getResources().getDisplayMetrics().scaledDensity;
        for (String tag : tags) {
            int start = text.length();
            text.append(tag);
            text.setSpan(new TagSpan(ContextCompat.getDrawable(getContext(), tagBackground), size,
                    getResources().getDisplayMetrics().density * 4), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.append(content);
        setText(text);
    }

    private static class TagSpan extends ReplacementSpan {
        private final Drawable background;
        private final float textSize;
        private final float padding;

        TagSpan(Drawable background, float textSize, float padding) {
            this.background = background;
            this.textSize = textSize;
            this.padding = padding;
        }

        private TextPaint tagPaint(Paint paint) {
            TextPaint tagPaint = new TextPaint(paint);
            tagPaint.setTextSize(textSize);
            return tagPaint;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is the tag text measured at the tag size plus padding on both sides. fm is
            // left untouched, so the line height still comes from the view's own text.
            return Math.round(tagPaint(paint).measureText(text, start, end) + 2 * padding);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            TextPaint tagPaint = tagPaint(paint);
            // ascent is negative, so adding half of ascent plus descent to the baseline gives the
            // vertical middle of the surrounding text.
            float centre = y + (paint.ascent() + paint.descent()) / 2;
            // The background's half-height is half the tag text's height plus half the padding, so
            // it reaches padding/2 above and below the tag glyphs.
            float half = (tagPaint.descent() - tagPaint.ascent()) / 2 + padding / 2;
            background.setBounds(Math.round(x), Math.round(centre - half), Math.round(x + getSize(paint, text, start, end, null)), Math.round(centre + half));
            background.draw(canvas);
            tagPaint.setColor(Color.WHITE);
            // Subtracting half of the tag paint's ascent plus descent from the centre places the
            // tag baseline so its glyphs sit centred on that middle line.
            canvas.drawText(text, start, end, x + padding, centre - (tagPaint.ascent() + tagPaint.descent()) / 2, tagPaint);
        }
    }
}
