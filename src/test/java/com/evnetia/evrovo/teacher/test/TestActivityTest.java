/*
 * Robolectric tests of the demo menu screen TestActivity and the screens its entries open, plus
 * helpers that other tests import statically. open taps a menu entry by its label and builds the
 * activity from the intent that entry starts. first, texts and drawn search a view tree for a
 * widget type, for the visible TextView texts, and for strings painted on a canvas. tap sends a
 * down and an up event at a view's center through its root view. row and scrollToEnd move a
 * RecyclerView and idle the looper.
 */
package com.evnetia.evrovo.teacher.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestMyDialogActivity;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.test.model.PersonTable;
import com.evnetia.evrovo.teacher.view.activity.LoginActivity;
import com.evnetia.evrovo.teacher.view.activity.OtherTaskActivity;
import com.evnetia.evrovo.teacher.view.layout.VerticleProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import evrovo.evnetia.com.lib_vk.activity.BaseWebViewActivity;
import in.srain.cube.views.ptr.PtrFrameLayout;
import otherlib.ptrflash.activity.RecyclerViewActivity;

import static android.os.Looper.getMainLooper;
import static com.evnetia.evrovo.teacher.TestServer.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Taps the menu entry with this label and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String label) throws Exception {
        // A fresh menu is built on each call, so the started intent read below is always this
        // click's.
        TestActivity menu = Robolectric.buildActivity(TestActivity.class).setup().get();
        findText(menu.getWindow().getDecorView(), label).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // The class comes from the started intent, so T is only a cast; a caller expecting the
        // wrong type fails with a ClassCastException where the result is assigned.
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, next).setup().get();
        // Idling after setup lets work the new screen posted during creation run before the caller
        // reads it.
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    @SuppressWarnings("unchecked")
    public static <T> T first(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return (T) v;
        }
        // The instanceof check in the loop condition ends the loop at once for a plain View.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Texts of the TextViews a user can see under v. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is invisible or gone hides its whole subtree, so nothing under it is
        // collected. The visibility of ancestors above v is not checked.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons and EditTexts extend TextView, so their labels and typed contents are collected
        // too, but hints are not.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Texts a view draws on its canvas. */
    public static List<String> drawn(View v) {
        final List<String> out = new ArrayList<>();
        // The canvas subclass records each drawText(String, float, float, Paint) call instead of
        // painting; other drawText overloads, such as char arrays or text ranges, are not
        // recorded. Each side is at least 1 px, so a view that has not been laid out still gets a
        // bitmap.
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        });
        return out;
    }

    /** Taps the middle of v as a finger does. */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The center in window coordinates: a 100x40 view at 20,300 is tapped at 70,320. The root
        // view of the window uses the same coordinates.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sending both events through the root lets any parent on the way intercept them, as with
        // a real touch. Down and up share one timestamp, so the gesture is never seen as a long
        // press.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // A View posts its click on release instead of running it at once, so the looper must be
        // idled for the click handler to run.
        shadowOf(getMainLooper()).idle();
    }

    public static String row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list lay out the row.
        // findViewHolderForAdapterPosition is null for a row that is not laid out, and the row's
        // item view must itself be a TextView for the cast.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /** Scrolls a list to its end, where load-more starts. */
    public static void scrollToEnd(RecyclerView list) {
        // 100000 px is far more than these lists hold, so the last row comes into view, which is
        // where load-more begins.
        list.scrollBy(0, 100000);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void everyEntryOpensItsScreen() throws Exception {
        TestActivity menu = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The expected target of each menu button in layout order. The indexes into started below
        // follow this order: 0 RecyclerViewActivity, 12 OtherTaskActivity, 13 LoginActivity, 18
        // TextEditAndInptActivity.
        List<Class<?>> screens = Arrays.<Class<?>>asList(RecyclerViewActivity.class, TestScrollRefreshActivity.class,
                TestRecycleListViewActivity.class, TestScrollRefreshFragmentActivity.class, TestSmartTabLayoutActivity.class,
                TestProgressViewActivity.class, TestMpBarChart.class, TestMyDialogActivity.class, TestTaskMarkLayoutActivity.class,
                TestXutilDbActivity.class, BaseWebViewActivity.class, TestShowImageActivity.class, OtherTaskActivity.class,
                LoginActivity.class, TestVertivleProgressActivity.class, TestVerticleProgressListLayoutActivity.class,
                TestShare.class, TestHoxfix.class, TextEditAndInptActivity.class);
        List<Activity> started = new ArrayList<>();
        // The buttons sit two containers below the menu's content view. The count check ties the
        // layout to the list above, so a menu entry added without a class here fails at once.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) menu.findViewById(R.id.basef_re_content)).getChildAt(0)).getChildAt(0);
        assertEquals(screens.size(), buttons.getChildCount());
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).performClick();
            // Each click's intent is taken right away, so the i-th intent pairs with the i-th
            // button and the i-th expected class.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            started.add(Robolectric.buildActivity(screens.get(i).asSubclass(Activity.class), next).setup().get());
        }
        // 材料详情 needs an id and type, so it says so and closes
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(started.get(12).isFinishing());
        // The login screen is recognized by a visible "登录" text anywhere in its window.
        assertTrue(texts(started.get(13).getWindow().getDecorView()).contains("登录"));
        EditText input = first(started.get(18).getWindow().getDecorView(), EditText.class);
        assertEquals("请输入内容", input.getHint().toString());
        // the demo list of otherlib: 20 rows, more at the end, back to 20 on a pull
        RecyclerView rows = first(started.get(0).getWindow().getDecorView(), RecyclerView.class);
        assertEquals(20, rows.getAdapter().getItemCount());
        scrollToEnd(rows);
        assertEquals(40, rows.getAdapter().getItemCount());
        // The list goes back to the top before the refresh starts; the count is then read with no
        // extra idle.
        rows.scrollToPosition(0);
        // a pull ends in the spinner's view animation, which Robolectric does not draw: start it as the layout does
        first(started.get(0).getWindow().getDecorView(), PtrFrameLayout.class).autoRefresh();
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void scrollRefreshTextTapShowsToast() throws Exception {
        Activity screen = open("ScrollView 下拉刷新");
        View text = findText(screen.getWindow().getDecorView(), "dfdfdfdf");
        text.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("dddd", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listOf18RowsInsertsRowOnLoadMoreAndResetsOnPull() throws Exception {
        TestRecycleListViewActivity screen = open("列表基类");
        RecyclerView list = screen.mRecyclerView;
        // The list starts with 18 items. The row is tapped as a real touch through tap(), and the
        // row's handler answers with the "aaa" toast.
        assertEquals(18, list.getAdapter().getItemCount());
        tap(findText(list, "dddddddddddddddddddddddddd"));
        assertEquals("aaa", ShadowToast.getTextOfLatestToast());
        // bound again, the "aaa" row keeps its two buttons and one inflated row
        list.getAdapter().notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildCount());
        scrollToEnd(list);
        // Load-more on this list adds a single row, from 18 to 19. Position 5 is then read through
        // row(), which needs that row's item view to be a TextView.
        assertEquals(19, list.getAdapter().getItemCount());
        assertEquals("dewtewvseahyawh", row(list, 5));
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        // A refresh started at the top resets the list to 17 rows, and the first row's text ends
        // in -0.
        screen.ptrClassicFrameLayout.autoRefresh();
        shadowOf(getMainLooper()).idle();
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals("  RecyclerView item  -0", row(list, 0));
    }

    @Test
    public void scrollRefreshFragmentShowsErrorUntilTapped() throws Exception {
        Activity screen = open("ScrollView 刷新 Fragment");
        View root = screen.getWindow().getDecorView();
        // The fragment opens in its error state: the no-network text is visible and the pull hint
        // is not, since texts skips views that are not visible. Tapping the error view hides it,
        // and tapping the pull hint then shows the loaded text.
        List<String> shown = texts(root);
        assertTrue(shown.contains("无网络"));
        assertFalse(shown.contains("下拉刷新"));
        screen.findViewById(R.id.fragment_base_includely_error).performClick();
        assertFalse(texts(root).contains("无网络"));
        findText(root, "下拉刷新").performClick();
        assertTrue(texts(root).contains("dddddddddddddddddddddd"));
    }

    @Test
    public void smartTabLayoutSwitchesPages() throws Exception {
        Activity screen = open("SmartTabLayout");
        SmartTabLayout tabs = first(screen.getWindow().getDecorView(), SmartTabLayout.class);
        ViewPager pager = first(screen.getWindow().getDecorView(), ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        // getTabAt returns the tab's view; here the tabs are plain TextViews, so the cast holds.
        assertEquals("第三页", ((TextView) tabs.getTabAt(2)).getText().toString());
        tabs.getTabAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        // Tapping the third tab moves the pager to index 2, and that page shows the no-network
        // text.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(texts(pager).contains("无网络"));
    }

    @Test
    public void progressViewsAndChartDrawTheirTexts() throws Exception {
        Activity progress = open("进度条");
        // The progress view paints one string, its score label, so the list holds exactly that
        // label.
        assertEquals(Arrays.asList("44分"), drawn(progress.findViewById(R.id.test_progressview)));
        View arc = progress.findViewById(R.id.arcprogress);
        final List<Float> strokes = new ArrayList<>();
        // Records the stroke width of each drawArc call instead of drawing. Unlike drawn, there is
        // no 1 px floor here, so the arc view must already have a nonzero size.
        arc.draw(new Canvas(Bitmap.createBitmap(arc.getWidth(), arc.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                strokes.add(paint.getStrokeWidth());
            }
        });
        // the track and the progress arc take the layout's progress width (space_10 by default)
        float width = progress.getResources().getDimension(R.dimen.space_10);
        assertEquals(Arrays.asList(width, width), strokes);
        Activity chart = open("柱状图");
        assertEquals(Arrays.asList("低于60分", "60-69分", "70-79分", "80-89分", "90-100分", ">100分"),
                drawn(first(chart.getWindow().getDecorView(), BarChart.class)));
        Activity vertical = open("竖直进度条");
        // The button is tapped before the vertical bar is drawn, and the bar's two drawn texts are
        // checked in the order they are painted.
        findText(vertical.getWindow().getDecorView(), "增加进度").performClick();
        assertEquals(Arrays.asList("ffff", "bbbb"), drawn(vertical.findViewById(R.id.vp)));
        Activity bars = open("竖直进度条列表");
        VerticleProgress last = (VerticleProgress) bars.findViewById(R.id.vp6);
        // The last bar of the list screen is visible and draws its count and then its title.
        assertEquals(View.VISIBLE, last.getVisibility());
        assertEquals(Arrays.asList("5人", "标题5"), drawn(last));
    }

    @Test
    public void markPagesShowTwoTabsAndTheMarks() throws Exception {
        Activity screen = open("成绩面板");
        View root = screen.getWindow().getDecorView();
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(Arrays.asList("作业概况", "作业报告", "完成人数", "s45%", "最低分", "56")));
    }

    @Test
    public void xutilsDbSavesReadsAndUpdatesPerson() throws Exception {
        Activity screen = open("数据库");
        View root = screen.getWindow().getDecorView();
        // before any save the table is empty: nothing to read or update
        findText(root, "查询").performClick();
        findText(root, "更新").performClick();
        assertEquals("null", ShadowLog.getLogsForTag("TestXutilDbActivity").get(0).msg);
        findText(root, "保存").performClick();
        findText(root, "查询").performClick();
        findText(root, "更新").performClick();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TestXutilDbActivity");
        // The last log line, after save, query and update, carries the updated person's fields
        // joined by "--".
        assertEquals("1--dd--9--fff--ff", logs.get(logs.size() - 1).msg);
        // Opening a DbManager with the same database name and version reads back the table the
        // screen wrote. Exactly one row must exist, so saving does not duplicate it.
        DbManager db = x.getDb(new DbManager.DaoConfig().setDbName("test.db").setDbVersion(2));
        List<PersonTable> people = db.selector(PersonTable.class).findAll();
        assertEquals(1, people.size());
        assertEquals("1--dd--14--男--ff", people.get(0).toString());
    }

    @Test
    public void shareSheetSharesToQq() throws Exception {
        Activity screen = open("分享");
        // The share button is the first Button under the screen's content view, and tapping it
        // shows the share sheet as the latest dialog.
        View button = first(screen.findViewById(R.id.basef_re_content), Button.class);
        button.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ll_share_qq).performClick();
        // One second of looper time lets the sheet close after choosing QQ, and the success toast
        // is checked after that.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sheet.isShowing());
        assertEquals("QQ 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotfixButtonShowsToast() throws Exception {
        Activity screen = open("热修复");
        // The hotfix screen answers its "测试" button with a toast whose text is checked as given.
        findText(screen.getWindow().getDecorView(), "测试").performClick();
        assertEquals("text new", ShadowToast.getTextOfLatestToast());
    }
}
