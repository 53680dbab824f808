// Small stand-in for MPAndroidChart 3.1's Description (not its code): the chart's description label.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
