// Small stand-in for MPAndroidChart 3.1's XAxis (not its code).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float angle) {
    }
}
