// Small stand-in for MPAndroidChart 3.1's AxisBase (not its code): keeps an axis's range, label count and value formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float axisMinimum;
    private float axisMaximum;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /**
     * Any count is kept here; MPAndroidChart clamps it to between 2 and 25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
