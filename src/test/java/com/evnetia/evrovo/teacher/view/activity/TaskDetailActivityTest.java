/*
 * Tests of TaskDetailActivity for tests and homework, of the AnswerDetailActivity and
 * ErrorAnswerStatisticsActvity screens opened from it, and of ErrorAnswersPageCache on its own.
 * setUp starts TestServer and logs in. Screens are opened through TaskScreens.openTask, which taps
 * the named task in AllTaskActivity. They are inspected with TaskScreens helpers that gather
 * visible TextView texts in layout order, tap the clickable ancestor of a text, and read a custom
 * view's drawn text from its field by reflection. The class-wide h2000dp qualifier makes the
 * window 2000dp tall, so more list rows are laid out for those text checks.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.concrol.ErrorAnswersPageCache;
import com.evnetia.evrovo.teacher.model.layout.TextRoundBackgroundData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.drawn;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.find;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.openTask;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.root;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.shown;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.shows;
import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A test's detail and report, correcting, a student's answers and the wrong-answer statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TaskDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
    }

    /** Test 1011 of classroom 2: every student answered, all corrected. */
    private TaskDetailActivity openKinematicsTest() throws Exception {
        // Classroom 2's task list is opened, the named test is tapped, and the intent it started
        // must carry type TEST.
        Intent intent = openTask(2, "运动学基础测验");
        assertEquals(TaskDetailActivity.TEST, intent.getIntExtra("type", -1));
        final TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // "正确率100%" and "4人" come from the student list and the wrong-answer grid, so the screen
        // is treated as loaded once both show.
        TestServer.await(() -> shows(detail, "正确率100%", "4人"));
        return detail;
    }

    @Test
    public void testShowsBriefAndReport() throws Exception {
        TaskDetailActivity detail = openKinematicsTest();
        assertTrue(shows(detail, "测试详情", "运动学基础测验", "题数：3", "完成情况（8/8）",
                "周雪", "正确率66.67%", "郭浩", "正确率0%", "陈琳", "正确率100%"));
        // shown() skips the hidden copies of the progress view and reads the strbigtext field of
        // the visible one.
        assertEquals("66.88%", drawn(shown(root(detail), R.id.taskdetail_brief_progressview), "strbigtext"));
        // current and earlier marks, the only test of the classroom
        List<String> t = TaskScreens.texts(root(detail));
        // The eight texts starting two after "本次" are the label and value pairs of this test's
        // marks.
        assertEquals(Arrays.asList("完成人数", "8/8", "平均正确率", "66.88%", "最高分", "100分", "最低分", "0分"),
                t.subList(t.indexOf("本次") + 2, t.indexOf("本次") + 10));
        // score bands as bars
        int[] bars = {R.id.vp, R.id.vp2, R.id.vp3, R.id.vp4, R.id.vp5, R.id.vp6};
        // Each bar's text_top is the count for one score band. 1 + 5 + 0 + 0 + 0 + 2 = 8, matching
        // the 8/8 who finished.
        String[] counts = {"1人", "5人", "0人", "0人", "0人", "2人"};
        for (int i = 0; i < 6; i++) {
            assertEquals(counts[i], drawn(detail.findViewById(bars[i]), "text_top"));
        }
        assertEquals("100", drawn(detail.findViewById(R.id.vp6), "text_buttom"));
        // wrong-answer grid: wrong count over question number, most wrong first
        assertEquals(Arrays.asList("错误统计", "4人", "1", "2人", "2", "2人", "3"), t.subList(t.indexOf("错误统计"), t.size()));
    }

    @Test
    public void correctingMarksTestAndTellsCaller() throws Exception {
        // classroom 5's only test, waiting to be corrected; no other test reads it
        Activity[] list = new Activity[1];
        // list receives the AllTaskActivity, so the detail's result can be handed back to it
        // later.
        Intent intent = openTask(5, "数列入门测验", list);
        assertTrue(shows(list[0], "待批改"));
        final TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        TestServer.await(() -> shows(detail, "李欣", "待批改"));
        final View button = detail.findViewById(R.id.taskdetail_correcting);
        tap(root(detail), "批改");
        // Correcting hides the button and fills in 李欣's rate, and the wait covers both.
        TestServer.await(() -> button.getVisibility() == View.GONE && shows(detail, "李欣", "正确率33.33%"));
        assertEquals("批改完成，共批改5份答卷", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(detail, "待批改"));

        detail.finish();
        // Finishing must set result code 1002 and send a broadcast whose type is 8000 and whose
        // activitystr names MainActivity.
        assertEquals(1002, shadowOf(detail).getResultCode());
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(8000, broadcast.getIntExtra("type", -1));
        assertEquals(MainActivity.class.getName(), broadcast.getStringExtra("activitystr"));
        // Robolectric does not pass results between activities built separately, so the result is
        // delivered to the list by hand. The list must then drop its "待批改" label.
        shadowOf(list[0]).receiveResult(intent, 1002, shadowOf(detail).getResultIntent());
        TestServer.await(() -> !shows(list[0], "待批改"));
    }

    @Test
    public void correctingButtonOnlyForOpenTests() {
        // Each case is {type, test_status, expected visibility}, all for task id 1003. The
        // correcting button is visible only for a TEST with status 10.
        int[][] cases = {{TaskDetailActivity.TEST, 10, View.VISIBLE}, {TaskDetailActivity.TEST, 5, View.GONE},
                {TaskDetailActivity.HOMEWORK, 1, View.GONE}};
        for (int[] c : cases) {
            Intent intent = new Intent().putExtra("id", 1003).putExtra("type", c[0]).putExtra("test_status", c[1]);
            TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
            assertEquals(c[2], detail.findViewById(R.id.taskdetail_correcting).getVisibility());
        }
    }

    @Test
    public void correctedStudentOpensAnswers() throws Exception {
        TaskDetailActivity detail = openKinematicsTest();
        // Tapping a corrected student's row opens AnswerDetailActivity.
        tap(root(detail), "周雪");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        final AnswerDetailActivity answers = Robolectric.buildActivity(AnswerDetailActivity.class, intent).setup().get();
        TestServer.await(() -> shows(answers, "(3题)", "10分03秒"));
        assertTrue(shows(answers, "周雪答题详情", "第3名", "1", "2", "3"));
        assertEquals("66.67%", drawn(answers.findViewById(R.id.answerdetail_progressview), "strbigtext"));
        // On the answer sheet, question 1 has the redlow background and questions 2 and 3 the blue
        // one, which fits the 66.67% rate, 2 of 3.
        int[] sheet = {R.drawable.lib_bg_redlow_round_stoken, R.drawable.lib_bg_blue_round_solide_row,
                R.drawable.lib_bg_blue_round_solide_row};
        for (int i = 0; i < 3; i++) {
            TextView cell = find(answers.findViewById(R.id.answerdetail_recycleview), String.valueOf(i + 1));
            assertEquals(sheet[i], shadowOf(cell.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void gridCellOpensWrongAnswerStatistics() throws Exception {
        TaskDetailActivity detail = openKinematicsTest();
        // Tapping the "4人" cell, question 1's count, opens the statistics screen.
        tap(root(detail), "4人");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        final ErrorAnswerStatisticsActvity stats = Robolectric.buildActivity(ErrorAnswerStatisticsActvity.class, intent).setup().get();
        TestServer.await(() -> shows(stats, "选择题", "4人"));
        List<String> t = TaskScreens.texts(root(stats));
        // The texts from index 1 to 13 hold the question type, each option with its count, the
        // correct answer and the start of the analysis.
        assertEquals(Arrays.asList("选择题", "选项统计", "A", "1人", "B", "2人", "C", "4人", "D", "1人", "正确答案：", "C", "解析"),
                t.subList(1, 14));
        assertTrue(shows(stats, "1", "/3", "下一题"));
        WebView body = (WebView) stats.findViewById(R.id.erroranswer_content_webview_content);
        // The question body is loaded with loadDataWithBaseURL, so the HTML is read from the
        // shadow's last call.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("10 s 内通过的路程是？</p><p>A. 2 m</p><p>B. 15 m</p><p>C. 50 m</p>"));
        WebView explain = (WebView) stats.findViewById(R.id.erroranswer_content_wb_analysis);
        assertTrue(shadowOf(explain).getLastLoadDataWithBaseURL().data.contains("s=vt=5×10=50 m。"));

        tap(root(stats), "下一题");
        TestServer.await(() -> shows(stats, "判断题", "对", "2人", "错", "6人"));
        // After "下一题", the true/false question shows, and the current counter reads 2.
        assertEquals("2", ((TextView) stats.findViewById(R.id.erroranswerstatistic_tv_currentcount)).getText().toString());
    }

    @Test
    public void pageCacheFetchesNeighboursOnceCached() throws Exception {
        ArrayList<TextRoundBackgroundData> cells = new ArrayList<>();
        // The three cells carry indexes 1 to 3 as the question numbers the cache pages through.
        for (int i = 1; i <= 3; i++) {
            cells.add(new TextRoundBackgroundData());
            cells.get(i - 1).index = i;
        }
        final List<Integer> whats = new ArrayList<>();
        final List<Integer> shown = new ArrayList<>();
        // The Handler is created before the cache, so it reaches the cache through this array. It
        // records every message's what and hands the message back to returnHandler.
        final ErrorAnswersPageCache[] cache = new ErrorAnswersPageCache[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                whats.add(msg.what);
                cache[0].returnHandler(msg);
            }
        };
        cache[0] = new ErrorAnswersPageCache(1011, 3, handler, cells);
        // The callback records the question_index of each page the cache displays.
        cache[0].setGetErrorData(data -> shown.add(data.question_index));
        cache[0].getErrorAnswersIndex(0);
        // Asking for index 0 brings two messages, and only question 1 is displayed.
        TestServer.await(() -> whats.size() == 2);
        assertEquals(Arrays.asList(1), shown);
        // page 2 was fetched ahead: shown at once, only its neighbours are asked for
        cache[0].getErrorAnswersIndex(1);
        assertEquals(Arrays.asList(1, 2), shown);
        TestServer.await(() -> whats.size() == 4);
        // After the second call, exactly one of the four messages carries what 2, so that request
        // was not sent a second time. The neighbours that arrive are not displayed.
        assertEquals(1, whats.stream().filter(w -> w == 2).count());
        assertEquals(Arrays.asList(1, 2), shown);
    }
}
