package com.evnetia.evrovo.teacher.test;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.evnetia.evrovo.teacher.model.mpandroidchardatamodel.MarkAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;

/**
 * 测试柱状图：六个分数段，x轴标签由MarkAxisValueFormatter给出（x取0,10,...,50）
 */
public class TestMpBarChart extends BaseFragmentActivity {

    private float[] counts = {2, 5, 9, 12, 6, 1};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("成绩分布");
        BarChart barChart = new BarChart(this);
        barChart.getXAxis().setValueFormatter(new MarkAxisValueFormatter());
        ArrayList<BarEntry> entries = new ArrayList<>(0);
        for (int i = 0; i < counts.length; i++) {
            entries.add(new BarEntry(i * 10, counts[i]));
        }
        BarDataSet dataSet = new BarDataSet(entries, "人数");
        barChart.setData(new BarData(dataSet));
        rl_content.addView(barChart, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        barChart.invalidate();
    }
}
