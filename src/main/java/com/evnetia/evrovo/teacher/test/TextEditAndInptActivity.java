/*
 * Only shows the test_activity_edittextinput layout; whatever the screen does comes from that
 * layout's views.
 */
package com.evnetia.evrovo.teacher.test;

import android.app.Activity;
import android.os.Bundle;

import com.evnetia.evrovo.teacher.R;

public class TextEditAndInptActivity extends Activity    {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_edittextinput);
    }
}
