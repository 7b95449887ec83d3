/*
 * Shared helpers for the Robolectric tests: they create screens through the full activity
 * lifecycle, drain the paused main looper, and read back what a screen started, showed or loaded.
 * Most helpers call idle() first, because posted work such as HTTP callbacks and screen launches
 * runs only when the test drains the looper. await() repeats that draining until a condition
 * holds, for results that come back from other threads.
 */
package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: open screens as the app opens them and follow where they lead. */
final class Screens {

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the screen is laid out
        // and interactive before the test touches it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        // Runs every task already due on the paused main looper. Tasks posted with a delay stay
        // queued, which is why StartTest advances the clock itself.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, while the stand-in server answers. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The ten seconds are wall-clock time, not looper time. Replies come from okhttp threads
        // that post to the main looper, so the loop sleeps 10 ms between drains to let them
        // arrive.
        long end = System.currentTimeMillis() + 10000;
        for (idle(); !done.getAsBoolean(); idle()) {
            // Failing inside the loop turns a reply that never comes into an assertion error
            // instead of a hang.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    static Intent awaitNext(Activity activity, Class<? extends Activity> expected) throws InterruptedException {
        // peek leaves the intent queued, so next() can still take it and check its target.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity, expected);
    }

    /** The text of the message dialog shown last (not a progress dialog), once one shows. */
    static String awaitDialog() throws InterruptedException {
        // Progress dialogs are MaterialDialogs too. A dialog with a progress bar is passed over
        // until a message dialog becomes the latest one and is showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getProgressBar() == null);
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    static void type(Activity activity, int editTextId, String text) {
        activity.<EditText>findViewById(editTextId).setText(text);
    }

    static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    static String text(Activity activity, int textViewId) {
        return activity.<TextView>findViewById(textViewId).getText().toString();
    }

    /** The screen that activity opened last; fails when it opened none. */
    static Intent next(Activity activity, Class<? extends Activity> expected) {
        idle();
        // getNextStartedActivity removes the intent it returns, so two calls in a row see two
        // different launches, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + expected.getSimpleName(), intent);
        // Only the target class is compared. Extras are left to the caller, which gets the intent
        // back.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** utilcode's toasts carry their own view, with the text in android.R.id.message. */
    static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet.
        return toast == null ? null : toast.getView().<TextView>findViewById(android.R.id.message).getText().toString();
    }

    static String asset(String name) throws IOException {
        try (Scanner in = new Scanner(RuntimeEnvironment.getApplication().getAssets().open(name), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty asset would throw NoSuchElementException here.
            return in.useDelimiter("\\A").next();
        }
    }

    static String loadedUrl(Activity activity, int webViewId) {
        WebView webView = activity.findViewById(webViewId);
        // The URL of the last loadUrl call recorded by the shadow, or null if the WebView never
        // loaded one.
        return shadowOf(webView).getLastLoadedUrl();
    }
}
