package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: open screens as the app opens them and follow where they lead. */
final class Screens {

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that activity opened last; fails when it opened none. */
    static Intent next(Activity activity, Class<? extends Activity> expected) {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** utilcode's toasts carry their own view, with the text in android.R.id.message. */
    static String toast() {
        idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    static String asset(String name) throws IOException {
        try (Scanner in = new Scanner(RuntimeEnvironment.getApplication().getAssets().open(name), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    static String loadedUrl(Activity activity, int webViewId) {
        WebView webView = activity.findViewById(webViewId);
        return shadowOf(webView).getLastLoadedUrl();
    }
}
