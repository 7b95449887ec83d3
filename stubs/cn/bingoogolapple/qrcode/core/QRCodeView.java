/*
 * Stand-in for the QR code scanner view library, which no registry serves: only the members the app
 * calls, under the names it calls them by. It shows the preview of android.hardware.Camera (the
 * device; under Robolectric its shadow stands in), hands each preview frame to decode() while
 * spotting, and tells the delegate the text of the first code it finds.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {

    private final SurfaceView preview;
    private final View scanBox;
    private Camera camera;
    private Delegate delegate;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        addView(preview);
        scanBox = new View(context);
        scanBox.setBackgroundColor(Color.argb(64, 0, 255, 0));
        scanBox.setVisibility(GONE);
        int side = (int) (240 * getResources().getDisplayMetrics().density);
        addView(scanBox, new LayoutParams(side, side, Gravity.CENTER));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Opens the back camera and starts its preview; the delegate hears
     * onScanQRCodeOpenCameraError() when it can't.
     */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /** Starts spotting: preview frames are decoded until one holds a code. */
    public void startSpot() {
        spotting = true;
        if (camera != null) {
            camera.setPreviewCallback(this);
        }
    }

    /** Shows the scan frame. */
    public void showScanRect() {
        scanBox.setVisibility(VISIBLE);
    }

    /** Stops the preview and closes the camera. */
    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Closes the camera and lets go of the delegate. */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!spotting || delegate == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is decoded right here, on the thread that delivers the preview callback.
        // The library's own view instead hands frames to a background task.
        String text = decode(data, size.width, size.height);
        if (text != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(text);
        }
    }

    /** The text of the code in this NV21 frame, or null when it holds none. */
    protected abstract String decode(byte[] data, int width, int height);

    /** Hears the scan results. */
    public interface Delegate {
        /** A code was found; its text. */
        void onScanQRCodeSuccess(String result);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }
}
