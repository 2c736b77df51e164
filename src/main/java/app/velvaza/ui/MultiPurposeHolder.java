/*
 * Handles the server's answer to a request to add a product to favourites from one of four product
 * lists. On success it records the code in the adapter's per-position cache for two of the lists,
 * marks the item as a favourite and fills the heart icon. It then hides the activity's loading
 * overlay and logs an "add_to_wishlist" analytics event. On an error code or a failure it hides
 * the same overlay and shows a message dialog instead. The list position is fixed when the
 * listener is built, so later callbacks use that index even if the list scrolls.
 */
package app.velvaza.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.LoadListener;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.CommonUtils;
import app.handler3.PassportUtils;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.NewProduct;
import net.velnebex.passport.android.model.velvaZa.PageHistoryProduct;
import net.velnebex.passport.android.model.velvaZa.Recommended;

import org.json.JSONObject;

/**
 * Follows a favourite registration from one of the net store lists; kind names the list: 0 new
 * products, 1 page history, 2 ranking grid, 3 seasonal recommended products. primary is the JAN
 * code, price and discount the strings the list computed for it.
 */
public final class MultiPurposeHolder implements LoadListener {
    public final Object owner;
    public final String price;
    public final Object primary;
    public final Object holder;
    public final String discount;
    public final int kind;
    /**
     * The adapter position at construction, used both as the index into the adapter's items and as
     * the cache key.
     */
    private final int position;

    public MultiPurposeHolder(Object owner, String price, Object primary, Object holder, String discount, int kind) {
        this.owner = owner;
        this.price = price;
        this.primary = primary;
        this.holder = holder;
        this.discount = discount;
        this.kind = kind;
        // Requires holder to be a RecyclerView.ViewHolder, otherwise the cast throws.
        this.position = ((RecyclerView.ViewHolder) holder).getAdapterPosition();
    }

    @Override
    public void onSuccess(JSONObject response) {
        NetUtilsKt.logCallerTrace();
        String janCode = (String) this.primary;
        Context context;
        // The casts in each branch must match kind, or a ClassCastException is thrown. The default
        // branch also catches any kind other than 0 to 2.
        switch (this.kind) {
            case 0: {
                NewProductAdapter adapter = (NewProductAdapter) this.owner;
                NewProductViewHolder cell = (NewProductViewHolder) this.holder;
                // Only kinds 0 and 2 keep a code cache; kinds 1 and the default only set the
                // item's flag.
                addCode(adapter.map, this.position, janCode);
                adapter.products.get(this.position).setFavoriteFlg(true);
                // A holder may have been rebound to another row while the request ran, so the icon
                // changes only if it still shows this position. The item's flag is set either way.
                if (cell.getAdapterPosition() == this.position) {
                    cell.thumbnailBadge.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.ic_fav_selected));
                }
                adapter.activity.setOverlayVisible(false);
                context = adapter.context;
                break;
            }
            case 1: {
                ProductListAdapter adapter = (ProductListAdapter) this.owner;
                PageHistoryViewHolder cell = (PageHistoryViewHolder) this.holder;
                ((PageHistoryProduct) adapter.items.get(this.position)).setFavoriteFlg(true);
                if (cell.getAdapterPosition() == this.position) {
                    cell.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.item_heart_filled));
                }
                ((MainActivity) adapter.widestText).setOverlayVisible(false);
                context = adapter.context;
                break;
            }
            case 2: {
                RecommendAdapter adapter = (RecommendAdapter) this.owner;
                GridItemHolder cell = (GridItemHolder) this.holder;
                addCode(adapter.cache, this.position, janCode);
                ((Recommended) adapter.items.get(this.position)).setFavoriteFlg(true);
                if (cell.getAdapterPosition() == this.position) {
                    cell.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.item_heart_filled));
                }
                adapter.activity.setOverlayVisible(false);
                context = adapter.context;
                break;
            }
            default: {
                RecommendProductAdapter adapter = (RecommendProductAdapter) this.owner;
                ProductItemHolder cell = (ProductItemHolder) this.holder;
                ((PageHistoryProduct) adapter.items.get(this.position)).setFavoriteFlg(true);
                if (cell.getAdapterPosition() == this.position) {
                    cell.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.item_heart_filled));
                }
                adapter.activity.setOverlayVisible(false);
                context = adapter.context;
                break;
            }
        }
        // The registered SKU is reported with the price and the discount the list showed for it.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", janCode);
        bundle.putString("price", this.price);
        bundle.putString("discount", this.discount);
        // context is the adapter context chosen by the switch, so the event is logged the same way
        // for every kind.
        PassportUtils.logAnalyticsEvent(context, "add_to_wishlist", bundle);
    }

    @Override
    public void onError2(int errorCode) {
        // Code 105 has its own message; every other code shares the generic one.
        showFailure(errorCode == 105 ? R.string.api_error_favorite_limit : R.string.api_error_message_failed);
    }

    @Override
    public void onFailure2(String message) {
        // Failures carry no code, so they always get the generic message.
        showFailure(R.string.api_error_message_failed);
    }

    /** Adds the code to the list kept for the cell's position. */
    private static void addCode(HashMap cache, int position, String janCode) {
        // Appends to the list for this position, creating it when absent. For example, adding "A"
        // then "B" at position 3 to an empty map gives {3: ["A", "B"]}. Duplicates are kept.
        List codes = (List) cache.get(position);
        if (codes == null) {
            codes = new ArrayList();
        }
        codes.add(janCode);
        // The put stores a newly created list. For an existing list it puts back the same object.
        cache.put(position, codes);
    }

    /**
     * Picks the overlay and context with the same kind switch as onSuccess, so the overlay is
     * hidden before the dialog appears.
     */
    private void showFailure(int messageId) {
        NetUtilsKt.logCallerTrace();
        Context context;
        switch (this.kind) {
            case 0:
                ((NewProductAdapter) this.owner).activity.setOverlayVisible(false);
                context = ((NewProductAdapter) this.owner).context;
                break;
            case 1:
                ((MainActivity) ((ProductListAdapter) this.owner).widestText).setOverlayVisible(false);
                context = ((ProductListAdapter) this.owner).context;
                break;
            case 2:
                ((RecommendAdapter) this.owner).activity.setOverlayVisible(false);
                context = ((RecommendAdapter) this.owner).context;
                break;
            default:
                ((RecommendProductAdapter) this.owner).activity.setOverlayVisible(false);
                context = ((RecommendProductAdapter) this.owner).context;
                break;
        }
        // The dialog has a single OK button built from the message resource, and passes no click
        // listener.
        CommonUtils.showPositiveDialog(context, R.string.common_ok, new AlertDialog.Builder(context).setMessage(context.getString(messageId)), null);
    }
}
