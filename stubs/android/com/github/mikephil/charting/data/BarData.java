// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (library not served).
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * A fixed-size list; MPAndroidChart's list can grow.
 */
public class BarData {
    private List<BarDataSet> dataSets;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }
}
