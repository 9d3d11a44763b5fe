/*
 * Base screen that wraps a subclass layout in a ScrollView under a pull-to-refresh frame. onCreate
 * loads lib_layout_base_scrollrefresh through the parent's setContentView, whose initLocalView
 * hook finds the scroll view and configures the frame. The subclass's own setContentView call then
 * goes through the override here into the scroll view. A pull ends in onRefresh, and the subclass
 * calls onRefreshComplete when it is done.
 */
package evrovo.evnetia.com.lib_vk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import evrovo.evnetia.com.lib_vk.R;

public class BaseScrollRefreshActivity extends BaseFragmentActivity{
    public ScrollView mScrollView;
    public PtrClassicFrameLayout mPtrFrame;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.lib_layout_base_scrollrefresh);
    }
    @Override
    public void initLocalView() {
        super.initLocalView();
        mScrollView = (ScrollView) findViewById(R.id.base_scrollrefresh_scrollview);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.base_scrollrefresh_ptr_fl);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the scroll view itself is at its top, not when the
                // frame's content view is.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mScrollView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        // A resistance of 1.7 slows the pull, and the header must be dragged to 1.2 times its
        // height. With pull-to-refresh off, the refresh fires on release, and the header stays
        // open while it runs.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }
    @Override
    public void setContentView(int resID) {
        // Adds the view straight to the ScrollView without running the parent's hooks. A
        // ScrollView takes only one child, so this works for a single call.
        View v = baselayoutinflater.inflate(resID, null);
        mScrollView.addView(v);
    }
    public void onRefresh(){

    }
    public void onRefreshComplete(){
        mPtrFrame.refreshComplete();
    }
}
