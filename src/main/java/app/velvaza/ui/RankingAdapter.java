/*
 * Binds each ranking section of a list: an optional title, a three-column grid of the first six
 * recommended items, an optional vertical list, and a collapsible three-column grid holding the
 * remaining items behind a show-all/hide toggle. Every nested list gets its own RecommendAdapter
 * carrying the section index and rank name, which the item click handlers use to build rank
 * labels. The public fields, notably context, rankings, activity and loadingListener, must be
 * assigned before the RecyclerView asks for items, since no constructor sets them. Each section's
 * open or closed state is restored from VelvaZaFragment.savedRankingItems and written back into
 * the bound Rankings entry.
 */
package app.velvaza.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ServerListRequest;
import app.barcode.ItemNavigationCallback;
import http.DeviceHelper;
import app.velvaza.nav.VelvaZaCallback;
import app.callback3.CallbackDispatcher;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ProductListDecorationType;
import net.velnebex.passport.android.adapter.decoration.SpacingItemDecoration;
import net.velnebex.passport.android.model.velvaZa.Rankings;
import net.velnebex.passport.android.model.velvaZa.Recommended;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;

public final class RankingAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The three item lists are rebuilt on every bind, so they only hold the most recently bound
     * section's items.
     */
    public ArrayList<Recommended> expandedItems;
    public ArrayList<Recommended> belowItems;
    public List<Rankings> rankings;
    public MainActivity activity;
    public VelvaZaCallback velvaZaApi;
    public ItemNavigationCallback loadingListener;
    public ArrayList<Recommended> topItems;

    @Override
    public final int getItemCount() {
        // Requires rankings to be non-null; there is one row per ranking section.
        return this.rankings.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, as RecyclerView attaches the row itself; the child views are
        // looked up once here and kept in the holder.
        View view = LayoutInflater.from(this.context).inflate(R.layout.ranking_list_item, viewGroup, false);
        RankingViewHolder rankingViewHolder = new RankingViewHolder(view);
        rankingViewHolder.titleView = view.findViewById(R.id.ranking_title_text);
        rankingViewHolder.topRecycler = view.findViewById(R.id.ranking_top_recycler);
        rankingViewHolder.belowRecycler = view.findViewById(R.id.ranking_below_recycler);
        rankingViewHolder.toggleLayout = view.findViewById(R.id.ranking_toggle_layout);
        rankingViewHolder.toggleText = view.findViewById(R.id.ranking_toggle_text);
        rankingViewHolder.toggleIcon = view.findViewById(R.id.ranking_toggle_icon);
        rankingViewHolder.expandedRecycler = view.findViewById(R.id.ranking_expanded_recycler);
        return rankingViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        RankingViewHolder rankingViewHolder = (RankingViewHolder) baseViewHolder;
        List<Rankings> list = this.rankings;
        // A null or empty rank name hides the title so no blank gap is left.
        if (!TextUtils.isEmpty(list.get(position).getRankName())) {
            rankingViewHolder.titleView.setText(list.get(position).getRankName());
            rankingViewHolder.titleView.setVisibility(View.VISIBLE);
        } else {
            rankingViewHolder.titleView.setVisibility(View.GONE);
        }
        this.topItems = new ArrayList<>();
        this.belowItems = new ArrayList<>();
        this.expandedItems = new ArrayList<>();
        // The first six items go to the top grid, the rest to the expandable grid.
        List<Recommended> recommendedList = list.get(position).getRecommendedList();
        // With nine recommended items, indexes 0 to 5 fill the top grid and 6 to 8 go to the
        // expanded grid; this loop adds nothing to belowItems.
        for (int index = 0; index < recommendedList.size(); index++) {
            if (index < 6) {
                this.topItems.add(recommendedList.get(index));
            } else {
                this.expandedItems.add(recommendedList.get(index));
            }
        }
        DeviceHelper helper = DeviceHelper.instance;
        RecyclerView recyclerViewTopRecycler = rankingViewHolder.topRecycler;
        int RANG_DECORATE1 = ProductListDecorationType.NET_STORE_RANKING_TOP_3.getType();
        Context context = this.context;
        // Rows are recycled, so the decoration is only added the first time; adding it on every
        // bind would stack the spacing.
        if (recyclerViewTopRecycler.getItemDecorationCount() == 0) {
            recyclerViewTopRecycler.addItemDecoration(SpacingItemDecoration.create(helper.context, RANG_DECORATE1, context.getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin), context.getResources().getDimensionPixelSize(R.dimen.net_store_item_top_margin), context.getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin), 0));
        }
        recyclerViewTopRecycler.setHasFixedSize(true);
        recyclerViewTopRecycler.setNestedScrollingEnabled(false);
        Context topLayoutContext = DeviceHelper.instance.context;
        // Three columns lay the six top items out as two rows.
        recyclerViewTopRecycler.setLayoutManager(new GridLayoutManager(topLayoutContext, 3));
        ArrayList<Recommended> arrayList = this.topItems;
        String str = list.get(position).getRankName();
        MainActivity mainActivity = this.activity;
        boolean ranked = false;
        // The top grid's adapter is marked unranked, which the item click handler turns into rank
        // labels offset by 4 from the item index.
        recyclerViewTopRecycler.setAdapter(new RecommendAdapter(this.context, arrayList, this.loadingListener, mainActivity, position, ranked, str));
        recyclerViewTopRecycler.getAdapter().notifyDataSetChanged();
        int belowSize = this.belowItems.size();
        RecyclerView recyclerViewBelowRecycler = rankingViewHolder.belowRecycler;
        // Runs only when belowItems has entries. The adapter is assembled field by field instead
        // of through the constructor, with every item's favorite flag reset.
        if (belowSize > 0) {
            recyclerViewBelowRecycler.addItemDecoration(SpacingItemDecoration.create(DeviceHelper.instance.context, ProductListDecorationType.NET_STORE_RANKING_BELOW_3.getType(), context.getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin), context.getResources().getDimensionPixelSize(R.dimen.net_store_item_top_margin), context.getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin), context.getResources().getDimensionPixelSize(R.dimen.net_store_ranking_below_bottom_margin)));
            recyclerViewBelowRecycler.setHasFixedSize(true);
            recyclerViewBelowRecycler.setNestedScrollingEnabled(false);
            Context belowLayoutContext = DeviceHelper.instance.context;
            recyclerViewBelowRecycler.setLayoutManager(new LinearLayoutManager(belowLayoutContext, 1, false));
            arrayList = this.belowItems;
            str = list.get(position).getRankName();
            RecommendAdapter adapter = new RecommendAdapter();
            adapter.callback = new CallbackDispatcher(adapter, 10);
            adapter.context = context;
            adapter.items = arrayList;
            adapter.listener = this.loadingListener;
            adapter.activity = this.activity;
            adapter.ranked = false;
            adapter.count = position;
            adapter.title = str;
            for (Recommended recommended : arrayList) {
                recommended.setFavoriteFlg(false);
            }
            // Starts empty, so LikeRequestCallback creates the per-position id lists as favorites
            // are added.
            adapter.cache = new HashMap<>();
            adapter.listRequest = new ServerListRequest(adapter.context, 3);
            recyclerViewBelowRecycler.setAdapter(adapter);
            recyclerViewBelowRecycler.getAdapter().notifyDataSetChanged();
            recyclerViewBelowRecycler.setVisibility(View.VISIBLE);
        } else {
            recyclerViewBelowRecycler.setVisibility(View.GONE);
        }
        int expandedSize = this.expandedItems.size();
        ConstraintLayout toggleLayout = rankingViewHolder.toggleLayout;
        RecyclerView recyclerViewExpandedRecycler = rankingViewHolder.expandedRecycler;
        if (expandedSize > 0) {
            // Same guard as the top grid, against stacking decorations on a recycled row.
            if (recyclerViewExpandedRecycler.getItemDecorationCount() == 0) {
                recyclerViewExpandedRecycler.addItemDecoration(SpacingItemDecoration.create(DeviceHelper.instance.context, ProductListDecorationType.NET_STORE_RANKING_TOP_3.getType(), context.getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin), context.getResources().getDimensionPixelSize(R.dimen.net_store_item_top_margin), context.getResources().getDimensionPixelSize(R.dimen.net_store_item_side_margin), context.getResources().getDimensionPixelSize(R.dimen.net_store_ranking_below_bottom_margin)));
            }
            recyclerViewExpandedRecycler.setHasFixedSize(true);
            recyclerViewExpandedRecycler.setNestedScrollingEnabled(false);
            Context expandedLayoutContext = DeviceHelper.instance.context;
            recyclerViewExpandedRecycler.setLayoutManager(new GridLayoutManager(expandedLayoutContext, 3));
            arrayList = this.expandedItems;
            str = list.get(position).getRankName();
            mainActivity = this.activity;
            ranked = true;
            // Marked ranked, so clicks in the expanded grid produce labels offset by 6 from the
            // item index, continuing after the six top items.
            recyclerViewExpandedRecycler.setAdapter(new RecommendAdapter(this.context, arrayList, this.loadingListener, mainActivity, position, ranked, str));
            recyclerViewExpandedRecycler.getAdapter().notifyDataSetChanged();
            List savedItems = VelvaZaFragment.savedRankingItems;
            TextView textView = rankingViewHolder.toggleText;
            ImageView imageView = rankingViewHolder.toggleIcon;
            // The section is collapsed unless a saved state exists for it and says open. For
            // example, with two saved entries, position 3 fails the size check (3 > 1) and starts
            // closed. The chosen state is copied into the current Rankings entry.
            if (savedItems == null || position > savedItems.size() - 1 || !((Rankings) VelvaZaFragment.savedRankingItems.get(position)).isOpenFlg()) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand));
                textView.setText(context.getString(R.string.button_show_all));
                list.get(position).setOpenFlg(false);
                recyclerViewExpandedRecycler.setVisibility(View.GONE);
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.hide));
                textView.setText(context.getString(R.string.button_hide));
                list.get(position).setOpenFlg(true);
                recyclerViewExpandedRecycler.setVisibility(View.VISIBLE);
            }
            // The toggle's click handler receives this adapter, the section position and the
            // holder; kind 5 selects its behaviour.
            toggleLayout.setOnClickListener(new app.velvaza.ui.ItemActionListener(this, position, rankingViewHolder, 5));
            toggleLayout.setVisibility(View.VISIBLE);
        } else {
            // Sections with six or fewer items have nothing to expand, so both the toggle and the
            // expanded grid are hidden.
            toggleLayout.setVisibility(View.GONE);
            recyclerViewExpandedRecycler.setVisibility(View.GONE);
        }
    }
}
