/*
 * Records a store toggle's checked state in the owning adapter's per-shop map and reports the
 * change as an analytics action. One listener holds the adapter, a row's holder and that row's
 * position. On each change it writes the holder's toggle state under the shop id at that position.
 * Then, when the adapter has a context, it sends a tracking event whose variable19 depends on
 * whether adapter.maxHeight matches the nearby or the recommended list type.
 */
package net.velnebex.passport.android.view.adapter.intro;

import app.velvaza.ui.FavoriteOrShopAdapter;

import app.handler3.AdobeAnalyticsTracker;

import android.content.Context;
import android.widget.CompoundButton;

import java.util.LinkedHashMap;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

public final class StoreCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FavoriteOrShopAdapter owner;
    public final StoreViewHolder holder;
    /**
     * Position captured when the listener is built; every change looks up the shop in
     * adapter.items by this index, so the index must still match the list.
     */
    public final int position;

    public StoreCheckListener(FavoriteOrShopAdapter owner, StoreViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FavoriteOrShopAdapter adapter = this.owner;
        List<Shop> shopList = adapter.items;
        int pos = this.position;
        if (shopList != null) {
            boolean isSelected = this.holder.toggleButton.isChecked();
            ((LinkedHashMap<String, Boolean>) adapter.checkedState).put(shopList.get(pos).getShopId(), isSelected);

            Context context = adapter.context;
            if(context != null) {
                ContextData data = new ContextData();
                // When maxHeight matches neither type, variable19 is left unset, but the other
                // variables and the event are still sent.
                if (adapter.maxHeight == StoreListType.NEAR_BY_STORE.getType()) {
                    data.setVariable19(context.getString(R.string.recommended_store_4));
                } else if (adapter.maxHeight == StoreListType.RECOMMEND_STORE.getType()) {
                    data.setVariable19(context.getString(R.string.recommended_store_5));
                }
                data.setVariable34(context.getString(R.string.recommended_store_7));
                data.setVariable86(shopList.get(pos).getShopId());
                data.setEvents(context.getString(R.string.adobe_analytics_events_43));
                AdobeAnalyticsTracker.create(context).trackAction(context.getString(R.string.innovationViewAction), data);
            }
        }
    }
}
