package app.barcode;

/** Shows and hides the host screen's loading state around a favorites request. */
public interface LoadingCallback {
    void showLoading();

    void hideLoading();
}
