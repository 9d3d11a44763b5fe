// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (library not served).
package com.github.mikephil.charting.components;

/**
 * 横轴；setValueFormatter / getValueFormatter 继承自 AxisBase
 */
public class XAxis extends AxisBase {
}
