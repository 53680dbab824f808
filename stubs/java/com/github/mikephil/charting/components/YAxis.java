// Small stand-in for MPAndroidChart 3.1's YAxis (not its code).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
