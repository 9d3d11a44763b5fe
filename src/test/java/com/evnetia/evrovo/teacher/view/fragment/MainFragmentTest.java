/*
 * Robolectric tests of MainFragment's classroom cards: the text each card shows, the screen and
 * extras each tappable area opens, and paging with load-more and pull-to-refresh. setUp starts
 * TestServer and MainActivity with its cards through ClassroomCards.start. Through the tap helper,
 * each tap asserts both the started class and one int extra, and returns the intent so a further
 * extra can be checked.
 */
package com.evnetia.evrovo.teacher.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.ClassroomCards;
import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.view.activity.AllTaskActivity;
import com.evnetia.evrovo.teacher.view.activity.InfoDetailActivity;
import com.evnetia.evrovo.teacher.view.activity.OtherTaskActivity;
import com.evnetia.evrovo.teacher.view.activity.StudentSelectionActivity;
import com.evnetia.evrovo.teacher.view.activity.TaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        main = ClassroomCards.start();
    }

    /**
     * This reads a TextView's text found by id inside a card or a task row.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The helper taps the view and checks which activity class was started and the int value of
     * one extra, with -1 when the extra is missing. It returns the intent for further checks.
     */
    private Intent tap(View v, Class<?> screen, String extra, int value) {
        Intent next = ClassroomCards.tap(main, v);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getIntExtra(extra, -1));
        return next;
    }

    @Test
    public void cardsShowClassroomsAndOpenTheirScreens() throws Exception {
        // The first page holds 8 cards.
        assertEquals(8, ClassroomCards.list(main).getAdapter().getItemCount());
        View card = ClassroomCards.card(main, 0);
        assertEquals("高一数学A班", text(card, R.id.item_classroom_tv_classroomname));
        assertEquals("12人", text(card, R.id.item_classroom_tv_peoplecount));
        assertEquals("16条任务", text(card, R.id.item_classroom_tv_taskcount));
        // Card 0 is classroom 1. Its all-task area opens AllTaskActivity with id 1, its main area
        // opens the class info, and its add area opens student adding.
        tap(card.findViewById(R.id.item_classroom_rl_alltask), AllTaskActivity.class, "id", 1);
        assertEquals(InfoDetailActivity.TYPE_CLASSINFO,
                tap(card.findViewById(R.id.item_classroom_rl_main), InfoDetailActivity.class, "classroomid", 1).getIntExtra("type", -1));
        assertEquals(StudentSelectionActivity.TYPE_ADDSTUDENT,
                tap(card.findViewById(R.id.item_classroom_rl_add), StudentSelectionActivity.class, "classroomid", 1).getIntExtra("type", -1));

        // the three latest tasks, each opening the detail screen of its type
        LinearLayout tasks = (LinearLayout) card.findViewById(R.id.item_classroom_ll_tasks);
        // A card lists three tasks, and each type opens its own screen: homework 2005 and test
        // 1006 open TaskDetailActivity with the matching type, while task 3003 opens
        // OtherTaskActivity with type 8002.
        assertEquals(3, tasks.getChildCount());
        View homework = tasks.getChildAt(0);
        assertEquals("向量作图作业", text(homework, R.id.layout_mainclassroom_inner_tv_taskname));
        assertEquals("作业", text(homework, R.id.layout_mainclassroom_inner_iv_type));
        assertEquals(TaskDetailActivity.HOMEWORK, tap(homework.findViewById(R.id.layout_mainclassroom_inner_rl),
                TaskDetailActivity.class, "id", 2005).getIntExtra("type", -1));
        assertEquals(TaskDetailActivity.TEST, tap(tasks.getChildAt(1).findViewById(R.id.layout_mainclassroom_inner_rl),
                TaskDetailActivity.class, "id", 1006).getIntExtra("type", -1));
        assertEquals(8002, tap(tasks.getChildAt(2).findViewById(R.id.layout_mainclassroom_inner_rl),
                OtherTaskActivity.class, "id", 3003).getIntExtra("type", -1));
        // Card 3's first task opens OtherTaskActivity with id 2111 and type 8001.
        View notice = ((LinearLayout) ClassroomCards.card(main, 3).findViewById(R.id.item_classroom_ll_tasks)).getChildAt(0);
        assertEquals(8001, tap(notice.findViewById(R.id.layout_mainclassroom_inner_rl),
                OtherTaskActivity.class, "id", 2111).getIntExtra("type", -1));
    }

    @Test
    public void loadMoreStopsAtTotalAndRefreshStartsAgain() throws Exception {
        MainFragment fragment = ClassroomCards.fragment(main);
        // The test reaches into the fragment's own fields for the list and the refresh layout.
        RecyclerView list = fragment.mRecyclerView;
        // Scrolling past the end loads the next page, which brings the 8 cards to the total of 10.
        list.scrollBy(0, 100000);
        TestServer.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("物理竞赛小组", text(ClassroomCards.card(main, 7), R.id.item_classroom_tv_classroomname));
        assertEquals("高一数学C班", text(ClassroomCards.card(main, 9), R.id.item_classroom_tv_classroomname));
        // all 10 loaded: scrolling on asks for nothing more
        list.scrollBy(0, 100000);
        // The pause gives any further load-more request time to answer before the count is checked
        // again.
        Thread.sleep(300);
        TestServer.await(() -> true);
        assertEquals(10, list.getAdapter().getItemCount());

        fragment.ptrClassicFrameLayout.autoRefresh();
        // autoRefresh reloads from the first page, so the count drops back to 8, with 高一数学A班
        // first.
        TestServer.await(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("高一数学A班", text(ClassroomCards.card(main, 0), R.id.item_classroom_tv_classroomname));
        // load-more is on again after the refresh
        list.scrollBy(0, 100000);
        // Scrolling to the end after the refresh loads the second page again, back to 10.
        TestServer.await(() -> list.getAdapter().getItemCount() == 10);
    }
}
