/*
 * Static helpers walk the app's course screens under Robolectric and read what they show.
 * openCourses and openChildCourses navigate to the sessions list and wait until its RecyclerView
 * holds cards. rows forces a measure and layout pass on a tall area so the list binds its rows,
 * and texts, card and lines all read through it, so each call lays the list out again. press
 * clicks a view and idles the main looper, so work the click posts has run before the caller
 * checks the screen.
 */
package com.ixlavio.scolarit.coba;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.fragment.SessionsFragment;
import com.ixlavio.scolarit.coba.fragment.home.HomeFragmentPager;

import java.util.ArrayList;
import java.util.List;

/** The courses' tests' way through the screens: the drawer's "Mes cours", cards and rows. */
public final class CoursesDriver {

    /**
     * The class only holds static helpers and is never instantiated.
     */
    private CoursesDriver() {
    }

    /** From the main screen, the drawer's "Mes cours", to the first cards. */
    public static RecyclerView openCourses(MainActivity main) {
        AppDriver.openFromDrawer(main, R.id.nav_session);
        // Looking up recycler_view before SessionsFragment sits in main_layout would search the
        // screen that was shown before it.
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof SessionsFragment);
        RecyclerView cards = main.findViewById(R.id.recycler_view);
        // An empty adapter keeps the wait going, so a returned list has at least one card.
        AppDriver.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        return cards;
    }

    /** From a parent's main screen, the child's home page and its "Mes cours" tile, to the first cards. */
    public static RecyclerView openChildCourses(MainActivity main, int page, String childKey) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(page);
        // After the page switch, the child's HomeFragmentPager may not have a view yet, so it is
        // looked up again only once the wait is over.
        AppDriver.waitUntil(() -> childPage(main, childKey) != null);
        View home = childPage(main, childKey);
        // The tile stays null if no child of line1 or line2 reads the label, and press then throws
        // a NullPointerException; if several children match, the last one wins.
        View tile = null;
        for (int line : new int[]{R.id.line1, R.id.line2}) {
            ViewGroup group = home.findViewById(line);
            for (int i = 0; i < group.getChildCount(); i++) {
                // The label is matched exactly, line break included; a child without an R.id.text
                // TextView makes text throw.
                if ("Mes\ncours".equals(text(group.getChildAt(i), R.id.text))) {
                    tile = group.getChildAt(i);
                }
            }
        }
        press(tile);
        // This is the same wait as in openCourses: the tile leads to the same sessions screen.
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof SessionsFragment);
        RecyclerView cards = main.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        return cards;
    }

    /**
     * Searches the child fragments of the fragment in main_layout and returns the view of the
     * first HomeFragmentPager whose EXTRA_STUDENT_KEY argument equals childKey and whose view
     * exists, or null; each such pager is expected to carry arguments.
     */
    private static View childPage(MainActivity main, String childKey) {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentPager && childKey.equals(f.getArguments().getString("EXTRA_STUDENT_KEY")) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The rows a list shows, laid out on a tall screen so that all of them are bound. */
    public static List<View> rows(RecyclerView list) {
        // The 1080 by 20000 exact size lets the list bind every row that fits in 20000 pixels, not
        // just one screenful; rows below that height stay unbound and are left out of the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            result.add(list.getChildAt(i));
        }
        return result;
    }

    /**
     * Returns one string per bound row: the text of the view with this id in that row. A row
     * without that id throws.
     */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> result = new ArrayList<>();
        for (View row : rows(list)) {
            result.add(text(row, id));
        }
        return result;
    }

    /** The card whose title reads so. */
    public static View card(RecyclerView cards, String title) {
        // The first row whose title matches exactly is returned; no match fails the test with the
        // title in its message.
        for (View row : rows(cards)) {
            if (title.equals(text(row, R.id.title_text))) {
                return row;
            }
        }
        throw new AssertionError("no card " + title);
    }

    /** Each row's visible texts, joined by " | ". */
    public static List<String> lines(RecyclerView list) {
        List<String> result = new ArrayList<>();
        for (View row : rows(list)) {
            // For example, a row whose visible TextViews read "TP 1", "18 / 20\n90 %" and "9.0"
            // gives "TP 1 | 18 / 20\n90 % | 9.0".
            result.add(String.join(" | ", visibleTexts(row)));
        }
        return result;
    }

    /**
     * Walks depth first in child order. A view that is not VISIBLE drops its whole subtree, though
     * only the view's own flag is checked. A visible TextView is kept even when its text is empty,
     * which is why a row can end in " | ".
     */
    public static List<String> visibleTexts(View view) {
        List<String> result = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return result;
        }
        if (view instanceof TextView) {
            result.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
     * has that id.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Collects each adapter item's toString in adapter order, as the spinner lists them.
     */
    public static List<String> items(AppCompatSpinner spinner) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            result.add(spinner.getAdapter().getItem(i).toString());
        }
        return result;
    }

    public static void press(View view) {
        view.performClick();
        // performClick runs the listener at once; idling then runs what it posted to the main
        // looper, such as a started activity or a shown dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
