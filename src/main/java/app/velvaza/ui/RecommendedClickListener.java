/*
 * Handles taps on a recommended item in a ranking list, with the kind fixed at construction. Kind
 * 0 is the favorite button: a single-variation item is toggled directly through a list request,
 * whose LikeRequestCallback updates the adapter, while an item needing a color or size choice
 * opens SkuSelectionPopup. Any other kind opens the item page and passes the listener a URL tagged
 * with the section and rank position.
 */
package app.velvaza.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.handler3.AdobeAnalyticsTracker;
import http.DeviceHelper;
import app.url.UrlBuilder;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.velvaZa.Recommended;
import net.velnebex.passport.android.model.velvaZa.SkuColorSizeMapping;

public final class RecommendedClickListener implements View.OnClickListener {
    public final RecommendAdapter adapter;
    public final int position;
    public final RecommendedViewHolder holder;
    /**
     * 0 for the favorite button, any other value for opening the item page.
     */
    public final int kind;

    public RecommendedClickListener(RecommendAdapter adapter, int position, RecommendedViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecommendAdapter recommendAdapter = this.adapter;
                List<Recommended> list = recommendAdapter.items;
                int itemPosition = this.position;
                // The mappings are built first because the checks and the popup below read
                // getSkuColorSizeMappingList.
                list.get(itemPosition).buildSkuColorSizeMappings();
                // A direct toggle happens only when there is exactly one variation and its first
                // mapping has no color label or at most one size, leaving nothing for the user to
                // pick.
                if (recommendAdapter.items.get(itemPosition).getValiationsList().size() == 1 && (TextUtils.isEmpty(((SkuColorSizeMapping) recommendAdapter.items.get(itemPosition).getSkuColorSizeMappingList().get(0)).getColorLabel()) || ((SkuColorSizeMapping) recommendAdapter.items.get(itemPosition).getSkuColorSizeMappingList().get(0)).getSizeList().size() <= 1)) {
                    ContextData contextData = new ContextData();
                    if (recommendAdapter.ranked) {
                        // The rank label uses the section number counted from 1 and, for the
                        // expanded grid, the item index plus 6; for example, section 0, item 2
                        // gives 1 and 8.
                        contextData.setVariable115(recommendAdapter.context.getString(R.string.adobe_net_store_ranking_favorite, Integer.valueOf(recommendAdapter.count + 1), Integer.valueOf(itemPosition + 6), recommendAdapter.title));
                    } else {
                        // Unranked lists add 4 instead, so the same section 0, item 2 gives 1 and
                        // 6.
                        contextData.setVariable115(recommendAdapter.context.getString(R.string.adobe_net_store_ranking_favorite, Integer.valueOf(recommendAdapter.count + 1), Integer.valueOf(itemPosition + 4), recommendAdapter.title));
                    }
                    contextData.setEvents(DeviceHelper.getString(R.string.adobe_event_sc_add));
                    contextData.setProducts(";" + recommendAdapter.items.get(itemPosition).getJanCode());
                    AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(DeviceHelper.getString(R.string.action_menu_tap), contextData);
                    // An item that is already a favorite sends a remove with callback mode 1;
                    // otherwise the code falls through to an add with mode 0. The overlay shown
                    // first is hidden by the callback on every outcome.
                    if (recommendAdapter.items.get(itemPosition).isFavoriteFlg()) {
                        String janCode = recommendAdapter.items.get(itemPosition).getJanCode();
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(janCode);
                        recommendAdapter.activity.setOverlayVisible(true);
                        recommendAdapter.listRequest.requestItems(arrayList, new app.velvaza.ui.LikeRequestCallback(recommendAdapter, this.holder, janCode, 1));
                        return;
                    }
                    String janCode2 = recommendAdapter.items.get(itemPosition).getJanCode();
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    arrayList2.add(janCode2);
                    recommendAdapter.activity.setOverlayVisible(true);
                    recommendAdapter.listRequest.requestItemList(arrayList2, new app.velvaza.ui.LikeRequestCallback(recommendAdapter, this.holder, janCode2, 0));
                    return;
                }
                // The holder is stored on the adapter before the popup opens. The popup gets the
                // cached favorite ids for the holder's current position, which is null when none
                // were recorded.
                recommendAdapter.holder = this.holder;
                new SkuSelectionPopup(recommendAdapter.context, view, recommendAdapter.items.get(itemPosition).getItemName(), recommendAdapter.items.get(itemPosition).getSkuColorSizeMappingList(), recommendAdapter.callback, (List) recommendAdapter.cache.get(this.holder.getAdapterPosition()), this.position, false).show();
                return;
            default:
                Context context = this.adapter.context;
                RecommendAdapter recommendAdapter2 = this.adapter;
                String janCodeUri = context.getString(R.string.path_item, recommendAdapter2.items.get(this.position).getJanCode());
                String uri = UrlBuilder.buildUrl(this.adapter.context.getString(R.string.url_domain), janCodeUri, true);
                int rankPosition = this.position;
                // The rank offset matches the favorite branch: +6 for ranked lists, +4 otherwise,
                // and in the unranked case the computed rank is also written into the row's count
                // text.
                if (recommendAdapter2.ranked) {
                    rankPosition += 6;
                } else {
                    this.holder.countText.setText(Integer.valueOf(rankPosition + 4).toString());
                    rankPosition += 4;
                }
                String trackedUrl = UrlBuilder.addQueryParameter(uri, this.adapter.context.getString(R.string.link_param_key), this.adapter.context.getString(R.string.link_param_ranking_format, Integer.valueOf(recommendAdapter2.count + 1), Integer.valueOf(rankPosition), recommendAdapter2.title));
                // The listener gets the tracked URL, the item name and the untagged URL.
                recommendAdapter2.listener.onValues(trackedUrl, recommendAdapter2.items.get(this.position).getItemName(), uri);
                return;
        }
    }
}
