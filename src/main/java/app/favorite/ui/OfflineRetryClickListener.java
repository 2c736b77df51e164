package app.favorite.ui;

import android.content.DialogInterface;

/**
 * Positive button of the offline dialogs of the favorite lists: it tries the same request again
 * with the same value. Mode 0 is the article list (FavoriteProductAdapter), 1 the event list
 * (FavoriteEventAdapter), 2 the bulk delete and 3 the add-to-cart of the product list
 * (FavoriteAdapter, value the JAN list or code).
 */
public final class OfflineRetryClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object adapter;
    public final Object value;

    public OfflineRetryClickListener(int mode, Object adapter, Object value) {
        this.mode = mode;
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 1:
                ((FavoriteEventAdapter) adapter).submitIfOnline((String) value);
                return;
            case 2:
                FavoriteAdapter.deleteProducts((FavoriteAdapter) adapter, (java.util.List) value);
                return;
            case 3:
                FavoriteAdapter.addToCart((FavoriteAdapter) adapter, (String) value);
                return;
            default:
                ((FavoriteProductAdapter) adapter).submitIfOnline((String) value);
        }
    }
}
