package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's XAxis: labels under the chart, one per step over the x range,
 * optionally with vertical grid lines.
 */
public class XAxis extends ComponentBase {

    public enum XAxisPosition {BOTTOM}

    private boolean drawGridLines = true;
    private int labelCount = 6;
    private ValueFormatter valueFormatter = new ValueFormatter();

    /** The stand-in draws its labels at the bottom. */
    public void setPosition(XAxisPosition position) {
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
