/*
 * Drives the calendar tab, the event editor and the event history through Robolectric, as a user
 * would, and checks both the screens and the stored event table. Each test starts from
 * Screens.freshStart and usually opens the calendar page with calendarTab. addEvent is the shared
 * path that creates one event on OTHER_DAY through the date picker, an icon and the two text
 * fields. Calendar cells are found by a yyyyMMdd tag built by key, and the editor shows the picked
 * date as yyyy-MM-dd built by date. Some assertions read the event table directly through
 * DBRecordManger to confirm what was saved.
 */
package com.raldador.ttwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.Screens;
import com.raldador.ttwd.ui.tabmain.activity.EditEventActivity;
import com.raldador.ttwd.ui.tabmain.activity.EventListActivity;
import com.raldador.ttwd.ui.tabmain.activity.TabBarActivity;
import com.raldador.ttwd.utils.DBRecordManger;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalendarEventsTest {
    /**
     * Read once when the class loads, so key, date and OTHER_DAY all use the same year and month
     * for the whole run.
     */
    private static final Calendar TODAY = Calendar.getInstance();
    /** Another day of this month, so that it shows in the calendar's month. */
    private static final int OTHER_DAY = TODAY.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;

    /**
     * The count assertions, such as no rows in the event table, assume each test begins from the
     * state this sets up.
     */
    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    /**
     * Calendar.MONTH is zero-based, hence the + 1, and Locale.ROOT keeps the digits ASCII whatever
     * the default locale is; in March, key(7) ends in 0307.
     */
    private static String key(int day) {
        return String.format(Locale.ROOT, "%04d%02d%02d", TODAY.get(Calendar.YEAR), TODAY.get(Calendar.MONTH) + 1, day);
    }

    /**
     * Same fields as key but dash-separated; addEvent expects the editor to show this text once
     * the picker is confirmed.
     */
    private static String date(int day) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", TODAY.get(Calendar.YEAR), TODAY.get(Calendar.MONTH) + 1, day);
    }

    /**
     * Returns the tab bar activity, not the calendar fragment, so callers search calendar views
     * through the activity's window.
     */
    private static Activity calendarTab() throws Exception {
        Activity tabs = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TabBarActivity.class));
        Screens.tap(tabs, "日历");
        return tabs;
    }

    /**
     * Looks for the cell only inside R.id.calendar_view; if no cell carries that tag, this returns
     * null and the caller's next call throws.
     */
    private static View day(Activity tabs, int day) {
        return tabs.findViewById(R.id.calendar_view).findViewWithTag(key(day));
    }

    /** The events listed by the history, or by the calendar tab's page. */
    private static int listed(Activity activity) {
        // The calendar page is the fragment tagged "2"; its list is searched inside that
        // fragment's view because the tab bar holds other pages that also use R.id.rv, such as the
        // weather page's life list. Any other activity, such as the history, is searched from its
        // decor view.
        View page = activity instanceof TabBarActivity
                ? ((TabBarActivity) activity).getSupportFragmentManager().findFragmentByTag("2").getView()
                : activity.getWindow().getDecorView();
        return ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    /** Adds an event on OTHER_DAY through the edit screen, as a user does: date picker, icon, title, content, save. */
    private static void addEvent(Activity tabs, String title, String content) throws Exception {
        // The result of the tap is cast to the editor it is expected to open; cl_date then opens a
        // DatePickerDialog.
        EditEventActivity edit = (EditEventActivity) Screens.tap(tabs, "添加");
        edit.findViewById(R.id.cl_date).performClick();
        // Settling first lets the picker show, so getLatestDialog returns it and not an older
        // dialog.
        Screens.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, the same as Calendar.MONTH, so TODAY's month passes
        // through unchanged.
        picker.updateDate(TODAY.get(Calendar.YEAR), TODAY.get(Calendar.MONTH), OTHER_DAY);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // Proves the confirmed date reached the form before the other fields are filled.
        assertTrue(Screens.findText(edit.getWindow().getDecorView(), date(OTHER_DAY)) != null);
        ((RecyclerView) edit.findViewById(R.id.rv)).getChildAt(3).findViewById(R.id.rl).performClick();
        ((EditText) edit.findViewById(R.id.edit_title)).setText(title);
        ((EditText) edit.findViewById(R.id.edit_content)).setText(content);
        // By now the icon at child index 3 is chosen; calendarSelectsTodayAndListsTheChosenDay
        // later reads 3 back from the icon column.
        Screens.tap(edit, "保存");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    /** Today is selected at the start; a day without events shows the empty view, a day with events lists them and is marked. */
    @Test
    public void calendarSelectsTodayAndListsTheChosenDay() throws Exception {
        Activity tabs = calendarTab();
        // Before any event exists, today's cell is selected and the list shows its empty view.
        assertTrue(day(tabs, TODAY.get(Calendar.DAY_OF_MONTH)).isSelected());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ll_empty).getVisibility());
        addEvent(tabs, "生日", "买蛋糕");
        // Returning from the editor marks the day that has an event as activated without selecting
        // it.
        assertTrue(day(tabs, OTHER_DAY).isActivated());
        day(tabs, OTHER_DAY).performClick();
        Screens.settle();
        assertTrue(day(tabs, OTHER_DAY).isSelected());
        assertEquals(View.GONE, tabs.findViewById(R.id.ll_empty).getVisibility());
        // listed counts the calendar page's adapter, so exactly the one event of the chosen day is
        // listed.
        assertEquals(1, listed(tabs));
        assertTrue(Screens.findText(tabs.getWindow().getDecorView(), "生日") != null);
        // simpleQueryForLong reads the first row only; with a single event stored, that is the
        // icon saved by addEvent.
        assertEquals(3, DBRecordManger.INSTANCE.getDatabase().compileStatement("SELECT icon FROM event").simpleQueryForLong());
    }

    /** Saving without a title or without a content says so and stores nothing. */
    @Test
    public void emptyTitleOrContentStoresNothing() throws Exception {
        Activity tabs = calendarTab();
        // No date is picked here, so only the two text checks decide the outcome.
        EditEventActivity edit = (EditEventActivity) Screens.tap(tabs, "添加");
        ((EditText) edit.findViewById(R.id.edit_content)).setText("内容");
        // Only content is filled, so the title check is the one that refuses.
        Screens.tap(edit, "保存");
        assertEquals("请输入事件标题~", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_content)).setText("");
        ((EditText) edit.findViewById(R.id.edit_title)).setText("标题");
        // With the content cleared and a title filled, the second check refuses instead.
        Screens.tap(edit, "保存");
        assertEquals("请输入事件内容~", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the editor open and the table empty.
        assertFalse(edit.isFinishing());
        assertEquals(0, DBRecordManger.INSTANCE.getDatabase().compileStatement("SELECT count(*) FROM event").simpleQueryForLong());
    }

    /** A tapped event opens with its values; a change is saved; delete asks first, and cancelled keeps it. */
    @Test
    public void editAndDeleteAnEvent() throws Exception {
        Activity tabs = calendarTab();
        addEvent(tabs, "会议", "九点");
        // The day must be selected first, because the page lists only the selected day's events
        // and the title tap below needs that row.
        day(tabs, OTHER_DAY).performClick();
        Screens.settle();
        EditEventActivity edit = (EditEventActivity) Screens.tap(tabs, "会议");
        // The editor opened from a row is loaded with that event's stored values.
        assertEquals("九点", ((EditText) edit.findViewById(R.id.edit_content)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_title)).setText("例会");
        Screens.tap(edit, "保存");
        assertTrue(Screens.findText(tabs.getWindow().getDecorView(), "例会") != null);
        // Still one row, so saving an opened event replaced it rather than adding a second.
        assertEquals(1, listed(tabs));

        EditEventActivity again = (EditEventActivity) Screens.tap(tabs, "例会");
        Screens.tap(again, "删除");
        // Delete asks through an AlertDialog; its message text is checked before either button is
        // used.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除该数据吗", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        // Cancelling leaves the editor open and the event in place.
        assertFalse(again.isFinishing());
        Screens.tap(again, "删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, listed(tabs));
        // With the day's last event gone, its cell is no longer activated.
        assertFalse(day(tabs, OTHER_DAY).isActivated());
    }

    /** The history lists every event, reloads on an addition, and shows the empty view when there is none; gone, it stops listening. */
    @Test
    public void historyListsAllEventsAndReloads() throws Exception {
        Activity tabs = calendarTab();
        // The history is opened from the calendar page, and events are still added through tabs
        // while it exists.
        EventListActivity history = (EventListActivity) Screens.tap(tabs, "历史");
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_empty).getVisibility());
        addEvent(tabs, "旅行", "收拾行李");
        // The history was not resumed, yet its list now counts the new event.
        assertEquals(1, listed(history));
        assertEquals(View.GONE, history.findViewById(R.id.ll_empty).getVisibility());

        // A second history screen is built and run up to resumed, separate from the first.
        ActivityController<EventListActivity> recreated = Robolectric.buildActivity(EventListActivity.class).setup();
        recreated.pause().stop().destroy(); // gone without finishing, as on a rotation
        // The destroyed screen must be off the default EventBus, or it would keep receiving posts
        // after it is gone.
        assertFalse(EventBus.getDefault().isRegistered(recreated.get()));
    }

    /** Events are kept in the database file: they are there after the app starts again. */
    @Test
    public void eventsOutliveARestart() throws Exception {
        // Closing the database makes the relaunch below read the events back from the file.
        addEvent(calendarTab(), "体检", "空腹");
        DBRecordManger.INSTANCE.closeDatabase();
        Activity restarted = calendarTab();
        assertTrue(day(restarted, OTHER_DAY).isActivated());
        day(restarted, OTHER_DAY).performClick();
        Screens.settle();
        assertTrue(Screens.findText(restarted.getWindow().getDecorView(), "体检") != null);
    }
}
