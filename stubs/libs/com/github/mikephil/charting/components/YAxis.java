package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis: its lower bound, when set, is where the bars' scale
 * starts. The stand-in chart draws no y labels.
 */
public class YAxis extends ComponentBase {
    private Float axisMinimum;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The set minimum, or null when the data decides. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
