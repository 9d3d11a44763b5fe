/*
 * Puts a pull-to-refresh frame wrapping a ScrollView into the content area of BaseErrorFragment. A
 * pull starts the onRefresh hook, which subclasses override, and onRefreshComplete closes the
 * header once their work ends.
 */
package evrovo.evnetia.com.lib_vk.fragment;

import android.view.View;
import android.widget.ScrollView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import evrovo.evnetia.com.lib_vk.R;

public class BaseScrollRefreshFragment extends BaseErrorFragment {

    public ScrollView mScrollView;
    public PtrClassicFrameLayout mPtrFrame;

    @Override
    public void initView() {
        super.initView();
        ll_content.addView(baseLayoutInflater.inflate(R.layout.lib_layout_base_scrollrefresh,null));
        mScrollView = (ScrollView) findViewById( R.id.base_scrollrefresh_scrollview);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.base_scrollrefresh_ptr_fl);
        // Ties the stored last-update time to this fragment.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks mScrollView rather than the frame's content, so a pull starts only when
                // the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });

        // Example: with a resistance of 1.7, a 170 px drag moves the header about 100 px, and the
        // header must pass 1.2 times its own height to trigger a refresh.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // False means the refresh starts on release past that point, not as soon as the point is
        // reached; the header then stays open until onRefreshComplete.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }

    public void onRefresh(){

    }


    public void onRefreshComplete(){
        mPtrFrame.refreshComplete();
    }
}
