/*
 * Draws a share card directly instead of using child views, so it can be rendered to a bitmap.
 * onMeasure picks the width, builds the wrapped title layout and adds up the heights of the image,
 * the title and two text lines. onDraw reuses that title layout, so measuring must happen before
 * drawing. The image is scaled to the inner width and keeps its aspect ratio.
 */
package com.veldavio.qixing.widget.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

/**
 * The share card of an activity, drawn for a screenshot: the activity image across the card, the
 * title, "线上活动"/"线下活动" with the number signed up, and when it was published. Measured
 * without limits (as when captured off screen) it takes the width of its layout params, else the
 * screen width; the height follows the content.
 */
public class MovableDetailShareView extends View {
    private final String activityType;
    private final String title;
    private final int joinNum;
    private final String createTime;
    private final Bitmap image;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float density;
    private StaticLayout titleLayout;

    public MovableDetailShareView(Context context, String activityType, String title, int joinNum, String createTime, Bitmap image) {
        super(context);
        this.activityType = activityType;
        this.title = title;
        this.joinNum = joinNum;
        this.createTime = createTime;
        this.image = image;
        density = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.WHITE);
        titlePaint.setTextSize(sp(18));
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setColor(Color.parseColor("#333333"));
    }

    private float sp(float size) {
        return size * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Scales the image height to the inner width with integer math; for example, a 1080×720 image
     * with an inner width of 984 px gives 720×984/1080 = 656 px. The image must be non-null and
     * have a non-zero width.
     */
    private int imageHeight(int inner) {
        return image.getHeight() * inner / image.getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // UNSPECIFIED carries no usable size, so the width falls back to a positive layout-params
        // width, else the screen width. match_parent and wrap_content are negative constants and
        // also fall through to the screen width.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getLayoutParams() != null && getLayoutParams().width > 0
                    ? getLayoutParams().width : getResources().getDisplayMetrics().widthPixels;
        }
        int pad = Math.round(16 * density);
        int inner = width - 2 * pad;
        titleLayout = new StaticLayout(TextUtils.isEmpty(title) ? "" : title, titlePaint, inner, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, false);
        // The height is four 16dp paddings plus the image, the title and 1.6 line heights each for
        // the 14sp and 12sp lines. At a scaledDensity of 3 that allowance is round(67.2 + 57.6) =
        // 125 px, which covers the 58.8 + 57.6 px that onDraw advances.
        int height = pad + imageHeight(inner) + pad + titleLayout.getHeight() + Math.round(sp(14) * 1.6f + sp(12) * 1.6f) + pad;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 16 * density;
        int inner = getWidth() - Math.round(2 * pad);
        int imageBottom = Math.round(pad) + imageHeight(inner);
        // A null source rectangle draws the whole bitmap, scaled into the destination rectangle.
        canvas.drawBitmap(image, null, new Rect(Math.round(pad), Math.round(pad), Math.round(pad) + inner, imageBottom), null);
        canvas.save();
        canvas.translate(pad, imageBottom + pad);
        titleLayout.draw(canvas);
        canvas.restore();
        float y = imageBottom + pad + titleLayout.getHeight();
        paint.setTextSize(sp(14));
        paint.setColor(Color.parseColor("#666666"));
        y += sp(14) * 1.4f;
        canvas.drawText(("ON_LINE".equals(activityType) ? "线上活动" : "线下活动") + " · " + joinNum + "人已报名", pad, y, paint);
        paint.setTextSize(sp(12));
        paint.setColor(Color.parseColor("#959595"));
        y += sp(12) * 1.6f;
        canvas.drawText("发布于 " + createTime, pad, y, paint);
    }
}
