package com.ixlavio.scolarit.coba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlavio.scolarit.coba.activity.SplashscreenActivity;
import com.ixlavio.scolarit.coba.network.NetworkManager;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * The app's start on this machine, where Robolectric is its host: starts the stand-in server, points
 * the app at it, launches the manifest's launcher activity, lets the app's own navigation run until it
 * settles, and prints the activity reached and the texts on its screen.
 * Run it with: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class Start {

    private static final long SETTLE_MS = 3000;

    @Test
    public void start() throws InterruptedException {
        StandInServer server = StandInServer.start();
        System.setProperty(NetworkManager.SERVER_ROOT_PROPERTY, server.root());
        // what a device gives: Retrofit answers on the main thread only on "Dalvik", and the
        // manifest's Picasso provider is installed at start
        System.setProperty("java.vm.name", "Dalvik");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixlavio.scolarit.coba.com.squareup.picasso");
        try {
            Activity current = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - quietSince < SETTLE_MS) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    current = Robolectric.buildActivity(type, next).setup().get();
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(20);
            }
            System.out.println("Activity: " + current.getClass().getSimpleName());
            printTexts(current.getWindow().getDecorView());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.clearProperty(NetworkManager.SERVER_ROOT_PROPERTY);
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
