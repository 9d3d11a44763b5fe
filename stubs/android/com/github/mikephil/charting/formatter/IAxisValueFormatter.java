// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IAxisValueFormatter (library not served).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * 把坐标轴上的值转换成显示的文字
 */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
