/*
 * Robolectric tests cover OtherTaskActivity for the study-material and notice task types. Each
 * test logs in to TestServer and gets a task's intent from TaskScreens.openTask. It then checks
 * the type extra, builds the activity, waits for its rows and compares the root view's texts in
 * order. A phone-sized test checks that every student row is laid out, and one test builds the
 * screen with only an id to hit its parameter check.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.openTask;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.root;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.shows;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Study materials and notice homework: detail, completion list and the material's contents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OtherTaskActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
    }

    @Test
    public void materialShowsDetailAndContents() throws Exception {
        // The material task of classroom 3; its intent must select the MATERIAL type.
        Intent intent = openTask(3, "力与运动导学");
        assertEquals(OtherTaskActivity.MATERIAL, intent.getIntExtra("type", -1));
        final OtherTaskActivity material = Robolectric.buildActivity(OtherTaskActivity.class, intent).setup().get();
        TestServer.await(() -> shows(material, "学习目录", "李欣"));
        List<String> t = TaskScreens.texts(root(material));
        // The first three texts are the title bar, the task name and the description. The fourth
        // is the publish time, which is checked by prefix only.
        assertEquals(Arrays.asList("材料详情", "力与运动导学", "牛顿第一定律导学材料。"), t.subList(0, 3));
        assertTrue(t.get(3).startsWith("发布时间20"));
        // Texts 4 to 13: the contents link, the completion header (3 of 8 done), then the first
        // four name/status pairs.
        assertEquals(Arrays.asList("学习目录", "完成情况（3/8）", "李欣", "已完成", "黄晨", "已完成", "胡悦", "已完成", "杨博", "未完成"),
                t.subList(4, 14));

        // Tapping the contents link opens a dialog that lists each item's kind followed by its
        // title, ending with the confirm button.
        tap(root(material), "学习目录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("学习目录", "视频", "伽利略斜面实验视频", "阅读", "牛顿第一定律讲义", "确定"),
                TaskScreens.texts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void noticeShowsDetailAndStudents() throws Exception {
        Intent intent = openTask(4, "期中复习安排");
        assertEquals(OtherTaskActivity.NOTICE, intent.getIntExtra("type", -1));
        final OtherTaskActivity notice = Robolectric.buildActivity(OtherTaskActivity.class, intent).setup().get();
        TestServer.await(() -> shows(notice, "期中复习安排", "李明"));
        List<String> t = TaskScreens.texts(root(notice));
        assertEquals(Arrays.asList("通知作业", "期中复习安排", "下周一开始期中复习，请带齐练习册。"), t.subList(0, 3));
        assertTrue(t.get(3).startsWith("截止日期："));
        // Rows start at index 5 as name/status pairs, so row n (counting from 0) begins at 5 + 2n.
        // The pair at 19 and 20 is therefore the eighth row.
        assertEquals(Arrays.asList("完成情况（7/16）", "李明", "已完成"), t.subList(4, 7));
        assertEquals(Arrays.asList("王杰", "未完成"), t.subList(19, 21));
        // A notice has no contents link.
        assertFalse(shows(notice, "学习目录"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyStudentGetsARowOnAPhoneScreen() throws Exception {
        final OtherTaskActivity notice = Robolectric.buildActivity(OtherTaskActivity.class, openTask(4, "期中复习安排")).setup().get();
        TestServer.await(() -> shows(notice, "李明"));
        // the page scrolls as a whole, so the list stands as tall as all 16 of its rows
        ListView list = (ListView) notice.findViewById(R.id.videodetail_listview);
        // A ListView only has children for rows it laid out, so 16 children means none of the 16
        // rows was cut off on the small screen.
        assertEquals(16, list.getChildCount());
    }

    @Test
    public void missingExtrasGiveParameterError() {
        // Only the id extra is given, with no type.
        OtherTaskActivity other = Robolectric.buildActivity(OtherTaskActivity.class, new Intent().putExtra("id", 3011)).setup().get();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        // The activity toasts a parameter error and finishes during setup.
        assertTrue(other.isFinishing());
    }
}
