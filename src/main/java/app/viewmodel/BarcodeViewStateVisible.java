/*
 * Field-less BarcodeViewState subclass, used through its shared INSTANCE.
 */
package app.viewmodel;

public final class BarcodeViewStateVisible extends BarcodeViewState {
    public static final BarcodeViewStateVisible INSTANCE = new BarcodeViewStateVisible();
}
