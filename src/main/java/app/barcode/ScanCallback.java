package app.barcode;

import F6.n_2;

/**
 * Receives the first barcode found in a frame. Any exception it throws is swallowed by
 * PreviewDecoder.
 */
public abstract class ScanCallback {
    public abstract void onResult(n_2 result);
}
