/*
 * Robolectric tests, run in French, that log a user into a school through AppDriver and drive the
 * main screen's navigation drawer: refresh, portal links, suggestions, help, about and settings.
 * Each test reads or edits the school JSON held by the server from AppDriver.server(), then checks
 * views, started intents, saved preferences or the server's stored data. Tests that edit a user's
 * ServicesAffiches array undo the edit in a finally block, so the change lasts only for the step
 * that needs it. The @After hook ends the activities after every test.
 */
package com.ixlavio.scolarit.coba.activity;

import static com.ixlavio.scolarit.coba.fragment.home.HomeTest.page;
import static com.ixlavio.scolarit.coba.fragment.home.HomeTest.shown;
import static com.ixlavio.scolarit.coba.fragment.home.HomeTest.texts;
import static com.ixlavio.scolarit.coba.fragment.home.HomeTest.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.fragment.AboutFragment;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class MainDrawerTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void refreshingShowsAFeatureTheSchoolJustEnabledAndFetchesTheCardImagesAgain() throws IOException {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // This student has no search service before the refresh, so its drawer entry starts
        // hidden; the assertTrue after the refresh shows the refresh changed it.
        assertFalse(drawer.getMenu().findItem(R.id.nav_search).isVisible());
        List<File> images = new ArrayList<>();
        // Preference keys for the local picture, barcode and sticker images saved at login; the
        // third key has a suffix after its common prefix, so one sticker's file is picked.
        for (String key : new String[]{"PREF_USER_PICTURE_URL_LOCAL", "PREF_USER_BARCODE_URL_LOCAL", "PREF_USER_STICKER_URL_LOCALB-STK-BUS"}) {
            // new File(null) throws a NullPointerException, so a missing preference fails the test
            // here, before any refresh.
            images.add(new File(Prefs.getString(key, null)));
        }
        for (File image : images) {
            // Replaces each image with text that has no PNG signature, so only a new download can
            // pass the check at the end.
            Files.write(image.toPath(), "stale".getBytes(StandardCharsets.US_ASCII));
        }

        // Adds the search service to this student on the server, as if the school had just enabled
        // it.
        JsonArray services = user(server, "ecole-b", "B-ELE-1").getAsJsonArray("ServicesAffiches");
        services.add("RECHERCHE");
        try {
            AppDriver.openFromDrawer(main, R.id.nav_refresh);
            // The refresh counts as done once the coordinator layout shows the French completion
            // message; without this wait the checks below would run before the refresh ends.
            AppDriver.waitUntil(() -> texts(main.findViewById(R.id.coordinator_layout)).contains("Mise à jour terminée"));
        } finally {
            // Undoes the edit whether or not the refresh worked; JsonArray.remove(JsonElement)
            // matches by equality, so a new JsonPrimitive finds the string added above.
            services.remove(new JsonPrimitive("RECHERCHE"));
        }
        assertTrue(drawer.getMenu().findItem(R.id.nav_search).isVisible());
        assertTrue(tiles(page(main, "B-ELE-1")).contains("Recherche"));
        for (File image : images) {
            // Decoding as ISO-8859-1 maps each byte to one char, so a real PNG begins with char
            // 0x89 then PNG, while the stale text begins with s.
            assertTrue(image + " fetched again", new String(Files.readAllBytes(image.toPath()), StandardCharsets.ISO_8859_1).startsWith("\u0089PNG"));
        }
    }

    @Test
    public void aPortalLinkOpensItsPageInTheApp() throws IOException {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        // link waits for the drawer entry the school profile adds, and its item id is then opened
        // like any built-in entry.
        AppDriver.openFromDrawer(main, link(main, "Bibliothèque").getItemId());
        WebViewActivity web = AppDriver.follow(main, WebViewActivity.class);
        String url = server.root() + "ecole/ecole-a/portail/bibliotheque";
        assertEquals("Bibliothèque", web.getTitle().toString());
        // The web view must load the portal path under the server root, for example root +
        // ecole/ecole-a/portail/bibliotheque.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // Fetches the same URL directly, so the text the page shows is known to be served there.
        assertTrue(fetch(url).contains("La bibliothèque du Collège des Érables est ouverte"));
    }

    @Test
    public void aPortalLinkMarkedForTheBrowserOpensInTheBrowser() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "parent.b", "secret-parent-b");

        // This link is marked for the browser, so the app starts a VIEW intent instead of
        // WebViewActivity; the wait holds until one is queued on the application.
        AppDriver.openFromDrawer(main, link(main, "Site de l'école").getItemId());
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity takes it.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.ecole-b.example/", browser.getDataString());
    }

    @Test
    public void aSuggestionReachesTheSchoolWithTheUsersDetailsAndTheScreenCloses() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "parent.b", "secret-parent-b");

        AppDriver.openFromDrawer(main, R.id.nav_suggestion);
        SuggestionActivity suggestion = AppDriver.follow(main, SuggestionActivity.class);
        EditText message = suggestion.findViewById(R.id.message);
        assertEquals("Votre message", message.getHint().toString());
        View send = sendButton(suggestion);
        assertEquals("Envoyer", ((TextView) send).getText().toString());
        ((Spinner) suggestion.findViewById(R.id.category_spinner)).setSelection(1);
        message.setText("Pourriez-vous ajouter le menu de la cafétéria ?");
        send.performClick();

        // Sending ends the screen; the server is read only after that.
        AppDriver.waitUntil(suggestion::isFinishing);
        JsonArray comments = server.school("ecole-b").getAsJsonArray("commentaires");
        // The newest comment is the last element of commentaires.
        JsonObject last = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("B-RSP-1", last.get("auteur").getAsString());
        // The body puts category, message, user key, names, person type, software and app version
        // each on its own line; startsWith leaves anything after the version line unchecked.
        assertTrue(last.get("texte").getAsString().startsWith("Catégorie: Faire une suggestion\n"
                + "Message: Pourriez-vous ajouter le menu de la cafétéria ?\nId: B-RSP-1\nPrénom: Isabelle\nNom: Côté\n"
                + "Type individu: RSP\nLogiciel: PED\nVersion: 4.3.11(b182)\n"));
    }

    @Test
    public void anEmptySuggestionIsRefusedOnTheScreenAndNothingIsSent() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        JsonArray before = server.school("ecole-a").getAsJsonArray("commentaires");
        // commentaires can be absent before any suggestion, so a null array counts as zero sent.
        int sent = before == null ? 0 : before.size();

        AppDriver.openFromDrawer(main, R.id.nav_suggestion);
        SuggestionActivity suggestion = AppDriver.follow(main, SuggestionActivity.class);
        // Sends with the message field left empty.
        sendButton(suggestion).performClick();

        assertEquals("Veuillez écrire un message.", AppDriver.waitForAlert());
        assertFalse(suggestion.isFinishing());
        JsonArray after = server.school("ecole-a").getAsJsonArray("commentaires");
        // The count is unchanged, again treating a missing array as zero.
        assertEquals(sent, after == null ? 0 : after.size());
    }

    @Test
    public void helpDownloadsTheSchoolsGuideAndHandsItToAViewer() throws IOException {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");

        AppDriver.openFromDrawer(main, R.id.nav_help);
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The guide goes to the viewer as a content URI, not a file path, and its name ends in
        // PREF_USER_HELP_FILE.pdf.
        assertEquals("content", viewer.getData().getScheme());
        assertTrue(viewer.getDataString().endsWith("/PREF_USER_HELP_FILE.pdf"));
        // The path of the downloaded copy is kept under coba_aide.
        File guide = new File(Prefs.getString("coba_aide", null));
        // ISO-8859-1 gives one char per byte, so the escaped è and É match single Latin-1 bytes in
        // the PDF's text.
        assertTrue(new String(Files.readAllBytes(guide.toPath()), StandardCharsets.ISO_8859_1)
                .contains("(Guide de l'application mobile du Coll\u00e8ge des \u00c9rables)"));
    }

    @Test
    public void aboutShowsTheVersionAndTheSchoolsTermsInFrench() throws IOException {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");

        AppDriver.openFromDrawer(main, R.id.nav_about);
        AboutFragment about = (AboutFragment) shown(main);
        assertEquals("À propos", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // The whole version text is compared: version name, build number in parentheses, then the
        // letter codes as shown.
        assertEquals("Version 4.3.11 (182) PE PS G", ((TextView) about.getView().findViewById(R.id.version_text)).getText().toString());
        // The terms URL carries the school's app_name and lang=fr, matching the test's fr
        // qualifier.
        String cgu = server.root() + "index.php/cgu?app_name=ecole-b&lang=fr";
        assertEquals(cgu, shadowOf((WebView) about.getView().findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(fetch(cgu).contains("L'application mobile de l'École secondaire des Pins"));
    }

    @Test
    public void settingsListsTheSignatureNotificationsAndNewsRows() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");

        AppDriver.openFromDrawer(main, R.id.nav_settings);
        SettingsActivity settings = AppDriver.follow(main, SettingsActivity.class);
        assertEquals("Paramètres", settings.getTitle().toString());
        // List equality checks order as well, so this fixes both the rows and their sequence.
        assertEquals(List.of("Notifications", "Signature des messages", "Catégories de nouvelles"),
                texts(settings.findViewById(android.R.id.content)));
    }

    @Test
    public void withoutTheInboxSettingsHaveNoSignatureRow() {
        StandInServer server = AppDriver.server();
        JsonArray services = user(server, "ecole-b", "B-ELE-1").getAsJsonArray("ServicesAffiches");
        // The service is taken out before login, so the session built at login has no inbox.
        services.remove(new JsonPrimitive("EMAILS"));
        MainActivity main;
        try {
            main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        } finally {
            // Put back right after login, pass or fail.
            services.add("EMAILS");
        }

        AppDriver.openFromDrawer(main, R.id.nav_settings);
        SettingsActivity settings = AppDriver.follow(main, SettingsActivity.class);
        assertEquals(List.of("Notifications", "Catégories de nouvelles"), texts(settings.findViewById(android.R.id.content)));
        // The separator above the inbox settings goes too, and GONE, unlike INVISIBLE, leaves no
        // gap.
        assertEquals(View.GONE, settings.findViewById(R.id.inbox_settings_separator).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** The action bar's send button. */
    private static View sendButton(SuggestionActivity suggestion) {
        // The lookup can return null until the action bar's menu exists, so it waits before
        // returning the view.
        AppDriver.waitUntil(() -> suggestion.findViewById(R.id.send) != null);
        return suggestion.findViewById(R.id.send);
    }

    /**
     * Scans the school's individus array for the entry whose CleUnique equals key; the first match
     * wins, and a missing key fails the test with AssertionError instead of returning null.
     */
    private static JsonObject user(StandInServer server, String school, String key) {
        for (JsonElement u : server.school(school).getAsJsonArray("individus")) {
            if (u.getAsJsonObject().get("CleUnique").getAsString().equals(key)) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + key);
    }

    /** The drawer entry the school's profile added for a portal link, once the profile's refresh has added it. */
    private static MenuItem link(MainActivity main, String title) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // A one-element array lets the lambda store what it finds, since captured locals must be
        // effectively final.
        MenuItem[] found = new MenuItem[1];
        AppDriver.waitUntil(() -> {
            for (int i = 0; i < drawer.getMenu().size(); i++) {
                MenuItem item = drawer.getMenu().getItem(i);
                // Only entries in group_two count, so a built-in item with the same title is never
                // picked; contentEquals compares the CharSequence title without toString.
                if (item.getGroupId() == R.id.group_two && title.contentEquals(item.getTitle())) {
                    // There is no break, so if two entries match, the last one in menu order is
                    // kept.
                    found[0] = item;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Reads the whole response body as UTF-8, and try-with-resources closes the stream; a network
     * or HTTP failure surfaces as IOException and fails the test.
     */
    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
