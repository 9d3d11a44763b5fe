/*
 * Robolectric tests cover the teacher's own info screens: editing the name and choosing a head
 * picture under the camera permission. Tests reach the My tab and its rows through MyFragmentTest
 * helpers. storedName reads the name back from the user-info endpoint, and rename sets a name
 * through Net_ChangeUsername and copies it into SharePre_User. The name-edit test restores the
 * original name in finally, since other tests expect it. The head-picture tests check the
 * permission answer, the image-picker request, and that a picked file leads to a crop request
 * writing into the crop folder.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.contast.VK_Config;
import com.evnetia.evrovo.teacher.model.net.user.Net_ChangeUsername;
import com.evnetia.evrovo.teacher.view.fragment.MyFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    /**
     * Application context used to build intents and grant permissions.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Queries the server with the stored authorization, so the check does not rest on the app's
     * local copy of the name.
     */
    private static String storedName() throws Exception {
        return JSON.parseObject(MyFragmentTest.http(VK_Config.USER_INFO, SharePre_User.getAuthorization()))
                .getJSONObject("data").getString("user_real_name");
    }

    /**
     * Sends the name change and waits until the handler receives any message with a nonzero what.
     * It then copies the name into SharePre_User so the local copy matches the server.
     */
    private static void rename(String name) throws Exception {
        // A one-element array lets the anonymous handler write the result it receives.
        final int[] what = {0};
        new Net_ChangeUsername(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        }).changeUsername(name, 1);
        TestServer.await(() -> what[0] != 0);
        SharePre_User.setUser_real_name(name);
    }

    private InfoDetailActivity openMyInfo(MainActivity main) {
        // Tapping the head area of the My tab must start InfoDetailActivity with TYPE_MYINFO.
        main.findViewById(R.id.my_lv_head).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoDetailActivity.TYPE_MYINFO, intent.getIntExtra("type", -1));
        return Robolectric.buildActivity(InfoDetailActivity.class, intent).setup().get();
    }

    @Test
    public void nameEditSavesOnStandInAndShowsInTab() throws Exception {
        MainActivity main = MyFragmentTest.openMy();
        assertEquals("王丽", text(main, R.id.my_tv_name));
        assertEquals("实验中学", text(main, R.id.my_tv_school));
        assertEquals("数学", text(main, R.id.my_tv_subject));
        InfoDetailActivity info = openMyInfo(main);
        ListView lv = (ListView) info.findViewById(R.id.myinfo_listview);
        // Row 1 is the name row; getView builds it directly, without laying out the ListView.
        View nameRow = lv.getAdapter().getView(1, null, lv);
        assertEquals("姓名", ((TextView) nameRow.findViewById(R.id.singleinfo_tv_title)).getText().toString());
        assertEquals("王丽", ((TextView) nameRow.findViewById(R.id.singleinfo_tv_content)).getText().toString());
        MyFragmentTest.clickRow(lv, 1);
        EditNameInfoActivity edit = Robolectric.buildActivity(EditNameInfoActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        EditText et = (EditText) edit.findViewById(R.id.editnameinfo_et);
        assertEquals("王丽", et.getText().toString());
        try {
            // The surrounding spaces are trimmed on save, so both the app and the server end up
            // with the inner text only.
            et.setText(" 王老师 ");
            edit.findViewById(R.id.basef_right_re_tv).performClick();
            TestServer.await(() -> edit.isFinishing());
            assertEquals("修改名称成功", ShadowToast.getTextOfLatestToast());
            assertEquals("王老师", SharePre_User.getUser_real_name());
            assertEquals("王老师", storedName());
            // Idling lets the My tab pick up the new name.
            shadowOf(getMainLooper()).idle();
            assertEquals("王老师", text(main, R.id.my_tv_name));
        } finally {
            // Runs even when an assertion fails, so later tests see the original name.
            rename("王丽");
        }
    }

    @Test
    public void emptyNameToastsAndKeepsName() throws Exception {
        // Logs in without opening the My tab; the edit screen is built straight from an intent.
        TestServer.login();
        EditNameInfoActivity edit = Robolectric.buildActivity(EditNameInfoActivity.class, new Intent(app, EditNameInfoActivity.class)
                .putExtra("type", EditNameInfoActivity.TYPE_MYNAME)).setup().get();
        ((EditText) edit.findViewById(R.id.editnameinfo_et)).setText("  ");
        edit.findViewById(R.id.basef_right_re_tv).performClick();
        // Whitespace-only input counts as empty. The screen stays open, and the name is unchanged
        // both locally and on the server.
        shadowOf(getMainLooper()).idle();
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("王丽", SharePre_User.getUser_real_name());
        assertEquals("王丽", storedName());
    }

    @Test
    public void headRowAsksCameraThenCropsPickedImage() throws Exception {
        InfoDetailActivity info = openMyInfo(MyFragmentTest.openMy());
        MyFragmentTest.clickRow((ListView) info.findViewById(R.id.myinfo_listview), 0);
        // answerPermission returns the permission that was requested and answers it as granted;
        // the image picker is then started for a result.
        assertEquals(Manifest.permission.CAMERA, MyFragmentTest.answerPermission(info, PackageManager.PERMISSION_GRANTED));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());

        // An empty file is enough here, since the picker result carries only its path.
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        new FileOutputStream(photo).close();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));
        // A picked image starts the system crop action on that same file.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(photo), crop.intent.getData());
        // The crop output must sit directly inside VK_CROP_PHOTO, and the file must already exist
        // before the crop runs.
        File out = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(new File(VK_Config.VK_CROP_PHOTO), out.getParentFile());
        assertTrue(out.exists());
    }

    @Test
    public void headRowRefusedShowsDialogCancelledPickCropsNothing() throws Exception {
        TestServer.login();
        InfoDetailActivity info = Robolectric.buildActivity(InfoDetailActivity.class, new Intent(app, InfoDetailActivity.class)
                .putExtra("type", InfoDetailActivity.TYPE_MYINFO)).setup().get();
        ListView lv = (ListView) info.findViewById(R.id.myinfo_listview);
        MyFragmentTest.clickRow(lv, 0);
        // When the permission is denied, a dialog explains where to grant it and no activity
        // starts.
        MyFragmentTest.answerPermission(info, PackageManager.PERMISSION_DENIED);
        assertNotNull(MyFragmentTest.dialogText("获取相机权限被拒绝，需要您在权限管理中设置权限"));
        assertNull(shadowOf(info).getNextStartedActivity());

        // With the camera permission granted at the app level, tapping the row again starts the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MyFragmentTest.clickRow(lv, 0);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A cancelled pick with no data starts no crop.
        shadowOf(info).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void headRowCancelledRequestDoesNothing() throws Exception {
        TestServer.login();
        InfoDetailActivity info = Robolectric.buildActivity(InfoDetailActivity.class, new Intent(app, InfoDetailActivity.class)
                .putExtra("type", InfoDetailActivity.TYPE_MYINFO)).setup().get();
        MyFragmentTest.clickRow((ListView) info.findViewById(R.id.myinfo_listview), 0);
        // a cancelled request comes back with no data, so with empty results
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // An empty result is neither granted nor denied, so no refusal dialog appears and nothing
        // starts.
        assertNull(MyFragmentTest.dialogText("获取相机权限被拒绝，需要您在权限管理中设置权限"));
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
