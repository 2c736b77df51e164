/*
 * Abstract receiver that PreviewDecoder calls with each barcode result it reads; any exception it
 * throws is ignored there.
 */
package app.barcode;

import com.google.zxing.Result;

public abstract class ScanCallback {
    public abstract void onResult(Result result);
}
