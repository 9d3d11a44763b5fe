/*
 * Tests of StudentSelectionActivity in its two modes: managing members, reached through a
 * classroom's info screen, and adding students, reached from the add area of a classroom card.
 * Each test starts TestServer and MainActivity with its cards through ClassroomCards.start. It
 * opens the screen through open(), which waits until the adapter holds an exact count, and reads
 * rows through row() and name(), which scroll first. Every test that changes membership ends with
 * restore(), so tests running after it see the original members again. In these tests the card
 * index plus one is the classroom id: card 7 is restored as classroom 8.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.ClassroomCards;
import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.model.net.student.Net_Student;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Members (TYPE_DELETESTUDENT) and adding students (TYPE_ADDSTUDENT). Changes are put back
 * through Net_Student at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentSelectionActivityTest {

    /**
     * These fields are shared across helpers. main is set in setUp, while screen and list are set
     * by open() and then read by row(), name() and text().
     */
    private MainActivity main;
    private StudentSelectionActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        main = ClassroomCards.start();
    }

    private void open(Intent intent, int count) throws Exception {
        screen = Robolectric.buildActivity(StudentSelectionActivity.class, intent).setup().get();
        list = (RecyclerView) screen.findViewById(R.id.studentselect_recycleview);
        // The count must match exactly, so a list that loads more or fewer rows keeps the wait
        // from ever ending.
        TestServer.await(() -> list.getAdapter().getItemCount() == count);
    }

    /** Opens the members of the classroom on a card, through its info's "课堂学生" row. */
    private void openMembers(int card, int count) throws Exception {
        // ClassroomCards.tap returns the intent recorded by tapping the card's main area, which
        // opens InfoDetailActivity.
        Intent infoIntent = ClassroomCards.tap(main, ClassroomCards.card(main, card).findViewById(R.id.item_classroom_rl_main));
        InfoDetailActivity info = Robolectric.buildActivity(InfoDetailActivity.class, infoIntent).setup().get();
        ListView rows = (ListView) info.findViewById(R.id.myinfo_listview);
        // The info list must hold its six rows before row 3, the "课堂学生" row, can be clicked with
        // position 3 and id 3.
        TestServer.await(() -> rows.getAdapter().getCount() == 6);
        rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
        Intent members = shadowOf(info).getNextStartedActivity();
        assertEquals(StudentSelectionActivity.TYPE_DELETESTUDENT, members.getIntExtra("type", -1));
        open(members, count);
    }

    private View row(int position) throws Exception {
        // RecyclerView only has view holders for positions that are laid out. The list is scrolled
        // first, and the test waits for the holder, because findViewHolderForAdapterPosition
        // returns null until then.
        list.scrollToPosition(position);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) throws Exception {
        return ((TextView) row(position).findViewById(R.id.studentselect_tv_studentname)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Puts the stand-in's members back: what 1 adds, 2 removes. */
    private static void restore(int classroom, List<String> codes, int what) throws Exception {
        // A one-element array lets the anonymous Handler store the reply in a way the wait lambda
        // can read, since both need an effectively final variable.
        final int[] reply = {0};
        // The Handler is bound to the main looper, so the Net_Student replies are handled on the
        // thread the test runs on.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = msg.what;
            }
        };
        // what is passed as the request's last argument, and the wait ends when a message with
        // that same what arrives. For example, restore(8, ["S302"], 1) adds S302 back to classroom
        // 8.
        if (what == 1) {
            new Net_Student(handler).addStudents(classroom, codes, 1);
        } else {
            new Net_Student(handler).deleteStudents(classroom, codes, 2);
        }
        TestServer.await(() -> reply[0] == what);
    }

    @Test
    public void tickedMembersAreRemoved() throws Exception {
        openMembers(7, 4);
        assertEquals("成员管理", text(R.id.basef_tv_title));
        ((SearchView) screen.findViewById(R.id.studentselect_searchv)).setQuery("黄", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("黄晨", name(0));
        // Clicking a row ticks it, and the title bar's right button removes every ticked student.
        row(0).performClick();
        screen.findViewById(R.id.basef_right_re_tv).performClick();
        TestServer.await(() -> "成功移除1名学生".equals(ShadowToast.getTextOfLatestToast()));
        // Classroom 8 goes from 4 members to 3, and 李欣 moves to the top.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("李欣", name(0));
        restore(8, Arrays.asList("S302"), 1);
    }

    @Test
    public void searchUnticksAndRemovesOnlyVisibleTicks() throws Exception {
        // Card 0 is classroom 1, with 12 members.
        openMembers(0, 12);
        SearchView search = (SearchView) screen.findViewById(R.id.studentselect_searchv);
        search.setQuery("王", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王杰", name(0));
        row(0).performClick();
        search.setQuery("", false);
        assertEquals(12, list.getAdapter().getItemCount());
        screen.findViewById(R.id.basef_right_re_tv).performClick();
        // A student ticked while a filter was on no longer counts once the query is cleared, so
        // the remove button only shows the "请选择要移除的学生" toast.
        TestServer.await(() -> "请选择要移除的学生".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addingStudentsOfAChosenGrade() throws Exception {
        // Card 6 is classroom 7, which has 3 members and 8 students to pick from when the add
        // screen opens.
        open(ClassroomCards.tap(main, ClassroomCards.card(main, 6).findViewById(R.id.item_classroom_rl_add)), 8);
        assertEquals("3人", ((TextView) ClassroomCards.card(main, 6).findViewById(R.id.item_classroom_tv_peoplecount)).getText().toString());
        // This area opens a dialog menu of classes, and tapText picks one by its label.
        screen.findViewById(R.id.basef_select_srrl_time).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ClassroomCards.tapText(menu, "高一(2)班");
        // 高一(2)班 less the members S201-S203
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("朱涛", name(0));
        // Tapping the header ticks all five rows, and the header reads "已选择5人".
        screen.findViewById(R.id.studentselect_rl_head).performClick();
        assertEquals("已选择5人", text(R.id.studentselect_tv_head));
        screen.findViewById(R.id.basef_right_re_tv).performClick();
        TestServer.await(() -> "成功添加5名学生".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        // Once the five are added, the list is empty and the error text appears.
        assertEquals("没有学生！", text(R.id.basef_error_tv));
        screen.finish();
        // Closing the screen returns to MainActivity, whose card count must rise from 3 to 3 + 5 =
        // 8.
        TestServer.await(() -> "8人".equals(((TextView) ClassroomCards.card(main, 6)
                .findViewById(R.id.item_classroom_tv_peoplecount)).getText().toString()));
        restore(7, Arrays.asList("S204", "S205", "S206", "S207", "S208"), 2);
    }

    @Test
    public void aGradeWithStudentsAfterAnEmptyOneShowsAndAdds() throws Exception {
        // 高一数学复习班 holds all of the first grade already
        open(ClassroomCards.tap(main, ClassroomCards.card(main, 3).findViewById(R.id.item_classroom_rl_add)), 0);
        View error = screen.findViewById(R.id.basef_re_error);
        View add = screen.findViewById(R.id.basef_right_re_tv);
        // With no candidates, the error view is shown and the add button is hidden. Choosing a
        // class with 8 students swaps them back.
        TestServer.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("没有学生！", text(R.id.basef_error_tv));
        assertEquals(View.GONE, add.getVisibility());
        screen.findViewById(R.id.basef_select_srrl_time).performClick();
        ClassroomCards.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高一(2)班");
        TestServer.await(() -> list.getAdapter().getItemCount() == 8);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals("周雪", name(0));
        row(0).performClick();
        add.performClick();
        TestServer.await(() -> "成功添加1名学生".equals(ShadowToast.getTextOfLatestToast()));
        // Adding 周雪 leaves 8 - 1 = 7 candidates, with 郭浩 now first.
        TestServer.await(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("郭浩", name(0));
        restore(4, Arrays.asList("S201"), 2);
    }
}
