package com.veldavio.qixing.module.mine.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The learning report's seven-day bar chart, placed in its layout.
 */
public class BarChart extends com.github.mikephil.charting.charts.BarChart {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
