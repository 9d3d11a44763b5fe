/*
 * Robolectric tests of the password change reached from the My page through the account-and-safety
 * screen to the password editor. The long test passes result codes back up the chain by hand
 * (editor 1001, account screen 115), then sees main clear the stored authorization and start
 * login, where only the new password works. Because that test changes the server's password, its
 * finally block changes it back through Net_ChangePassword with the saved authorization, so other
 * tests can still log in with TestServer.PASSWORD. The second test checks the editor's local
 * refusals and then the server's refusal of a wrong original password.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.model.net.user.Net_ChangePassword;
import com.evnetia.evrovo.teacher.view.fragment.MyFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountAndSafeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Fills both fields and presses commit; callers then wait on the server or idle the main
     * looper to see the outcome.
     */
    private static void commit(EditPasswordActivity edit, String original, String fresh) {
        ((EditText) edit.findViewById(R.id.editpassword_et_originalpassword)).setText(original);
        ((EditText) edit.findViewById(R.id.editpassword_et_newpassword)).setText(fresh);
        edit.findViewById(R.id.editpassword_bt_commit).performClick();
    }

    /** Sets the password back through the app's own request. */
    private static void changeBack(String authorization, String from) throws Exception {
        // The stored authorization is put back first, because the logout earlier in the test
        // leaves it empty.
        SharePre_User.setAuthorization(authorization);
        // A one-element array lets the anonymous handler store the reply that the await lambda
        // reads; 0 means no reply yet, so this relies on the reply's what being non-zero.
        final int[] what = {0};
        new Net_ChangePassword(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        }).changepassword(from, TestServer.PASSWORD, 1);
        TestServer.await(() -> what[0] != 0);
    }

    @Test
    public void passwordChangeSendsBackToLoginWhereNewOneWorks() throws Exception {
        MainActivity main = MyFragmentTest.openMy();
        // Saved before the change, since the logout below empties it and changeBack needs it.
        String authorization = SharePre_User.getAuthorization();
        try {
            // Row 1 of the My list starts the account screen for a result.
            MyFragmentTest.clickRow((ListView) main.findViewById(R.id.my_listview), 1);
            ShadowActivity.IntentForResult toAccount = shadowOf(main).getNextStartedActivityForResult();
            CountAndSafeActivity account = Robolectric.buildActivity(CountAndSafeActivity.class, toAccount.intent).setup().get();
            assertEquals("teacher01", ((TextView) account.findViewById(R.id.countandsafe_rl1)
                    .findViewById(R.id.singleinfo_tv_content)).getText().toString());
            account.findViewById(R.id.countandsafe_rl2).performClick();
            ShadowActivity.IntentForResult toEdit = shadowOf(account).getNextStartedActivityForResult();
            EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class, toEdit.intent).setup().get();
            commit(edit, TestServer.PASSWORD, "654321");
            TestServer.await(() -> edit.isFinishing());
            assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
            // 1001 is the result the editor sets on success; Robolectric does not carry results
            // between separately built activities, so the tests hand it to the account screen with
            // receiveResult.
            assertEquals(1001, shadowOf(edit).getResultCode());

            shadowOf(account).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), null);
            assertTrue(account.isFinishing());
            // The account screen answers 1001 by finishing with 115; main answers 115 by
            // finishing, clearing the authorization and starting login.
            assertEquals(115, shadowOf(account).getResultCode());
            shadowOf(main).receiveResult(toAccount.intent, shadowOf(account).getResultCode(), null);
            assertTrue(main.isFinishing());
            assertEquals("", SharePre_User.getAuthorization());

            Intent toLogin = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
            TestServer.submit(login, TestServer.ACCOUNT, TestServer.PASSWORD);
            // The old password is now refused, showing the change reached the server.
            TestServer.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
            TestServer.submit(login, TestServer.ACCOUNT, "654321");
            TestServer.await(() -> login.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            changeBack(authorization, "654321");
        }
    }

    @Test
    public void emptyShortOrWrongPasswordIsRefused() throws Exception {
        TestServer.login();
        // Built without an intent after logging in, so the editor's request carries a valid
        // authorization.
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        // with a wrong original password the stand-in would answer "原密码错误", so these toasts are the app's own
        String[][] refused = {{"", "654321", "原密码不能为空！"}, {"000000", " ", "新密码不能为空！"}, {"000000", "12345", "新密码不能少于6位数"}};
        // Each case must add exactly one toast, so after case i the count is i + 1; the server's
        // reply to the last commit makes it 4.
        for (int i = 0; i < refused.length; i++) {
            commit(edit, refused[i][0], refused[i][1]);
            // The sleep and idle let any request complete; a count of exactly i + 1 shows only the
            // local check answered.
            Thread.sleep(300);
            shadowOf(getMainLooper()).idle();
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(refused[i][2], ShadowToast.getTextOfLatestToast());
        }
        // A valid new password with a wrong original passes the local checks and reaches the
        // server.
        commit(edit, "000000", "654321");
        TestServer.await(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The editor stays open with no result set, so the caller would see RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
    }
}
