package com.evnetia.evrovo.teacher;

import com.evnetia.evrovo.teacher.server.ApiServer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.view.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in once per JVM and points the app at it (vk.host, vk.update.url), before
 * VK_Config is loaded. The system properties are the only state, since each Robolectric sandbox
 * loads its own copy of this class. Also hands this test's Application to xutils, which keeps the
 * first one it is given (a process has one; Robolectric makes one per test).
 */
public class TestServer {

    public static final String ACCOUNT = "teacher01";
    public static final String PASSWORD = "123456";

    public static void start() throws Exception {
        if (System.getProperty("vk.host") == null) {
            ApiServer server = ApiServer.start(0);
            System.setProperty("vk.host", server.baseUrl());
            System.setProperty("vk.update.url", server.updateUrl());
        }
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Logs in with the seed account through LoginActivity, as a user does, so that the stored
     * authorization and user info are the stand-in's.
     */
    public static void login() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, ACCOUNT, PASSWORD);
        await(() -> login.isFinishing());
        shadowOf(login).getNextStartedActivity();
    }

    /**
     * Types the account and password into the login form and taps its button.
     */
    public static void submit(LoginActivity login, String name, String password) {
        View rows = login.findViewById(R.id.login_inputlayout);
        ((EditText) rows.findViewById(R.id.login_ll_input_userid).findViewById(R.id.logininput_single_et)).setText(name);
        ((EditText) rows.findViewById(R.id.login_ll_input_password).findViewById(R.id.logininput_single_et)).setText(password);
        login.findViewById(R.id.login_bt_submit).performClick();
    }

    /**
     * The TextView showing text under root (depth first), or null.
     */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds (replies arrive on xutils' threads), 10 s at most.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
