/*
 * Camera preview callback that tries to read a one-dimensional barcode from each frame with ZXing
 * and then schedules the next attempt. It turns the frame when CameraPreview.sideways is set and
 * crops a centred area sized from the finder view. It scans rows outward from the middle, trying
 * each reader on each row forwards and then reversed, and passes the first hit to the preview's
 * ScanCallback. Afterwards it reposts the preview task, which reinstalls this callback: 10 s later
 * after a read, 500 ms otherwise.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.CodaBarReader;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.oned.Code39Reader;
import com.google.zxing.oned.Code93Reader;
import com.google.zxing.oned.ITFReader;
import com.google.zxing.oned.MultiFormatUPCEANReader;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.oned.rss.RSS14Reader;
import com.google.zxing.oned.rss.expanded.RSSExpandedReader;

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
        // Clearing the callback limits handling to one frame per round, and CameraTask kind 1
        // reinstalls it; if the view has no width yet, it is reinstalled at once.
        preview.camera.setPreviewCallback(null);
        if(preview.getWidth() == 0)
            preview.camera.setPreviewCallback(preview.previewCallback);
        int width = camera.getParameters().getPreviewSize().width;
        int height = camera.getParameters().getPreviewSize().height;
        if(preview.sideways)
        {
            // Rotate the frame by 90 degrees clockwise
            try
            {
                data = new byte[frame.length];
                for(int y = 0; y < height; y++)
                {
                    for(int x = 0; x < width; x++)
                        data[x * height + height - y - 1] = frame[y * width + x];
                }
                // The turned frame is height wide and width high
                int tmp = width;
                width = height;
                height = tmp;
            }
            catch(Exception exception)
            {
                NetUtilsKt.logException(exception);
                // A null frame skips decoding and falls through to the 500 ms retry.
                data = null;
            }
        }
        // Crop size scales the finder view by this view's height over the preview height, then is
        // clamped to the possibly swapped frame size. Example: a 600 px finder, a 1920 px view and
        // a 1080 px preview height give 600*1920/1080 = 1066.7.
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
                // Centres the crop with rounding. Example: width 1080 and crop 800 give 540 - 400
                // + 0.5, so left is 140.
                int left = (int)(width / 2 - cropWidth / 2.0F + 0.5F);
                int top = (int)(height / 2 - cropHeight / 2.0F + 0.5F);
                int areaWidth = (int)cropWidth;
                int areaHeight = (int)cropHeight;
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, areaWidth, areaHeight, false);
                HybridBinarizer binarizer = new HybridBinarizer(source);
                BinaryBitmap bitmap = new BinaryBitmap(binarizer);
                // The list is always empty here, so all eight readers are built again for every
                // frame.
                ArrayList list = new ArrayList<>();
                if(list.isEmpty())
                {
                    list.add(new MultiFormatUPCEANReader(null));
                    list.add(new Code39Reader(false));
                    list.add(new CodaBarReader());
                    list.add(new Code93Reader());
                    list.add(new Code128Reader());
                    ITFReader itfReader = new ITFReader();
                    list.add(itfReader);
                    list.add(new RSS14Reader());
                    list.add(new RSSExpandedReader());
                }
                OneDReader readers[] = (OneDReader[])list.toArray(new OneDReader[0]);
                try
                {
                    HashMap hints = new HashMap<>();
                    Vector formats = new Vector<>();
                    formats.add(BarcodeFormat.EAN_8);
                    formats.add(BarcodeFormat.EAN_13);
                    hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
                    BitArray row = new BitArray(areaWidth);
                    boolean tryHarder = hints.containsKey(DecodeHintType.TRY_HARDER);
                    // TRY_HARDER is never put into hints here. Rows are therefore areaHeight/32
                    // apart (at least 1), and at most 15 rows are tried. Example: areaHeight 640
                    // gives rowStep 20 and rows 320, 300, 340, 280, 360 and so on.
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
                        // Rows outside the crop are skipped, not clamped, so fewer than 15 rows
                        // may be read.
                        if(rowNumber < 0 || rowNumber >= areaHeight)
                            continue;
                        try
                        {
                            row = bitmap.getBlackRow(rowNumber, row);
                        }
                        catch(NotFoundException notfoundexception)
                        {
                            // A row the binarizer cannot produce is skipped.
                            continue;
                        }
                        for(int attempt = 0; attempt < 2; attempt++)
                        {
                            if(attempt == 1)
                            {
                                // Second attempt reads the row reversed
                                row.reverse();
                                DecodeHintType callbackHint = DecodeHintType.NEED_RESULT_POINT_CALLBACK;
                                // Only a copy loses the callback hint, and only if that hint is
                                // present; the reversed pass keeps using the copy.
                                if(rowHints.containsKey(callbackHint))
                                {
                                    EnumMap map = new EnumMap<>(DecodeHintType.class);
                                    map.putAll(rowHints);
                                    map.remove(callbackHint);
                                    rowHints = map;
                                }
                            }
                            for(int r = 0; r < readers.length; r++)
                            {
                                Result result;
                                try
                                {
                                    result = readers[r].decodeRow(rowNumber, row, rowHints);
                                }
                                catch(ReaderException readerexception)
                                {
                                    // A reader that finds nothing lets the next reader try the
                                    // same row.
                                    continue;
                                }
                                if(attempt == 1)
                                {
                                    // Map the result points back from the reversed row
                                    result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                                    ResultPoint points[] = result.getResultPoints();
                                    if(points != null)
                                    {
                                        // X positions are mirrored within the crop width: x = 10
                                        // in a 600-wide row maps to 600 - 10 - 1 = 589. Only the
                                        // first two points are remapped.
                                        float rowWidth = areaWidth;
                                        ResultPoint first = points[0];
                                        points[0] = new ResultPoint(rowWidth - first.getX() - 1.0F, first.getY());
                                        ResultPoint second = points[1];
                                        points[1] = new ResultPoint(rowWidth - second.getX() - 1.0F, second.getY());
                                    }
                                }
                                // Wait longer before the next scan after a successful read
                                delay = 10000;
                                // Exceptions from the listener are swallowed so that the repost
                                // below still happens.
                                try
                                {
                                    ScanCallback listener = preview.scanListener;
                                    if(listener != null)
                                        listener.onResult(result);
                                }
                                catch(Exception exception) { }
                                // Leaves the labelled block, skipping the 500 ms default, and goes
                                // straight to the repost with the longer delay.
                                break decode;
                            }
                        }
                    }
                    if(hints.containsKey(DecodeHintType.TRY_HARDER))
                        binarizer.getLuminanceSource().getClass();
                    // When no row decodes, the catch just below takes this exception, and so does
                    // any other exception from decoding; flow then reaches the 500 ms delay.
                    throw NotFoundException.getNotFoundInstance();
                }
                catch(Exception exception) { }
            }
            delay = 500;
        }
        // A repost needs both the handler and the preview task.
        Handler handler = preview.callbackHandler;
        if(handler != null)
        {
            CameraTask task = preview.previewTask;
            if(task != null)
                handler.postDelayed(task, delay);
        }
    }
}
