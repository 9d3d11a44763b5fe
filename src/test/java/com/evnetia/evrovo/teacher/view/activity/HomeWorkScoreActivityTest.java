/*
 * Robolectric tests check HomeWorkScoreActivity, which shows one handed-in picture and lets the
 * teacher pick a score. Each test starts TestServer and logs in. The first test passes homework,
 * student and image extras, picks a score in the dialog, then opens TaskDetailActivity for the
 * same homework to see the score there. The second test leaves out the image extra and expects the
 * screen to close.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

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

import static com.evnetia.evrovo.teacher.view.activity.TaskScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Marking one homework picture with a score from ScoreDialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeWorkScoreActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
    }

    @Test
    public void pickedScoreIsSaved() throws Exception {
        // homework 2011 of classroom 2: 赵敏 (S203) handed in a picture, not yet marked; no other test reads it
        Intent intent = new Intent().putExtra("homeworkid", 2011).putExtra("userid", "S203").putExtra("username", "赵敏")
                .putExtra("image", System.getProperty("vk.host") + "/files/hw_photo_1.png");
        // The image URL is built from the vk.host system property, so the picture is fetched from
        // the running TestServer.
        HomeWorkScoreActivity score = Robolectric.buildActivity(HomeWorkScoreActivity.class, intent).setup().get();
        final ImageView picture = (ImageView) score.findViewById(R.id.homeworkscore_iv_content);
        // The picture loads asynchronously; its size can only be read once the drawable is a
        // BitmapDrawable.
        TestServer.await(() -> picture.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The decoded bitmap must be 120 by 160 pixels.
        assertEquals(120, bitmap.getWidth());
        assertEquals(160, bitmap.getHeight());

        score.findViewById(R.id.homeworkscore_bt_score).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // selectscore_tv8 picks the score 8, and tv_exit confirms it and closes the dialog.
        dialog.findViewById(R.id.selectscore_tv8).performClick();
        dialog.findViewById(R.id.tv_exit).performClick();
        assertFalse(dialog.isShowing());
        TestServer.await(() -> "评分成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh detail screen for homework 2011 reads the score from the server, so the
        // student's row must now show 8分.
        final TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, new Intent()
                .putExtra("id", 2011).putExtra("type", TaskDetailActivity.HOMEWORK).putExtra("test_status", 1)).setup().get();
        TestServer.await(() -> shows(detail, "赵敏", "8分"));
    }

    @Test
    public void missingPictureClosesScreen() {
        // No image extra is given here.
        HomeWorkScoreActivity score = Robolectric.buildActivity(HomeWorkScoreActivity.class,
                new Intent().putExtra("homeworkid", 2011).putExtra("userid", "S203")).setup().get();
        // With no picture to show, the activity toasts during setup and finishes itself.
        assertEquals("无作业内容", ShadowToast.getTextOfLatestToast());
        assertTrue(score.isFinishing());
    }
}
