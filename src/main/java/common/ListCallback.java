package common;

/**
 * Callback of the membership card's reservation (stock notification) entry.
 */
public interface ListCallback {
    void onFirstLoad();
}
