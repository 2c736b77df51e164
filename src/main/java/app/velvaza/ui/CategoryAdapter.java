/*
 * A RecyclerView adapter that serves one of three list layouts, fixed by the constructor through
 * header. Mode 0 shows ProductCategory tiles with an image and a section name. Mode 1 shows
 * recommendation articles. Every other value shows RecentCategories cards, and the no-argument
 * constructor sets 2. onCreateViewHolder inflates and wires the holder type for the mode, and
 * onBindViewHolder casts the holder back to that type and fills it from items. The click listeners
 * it creates receive the adapter itself, so they can reach listener and items when a row is
 * clicked.
 */
package app.velvaza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.barcode.ItemNavigationCallback;
import app.dispatch2.CallbackDispatcher;
import app.home.list.ProductCardHolder;
import app.net2.CacheCategory;
import app.recommendation.ArticleClickListener;
import app.recommendation.ArticleViewHolder;
import app.recommendation.BitmapLoadCallback;
import app.task.TaskRunner;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.quadaVex.MujiRecommendationArticleData;
import net.velnebex.passport.android.model.velvaZa.ProductCategory;
import net.velnebex.passport.android.model.search.RecentCategories;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Mode 0 inflates with this context, and modes 0 and 2 skip binding while it is null; the
     * no-argument constructor leaves it null.
     */
    public Context context;
    /**
     * Holds the ItemNavigationCallback in mode 0, which ClickActionListener case 0 casts and
     * calls, or the article callback object in mode 1.
     */
    public Object listener;
    /**
     * The element type depends on header: ProductCategory in mode 0, MujiRecommendationArticleData
     * (nulls allowed) in mode 1, and RecentCategories otherwise.
     */
    public List items;
    /** Selects which of the three list layouts this adapter serves. */
    public final int header;
    /** Left margin of a recent-category card container as inflated. */
    private int cardBaseLeftMargin;

    /**
     * Every mode returns the list size, so a null items list gives an empty list rather than an
     * exception.
     */
    @Override
    public final int getItemCount() {
        switch (this.header) {
            case 0:
                List list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            case 1:
                List list2 = this.items;
                if (list2 != null) {
                    return list2.size();
                }
                return 0;
            default:
                List list3 = this.items;
                if (list3 != null) {
                    return list3.size();
                }
                return 0;
        }
    }

    /**
     * Dispatches on header in the same way as onCreateViewHolder, so each cast matches the holder
     * type created for that mode; positions are assumed to lie within items.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        int mode = this.header;
        if (mode != 0) {
            if (mode != 1) {
                ProductCardHolder productCardHolder = (ProductCardHolder) baseViewHolder;
                // The card mode needs context for getResources below, so binding stops while
                // context is unset.
                if (this.context == null) {
                    return;
                }
                List<RecentCategories> list = this.items;
                if (list == null) {
                    return;
                }
                productCardHolder.titleView.setText(list.get(i).getName());
                if (!TextUtils.isEmpty(list.get(i).getDescription())) {
                    productCardHolder.subtitleView.setText(list.get(i).getDescription());
                    productCardHolder.subtitleView.setVisibility(0);
                } else {
                    productCardHolder.subtitleView.setVisibility(8);
                }
                String imageUrl = list.get(i).getImageUrl();
                // With an image, the left margin is set outright to make room for the icon.
                // Without one, the negative dimension is added to the margin the layout was
                // inflated with.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) productCardHolder.container.getLayoutParams();
                if (!TextUtils.isEmpty(imageUrl)) {
                    productCardHolder.imageView.setVisibility(0);
                    productCardHolder.progressBar.setVisibility(0);
                    marginLayoutParams.leftMargin = this.context.getResources().getDimensionPixelSize(R.dimen.home_card_icon_size_with_margin);
                    // The "im" query parameter is appended to the image URL before loading.
                    String resizedUrl = UrlBuilder.addQueryParameter(imageUrl, "im", "Resize,width=160");
                    ImageView imageView = productCardHolder.imageView;
                    // This callback is the app.favorite.ui class, not the imported
                    // app.recommendation one; it receives both the image and its progress bar.
                    app.favorite.ui.BitmapLoadCallback imageLoadListener = new app.favorite.ui.BitmapLoadCallback(imageView, productCardHolder.progressBar, 14);
                    CallbackDispatcher.loadInto(this.context, resizedUrl, null, imageView, productCardHolder.progressBar, imageLoadListener, true);
                } else {
                    productCardHolder.imageView.setVisibility(8);
                    productCardHolder.progressBar.setVisibility(8);
                    // The margin is recomputed from cardBaseLeftMargin rather than from the
                    // current value, so a recycled card whose margin the image branch overwrote
                    // does not drift: with an inflated margin of 16 and a dimension d, every
                    // imageless bind yields d + 16.
                    marginLayoutParams.leftMargin = this.context.getResources().getDimensionPixelSize(R.dimen.minus_index_card_icon_size_with_margin) + this.cardBaseLeftMargin;
                }
                // The listener captures the bind-time position i together with this adapter.
                productCardHolder.itemView.setOnClickListener(new ItemClickListener(i, 4, this));
                return;
            }
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) baseViewHolder;
            List<MujiRecommendationArticleData> list2 = this.items;
            // Null elements are allowed in the article list; their rows are shown blank and
            // without a click action.
            if (list2 == null || list2.isEmpty()) {
                return;
            }
            if (list2.get(i) == null) {
                // INVISIBLE (4) keeps each view's space so a blank row keeps its size, while the
                // spinner is GONE (8). The listener is cleared because a recycled holder may still
                // carry the previous row's listener.
                articleViewHolder.subtitleView.setVisibility(4);
                articleViewHolder.titleView.setVisibility(4);
                articleViewHolder.thumbnailView.setVisibility(4);
                articleViewHolder.loadingBar.setVisibility(8);
                articleViewHolder.priceView.setVisibility(4);
                articleViewHolder.itemView.setOnClickListener(null);
                return;
            }
            MujiRecommendationArticleData articleData = list2.get(i);
            if (!TextUtils.isEmpty(articleData.getTitle())) {
                articleViewHolder.subtitleView.setText(articleData.getTitle());
                articleViewHolder.subtitleView.setVisibility(0);
            } else {
                articleViewHolder.subtitleView.setVisibility(4);
            }
            if (!TextUtils.isEmpty(articleData.getCategory())) {
                articleViewHolder.titleView.setVisibility(0);
                articleViewHolder.titleView.setText(articleData.getCategory());
            } else {
                articleViewHolder.titleView.setVisibility(4);
            }
            if (!TextUtils.isEmpty(articleData.getThumbnailImageUrl())) {
                articleViewHolder.thumbnailView.setVisibility(0);
                articleViewHolder.loadingBar.setVisibility(0);
                // The context comes from the holder's adapter reference rather than from
                // this.context.
                Context context = articleViewHolder.adapter.context;
                String thumbnailUrl = UrlBuilder.addQueryParameter(articleData.getThumbnailImageUrl(), "im", "Resize,width=400");
                ImageView imageView2 = articleViewHolder.thumbnailView;
                // No progress bar is passed to the loader itself; the loading bar reaches the
                // callback instead, and the callback's kind is 0.
                CallbackDispatcher.loadInto(context, thumbnailUrl, null, imageView2, null, new BitmapLoadCallback(imageView2, articleViewHolder.loadingBar, 0), true);
            } else {
                articleViewHolder.thumbnailView.setVisibility(4);
                articleViewHolder.loadingBar.setVisibility(8);
            }
            if (!TextUtils.isEmpty(articleData.getIssueDate())) {
                articleViewHolder.priceView.setVisibility(0);
                String issueDate = articleData.getIssueDate();
                // issue date arrives as yyyyMMdd
                articleViewHolder.priceView.setText(issueDate.substring(0, 4) + "." + issueDate.substring(4, 6) + "." + issueDate.substring(6, 8));
            } else {
                articleViewHolder.priceView.setVisibility(4);
            }
            // Set only for non-null articles, with the bind position i and this adapter.
            articleViewHolder.itemView.setOnClickListener(new ArticleClickListener(i, 0, this));
            return;
        }
        ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) baseViewHolder;
        List<ProductCategory> list3 = this.items;
        if (list3 == null || this.context == null) {
            return;
        }
        // A bitmap already in the IMAGE cache is shown at once with the spinner hidden; otherwise
        // the spinner stays visible. loadInto is called in both cases.
        if (!TextUtils.isEmpty(list3.get(i).getSrc())) {
            imageTextViewHolder.image.setVisibility(0);
            String imageUrl = UrlBuilder.addQueryParameter(list3.get(i).getSrc(), "im", "Resize,width=200");
            BitmapLoadCallback bitmapLoadCallback2 = new BitmapLoadCallback(imageTextViewHolder.image, imageTextViewHolder.progress, 2);
            CacheCategory cacheCategory = CacheCategory.IMAGE;
            Bitmap bitmap = CallbackDispatcher.loadBitmap(this.context, imageUrl, -1, cacheCategory);
            ProgressBar progressBar = imageTextViewHolder.progress;
            if (bitmap != null) {
                progressBar.setVisibility(8);
                imageTextViewHolder.image.setImageBitmap(bitmap);
            } else {
                progressBar.setVisibility(0);
            }
            CallbackDispatcher.loadInto(this.context, imageUrl, null, imageTextViewHolder.image, null, bitmapLoadCallback2, true);
        } else {
            imageTextViewHolder.image.setVisibility(4);
            imageTextViewHolder.progress.setVisibility(8);
        }
        if (!TextUtils.isEmpty(list3.get(i).getSectionName())) {
            imageTextViewHolder.title.setText(list3.get(i).getSectionName());
            // The TaskRunner is posted to the title view, so it runs later on the UI thread, after
            // the text above has been set.
            imageTextViewHolder.title.post(new TaskRunner(3, this, imageTextViewHolder, false));
        } else {
            imageTextViewHolder.title.setVisibility(8);
        }
        if (!TextUtils.isEmpty(list3.get(i).getHref())) {
            // Adds a query parameter named by the limit_text string whose value is offset_text
            // formatted with i + 1; for example, position 0 formats the resource with 1.
            String categoryUrl = UrlBuilder.addQueryParameter(list3.get(i).getHref(), this.context.getString(R.string.limit_text), this.context.getString(R.string.offset_text, Integer.valueOf(i + 1)));
            // Case 0 of ClickActionListener hands this URL to the adapter's ItemNavigationCallback.
            imageTextViewHolder.container.setOnClickListener(new ClickActionListener(0, this, categoryUrl));
        } else {
            imageTextViewHolder.container.setOnClickListener(null);
        }
    }

    /**
     * The viewType argument is ignored; only header chooses the layout. Mode 0 inflates from
     * this.context, the others from the parent's context.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.header) {
            case 0:
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.cell_category_image_text, viewGroup, false);
                ImageTextViewHolder imageTextViewHolder = new ImageTextViewHolder(inflate);
                imageTextViewHolder.container = (ConstraintLayout) inflate.findViewById(R.id.categoryContainer);
                imageTextViewHolder.image = (ImageView) inflate.findViewById(R.id.category_image);
                imageTextViewHolder.progress = (ProgressBar) inflate.findViewById(R.id.category_progress_bar);
                imageTextViewHolder.title = (TextView) inflate.findViewById(R.id.category_title);
                return imageTextViewHolder;
            case 1:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_article_recommendation, viewGroup, false);
                return new ArticleViewHolder(this, inflate2);
            default:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_primary_card, viewGroup, false);
                ProductCardHolder productCardHolder = new ProductCardHolder(inflate3);
                productCardHolder.container = (LinearLayout) inflate3.findViewById(R.id.container);
                // Records the container's margin as inflated, before any bind changes it. Each new
                // card holder overwrites this single field, and bind reads the latest value.
                this.cardBaseLeftMargin = ((ViewGroup.MarginLayoutParams) productCardHolder.container.getLayoutParams()).leftMargin;
                productCardHolder.titleView = (TextView) inflate3.findViewById(R.id.card_title);
                productCardHolder.subtitleView = (TextView) inflate3.findViewById(R.id.card_subtitle);
                productCardHolder.imageView = (ImageView) inflate3.findViewById(R.id.card_image);
                productCardHolder.progressBar = (ProgressBar) inflate3.findViewById(R.id.progress_bar);
                return productCardHolder;
        }
    }

    /**
     * Card mode. context, items and listener stay null until assigned, so getItemCount reports
     * zero rows and bind returns early.
     */
    public CategoryAdapter() {
        super();
        this.header = 2;
    }

    /**
     * Article mode. A null list is kept as is: getItemCount returns 0 and bind returns when the
     * list is null or empty.
     */
    public CategoryAdapter(Context context, List list, Object articleCallback) {
        super();
        this.header = 1;
        this.context = context;
        this.items = list;
        this.listener = articleCallback;
    }

    /**
     * Category mode. A null list is replaced with an empty ArrayList, so items is non-null from
     * the start.
     */
    public CategoryAdapter(Context context, List list, ItemNavigationCallback valueCallback2) {
        super();
        this.header = 0;
        this.context = context;
        this.items = list;
        this.listener = valueCallback2;
        if (list == null) {
            this.items = new ArrayList();
        }
    }
}
