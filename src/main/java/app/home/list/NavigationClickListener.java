package app.home.list;

import android.view.View;

import app.barcode.DebouncedClickListener;

/**
 * Mode 0 passes the link to onLinkClick and every other mode to onAlternateLinkClick.
 * super.onClick runs first in both cases.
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
                this.owner.listener.onLinkClick(link);
                break;
            }
            default: {
                super.onClick(v);
                this.owner.listener.onAlternateLinkClick(link);
                break;
            }
        }
    }
}
