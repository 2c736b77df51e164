/*
 * Shows either category tiles or page-history products in a RecyclerView, chosen once by the
 * viewType passed to the constructor: 0 means categories and any other value means products. The
 * constructor sets only viewType, so context and items must be assigned before the adapter is
 * used; items must hold CmsCategory1 objects for 0 and PageHistoryProduct objects otherwise. Each
 * onCreateViewHolder call inflates the layout, wires the holder's views by id and re-measures
 * every item to raise maxTextHeight and, for categories, widestText. onBindViewHolder then fills a
 * row from its item, loads images through CallbackDispatcher and attaches or clears click
 * listeners.
 */
package app.velvaza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

import app.barcode.ItemNavigationCallback;
import app.dispatch2.CallbackDispatcher;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.BitmapLoadCallback;
import app.handler3.PassportUtils;
import app.net2.CacheCategory;
import app.ui.ClickHandler;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.CmsCategory1;
import net.velnebex.passport.android.model.velvaZa.PageHistoryProduct;
import net.velnebex.passport.android.view.EllipsizeTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's lifetime; every switch below branches on it, and the layout to
     * inflate is chosen from it rather than from the view type RecyclerView passes in.
     */
    public final int viewType;
    public Context context;
    public List items;
    public ItemNavigationCallback listener;
    /**
     * The largest measured text height in pixels. It only ever
     * grows.
     */
    public int maxTextHeight;
    /**
     * Title of the category whose measured height last raised maxTextHeight, copied into every
     * category row's measureText. It stays null until a title measures taller than the current
     * maximum, and only the viewType 0 path sets it.
     */
    public Object widestText;
    public Object spareValue;

    public ProductListAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // One extra item for the trailing "more" entry
                if (this.items == null || this.items.size() <= 0) {
                    // A null or empty list shows nothing, not even the "more" entry.
                    return 0;
                }
                // With 3 categories this returns 4, and position 3 is then bound as the "more"
                // entry.
                return this.items.size() + 1;
            default:
                // Products get no extra entry, so here items must be non-null.
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                CategoryHolder categoryHolder = (CategoryHolder) baseViewHolder;
                List list = this.items;
                // A position equal to the list size is the one slot past the last category, which
                // getItemCount adds for viewType 0.
                if (position == list.size()) {
                    // INVISIBLE (4) keeps the image's layout space, while the progress bar and
                    // name become GONE (8) and take no space.
                    categoryHolder.image.setVisibility(4);
                    categoryHolder.progress.setVisibility(8);
                    categoryHolder.nameText.setVisibility(8);
                    ConstraintLayout moreLayout = categoryHolder.moreLayout;
                    moreLayout.setVisibility(0);
                    moreLayout.setOnClickListener(new ClickHandler(this, 2));
                    // The container listener is cleared because a recycled holder may still carry
                    // the listener of a category it showed before.
                    categoryHolder.container.setOnClickListener(null);
                } else {
                    // Hides the "more" layout, which a recycled holder may have shown last time.
                    categoryHolder.moreLayout.setVisibility(8);
                    ImageView image = categoryHolder.image;
                    ProgressBar progress = categoryHolder.progress;
                    if (!TextUtils.isEmpty(((CmsCategory1) list.get(position)).getSrc())) {
                        image.setVisibility(0);
                        String url = UrlBuilder.buildUrl(((CmsCategory1) list.get(position)).getSrc(), "im", "Resize,width=300");
                        // A non-null bitmap is shown at once with the spinner hidden; on null the
                        // spinner is shown. The loadInto call below runs in both cases and is
                        // given the same image view and progress bar.
                        Bitmap bitmap = CallbackDispatcher.loadBitmap(this.context, url, -1, CacheCategory.IMAGE);
                        if (bitmap != null) {
                            progress.setVisibility(8);
                            image.setImageBitmap(bitmap);
                        } else {
                            progress.setVisibility(0);
                        }
                        ImageView loadTarget = categoryHolder.image;
                        BitmapLoadCallback bitmapLoadCallback = new BitmapLoadCallback(loadTarget, progress, 10);
                        CallbackDispatcher.loadInto(this.context, url, null, loadTarget, null, bitmapLoadCallback, true);
                    } else {
                        // With no src the image stays visible but is cleared, so a recycled row
                        // does not keep an earlier category's picture.
                        image.setVisibility(0);
                        image.setImageDrawable(null);
                        progress.setVisibility(8);
                    }
                    // An empty title hides the name view instead of showing blank text.
                    if (TextUtils.isEmpty(((CmsCategory1) list.get(position)).getTitle())) {
                        categoryHolder.nameText.setVisibility(8);
                    } else {
                        categoryHolder.nameText.setVisibility(0);
                        categoryHolder.nameText.setText(((CmsCategory1) list.get(position)).getTitle());
                    }
                    // Every category row gets the same text, the title with the greatest measured
                    // height found in onCreateViewHolder, not its own title.
                    categoryHolder.measureText.setText((String) this.widestText);
                    // Only categories with a non-empty href become clickable; the listener is
                    // given the href and the position. Otherwise the listener is cleared so a
                    // recycled row's old one cannot fire.
                    if (!TextUtils.isEmpty(((CmsCategory1) list.get(position)).getHref())) {
                        String href = ((CmsCategory1) list.get(position)).getHref();
                        ItemActionListener itemActionListener = new ItemActionListener(this, href, position, 8);
                        categoryHolder.container.setOnClickListener(itemActionListener);
                    } else {
                        categoryHolder.container.setOnClickListener(null);
                    }
                }
                return;
            }
            default: {
                PageHistoryViewHolder productViewHolder3 = (PageHistoryViewHolder) baseViewHolder;
                List list = this.items;
                Context context = this.context;
                String url;
                // The item's own image URL wins; only when it is empty is a URL built from the
                // string resource, the JAN code and the "_400.jpg" suffix.
                if (TextUtils.isEmpty(((PageHistoryProduct) list.get(position)).getImageUrl())) {
                    // No image URL given: build it from the JAN code
                    url = UrlBuilder.buildUrl(context.getString(R.string.item_image_url_format) + ((PageHistoryProduct) list.get(position)).getJanCode() + "_400.jpg", "im", "Resize,width=300");
                    NetUtilsKt.logCallerTrace();
                } else {
                    url = UrlBuilder.buildUrl(((PageHistoryProduct) list.get(position)).getImageUrl(), "im", "Resize,width=300");
                }
                // The image is made visible on every bind, since this branch has no case that
                // hides it.
                productViewHolder3.image.setVisibility(View.VISIBLE);
                // Same order as for categories: a non-null bitmap is shown at once, null shows the
                // spinner, and loadInto below runs either way.
                Bitmap loadBitmap = CallbackDispatcher.loadBitmap(context, url, -1, CacheCategory.IMAGE);
                ProgressBar progress = productViewHolder3.progress;
                if (loadBitmap != null) {
                    progress.setVisibility(8);
                    productViewHolder3.image.setImageBitmap(loadBitmap);
                } else {
                    progress.setVisibility(View.VISIBLE);
                }
                ImageView image = productViewHolder3.image;
                BitmapLoadCallback bitmapLoadCallback = new BitmapLoadCallback(image, progress, 5);
                CallbackDispatcher.loadInto(this.context, url, null, image, null, bitmapLoadCallback, true);
                ConstraintLayout favoriteButton = productViewHolder3.favoriteButton;
                // Lottery items get no favorite button. Other items show a filled heart when
                // isFavoriteFlg is true and an outline heart otherwise, and the button is set
                // visible again because a recycled row may have hidden it.
                if (((PageHistoryProduct) list.get(position)).isLotteryFlag()) {
                    favoriteButton.setVisibility(8);
                } else {
                    ImageView favoriteIcon = productViewHolder3.favoriteIcon;
                    if (((PageHistoryProduct) list.get(position)).isFavoriteFlg()) {
                        favoriteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.item_heart_filled));
                    } else {
                        favoriteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.item_heart));
                    }
                    // The listener receives the position and this holder along with the adapter.
                    favoriteButton.setOnClickListener(new ItemActionListener(this, position, productViewHolder3, 2));
                    favoriteButton.setVisibility(0);
                }
                EllipsizeTextView description = productViewHolder3.description;
                // Item names are cut to three lines by the EllipsizeTextView.
                description.setEllipsizeLine(3);
                // An empty item name hides the description view entirely.
                if (TextUtils.isEmpty(((PageHistoryProduct) list.get(position)).getItemName())) {
                    description.setVisibility(8);
                } else {
                    description.setVisibility(View.VISIBLE);
                    description.setText(((PageHistoryProduct) list.get(position)).getItemName());
                }
                int price;
                // A missing basic price is shown as 0.
                if (((PageHistoryProduct) list.get(position)).getBasicPrice() != null) {
                    price = ((PageHistoryProduct) list.get(position)).getBasicPrice().intValue();
                } else {
                    price = 0;
                }
                // Locale.JAPAN groups thousands with commas, so 1234567 becomes "1,234,567".
                String priceText = String.format(Locale.JAPAN, "%,d", Integer.valueOf(price));
                // Dimensions are truncated to whole pixels; the price number is appended at
                // priceSize and the tax-included suffix at the separate yenSize.
                int yenSize = (int) context.getResources().getDimension(R.dimen.item_price_yen_size);
                int priceSize = (int) context.getResources().getDimension(R.dimen.item_price_size);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                PassportUtils.appendSizedText(spannableStringBuilder, priceText, priceSize, true);
                PassportUtils.appendSizedText(spannableStringBuilder, context.getString(R.string.item_tax_included), yenSize, false);
                TextView priceView = productViewHolder3.price;
                priceView.setText(spannableStringBuilder);
                // Discounted items show the whole price text, suffix included, in the discount
                // colour; others show it in black.
                if (((PageHistoryProduct) list.get(position)).hasDiscount()) {
                    priceView.setTextColor(ContextCompat.getColor(context, R.color.color_discount));
                } else {
                    priceView.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
                TextView badge = productViewHolder3.badge;
                // The badge is shown only when the item has a discount kind.
                if (((PageHistoryProduct) list.get(position)).hasDiscountKind()) {
                    badge.setVisibility(View.VISIBLE);
                } else {
                    badge.setVisibility(8);
                }
                // Products without a JAN code get no click action, and the listener is cleared so
                // a recycled row's old one does not remain.
                if (!TextUtils.isEmpty(((PageHistoryProduct) list.get(position)).getJanCode())) {
                    productViewHolder3.container.setOnClickListener(new ItemClickListener(position, 1, this));
                } else {
                    productViewHolder3.container.setOnClickListener(null);
                }
                LinearLayout thumbnails = productViewHolder3.thumbnails;
                // The thumbnails row is shown only for items on time sale.
                if (((PageHistoryProduct) list.get(position)).hasTimeSale()) {
                    thumbnails.setVisibility(View.VISIBLE);
                } else {
                    thumbnails.setVisibility(8);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The adapter-wide viewType decides the layout; the i argument is not read.
        switch (this.viewType) {
            case 0: {
                Context context = this.context;
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                View view = LayoutInflater.from(context).inflate(R.layout.category_item, viewGroup, false);
                CategoryHolder holder = new CategoryHolder(view);
                holder.container = (ConstraintLayout) view.findViewById(R.id.category_root);
                holder.image = (ImageView) view.findViewById(R.id.category_image);
                holder.progress = (ProgressBar) view.findViewById(R.id.category_progress);
                holder.moreLayout = (ConstraintLayout) view.findViewById(R.id.more_layout);
                holder.nameText = (TextView) view.findViewById(R.id.name_text);
                holder.measureText = (TextView) view.findViewById(R.id.measure_text);
                // Remember the title needing the most space so every item can be sized to it
                for (CmsCategory1 category : (List<CmsCategory1>) this.items) {
                    // Every holder creation re-measures all categories at the category item view
                    // width. The strict comparison keeps the earliest of equally tall titles, and
                    // because maxTextHeight never drops, widestText changes only when a taller
                    // title appears, for example after items are replaced with longer titles.
                    int textHeight = PassportUtils.measureTextHeight(category.getTitle(), holder.measureText, context.getResources().getDimensionPixelSize(R.dimen.category_item_view_width));
                    if (textHeight > this.maxTextHeight) {
                        this.maxTextHeight = textHeight;
                        this.widestText = category.getTitle();
                    }
                }
                return holder;
            }
            default: {
                Context context = this.context;
                View view = LayoutInflater.from(context).inflate(R.layout.net_store_main_item_default, viewGroup, false);
                PageHistoryViewHolder holder = new PageHistoryViewHolder(view);
                holder.container = (ConstraintLayout) view.findViewById(R.id.product_root);
                holder.image = (ImageView) view.findViewById(R.id.product_image);
                holder.progress = (ProgressBar) view.findViewById(R.id.product_progress);
                holder.badge = (TextView) view.findViewById(R.id.badge);
                holder.favoriteButton = (ConstraintLayout) view.findViewById(R.id.favorite_button);
                holder.favoriteIcon = (ImageView) view.findViewById(R.id.favorite_icon);
                holder.description = (EllipsizeTextView) view.findViewById(R.id.description);
                holder.price = (TextView) view.findViewById(R.id.price);
                holder.thumbnails = (LinearLayout) view.findViewById(R.id.thumbnails);
                // Find the tallest detail area among all products
                for (PageHistoryProduct product : (List<PageHistoryProduct>) this.items) {
                    // Each product's total starts from the fixed detail height.
                    int detailHeight = context.getResources().getDimensionPixelSize(R.dimen.item_default_view_detail_height);
                    int nameHeight;
                    // An empty name adds neither height nor margin; a non-empty one adds its
                    // measured height at the price width plus half a vertical margin.
                    if (!TextUtils.isEmpty(product.getItemName())) {
                        nameHeight = PassportUtils.measureTextHeight(product.getItemName(), holder.description, context.getResources().getDimensionPixelSize(R.dimen.item_default_view_price_width));
                        if (!TextUtils.isEmpty(product.getItemName())) {
                            nameHeight += context.getResources().getDimensionPixelSize(R.dimen.half_vertical_default_margin);
                        }
                    } else {
                        nameHeight = 0;
                    }
                    int price;
                    if (product.getBasicPrice() != null) {
                        price = product.getBasicPrice().intValue();
                    } else {
                        price = 0;
                    }
                    // The price text is built exactly as in onBindViewHolder, so its measured
                    // height matches the text the row will show.
                    String priceText = String.format(Locale.JAPAN, "%,d", Integer.valueOf(price));
                    int yenSize = (int) context.getResources().getDimension(R.dimen.item_price_yen_size);
                    int priceSize = (int) context.getResources().getDimension(R.dimen.item_price_size);
                    SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                    PassportUtils.appendSizedText(priceBuilder, priceText, priceSize, true);
                    PassportUtils.appendSizedText(priceBuilder, context.getString(R.string.item_tax_included), yenSize, false);
                    // Example: a price text of 30 px, a half margin of 8, a name of 40 + 8 and a
                    // detail height of 100 give 30 + 8 + 48 + 100 = 186. maxTextHeight keeps the
                    // largest such total, and widestText is not touched on this path.
                    int totalHeight = PassportUtils.measureTextHeight(priceBuilder, holder.price, context.getResources().getDimensionPixelSize(R.dimen.item_default_view_price_width)) + context.getResources().getDimensionPixelSize(R.dimen.half_vertical_default_margin) + nameHeight + detailHeight;
                    if (totalHeight > this.maxTextHeight) {
                        this.maxTextHeight = totalHeight;
                    }
                }
                return holder;
            }
        }
    }
}
