package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend: the key of the data sets. The stand-in chart draws no
 * legend, so its placement settings are taken and not used.
 */
public class Legend extends ComponentBase {

    public enum LegendOrientation {VERTICAL}

    public enum LegendHorizontalAlignment {RIGHT}

    public enum LegendVerticalAlignment {TOP}

    public void setFormSize(float size) {
    }

    public void setDrawInside(boolean drawInside) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }
}
