package com.ixlavio.scolarit.coba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.fragment.InboxPagerFragment;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * The inbox tests' steps: the inbox's tabs and rows, and the school server read with
 * a user's own login, as that user's app would read it.
 */
public final class InboxDriver {

    /**
     * The class only holds static helpers and is never instantiated.
     */
    private InboxDriver() {
    }

    /** The list of the inbox tab that shows this folder. */
    public static RecyclerView rows(MainActivity main, int folder) {
        // page is null until the folder's tab has a resumed view, so it is fetched a second time
        // once the wait is over.
        AppDriver.waitUntil(() -> page(main, folder) != null);
        return page(main, folder).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Checks the child fragments of each InboxPagerFragment and returns the first one that has a
     * view, is resumed and whose EXTRA_FOLDER_ID int argument equals folder; a page that fails any
     * of these is passed over. Each child page is expected to carry arguments.
     */
    public static Fragment page(MainActivity main, int folder) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InboxPagerFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (p.getView() != null && p.isResumed() && p.getArguments().getInt("EXTRA_FOLDER_ID") == folder) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    /** Shows the tab of this folder, as a swipe or a tab tap does. */
    public static void showTab(MainActivity main, int position) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        // Passing false switches pages without a smooth scroll, and idling runs the work the
        // switch posted before the caller reads the tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the list's adapter is a GenericRecyclerAdapter of String keys. Its data order is the
     * adapter position that click takes. The copy keeps the result fixed if the adapter's data
     * change afterwards.
     */
    @SuppressWarnings("unchecked")
    public static List<String> keys(RecyclerView list) {
        return new ArrayList<>(((GenericRecyclerAdapter<String>) list.getAdapter()).getData());
    }

    public static void layout(RecyclerView list) {
        // Only rows that fit in 480 by 800 pixels get view holders; a position below that has
        // none, and the assertNotNull in click fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the folder's message with this subject. */
    public static void clickMessage(StandInServer server, MainActivity main, String school, String username, String password, int folder, String subject) {
        // serverMessage returns null when no message has this subject, and this line then throws a
        // NullPointerException.
        String key = serverMessage(server, school, username, password, folder, subject).get("CleUnique").getAsString();
        RecyclerView list = rows(main, folder);
        // The app loads its list on its own schedule, so the key may appear only after some looper
        // turns.
        AppDriver.waitUntil(() -> keys(list).contains(key));
        click(list, keys(list).indexOf(key));
    }

    public static void click(RecyclerView list, int position) {
        // Without a layout pass the list has no view holders to find.
        layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- the server, as a user reads it

    /** The messages of one of the user's folders, read from the school server with the user's own login. */
    public static JsonArray serverFolder(StandInServer server, String school, String username, String password, int folder) {
        // Requests pages with numeroMessage set to -1, 19, 39 and so on, 20 apart. A page shorter
        // than 20 ends the loop. For example, with 45 messages the pages hold 20, 20 and 5, and 45
        // are returned; with exactly 40, a third request returns an empty page. Each page logs in
        // again through serverGet.
        JsonArray all = new JsonArray();
        for (int last = -1; ; last += 20) {
            JsonArray page = serverGet(server, school, username, password,
                    "api/messagerie/messages?numeroDossier=" + folder + "&numeroMessage=" + last).getAsJsonArray();
            all.addAll(page);
            if (page.size() < 20) {
                return all;
            }
        }
    }

    /** The user's message with this subject in this folder, or null. */
    public static JsonObject serverMessage(StandInServer server, String school, String username, String password, int folder, String subject) {
        // Subjects are compared exactly, and the first match wins. A message without Sujet makes
        // this line throw.
        for (JsonElement m : serverFolder(server, school, username, password, folder)) {
            if (m.getAsJsonObject().get("Sujet").getAsString().equals(subject)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** A call of the school server with the user's own login (GET). */
    public static JsonElement serverGet(StandInServer server, String school, String username, String password, String path) {
        // The base is the server root plus "ecole/", the school and a slash. Username and password
        // are form-encoded into the token request.
        String base = server.root() + "ecole/" + school + "/";
        JsonObject token = call("POST", base + "token", null, "grant_type=password&username=" + encode(username)
                + "&password=" + encode(password)).getAsJsonObject();
        return call("GET", base + path, token.get("access_token").getAsString(), null);
    }

    /** Another user sends a message (nouveauMessage, as the app's form fields). */
    public static void send(StandInServer server, String school, String username, String password, String to, String subject) {
        // The login is the same as in serverGet, but for the sending user. Only the subject and
        // text are encoded; to goes into the form as given, and all CC fields are left empty.
        String base = server.root() + "ecole/" + school + "/";
        JsonObject token = call("POST", base + "token", null, "grant_type=password&username=" + encode(username)
                + "&password=" + encode(password)).getAsJsonObject();
        JsonObject answer = call("POST", base + "api/messagerie/nouveauMessage", token.get("access_token").getAsString(),
                "NoSeqWebDestinataireA=" + to + "&NoSeqWebDestinataireCC=&NoSeqWebDestinataireCCi=&Objet=" + encode(subject)
                        + "&Texte=" + encode("Bonjour") + "&Urgent=false&CleUniqueMessageSource=").getAsJsonObject();
        // A Statut other than 0 fails the test.
        assertEquals(0, answer.get("Statut").getAsInt());
    }

    /**
     * A non-null token adds a Bearer Authorization header. A non-null form is written as a UTF-8
     * form-encoded body; with a null form, no body is sent. getInputStream throws IOException on
     * an HTTP error status, and this method turns that, like any other IOException, into an
     * AssertionError that fails the test.
     */
    private static JsonElement call(String method, String url, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                // The reply may be any JSON value; callers cast it to an array or object as they
                // expect.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Form encoding with UTF-8, so a space becomes '+'.
     */
    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
