/*
 * Fills a pull-to-refresh RecyclerView from the base list activity with strings in two kinds of
 * row. The string "aaa" gets a composite row of buttons whose inner layout toasts its text when
 * clicked, and every other string gets a coloured TextView. onCreate builds the data and the
 * adapter; onRefresh replaces the list and onloadMore inserts into it. The adapter is built on
 * mData itself, so every change to mData has to be followed by a notify call on baseAdapter.
 */
package com.evnetia.evrovo.teacher.test;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetia.evrovo.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import evrovo.evnetia.com.lib_vk.activity.BaseRecycleListViewActivity;

public class TestRecycleListViewActivity extends BaseRecycleListViewActivity {
    /**
     * Given to the adapter by reference, so getItemViewType can read it directly: it is the same
     * list as the adapter's datas.
     */
    private List<String> mData = new ArrayList<String>();
    private RecyclerAdapter adapter;
    private View.OnClickListener onClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {

    }

    /**
     * Builds 18 rows: index 0 is "aaa", the only type-0 row, followed by items 0 to 16. The click
     * listener is set on the adapter before the adapter is handed to initAdapter.
     */
    private void initData() {
        mData.clear();
        mData.add(new String("aaa"));
        for (int i = 0; i < 17; i++) {
            mData.add(new String("  RecyclerView item  -" + i));
        }
        adapter = new RecyclerAdapter(this, mData);
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row string stored by onBindViewHolder, so clicking the inner
                // layout of the first row shows "aaa".
                Toast.makeText(TestRecycleListViewActivity.this, "" + ((String) v.getTag()), Toast.LENGTH_SHORT).show();
            }
        };
        adapter.setLocalOnClickListener(onClickListener);
        initAdapter(adapter);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        super.onRefresh(frame);
        mData.clear();
        for (int i = 0; i < 17; i++) {
            mData.add(new String("  RecyclerView item  -" + i));
        }

        baseAdapter.notifyDataSetChanged();
        refreshComplete();
    }

    /**
     * Static, so the count is shared by every instance and survives the activity being reopened;
     * nothing here resets it.
     */
    static int loadMoreCount = 0;

    @Override
    public void onloadMore() {
        super.onloadMore();
        mData.add(5, "dewtewvseahyawh");
        baseAdapter.notifyItemInsertedHF(5);
        loadMoreCount++;
        loadMoreComplete(true);

        if (loadMoreCount == 5) {
            loadMoreComplete(false);
        }
    }

    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        private List<String> datas;
        private View.OnClickListener onClickListener;

        private void setLocalOnClickListener(View.OnClickListener listener) {
            this.onClickListener = listener;
        }

        public RecyclerAdapter(Context context, List<String> data) {
            inflater = LayoutInflater.from(context);
            datas = data;
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ChildViewHolder2) {
                // A rebound row drops the controls of its last bind before adding its own.
                ((ChildViewHolder2) holder).ll.removeAllViews();
                Button bt = new Button(TestRecycleListViewActivity.this.getBaseContext());
                bt.setText("d");
                Button bt2 = new Button(TestRecycleListViewActivity.this.getBaseContext());
                bt2.setText("d");
                ((ChildViewHolder2) holder).ll.addView(bt);
                ((ChildViewHolder2) holder).ll.addView(bt2);


                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.test_item_recyclelistview2, null);
                Button bt3 = (Button) view.findViewById(R.id.bta);
                bt3.setText("dddddddddddddddddddddddddd");
                view.setTag(datas.get(position));
                view.setOnClickListener(onClickListener);
                ((ChildViewHolder2) holder).ll.addView(view);
            } else {
                ((ChildViewHolder) holder).itemTv.setText(datas.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 0) {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.test_item_recyclelistview, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);

                Button bt = new Button(TestRecycleListViewActivity.this.getBaseContext());
                holder = new ChildViewHolder2(view);
            } else {
                TextView tv = new TextView(TestRecycleListViewActivity.this.getBaseContext());
                tv.setTextColor(Color.parseColor("#00CCFF"));
                holder = new ChildViewHolder(tv);
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {

            return mData.get(position).equals("aaa") ? 0 : 1;
        }
    }

    /**
     * Uses the whole row root as its container, so bind adds children straight to the inflated
     * layout.
     */
    public class ChildViewHolder2 extends RecyclerView.ViewHolder {
        public LinearLayout ll;

        public ChildViewHolder2(View view) {
            super(view);
            ll = (LinearLayout) view;
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView itemTv;

        public ChildViewHolder(View view) {
            super(view);
            itemTv = (TextView) view;
        }
    }


}
