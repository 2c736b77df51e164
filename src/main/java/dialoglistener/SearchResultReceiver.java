package dialoglistener;

/**
 * Receives the position picked in a shop search result; ShopSearchFragment requests the
 * selected shop from it.
 */
public interface SearchResultReceiver {
    void onSelectionChanged(int position);
}
