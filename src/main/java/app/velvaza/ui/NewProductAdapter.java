/*
 * Binds NewProduct items into product cards: a thumbnail, a row of colour swatches, the name, a
 * price in yen, and discount, time-sale and favourite markers. The constructor clears every
 * product's favourite flag, so cards show the unselected icon until the flag is set again.
 * onCreateViewHolder records the parent so that onBindViewHolder can inflate swatch views against
 * it. Each bind picks image URLs from the product's SKU data or falls back to a DAM path built
 * from the JAN code, draws cached bitmaps at once, then requests them through
 * CallbackDispatcher.loadInto. Clicks go to ItemActionListener instances built with this adapter
 * and the position.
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

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.api.ServerListRequest;
import app.barcode.ItemNavigationCallback;
import app.concurrent.NetUtilsKt;
import app.dispatch2.CallbackDispatcher;
import app.favorite.ui.BitmapLoadCallback;
import app.handler3.PassportUtils;
import app.net2.CacheCategory;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.NewProduct;
import app.url.UrlBuilder;
import androidx.recyclerview.widget.RecyclerView;

public final class NewProductAdapter extends RecyclerView.Adapter {
    public final MainActivity activity;
    public final ServerListRequest listRequest;
    public final HashMap map;
    public final Context context;
    public final ItemNavigationCallback listener;
    public NewProductViewHolder lastHolder;
    /**
     * Set by onCreateViewHolder and used only as the layout parent when inflating swatches, which
     * are not attached to it.
     */
    public ViewGroup parentView;
    public final List<NewProduct> products;
    public final app.callback3.CallbackDispatcher callback = new app.callback3.CallbackDispatcher(this, 9);

    public NewProductAdapter(Context context, List<NewProduct> list, ItemNavigationCallback valueCallback2, MainActivity mainActivity) {
        this.context = context;
        this.products = list;
        this.listener = valueCallback2;
        this.activity = mainActivity;
        // Changes the caller's product objects: every favourite flag starts false.
        for (NewProduct newProduct : list) {
            newProduct.setFavoriteFlg(false);
        }
        this.map = new HashMap<>();
        this.listRequest = new ServerListRequest(this.context, 3);
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NewProductViewHolder holder = (NewProductViewHolder) viewHolder;
        String str;
        // Image source order: the SKU model if present, otherwise the first SKU of the first
        // variation. Within that source the first SKU image URL is used, or else the DAM path plus
        // the JAN code and _400.jpg; either way the URL gets a width=300 resize parameter.
        if (this.products.get(position).getSkuVariationModel() != null) {
            if (this.products.get(position).getSkuVariationModel().getSkuImagesList() == null || this.products.get(position).getSkuVariationModel().getSkuImagesList().size() <= 0 || TextUtils.isEmpty(this.products.get(position).getSkuVariationModel().getSkuImagesList().get(0).getImageUrl())) {
                str = UrlBuilder.addQueryParameter(this.context.getString(R.string.damImagePath) + this.products.get(position).getSkuVariationModel().getJanCode() + "_400.jpg", "im", "Resize,width=300");
                NetUtilsKt.logCallerTrace();
            } else {
                str = UrlBuilder.addQueryParameter(this.products.get(position).getSkuVariationModel().getSkuImagesList().get(0).getImageUrl(), "im", "Resize,width=300");
            }
        } else if (this.products.get(position).getSkuVariationsList().get(0).get(0).getSkuImagesList() == null || this.products.get(position).getSkuVariationsList().get(0).get(0).getSkuImagesList().size() <= 0 || TextUtils.isEmpty(this.products.get(position).getSkuVariationsList().get(0).get(0).getSkuImagesList().get(0).getImageUrl())) {
            str = UrlBuilder.addQueryParameter(this.context.getString(R.string.damImagePath) + this.products.get(position).getSkuVariationsList().get(0).get(0).getJanCode() + "_400.jpg", "im", "Resize,width=300");
            NetUtilsKt.logCallerTrace();
        } else {
            str = UrlBuilder.addQueryParameter(this.products.get(position).getSkuVariationsList().get(0).get(0).getSkuImagesList().get(0).getImageUrl(), "im", "Resize,width=300");
        }
        holder.thumbnailImage.setVisibility(0);
        Context context = this.context;
        // A cache hit is drawn at once and hides the spinner, while a miss shows it; loadInto
        // always follows, with a BitmapLoadCallback holding the same view and spinner.
        Bitmap bitmap = CallbackDispatcher.loadBitmap(context, str, -1, CacheCategory.IMAGE);
        if (bitmap != null) {
            holder.loadingBar.setVisibility(8);
            holder.thumbnailImage.setImageBitmap(bitmap);
        } else {
            holder.loadingBar.setVisibility(0);
        }
        CallbackDispatcher.loadInto(this.context, str, null, holder.thumbnailImage, null, new BitmapLoadCallback(holder.thumbnailImage, holder.loadingBar, 4), true);
        // Lottery products hide contentLayout, so no favourite icon is set and its click listener
        // is left as it was.
        if (this.products.get(position).isLotteryFlag()) {
            holder.contentLayout.setVisibility(8);
        } else {
            if (this.products.get(position).isFavoriteFlg()) {
                holder.thumbnailBadge.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_fav_selected));
            } else {
                holder.thumbnailBadge.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_fav_btn));
            }
            holder.contentLayout.setOnClickListener(new ItemActionListener(this, position, holder, 0));
            holder.contentLayout.setVisibility(0);
        }
        // Swatches appear only with two or more variations; a single variation hides the row.
        if (this.products.get(position).getSkuVariationsList().size() >= 2) {
            LinearLayout linearLayout = holder.detailsContainer;
            // Clearing first matters because holders are recycled; otherwise swatches from an
            // earlier binding would pile up.
            linearLayout.removeAllViews();
            holder.rootLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            // Row budget: the screen width minus two home margins and four item margins, divided
            // by three, minus two item margins. With a 1080 px screen, a 16 px home margin and an
            // 8 px item margin: (1080 - 32 - 32) / 3 - 16 = 322.
            int width = (((PassportUtils.getScreenSize(this.context).x - (this.context.getResources().getDimensionPixelSize(R.dimen.home_contents_horizontal_margin) * 2)) - (this.context.getResources().getDimensionPixelSize(R.dimen.list_item_vertical_margin) * 4)) / 3) - (this.context.getResources().getDimensionPixelSize(R.dimen.list_item_vertical_margin) * 2);
            // The running width starts at one swatch width, so the first check already counts one
            // extra swatch.
            int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.product_colors_width);
            int index = 0;
            // Color thumbnails are added until the row is full; then a "more" icon ends the row.
            while (true) {
                if (index >= this.products.get(position).getSkuVariationsList().size()) {
                    break;
                }
                View colorView = LayoutInflater.from(this.context).inflate(R.layout.adapter_new_product_colors, this.parentView, false);
                ImageView imageView = (ImageView) colorView.findViewById(R.id.imageview_product_icon);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.context.getResources().getDimensionPixelSize(R.dimen.product_colors_width), this.context.getResources().getDimensionPixelSize(R.dimen.product_colors_width));
                // Only the first swatch has no left margin.
                layoutParams.setMargins(index == 0 ? 0 : this.context.getResources().getDimensionPixelSize(R.dimen.base_ui_horizontal_margin), 0, 0, 0);
                colorView.setLayoutParams(layoutParams);
                String colorUrl;
                // Swatch image: the colour tip of the first SKU image of that variation, or else
                // the DAM path with the JAN code and _99_95.jpg, resized to width 30.
                if (this.products.get(position).getSkuVariationsList().get(index).get(0).getSkuImagesList() == null || this.products.get(position).getSkuVariationsList().get(index).get(0).getSkuImagesList().size() <= 0 || TextUtils.isEmpty(this.products.get(position).getSkuVariationsList().get(index).get(0).getSkuImagesList().get(0).getDamImageColorTip())) {
                    colorUrl = UrlBuilder.addQueryParameter(this.context.getString(R.string.damImagePath) + this.products.get(position).getSkuVariationsList().get(index).get(0).getJanCode() + "_99_95.jpg", "im", "Resize,width=30");
                    NetUtilsKt.logCallerTrace();
                } else {
                    colorUrl = UrlBuilder.addQueryParameter(this.products.get(position).getSkuVariationsList().get(index).get(0).getSkuImagesList().get(0).getDamImageColorTip(), "im", "Resize,width=30");
                }
                Bitmap colorBitmap = CallbackDispatcher.loadBitmap(this.context, colorUrl, -1, CacheCategory.IMAGE);
                if (colorBitmap != null) {
                    imageView.setImageBitmap(colorBitmap);
                }
                CallbackDispatcher.loadInto(this.context, colorUrl, null, imageView, null, new BitmapImageCallback(imageView, 0), true);
                // Adds one swatch plus one margin per pass; with 30 px swatches and 8 px margins
                // the total runs 68, 106 and so on, up to 334 at index 7.
                dimensionPixelSize = dimensionPixelSize + this.context.getResources().getDimensionPixelSize(R.dimen.product_colors_width) + this.context.getResources().getDimensionPixelSize(R.dimen.base_ui_horizontal_margin);
                // When the total reaches the budget and more variations remain, the more icon
                // takes the place of the current swatch and the loop ends; with the numbers above,
                // nine or more variations show seven swatches and the icon. The last variation is
                // always added once it is reached.
                if (width <= dimensionPixelSize && index + 1 != this.products.get(position).getSkuVariationsList().size()) {
                    ImageView moreView = new ImageView(this.context);
                    moreView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_product_attr_more));
                    LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(this.context.getResources().getDimensionPixelSize(R.dimen.product_colors_width), this.context.getResources().getDimensionPixelSize(R.dimen.product_colors_width));
                    moreParams.setMargins(this.context.getResources().getDimensionPixelSize(R.dimen.base_ui_horizontal_margin), 0, 0, 0);
                    moreView.setLayoutParams(moreParams);
                    linearLayout.addView(moreView);
                    break;
                }
                linearLayout.addView(colorView);
                index++;
            }
            linearLayout.setVisibility(0);
        } else {
            holder.detailsContainer.setVisibility(8);
        }
        if (TextUtils.isEmpty(this.products.get(position).getItemName())) {
            holder.titleText.setVisibility(8);
        } else {
            holder.titleText.setVisibility(0);
            holder.titleText.setText(this.products.get(position).getItemName());
        }
        // The price comes from the SKU model first, then from the first SKU of the first variation
        // if that SKU has a basic price, and is otherwise 0 with old price 0. A null basic price
        // from the model shows as 0.
        Integer basicPrice = 0;
        int oldPrice;
        if (this.products.get(position).getSkuVariationModel() != null) {
            basicPrice = this.products.get(position).getSkuVariationModel().getBasicPrice();
            oldPrice = this.products.get(position).getSkuVariationModel().getOldPrice();
        } else if (this.products.get(position).getSkuVariationsList().get(0).get(0).getBasicPrice() != null) {
            basicPrice = this.products.get(position).getSkuVariationsList().get(0).get(0).getBasicPrice();
            oldPrice = this.products.get(position).getSkuVariationsList().get(0).get(0).getOldPrice();
        } else {
            oldPrice = 0;
        }
        // Locale.JAPAN groups thousands with commas, so 12800 becomes 12,800.
        String formattedPrice = String.format(Locale.JAPAN, "%,d", Integer.valueOf(basicPrice != null ? basicPrice.intValue() : 0));
        int yenSize = (int) this.context.getResources().getDimension(R.dimen.text_size_18);
        int priceSize = (int) this.context.getResources().getDimension(R.dimen.text_size_12);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The digits are appended at the text_size_12 dimension and the yen string after them at
        // text_size_18, in one spannable.
        PassportUtils.appendSizedText(spannableStringBuilder, formattedPrice, priceSize, true);
        PassportUtils.appendSizedText(spannableStringBuilder, this.context.getString(R.string.common_yen), yenSize, false);
        holder.priceText.setText(spannableStringBuilder);
        // Red marks a price drop against oldPrice; a null basic price always stays black.
        if (basicPrice == null || !this.products.get(position).hasDiscountWithPriceDrop(basicPrice, oldPrice)) {
            holder.priceText.setTextColor(ContextCompat.getColor(this.context, R.color.black_1));
        } else {
            holder.priceText.setTextColor(ContextCompat.getColor(this.context, R.color.red_1));
        }
        // hasDiscount controls the visibility of nameText, separately from the red price colour.
        if (this.products.get(position).hasDiscount()) {
            holder.nameText.setVisibility(0);
        } else {
            holder.nameText.setVisibility(8);
        }
        // The JAN code comes from the same source as the image; without one the card is not
        // clickable.
        String janCode = this.products.get(position).getSkuVariationModel() != null ? this.products.get(position).getSkuVariationModel().getJanCode() : this.products.get(position).getSkuVariationsList().get(0).get(0).getJanCode();
        if (!TextUtils.isEmpty(janCode)) {
            holder.rootLayout.setOnClickListener(new ItemActionListener(this, janCode, position, 1));
        } else {
            holder.rootLayout.setOnClickListener(null);
        }
        // badgeContainer is shown only for time-sale products.
        if (this.products.get(position).hasTimeSale()) {
            holder.badgeContainer.setVisibility(0);
        } else {
            holder.badgeContainer.setVisibility(8);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.adapter_new_product, parent, false);
        NewProductViewHolder newProductViewHolder = new NewProductViewHolder(v);
        newProductViewHolder.rootLayout = (ConstraintLayout) v.findViewById(R.id.layout_newproduct_item);
        newProductViewHolder.thumbnailImage = (ImageView) v.findViewById(R.id.imageview_newproduct);
        newProductViewHolder.loadingBar = (ProgressBar) v.findViewById(R.id.progressbar_newproduct);
        newProductViewHolder.nameText = (TextView) v.findViewById(R.id.textview_newproduct_tor);
        newProductViewHolder.contentLayout = (ConstraintLayout) v.findViewById(R.id.layout_newproduct_thumbnail);
        newProductViewHolder.thumbnailBadge = (ImageView) v.findViewById(R.id.image_newproduct_thumbnail);
        newProductViewHolder.detailsContainer = (LinearLayout) v.findViewById(R.id.layout_newproduct_colors);
        newProductViewHolder.titleText = (TextView) v.findViewById(R.id.textview_newproduct_title);
        newProductViewHolder.priceText = (TextView) v.findViewById(R.id.textview_newproduct_price);
        newProductViewHolder.badgeContainer = (LinearLayout) v.findViewById(R.id.layout_newproduct_thumbnail_tor);
        // Overwritten by every new holder, so the last parent seen becomes the inflation parent
        // for swatches.
        this.parentView = parent;
        return newProductViewHolder;
    }

}
