/*
 * Pages through wrong-answer statistics for one exercise: the intent supplies the exercise id, a
 * starting index and a list whose size fixes the page count. A ViewPager shows the pages, and each
 * page change asks ErrorAnswersPageCache to load that index. The cache receives every handler
 * message and returns loaded data through getErrorData, which passes it on to the adapter. A
 * "next" row and a current/total counter follow the selected page.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.ErrorAnswersPageCache;
import com.evnetia.evrovo.teacher.concrol.adapter.ErrorAnswerStatisticsAdapter;
import com.evnetia.evrovo.teacher.model.layout.TextRoundBackgroundData;
import com.evnetia.evrovo.teacher.model.subject.Data_SubjectData;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;

public class ErrorAnswerStatisticsActvity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        ErrorAnswersPageCache.GetErrorData {
    private ArrayList<TextRoundBackgroundData> datas_textround = null;
    private RelativeLayout rl_next;
    private ViewPager viewPager;
    private TextView tv_currentpage, tv_totalapge, tv_nextpage;
    private ErrorAnswerStatisticsAdapter adapter;
    private int index = 0;// 默认展示第一个
    private int id;// 练习的id
    private ErrorAnswersPageCache errorAnswersPageCache;
    private int totalpage;// 总页数
    private boolean firsttime = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_error_answerstatistic);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initLocalView() {
        super.initLocalView();
        try {
            datas_textround = (ArrayList<TextRoundBackgroundData>) getIntent().getSerializableExtra(
                    "datas");
            id = getIntent().getIntExtra("id", -1);
            index = getIntent().getIntExtra("index", -1);
            // A missing list counts as zero pages, which is rejected along with a missing id or
            // index.
            totalpage = datas_textround == null ? 0 : datas_textround.size();
            if (id == -1 || index == -1 || totalpage == 0) {
                showToast("参数错误");
                finish();
            }
            setTitleText("错题统计");
            rl_next = (RelativeLayout) findViewById(R.id.erroranswerstatistic_rl_nextpage);
            viewPager = (ViewPager) findViewById(R.id.erroranswerstatistic_viewpage);
            tv_currentpage = (TextView) findViewById(R.id.erroranswerstatistic_tv_currentcount);
            tv_totalapge = (TextView) findViewById(R.id.erroranswerstatistic_tv_totalcount);
            tv_nextpage = (TextView) findViewById(R.id.erroranswerstatistic_tv_nextpage);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("参数错误");
            finish();
        }
    }

    @Override
    public void initLocalData() {
        super.initLocalData();
        errorAnswersPageCache = new ErrorAnswersPageCache(id, totalpage, baseHandler, datas_textround);
        errorAnswersPageCache.setGetErrorData(this);
        // The counter is the current page plus "/total", e.g. "3" and "/5" for the third of five
        // pages.
        tv_totalapge.setText("/" + totalpage);
        adapter = new ErrorAnswerStatisticsAdapter(this, totalpage);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so the flag limits the first jump and
        // load to the first time only.
        if (firsttime) {
            firsttime = false;
            viewPager.setCurrentItem(index);
            tv_currentpage.setText(index + 1 + "");
            // The page is loaded here too because for index 0 the pager is already on that page,
            // and onPageSelected does not fire.
            errorAnswersPageCache.getErrorAnswersIndex(index);
        }
    }

    @Override
    public void initLocalListener() {
        super.initLocalListener();
        rl_next.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        // Every message is passed on, including replies to requests the cache made with this same
        // handler, so the cache can resolve them and call getErrorData.
        errorAnswersPageCache.returnHandler(msg);
    }

    @Override
    public void onClickId(int id) {
        switch (id) {
            case R.id.erroranswerstatistic_rl_nextpage:
                // Stays on the last page once it is reached: with 5 pages, index stops at 4, and
                // setCurrentItem(4) then changes nothing.
                if (index < totalpage - 1)
                    index++;
                viewPager.setCurrentItem(index);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        errorAnswersPageCache.getErrorAnswersIndex(position);
        index = position;
        tv_currentpage.setText(index + 1 + "");
        // Hides the next label on the last page, e.g. at position 4 when there are 5 pages.
        if (totalpage == position + 1) {
            tv_nextpage.setVisibility(View.GONE);
        } else {
            tv_nextpage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getErrorData(Data_SubjectData data) {
        // Callback from ErrorAnswersPageCache carrying the data for a requested page.
        adapter.setData(data);

    }
}
