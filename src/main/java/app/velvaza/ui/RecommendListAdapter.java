/*
 * Binds one of three list kinds chosen by viewType: 0 shows season recommendations with a
 * screen-wide image, title, body text and link; 1 shows SKU thumbnails with a selection frame; any
 * other value shows keyword history entries. The three-argument constructor fixes viewType at 2
 * and sets context, items and listener. The int constructor sets only viewType, so context and
 * items must be assigned before that adapter is used. onCreateViewHolder inflates the layout for
 * the kind and wires its views by id, and onBindViewHolder fills that holder from the item at the
 * position and attaches click listeners that receive this adapter.
 */
package app.velvaza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.List;

import app.dispatch2.CallbackDispatcher;
import app.favorite.ui.ActionClickListener;
import app.favorite.ui.BitmapLoadCallback;
import app.favorite.ui.ClickDispatcher;
import app.fragment.listener.SearchCallbackListener;
import app.handler2.TaskDispatcher;
import app.handler3.PassportUtils;
import app.home.list.LayoutTextHolder;
import app.net2.CacheCategory;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.KeywordUsedHistory;
import net.velnebex.passport.android.model.velvaZa.SeasonRecommend;
import net.velnebex.passport.android.model.velvaZa.SkuColorSizeMapping;

import androidx.recyclerview.widget.RecyclerView;

