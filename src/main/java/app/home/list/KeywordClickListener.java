package app.home.list;

import app.barcode.DebouncedClickListener;
import app.search.handlers.SearchActionListener;

import android.view.View;

/**
 * Click handler for SearchAndGiftAdapter rows. It casts owner.listener, so the owner must have been
 * built with a SearchActionListener.
 */
public final class KeywordClickListener extends DebouncedClickListener {
    public final String value;
    public final SearchAndGiftAdapter owner;
    // 0 = KEYWORDS
    // 1 = CATEGORY
    public final int type;

    public KeywordClickListener(SearchAndGiftAdapter owner, String value, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        // Any type other than 0 is handled as a category.
        if (type == 0) { //keywords
            super.onClick(view);
            ((SearchActionListener) owner.listener).onSearchSubmitted(value);
        } else { //categories
            super.onClick(view);
            ((SearchActionListener) owner.listener).onKeywordClicked(value);
        }
    }
}
