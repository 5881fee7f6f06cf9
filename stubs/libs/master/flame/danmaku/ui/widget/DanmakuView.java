package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stands in for DanmakuFlameMaster's DanmakuView (not served here): shows the comments it is given
 * as white lines of text that run from the right edge to the left, each in the next row, until
 * they have left the view. pause() holds them still, resume() moves them on, release() clears them.
 */
public class DanmakuView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Comment> comments = new ArrayList<>();
    private final float speed;
    private int nextRow;
    private long lastFrame;
    private boolean paused;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        speed = 100 * density;
        paint.setColor(Color.WHITE);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
    }

    /** Adds a comment; it enters at the right edge in the next row. */
    public void addDanmaku(CharSequence text) {
        comments.add(new Comment(text.toString()));
        invalidate();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        invalidate();
    }

    /** Drops every comment. */
    public void release() {
        comments.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float step = paused || lastFrame == 0 ? 0 : (now - lastFrame) * speed / 1000f;
        lastFrame = paused || comments.isEmpty() ? 0 : now;
        float line = paint.getFontSpacing();
        int rows = Math.max(1, (int) (getHeight() / line));
        for (Iterator<Comment> it = comments.iterator(); it.hasNext(); ) {
            Comment c = it.next();
            if (c.row < 0) {
                c.x = getWidth();
                c.row = nextRow++ % rows;
            } else {
                c.x -= step;
            }
            if (c.x + paint.measureText(c.text) < 0) {
                it.remove();
            } else {
                canvas.drawText(c.text, c.x, (c.row + 1) * line - paint.descent(), paint);
            }
        }
        if (!paused && !comments.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    private static class Comment {
        final String text;
        float x;
        int row = -1;

        Comment(String text) {
            this.text = text;
        }
    }
}
