// Stand-in for the pull-to-refresh library's demo RecyclerViewActivity: a list of text rows in a
// PtrClassicFrameLayout; pulling down resets the rows, scrolling to the end appends more.
package otherlib.ptrflash.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.OnLoadMoreListener;
import in.srain.cube.views.ptr.recyclerview.RecyclerAdapterWithHF;

public class RecyclerViewActivity extends Activity {
    /** Enough rows to fill the screen, so the list scrolls and load-more can trigger. */
    private static final int PAGE = 20;
    private static final int MAX = 60;

    private final List<String> mData = new ArrayList<String>();
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private RecyclerAdapterWithHF adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addRows();

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapterWithHF(new TextAdapter());
        recyclerView.setAdapter(adapter);

        ptrClassicFrameLayout = new PtrClassicFrameLayout(this);
        ptrClassicFrameLayout.addView(recyclerView);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mData.clear();
                addRows();
                adapter.notifyDataSetChangedHF();
                frame.refreshComplete();
                ptrClassicFrameLayout.setLoadMoreEnable(true);
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                addRows();
                adapter.notifyDataSetChangedHF();
                ptrClassicFrameLayout.loadMoreComplete(mData.size() < MAX);
            }
        });
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        setContentView(ptrClassicFrameLayout);
    }

    private void addRows() {
        int start = mData.size();
        for (int i = start; i < start + PAGE; i++) {
            mData.add("RecyclerView item " + i);
        }
    }

    private class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(RecyclerViewActivity.this);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mData.get(position));
        }
    }
}
