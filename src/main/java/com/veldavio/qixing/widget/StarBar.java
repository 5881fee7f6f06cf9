/*
 * Draws five stars for a mark clamped to 0–5. Each star is grey, and a clipped gold copy is drawn
 * over it to show the filled part. When enabled, onTouchEvent turns the finger's x into a whole
 * mark through setStarMark, which redraws.
 */
package com.veldavio.qixing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5; a fractional mark fills part of a star. While enabled a
 * touch or drag sets a whole mark from 1 to 5 under the finger.
 */
public class StarBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    private boolean enable = true;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float starMark) {
        // Any value is clamped, so -1 becomes 0 and 7 becomes 5.
        this.starMark = Math.max(0, Math.min(COUNT, starMark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    private float starSize() {
        // Each star is 20 dp square.
        return getResources().getDisplayMetrics().density * 20;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = starSize();
        // The preferred width is 5 × 1.4 star sizes, which leaves spacing around each star. The
        // layout may still grant another size.
        setMeasuredDimension(resolveSize((int) (size * COUNT * 1.4f), widthMeasureSpec), resolveSize((int) size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // The width is split into five equal slots, and each star is centred in its slot below.
        float slot = getWidth() / (float) COUNT;
        star.reset();
        // The ten points alternate between the outer radius (half the size) and the inner radius
        // (a fifth of the size), 36° apart. They start at π/2, which puts the first point at the
        // top centre (x = size/2, y = 0).
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? size / 2 : size / 5;
            float x = (float) (size / 2 - radius * Math.cos(angle));
            float y = (float) (size / 2 - radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(i * slot + (slot - size) / 2, (getHeight() - size) / 2);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // For a mark of 3.5, stars 0–2 get 1, star 3 gets 0.5 and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // The clip exposes only the left fill fraction of the star. canvas.restore removes
                // it before the next star.
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            // A disabled bar doesn't consume touches, so they go to the views beneath.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The slot under the finger becomes the mark. With a 500-px width, x = 250 falls in
            // slot 2.5, which rounds up to 3. x = 0 gives 0, which is raised to 1. x past the
            // width is clamped to 5 by setStarMark.
            setStarMark(Math.max(1, (int) Math.ceil(event.getX() / (getWidth() / (float) COUNT))));
            // This stops a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true for every action is what keeps the MOVE events coming after DOWN.
        return true;
    }
}
