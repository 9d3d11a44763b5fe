package com.evnetia.evrovo.teacher.view.activity;

import android.content.Intent;

import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
        TestServer.await(() -> login.isFinishing());
        assertFalse(SharePre_User.getAuthorization().isEmpty());
        assertEquals("王丽", SharePre_User.getUser_real_name());
        assertEquals("teacher01", SharePre_User.getLocal_login_name());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyFieldsToastWithoutRequest() throws Exception {
        submit("", "123456");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号不能为空！", ShadowToast.getTextOfLatestToast());
        submit("teacher01", " ");
        TestServer.await(() -> "密码不能为空！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SharePre_User.getAuthorization().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        submit("teacher01", "wrong");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(SharePre_User.getAuthorization().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
