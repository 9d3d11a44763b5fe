/*
 * Robolectric tests of the grade selectors on the notice screen and on DialogSelectActivity in its
 * grade type. start builds each screen and idles the main looper, so work posted during setup has
 * run; openPopup then taps the selector, takes the latest dialog and collects its rows. The notice
 * test first logs in and runs MainActivity, so classrooms are stored in SharePre_User, and expects
 * the popup to list those stored entries. The grade type lists three fixed grades, and a
 * DialogSelectActivity opened without a type toasts and finishes.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.model.classroom.Data_ClassRoomContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import evrovo.evnetia.com.lib_vk.tools.SharePre_FirstStartApp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GradeSelectJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; the idle that follows lets runnables posted
        // during them run before the test reads views.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** Opens the grade popup by tapping the selector and returns its rows. */
    private List<View> openPopup(View selector) {
        selector.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // Climbs three parents from the first row's title view to the container that holds every
        // row; this depends on the row layout's nesting depth, and a deeper or shallower row
        // layout would collect the wrong views.
        ViewGroup main = (ViewGroup) popup.findViewById(R.id.item_singlestringselect_tv_title).getParent().getParent().getParent();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < main.getChildCount(); i++) {
            rows.add(main.getChildAt(i));
        }
        return rows;
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void noticeListsStoredGradesAndShowsTheChoice() throws Exception {
        TestServer.login();
        SharePre_FirstStartApp.setIsFirst(app, false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until MainActivity's load has stored at least one classroom; the notice popup is
        // built from this stored list.
        TestServer.await(() -> SharePre_User.getClass_rooms() != null && SharePre_User.getClass_rooms().size() > 0);
        List<Data_ClassRoomContent> grades = SharePre_User.getClass_rooms();

        NoticeActivity notice = start(NoticeActivity.class, new Intent(app, NoticeActivity.class));
        assertEquals("公告", notice.tv_title.getText().toString());
        View selector = notice.findViewById(R.id.notice_sl_grade);
        assertEquals("选择年级", text(selector, R.id.selectrotate_mathwidth_tv));
        List<View> rows = openPopup(selector);
        // One popup row per stored classroom; reading get(1) needs at least two stored entries.
        assertEquals(grades.size(), rows.size());
        assertEquals(grades.get(1).name, text(rows.get(1), R.id.item_singlestringselect_tv_title));
        rows.get(1).performClick();
        shadowOf(getMainLooper()).idle();
        // Choosing a row replaces the selector's placeholder text with that entry's name.
        assertEquals(grades.get(1).name, text(selector, R.id.selectrotate_mathwidth_tv));

        // The publish button here only shows a toast.
        notice.rl_right_tv.performClick();
        assertEquals("点击发布", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gradeTypeListsItsOwnGradesAndShowsTheChoice() {
        // The type extra selects grade mode, which also sets the title checked below.
        Intent intent = new Intent(app, DialogSelectActivity.class).putExtra("type", DialogSelectActivity.TYPE_SELECT_GRAGE);
        DialogSelectActivity select = start(DialogSelectActivity.class, intent);
        assertEquals("筛选年级", select.tv_title.getText().toString());
        View selector = select.findViewById(R.id.selecting_rl_select);
        List<View> rows = openPopup(selector);
        // Three fixed grades, independent of any login; this test never logs in.
        assertEquals(3, rows.size());
        assertEquals("高一", text(rows.get(0), R.id.item_singlestringselect_tv_title));
        rows.get(2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("高三", text(selector, R.id.selectrotate_mathwidth_tv));

        select.rl_right_tv.performClick();
        assertEquals("点击保存", ShadowToast.getTextOfLatestToast());
        // The save button only toasts and leaves the screen open.
        assertFalse(select.isFinishing());
    }

    @Test
    public void missingTypeToastsAndCloses() {
        // Without a type extra the activity toasts and finishes during setup.
        DialogSelectActivity select = start(DialogSelectActivity.class, new Intent(app, DialogSelectActivity.class));
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing());
    }
}
