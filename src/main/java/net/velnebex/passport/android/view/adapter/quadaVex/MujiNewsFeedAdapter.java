/*
 * Builds the feed tab's rows from header state and items. An adapter position splits into a header
 * part, whose size getHeaderCount derives from whether banners exist, and an items part offset by
 * that count. getItemViewType picks a layout from that split, onCreateViewHolder inflates it and
 * finds its views, and onBindViewHolder fills it, building fresh child adapters for the horizontal
 * banner, filter and recommendation rows. The fragment owns the public lists and listeners, which
 * are read at bind time, and must call a notify method after changing them. Snapped positions of
 * recommendation rows are kept here so they survive recycling.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ServerListRequest;
import app.article.nav.ArticleLoader;
import app.barcode.ItemNavigationCallback;
import app.dispatch2.CallbackDispatcher;
import app.net2.CacheCategory;
import app.recommendation.ArticleClickListener;
import app.recommendation.ArticlePagerClickListener;
import app.recommendation.ArticleScrollListener;
import app.recommendation.BitmapLoadCallback;
import app.recommendation.RecommendationListener;
import app.velvaza.ui.CategoryAdapter;
import app.velvaza.ui.ClickListener;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.quadaVex.MujiNewsFeedList;
import net.velnebex.passport.android.model.quadaVex.QuadaVexArticle;
import net.velnebex.passport.android.model.quadaVex.QuadaVexArticleFilter;
import net.velnebex.passport.android.model.quadaVex.QuadaVexBanner;
import net.velnebex.passport.android.view.adapter.quadaVex.recommendationarticle.QuadaVexRecommendationArticleView;
import recycler.BaseViewHolder;

/**
 * The feed tab's list: the banner row and the article filter row lead, then one row per item of
 * items, an article (with its favorite mark) or a set of recommended articles.
 */
