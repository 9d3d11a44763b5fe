/*
 * Builds on the scroll-refresh base fragment. initView inflates its content into the base's
 * mScrollView, initListner makes a tap replace the text, and every onResume shows the base's error
 * view with a no-network image and label.
 */
package com.evnetia.evrovo.teacher.test;

import android.view.View;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;

import evrovo.evnetia.com.lib_vk.fragment.BaseScrollRefreshFragment;

public class TestScrollRefreshFragment extends BaseScrollRefreshFragment{

    TextView tv;
    @Override
    public void initView() {
        super.initView();
        mScrollView.addView(baseLayoutInflater.inflate(R.layout.test_fragment_scrollrefresh,null));
        tv= (TextView) findViewById(R.id.test_fragment_scrollreflashtv);
    }

    @Override
    public void initListner() {
        super.initListner();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText("dddddddddddddddddddddd");
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        showError(R.drawable.lib_nonetwork,"无网络");
    }
}
