/*
 * Robolectric tests that use the agenda as a user would, plus static helpers that AgendaRulesTest
 * also uses. The week view's events are read by drawing the WeekView onto a bitmap and then
 * reading its private mEventRects list by reflection; taps and drags are MotionEvents dispatched
 * at those rectangles. Screens the agenda opens are left through back(), which hands their result
 * to MainActivity and waits for the reload. Throughout, "loading" means the latest dialog is a
 * showing ProgressDialog, and most steps wait until it is gone.
 */
package com.ixlavio.scolarit.coba.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.JsonElement;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.AgendaActivity;
import com.ixlavio.scolarit.coba.activity.AgendaDetailActivity;
import com.ixlavio.scolarit.coba.activity.ComposeAgendaActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.SplashscreenActivity;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.fragment.AgendaFragment;
import com.ixlavio.scolarit.coba.model.Agenda;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.weekview.WeekView;
import com.ixlavio.scolarit.coba.weekview.WeekViewEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class AgendaTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aStudentSeesTheWeeksClassesAndExamThenMovesToTheNextWeek() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        WeekView week = openAgenda(main).getView().findViewById(R.id.week_view);

        List<WeekViewEvent> events = events(week);
        WeekViewEvent calculus = find(events, "Calcul différentiel Cours");
        assertEquals(8, calculus.getStartTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(30, calculus.getStartTime().get(Calendar.MINUTE));
        assertEquals(10, calculus.getEndTime().get(Calendar.HOUR_OF_DAY));
        // A class takes its colour from ColorManager by its class key, so two different classes
        // must differ in colour.
        assertEquals(ColorManager.getInstance().findColor("A-CLS-1"), calculus.getColor());
        assertNotEquals(calculus.getColor(), find(events, "Écriture et littérature Cours").getColor());
        assertNotNull(find(events, "Examen de calcul différentiel Examen"));
        assertTrue(names(events).stream().noneMatch(n -> n.startsWith("Chimie")));

        drag(week, 7);
        List<String> nextWeek = names(events(week));
        // Event names join the title and type with a space, so an item with no type part, like
        // this one, ends with a space.
        assertTrue(nextWeek.toString(), nextWeek.contains("Journée pédagogique "));
        assertFalse(nextWeek.contains("Examen de calcul différentiel Examen"));
        assertTrue(nextWeek.contains("Calcul différentiel Cours"));

        // today, one day: each class with its code, group, teacher and room
        shadowOf(main).clickMenuItem(0);
        assertEquals(1, week.getNumberOfVisibleDays());
        // In the one-day view a class name gains newline-separated lines: code and group, teacher,
        // then room.
        assertTrue(names(events(week)).contains("Calcul différentiel Cours\n201-NYA-05 - 01\nMarc Gagnon\nB-214"));

        // the month: a dot a class, in its colour
        shadowOf(main).clickMenuItem(4);
        CompactCalendarView month = main.findViewById(R.id.month_calendar);
        // The month calendar fills asynchronously; the wait is for today's two classes, one dot
        // each, and the calculus class's colour must be among them.
        AppDriver.waitUntil(() -> month.getEvents(new Date()).size() == 2);
        List<Integer> colours = new ArrayList<>();
        for (Event dot : month.getEvents(new Date())) {
            colours.add(dot.getColor());
        }
        assertTrue(colours.contains(calculus.getColor()));
    }

    @Test
    public void aParentOpensEachChildsAgendaFromTheHomePages() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "parent.a", "secret-parent-a");
        AgendaFragment agenda = openFromHome(main, "A-ELE-2");
        List<String> noah = names(events(agenda.getView().findViewById(R.id.week_view)));
        assertTrue(noah.toString(), noah.contains("Chimie générale Cours"));
        assertTrue(noah.contains("Écriture et littérature Cours"));
        assertFalse(noah.contains("Calcul différentiel Cours"));

        // the avatar switches to the other child
        agenda.getView().findViewById(R.id.profile_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the avatar click show its dialog; the child rows are read from that latest
        // dialog's list.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if ("Tremblay, Léa".equals(((TextView) choices.getChildAt(i).findViewById(R.id.name_text)).getText().toString())) {
                choices.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.waitUntil(() -> !loading());
        List<String> lea = names(events(agenda.getView().findViewById(R.id.week_view)));
        assertTrue(lea.toString(), lea.contains("Calcul différentiel Cours"));
        assertFalse(lea.contains("Chimie générale Cours"));
    }

    @Test
    public void aStudentKeepsAMemoAndAReminderOnAClassAndIsReminded() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        WeekView week = openAgenda(main).getView().findViewById(R.id.week_view);
        drag(week, -1);
        tap(week, "Calcul différentiel Cours");
        AgendaDetailActivity detail = AppDriver.follow(main, AgendaDetailActivity.class);
        assertEquals("Calcul différentiel Cours", text(detail, R.id.title_text));
        assertEquals("Marc Gagnon", text(detail, R.id.person_text));
        assertEquals("Mémo", ((TextView) detail.findViewById(R.id.memo_text)).getHint().toString());

        ((EditText) detail.findViewById(R.id.memo_text)).setText("Réviser le chapitre 3");
        // The memo is stored as the text changes, with no save action; the item is read back by
        // the EXTRA_DATA key of the detail's intent.
        Agenda stored = DatabaseManager.getInstance().getAgenda(detail.getIntent().getStringExtra("EXTRA_DATA"));
        assertEquals("Réviser le chapitre 3", stored.getMemo());

        chooseReminder(detail, 1);
        Calendar start = Calendar.getInstance();
        start.setTime(stored.getDate());
        start.set(Calendar.HOUR_OF_DAY, 8);
        start.set(Calendar.MINUTE, 0);
        assertEquals(start.getTime(), stored.getReminderDate());
        assertNotEquals("Ajouter un rappel", text(detail, R.id.notification_text));

        AppDriver.click(detail, R.id.close_image);
        assertNull(stored.getReminderDate());
        assertEquals("Ajouter un rappel", text(detail, R.id.notification_text));

        chooseReminder(detail, 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) detail.getSystemService(Context.ALARM_SERVICE));
        start.set(Calendar.MINUTE, 15);
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // Looks for the alarm at exactly 8:15 among all scheduled alarms; if several matched, the
        // last one would be kept.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (a.getTriggerAtMs() == start.getTimeInMillis()) {
                alarm = a;
            }
        }
        assertNotNull(alarm);
        // the reminder's time has passed: the alarm goes off at once
        try {
            // Sending the alarm's PendingIntent delivers its broadcast, and the looper idle lets
            // the receiver post before the notifications are read.
            alarm.operation.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals("scolarit_channel_reminder", reminder.getChannelId());
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Rappel : Calcul différentiel ("));
        assertEquals(SplashscreenActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNull(stored.getReminderDate());
    }

    @Test
    public void aStudentDeclaresAnAbsenceForAClassAndTheAgendaShowsIt() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        WeekView week = openAgenda(main).getView().findViewById(R.id.week_view);
        tap(week, "Calcul différentiel Cours");
        AgendaDetailActivity detail = AppDriver.follow(main, AgendaDetailActivity.class);
        assertEquals("Déclarer une absence", text(detail, R.id.absence_text));
        assertEquals("Je serai absent à ce cours", text(detail, R.id.absence_checkbox));

        AppDriver.click(detail, R.id.absence_checkbox);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.load_absence_type_button).getVisibility());
        assertFalse(detail.findViewById(R.id.send_button).isEnabled());
        AppDriver.click(detail, R.id.load_absence_type_button);
        Spinner types = detail.findViewById(R.id.absence_spinner);
        AppDriver.waitUntil(() -> types.getVisibility() == View.VISIBLE && types.getAdapter() != null);
        assertEquals(3, types.getAdapter().getCount());
        types.setSelection(1);
        ((EditText) detail.findViewById(R.id.absence_student_editor)).setText("Rendez-vous chez le dentiste");
        // The idle lets the selection and the text change reach the screen before the send button
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.findViewById(R.id.send_button).isEnabled());
        AppDriver.click(detail, R.id.send_button);
        assertEquals("Succès", AppDriver.waitForAlert());
        AppDriver.confirmAlert();

        back(main, detail);
        List<String> names = names(events(week));
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.startsWith("\u274C") && n.endsWith("Calcul différentiel Cours")));
    }

    @Test
    public void aTeacherWritesANoteAndTheAgendaShowsIt() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        AgendaFragment agenda = openAgenda(main);
        WeekView week = agenda.getView().findViewById(R.id.week_view);
        AppDriver.click(main, R.id.add_note_fab);
        ComposeAgendaActivity compose = AppDriver.follow(main, ComposeAgendaActivity.class);
        assertEquals("Description", ((TextView) compose.findViewById(R.id.desciption_text)).getHint().toString());
        ((EditText) compose.findViewById(R.id.desciption_text)).setText("Rencontrer la direction");
        AppDriver.tapInActionBar(compose, R.id.send);
        AppDriver.waitUntil(compose::isFinishing);

        back(main, compose);
        assertTrue(names(events(week)).contains("Rencontrer la direction "));
    }

    @Test
    public void aTeacherChangesThenDeletesAPersonalItem() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        WeekView week = openAgenda(main).getView().findViewById(R.id.week_view);
        tap(week, "Préparer le laboratoire ");
        ComposeAgendaActivity compose = AppDriver.follow(main, ComposeAgendaActivity.class);
        EditText description = compose.findViewById(R.id.desciption_text);
        assertEquals("Préparer le laboratoire", description.getText().toString());
        assertEquals("Vérifier les balances.", ((EditText) compose.findViewById(R.id.note_text)).getText().toString());
        description.setText("Préparer le laboratoire de chimie");
        AppDriver.tapInActionBar(compose, R.id.send);
        AppDriver.waitUntil(compose::isFinishing);
        back(main, compose);
        List<String> changed = names(events(week));
        assertTrue(changed.toString(), changed.contains("Préparer le laboratoire de chimie "));
        assertFalse(changed.contains("Préparer le laboratoire "));

        tap(week, "Préparer le laboratoire de chimie ");
        compose = AppDriver.follow(main, ComposeAgendaActivity.class);
        assertTrue(AppDriver.actionBarMenu(compose).findItem(R.id.delete).isVisible());
        AppDriver.tapInActionBar(compose, R.id.delete);
        assertEquals("Voulez-vous vraiment supprimer cet élément ?", AppDriver.waitForAlert());
        AppDriver.confirmAlert();
        // compose is reassigned above, so a lambda cannot capture it; deleting is an effectively
        // final copy for the wait.
        ComposeAgendaActivity deleting = compose;
        AppDriver.waitUntil(deleting::isFinishing);
        back(main, compose);
        assertTrue(names(events(week)).stream().noneMatch(n -> n.startsWith("Préparer le laboratoire")));
    }

    @Test
    public void anAllDayAppointmentOpensForEditingWithoutItsTimes() {
        for (JsonElement e : AppDriver.server().school("ecole-a").getAsJsonArray("agenda")) {
            if ("A-ITM-1".equals(e.getAsJsonObject().get("id").getAsString())) {
                e.getAsJsonObject().addProperty("typeItem", 1);
                e.getAsJsonObject().addProperty("journeeComplete", true);
            }
        }
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        tap(openAgenda(main).getView().findViewById(R.id.week_view), "Préparer le laboratoire ");
        ComposeAgendaActivity compose = AppDriver.follow(main, ComposeAgendaActivity.class);
        assertTrue(((CheckBox) compose.findViewById(R.id.duration_checkbox)).isChecked());
        assertEquals(View.GONE, compose.findViewById(R.id.time_start).getVisibility());
        assertEquals(View.GONE, compose.findViewById(R.id.time_end).getVisibility());
    }

    @Test
    public void aTeacherFindsAStudentAndSeesTheStudentsDay() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        AppDriver.openFromDrawer(main, R.id.nav_search);
        View search = main.getSupportFragmentManager().findFragmentById(R.id.main_layout).getView();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("noah");
        search.findViewById(R.id.search_button).performClick();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 4000);
        results.getChildAt(0).performClick();
        AppDriver.waitUntil(() -> !loading() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.agenda_image).performClick();
        AgendaActivity screen = AppDriver.follow(main, AgendaActivity.class);
        AppDriver.waitUntil(() -> agendaOf(screen) != null && agendaOf(screen).getView() != null && !loading());
        WeekView day = agendaOf(screen).getView().findViewById(R.id.week_view);
        List<WeekViewEvent> events = events(day);
        WeekViewEvent chemistry = find(events, "Chimie générale Cours\n202-NYA-05 - 02\nC-021");
        assertEquals(13, chemistry.getStartTime().get(Calendar.HOUR_OF_DAY));
        assertTrue(names(events).stream().noneMatch(n -> n.startsWith("Calcul différentiel")));
        assertEquals(View.GONE, screen.findViewById(R.id.right_labels).getVisibility());
    }

    /** On the home page of that user (swiping the pages as needed), taps the Agenda tile. */
    static AgendaFragment openFromHome(MainActivity main, String key) {
        for (int page = 0; ; page++) {
            View tile = homeTile(main, key, "Agenda");
            if (tile != null) {
                tile.performClick();
                break;
            }
            assertTrue("no home page for " + key, page < 4);
            AppDriver.click(main, R.id.arrow_right);
        }
        AppDriver.waitUntil(() -> agendaOf(main) != null && agendaOf(main).getView() != null);
        AppDriver.waitUntil(() -> !loading());
        return agendaOf(main);
    }

    /**
     * Searches the child fragments of every fragment in main. A page matches when its arguments
     * hold EXTRA_STUDENT_KEY equal to key and its view is shown, so only the visible pager page
     * counts. The first HomeButtonWidget on that page whose text view reads word is returned, or
     * null when none does.
     */
    private static View homeTile(MainActivity main, String key, String word) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page.getView() != null && page.getArguments() != null && key.equals(page.getArguments().getString("EXTRA_STUDENT_KEY"))
                        && page.getView().isShown()) {
                    List<View> tiles = new ArrayList<>();
                    collect(page.getView(), tiles);
                    for (View t : tiles) {
                        TextView label = t.findViewById(R.id.text);
                        if (label != null && word.equals(label.getText().toString())) {
                            return t;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Walks the view tree depth first, keeping HomeButtonWidgets in tree order without descending
     * into them.
     */
    private static void collect(View v, List<View> out) {
        if (v instanceof com.ixlavio.scolarit.coba.widget.HomeButtonWidget) {
            out.add(v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Leaves the screen the agenda opened, which hands the agenda its result. */
    static void back(MainActivity main, Activity opened) {
        if (!opened.isFinishing()) {
            opened.onBackPressed();
        }
        shadowOf(main).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.waitUntil(() -> !loading());
    }

    /** Picks a reminder choice in the detail's dialog. */
    static void chooseReminder(AgendaDetailActivity detail, int choice) {
        AppDriver.click(detail, R.id.notification_layout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, choice, choice);
        AppDriver.confirmAlert();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the agenda from the drawer and waits until the fragment has a view and no progress
     * dialog shows, so callers can read the week at once.
     */
    static AgendaFragment openAgenda(MainActivity main) {
        AppDriver.openFromDrawer(main, R.id.nav_agenda);
        AppDriver.waitUntil(() -> agendaOf(main) != null && agendaOf(main).getView() != null);
        AppDriver.waitUntil(() -> !loading());
        return agendaOf(main);
    }

    /** A progress dialog is on screen. */
    static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof android.app.ProgressDialog && d.isShowing();
    }

    /**
     * Returns the first AgendaFragment among the activity's top-level fragments, or null when
     * there is none; child fragments are not searched.
     */
    static AgendaFragment agendaOf(Activity activity) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof AgendaFragment) {
                return (AgendaFragment) f;
            }
        }
        return null;
    }

    static List<String> names(List<WeekViewEvent> events) {
        List<String> names = new ArrayList<>();
        for (WeekViewEvent e : events) {
            names.add(e.getName());
        }
        return names;
    }

    /**
     * When no event has that exact name, the error lists every drawn name to help diagnose the
     * failure.
     */
    static WeekViewEvent find(List<WeekViewEvent> events, String name) {
        for (WeekViewEvent e : events) {
            if (e.getName().equals(name)) {
                return e;
            }
        }
        throw new AssertionError(name + " not in " + names(events));
    }

    /** Draws the week view as the screen would and returns the events it drew, in order. */
    static List<WeekViewEvent> events(WeekView week) {
        List<WeekViewEvent> events = new ArrayList<>();
        for (Object rect : rects(week)) {
            events.add(field(rect, "event"));
        }
        return events;
    }

    /** Taps the first event of that name drawn wholly on screen. */
    static void tap(WeekView week, String name) {
        pause();
        for (Object rect : rects(week)) {
            RectF r = field(rect, "rect");
            if (((WeekViewEvent) field(rect, "event")).getName().equals(name) && r.left >= 0 && r.right <= week.getWidth()) {
                long now = SystemClock.uptimeMillis();
                week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
                week.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not drawn");
    }

    /** Drags the days leftwards by so many days (rightwards when negative), slowly, then lets go. */
    static void drag(WeekView week, int days) {
        float dayWidth;
        try {
            Method m = WeekView.class.getDeclaredMethod("getDayWidth");
            m.setAccessible(true);
            dayWidth = (float) m.invoke(week);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        pause();
        float x = week.getWidth() - 1;
        float y = week.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_MOVE, x - days * dayWidth, y, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x - days * dayWidth, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.waitUntil(() -> !loading());
    }

    /** A second between two gestures, so that two taps don't make a double tap. */
    private static void pause() {
        // Advances the main looper's clock by a second, running anything that falls due in it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Idling first runs pending layout and data work before the draw. The rectangle list is
     * copied, so a later draw cannot change what the caller iterates.
     */
    private static List<?> rects(WeekView week) {
        shadowOf(Looper.getMainLooper()).idle();
        week.draw(new Canvas(Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888)));
        return new ArrayList<>((List<?>) field(week, "mEventRects"));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
