/*
 * Turns the x-axis positions of an MPAndroidChart chart into score-band labels: positions 0, 10,
 * 20, 30, 40 and 50 each pick the next label of markSection in order, and every other value yields
 * "none".
 */
package com.evnetia.evrovo.teacher.model.mpandroidchardatamodel;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MarkAxisValueFormatter implements IAxisValueFormatter
{
    String[] markSection = {"低于60分", "60-69分", "70-79分","80-89分", "90-100分",">100分"};
    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
        // Logs each requested value at verbose level, which shows which positions the chart
        // actually asks to have labelled.
        Log.v("MarkAxisValueFormatter","value="+value);
        // The comparisons are exact float equality, so 30.0 gives "80-89分" but 29.9 falls through
        // to "none".
        if (value ==0)
        {
            return markSection[0];
        }
        else if (value==10)
        {
            return markSection[1];
        }
        else if (value==20)
        {
            return markSection[2];
        }
        else if (value==30)
        {
            return markSection[3];
        }
        else if (value==40)
        {
            return markSection[4];
        }
        else if (value==50)
        {
            return markSection[5];
        }
        else
        {
            return "none";
        }

    }
}
