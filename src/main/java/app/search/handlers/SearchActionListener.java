/*
 * Callbacks for a submitted search, a chosen category and a clicked keyword.
 */
package app.search.handlers;

public interface SearchActionListener {
    void onSearchSubmitted(String query);

    void onCategorySelected(String id, String name);

    void onKeywordClicked(String keyword);
}
