/*
 * Opens the detail target of a tapped row in one of several list adapters, chosen by a kind
 * number. Each branch first runs the DebouncedClickListener click handling. It then casts the
 * stored adapter to the type its kind expects and reads the item at the stored position. A link, a
 * name and usually the link again go to that adapter's ItemNavigationCallback. The default branch
 * also records an analytics action before it navigates.
 */
package app.favorite.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import java.util.List;

import app.barcode.DebouncedClickListener;
import app.barcode.ItemNavigationCallback;
import app.handler3.AdobeAnalyticsTracker;
import app.home.list.MultiTypeAdapter;
import app.home.list.SearchAndGiftAdapter;
import app.velvaza.ui.HomeListAdapter;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Delivery;
import net.velnebex.passport.android.model.FavoriteStore;
import net.velnebex.passport.android.model.Gift;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.favorite.FavoriteArticle;
import net.velnebex.passport.android.model.favorite.FavoriteEvent;
import recycler.BaseRecyclerAdapter;

public final class FavoriteClickListener extends DebouncedClickListener {
    /**
     * Selects both adapter and item type. Kind 0 is HomeListAdapter with Delivery, and 2 is
     * FavoriteEventAdapter with FavoriteEvent. Kinds 1, 3 and 4 use FavoriteProductAdapter, with
     * FavoriteArticle for 1 and Shop for 3 and 4. Kind 5 is MultiTypeAdapter with FavoriteStore,
     * and any other kind is SearchAndGiftAdapter with Gift.
     */
    public final int kind;
    public final RecyclerView.Adapter source;
    /**
     * Captured when the listener is built, so it must still be a valid index into the adapter's
     * items at click time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        // Every branch calls super.onClick before its own work, so the base class's handling runs
        // first for all kinds.
        switch (this.kind) {
            case 0: {
                super.onClick(view);
                HomeListAdapter adapter = (HomeListAdapter)this.source;
                ItemNavigationCallback callback = (ItemNavigationCallback) adapter.sourceType;
                List items = adapter.items;
                int position = this.position;
                String janCode = ((Delivery)items.get(position)).getJanCode();
                // Unlike the other kinds, this passes the JAN code and the product name, with null
                // as the third value instead of a URL.
                callback.onValues(janCode, ((Delivery)adapter.items.get(position)).getProductName(), null);
                break;
            }
            case 1: {
                super.onClick(view);
                FavoriteProductAdapter adapter = (FavoriteProductAdapter)this.source;
                ItemNavigationCallback tracker = adapter.tracker;
                List items = adapter.items;
                int position = this.position;
                FavoriteArticle item = (FavoriteArticle) items.get(position);
                String linkUrl = item.getLinkUrl();
                // The link URL is passed as both the first and the third value, with the title
                // between them.
                tracker.onValues(linkUrl, ((FavoriteArticle) adapter.items.get(position)).getTitle(), ((FavoriteArticle) adapter.items.get(position)).getLinkUrl());
                break;
            }
            case 2: {
                super.onClick(view);
                FavoriteEventAdapter cAdapter = (FavoriteEventAdapter)this.source;
                ItemNavigationCallback cTracker = cAdapter.tracker;
                List cItems = cAdapter.items;
                int cPosition = this.position;
                FavoriteEvent cItem = (FavoriteEvent) cItems.get(cPosition);
                String cLinkUrl = cItem.getEventDetailUrl();
                cTracker.onValues(cLinkUrl, ((FavoriteEvent) cAdapter.items.get(cPosition)).getEventName(), ((FavoriteEvent) cAdapter.items.get(cPosition)).getEventDetailUrl());
                break;
            }
            case 3: {
                super.onClick(view);
                ItemNavigationCallback shopTracker = ((FavoriteProductAdapter)this.source).tracker;
                List shopItems = ((FavoriteProductAdapter)this.source).items;
                int shopPosition = this.position;
                Shop shopItem = (Shop) shopItems.get(shopPosition);
                // Kinds 3 and 4 run the same steps on Shop items, passing the shop URL, the shop
                // name and the shop URL again.
                String shopLinkUrl = shopItem.getShopUrl();
                shopTracker.onValues(shopLinkUrl, ((Shop) ((FavoriteProductAdapter)this.source).items.get(shopPosition)).getShopName(), ((Shop) ((FavoriteProductAdapter)this.source).items.get(shopPosition)).getShopUrl());
                break;
            }
            case 4: {
                super.onClick(view);
                ItemNavigationCallback uStoreTracker = ((FavoriteProductAdapter)this.source).tracker;
                List uStoreItems = ((FavoriteProductAdapter)this.source).items;
                int uStorePosition = this.position;
                Shop uStoreItem = (Shop) uStoreItems.get(uStorePosition);
                String uStoreLinkUrl = uStoreItem.getShopUrl();
                uStoreTracker.onValues(uStoreLinkUrl, ((Shop) ((FavoriteProductAdapter)this.source).items.get(uStorePosition)).getShopName(), ((Shop) ((FavoriteProductAdapter)this.source).items.get(uStorePosition)).getShopUrl());
                break;
            }
            case 5: {
                super.onClick(view);
                // Kind 5 expects FavoriteStore items, and the adapter's listener must implement
                // ItemNavigationCallback.
                MultiTypeAdapter mtAdapter = (MultiTypeAdapter)this.source;
                ItemNavigationCallback mtListener = (ItemNavigationCallback) mtAdapter.listener;
                List mtItems = mtAdapter.items;
                int mtPosition = this.position;
                FavoriteStore mtItem = (FavoriteStore) mtItems.get(mtPosition);
                String mtLinkUrl = mtItem.getShopUrl();
                mtListener.onValues(mtLinkUrl, ((FavoriteStore) mtAdapter.items.get(mtPosition)).getShopName(), ((FavoriteStore) mtAdapter.items.get(mtPosition)).getShopUrl());
                break;
            }
            default: {
                super.onClick(view);
                ContextData contextData = new ContextData();
                SearchAndGiftAdapter mtAdapter = (SearchAndGiftAdapter)this.source;
                // Variable 19 gets the add-favorites text, and the action is tracked under the
                // favorite-list name before the navigation callback runs.
                contextData.setVariable19(mtAdapter.context.getString(R.string.transtracking_addfavorites));
                AdobeAnalyticsTracker.create(mtAdapter.context).trackAction(mtAdapter.context.getString(R.string.transtracking_favoritelist), contextData);
                // The adapter's query field is cast here, so for this kind it must hold an
                // ItemNavigationCallback.
                ItemNavigationCallback mtGiftTracker = (ItemNavigationCallback) mtAdapter.query;
                List mtGiftItems = mtAdapter.items;
                int mtGiftPosition = this.position;
                Gift mtGiftItem = (Gift) mtGiftItems.get(mtGiftPosition);
                String mtGiftLinkUrl = mtGiftItem.getGiftDetailUrl();
                mtGiftTracker.onValues(mtGiftLinkUrl, ((Gift) mtAdapter.items.get(mtGiftPosition)).getGiftName(), ((Gift) mtAdapter.items.get(mtGiftPosition)).getGiftDetailUrl());
            }
        }
    }

    /**
     * Argument order is (adapter, position, kind).
     */
    public FavoriteClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.source = adapter;
        this.position = position;
    }
}
