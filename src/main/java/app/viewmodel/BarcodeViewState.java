package app.viewmodel;

/**
 * What the home screen does with the payment barcode after a status load: show it
 * ({@link BarcodeViewStateVisible}), disable it ({@link BarcodeViewStateHidden}), or disable it
 * for an error ({@link ShouldDisableBarcode}, {@link ShouldDisableBarcodeAndHiddenReloadButton}).
 */
public abstract class BarcodeViewState {
}
