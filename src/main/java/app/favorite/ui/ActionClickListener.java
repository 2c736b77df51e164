package app.favorite.ui;

import android.app.AlertDialog;
import android.view.View;

import app.home.list.SearchAndGiftAdapter;
import app.search.handlers.SearchActionListener;
import net.velnebex.passport.android.R;

import app.search.handlers.SearchQueryListener;
import app.velvaza.ui.RecommendListAdapter;
import app.velvaza.ui.SearchResultAdapter;

/**
 * One click listener for list rows; kind fixes how owner is read. Kinds 2 and 4 repeat a search
 * from a keyword history row, with the keyword and the category it was searched in.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0: the favorite mark of a favorite article row (owner the
                // FavoriteProductAdapter, first the FavoriteArticle, second its news id). Removing
                // is confirmed first; DialogClickListener kind 0 sends it.
                FavoriteProductAdapter adapter = (FavoriteProductAdapter) this.owner;
                new AlertDialog.Builder(adapter.context).setMessage(R.string.favorite_delete_confirm_message)
                        .setPositiveButton(R.string.ok, new DialogClickListener(this, 0))
                        .setNegativeButton(R.string.cancel, null).show();
                return;
            }
            case 1: {
                // Kind 1: the same for a favorite event row (owner the FavoriteEventAdapter,
                // first the FavoriteEvent, second its id).
                FavoriteEventAdapter adapter = (FavoriteEventAdapter) this.owner;
                new AlertDialog.Builder(adapter.context).setMessage(R.string.favorite_delete_confirm_message)
                        .setPositiveButton(R.string.ok, new DialogClickListener(this, 1))
                        .setNegativeButton(R.string.cancel, null).show();
                return;
            }
            case 5:
                // Kind 5: a product row of the search suggestions (owner the
                // SearchAndGiftAdapter, first the SKU code, second the item name).
                ((SearchActionListener) ((SearchAndGiftAdapter) this.owner).listener).onCategorySelected((String) this.first, (String) this.second);
                return;
            case 3:
                // The same row of app.home.list.SearchResultAdapter's suggestions: the product's page.
                ((app.home.list.SearchResultAdapter) this.owner).listener.onCategorySelected((String) this.first, (String) this.second);
                return;
            case 2:
                ((SearchQueryListener) ((SearchResultAdapter) this.owner).host).onQueryPair((String) this.first, (String) this.second);
                return;
            case 4:
                ((SearchQueryListener) ((RecommendListAdapter) this.owner).listener).onQueryPair((String) this.first, (String) this.second);
                return;
            default:
                return;
        }
    }
}
