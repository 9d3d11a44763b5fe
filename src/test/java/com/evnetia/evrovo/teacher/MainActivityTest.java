/*
 * Robolectric tests of where MainActivity sends the user at launch, based on the first-start flag
 * and the stored authorization. A first start goes to the introduction pager, and swiping past its
 * last page opens the login screen. A later start with no authorization opens login directly. With
 * an authorization stored, MainActivity stays and shows three tabs.
 */
package com.evnetia.evrovo.teacher;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.view.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evrovo.evnetia.com.lib_vk.activity.IntroductionPageActivity;
import evrovo.evnetia.com.lib_vk.tools.SharePre_FirstStartApp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Points the app at the local API server and gives this test's Application to xutils
        // before any activity is built.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the class name of the next started screen as recorded by the Application's shadow;
     * it fails with a NullPointerException if nothing was started.
     */
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsGuideThenLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the first-start flag at its default, MainActivity hands over to the introduction
        // screen and finishes itself.
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroductionPageActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(main.isFinishing());

        IntroductionPageActivity intro = Robolectric.buildActivity(IntroductionPageActivity.class, guide).setup().get();
        // Idling the main looper runs the work the screen posted, so the pager and its adapter are
        // ready before they are read.
        shadowOf(getMainLooper()).idle();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.introduction_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last of the three pages without animation. A fake drag of 200 px toward the
        // next page then pushes past the end, which the introduction screen answers by opening
        // login and finishing.
        pager.setCurrentItem(2, false);
        pager.beginFakeDrag();
        pager.fakeDragBy(-200);
        pager.endFakeDrag();
        shadowOf(getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void noAuthorizationOpensLogin() {
        // Clearing the first-start flag skips the introduction; with no authorization stored,
        // login follows at once.
        SharePre_FirstStartApp.setIsFirst(app, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedAuthorizationShowsThreeTabs() {
        SharePre_FirstStartApp.setIsFirst(app, false);
        // With any authorization string stored, MainActivity stays and builds its tab bar. The
        // three labels are checked by position without waiting for a server reply.
        SharePre_User.setAuthorization("token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
        assertEquals("消息", tabs.getTabAt(1).getText().toString());
        assertEquals("我的", tabs.getTabAt(2).getText().toString());
    }
}
