/*
 * Shows a paged, pull-to-refresh list of classes fetched ROWS at a time through Net_ClassList.
 * page decides whether a what == 1 response replaces or extends the list, and the whole adapter is
 * redrawn after either.
 */
package com.evnetia.evrovo.teacher.view.fragment;

import android.os.Message;

import com.evnetia.evrovo.teacher.concrol.adapter.MainClassRoomAdapter;
import com.evnetia.evrovo.teacher.model.classes.Data_ClassList;
import com.evnetia.evrovo.teacher.model.classes.Data_ClassListContent;
import com.evnetia.evrovo.teacher.model.net.classes.Net_ClassList;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.fragment.BaseRecycleListViewFragment;
import evrovo.evnetia.com.lib_vk.tools.AnimationController;

public class MainFragment extends BaseRecycleListViewFragment {

    private int page = 1;
    /**
     * Page size sent with every request and also used to work out whether more pages remain.
     */
    private static final int ROWS = 8;
    private MainClassRoomAdapter adapter;
    private ArrayList<Data_ClassListContent> datas = new ArrayList<Data_ClassListContent>(0);
    private Net_ClassList net_classList;

    @Override
    public void initData() {
        net_classList = new Net_ClassList(baseHandler);
        adapter = new MainClassRoomAdapter(getActivity(), datas);
        initAdapter(adapter);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        mRecyclerView.setLayoutAnimation(AnimationController.getAnimationController());
        get();
    }

    public void upDataFra() {

        ptrClassicFrameLayout.autoRefresh();
    }

    private void get() {
        net_classList.getClassList(page, ROWS, 1);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        super.onRefresh(frame);
        page = 1;
        get();

    }

    /**
     * Retrying after an error restarts from page 1 with a direct request rather than an auto
     * refresh.
     */
    @Override
    public void clickerror() {
        super.clickerror();
        page = 1;
        get();
    }

    @Override
    public void onloadMore() {
        super.onloadMore();
        page++;
        get();
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        switch (msg.what) {
            case 1:
                Data_ClassList classList = (Data_ClassList) msg.obj;
                if (page == 1) {
                    datas.clear();
                    datas.addAll(classList.data.data);
                    refreshComplete();
                } else {
                    // Inserting at datas.size() appends the new page after the rows already
                    // loaded.
                    datas.addAll(datas.size(), classList.data.data);
                }
                // The loaded count is taken as page * ROWS: a total of 20 keeps load-more on at
                // page 2 (16 < 20) and turns it off at page 3 (24).
                if (page * ROWS < classList.data.total) {
                    loadMoreComplete(true);
                } else {
                    loadMoreComplete(false);
                }
                baseAdapter.notifyDataSetChanged();

                break;


        }
    }


}
