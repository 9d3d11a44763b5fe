/*
 * Robolectric tests walk from MainActivity's message rows into the system, school and student
 * feedback screens and check the sample rows those screens fill in. setUp logs in, marks the app
 * as already started once, builds MainActivity and idles the main looper. open taps a view,
 * asserts which activity it started and builds that activity. list forces a fixed 480 by 4000
 * layout on a RecyclerView so its rows get bound. row and text then read from the bound holders.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import evrovo.evnetia.com.lib_vk.tools.SharePre_FirstStartApp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        // Marks the app as already started once, before MainActivity is built.
        SharePre_FirstStartApp.setIsFirst(RuntimeEnvironment.getApplication(), false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-thread work so the message tab's views are in place before tests read
        // them.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a view in the given activity and builds the activity it starts. */
    private <T extends Activity> T open(Activity from, View tap, Class<T> type) {
        tap.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails right away if the tap started a different screen than expected.
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        // Idling lets posted work, such as filling adapters, run before the caller reads the new
        // screen.
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /**
     * Measures and lays out the list at exactly 480 by 4000 pixels, tall enough that the rows
     * these tests read are bound.
     */
    private RecyclerView list(Activity screen, int id) {
        RecyclerView rv = (RecyclerView) screen.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private View row(Activity screen, int listId, int position) {
        // Throws NullPointerException if no holder is bound at that position, so the forced layout
        // in list must reach it.
        return list(screen, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void systemAndSchoolRowsOpenTheirSampleLists() {
        View rows = main.findViewById(R.id.message_ll_main);
        assertEquals("系统消息", text(rows.findViewById(R.id.message_main_rl_system), R.id.message_main_tv_title));

        MessageSysActivity sys = open(main, rows.findViewById(R.id.message_main_rl_system), MessageSysActivity.class);
        assertEquals("系统消息", sys.tv_title.getText().toString());
        // The system list holds seven sample groups.
        assertEquals(7, list(sys, R.id.base_recyclelistview_recycler_view).getAdapter().getItemCount());
        ViewGroup group = (ViewGroup) row(sys, R.id.base_recyclelistview_recycler_view, 1);
        assertEquals("我是时间段1", text(group, R.id.systemmessage_tv_time));
        // Each group row holds one time view plus four entries, 1 + 4 = 5 children.
        assertEquals(1 + 4, group.getChildCount());
        // The child at index 3 is the entry with index 2 after the time view, and tapping it
        // toasts that entry's content.
        group.getChildAt(3).performClick();
        assertEquals("点击我是内容2", ShadowToast.getTextOfLatestToast());

        MessageSchoolActivity school = open(main, rows.findViewById(R.id.message_main_rl_class), MessageSchoolActivity.class);
        assertEquals("学校通知", school.tv_title.getText().toString());
        assertEquals(7, list(school, R.id.base_recyclelistview_recycler_view).getAdapter().getItemCount());
        View notice = row(school, R.id.base_recyclelistview_recycler_view, 2);
        assertEquals("我是标题2", text(notice, R.id.schoolmessage_title));
        // Tapping a notice toasts the content with the same index as its title.
        notice.performClick();
        assertEquals("点击我是内容2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemGroupsKeepFourEntriesWhileScrolling() {
        MessageSysActivity sys = open(main, main.findViewById(R.id.message_main_rl_system), MessageSysActivity.class);
        RecyclerView rv = (RecyclerView) sys.findViewById(R.id.base_recyclelistview_recycler_view);
        // Fifteen steps of 300px down, then fifteen back up. After each step every attached row
        // must still have five children, so recycled groups neither gain nor lose entries.
        for (int i = 0; i < 30; i++) {
            rv.scrollBy(0, i < 15 ? 300 : -300);
            for (int c = 0; c < rv.getChildCount(); c++) {
                assertEquals(1 + 4, ((ViewGroup) rv.getChildAt(c)).getChildCount());
            }
        }
    }

    @Test
    public void feedbackLeadsToStudentListAndDetailReply() {
        View rows = main.findViewById(R.id.message_ll_main);
        MessageStudentActivity feedback = open(main, rows.findViewById(R.id.message_main_rl_student), MessageStudentActivity.class);
        assertEquals("学习反馈", feedback.tv_title.getText().toString());
        assertEquals(7, list(feedback, R.id.base_recyclelistview_recycler_view).getAdapter().getItemCount());
        View item = row(feedback, R.id.base_recyclelistview_recycler_view, 0);
        // The first feedback row shows a count of 7.
        assertEquals("7", text(item, R.id.stumsg_tv_count));

        // Tapping the row toasts its content and also opens the student list.
        MessageStudentListActivity students = open(feedback, item, MessageStudentListActivity.class);
        assertEquals("点击我是内容0", ShadowToast.getTextOfLatestToast());
        View student = row(students, R.id.base_recyclelistview_recycler_view, 1);
        assertEquals("我是标题1", text(student, R.id.stumsglist_tv_name));
        assertEquals("4", text(student, R.id.stumsglist_tv_recount));

        MessageDetialActivity detail = open(students, student, MessageDetialActivity.class);
        assertEquals("消息详情", detail.tv_title.getText().toString());
        // Position 6 of the detail list shows the content with index 6.
        assertEquals("我是内容6", text(row(detail, R.id.msgdetail_recyclerview, 6), R.id.msgdetail_tv_content));
        // Pressing the reply button toasts its label.
        detail.findViewById(R.id.reply_bt_commit).performClick();
        assertEquals("回复", ShadowToast.getTextOfLatestToast());
    }
}
