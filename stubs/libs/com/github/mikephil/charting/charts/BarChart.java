/*
 * Draws bars, their value labels and the x labels on a plain View. Unlike MPAndroidChart's
 * BarChart, it never draws the description, legend or y-axis labels it hands out, and it takes no
 * touches.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's BarChart: draws the bars of its data with their value labels above
 * them and the x-axis labels below, inside the extra offsets. The scale starts at the left axis
 * minimum when one is set (else at 0 or the lowest value) and leaves 10% room above the highest
 * bar. It takes no touches, so it neither zooms nor highlights.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    /** Extra offsets in dp: left, top, right, bottom. */
    private final float[] offsets = new float[4];
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Ignored here; the library turns double-tap zoom on or off.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
    }

    public void setData(BarData data) {
        this.data = data;
        // Unlike the library, which accepts null data, this call throws on null because
        // notifyDataSetChanged reads the data sets.
        notifyDataSetChanged();
    }

    /** Recomputes the x and y ranges from the data. */
    public void notifyDataSetChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float low = 0;
        float high = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                low = Math.min(low, entry.getY());
                high = Math.max(high, entry.getY());
            }
        }
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : low;
        yMax = high + (high - yMin) * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No data gives a blank view, where the library draws its no-data text.
        if (data == null || xMin > xMax) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float half = data.getBarWidth() / 2;
        paint.setTextSize(xAxis.getTextSize() * density);
        float labelHeight = xAxis.isEnabled() ? paint.getFontSpacing() + xAxis.getYOffset() * density : 0;
        float left = offsets[0] * density;
        float top = offsets[1] * density;
        float bottom = getHeight() - offsets[3] * density - labelHeight;
        float scaleX = (getWidth() - offsets[2] * density - left) / (xMax - xMin + 2 * half);
        float scaleY = (bottom - top) / (yMax - yMin);
        float base = bottom - (Math.max(yMin, 0) - yMin) * scaleY;
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            float step = Math.max(1f, (float) Math.ceil((xMax - xMin) / Math.max(1, xAxis.getLabelCount() - 1)));
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += step) {
                float px = left + (x - xMin + half) * scaleX;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px,
                        bottom + xAxis.getYOffset() * density - paint.ascent(), paint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, top, px, bottom, paint);
                    paint.setColor(xAxis.getTextColor());
                }
            }
        }
        for (IBarDataSet set : data.getDataSets()) {
            paint.setTextSize(set.getValueTextSize() * density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float px = left + (entry.getX() - xMin + half) * scaleX;
                float py = bottom - (entry.getY() - yMin) * scaleY;
                paint.setColor(set.getColor());
                canvas.drawRect(px - half * scaleX, Math.min(py, base), px + half * scaleX, Math.max(py, base), paint);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), px, Math.min(py, base) - 4.5f * density, paint);
            }
        }
    }
}
