/*
 * Shows the test_activity_hoxfix layout, and when the bound click handler myclick runs it calls
 * test, which shows a short toast.
 */
package com.evnetia.evrovo.teacher.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evnetia.evrovo.teacher.R;

public class TestHoxfix extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_hoxfix);
    }

    public void myclick(View view) {
        test();
    }

    /**
     * Kept as its own public method, so the toast can be triggered without a View.
     */
    public void test() {
        Toast.makeText(this, "text new", Toast.LENGTH_SHORT)
                .show();
    }
}
