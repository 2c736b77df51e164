package app.barcode;

import F6.n_2;

import app.concurrent.NetUtilsKt;

import android.hardware.Camera;
import android.os.Handler;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Decodes one preview frame per callback. It then reschedules previewTask, waiting 10 s after a
 * read and 500 ms otherwise.
 */
public final class PreviewDecoder
    implements Camera.PreviewCallback
{
    public final CameraPreview preview;

    public PreviewDecoder(CameraPreview preview)
    {
        this.preview = preview;
    }

    @Override
    public final void onPreviewFrame(byte frame[], Camera camera)
    {
        byte data[] = frame;
        // Takes only this frame. Further frames wait until previewTask re-arms the callback.
        preview.camera.setPreviewCallback(null);
        // With no layout yet, the callback is re-armed at once, so frames keep arriving.
        if(preview.getWidth() == 0)
            preview.camera.setPreviewCallback(preview.previewCallback);
        int width = camera.getParameters().getPreviewSize().width;
        int height = camera.getParameters().getPreviewSize().height;
        if(preview.sideways)
        {
            // Rotate the frame by 90 degrees clockwise
            try
            {
                // Only the first width*height bytes are rewritten. Example: width 4, height 2,
                // pixel (x=0, y=0) lands at index 0*2+2-0-1 = 1.
                data = new byte[frame.length];
                for(int y = 0; y < height; y++)
                {
                    for(int x = 0; x < width; x++)
                        data[x * height + height - y - 1] = frame[y * width + x];
                }
            }
            catch(Exception exception)
            {
                NetUtilsKt.logException(exception);
                // A null frame skips decoding and falls through to the 500 ms retry.
                data = null;
            }
        }
        // Scales the finder view by the ratio of view height to preview height. Example: finder
        // 600 px, view 1200, preview 720 gives 1000, which is then clamped to the frame size.
        float cropWidth = (float)preview.finderView.getWidth() * preview.getHeight() / camera.getParameters().getPreviewSize().height;
        float cropHeight = (float)preview.finderView.getHeight() * preview.getHeight() / camera.getParameters().getPreviewSize().height;
        if(width < cropWidth)
            cropWidth = width;
        if(height < cropHeight)
            cropHeight = height;
        int delay;
decode:
        {
            if(data != null)
            {
                // Centres the crop, rounding half up. Example: width 1280, cropWidth 600 gives 640
                // - 300 + 0.5 = 340.
                int left = (int)(width / 2 - cropWidth / 2.0F + 0.5F);
                int top = (int)(height / 2 - cropHeight / 2.0F + 0.5F);
                int areaWidth = (int)cropWidth;
                int areaHeight = (int)cropHeight;
                H3.e_2 source = new H3.e_2(data, width, height, left, top, areaWidth, areaHeight);
                K3.d_2 binarizer = new K3.d_2(source);
                A1.g_2 bitmap = new A1.g_2(binarizer);
                // The list is always empty here, so it is rebuilt for every frame.
                ArrayList list = new ArrayList<>();
                if(list.isEmpty())
                {
                    list.add(new P3.l_2());
                    list.add(new P3.e_2(false));
                    list.add(new P3.a_2());
                    list.add(new P3.f_2());
                    list.add(new P3.c_2());
                    P3.i_2 itfReader = new P3.i_2();
                    itfReader.a = -1;
                    list.add(itfReader);
                    list.add(new Q3.e_2());
                    list.add(new R3.c_2());
                }
                P3.m_2 readers[] = (P3.m_2[])list.toArray(P3.k_2.a);
                try
                {
                    // Only EAN_8 and EAN_13 are requested.
                    HashMap hints = new HashMap<>();
                    Vector formats = new Vector<>();
                    formats.add(H3.a_2.EAN_8);
                    formats.add(H3.a_2.EAN_13);
                    hints.put(H3.b_2.POSSIBLE_FORMATS, formats);
                    K3.a_2 row = new K3.a_2(areaWidth);
                    // TRY_HARDER is never put, so this is always false. Example: areaHeight 480
                    // gives rowStep 15 and 15 rows: 240, 225, 255, 210, 270...
                    boolean tryHarder = hints.containsKey(H3.b_2.TRY_HARDER);
                    int rowStep = Math.max(1, areaHeight >> (tryHarder ? 8 : 5));
                    int maxLines = tryHarder ? areaHeight : 15;
                    int middle = areaHeight / 2;
                    Map rowHints = hints;
                    // Scan rows outward from the middle, alternating sides
                    for(int line = 0; line < maxLines; line++)
                    {
                        int steps = (line + 1) / 2;
                        if((line & 1) != 0)
                            steps = -steps;
                        int rowNumber = steps * rowStep + middle;
                        // Rows that fall outside the crop are skipped without ending the loop.
                        if(rowNumber < 0 || rowNumber >= areaHeight)
                            continue;
                        try
                        {
                            row = bitmap.r(row, rowNumber);
                        }
                        catch(NotFoundException notfoundexception)
                        {
                            continue;
                        }
                        for(int attempt = 0; attempt < 2; attempt++)
                        {
                            if(attempt == 1)
                            {
                                // Second attempt reads the row reversed
                                row.i();
                                H3.b_2 callbackHint = H3.b_2.NEED_RESULT_POINT_CALLBACK;
                                // Copied into an EnumMap so that removing the hint leaves the
                                // original hints map untouched.
                                if(rowHints.containsKey(callbackHint))
                                {
                                    EnumMap map = new EnumMap<>(H3.b_2.class);
                                    map.putAll(rowHints);
                                    map.remove(callbackHint);
                                    rowHints = map;
                                }
                            }
                            for(int r = 0; r < readers.length; r++)
                            {
                                n_2 result;
                                try
                                {
                                    result = readers[r].a(rowNumber, row, rowHints);
                                }
                                catch(ReaderException readerexception)
                                {
                                    continue;
                                }
                                if(attempt == 1)
                                {
                                    // Map the result points back from the reversed row
                                    result.k(H3.f_2.ORIENTATION, 180);
                                    H3.g_2 points[] = (H3.g_2[])result.g;
                                    if(points != null)
                                    {
                                        float rowWidth = areaWidth;
                                        H3.g_2 first = points[0];
                                        points[0] = new H3.g_2(rowWidth - first.a - 1.0F, first.b);
                                        H3.g_2 second = points[1];
                                        points[1] = new H3.g_2(rowWidth - second.a - 1.0F, second.b);
                                    }
                                }
                                // Wait longer before the next scan after a successful read
                                delay = 10000;
                                // Listener exceptions are swallowed so the next scan is still
                                // scheduled.
                                try
                                {
                                    ScanCallback listener = preview.scanListener;
                                    if(listener != null)
                                        listener.onResult(result);
                                }
                                catch(Exception exception) { }
                                // Leaving the block here skips the 500 ms default below.
                                break decode;
                            }
                        }
                    }
                    if(hints.containsKey(H3.b_2.TRY_HARDER))
                        ((K3.d_2)bitmap.e).a.getClass();
                    // No row matched. The exception is caught just below, and control falls
                    // through to the 500 ms retry.
                    throw NotFoundException.f;
                }
                catch(Exception exception) { }
            }
            delay = 500;
        }
        // previewTask re-arms the preview callback, closing the one-frame-at-a-time loop.
        Handler handler = preview.callbackHandler;
        if(handler != null)
        {
            CameraTask task = preview.previewTask;
            if(task != null)
                handler.postDelayed(task, delay);
        }
    }
}
