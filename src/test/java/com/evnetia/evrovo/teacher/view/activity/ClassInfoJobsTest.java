/*
 * Robolectric tests open the classroom info screen from the main area of the first classroom card,
 * then check its rows, the name editor and the invitation share sheet. setUp keeps the
 * ActivityController, so tests can pause and resume the info screen to make it reload, and waits
 * for its six adapter rows. Rows are read by asking the adapter for a fresh view per position, and
 * tapRow clicks a row and collects the intent the tap starts. The rename test sets the name back
 * at its end, which emptyNameIsRefused relies on when it expects the original name.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.ClassroomCards;
import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestServer;
import com.evnetia.evrovo.teacher.contast.VK_Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Class info (InfoDetailActivity, TYPE_CLASSINFO) and its name editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassInfoJobsTest {

    /**
     * Kept so the rename test can check that the main list's first card also shows the new name.
     */
    private MainActivity main;
    /**
     * Kept so tests can call pause().resume() to make the info screen request its rows again.
     */
    private ActivityController<InfoDetailActivity> controller;
    private InfoDetailActivity info;
    private ListView rows;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        main = ClassroomCards.start();
        Intent open = ClassroomCards.tap(main, ClassroomCards.card(main, 0).findViewById(R.id.item_classroom_rl_main));
        controller = Robolectric.buildActivity(InfoDetailActivity.class, open).setup();
        info = controller.get();
        rows = (ListView) info.findViewById(R.id.myinfo_listview);
        // Six rows: the image header at position 0, and the rows read by the tests at positions 1
        // to 4.
        TestServer.await(() -> rows.getAdapter().getCount() == 6);
    }

    private String row(int position, int id) {
        // Passing null as the convert view makes the adapter inflate a new view, so this reads
        // adapter data without the row being on screen.
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(id)).getText().toString();
    }

    private Intent tapRow(int position) {
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        return ClassroomCards.tap(info, rows);
    }

    /**
     * Builds the editor from the intent, types the name and presses the title bar's right button
     * to save; returns the editor so callers can wait for it to finish or check it stayed open.
     */
    private EditNameInfoActivity save(Intent edit, String name) {
        EditNameInfoActivity editor = Robolectric.buildActivity(EditNameInfoActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.editnameinfo_et)).setText(name);
        editor.findViewById(R.id.basef_right_re_tv).performClick();
        return editor;
    }

    @Test
    public void renamingShowsInInfoAndMainList() throws Exception {
        // row 0 is the classroom's image header
        assertEquals(View.VISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.myinfo_ll_imagetype).getVisibility());
        assertEquals("课堂名称", row(1, R.id.singleinfo_tv_title));
        assertEquals("高一数学A班", row(1, R.id.singleinfo_tv_content));
        assertEquals("王丽", row(2, R.id.singleinfo_tv_content));
        assertEquals("12", row(3, R.id.singleinfo_tv_content));
        assertEquals("MA1001", row(4, R.id.singleinfo_tv_content));

        Intent edit = tapRow(1);
        assertEquals(EditNameInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The spaces around the name are deliberate; the checks below expect the trimmed name in
        // both lists.
        final EditNameInfoActivity editor = save(edit, " 高一数学A班（新） ");
        TestServer.await(() -> editor.isFinishing());
        assertEquals("修改课堂名称成功", ShadowToast.getTextOfLatestToast());
        // broadcast 8000 refreshes the main list; the info reloads on return
        TestServer.await(() -> "高一数学A班（新）".equals(((TextView) ClassroomCards.card(main, 0)
                .findViewById(R.id.item_classroom_tv_classroomname)).getText().toString()));
        // Pausing and resuming triggers the reload; until the reply arrives the adapter can report
        // fewer rows, so the wait checks count and text together.
        controller.pause().resume();
        // the reload empties the rows until the reply comes
        TestServer.await(() -> rows.getAdapter().getCount() == 6
                && "高一数学A班（新）".equals(row(1, R.id.singleinfo_tv_content)));

        // Restores the original name with the same intent, so later tests start from it.
        final EditNameInfoActivity back = save(edit, "高一数学A班");
        TestServer.await(() -> back.isFinishing());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        // A name of only spaces counts as empty after trimming, so the editor shows the refusal
        // toast and stays open.
        final EditNameInfoActivity editor = save(tapRow(1), "  ");
        TestServer.await(() -> "课堂名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
        // After the reload the server still holds the original name, showing nothing was saved.
        controller.pause().resume();
        TestServer.await(() -> rows.getAdapter().getCount() == 6);
        assertEquals("高一数学A班", row(1, R.id.singleinfo_tv_content));
    }

    @Test
    public void invitationRowSharesTheInviteLink() throws Exception {
        // Row 4 holds the invitation code MA1001; tapping it shows a share dialog rather than
        // starting an activity.
        tapRow(4);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The share content is not exposed through views, so it is read by reflection from the
        // dialog's clickShare field and then its web field.
        Object share = field(ShadowDialog.getLatestDialog(), "clickShare");
        assertEquals(VK_Config.getShareYQMUrl("MA1001"), field(field(share, "web"), "url"));
        assertEquals("同学们，快来加入我的课堂吧", field(field(share, "web"), "title"));
        sheet.findViewById(R.id.ll_share_wechat).performClick();
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks from the object's class up through superclasses, because getDeclaredField only sees
     * fields declared on one class; setAccessible lets private fields be read. Throws
     * AssertionError when no class in the chain declares the name.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name);
    }
}