public final class RecommendListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed per adapter; it alone chooses the layout, the binding and the item type each list
     * element is cast to.
     */
    public final int viewType;
    public Context context;
    public List items;
    /**
     * Holds the SearchCallbackListener given to the three-argument constructor; the int
     * constructor leaves it null.
     */
    public Object listener;

    public RecommendListAdapter(Context context, List list, SearchCallbackListener listener) {
        super();
        // 2 reaches the default branches, so an adapter built this way shows keyword history
        // entries.
        this.viewType = 2;
        this.context = context;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Every kind shows exactly one row per item, and items must be non-null.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                SeasonRecommendHolder seasonRecommendHolder = (SeasonRecommendHolder) baseViewHolder;
                List list = this.items;
                Context context = this.context;
                // Recommendations use a width of 800 in the image URL, wider than the 200 used for
                // SKU thumbnails.
                if (!TextUtils.isEmpty(((SeasonRecommend) list.get(position)).getImageUrl())) {
                    seasonRecommendHolder.image.setVisibility(View.VISIBLE);
                    String url = UrlBuilder.buildUrl(((SeasonRecommend) list.get(position)).getImageUrl(), "im", "Resize,width=800");
                    Bitmap loadBitmap = CallbackDispatcher.loadBitmap(context, url, -1, CacheCategory.IMAGE);
                    ProgressBar progress = seasonRecommendHolder.progress;
                    if (loadBitmap != null) {
                        progress.setVisibility(8);
                        // Fit the image to the screen width minus both side margins, keeping its aspect ratio
                        int width = PassportUtils.getScreenSize(context).x - (context.getResources().getDimensionPixelSize(R.dimen.default_margin) * 2);
                        // Multiplying before dividing keeps integer precision: with a 1080 px
                        // screen and 32 px margins the width is 1016, so an 800 by 400 bitmap gets
                        // a height of 400 * 1016 / 800 = 508.
                        int height = loadBitmap.getHeight() * width / loadBitmap.getWidth();
                        ImageView image = seasonRecommendHolder.image;
                        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                        layoutParams.height = height;
                        image.setLayoutParams(layoutParams);
                        // The view's layout height is set first, then a bitmap scaled to exactly
                        // width by height is shown in it.
                        image.setImageBitmap(Bitmap.createScaledBitmap(loadBitmap, width, height, true));
                    } else {
                        progress.setVisibility(View.VISIBLE);
                    }
                    ImageView loadThumbnail = seasonRecommendHolder.image;
                    // The loader starts whether or not a cached bitmap was found, with a
                    // TaskDispatcher that receives this adapter, the image view and the progress
                    // bar.
                    TaskDispatcher loadCallback = new TaskDispatcher(this, loadThumbnail, progress, 6, false);
                    CallbackDispatcher.loadInto(this.context, url, null, loadThumbnail, null, loadCallback, true);
                } else {
                    // Without an image URL, both the image view and the progress bar are hidden.
                    seasonRecommendHolder.image.setVisibility(View.GONE);
                    seasonRecommendHolder.progress.setVisibility(View.GONE);
                }
                // An empty title hides the title view.
                if (!TextUtils.isEmpty(((SeasonRecommend) list.get(position)).getTitle())) {
                    seasonRecommendHolder.title.setText(((SeasonRecommend) list.get(position)).getTitle());
                    seasonRecommendHolder.title.setVisibility(View.VISIBLE);
                } else {
                    seasonRecommendHolder.title.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(((SeasonRecommend) list.get(position)).getBodyHtml())) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) seasonRecommendHolder.subtitle.getLayoutParams();
                    // The subtitle's top margin is a full vertical margin when there is no title
                    // above it and half of one when a title is shown; the other three margins keep
                    // their current values.
                    if (TextUtils.isEmpty(((SeasonRecommend) list.get(position)).getTitle())) {
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                                context.getResources().getDimensionPixelSize(R.dimen.vertical_default_margin),
                                marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    } else {
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                                context.getResources().getDimensionPixelSize(R.dimen.half_vertical_default_margin),
                                marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    }
                    TextView subtitle = seasonRecommendHolder.subtitle;
                    subtitle.setLayoutParams(marginLayoutParams);
                    subtitle.setText(((SeasonRecommend) list.get(position)).getBodyHtml());
                    subtitle.setVisibility(View.VISIBLE);
                } else {
                    seasonRecommendHolder.subtitle.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(((SeasonRecommend) list.get(position)).getLinkUrl())) {
                    // The link gets an extra parameter whose value is formatted with the 1-based
                    // rank, so the item at position 0 is passed 1.
                    String linkUrl = UrlBuilder.buildUrl(((SeasonRecommend) list.get(position)).getLinkUrl(), context.getString(R.string.velvaza_top_recommend_link_param_name), context.getString(R.string.velvaza_top_recommend_link_param_value, Integer.valueOf(position + 1)));
                    ConstraintLayout container = seasonRecommendHolder.container;
                    ClickDispatcher clickDispatcher = new ClickDispatcher(6, this, linkUrl);
                    container.setOnClickListener(clickDispatcher);
                    // Returns early so the listener just set is not cleared by the line below.
                    return;
                }
                // Items without a link URL are not clickable, and a recycled row's old listener is
                // removed.
                seasonRecommendHolder.container.setOnClickListener(null);
                return;
            }
            case 1: {
                ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) baseViewHolder;
                List list = this.items;
                // An empty SKU image URL hides the image; the progress bar's visibility is left as
                // it is.
                if (TextUtils.isEmpty(((SkuColorSizeMapping) list.get(position)).getImageUrl())) {
                    imageItemViewHolder.image.setVisibility(View.GONE);
                } else {
                    imageItemViewHolder.image.setVisibility(View.VISIBLE);
                    ProgressBar progress = imageItemViewHolder.progress;
                    // No cached bitmap is checked first here, so the spinner is shown on every
                    // bind that has a URL and loadInto is given it along with the image view.
                    progress.setVisibility(View.VISIBLE);
                    String url = UrlBuilder.buildUrl(((SkuColorSizeMapping) list.get(position)).getImageUrl(), "im", "Resize,width=200");
                    ImageView image = imageItemViewHolder.image;
                    BitmapLoadCallback bitmapLoadCallback = new BitmapLoadCallback(image, progress, 6);
                    CallbackDispatcher.loadInto(this.context, url, null, image, null, bitmapLoadCallback, true);
                }
                // Selected SKUs get the selected-cart frame as the container foreground and others
                // get the plain thumbnail background, so a recycled row never keeps the wrong
                // frame.
                if (((SkuColorSizeMapping) list.get(position)).isSelected()) {
                    imageItemViewHolder.container.setForeground(ContextCompat.getDrawable(this.context, R.drawable.selected_cart_frame));
                } else {
                    imageItemViewHolder.container.setForeground(ContextCompat.getDrawable(this.context, R.drawable.product_thumbnail_image_bg));
                }
                // The click listener is set on the image, not the container, and receives the
                // holder and position.
                imageItemViewHolder.image.setOnClickListener(new ItemActionListener(this, imageItemViewHolder, position, 3));
                return;
            }
            default: {
                LayoutTextHolder layoutTextHolder = (LayoutTextHolder) baseViewHolder;
                List list = this.items;
                // Each keyword history row shows its keyword, and its click listener receives both
                // the keyword and the category.
                layoutTextHolder.text.setText(((KeywordUsedHistory) list.get(position)).getKeyword());
                ActionClickListener actionClickListener = new ActionClickListener(this, ((KeywordUsedHistory) list.get(position)).getKeyword(), ((KeywordUsedHistory) list.get(position)).getCategory(), 4);
                layoutTextHolder.layout.setOnClickListener(actionClickListener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The adapter-wide viewType decides the layout; the i argument is not read.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.survey_top_recommended_list_item, viewGroup, false);
                SeasonRecommendHolder holder = new SeasonRecommendHolder(view);
                holder.container = (ConstraintLayout) view.findViewById(R.id.season_recommend_root);
                holder.image = (ImageView) view.findViewById(R.id.season_recommend_image);
                holder.progress = (ProgressBar) view.findViewById(R.id.season_recommend_progress);
                holder.title = (TextView) view.findViewById(R.id.season_recommend_title);
                holder.subtitle = (TextView) view.findViewById(R.id.season_recommend_subtitle);
                return holder;
            }
            case 1: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.basic_image_item, viewGroup, false);
                ImageItemViewHolder holder = new ImageItemViewHolder(view);
                holder.container = (ConstraintLayout) view.findViewById(R.id.sku_root);
                holder.image = (ImageView) view.findViewById(R.id.sku_image);
                holder.progress = (ProgressBar) view.findViewById(R.id.sku_progress);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.search_recomendation_item, viewGroup, false);
                LayoutTextHolder layoutTextHolder = new LayoutTextHolder(view);
                layoutTextHolder.layout = (ConstraintLayout) view.findViewById(R.id.layout);
                layoutTextHolder.text = (TextView) view.findViewById(R.id.text);
                return layoutTextHolder;
            }
        }
    }

    /**
     * Sets only viewType; context and items stay null until assigned, and bind or count calls
     * before then fail.
     */
    public RecommendListAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }
}
