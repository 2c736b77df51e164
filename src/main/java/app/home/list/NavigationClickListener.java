package app.home.list;

import android.view.View;

import app.barcode.DebouncedClickListener;

/**
 * Row tap of SearchResultAdapter. Mode 0 is a keyword row (the keyword goes to onKeywordClicked),
 * every other mode a category row (its code goes to onCategorySelected). super.onClick runs first
 * in both cases.
 */
public final class NavigationClickListener extends DebouncedClickListener {

    public final int mode;
    public final SearchResultAdapter owner;
    public final String link;

    public NavigationClickListener(SearchResultAdapter adapter, String url, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.link = url;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                super.onClick(v);
                this.owner.listener.onKeywordClicked(link);
                break;
            }
            default: {
                super.onClick(v);
                this.owner.listener.onCategorySelected(link, null);
                break;
            }
        }
    }
}
