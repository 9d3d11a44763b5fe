/*
 * Runs the app's start as a user meets it and writes two screenshots. The test starts the local
 * API server, clears the first-start flag and builds MainActivity to get the login intent it
 * starts. It submits the seed account on LoginActivity, saves the login screen and waits for login
 * to finish. It then builds MainActivity from the intent login started, lets the main looper run
 * for about two seconds of wall time, and saves the main screen. Native graphics mode makes the
 * Canvas draw real pixels, so the PNGs show the screens.
 */
package com.evnetia.evrovo.teacher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.evnetia.evrovo.teacher.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import evrovo.evnetia.com.lib_vk.tools.SharePre_FirstStartApp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as its host would run it (README): the API stand-in, the launcher, a login
 * with the seed account, and a PNG of the login screen and of the main screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        TestServer.start();
        SharePre_FirstStartApp.setIsFirst(RuntimeEnvironment.getApplication(), false);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        TestServer.submit(login, TestServer.ACCOUNT, TestServer.PASSWORD);
        // The login screen is captured right after the tap, before the main looper is idled, so
        // before the login reply is handled.
        save(login, "target/login.png");
        TestServer.await(() -> login.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The await loop serves as a timed wait here. Each pass advances the looper by 100 ms so
        // posted and delayed work runs, and the loop ends once 2 s of real time have passed, well
        // within await's 10 s limit.
        long end = System.currentTimeMillis() + 2000;
        TestServer.await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return System.currentTimeMillis() > end;
        });
        save(main, "target/main.png");
    }

    private static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 px matches the configured 360 by 640 dp at xhdpi, 2 px per dp, and the
        // bitmap has the same size, so nothing is scaled or cut off.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // Animations are cleared after layout and before drawing, so the rows are drawn at their
        // final places.
        endAnimations(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws. FileOutputStream cannot
        // create directories, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The lists' rows slide in; a drawing outside the window's frames would catch them at their start.
     */
    private static void endAnimations(View view) {
        // clearAnimation stops a running view animation. Removing the layout animation stops a
        // group from animating its children in on a later layout, and the recursion applies both
        // to the whole tree.
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setLayoutAnimation(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
