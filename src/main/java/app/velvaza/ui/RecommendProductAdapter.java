/*
 * Binds PageHistoryProduct entries to product cards held in ProductItemHolder. onCreateViewHolder
 * inflates one layout and finds all holder views. onBindViewHolder fills one position, setting
 * visibility or content on both sides of each condition so recycled cards keep nothing stale. No
 * constructor assigns the public fields, so context and items must be set before RecyclerView
 * calls the adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.ItemNavigationCallback;
import app.favorite.ui.BitmapLoadCallback;
import app.handler3.PassportUtils;
import app.api.ServerListRequest;
import app.net2.CacheCategory;
import app.url.UrlBuilder;

import java.util.List;
import java.util.Locale;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.PageHistoryProduct;

public final class RecommendProductAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * A raw list: each element is cast to PageHistoryProduct on use, so any other type throws
     * ClassCastException during bind.
     */
    public List items;
    public ItemNavigationCallback listener;
    public MainActivity activity;
    public int count;
    public ServerListRequest listRequest;
    public String title;

    @Override
    public final int getItemCount() {
        // Every entry becomes one card.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url;
        ProductItemHolder holder2 = (ProductItemHolder) holder;
        Context context = this.context;
        // With an image URL, the card uses a cache lookup followed by an asynchronous load at
        // width 300. Without one, the thumbnail stays visible but is cleared and the spinner is
        // hidden, so no previous item's image remains.
        if (!TextUtils.isEmpty(((PageHistoryProduct) this.items.get(position)).getImageUrl())) {
            holder2.thumbnail.setVisibility(0);
            String build = UrlBuilder.build(
                ((PageHistoryProduct) this.items.get(position)).getImageUrl(), "im", "Resize,width=300"
            );
            url = build;
            Bitmap testBitmap = app.dispatch2.CallbackDispatcher
                .loadBitmap(context, url, -1, CacheCategory.IMAGE);
            ProgressBar progress = holder2.progress;
            if (testBitmap != null) {
                progress.setVisibility(8);
                holder2.thumbnail.setImageBitmap(testBitmap);
            } else {
                progress.setVisibility(0);
            }
            app.dispatch2.CallbackDispatcher.loadInto(
                this.context,
                url,
                null,
                holder2.thumbnail,
                null,
                new BitmapLoadCallback(holder2.thumbnail, progress, 9),
                true
            );
        } else {
            holder2.thumbnail.setVisibility(0);
            holder2.thumbnail.setImageDrawable(null);
            holder2.progress.setVisibility(8);
        }
        // Lottery items hide the favorite button. Otherwise the heart is filled or empty by
        // isFavoriteFlg, and the listener is rebound for this position.
        if (((PageHistoryProduct) this.items.get(position)).isLotteryFlag()) {
            holder2.favoriteButton.setVisibility(8);
        } else {
            if (((PageHistoryProduct) this.items.get(position)).isFavoriteFlg()) {
                holder2.favoriteIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.item_heart_filled)
                );
            } else {
                holder2.favoriteIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.item_heart)
                );
            }
            holder2.favoriteButton.setOnClickListener(
                new ItemActionListener(this, position, holder2, 7)
            );
            holder2.favoriteButton.setVisibility(0);
        }
        // Null or empty names hide the caption.
        if (TextUtils.isEmpty(((PageHistoryProduct) this.items.get(position)).getItemName())) {
            holder2.captionText.setVisibility(8);
        } else {
            holder2.captionText.setVisibility(0);
            String name = ((PageHistoryProduct) this.items.get(position)).getItemName();
            holder2.captionText.setText(name);
        }
        // A null price shows as 0. A price of 3980 becomes "3,980", followed by the yen label in
        // its own span.
        int price = ((PageHistoryProduct) this.items.get(position)).getBasicPrice() != null
            ? ((PageHistoryProduct) this.items.get(position)).getBasicPrice() : 0;
        String textPrice = String.format(Locale.JAPAN, "%,d", price);
        String format = context.getString(R.string.price_yen_label);
        int priceSize = (int) context.getResources().getDimension(R.dimen.recommend_price_text_size);
        int currencySize = (int) context.getResources().getDimension(R.dimen.recommend_yen_text_size);
        SpannableStringBuilder before = new SpannableStringBuilder();
        PassportUtils.appendSizedText(before, textPrice, priceSize, true);
        PassportUtils.appendSizedText(before, format, currencySize, false);
        holder2.priceText.setText(before);
        // Three independent flags: hasDiscount picks the sale or normal text color,
        // hasDiscountKind shows badgeText, and hasTimeSale shows badgeRow.
        if (((PageHistoryProduct) this.items.get(position)).hasDiscount()) {
            holder2.priceText.setTextColor(ContextCompat.getColor(context, R.color.price_sale_text_color));
        } else {
            holder2.priceText.setTextColor(ContextCompat.getColor(context, R.color.price_text_color));
        }
        if (((PageHistoryProduct) this.items.get(position)).hasDiscountKind()) {
            holder2.badgeText.setVisibility(0);
        } else {
            holder2.badgeText.setVisibility(8);
        }
        // Only items with a JAN code open on tap; the others get a null listener so a recycled
        // card loses its old target.
        if (!TextUtils.isEmpty(((PageHistoryProduct) this.items.get(position)).getJanCode())) {
            holder2.root.setOnClickListener(new ItemClickListener(position, 3, this));
        } else {
            holder2.root.setOnClickListener(null);
        }
        if (((PageHistoryProduct) this.items.get(position)).hasTimeSale()) {
            holder2.badgeRow.setVisibility(0);
        } else {
            holder2.badgeRow.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.recommend_product_item, parent, false);
        ProductItemHolder holder = new ProductItemHolder(v);
        holder.root = (ConstraintLayout) v.findViewById(R.id.productRoot);
        holder.thumbnail = (ImageView) v.findViewById(R.id.recommend_product_thumbnail);
        holder.progress = (ProgressBar) v.findViewById(R.id.recommend_product_progress);
        holder.badgeText = (TextView) v.findViewById(R.id.productBadgeText);
        holder.favoriteButton = (ConstraintLayout) v.findViewById(R.id.productFavoriteButton);
        holder.favoriteIcon = (ImageView) v.findViewById(R.id.productFavoriteIcon);
        holder.captionText = (TextView) v.findViewById(R.id.productCaptionText);
        holder.priceText = (TextView) v.findViewById(R.id.productPriceText);
        holder.badgeRow = (LinearLayout) v.findViewById(R.id.item_card_badge);
        return holder;
    }
}
