package com.ixlavio.scolarit.coba.staff;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.StudentListActivity;
import com.ixlavio.scolarit.coba.fragment.SearchFragment;
import com.ixlavio.scolarit.coba.fragment.SessionsFragment;
import com.ixlavio.scolarit.coba.utils.dialog.SearchSelectionDialog;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the teachers' and staff's tests do on screen: the drawer, list rows and texts. */
final class Screens {

    private Screens() {
    }

    /** Picks a drawer item the user sees and returns the fragment it loads. */
    static <T extends Fragment> T openFromDrawer(MainActivity main, int itemId, Class<T> type) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(itemId).isVisible());
        AppDriver.openFromDrawer(main, itemId);
        waitUntil(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.main_layout)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.main_layout));
    }

    /** From the teacher's courses in the drawer, a course card's button to its class list. */
    static StudentListActivity openClassList(MainActivity main, String course) {
        SessionsFragment sessions = openFromDrawer(main, R.id.nav_session, SessionsFragment.class);
        RecyclerView cards = sessions.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        click(rowWith(cards, course).findViewById(R.id.evaluation_button));
        return AppDriver.follow(main, StudentListActivity.class);
    }

    /** From the drawer's search, a search by name, then the dialog of the result with that name. */
    static Dialog searchAndOpen(MainActivity main, String text, String name) {
        SearchFragment search = openFromDrawer(main, R.id.nav_search, SearchFragment.class);
        ((EditText) search.getView().findViewById(R.id.search_edit_text)).setText(text);
        click(search.getView().findViewById(R.id.search_button));
        RecyclerView results = search.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        return openResult(results, name);
    }

    /** Taps the search result with that name and returns its dialog. */
    static Dialog openResult(RecyclerView results, String name) {
        click(rowWith(results, name));
        // with services given per student, the dialog waits for them behind a progress dialog
        waitForProgress();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SearchSelectionDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no search dialog");
    }

    /** Waits until no progress dialog shows. */
    static void waitForProgress() {
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits as AppDriver does, letting screen frames pass too (layouts, spinner selections, the drawer). */
    static void waitUntil(java.util.function.BooleanSupplier condition) {
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The rows a list shows, laid out as on a phone screen. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Waits until the list shows this many rows, and returns them. */
    static List<View> waitForRows(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return rows(list);
    }

    /** The row that shows this text somewhere in it. */
    static View rowWith(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The texts the visible views under this one show. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof RecyclerView) {
            rows((RecyclerView) view);
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void click(View view) {
        assertTrue(view + " is hidden", view.getVisibility() == View.VISIBLE);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
