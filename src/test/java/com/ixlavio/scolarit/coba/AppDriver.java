package com.ixlavio.scolarit.coba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import com.ixlavio.scolarit.coba.activity.ChooseTypeActivity;
import com.ixlavio.scolarit.coba.activity.LoginActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.SplashscreenActivity;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import standin.server.StandInServer;

/**
 * Drives the app under Robolectric as its host does: one stand-in server for the JVM, the main
 * looper run while answers arrive, and the screens the app starts followed.
 */
public final class AppDriver {

    // a download of the app's file downloader (Ion) may only fail at its 30 s timeout, and a
    // screen waiting on it goes on after that
    private static final long TIMEOUT_MS = 40000;
    private static StandInServer server;
    private static Application application;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private AppDriver() {
    }

    /**
     * Points the app at the stand-in server, as the start class does. Call it first in each test:
     * each test's application gets a server with the seeded state, untouched by earlier tests.
     */
    public static StandInServer server() {
        if (application != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                server.stop();
            }
            server = StandInServer.start();
            application = RuntimeEnvironment.getApplication();
        }
        System.setProperty(NetworkManager.SERVER_ROOT_PROPERTY, server.root());
        System.setProperty("java.vm.name", "Dalvik");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixlavio.scolarit.coba.com.squareup.picasso");
        // the singletons outlive a test's application; a new process would start them anew: the
        // push client rebuilt, no school client yet, the store empty
        NetworkManager.getInstance().initPush();
        try {
            Field schoolClient = NetworkManager.class.getDeclaredField("mService");
            schoolClient.setAccessible(true);
            schoolClient.set(NetworkManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        DatabaseManager.getInstance().clearDB();
        // FileProvider keeps each authority's roots, which lie in the earlier test's folders
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Lets the answers still on their way land, then destroys the screens a test left, so that
     * neither reaches the next test.
     */
    public static void finishAll() {
        // Not settle(): the callbacks it runs would start downloads that end in the next test.
        waitUntil(() -> pendingCalls() == 0);
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** The controller of a screen started here, to take it through its lifecycle as the system does. */
    public static ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Runs the main looper until the condition holds; network answers arrive from other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one, then creates and shows that one. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    /** Waits for an alert (the app uses both the platform's and AppCompat's) and returns its message. */
    public static String waitForAlert() {
        waitUntil(() -> isShowing(ShadowDialog.getLatestDialog()) && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the positive button of the alert on screen. */
    public static void confirmAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button ok = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The menu of the screen's own action bar, where a user takes its controls; fails when no bar shows. */
    public static Menu actionBarMenu(AppCompatActivity activity) {
        ActionBar bar = activity.getSupportActionBar();
        assertNotNull("the screen shows no action bar", bar);
        assertTrue(bar.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    /** Takes an item from the screen's action bar, as a user's tap does. */
    public static void tapInActionBar(AppCompatActivity activity, int item) {
        actionBarMenu(activity).performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the start, with the school already chosen, to the login screen. */
    public static LoginActivity openLogin(String school) {
        Prefs.putString("EXTRA_SELECTED_SCHOOL_NAME", school);
        SplashscreenActivity splash = launch(SplashscreenActivity.class, null);
        ChooseTypeActivity chooseType = follow(splash, ChooseTypeActivity.class);
        click(chooseType, R.id.login_button);
        LoginActivity login = follow(chooseType, LoginActivity.class);
        waitUntil(() -> !isShowing(ShadowDialog.getLatestDialog()));
        return login;
    }

    /** The app's own login, from its start to the main screen. */
    public static MainActivity logIn(String school, String username, String password) {
        LoginActivity login = openLogin(school);
        typeCredentials(login, username, password);
        return follow(login, MainActivity.class);
    }

    public static void typeCredentials(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.login_text)).setText(username);
        ((EditText) login.findViewById(R.id.password_text)).setText(password);
        click(login, R.id.validate_button);
    }

    /** Picks a drawer item as the user's tap does: the drawer closes, then the screen changes. */
    public static void openFromDrawer(MainActivity main, int item) {
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        layout.openDrawer(GravityCompat.START, false);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(item, 0);
        // the drawer's animation doesn't run here
        layout.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper for a second, for the answers that neither client's queue shows (the
     * main screen's refresh on start, a screen's repeated first fetch), so they land before the
     * next test.
     */
    public static void letLateAnswersLand() {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits until the requests on their way are answered, as a user waits for a screen to load. */
    public static void settle() {
        // An answer is posted to the main looper before its call leaves the dispatcher, so the
        // looper is run once more and the calls its callbacks start are waited for too.
        waitUntil(() -> {
            if (pendingCalls() != 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return pendingCalls() == 0;
        });
    }

    /** Requests of the app's two server clients not yet answered on the main looper. */
    private static int pendingCalls() {
        int pending = 0;
        for (String name : new String[]{"mRetrofit", "mRetrofitPush"}) {
            try {
                Field field = NetworkManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Retrofit retrofit = (Retrofit) field.get(NetworkManager.getInstance());
                if (retrofit != null) {
                    Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
                    pending += dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return pending;
    }

    private static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }
}
