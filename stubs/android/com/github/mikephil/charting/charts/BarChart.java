// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (library not served).
// Draws one plain bar per entry, heights scaled to the largest y, and under each bar the label that the
// XAxis's IAxisValueFormatter gives for the entry's x (the x value itself when no formatter is set).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    private static final int[] COLORS = {Color.parseColor("#3f8ef7"), Color.parseColor("#f5a623")};

    private XAxis xAxis = new XAxis();
    private BarData data;
    private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // 所有数据集的柱子按顺序排开
        List<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        float maxY = 0;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            for (BarEntry e : data.getDataSets().get(i).getEntries()) {
                entries.add(e);
                // Colours come from this fixed pair by data-set index, whereas MPAndroidChart uses
                // the colours set on each BarDataSet.
                colors.add(COLORS[i % COLORS.length]);
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (entries.isEmpty()) {
            return;
        }
        float labelHeight = textPaint.getFontSpacing() * 1.5f;
        float chartBottom = getHeight() - getPaddingBottom() - labelHeight;
        float chartTop = getPaddingTop();
        float left = getPaddingLeft();
        // Each entry gets an equal slot in list order, so x values only feed the labels;
        // MPAndroidChart places bars at their x values.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) entries.size();
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float centerX = left + slot * (i + 0.5f);
            // A negative y gets zero height here, whereas MPAndroidChart draws such bars below
            // zero.
            float barHeight = maxY > 0 ? (chartBottom - chartTop) * Math.max(e.getY(), 0) / maxY : 0;
            barPaint.setColor(colors.get(i));
            canvas.drawRect(centerX - slot * 0.3f, chartBottom - barHeight, centerX + slot * 0.3f, chartBottom, barPaint);
            String label = formatter != null ? formatter.getFormattedValue(e.getX(), xAxis) : String.valueOf(e.getX());
            canvas.drawText(label, centerX, chartBottom + textPaint.getFontSpacing(), textPaint);
        }
    }
}
