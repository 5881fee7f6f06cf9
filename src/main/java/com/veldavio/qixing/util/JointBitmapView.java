/*
 * Stacks one bitmap on top of another into a new ARGB_8888 bitmap. The view itself draws nothing.
 */
package com.veldavio.qixing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Joins two bitmaps into one, the second under the first, on white.
 */
public class JointBitmapView extends View {

    public JointBitmapView(Context context) {
        super(context);
    }

    public Bitmap newBitmap(Bitmap top, Bitmap bottom) {
        // Width is the wider input and height is the sum. For 100×50 over 80×30 the result is
        // 100×80, and the lower image leaves a 20-px white strip on its right.
        Bitmap joined = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()),
                top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(joined);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return joined;
    }
}
