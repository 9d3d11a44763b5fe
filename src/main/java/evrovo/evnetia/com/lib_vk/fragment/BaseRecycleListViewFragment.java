/*
 * Puts a pull-to-refresh frame holding a vertical RecyclerView into the content area of
 * BaseErrorFragment. Subclasses pass their adapter to initAdapter, which wraps it for header and
 * footer support, and they override onRefresh and onloadMore. They then report back through
 * refreshComplete and loadMoreComplete.
 */
package evrovo.evnetia.com.lib_vk.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.OnLoadMoreListener;
import in.srain.cube.views.ptr.recyclerview.RecyclerAdapterWithHF;

import evrovo.evnetia.com.lib_vk.R;

public class BaseRecycleListViewFragment extends BaseErrorFragment {
    public PtrClassicFrameLayout ptrClassicFrameLayout;
    public RecyclerView mRecyclerView;
    public RecyclerAdapterWithHF baseAdapter;

    @Override
    public void initView() {
        // Runs first so that ll_content has been found before the list layout is added to it.
        super.initView();
        ll_content.addView(baseLayoutInflater.inflate(R.layout.lib_layout_base_recyclelistview, null));
        // Found through v, which by now contains the inflated list layout.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.base_recyclelistview_ptrfl);
        mRecyclerView = (RecyclerView) findViewById(R.id.base_recyclelistview_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    //用带头和尾的适配器包装传入的adapter
    public void initAdapter(RecyclerView.Adapter adapter) {
        // Must run after initView, because it uses mRecyclerView.
        baseAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(baseAdapter);
    }

    @Override
    public void initListner() {
        super.initListner();
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                BaseRecycleListViewFragment.this.onRefresh(frame);
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                onloadMore();

            }
        });
    }

    public void onloadMore() {

    }

    //加载更多完成
    public void loadMoreComplete(boolean hasemore) {
        // hasemore tells the frame whether another page can be requested.
        ptrClassicFrameLayout.loadMoreComplete(hasemore);
    }

    //onrefresh开始
    public void onRefresh(PtrFrameLayout frame) {

    }

    //onrefresh完成
    public void refreshComplete() {
        ptrClassicFrameLayout.refreshComplete();
        // Turns load-more on after every refresh, whatever the last loadMoreComplete call
        // reported.
        ptrClassicFrameLayout.setLoadMoreEnable(true);
    }
}
