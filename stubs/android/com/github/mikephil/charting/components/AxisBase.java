// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (library not served).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 坐标轴：持有把值转成标签文字的 formatter
 */
public abstract class AxisBase {
    private IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /**
     * 未设置时返回 null
     */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
