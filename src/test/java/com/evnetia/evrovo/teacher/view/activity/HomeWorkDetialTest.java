/*
 * Robolectric tests run the homework detail screen and the per-student homework screen against
 * TestServer. setUp starts the server, logs in and opens a file homework through
 * TaskScreens.openTask. It then builds TaskDetailActivity and waits until the brief list holds its
 * 15 rows, and every test works from that screen. openStudent taps a student row and builds the
 * HomeWorkDetial activity that the tap starts. leaveWithComment types a comment, presses back and
 * waits for the save toast. The one test that edits a comment sets it back to empty before it
 * ends.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.contast.VK_Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.drawn;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.find;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.openTask;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.root;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.shown;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.shows;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A file homework's detail and report, and one marked student's homework: score, comment, attachment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeWorkDetialTest {

    /**
     * The homework detail screen built in setUp; each test begins once its section rows and all
     * twelve students are bound.
     */
    private TaskDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        // homework 2001 of classroom 1: ten of twelve handed in, all marked
        Intent intent = openTask(1, "函数图像作图练习");
        // The intent must ask for the HOMEWORK type, or every later check would run against
        // another task layout.
        assertEquals(TaskDetailActivity.HOMEWORK, intent.getIntExtra("type", -1));
        detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // three section rows and the twelve students, whatever the window shows of them
        TestServer.await(() -> shows(detail, "历次") && briefList().getAdapter().getItemCount() == 15);
    }

    /**
     * Takes the first RecyclerView found under the detail's root view, which these tests treat as
     * the brief list.
     */
    private RecyclerView briefList() {
        return (RecyclerView) TaskScreens.first(root(detail), x -> x instanceof RecyclerView);
    }

    /**
     * Taps the row showing the given name and builds the activity that the tap started. It waits
     * for both the download label and the score view, so callers get a filled screen.
     */
    private HomeWorkDetial openStudent(String name) throws Exception {
        tap(root(detail), name);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        final HomeWorkDetial student = Robolectric.buildActivity(HomeWorkDetial.class, intent).setup().get();
        TestServer.await(() -> shows(student, "下载作业附件") && shown(root(student), R.id.homeworkdetail_progressview) != null);
        return student;
    }

    /**
     * Fills the comment field and presses the title bar's back button.
     */
    private void leaveWithComment(HomeWorkDetial student, String comment) throws Exception {
        ((EditText) student.findViewById(R.id.homeworkdetail_et_Comment)).setText(comment);
        // Clearing the toast history first means the await below can only match a toast from this
        // save, not one left over from an earlier step.
        ShadowToast.reset();
        student.findViewById(R.id.basef_re_back).performClick();
        // The screen is already finishing when back is pressed, while the save toast comes later,
        // so finishing is checked before the wait.
        assertTrue(student.isFinishing());
        TestServer.await(() -> "保存点评成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeworkShowsBriefAndReportWithoutWrongGrid() {
        assertTrue(shows(detail, "作业详情", "函数图像作图练习", "在坐标纸上画出 y=2x+1 与 y=x² 的图像，拍照或上传文档。",
                "平均评分", "完成情况（10/12）", "李明", "5分", "徐婷", "10分", "赵敏", "未完成", "成绩分布"));
        // The progress view draws its number instead of holding it in a TextView, so drawn reads
        // its strbigtext field. The big number shows 7.2 while the stat row shows 7.
        assertEquals("7.2", drawn(shown(root(detail), R.id.taskdetail_brief_progressview), "strbigtext"));
        List<String> t = TaskScreens.texts(root(detail));
        // The stats start two texts after the 本次 label: indexOf + 2 up to indexOf + 10 gives eight
        // texts, which are four label/value pairs (count, average, highest, lowest).
        assertEquals(Arrays.asList("完成人数", "10/12", "平均评分", "7", "最高分", "10分", "最低分", "5分"),
                t.subList(t.indexOf("本次") + 2, t.indexOf("本次") + 10));
        // Six score bands, each drawing its head count as text_top. 2+2+2+1+2+1 = 10, which
        // matches the ten handed-in works.
        int[] bars = {R.id.vp, R.id.vp2, R.id.vp3, R.id.vp4, R.id.vp5, R.id.vp6};
        String[] counts = {"2人", "2人", "2人", "1人", "2人", "1人"};
        for (int i = 0; i < 6; i++) {
            assertEquals(counts[i], drawn(detail.findViewById(bars[i]), "text_top"));
        }
        // A file homework must not show the wrong-answer statistics section.
        assertFalse(shows(detail, "错误统计"));
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void scrolledRowOfAStudentWithoutWorkOpensNothing() {
        // At h470dp only part of the list fits. Fifty 20px steps scroll up to 1000px, forcing rows
        // to be recycled and rebound, and idling the looper runs the pending layout.
        for (int i = 0; i < 50; i++) briefList().scrollBy(0, 20);
        shadowOf(Looper.getMainLooper()).idle();
        // scrolled in steps, 赵敏's row was last bound to 李明's
        View row = find(root(detail), "赵敏");
        while (row.getId() != R.id.taskdetail_brief_studentinfo) row = (View) row.getParent();
        // The loop climbs from the name text up to its row container. That row belongs to a
        // student with no work, so it must carry no click listener even though it was last bound
        // to a student who handed in.
        assertFalse(row.hasOnClickListeners());
    }

    @Test
    public void editedCommentIsSavedOnLeaving() throws Exception {
        HomeWorkDetial student = openStudent("胡强");
        assertTrue(shows(student, "胡强的作业详情", "个人评分", "暂无点评"));
        assertEquals("6", drawn(student.findViewById(R.id.homeworkdetail_progressview), "strbigtext"));
        // The right icon of the second header switches to editing: the comment field appears and
        // the no-comment placeholder disappears.
        student.findViewById(R.id.homeworkdetail_head2).findViewById(R.id.headtitle_iv_right).performClick();
        assertTrue(shown(root(student), R.id.homeworkdetail_et_Comment) != null);
        assertFalse(shows(student, "暂无点评"));
        // Saving happens when the screen is left, not through a save button.
        leaveWithComment(student, "图像画得很准确");

        // Reopening reads the comment back, which shows the save reached the server. The last call
        // clears it so the student again has no comment.
        HomeWorkDetial again = openStudent("胡强");
        assertEquals("图像画得很准确", ((TextView) again.findViewById(R.id.homeworkdetail_et_Comment)).getText().toString());
        leaveWithComment(again, "");
    }

    @Test
    public void answerButtonWaitsForTheDetail() throws Exception {
        tap(root(detail), "李明");
        // Built with create() only, so the first check sees the screen before the server reply is
        // handled.
        final HomeWorkDetial student = Robolectric.buildActivity(HomeWorkDetial.class,
                shadowOf(detail).getNextStartedActivity()).create().get();
        // no attachment is known before the reply, so there is nothing to tap yet
        assertNull(find(root(student), "下载作业附件"));
        TestServer.await(() -> find(root(student), "下载作业附件") != null);
    }

    @Test
    public void attachmentDownloadsIntoEnclosureFolder() throws Exception {
        HomeWorkDetial student = openStudent("李明");
        assertEquals("完成得很好", ((TextView) student.findViewById(R.id.homeworkdetail_et_Comment)).getText().toString());
        File file = new File(VK_Config.VK_ENCLOSURE, "hw_2001_S101.txt");
        // Deleting the file first makes the final byte comparison prove a fresh download rather
        // than a file left by an earlier run.
        file.delete();
        tap(root(student), "下载作业附件");
        // The latest dialog is the download progress dialog, titled 下载 followed by the file name.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("下载hw_2001_S101.txt", ((TextView) progress.findViewById(R.id.loadfujian_tv_title)).getText().toString());
        // Waits for any toast, then requires it to be the success text and the progress dialog to
        // be closed.
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        // The downloaded bytes must equal the server's source file exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/hw_2001_S101.txt").toPath()),
                Files.readAllBytes(file.toPath()));
    }
}
