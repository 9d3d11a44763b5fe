/*
 * Robolectric tests cover LoginActivity against TestServer: a valid account, empty fields, a wrong
 * password and the forgot-password dialog. setUp starts the server without logging in and builds a
 * fresh login screen, and submit hands that screen and the two credentials to TestServer.submit. A
 * good login is judged by what SharePre_User stores and by the next started activity. A failed
 * login is judged by the latest toast and by an empty stored authorization.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A fresh login screen from setUp; no session exists yet when a test starts.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String name, String password) {
        TestServer.submit(login, name, password);
    }

    @Test
    public void seedAccountLogsInAndOpensMain() throws Exception {
        submit(TestServer.ACCOUNT, TestServer.PASSWORD);
        // The screen finishes only after the server replies, so stored values are read after
        // isFinishing turns true.
        TestServer.await(() -> login.isFinishing());
        assertFalse(SharePre_User.getAuthorization().isEmpty());
        assertEquals("王丽", SharePre_User.getUser_real_name());
        assertEquals("teacher01", SharePre_User.getLocal_login_name());
        // A good login must open MainActivity next.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyFieldsToastWithoutRequest() throws Exception {
        // An empty account is rejected with a toast before the password is looked at.
        submit("", "123456");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号不能为空！", ShadowToast.getTextOfLatestToast());
        // A single space counts as an empty password, so the value is trimmed before the check.
        submit("teacher01", " ");
        TestServer.await(() -> "密码不能为空！".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt stored an authorization, and the login screen stays open.
        assertTrue(SharePre_User.getAuthorization().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        submit("teacher01", "wrong");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        // The toast shows the message carried in the server's reply.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(SharePre_User.getAuthorization().isEmpty());
        // No activity was started, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordDialsServiceNumber() {
        login.findViewById(R.id.login_tv_forget).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches the full service-number text, and exactly one view in the
        // dialog must show it.
        root.findViewsWithText(found, "请联系客服电话：4000-1234-56", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.clear();
        root.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Pressing the confirm button starts a dial intent whose tel: URI holds the digits without
        // dashes.
        found.get(0).performClick();
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000123456", dial.getData().toString());
    }
}
