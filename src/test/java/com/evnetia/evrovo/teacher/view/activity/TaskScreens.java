package com.evnetia.evrovo.teacher.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Finds and taps what a user sees on the task screens (shown TextViews by their text).
 */
class TaskScreens {

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        first(root, x -> x instanceof TextView && !out.add(((TextView) x).getText().toString()));
        return out;
    }

    static boolean shows(Activity a, String... wanted) {
        return texts(root(a)).containsAll(Arrays.asList(wanted));
    }

    /** The first shown view (all its parents shown too) that matches. */
    static View first(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = first(((ViewGroup) v).getChildAt(i), match);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView find(View v, String text) {
        return (TextView) first(v, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
    }

    /** The shown view with this id (rows of one layout hold every section, most of them hidden). */
    static View shown(View v, int id) {
        return first(v, x -> x.getId() == id);
    }

    /** Taps the clickable view (the row) that shows the text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Text a custom view draws itself (arc, bar). */
    static String drawn(View v, String field) {
        return String.valueOf((Object) ReflectionHelpers.getField(v, field));
    }

    /** Opens a classroom's task list, taps the task and returns the list and the intent it started. */
    static Intent openTask(int classroom, String name, Activity[] list) throws Exception {
        final AllTaskActivity all = Robolectric.buildActivity(AllTaskActivity.class,
                new Intent().putExtra("id", classroom)).setup().get();
        TestServer.await(() -> find(root(all), name) != null);
        tap(root(all), name);
        if (list != null) list[0] = all;
        return shadowOf(all).getNextStartedActivity();
    }

    static Intent openTask(int classroom, String name) throws Exception {
        return openTask(classroom, name, null);
    }
}
