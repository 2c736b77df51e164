package app.favorite.ui;

import android.view.View;

import net.velnebex.passport.android.model.Delivery;
import net.velnebex.passport.android.view.fragment.favorite.DeliveryListDeleteFragment;
import android.widget.PopupWindow;

import java.util.List;

import app.barcode.ItemNavigationCallback;
import app.home.list.ArticleCategoryAdapter;
import app.home.list.MultiTypeAdapter;
import app.velvaza.ui.FeatureAdapter;
import app.velvaza.ui.HomeListAdapter;
import app.velvaza.ui.RecommendListAdapter;
import app.velvaza.ui.SearchResultAdapter;
import app.velvaza.ui.SeasonalAdapter;
import app.velvaza.ui.SkuSelectionPopup;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;
import shopview.ShopTextViewHolder;
import net.velnebex.passport.android.view.adapter.quadaVex.FilterAdapter;
import net.velnebex.passport.android.view.adapter.quadaVex.FilterViewHolder;

/**
 * One click listener for many views; kind fixes how owner and value are read. Kinds 3 to 8 hand
 * the link URL in value to the owning list's listener, kind 2 confirms the SKU chosen in the net
 * store's colour and size popup, kind 9 opens the tapped shop of the shop map's list.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ClickDispatcher(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2: {
                SkuSelectionPopup popup = (SkuSelectionPopup) this.owner;
                // A SKU already in the cell's favourites is removed; any other is added, with its
                // price and, for a product on sale, the amount it is below the regular price.
                Integer price = popup.pendingValue;
                String priceText = price != null ? Integer.toString(price) : null;
                String discountText = (price == null || !popup.isMultiSelect || popup.mode <= price) ? null : Integer.toString(popup.mode - price);
                popup.callback.checkLikeAfterShare(popup.selectedValue, !popup.selectedInList, popup.columns, priceText, discountText);
                ((PopupWindow) this.value).dismiss();
                return;
            }
            case 3:
                ((FeatureAdapter) this.owner).listener.onValues((String) this.value, null, null);
                return;
            case 4:
                ((SeasonalAdapter) this.owner).listener.onValues((String) this.value, null, null);
                return;
            case 5:
                ((ItemNavigationCallback) ((HomeListAdapter) this.owner).sourceType).onValues((String) this.value, null, null);
                return;
            case 6:
                ((ItemNavigationCallback) ((RecommendListAdapter) this.owner).listener).onValues((String) this.value, null, null);
                return;
            case 7:
                ((ArticleCategoryAdapter) this.owner).listener.onValues((String) this.value, null, null);
                return;
            case 8:
                ((ItemNavigationCallback) ((MultiTypeAdapter) this.owner).listener).onValues((String) this.value, null, null);
                return;
            case 9: {
                SearchResultAdapter adapter = (SearchResultAdapter) this.owner;
                int position = ((ShopTextViewHolder) this.value).getAdapterPosition();
                if (position >= 0) {
                    ((ShopSearchMapFragment) adapter.host).showShopDetail((Shop) ((List) adapter.items).get(position));
                }
                return;
            }
            case 11: {
                // Kind 11: the route button of the shop map's detail panel (owner the
                // ShopSearchMapFragment, value the directions Uri) opens the directions outside
                // the app.
                ShopSearchMapFragment fragment = (ShopSearchMapFragment) this.owner;
                if (this.value != null && fragment.getContext() != null) {
                    android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, (android.net.Uri) this.value);
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.getContext().startActivity(intent);
                }
                return;
            }
            case 20: {
                // Kind 20: a filter of the feed's filter row (owner the FilterAdapter, value
                // the tapped FilterViewHolder) reloads the feed for that filter.
                FilterAdapter adapter = (FilterAdapter) this.owner;
                int position = ((FilterViewHolder) this.value).getAdapterPosition();
                if (adapter.listener != null && position >= 0) {
                    adapter.listener.onFilterSelected(adapter.filters.get(position));
                }
                return;
            }
            case 21: {
                // Kind 21: the select-all label of the delivery list deletion (owner the
                // DeliveryListDeleteFragment, value its SearchResultAdapter): every row is checked,
                // so the label is disabled and the delete button enabled (as updateSelectAllState
                // sets them for a list with every row checked).
                DeliveryListDeleteFragment fragment = (DeliveryListDeleteFragment) this.owner;
                for (Object delivery : SearchResultAdapter.deliveries) {
                    ((Delivery) delivery).setDelete(true);
                }
                ((SearchResultAdapter) this.value).notifyDataSetChanged();
                DeliveryListDeleteFragment.setDeleteLabelEnabled(fragment, false);
                DeliveryListDeleteFragment.setConfirmEnabled(fragment, true);
                return;
            }
            default:
                return;
        }
    }
}
