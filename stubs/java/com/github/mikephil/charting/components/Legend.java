// Small stand-in for MPAndroidChart 3.1's Legend (not its code): accepts the legend layout settings; nothing is drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendDirection { LEFT_TO_RIGHT }
    public enum LegendForm { CIRCLE }
    public enum LegendHorizontalAlignment { LEFT, CENTER }
    public enum LegendOrientation { HORIZONTAL }
    public enum LegendVerticalAlignment { BOTTOM }

    public void setDirection(LegendDirection direction) {
    }

    public void setForm(LegendForm form) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }
}
