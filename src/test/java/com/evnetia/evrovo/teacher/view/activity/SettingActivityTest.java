/*
 * Robolectric tests of the settings screen: the cache size and cache clearing, the version text,
 * the about page, logout, whether every row fits a phone-sized window, and both outcomes of the
 * update check. Each test starts TestServer first. Most tests then reach SettingActivity by
 * tapping the third row of the "my" list through MyFragmentTest helpers, while the last test
 * builds it directly after TestServer.login. Rows are checked through the content TextView inside
 * each row. Dialogs, toasts, started activities and started services are read from Robolectric
 * shadows and MyFragmentTest.dialogText.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.contast.VK_Config;
import com.evnetia.evrovo.teacher.view.fragment.MyFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import evrovo.evnetia.com.lib_vk.activity.BaseWebViewActivity;
import evrovo.evnetia.com.lib_vk.tools.updata.UpdateService;
import evrovo.evnetia.com.lib_vk.widget.dialog.ShareBottomDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The Robolectric application. It gives the cache directory, and its shadow records the
     * activities and services the screens start.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server is started before any screen is built, because the screens request their data
        // from it as soon as they open.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Every row uses the same inner id, singleinfo_tv_content, so the lookup starts at the row's
     * own id to reach the right one.
     */
    private static String content(SettingActivity setting, int row) {
        return ((TextView) setting.findViewById(row).findViewById(R.id.singleinfo_tv_content)).getText().toString();
    }

    /**
     * Position 2 is the third row of the my list. getNextStartedActivity takes the intent that
     * click recorded, and SettingActivity is built and set up from it.
     */
    private SettingActivity openSettings(MainActivity main) {
        MyFragmentTest.clickRow((ListView) main.findViewById(R.id.my_listview), 2);
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void cacheVersionAboutAndLogout() throws Exception {
        MainActivity main = MyFragmentTest.openMy();
        // The cache is emptied first so the shown size counts only the 2048-byte file written
        // next: 2048 / 1024 gives "2.0KB".
        for (File f : app.getCacheDir().listFiles()) {
            f.delete();
        }
        FileOutputStream cached = new FileOutputStream(new File(app.getCacheDir(), "cached"));
        cached.write(new byte[2048]);
        cached.close();
        // The file is written before the screen is built, because the size assertion right after
        // setup expects it to be counted already.
        SettingActivity setting = openSettings(main);
        assertEquals("2.0KB", content(setting, R.id.setting_rl_cleancache));
        assertEquals("1.0.0", content(setting, R.id.setting_rl_update));

        setting.findViewById(R.id.setting_rl_cleancache).performClick();
        assertNotNull(MyFragmentTest.dialogText("确定清除缓存？"));
        MyFragmentTest.dialogText("确定").performClick();
        // Clearing finishes asynchronously, so the test waits for the row text to read "0B" before
        // it checks that the directory holds no files.
        TestServer.await(() -> "0B".equals(content(setting, R.id.setting_rl_cleancache)));
        assertEquals(0, app.getCacheDir().listFiles().length);

        setting.findViewById(R.id.setting_rl_about).performClick();
        // The about row starts BaseWebViewActivity; it is built from the intent that click
        // recorded.
        BaseWebViewActivity about = Robolectric.buildActivity(BaseWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.basef_tv_title)).getText().toString());
        assertEquals(VK_Config.ABOUT, shadowOf((WebView) about.findViewById(R.id.fWebView)).getLastLoadedUrl());
        // The WebView only records the URL, so the page is also fetched over http to show that the
        // server really serves the about content.
        assertTrue(MyFragmentTest.http(VK_Config.ABOUT, "").contains("关于我们"));
        about.findViewById(R.id.basef_right_re1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBottomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Logout must clear the stored authorization and real name to empty strings, finish both
        // MainActivity and SettingActivity, and start LoginActivity.
        setting.findViewById(R.id.setting_bt_logout).performClick();
        assertEquals("", SharePre_User.getAuthorization());
        assertEquals("", SharePre_User.getUser_real_name());
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void everyRowLiesInThePhoneWindow() throws Exception {
        SettingActivity setting = openSettings(MyFragmentTest.openMy());
        View root = setting.getWindow().getDecorView();
        // The test waits for layout to run. Before layout every height is 0, and each check below
        // would then pass trivially as 0 + 0 <= 0.
        TestServer.await(() -> root.getHeight() > 0);
        int[] rows = {R.id.setting_rl_cleancache, R.id.setting_rl_update, R.id.setting_sbt_notify,
                R.id.setting_rl_about, R.id.setting_bt_logout};
        for (int id : rows) {
            View row = setting.findViewById(id);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // A row fits when its top y in the window plus its height is no more than the decor
            // height. The row's resource name is the failure message, so a failure names the row.
            assertTrue(setting.getResources().getResourceEntryName(id), at[1] + row.getHeight() <= root.getHeight());
        }
    }

    @Test
    public void newerVersionDownloadsAndAsksToInstall() throws Exception {
        SettingActivity setting = openSettings(MyFragmentTest.openMy());
        setting.findViewById(R.id.setting_rl_update).performClick();
        // Tapping update asks the server for its version. With a newer one, 1.1.0, a dialog shows
        // its notes; confirming shows a toast and records a start of UpdateService.
        TestServer.await(() -> MyFragmentTest.dialogText("1.1.0 版本更新：优化作业批改，修复已知问题。") != null);
        MyFragmentTest.dialogText("确定").performClick();
        assertEquals("更新包后台下载中", ShadowToast.getTextOfLatestToast());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());

        File apk = new File(VK_Config.VK_UPDATE, "VKTeacher.apk");
        // The apk is deleted first, so the byte comparison at the end proves this run downloaded
        // it.
        apk.delete();
        // Robolectric only records startService intents and does not run them, so the service is
        // built and started here with the recorded intent.
        UpdateService updating = Robolectric.buildService(UpdateService.class, service).create().get();
        // killed mid-download, the system starts it again with this intent, not with null
        assertEquals(Service.START_REDELIVER_INTENT, updating.onStartCommand(service, 0, 1));
        // The peek does not consume the intent, so the following getNextStartedActivity still
        // returns the install intent.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must match the file under stubs/server/files byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/VKTeacher.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void sameVersionIsLatest() throws Exception {
        TestServer.login();
        // The screen is built directly after login, without going through the my tab.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Code 1 and name 1.0.0 match the app's own "1.0.0" shown in the first test. The
        // properties are set only around the click and cleared in finally, so they don't leak into
        // later tests in the same JVM.
        System.setProperty("vk.server.version.code", "1");
        System.setProperty("vk.server.version.name", "1.0.0");
        try {
            setting.findViewById(R.id.setting_rl_update).performClick();
            TestServer.await(() -> ShadowToast.getLatestToast() != null);
        } finally {
            System.clearProperty("vk.server.version.code");
            System.clearProperty("vk.server.version.name");
        }
        assertEquals("已是最新版本！", ShadowToast.getTextOfLatestToast());
        // With the same version only the toast appears, and no update dialog is created.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
