/*
 * Runs as a test only to host the app. Each loop turn builds the activity named by the current
 * intent, lets simulated time pass, reports it, and follows the next intent it started. The run
 * ends at the first screen that starts none.
 */
package com.zalrobex.newworld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * The app's start in its host: starts the stand-in API server and points the app at it; Robolectric
 * creates MyApp, launches the manifest's launcher activity, lets the splash fade in, and prints each
 * screen that opens. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The API address property must be set before any screen is built, since the app is
        // pointed at the server through it.
        ApiServer server = ApiServer.start(0, System.out);
        System.setProperty("newworld.api", server.address());
        System.out.println("API stand-in: " + server.address());
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("App: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends when a screen starts no activity, so a screen that waits for user input
        // ends the run there.
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // 3.5 seconds of simulated time lets timed work, such as the splash fade and its
            // delayed navigation, run before the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            // Only a screen holding the City WebView has wv_city, and for that screen the page it
            // loaded is printed.
            WebView city = screen.findViewById(R.id.wv_city);
            if (city != null) {
                System.out.println("  City page: " + shadowOf(city).getLastLoadedUrl());
            }
            // getNextStartedActivity takes the intent off Robolectric's queue, so each started
            // screen is visited once.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        server.stop();
    }
}