public final class MujiNewsFeedAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    /** The activity used for page-view tracking. */
    public FragmentActivity activity;
    /**
     * Rows after the headers: adapter position p maps to items.get(p - getHeaderCount()).
     */
    public List<ListItem> items = new ArrayList<>();
    /**
     * Whether this list is empty decides whether the banner row exists at all.
     */
    public List<QuadaVexBanner> banners = new ArrayList<>();
    /**
     * Shared with each FilterAdapter built in bind, so flag changes made on these objects show at
     * the next bind.
     */
    public List<QuadaVexArticleFilter> filters = new ArrayList<>();
    /** The first entry of the news feed is the banner row's lead article. */
    public MujiNewsFeedList newsFeed;
    /**
     * Compared with the EVENT type in isEventArticleAt; the fragment keeps it equal to its own
     * selected filter.
     */
    public int articleType;
    public RecommendationListener recommendationListener;
    public ItemNavigationCallback articleClickListener;
    public View.OnClickListener moreClickListener;
    public ArticleLoader filterListener;
    /** Sends favorite changes of articles. */
    public ServerListRequest favoriteNewsRequest;
    /** Sends favorite changes of events. */
    public ServerListRequest favoriteEventRequest;
    /** Snapped article of each recommendation row, by the row's item position. */
    public final Map<Integer, Integer> recommendationScrollPositions = new HashMap<>();

    public MujiNewsFeedAdapter(Context context, FragmentActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /** Rows before the items: the banner row (when there are banners) and the filter row. */
    public int getHeaderCount() {
        // Example: three banners give 2, so position 0 is the banner row, 1 the filter row, and
        // items start at 2; no banners give 1, and items start at 1.
        return banners.isEmpty() ? 1 : 2;
    }

    /** Event articles are favored through the event API. */
    public boolean isEventArticleAt(int position) {
        // Under the event filter every article counts as an event, whatever its own delivery type
        // code.
        if (articleType == QuadaVexArticleType.EVENT.getArticleType()) {
            return true;
        }
        // Here position is an index into items, not an adapter position, and a recommendation row
        // is never taken as an event.
        ListItem item = items.get(position);
        return item instanceof ArticleItem && "event".equals(((ArticleItem) item).article.getDeliveryTypeCode());
    }

    @Override
    public int getItemCount() {
        // There is always at least one row, the filter row, even before any article has loaded.
        return getHeaderCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderCount();
        if (position < headers) {
            // The last header is always the filter row, so with one header position 0 is the
            // filter row, and with two the banner row comes first.
            return position == headers - 1 ? QuadaVexViewType.ARTICLE_FILTER.getViewType() : QuadaVexViewType.BANNER.getViewType();
        }
        // Any item that is not a recommendation set becomes an article row, which onBindViewHolder
        // casts to ArticleItem.
        return items.get(position - headers) instanceof ArticleRecommendationItem
                ? QuadaVexViewType.RECOMMENDATION_ARTICLE.getViewType() : QuadaVexViewType.ARTICLE.getViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == QuadaVexViewType.BANNER.getViewType()) {
            View view = inflater.inflate(R.layout.quadavex_banner_row, parent, false);
            BannerViewHolder holder = new BannerViewHolder(view);
            holder.bannerLayout = view.findViewById(R.id.quadavex_banner_layout);
            holder.captionText = view.findViewById(R.id.quadavex_banner_caption);
            holder.topPanelRecyclerView = view.findViewById(R.id.quadavex_banner_recycler);
            holder.spacer = view.findViewById(R.id.quadavex_banner_spacer);
            // The nested lists scroll sideways; the touch listener is added once here rather than
            // at bind, so it does not pile up on recycled holders.
            holder.topPanelRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.topPanelRecyclerView.addOnItemTouchListener(new PagingTouchListener(context));
            return holder;
        }
        if (viewType == QuadaVexViewType.ARTICLE_FILTER.getViewType()) {
            View view = inflater.inflate(R.layout.quadavex_filter_row, parent, false);
            ArticleFilterViewHolder holder = new ArticleFilterViewHolder(view);
            holder.container = view.findViewById(R.id.quadavex_filter_container);
            holder.titleText = view.findViewById(R.id.quadavex_filter_title);
            holder.filterButton = view.findViewById(R.id.quadavex_filter_more);
            holder.divider = view.findViewById(R.id.quadavex_filter_divider);
            holder.recyclerView = view.findViewById(R.id.quadavex_filter_recycler);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerView.addOnItemTouchListener(new PagingTouchListener(context));
            return holder;
        }
        if (viewType == QuadaVexViewType.RECOMMENDATION_ARTICLE.getViewType()) {
            View view = inflater.inflate(R.layout.quadavex_recommendation_row, parent, false);
            RecommendationArticleViewHolder holder = new RecommendationArticleViewHolder(view);
            holder.recommendationArticleView = view.findViewById(R.id.quadavex_recommendation_view);
            return holder;
        }
        View view = inflater.inflate(R.layout.quadavex_article_row, parent, false);
        ProgressViewHolder holder = new ProgressViewHolder(view);
        // The row's root view is itself the ConstraintLayout, so it is cast rather than looked up.
        holder.rootLayout = (ConstraintLayout) view;
        holder.thumbnailImage = view.findViewById(R.id.quadavex_article_thumbnail);
        holder.titleText = view.findViewById(R.id.quadavex_article_title);
        holder.subtitleText = view.findViewById(R.id.quadavex_article_category);
        holder.dateText = view.findViewById(R.id.quadavex_article_date);
        holder.progressBar = view.findViewById(R.id.quadavex_article_progress);
        holder.statusIcon = view.findViewById(R.id.quadavex_article_favorite_icon);
        holder.actionView = view.findViewById(R.id.quadavex_article_favorite);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int headers = getHeaderCount();
        // Holders are told apart by class, which matches the view type chosen in getItemViewType.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            // A new BannerAdapter over the shared banners list is made at each bind, so a rebind
            // after notifyDataSetChanged picks up refreshed banners.
            BannerAdapter bannerAdapter = new BannerAdapter(context, activity, 0, banners, articleClickListener);
            bannerHolder.topPanelRecyclerView.setAdapter(bannerAdapter);
            bannerHolder.captionText.setOnClickListener(new NewsFeedClickListener(this, 0));
            return;
        }
        if (holder instanceof ArticleFilterViewHolder) {
            ArticleFilterViewHolder filterHolder = (ArticleFilterViewHolder) holder;
            // The filter row works the same way: a fresh adapter at each bind reads the current
            // filters and listener.
            FilterAdapter filterAdapter = new FilterAdapter();
            filterAdapter.context = context;
            filterAdapter.filters = filters;
            filterAdapter.listener = filterListener;
            filterHolder.recyclerView.setAdapter(filterAdapter);
            filterHolder.filterButton.setOnClickListener(new NewsFeedClickListener(this, 1));
            return;
        }
        // Both header types have returned above, so from here position minus the header count
        // indexes items.
        int itemPosition = position - headers;
        if (holder instanceof RecommendationArticleViewHolder) {
            QuadaVexRecommendationArticleView view = ((RecommendationArticleViewHolder) holder).recommendationArticleView;
            List articles = ((ArticleRecommendationItem) items.get(itemPosition)).articles;
            view.articles = articles;
            // A recycled recommendation view arrives from some other row, so its layout manager
            // and adapter are replaced at every bind.
            view.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            view.recyclerView.setAdapter(new CategoryAdapter(context, articles, (Object) this));
            view.recyclerView.setOnFlingListener(null);
            view.snapHelper.attachToRecyclerView(view.recyclerView);
            // Scroll listeners are cleared so that a recycled view does not keep the previous
            // row's listener next to the new one.
            view.recyclerView.clearOnScrollListeners();
            view.recyclerView.addOnScrollListener(new ArticleScrollListener(view, 0));
            view.setOnSnapItemListener(new NewsFeedRef(this, itemPosition));
            view.findViewById(R.id.quadaVexRecommendationArticleImageViewLeftArrow).setOnClickListener(new ArticlePagerClickListener(view, 0));
            view.findViewById(R.id.quadaVexRecommendationArticleImageViewRightArrow).setOnClickListener(new ArticlePagerClickListener(view, 1));
            // The indicator dots are rebuilt from scratch, one per article, and each gets its
            // index i through its click listener.
            view.indicatorContainer.removeAllViews();
            for (int i = 0; i < articles.size(); i++) {
                ImageView dot = new ImageView(context);
                dot.setOnClickListener(new ArticleClickListener(i, 1, view));
                view.indicatorContainer.addView(dot);
            }
            // Restores the article last snapped in this row, keyed by item position, and a row not
            // stored yet starts at 0; if the map holds 4→2, rebinding item 4 scrolls its list to
            // article 2.
            Integer saved = recommendationScrollPositions.get(itemPosition);
            int snapped = saved != null ? saved : 0;
            view.recyclerView.scrollToPosition(snapped);
            // With no articles there are no dots, so the indicators are updated only when there is
            // at least one.
            if (!articles.isEmpty()) {
                view.updateIndicators(snapped);
            }
            return;
        }
        ProgressViewHolder articleHolder = (ProgressViewHolder) holder;
        QuadaVexArticle article = ((ArticleItem) items.get(itemPosition)).article;
        articleHolder.titleText.setText(article.getTitle());
        articleHolder.subtitleText.setText(article.getCategory());
        articleHolder.dateText.setText(article.getStartDate());
        // A filled heart shows for a favorite article and an empty heart otherwise.
        articleHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, article.isFavorite() ? R.drawable.item_heart_filled : R.drawable.item_heart));
        // An article without a favorite id gets no button; INVISIBLE rather than GONE keeps the
        // button's space in the layout either way.
        articleHolder.actionView.setVisibility(TextUtils.isEmpty(article.getFavoriteArticleId()) ? View.INVISIBLE : View.VISIBLE);
        articleHolder.actionView.setOnClickListener(new NewsFeedItemClickListener(this, article, articleHolder, itemPosition));
        articleHolder.rootLayout.setOnClickListener(new ClickListener(1, this, article));
        // Cleared first so that a recycled row does not show the previous article's picture while
        // the new one loads, or when there is none.
        articleHolder.thumbnailImage.setImageDrawable(null);
        if (!TextUtils.isEmpty(article.getThumbnailImageUrl())) {
            // The spinner stays up until the load callback, which is given both the image and the
            // bar, handles the result.
            articleHolder.progressBar.setVisibility(View.VISIBLE);
            CallbackDispatcher.loadInto(context, article.getThumbnailImageUrl(), null, articleHolder.thumbnailImage, null,
                    new BitmapLoadCallback(articleHolder.thumbnailImage, articleHolder.progressBar, 0), true);
        } else {
            // No URL means no load, so the spinner is hidden straight away.
            articleHolder.progressBar.setVisibility(View.GONE);
        }
        // The thumbnail margin follows the subtitle's line count, known once it is laid out.
        new Handler().post(new DispatchRunnable(0, this, articleHolder));
    }
}
