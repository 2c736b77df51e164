/*
 * Field-less BarcodeViewState subclass, used through its shared INSTANCE.
 */
package app.viewmodel;

public final class BarcodeViewStateHidden extends BarcodeViewState {
    public static final BarcodeViewStateHidden INSTANCE = new BarcodeViewStateHidden();
}
