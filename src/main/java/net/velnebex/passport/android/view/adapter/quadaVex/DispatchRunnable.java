/*
 * Runs one of several posted tasks, picked by kind. Kind 0 sets a feed item's thumbnail bottom
 * margin from how many lines its subtitle takes. Kinds 11 and 12 report a CameraController capture
 * error or deliver a captured image. For kind 12 the ImageProxy becomes JPEG bytes, is decoded
 * with its rotation by FutureFactory.decodeBitmap, is closed, and the Bitmap goes to
 * onReadyListener. What target and argument must hold depends on the kind, and a wrong type throws
 * ClassCastException.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.view.ViewGroup;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import app.tutorial.FutureFactory;
import jp.caldato.sdk.android.ui.library.CameraController;
import jp.caldato.sdk.android.ui.library.CameraController.CameraError;
import kotlin.jvm.internal.Intrinsics;
import net.velnebex.passport.android.R;

public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any kind outside 0, 11 and 12 falls to the default and does nothing.
        switch (kind) {
            case 0:
                Context context = ((MujiNewsFeedAdapter) target).context;
                if (context != null) {
                    ProgressViewHolder progressViewHolder = (ProgressViewHolder) argument;
                    // The thumbnail must have MarginLayoutParams; other layout params make this
                    // cast throw.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) progressViewHolder.thumbnailImage.getLayoutParams();
                    // getLineCount reflects the last layout pass. More than 2 lines picks
                    // keyword_area_margin_bottom; 2 or fewer, including 0 before any layout, picks
                    // keyword_area_margin_bottom_large. Left, top and right margins are copied
                    // back unchanged.
                    if (progressViewHolder.subtitleText.getLineCount() > 2) {
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, context.getResources().getDimensionPixelSize(R.dimen.keyword_area_margin_bottom));
                        progressViewHolder.thumbnailImage.setLayoutParams(marginLayoutParams);
                        return;
                    }
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, context.getResources().getDimensionPixelSize(R.dimen.keyword_area_margin_bottom_large));
                    progressViewHolder.thumbnailImage.setLayoutParams(marginLayoutParams);
                    return;
                }
                return;
            // Kinds 11 and 12 are the capture callbacks of CameraController. Kinds 1 to 10, 13 to
            // 16 and the default were library internals merged in here (CameraX capture session and
            // camera state, Firebase Performance gauges, the profile installer); the libraries run
            // their own.
            case 11:
                ((CameraController) argument).onErrorListener.invoke(CameraError.ERROR_IMAGE_CAPTURE);
                return;
            case 12: {
                // Here the controller is target and the ImageProxy is argument, whereas kind 11
                // takes the controller from argument.
                CameraController controller = (CameraController) target;
                ImageProxy image = (ImageProxy) argument;
                // A null image throws at once, before anything is read or closed.
                Intrinsics.checkNotNullParameter(image, "image");
                Bitmap bitmap = null;
                // getImage can return null. In that case no Bitmap is made, but the proxy is still
                // closed further on.
                Image mediaImage = image.getImage();
                if (mediaImage != null) {
                    Image.Plane[] planes = mediaImage.getPlanes();
                    int format = mediaImage.getFormat();
                    // 35 and 256 are the ImageFormat values YUV_420_888 and JPEG. Any other format
                    // leaves bitmap null, so onReadyListener is not called.
                    if (format != 35) {
                        if (format == 256) {
                            // A JPEG image carries its whole compressed stream in the first plane,
                            // so its remaining bytes are copied out as they are.
                            Image.Plane plane = planes[0];
                            Intrinsics.checkNotNullExpressionValue(plane, "planes[0]");
                            ByteBuffer buffer = plane.getBuffer();
                            Intrinsics.checkNotNullExpressionValue(buffer, "planes[0].buffer");
                            byte[] bytes = new byte[buffer.remaining()];
                            buffer.get(bytes);
                            ImageInfo imageInfo = image.getImageInfo();
                            Intrinsics.checkNotNullExpressionValue(imageInfo, "imageInfo");
                            bitmap = FutureFactory.decodeBitmap(bytes, imageInfo.getRotationDegrees());
                        }
                    } else {
                        Image.Plane plane2 = planes[0];
                        Intrinsics.checkNotNullExpressionValue(plane2, "planes[0]");
                        ByteBuffer buffer2 = plane2.getBuffer();
                        Image.Plane plane3 = planes[1];
                        Intrinsics.checkNotNullExpressionValue(plane3, "planes[1]");
                        ByteBuffer buffer3 = plane3.getBuffer();
                        Image.Plane plane4 = planes[2];
                        Intrinsics.checkNotNullExpressionValue(plane4, "planes[2]");
                        ByteBuffer buffer4 = plane4.getBuffer();
                        // Worked sizes: with remaining 100, remaining3 49 and remaining2 49, the
                        // array is 198 bytes, V starts at offset 100 and U at offset 149.
                        int remaining = buffer2.remaining();
                        int remaining2 = buffer3.remaining();
                        int remaining3 = buffer4.remaining();
                        byte[] nv21 = new byte[(remaining + remaining2 + remaining3)];
                        // Y plane, then V, then U, as NV21 expects
                        buffer2.get(nv21, 0, remaining);
                        buffer4.get(nv21, remaining, remaining3);
                        buffer3.get(nv21, remaining + remaining3, remaining2);
                        // 17 is ImageFormat.NV21, the layout built by the copy just before.
                        // Passing null strides lets YuvImage work them out from the width.
                        YuvImage yuvImage = new YuvImage(nv21, 17, mediaImage.getWidth(), mediaImage.getHeight(), null);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The full frame is compressed at JPEG quality 80, so both format paths
                        // hand decodeBitmap JPEG bytes plus the rotation from ImageInfo.
                        yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 80, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        Intrinsics.checkNotNullExpressionValue(byteArray, "out.toByteArray()");
                        ImageInfo imageInfo2 = image.getImageInfo();
                        Intrinsics.checkNotNullExpressionValue(imageInfo2, "imageInfo");
                        bitmap = FutureFactory.decodeBitmap(byteArray, imageInfo2.getRotationDegrees());
                    }
                }
                // Every path reaches this close, including an unsupported format and a null media
                // Image. Closing releases the image back to CameraX before the listener runs.
                image.close();
                if (bitmap != null) {
                    controller.onReadyListener.invoke(bitmap);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
