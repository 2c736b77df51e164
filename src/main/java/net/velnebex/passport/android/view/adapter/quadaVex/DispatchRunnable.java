package net.velnebex.passport.android.view.adapter.quadaVex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.J_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.facebook.appevents.aam.MetadataViewObserver;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import p.V_2;

import app.util2.G_2;
import app.util2.K_2;
import app.util2.N_2;
import app.util2.Q_2;
import app.util2.T_2;
import app.util2.g0;

import app.callback3.CallbackDispatcher;
import app.camera.CameraError;
import app.camera.CameraPreviewController;
import app.camera.MultiCallback;
import app.handler3.TaggedHandler;
import app.tutorial.FutureFactory;

import w3.L_2;
import w3.O_2;

/**
 * One Runnable that serves many unrelated tasks. kind picks the branch, and target and argument
 * are cast to whatever that branch expects. A mismatched pair fails with ClassCastException only
 * when it runs.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        boolean precondition = false;
        // Kinds 0–5 are handled here and 6–16 in the inner switch. Every other value, including
        // negatives, falls to the ProfileInstallerInitializer branch.
        switch (kind) {
            case 0:
                Context context = ((MujiNewsFeedAdapter) target).context;
                if (context != null) {
                    ProgressViewHolder progressViewHolder = (ProgressViewHolder) argument;
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) progressViewHolder.thumbnailImage.getLayoutParams();
                    // Subtitles over two lines get one bottom margin for the thumbnail, shorter
                    // ones the other. TextView reports 0 lines until it has been laid out, so
                    // before layout the second margin is always chosen.
                    if (progressViewHolder.subtitleText.getLineCount() > 2) {
                        // Only the bottom margin changes; left, top and right are copied from the
                        // current params.
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, context.getResources().getDimensionPixelSize(2131165535));
                        progressViewHolder.thumbnailImage.setLayoutParams(marginLayoutParams);
                        return;
                    }
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, context.getResources().getDimensionPixelSize(2131165536));
                    progressViewHolder.thumbnailImage.setLayoutParams(marginLayoutParams);
                    return;
                }
                return;
            case 1:
                MetadataViewObserver.a((View) target, (MetadataViewObserver) argument);
                return;
            case 2:
                ((p.i_2) target).j((List) argument);
                return;
            case 3:
                p.i_2 session = (p.i_2) target;
                androidx.camera.core.impl.e_2 entry = (androidx.camera.core.impl.e_2) argument;
                // The entry is removed from both of the registry's collections together, so
                // neither keeps it after the other has dropped it.
                D.d_2 registry = session.t;
                ((HashSet) registry.b).remove(entry);
                ((ArrayMap) registry.c).remove(entry);
                return;
            case 4:
                ((androidx.camera.core.impl.e_2) target).b((p.b_2) argument);
                return;
            case 5:
                ((androidx.camera.core.impl.e_2) target).c((TaggedHandler) argument);
                return;
            default:
                switch (kind) {
                    case 6:
                        p.g_2 tracker = (p.g_2) target;
                        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) argument;
                        tracker.getClass();
                        // Matches are collected first and removed afterwards, because removing
                        // from the set while iterating it would throw
                        // ConcurrentModificationException. Listeners that accept this result are
                        // removed; the rest stay for later results.
                        HashSet matched = new HashSet();
                        HashSet listeners = (HashSet) tracker.b;
                        Iterator it = listeners.iterator();
                        while (it.hasNext()) {
                            p.h_2 listener = (p.h_2) it.next();
                            if (listener.i(totalCaptureResult)) {
                                matched.add(listener);
                            }
                        }
                        if (!matched.isEmpty()) {
                            listeners.removeAll(matched);
                            return;
                        }
                        return;
                    case 7:
                        p.s_2 camera = (p.s_2) target;
                        I.i_2 completableCaCallback = (I.i_2) argument;
                        // The release future is created once and reused by later calls. A camera
                        // already RELEASED gets y.h_2.f instead of a new future.
                        if (camera.q == null) {
                            if (camera.g != p.p_2.RELEASED) {
                                camera.q = FutureFactory.createFuture(new p.l_2(camera, 1));
                            } else {
                                camera.q = y.h_2.f;
                            }
                        }
                        t2.n_2 releaseFuture = camera.q;
                        switch (camera.g) {
                            case INITIALIZED:
                            case PENDING_OPEN:
                                // precondition is true only when camera.l is null.
                                if (camera.l == null) {
                                    precondition = true;
                                }
                                a0.f_2.f(null, precondition);
                                camera.o(p.p_2.RELEASING);
                                a0.f_2.f(null, camera.i());
                                camera.g();
                                break;
                            case CLOSING:
                            case OPENING:
                            case REOPENING:
                            case RELEASING:
                                // Readiness is read before the state moves to RELEASING, and g()
                                // runs only if it was ready at that moment.
                                boolean ready = camera.j.a();
                                camera.o(p.p_2.RELEASING);
                                if (ready) {
                                    a0.f_2.f(null, camera.i());
                                    camera.g();
                                }
                                break;
                            // An opened camera moves to RELEASING and then c() runs; g() is not
                            // called in this branch.
                            case OPENED:
                                camera.o(p.p_2.RELEASING);
                                camera.c();
                                break;
                            // Any other state is logged and left as it is, but the release future
                            // is still chained below.
                            default:
                                camera.e("release() ignored due to being in state: " + camera.g);
                                break;
                        }
                        // Runs for every state, so the callback is always tied to the same release
                        // future.
                        y.f_2.f(true, releaseFuture, completableCaCallback, FutureFactory.directExecutor());
                        return;
                    case 8:
                        V_2 source = (V_2) target;
                        V_2 other = (V_2) argument;
                        R0.p_2 repository = source.b;
                        // Both sets change under repository.b, so code holding that lock never
                        // sees the source in one set but not the other. source.e.c runs after the
                        // lock is released.
                        synchronized (repository.b) {
                            ((LinkedHashSet) repository.c).remove(source);
                            ((LinkedHashSet) repository.d_3).remove(source);
                        }
                        source.e.c(other);
                        return;
                    case 9:
                        AppStartTrace appStartTrace = (AppStartTrace) target;
                        w3.m_2 state = w3.m_2.FOREGROUND_BACKGROUND;
                        Timer timer = AppStartTrace.z;
                        appStartTrace.getClass();
                        L_2 builder = (L_2) argument;
                        appStartTrace.e.c((O_2) builder.g(), state);
                        return;
                    case 10:
                        v.c_2 owner = (v.c_2) target;
                        owner.getClass();
                        ((J_2) argument).c(owner);
                        return;
                    case 11:
                        v.J_2 capture = (v.J_2) target;
                        capture.getClass();
                        MultiCallback multiCallback = (MultiCallback) argument;
                        new ImageCaptureException("Not bound to a valid Camera [" + capture + "]", null);
                        ((CameraPreviewController) multiCallback.delegate).onErrorListener.invoke(CameraError.ERROR_IMAGE_CAPTURE);
                        return;
                    case 12:
                        MultiCallback callback = ((G_2) target).e;
                        callback.getClass();
                        v.L_2 image = (v.L_2) argument;
                        L5.k_2.g(image, "image");
                        // A null media image leaves bitmap null, so no ready callback fires.
                        Image mediaImage = image.y();
                        if (mediaImage != null) {
                            Image.Plane[] planes = mediaImage.getPlanes();
                            int format = mediaImage.getFormat();
                            // Only two formats are decoded. The single-plane one goes to
                            // decodeBitmap as is. The three-plane one is repacked and
                            // JPEG-compressed first. Any other format leaves bitmap null.
                            if (format != 35) {
                                if (format == 256) {
                                    Image.Plane plane = planes[0];
                                    L5.k_2.b(plane, "planes[0]");
                                    ByteBuffer buffer = plane.getBuffer();
                                    L5.k_2.b(buffer, "planes[0].buffer");
                                    byte[] bytes = new byte[buffer.remaining()];
                                    buffer.get(bytes);
                                    K_2 imageInfo = image.r();
                                    L5.k_2.b(imageInfo, "imageInfo");
                                    bitmap = FutureFactory.decodeBitmap(bytes, imageInfo.d());
                                }
                            } else {
                                Image.Plane plane2 = planes[0];
                                L5.k_2.b(plane2, "planes[0]");
                                ByteBuffer buffer2 = plane2.getBuffer();
                                Image.Plane plane3 = planes[1];
                                L5.k_2.b(plane3, "planes[1]");
                                ByteBuffer buffer3 = plane3.getBuffer();
                                Image.Plane plane4 = planes[2];
                                L5.k_2.b(plane4, "planes[2]");
                                ByteBuffer buffer4 = plane4.getBuffer();
                                int remaining = buffer2.remaining();
                                int remaining2 = buffer3.remaining();
                                int remaining3 = buffer4.remaining();
                                // Sized to hold all three planes. With 100 Y bytes and 49 bytes in
                                // each other plane it holds 198 bytes, with V at offset 100 and U
                                // at offset 149.
                                byte[] nv21 = new byte[(remaining + remaining2 + remaining3)];
                                // Y plane, then V, then U, as NV21 expects
                                buffer2.get(nv21, 0, remaining);
                                buffer4.get(nv21, remaining, remaining3);
                                buffer3.get(nv21, remaining + remaining3, remaining2);
                                YuvImage yuvImage = new YuvImage(nv21, 17, mediaImage.getWidth(), mediaImage.getHeight(), null);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // Quality 80 of 100, over the full frame.
                                yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 80, byteArrayOutputStream);
                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                L5.k_2.b(byteArray, "out.toByteArray()");
                                K_2 imageInfo2 = image.r();
                                L5.k_2.b(imageInfo2, "imageInfo");
                                bitmap = FutureFactory.decodeBitmap(byteArray, imageInfo2.d());
                            }
                        }
                        if (bitmap != null) {
                            ((CameraPreviewController) callback.delegate).onReadyListener.invoke(bitmap);
                            return;
                        }
                        return;
                    case 13:
                        N_2 provider = (N_2) target;
                        provider.getClass();
                        ((J_2) argument).c(provider);
                        return;
                    case 14:
                        ((CallbackDispatcher) ((Q_2) target)).bindPreview((g0) argument);
                        return;
                    case 15:
                        T_2 holder = (T_2) target;
                        ((J_2) argument).c(holder.e);
                        return;
                    case 16:
                        v3.g_2 receiver = (v3.g_2) target;
                        receiver.getClass();
                        v3.c_2 pair = (v3.c_2) argument;
                        receiver.d(pair.a, pair.b);
                        return;
                    default:
                        ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                        profileInstallerInitializer.getClass();
                        Handler handler = w0.j_2.a(Looper.getMainLooper());
                        Random random = new Random();
                        // Math.max(1000, 1) is 1000, so the delay is 5000 plus 0–999, that is 5000
                        // to 5999 ms on the main looper.
                        int nextInt = random.nextInt(Math.max(1000, 1));
                        handler.postDelayed(new w0.g_2((Context) argument, 0), nextInt + 5000);
                        return;
                }
        }
    }
}
