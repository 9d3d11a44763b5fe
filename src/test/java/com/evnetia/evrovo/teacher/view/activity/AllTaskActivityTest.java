/*
 * Robolectric tests drive the all-tasks screen opened from the first classroom card and check its
 * two list pages. setUp starts the test server, taps the card's all-task area in the main
 * activity, and builds AllTaskActivity from the intent that tap yields. Each test then finds a
 * page's RecyclerView through the fragment manager, waits for the adapter count to reach an
 * expected value, and reads row text by view id. insertions attaches an adapter observer, so the
 * paging tests can check that a later page arrives as one inserted range after the rows already
 * shown.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.ClassroomCards;
import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.view.fragment.AllTaskFragment;
import com.evnetia.evrovo.teacher.view.fragment.InCompleteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import evrovo.evnetia.com.lib_vk.fragment.BaseRecycleListViewFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllTaskActivityTest {

    /**
     * The activity under test, rebuilt in setUp for each test, so no state carries over between
     * tests.
     */
    private AllTaskActivity tasks;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        MainActivity main = ClassroomCards.start();
        // Card 0 is used, so every test runs against the first classroom; the edit intent checked
        // later carries classroomid 1.
        Intent open = ClassroomCards.tap(main, ClassroomCards.card(main, 0).findViewById(R.id.item_classroom_rl_alltask));
        // setup() runs create, start and resume, so the pager's fragments are attached before
        // tests look them up.
        tasks = Robolectric.buildActivity(AllTaskActivity.class, open).setup().get();
    }

    /**
     * Returns the RecyclerView of the first attached fragment of the given type, and fails the
     * test with an AssertionError if no such fragment is in the manager yet.
     */
    private RecyclerView list(Class<? extends BaseRecycleListViewFragment> page) {
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return ((BaseRecycleListViewFragment) f).mRecyclerView;
            }
        }
        throw new AssertionError("no " + page);
    }

    private View row(RecyclerView list, int position) throws Exception {
        // Scrolling first makes the list lay out the row; findViewHolderForAdapterPosition returns
        // null for positions not laid out, so the wait polls until the holder exists.
        list.scrollToPosition(position);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView inside v; a missing id gives a NullPointerException and another
     * view type gives a ClassCastException.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Rows the list is told were inserted, as "start+count". */
    private static List<String> insertions(RecyclerView list) {
        // The list fills as the adapter reports insertions, so callers read it after waiting;
        // anything inserted before registration is not recorded.
        final List<String> out = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                out.add(positionStart + "+" + itemCount);
            }
        });
        return out;
    }

    @Test
    public void tasksGroupedByUnitAndEditOpensClassInfo() throws Exception {
        RecyclerView all = list(AllTaskFragment.class);
        // Eight items is the first page; the test waits for it before reading any row.
        TestServer.await(() -> all.getAdapter().getItemCount() == 8);
        // Position 0 is a unit header that holds its tasks as child views of alltask_ll rather
        // than as separate list items, hence two children below.
        View unit = row(all, 0);
        assertEquals("第一单元 集合", text(unit, R.id.alltask_head_title));
        LinearLayout rows = (LinearLayout) unit.findViewById(R.id.alltask_ll);
        assertEquals(2, rows.getChildCount());
        assertEquals("集合基础测验", text(rows.getChildAt(0), R.id.simpletask_tv_taskname));
        assertEquals("已全部完成", text(rows.getChildAt(1), R.id.simpletask_tv_progress));

        // The right text button in the title bar opens the class info screen for the same
        // classroom.
        Intent edit = ClassroomCards.tap(tasks, tasks.findViewById(R.id.basef_right_re_tv));
        assertEquals(InfoDetailActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(InfoDetailActivity.TYPE_CLASSINFO, edit.getIntExtra("type", -1));
        assertEquals(1, edit.getIntExtra("classroomid", -1));
    }

    @Test
    public void allTasksPageToTheTotal() throws Exception {
        RecyclerView all = list(AllTaskFragment.class);
        TestServer.await(() -> all.getAdapter().getItemCount() == 8);
        List<String> inserted = insertions(all);
        // Scrolling far past the end triggers the next page; with ten units in all, it adds only
        // two, recorded as "8+2".
        all.scrollBy(0, 100000);
        TestServer.await(() -> all.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("8+2"), inserted);
        // Position 9 is the last unit, so its header shows the second page was appended in order.
        assertEquals("第十单元 平面向量", text(row(all, 9), R.id.alltask_head_title));
        // A second scroll at the end must not add items; the sleep and an always-true await give
        // any further request time to land before the count is checked again.
        all.scrollBy(0, 100000);
        Thread.sleep(300);
        TestServer.await(() -> true);
        assertEquals(10, all.getAdapter().getItemCount());
    }

    /**
     * Opens a selector bar, taps the option by its text in the newest dialog, then waits for the
     * incomplete page's list to hold exactly count rows; that count is the only proof the filter
     * reached the list.
     */
    private void filter(int bar, String choice, int count) throws Exception {
        tasks.findViewById(bar).performClick();
        ClassroomCards.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
        RecyclerView list = list(InCompleteFragment.class);
        TestServer.await(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void incompletePageFiltersAsLabelled() throws Exception {
        ((ViewPager) tasks.findViewById(R.id.alltask_viewpage)).setCurrentItem(1);
        // An always-true await lets pending work run before the filter bar's visibility is
        // checked.
        TestServer.await(() -> true);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.alltask_ll_selectbar).getVisibility());
        RecyclerView list = list(InCompleteFragment.class);
        TestServer.await(() -> list.getAdapter().getItemCount() == 8);

        // Each call replaces the previous choice on the same bar; expected counts are 4 complete,
        // 8 (the first page) incomplete, 5 overdue and 7 without a deadline.
        filter(R.id.alltask_select_srrl_completestatue, "已完成", 4);
        assertEquals("数列学习任务单", text(row(list, 0), R.id.simpletask_incomplete_tv_taskname));
        filter(R.id.alltask_select_srrl_completestatue, "未完成", 8);
        assertEquals("向量作图作业", text(row(list, 0), R.id.simpletask_incomplete_tv_taskname));
        // past their deadline and not complete: 1002, 1003, 2003, 1005, 2004
        filter(R.id.alltask_select_srrl_time, "逾期截止", 5);
        assertEquals("不等式证明作业", text(row(list, 0), R.id.simpletask_incomplete_tv_taskname));
        filter(R.id.alltask_select_srrl_time, "无截止", 7);
    }

    @Test
    public void incompletePageAppendsItsSecondPage() throws Exception {
        ((ViewPager) tasks.findViewById(R.id.alltask_viewpage)).setCurrentItem(1);
        RecyclerView list = list(InCompleteFragment.class);
        TestServer.await(() -> list.getAdapter().getItemCount() == 8);
        List<String> inserted = insertions(list);
        // With twelve incomplete tasks, the second page adds four rows starting at position 8,
        // recorded as "8+4".
        list.scrollBy(0, 100000);
        // twelve tasks of classroom 1 are not complete
        TestServer.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(Arrays.asList("8+4"), inserted);
    }
}
