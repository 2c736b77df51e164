/*
 * A single callback receiving a query string paired with a size string.
 */
package app.search.handlers;

public interface SearchQueryListener {
    void onQueryPair(String query, String size);
}
