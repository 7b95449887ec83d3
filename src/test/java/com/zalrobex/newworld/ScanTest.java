/*
 * Drives the QR scanner screen end to end by drawing a QR code into a synthetic camera preview
 * frame and handing that frame to the scanner view's camera callback. show() builds and delivers
 * the frame. scan() also expects the scanner to open QrCodeContentActivity, and returns that
 * intent so the tests can open the result screen themselves and check how a URL and plain text are
 * shown. The last test waits for a line in the Backend rule's log, then reads the task screen
 * through TaskTest's helpers to see the matching task marked done.
 */
package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalrobex.newworld.view.activity.QrCodeContentActivity;
import com.zalrobex.newworld.view.activity.ScanCodeActivity;
import com.zalrobex.newworld.view.activity.TaskActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Preview width and height in pixels. The QR image is encoded at the same size, so it fills
     * the frame exactly, one matrix bit per luma pixel.
     */
    private static final int SIDE = 240;

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void loggedIn() {
        SPUtils.getInstance().put("phone", "13800138000");
        // the device's media player: the beep plays for 200 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Shows the camera a QR code of text and returns the screen that the scan opened. */
    static Intent scan(ScanCodeActivity scanner, String text) throws Exception {
        show(scanner, text);
        return Screens.next(scanner, QrCodeContentActivity.class);
    }

    static void show(ScanCodeActivity scanner, String text) throws Exception {
        // The scanner view keeps its android.hardware.Camera in a private field named camera.
        // Reading it by reflection gives the shadowed camera, which exists only after the screen
        // has started the camera during setup; otherwise getParameters() below fails on null.
        Camera camera = ReflectionHelpers.getField(scanner.findViewById(R.id.zxingview), "camera");
        Camera.Parameters parameters = camera.getParameters();
        // The decoder reads width and height from the camera's preview size, so this size must
        // match the frame built below.
        parameters.setPreviewSize(SIDE, SIDE);
        camera.setParameters(parameters);
        // The UTF-8 hint lets non-ASCII text such as the Chinese in textCodeShowsAsText survive
        // encoding and decoding.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIDE, SIDE,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // An NV21 frame of 240 × 240 = 57,600 luma bytes, followed by 28,800 interleaved chroma
        // bytes (half the luma), 86,400 in all.
        byte[] frame = new byte[SIDE * SIDE * 3 / 2];
        // 128 is neutral chroma, so the picture is pure greyscale. The luma bytes are all
        // overwritten next.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                // Dark modules become luma 0 and light ones 255. Row y starts at offset y * 240 in
                // the luma plane, and BitMatrix.get takes x before y.
                frame[y * SIDE + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // The shadow hands the frame at once to the registered preview callback, the scanner view,
        // so decoding happens on this thread before show() returns.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void urlCodeOpensInWebView() throws Exception {
        // With this flag stored, the scan is expected to vibrate. textCodeShowsAsText stores no
        // flag and expects no vibration.
        SPUtils.getInstance().put("shake_hint", true);
        ScanCodeActivity scanner = Screens.open(ScanCodeActivity.class);
        Intent content = scan(scanner, "https://shop.example/goods/42");
        Vibrator vibrator = (Vibrator) scanner.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        QrCodeContentActivity page = Screens.open(QrCodeContentActivity.class, content);
        // A URL result shows the web frame, hides the text layout and loads the URL itself into
        // the result WebView.
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_scan_results).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_scan_results).getVisibility());
        assertEquals("https://shop.example/goods/42", Screens.loadedUrl(page, R.id.wb_scan_results));
    }

    @Test
    public void textCodeShowsAsText() throws Exception {
        ScanCodeActivity scanner = Screens.open(ScanCodeActivity.class);
        Intent content = scan(scanner, "批次 20261216-A");
        // the code stays in view until the scanner stops: it opens no second screen
        show(scanner, "批次 20261216-A");
        // Draining the looper runs anything the second frame posted, so a late second launch would
        // be caught by the null check below.
        Screens.idle();
        assertNull(shadowOf(scanner).getNextStartedActivity());
        Vibrator vibrator = (Vibrator) scanner.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());

        QrCodeContentActivity page = Screens.open(QrCodeContentActivity.class, content);
        // A plain-text result hides the web frame and shows the decoded text unchanged, including
        // its non-ASCII characters.
        assertEquals(View.GONE, page.findViewById(R.id.fl_scan_results).getVisibility());
        assertEquals("批次 20261216-A", page.<TextView>findViewById(R.id.tv_scan_results).getText().toString());
    }

    @Test
    public void securityCheckCompletesQueryTask() throws Exception {
        backend.login("13800138000");
        scan(Screens.open(ScanCodeActivity.class), "https://shop.example/goods/42");
        // Waits, up to Screens.await's ten seconds, for the scan's security-check line to reach
        // the backend log before the task state is read.
        Screens.await(() -> backend.log().contains("Security check for 13800138000: https://shop.example/goods/42"));
        TaskActivity tasks = Screens.open(TaskActivity.class);
        // Group 1 is titled "限时任务". Its first task must now show as done, and tapping it still
        // leads back to the scanner.
        ListView limited = TaskTest.group(tasks, 1, "限时任务");
        assertTrue(TaskTest.done(limited, 0));
        limited.performItemClick(limited.getChildAt(0), 0, 0);
        Screens.next(tasks, ScanCodeActivity.class);
    }
}
