/*
 * Base list screen with pull-to-refresh and load-more on a RecyclerView. onCreate puts
 * lib_layout_base_recyclelistview into the parent's content area. That runs initLocalView to find
 * the views and initLocalListener to route pull and load-more events to onRefresh and onloadMore.
 * A subclass overrides those two hooks, then reports back with refreshComplete or
 * loadMoreComplete.
 */
package evrovo.evnetia.com.lib_vk.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.OnLoadMoreListener;
import in.srain.cube.views.ptr.recyclerview.RecyclerAdapterWithHF;

import evrovo.evnetia.com.lib_vk.R;

public class BaseRecycleListViewActivity extends BaseFragmentActivity{
    public RecyclerAdapterWithHF baseAdapter;
    public RecyclerView mRecyclerView;
    public PtrClassicFrameLayout ptrClassicFrameLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_layout_base_recyclelistview);
    }

    @Override
    public void initLocalView() {
        super.initLocalView();
        ptrClassicFrameLayout = (PtrClassicFrameLayout)findViewById(R.id.base_recyclelistview_ptrfl);
        mRecyclerView = (RecyclerView) findViewById(R.id.base_recyclelistview_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initLocalListener() {
        super.initLocalListener();
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh(frame);
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                onloadMore();
            }
        });
    }
    /**
     * Wraps the adapter for header and footer support. Call it only after onCreate, since
     * mRecyclerView is found during setContentView.
     */
    public void initAdapter(RecyclerView.Adapter adapter){
        baseAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(baseAdapter);
    }
    public void onloadMore(){

    }
    /**
     * Pass false once the last page has arrived, so the frame stops asking for more.
     */
    public void loadMoreComplete(boolean hasemore){
        ptrClassicFrameLayout.loadMoreComplete(hasemore);
    }
    public void onRefresh(PtrFrameLayout frame){

    }
    /**
     * Each finished refresh turns load-more back on.
     */
    public void refreshComplete(){
        ptrClassicFrameLayout.refreshComplete();
        ptrClassicFrameLayout.setLoadMoreEnable(true);
    }
}
