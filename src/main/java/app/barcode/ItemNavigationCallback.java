/*
 * Callback that receives a URL, a title and a share URL together.
 */
package app.barcode;

public interface ItemNavigationCallback {
    void onValues(String url, String title, String shareUrl);
}
