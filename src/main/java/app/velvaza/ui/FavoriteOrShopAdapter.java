/*
 * Backs a RecyclerView list in one of two modes fixed by the constructor. Mode 0 shows up to three
 * favorite product cards, and mode 1 lists shops with a toggle each. onCreateViewHolder and
 * onBindViewHolder both switch on mode and cast items and holders from it, so the mode, the
 * element type of items and what checkedState holds must agree. In mode 1 the bind step keeps
 * checkedState in step with each toggle, and getCheckedKeys reads it back. In mode 0 a card tap
 * goes through ItemClickListener kind 0, which uses this adapter's items and checkedState to
 * navigate.
 */
package app.velvaza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.dispatch2.CallbackDispatcher;
import app.favorite.ui.BitmapLoadCallback;
import app.handler3.PassportUtils;
import app.net2.CacheCategory;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.velvaZa.VelvazaFavoriteProduct;
import net.velnebex.passport.android.view.adapter.intro.StoreCheckListener;
import net.velnebex.passport.android.view.adapter.intro.StoreViewHolder;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public final class FavoriteOrShopAdapter extends BaseRecyclerAdapter {
    // 0: favorite product cards, 1: shop list with toggles
    public int mode;

    /**
     * In mode 1 this is a LinkedHashMap from shop id to toggle state. In mode 0 ItemClickListener
     * casts it to ItemNavigationCallback, so it must be assigned that.
     */
    public Object checkedState;
    /**
     * Used to inflate layouts and to read dimensions, strings and colors. The no-argument
     * constructor leaves it null, so it must be assigned before the list is laid out.
     */
    public Context context;
    /**
     * Holds VelvazaFavoriteProduct elements in mode 0 and Shop elements in mode 1, as the casts in
     * the create and bind methods require.
     */
    public List items;
    /**
     * Starts at the constructor's value. In mode 0 it is only ever raised, to the tallest card
     * height measured in onCreateViewHolder.
     */
    public int maxHeight;

    /**
     * Mode 0 constructor: context, items and checkedState stay null here and are set by the caller
     * before the list shows.
     */
    public FavoriteOrShopAdapter() {
        this.mode = 0;
    }

    /**
     * Mode 1 constructor. It starts with an empty id-to-toggle map, and a null list becomes an
     * empty one so the item count is 0.
     */
    public FavoriteOrShopAdapter(int maxHeight, Context context, List items) {
        this.mode = 1;
        checkedState = new LinkedHashMap<String, Boolean>();

        this.context = context;
        this.items = items;
        this.maxHeight = maxHeight;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    /**
     * Walks the map in insertion order, which is the order in which shops were first bound, and
     * keeps the ids whose value is true. For example, {A=true, B=false, C=true} gives [A, C]. It
     * casts checkedState, so it works only in mode 1.
     */
    public ArrayList getCheckedKeys() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (Object id : ((LinkedHashMap) checkedState).entrySet()) {
            Map.Entry entry = (Map.Entry) id;
            if (((Boolean) entry.getValue()).booleanValue()) {
                arrayList.add((String) entry.getKey());
            }
        }
        return arrayList;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 caps the count at three cards, so five favorites show 3 and two show 2. Mode 1
        // shows every shop and treats a null list as empty.
        switch (this.mode) {
            case 0:
                int size = this.items.size();
                return (size <= 3 ? this.items.size() : 3);
            default:
                return this.items == null ? 0 : this.items.size();
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                View view = LayoutInflater.from(this.context).inflate(R.layout.view_favorite_horizontal_product_list_item, parent, false);
                ProductViewHolder holder = new ProductViewHolder(view);
                holder.container = view.findViewById(R.id.constraintLayoutProductList);
                holder.imageView = view.findViewById(R.id.imageViewFavoriteOverallImage);
                holder.progressBar = view.findViewById(R.id.productImage_prog);
                holder.badgeView = view.findViewById(R.id.imageDiscountBadge);
                holder.nameText = view.findViewById(R.id.textViewFavoriteOverallTitle);
                holder.priceText = view.findViewById(R.id.textviewFavoriteOverallPrice);
                holder.tagLayout = view.findViewById(R.id.linearLayoutVelvaZaTag);
                // Measures every product, not just this holder's, each time a holder is created.
                // As a result, maxHeight ends as the tallest estimated card height across the
                // list.
                for (VelvazaFavoriteProduct velvazaFavoriteProduct : (List<VelvazaFavoriteProduct>) this.items) {
                    int tagTextHeightDimension = this.context.getResources().getDimensionPixelSize(R.dimen.favorite_velvaza_tag_text_height);
                    int nameHeight = 0;
                    if (!TextUtils.isEmpty(velvazaFavoriteProduct.getItemName())) {
                        // Name height counts only when the name is non-empty, and then it also
                        // includes the top margin. An empty name adds 0.
                        nameHeight = PassportUtils.measureTextHeight(velvazaFavoriteProduct.getItemName(), holder.nameText, this.context.getResources().getDimensionPixelSize(R.dimen.favorite_product_text_height));
                        if (!TextUtils.isEmpty(velvazaFavoriteProduct.getItemName())) {
                            nameHeight += this.context.getResources().getDimensionPixelSize(R.dimen.favorite_product_margin_top);
                        }
                    }
                    // A null price is shown as 0. Locale.JAPAN with %,d groups digits in
                    // thousands, so 12345 becomes 12,345.
                    int priceNumber = velvazaFavoriteProduct.getBasicPrice() != null ? velvazaFavoriteProduct.getBasicPrice() : 0;
                    String formatPriceNumber = String.format(Locale.JAPAN, "%,d", priceNumber);
                    int priceNumberDescriptionTextSize = (int) this.context.getResources().getDimension(R.dimen.favorite_product_price_description_text_size);
                    int priceNumberTextSize = (int) this.context.getResources().getDimension(R.dimen.favorite_product_price_text_size);
                    // Builds the same styled text that onBindViewHolder shows: the number at the
                    // price size, then the unit at the smaller description size. This keeps the
                    // measured height matching the displayed text.
                    SpannableStringBuilder priceText = new SpannableStringBuilder();
                    PassportUtils.appendSizedText(priceText, formatPriceNumber, priceNumberTextSize, true);
                    PassportUtils.appendSizedText(priceText, this.context.getString(R.string.price_unit), priceNumberDescriptionTextSize, false);
                    int priceNumberHeight1 = PassportUtils.measureTextHeight(priceText, holder.priceText, this.context.getResources().getDimensionPixelSize(R.dimen.favorite_product_text_height));
                    // Card height is the top margin plus the price height, the name height and the
                    // fixed tag height. For example, 8 + 40 + 60 + 20 = 128, which replaces a
                    // maxHeight of 100 but leaves one of 150 unchanged.
                    int mMaxHeight = this.context.getResources().getDimensionPixelSize(R.dimen.favorite_product_margin_top) + priceNumberHeight1 + nameHeight + tagTextHeightDimension;
                    if (mMaxHeight > this.maxHeight) {
                        this.maxHeight = mMaxHeight;
                    }
                }
                return holder;
            default:
                // Mode 1 row: a standard list item whose title and toggle views are looked up once
                // here and reused across binds.
                View view2 = LayoutInflater.from(this.context).inflate(R.layout.layout_standard_list_item, parent, false);
                StoreViewHolder holder2 = new StoreViewHolder(view2);
                holder2.titleText = (TextView) holder2.itemView.findViewById(R.id.listItem_titleTextView);
                holder2.toggleButton = (ToggleButton) holder2.itemView.findViewById(R.id.standardList_toggleButton);
                return holder2;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                // With an image URL, a resize parameter is added and the bitmap is requested. A
                // returned bitmap is shown at once with the progress bar hidden; otherwise the bar
                // shows. loadInto then runs in both cases with a callback holding the image view
                // and bar. Without a URL, both views are hidden.
                if (!TextUtils.isEmpty(((VelvazaFavoriteProduct) this.items.get(position)).getItemImgUrl())) {
                    productViewHolder.imageView.setVisibility(View.VISIBLE);
                    String imageUrl = UrlBuilder.addQueryParameter(((VelvazaFavoriteProduct) this.items.get(position)).getItemImgUrl(), "im", "Resize,width=300");
                    Bitmap bitmap = CallbackDispatcher.loadBitmap(this.context, imageUrl, -1, CacheCategory.IMAGE);
                    ProgressBar progressBar = productViewHolder.progressBar;
                    if (bitmap != null) {
                        progressBar.setVisibility(View.GONE);
                        productViewHolder.imageView.setImageBitmap(bitmap);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    BitmapLoadCallback bitmapLoadCallback = new BitmapLoadCallback(productViewHolder.imageView, progressBar, 3);
                    CallbackDispatcher.loadInto(this.context, imageUrl, null, productViewHolder.imageView, null, bitmapLoadCallback, true);
                } else {
                    productViewHolder.imageView.setVisibility(View.GONE);
                    productViewHolder.progressBar.setVisibility(View.GONE);
                }
                productViewHolder.nameText.setEllipsizeLine(3);
                if (TextUtils.isEmpty(((VelvazaFavoriteProduct) this.items.get(position)).getItemName())) {
                    productViewHolder.nameText.setVisibility(View.GONE);
                } else {
                    productViewHolder.nameText.setVisibility(View.VISIBLE);
                    productViewHolder.nameText.setText(((VelvazaFavoriteProduct) this.items.get(position)).getItemName());
                }
                // Rebuilds the price text the same way as at creation. A discounted product gets
                // the deal color, and others get the main text color.
                int priceNumber = ((VelvazaFavoriteProduct) this.items.get(position)).getBasicPrice() != null ? ((VelvazaFavoriteProduct) this.items.get(position)).getBasicPrice() : 0;
                String formatPriceNumber = String.format(Locale.JAPAN, "%,d", priceNumber);
                int priceNumberDescriptionTextSize = (int) this.context.getResources().getDimension(R.dimen.favorite_product_price_description_text_size);
                int priceNumberTextSize = (int) this.context.getResources().getDimension(R.dimen.favorite_product_price_text_size);
                SpannableStringBuilder priceText = new SpannableStringBuilder();
                PassportUtils.appendSizedText(priceText, formatPriceNumber, priceNumberTextSize, true);
                PassportUtils.appendSizedText(priceText, this.context.getString(R.string.price_unit), priceNumberDescriptionTextSize, false);
                productViewHolder.priceText.setText(priceText);
                if (((VelvazaFavoriteProduct) this.items.get(position)).hasDiscount()) {
                    productViewHolder.priceText.setTextColor(ContextCompat.getColor(this.context, R.color.deal_text_color));
                } else {
                    productViewHolder.priceText.setTextColor(ContextCompat.getColor(this.context, R.color.app_main_text_color));
                }
                // Each view state here is set on both branches because holders are recycled, so a
                // badge, tag or listener from an earlier item must not carry over.
                if (((VelvazaFavoriteProduct) this.items.get(position)).hasDiscountKind()) {
                    productViewHolder.badgeView.setVisibility(View.VISIBLE);
                } else {
                    productViewHolder.badgeView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(((VelvazaFavoriteProduct) this.items.get(position)).getJan())) {
                    // Only products with a JAN get a tap handler: ItemClickListener kind 0 with
                    // this adapter as owner, which builds the detail URL from that JAN. Other
                    // products get null, so a recycled card loses its old handler.
                    productViewHolder.container.setOnClickListener(new ItemClickListener(position, 0, this));
                } else {
                    productViewHolder.container.setOnClickListener(null);
                }
                if (((VelvazaFavoriteProduct) this.items.get(position)).hasTimeSale()) {
                    productViewHolder.tagLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    productViewHolder.tagLayout.setVisibility(View.GONE);
                    return;
                }
            default:
                StoreViewHolder storeByRegionViewHolder = (StoreViewHolder) holder;
                if (this.items != null) {
                    String shopCode = ((Shop) this.items.get(position)).getShopId();
                    // A shop seen for the first time is stored as unchecked. This lets the lookup
                    // below find a Boolean, and getCheckedKeys lists the id once it becomes true.
                    if (!((LinkedHashMap) this.checkedState).containsKey(shopCode) && ((LinkedHashMap) this.checkedState).get(shopCode) == null) {
                        ((LinkedHashMap) this.checkedState).put(shopCode, false);
                    }
                    storeByRegionViewHolder.titleText.setText(((Shop) this.items.get(position)).getShopName());
                    StoreCheckListener onCheckedChangeListener = new StoreCheckListener(this, storeByRegionViewHolder, position);
                    // The listener is detached before restoring the saved state, so setChecked on
                    // a recycled row reports no change. The listener for this position is attached
                    // afterwards.
                    storeByRegionViewHolder.toggleButton.setOnCheckedChangeListener(null);
                    storeByRegionViewHolder.toggleButton.setChecked(((Boolean) ((LinkedHashMap) this.checkedState).get(shopCode)).booleanValue());
                    storeByRegionViewHolder.toggleButton.setOnCheckedChangeListener(onCheckedChangeListener);
                    // Auto-follow shops are switched on after the listener is attached. If the
                    // saved state was false, the change goes through StoreCheckListener like a
                    // user tap.
                    if (((Shop) this.items.get(position)).isAutoFollow()) {
                        storeByRegionViewHolder.toggleButton.setChecked(true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
