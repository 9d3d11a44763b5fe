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
import java.util.List;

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
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static boolean shows(Activity a, String... wanted) {
        List<String> t = texts(root(a));
        for (String w : wanted) if (!t.contains(w)) return false;
        return true;
    }

    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The shown view with this id (rows of one layout hold every section, most of them hidden). */
    static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = shown(((ViewGroup) v).getChildAt(i), id);
                if (t != null) return t;
            }
        }
        return null;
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
