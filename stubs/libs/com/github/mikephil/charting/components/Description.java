package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description: the chart's caption. The stand-in chart draws none.
 */
public class Description extends ComponentBase {
}
