package com.ixlavio.scolarit.coba.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.InboxMessageActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.WriteMessageActivity;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

/** The inbox from the drawer: its folders and messages, reading one, opening a draft. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class InboxTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void readingTheInboxShowsOneTabPerFolderAndOpensAMessageTheServerThenHoldsAsRead() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        openFromDrawer(main, R.id.nav_mail);

        TabLayout tabs = main.findViewById(R.id.tabs);
        AppDriver.waitUntil(() -> tabs.getTabCount() == 5);
        assertEquals("Boîte de réception", tabs.getTabAt(0).getText().toString());
        assertEquals("Projets", tabs.getTabAt(4).getText().toString());
        RecyclerView inbox = rows(main, 1);
        AppDriver.waitUntil(() -> inbox.getAdapter().getItemCount() == 2);

        click(inbox, 0);
        InboxMessageActivity message = AppDriver.follow(main, InboxMessageActivity.class);
        assertEquals("Devoir de calcul différentiel", text(message, R.id.subject_text));
        assertEquals("De : Marc Gagnon", text(message, R.id.sent_by_text));
        assertEquals("À : Léa Tremblay", text(message, R.id.sent_to_text));
        assertEquals("Cc : Sophie Tremblay", text(message, R.id.sent_cc_text));
        assertEquals(View.GONE, message.findViewById(R.id.sent_cci_text).getVisibility());
        AppDriver.waitUntil(() -> serverMessage(server, "ecole-a", "eleve.a", "secret-eleve-a", 1, "Devoir de calcul différentiel")
                .get("Lu").getAsBoolean());
    }

    // ---------------------------------------------------------------- helpers

    /** Picks a drawer item and lets the drawer close, as the user's tap does. */
    static void openFromDrawer(MainActivity main, int item) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(item, 0);
        main.onDrawerClosed(drawer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the inbox tab that shows this folder. */
    static RecyclerView rows(MainActivity main, int folder) {
        AppDriver.waitUntil(() -> page(main, folder) != null);
        return page(main, folder).getView().findViewById(R.id.recycler_view);
    }

    private static Fragment page(MainActivity main, int folder) {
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
    static void showTab(MainActivity main, int position) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static List<String> keys(RecyclerView list) {
        return new ArrayList<>(((GenericRecyclerAdapter<String>) list.getAdapter()).getData());
    }

    static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- the server, as a user reads it

    /** The messages of one of the user's folders, read from the school server with the user's own login. */
    static JsonArray serverFolder(StandInServer server, String school, String username, String password, int folder) {
        String base = server.root() + "ecole/" + school + "/";
        JsonObject token = call("POST", base + "token", null, "grant_type=password&username=" + encode(username)
                + "&password=" + encode(password)).getAsJsonObject();
        JsonArray all = new JsonArray();
        for (int last = -1; ; last += 20) {
            JsonArray page = call("GET", base + "api/messagerie/messages?numeroDossier=" + folder + "&numeroMessage=" + last,
                    token.get("access_token").getAsString(), null).getAsJsonArray();
            all.addAll(page);
            if (page.size() < 20) {
                return all;
            }
        }
    }

    /** The user's message with this subject in this folder, or null. */
    static JsonObject serverMessage(StandInServer server, String school, String username, String password, int folder, String subject) {
        for (JsonElement m : serverFolder(server, school, username, password, folder)) {
            if (m.getAsJsonObject().get("Sujet").getAsString().equals(subject)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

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
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
