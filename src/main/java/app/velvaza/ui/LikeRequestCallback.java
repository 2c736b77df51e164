/*
 * Receives the outcome of a favorite add or remove request for one recommended item, and mirrors
 * it into the adapter's per-position cache, the item's favorite flag and the favorite icon. The
 * mode chosen at construction picks the path: 0 for an add, any other value for a remove. Every
 * outcome hides the activity overlay that the click handler showed before sending. Errors and
 * failures open an OK dialog instead of changing any state.
 */
package app.velvaza.ui;

import android.app.AlertDialog;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.LoadListener;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.CommonUtils;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.Recommended;

import org.json.JSONObject;

public final class LikeRequestCallback implements LoadListener {
    public final int mode;
    public final RecommendAdapter adapter;
    public final RecommendedViewHolder holder;
    public final String itemId;
    /**
     * Adapter position captured when the request is created, so the cache and the item list are
     * updated at that index even if the holder is later rebound elsewhere.
     */
    private final int position;

    public LikeRequestCallback(RecommendAdapter adapter, RecommendedViewHolder holder, String itemId, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.itemId = itemId;
        this.position = holder.getAdapterPosition();
    }

    @Override // app.api.LoadListener
    public final void onSuccess(JSONObject response) {
        switch (this.mode) {
            case 0:
                NetUtilsKt.logCallerTrace();
                int position = this.position;
                RecommendAdapter recommendAdapter = this.adapter;
                HashMap hashMap = recommendAdapter.cache;
                List arrayList = (List) hashMap.get(position);
                // With no list yet for this position, a fresh one is started, so the first
                // favorite at position 3 creates [itemId] under key 3.
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(this.itemId);
                hashMap.put(position, arrayList);
                ((Recommended) recommendAdapter.items.get(position)).setFavoriteFlg(true);
                // The icon is only touched when the holder still shows the same position; a
                // recycled holder now showing another item keeps its own icon.
                if (this.holder.getAdapterPosition() == position) {
                    this.holder.wishIcon.setImageDrawable(ContextCompat.getDrawable(recommendAdapter.context, R.drawable.ic_fav_selected));
                }
                recommendAdapter.activity.setOverlayVisible(false);
                return;
            default:
                NetUtilsKt.logCallerTrace();
                int position2 = this.position;
                RecommendAdapter recommendAdapter2 = this.adapter;
                HashMap hashMap2 = recommendAdapter2.cache;
                // The remove path expects the cache to already hold a list for this position that
                // contains itemId, as recorded by an earlier add.
                List arrayList2 = (List) hashMap2.get(position2);
                arrayList2.remove(arrayList2.indexOf(this.itemId));
                hashMap2.put(position2, arrayList2);
                // The favorite flag and icon are only cleared once no ids remain for the position;
                // with two ids cached, removing one leaves the item marked.
                if (((List) recommendAdapter2.cache.get(position2)).size() == 0) {
                    ((Recommended) recommendAdapter2.items.get(position2)).setFavoriteFlg(false);
                    if (this.holder.getAdapterPosition() == position2) {
                        this.holder.wishIcon.setImageDrawable(ContextCompat.getDrawable(recommendAdapter2.context, R.drawable.ic_fav_btn));
                    }
                }
                recommendAdapter2.activity.setOverlayVisible(false);
                return;
        }
    }

    @Override // app.api.LoadListener
    public final void onError2(int errorCode) {
        switch (this.mode) {
            case 0:
                NetUtilsKt.logCallerTrace();
                RecommendAdapter recommendAdapter = this.adapter;
                recommendAdapter.activity.setOverlayVisible(false);
                // Error code 105 maps to the favorite-limit message; any other code gets the
                // generic failure text.
                AlertDialog.Builder builderMessage = new AlertDialog.Builder(recommendAdapter.context).setMessage(errorCode == 105 ? recommendAdapter.context.getString(R.string.api_error_favorite_limit) : recommendAdapter.context.getString(R.string.api_error_message_failed));
                CommonUtils.showPositiveDialog(recommendAdapter.context, R.string.common_ok, builderMessage, null);
                return;
            default:
                NetUtilsKt.logCallerTrace();
                RecommendAdapter recommendAdapter2 = this.adapter;
                recommendAdapter2.activity.setOverlayVisible(false);
                CommonUtils.showPositiveDialog(recommendAdapter2.context, R.string.common_ok, new AlertDialog.Builder(recommendAdapter2.context).setMessage(recommendAdapter2.context.getString(R.string.api_error_message_failed)), null);
                return;
        }
    }

    @Override // app.api.LoadListener
    public final void onFailure2(String str) {
        switch (this.mode) {
            case 0:
                NetUtilsKt.logCallerTrace();
                RecommendAdapter recommendAdapter = this.adapter;
                recommendAdapter.activity.setOverlayVisible(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(recommendAdapter.context);
                CommonUtils.showPositiveDialog(recommendAdapter.context, R.string.common_ok, builder.setMessage(recommendAdapter.context.getString(R.string.api_error_message_failed)), null);
                return;
            default:
                NetUtilsKt.logCallerTrace();
                RecommendAdapter recommendAdapter2 = this.adapter;
                recommendAdapter2.activity.setOverlayVisible(false);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(recommendAdapter2.context);
                CommonUtils.showPositiveDialog(recommendAdapter2.context, R.string.common_ok, builder2.setMessage(recommendAdapter2.context.getString(R.string.api_error_message_failed)), null);
                return;
        }
    }
}
