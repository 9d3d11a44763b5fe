package com.evnetia.evrovo.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.view.fragment.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evrovo.evnetia.com.lib_vk.tools.SharePre_FirstStartApp;

import static org.robolectric.Shadows.shadowOf;

/**
 * The classroom jobs' real start: log in, open MainActivity and wait for the first page of cards
 * (and the grades it stores).
 */
public class ClassroomCards {

    public static MainActivity start() throws Exception {
        SharePre_FirstStartApp.setIsFirst(RuntimeEnvironment.getApplication(), false);
        TestServer.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(main);
        TestServer.await(() -> list.getChildCount() > 0 && SharePre_User.getClass_rooms() != null);
        return main;
    }

    public static MainFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        throw new AssertionError("no MainFragment");
    }

    public static RecyclerView list(MainActivity main) {
        return fragment(main).mRecyclerView;
    }

    /** The card at an adapter position, scrolled into view. */
    public static View card(MainActivity main, int position) throws Exception {
        RecyclerView list = list(main);
        list.scrollToPosition(position);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the nearest clickable view around the text shown under root (a popup row, a tab). */
    public static void tapText(View root, String text) {
        View v = TestServer.findText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps a view and returns the screen it started. */
    public static Intent tap(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
