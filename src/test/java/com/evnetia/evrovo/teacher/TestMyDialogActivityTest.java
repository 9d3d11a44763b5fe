/*
 * Robolectric test of the dialog demo screen, which is opened through the test menu. Each labelled
 * button is tapped, and the dialog it shows is checked by its texts or widgets, then closed. show
 * taps a button by its label and returns the newest dialog, failing if it is not showing.
 * tapAndClose taps a view with a real down and up touch, lets two seconds of looper time pass, and
 * asserts that the dialog has closed. All checks run in one test, one dialog after another, each
 * closed before the next is shown.
 */
package com.evnetia.evrovo.teacher;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static com.evnetia.evrovo.teacher.TestServer.findText;
import static com.evnetia.evrovo.teacher.test.TestActivityTest.open;
import static com.evnetia.evrovo.teacher.test.TestActivityTest.tap;
import static com.evnetia.evrovo.teacher.test.TestActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestMyDialogActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Taps the button with this label and returns the dialog it shows. */
    private Dialog show(TestMyDialogActivity screen, String label) {
        // findText returns null when no TextView has exactly this label, so a renamed button fails
        // here with a NullPointerException.
        findText(screen.getWindow().getDecorView(), label).performClick();
        shadowOf(getMainLooper()).idle();
        // getLatestDialog gives the most recently shown dialog, which is the one this tap opened,
        // since the earlier dialog was closed first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void tapAndClose(Dialog dialog, View view) {
        tap(view);
        // Two seconds of looper time let a delayed dismissal or a closing animation finish before
        // the check.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachButtonShowsItsDialog() throws Exception {
        TestMyDialogActivity screen = open("对话框");

        Dialog normal = show(screen, "VKNormalDialog");
        assertTrue(texts(normal.getWindow().getDecorView()).containsAll(Arrays.asList("提示", "这是一个VKNormalDialog")));
        tapAndClose(normal, findText(normal.getWindow().getDecorView(), "确定"));

        Dialog score = show(screen, "ScoreDialog");
        // Selects the third score option before closing; the toast shown on closing then carries
        // the chosen score, "3".
        score.findViewById(R.id.selectscore_tv3).performClick();
        tapAndClose(score, score.findViewById(R.id.tv_exit));
        assertEquals("3", ShadowToast.getTextOfLatestToast());

        Dialog mater = show(screen, "MaterDialog");
        assertTrue(texts(mater.getWindow().getDecorView()).containsAll(Arrays.asList("视频", "视频资料一", "视频资料二", "阅读", "阅读资料一")));
        tapAndClose(mater, mater.findViewById(R.id.tv_exit));

        Dialog load = show(screen, "LoadFujianDialog");
        assertTrue(texts(load.getWindow().getDecorView()).contains("下载附件"));
        ProgressBar bar = (ProgressBar) load.findViewById(R.id.loadfujian_progressbar);
        // The download dialog is shown at 40 of 100. No close control is tapped for it, so it is
        // dismissed directly before the next button is used.
        assertEquals(100, bar.getMax());
        assertEquals(40, bar.getProgress());
        load.dismiss();

        Dialog select = show(screen, "SingleStringSelectDialog");
        assertTrue(texts(select.getWindow().getDecorView()).containsAll(Arrays.asList("选项一", "选项二", "选项三")));
        // Tapping an option in the single-choice list is expected to close the dialog as well.
        tapAndClose(select, findText(select.getWindow().getDecorView(), "选项二"));
    }
}
