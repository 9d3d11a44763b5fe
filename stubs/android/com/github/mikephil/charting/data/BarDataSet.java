// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (library not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private List<BarEntry> entries;
    private String label;

    /**
     * No min/max is computed, unlike MPAndroidChart.
     */
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }
}
