/*
 * Robolectric tests of MainActivity's "我的" tab: tapping the first list row asks for the camera
 * permission, opens the feedback screen once it is granted, shows a refusal dialog when it is
 * denied, and does nothing when the request is cancelled. Public static helpers hold the shared
 * steps: openMy logs in through TestServer and shows the tab, answerPermission feeds a permission
 * result back to the activity, and clickRow, dialogText and http drive the UI and the server.
 * setUp starts TestServer before openMy logs in.
 */
package com.evnetia.evrovo.teacher.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import evrovo.evnetia.com.lib_vk.tools.SharePre_FirstStartApp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Logs in and shows MainActivity's "我的" tab. */
    public static MainActivity openMy() throws Exception {
        TestServer.login();
        // The flag is cleared before the activity is built, so MainActivity starts as it would on
        // a later launch.
        SharePre_FirstStartApp.setIsFirst(RuntimeEnvironment.getApplication(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts a permission request while it starts up. Answering it here takes it
        // off the queues, so a test's own answerPermission call reads the camera request instead.
        answerPermission(main, PackageManager.PERMISSION_GRANTED);
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Answers the pending permission request (one at a time) as the system does; returns its permission. */
    public static String answerPermission(Activity activity, int result) {
        Intent asked = shadowOf(activity).getNextStartedActivity();
        // This also takes the request off the for-result queue, which keeps both queues in step
        // for the next call.
        shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The results hold one entry, so only a one-permission request gets a full answer. For
        // example, a CAMERA request answered with PERMISSION_DENIED comes back with names {CAMERA}
        // and results {-1}.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        shadowOf(getMainLooper()).idle();
        return names[0];
    }

    /** Taps row position of a ListView. */
    public static void clickRow(ListView lv, int position) {
        // The row view is built straight from the adapter, so the click needs no layout pass; the
        // position also serves as the row id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    /** The TextView showing text in the latest dialog, if showing. */
    public static TextView dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives null when no dialog was shown or when the latest one is no longer showing.
        return d == null || !d.isShowing() ? null : TestServer.findText(d.getWindow().getDecorView(), text);
    }

    /** GET from the stand-in with the stored authorization. */
    public static String http(String url, String authorization) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("authorization", authorization);
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes the whole body a single token. An empty body makes next()
            // throw, and an error status makes getInputStream throw before anything is read.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private String nextStarted() {
        // Reads starts from the application's queue, not the activity's; if nothing was started,
        // this throws a NullPointerException.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void feedbackAsksCameraThenOpensFeedback() throws Exception {
        MainActivity main = openMy();
        clickRow((ListView) main.findViewById(R.id.my_listview), 0);
        assertEquals(Manifest.permission.CAMERA, answerPermission(main, PackageManager.PERMISSION_GRANTED));
        assertEquals(FeedbackActivity.class.getName(), nextStarted());
    }

    @Test
    public void feedbackRefusedShowsDialogGrantedOpensAtOnce() throws Exception {
        MainActivity main = openMy();
        ListView lv = (ListView) main.findViewById(R.id.my_listview);
        clickRow(lv, 0);
        answerPermission(main, PackageManager.PERMISSION_DENIED);
        assertNotNull(dialogText("获取相机权限被拒绝，需要您在权限管理中设置权限"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the permission granted in the shadow, the next tap finds it already held, so no
        // request is sent and feedback opens at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        clickRow(lv, 0);
        assertEquals(FeedbackActivity.class.getName(), nextStarted());
    }

    @Test
    public void feedbackRequestCancelledDoesNothing() throws Exception {
        MainActivity main = openMy();
        clickRow((ListView) main.findViewById(R.id.my_listview), 0);
        // a cancelled request comes back with no data, so with empty results
        Intent asked = shadowOf(main).getNextStartedActivity();
        // The request is cancelled with null data, so neither the refusal dialog nor the feedback
        // screen may follow.
        shadowOf(main).receiveResult(asked, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertNull(dialogText("获取相机权限被拒绝，需要您在权限管理中设置权限"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
