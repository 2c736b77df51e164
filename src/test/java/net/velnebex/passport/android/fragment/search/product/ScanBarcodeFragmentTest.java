/*
 * Tests barcode search by feeding hand-built NV21 frames to the scanner's camera. openScanner
 * registers a back camera with ShadowCamera, starts ScanBarcodeFragment in ModalActivity and hands
 * its CameraPreview a surface through the fake holder's callbacks. Each test then idles the main
 * looper 600 ms and pushes a frame from frame into the camera's preview callback. A blank frame
 * must leave the scanner open. A frame carrying an EAN-13 code must finish the scanner and open
 * WebViewActivity on that code's product page.
 */
package net.velnebex.passport.android.fragment.search.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.Arrays;

import app.barcode.CameraPreview;

/** Barcode search: the camera (Robolectric's camera stand-in) is fed preview frames; zxing decodes them. */
@RunWith(AppTestRunner.class)
public class ScanBarcodeFragmentTest {

    /**
     * EAN-13 code drawn into the frames. The product page address must end with it.
     */
    private static final String JAN = "4550182000115";

    /**
     * driver and scan are set by openScanner and read afterwards, so each test calls openScanner
     * first.
     */
    private AppDriver driver;
    private Activity scan;

    @Test
    public void scannedBarcodeOpensItsProductPage() throws Exception {
        CameraPreview preview = openScanner();
        Camera.Size size = preview.camera.getParameters().getPreviewSize();

        // A frame without a barcode: nothing opens, the next frame is taken half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // With a null code, frame returns a plain white frame with no bars.
        shadowOf(preview.camera).invokePreviewCallback(frame(size.width, size.height, null, 0, size.width));
        // follow must still return the scanner itself, not finishing.
        assertTrue(driver.follow(Duration.ofMillis(300)) == scan && !scan.isFinishing());

        // Another 600 ms pass before the barcode frame, whose bars span the whole width, columns 0
        // to size.width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        shadowOf(preview.camera).invokePreviewCallback(frame(size.width, size.height, JAN, 0, size.width));
        Activity top = driver.follow(Duration.ofSeconds(3));

        assertTrue(scan.isFinishing());
        assertEquals(WebViewActivity.class, top.getClass());
        WebView page = top.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:18080/store/item/" + JAN, shadowOf(page).getLastLoadedUrl());
    }

    /** A short label a little off the middle: the turned frame is read row by row at its own width. */
    @Test
    public void shortLabelBesideTheMiddleIsRead() throws Exception {
        CameraPreview preview = openScanner();
        Camera.Size size = preview.camera.getParameters().getPreviewSize();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The bars cover only the sixteen columns from width/2+2 to width/2+18. For example, a
        // width of 640 gives columns 322 to 337.
        shadowOf(preview.camera).invokePreviewCallback(frame(size.width, size.height, JAN, size.width / 2 + 2, size.width / 2 + 18));
        Activity top = driver.follow(Duration.ofSeconds(3));

        assertEquals(WebViewActivity.class, top.getClass());
    }

    private CameraPreview openScanner() throws Exception {
        // A back-facing camera is registered at index 0 before the screen starts, for the fragment
        // to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        driver = new AppDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class);
        intent.putExtra("fragmentClass", ScanBarcodeFragment.class);
        scan = driver.run(intent, Duration.ofSeconds(1));
        // The scanner is the first child fragment of the modal screen's first fragment.
        ScanBarcodeFragment fragment = (ScanBarcodeFragment) ((FragmentActivity) scan).getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        CameraPreview preview = fragment.cameraPreview;
        assertNotNull(preview.camera);

        // The window hands the preview its surface.
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Each registered callback gets surfaceCreated and then surfaceChanged, in the platform's
        // order, sized to the preview's own width and height.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBX_8888, preview.getWidth(), preview.getHeight());
        }
        return preview;
    }

    /**
     * An NV21 preview frame of the phone held upright over an EAN-13 barcode (or over a blank page): the
     * sensor lies sideways, so the bars run across its rows, over the columns fromX to toX.
     */
    private static byte[] frame(int width, int height, String code, int fromX, int toX) {
        // NV21 is a full-size luma plane followed by interleaved chroma at a quarter of its size,
        // so width*height*3/2 bytes. For example, 640x480 gives 307200 plus 153600, 460800 bytes
        // in all.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 0xFF is white. The next fill sets every chroma byte to 0x80, the neutral value, so
        // the frame carries no colour.
        Arrays.fill(frame, (byte) 0xFF);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        if (code != null) {
            // A height of 1 yields a single-row matrix with one bit per module across its width.
            BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 0, 1);
            // Each module covers scale sensor rows, at least one, and the code is centred
            // vertically. For example, a height of 480 with a 100-module matrix gives scale 4 and
            // a top of 40.
            int scale = Math.max(1, height / bars.getWidth());
            int top = (height - bars.getWidth() * scale) / 2;
            // Each dark module blackens its rows, but only from fromX up to toX, so the bars
            // change along the frame's height.
            for (int y = 0; y < bars.getWidth() * scale; y++) {
                if (bars.get(y / scale, 0)) {
                    Arrays.fill(frame, (top + y) * width + fromX, (top + y) * width + toX, (byte) 0);
                }
            }
        }
        return frame;
    }
}
