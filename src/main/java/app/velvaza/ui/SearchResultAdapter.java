/*
 * A RecyclerView adapter that serves one of four list layouts, fixed by the constructor through
 * header. Mode 0 shows CmsCategory2Child image tiles. Mode 1 shows delivery items from the static
 * deliveries list, which every instance shares. Mode 2 shows keyword-history cards, and any other
 * value shows Shop search results. onCreateViewHolder builds the holder for the mode and
 * onBindViewHolder casts it back. In modes 1 and 3 the count is read without a null check, so
 * their list must exist before RecyclerView first asks for it.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.barcode.ItemNavigationCallback;
import app.delivery.DeliveryItemViewHolder;
import app.dispatch2.CallbackDispatcher;
import app.favorite.ui.ActionClickListener;
import app.favorite.ui.ClickDispatcher;
import app.favorite.ui.DeliveryCheckListener;
import app.home.list.TextCardViewHolder;
import app.net2.CacheCategory;
import app.recommendation.ArticleClickListener;
import app.recommendation.BitmapLoadCallback;
import app.search.handlers.SearchQueryListener;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Delivery;
import net.velnebex.passport.android.model.KeywordUsedHistory;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.velvaZa.CmsCategory2Child;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;
import shopview.ShopTextViewHolder;

public final class SearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Every mode inflates its layout with this context, so the no-argument delivery constructor
     * needs context assigned before any view is created.
     */
    public Context context;
    /** Item list of the layout; the delivery layout keeps its last created view holder here instead. */
    public Object items;
    /**
     * Holds the ItemNavigationCallback in mode 0, the SearchQueryListener in mode 2 or the
     * ShopSearchMapFragment in mode 3; mode 1 leaves it null.
     */
    public Object host;
    /**
     * Static, so every delivery-mode adapter reads and shows the same list; bind indexes it by
     * adapter position.
     */
    public static ArrayList<Delivery> deliveries;
    /** Selects which of the four list layouts this adapter serves. */
    public final int header;

    /**
     * Mode 0 never sees null after its constructor, and mode 2 reports 0 for a null list, while
     * modes 1 and 3 dereference their lists directly.
     */
    @Override
    public final int getItemCount() {
        switch (this.header) {
            case 0:
                List list = (List) this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            case 1:
                return deliveries.size();
            case 2:
                List list2 = (List) this.items;
                if (list2 == null) {
                    return 0;
                }
                return list2.size();
            default:
                return ((List) this.items).size();
        }
    }

    /**
     * Dispatches on header in the same way as onCreateViewHolder, so each cast matches the holder
     * type created for that mode.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, final int i) {
        int mode = this.header;
        if (mode == 0) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) baseViewHolder;
            List<CmsCategory2Child> list2 = (List<CmsCategory2Child>) this.items;
            if (list2 == null || this.context == null) {
                return;
            }
            if (!TextUtils.isEmpty(list2.get(i).getSrc())) {
                imageViewHolder.image.setVisibility(0);
                String imageUrl = UrlBuilder.addQueryParameter(list2.get(i).getSrc(), "im", "Resize,width=200");
                Context context = this.context;
                BitmapLoadCallback bitmapLoadCallback = new BitmapLoadCallback(imageViewHolder.image, imageViewHolder.progress, 1);
                CacheCategory cacheCategory = CacheCategory.IMAGE;
                // A bitmap already in the IMAGE cache is shown at once with the spinner hidden;
                // otherwise the spinner stays visible. loadInto runs in both cases.
                Bitmap bitmap = CallbackDispatcher.loadBitmap(context, imageUrl, -1, cacheCategory);
                ProgressBar progressBar = imageViewHolder.progress;
                if (bitmap != null) {
                    progressBar.setVisibility(8);
                    imageViewHolder.image.setImageBitmap(bitmap);
                } else {
                    progressBar.setVisibility(0);
                }
                CallbackDispatcher.loadInto(this.context, imageUrl, null, imageViewHolder.image, null, bitmapLoadCallback, true);
            } else {
                imageViewHolder.image.setVisibility(4);
                imageViewHolder.progress.setVisibility(8);
            }
            if (!TextUtils.isEmpty(list2.get(i).getTitle())) {
                imageViewHolder.label.setVisibility(0);
                String title2 = list2.get(i).getTitle();
                imageViewHolder.label.setText(title2);
            } else {
                imageViewHolder.label.setVisibility(8);
            }
            if (!TextUtils.isEmpty(list2.get(i).getHref())) {
                // The listener receives the bind position and this adapter. The else branch clears
                // any listener a recycled holder still carries.
                imageViewHolder.container.setOnClickListener(new ArticleClickListener(i, 2, this));
            } else {
                imageViewHolder.container.setOnClickListener(null);
            }
        } else if (mode == 1) {
            // The "im" parameter is appended only to a non-empty URL; otherwise the value goes to
            // loadInto unchanged.
            String urlWidthHeight = deliveries.get(i).getImageUrl();
            if (!TextUtils.isEmpty(urlWidthHeight)) {
                urlWidthHeight = UrlBuilder.addQueryParameter(urlWidthHeight, "im", "Resize,width=160");
            }
            DeliveryItemViewHolder deliveryItemViewHolder = (DeliveryItemViewHolder) baseViewHolder;
            // Here the progress bar goes straight to the loader and no callback is given.
            CallbackDispatcher.loadInto(this.context, urlWidthHeight, null, deliveryItemViewHolder.productImage, deliveryItemViewHolder.progressBar, null, true);
            deliveryItemViewHolder.materialNameText.setText(deliveries.get(i).getMaterialName());
            deliveryItemViewHolder.productNameText.setText(deliveries.get(i).getProductName());
            // Color and size are assumed non-null; an empty value hides its row with GONE (8).
            if (deliveries.get(i).getColor().isEmpty()) {
                deliveryItemViewHolder.colorText.setVisibility(8);
            } else {
                deliveryItemViewHolder.colorText.setVisibility(0);
                deliveryItemViewHolder.colorText.setText(this.context.getString(R.string.color_specification, deliveries.get(i).getColor()));
            }
            if (deliveries.get(i).getSize().isEmpty()) {
                deliveryItemViewHolder.sizeText.setVisibility(8);
            } else {
                deliveryItemViewHolder.sizeText.setVisibility(0);
                deliveryItemViewHolder.sizeText.setText(this.context.getString(R.string.size_specification, deliveries.get(i).getSize()));
            }
            deliveryItemViewHolder.quantityText.setText(this.context.getString(R.string.favorite_quantity_specification, Integer.valueOf(deliveries.get(i).getQuantity())));
            // The checkbox state mirrors the item's delete flag on every bind, so a recycled
            // holder shows the current item's state.
            deliveryItemViewHolder.deleteCheckBox.setChecked(deliveries.get(i).isDelete());
            // The checkbox and its container each get a DeliveryCheckListener; the two calls pass
            // position and holder in opposite order, which selects different constructors.
            deliveryItemViewHolder.deleteCheckBox.setOnClickListener(new DeliveryCheckListener(this, i, deliveryItemViewHolder));
            deliveryItemViewHolder.checkContainer.setOnClickListener(new DeliveryCheckListener(this, deliveryItemViewHolder, i));
        } else if (mode == 2) {
            TextCardViewHolder textCardViewHolder = (TextCardViewHolder) baseViewHolder;
            List<KeywordUsedHistory> list3 = (List<KeywordUsedHistory>) this.items;
            if (list3 == null) {
                return;
            }
            textCardViewHolder.titleView.setText(list3.get(i).getKeyword());
            String keyword = list3.get(i).getKeyword();
            String category = list3.get(i).getCategory();
            // Keyword and category are read at bind time and stored in the listener along with
            // this adapter.
            ActionClickListener actionClickListener = new ActionClickListener(this, keyword, category, 2);
            textCardViewHolder.cardLayout.setOnClickListener(actionClickListener);
        } else {
            ((ShopTextViewHolder) baseViewHolder).titleText.setText(((Shop) ((List) this.items).get(i)).getShopName());
            String displayDistance = ((Shop) ((List) this.items).get(i)).getDisplayDistance();
            ((ShopTextViewHolder) baseViewHolder).subtitleText.setText(displayDistance);
            String address = ((Shop) ((List) this.items).get(i)).getAddress();
            ((ShopTextViewHolder) baseViewHolder).detailText.setText(address);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.header) {
            case 0:
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_with_linked_image, viewGroup, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(inflate);
                imageViewHolder.container = (ConstraintLayout) inflate.findViewById(R.id.imageItem);
                imageViewHolder.image = (ImageView) inflate.findViewById(R.id.product_detail_image);
                imageViewHolder.progress = (ProgressBar) inflate.findViewById(R.id.image_progress_bar);
                imageViewHolder.label = (TextView) inflate.findViewById(R.id.products_label);
                return imageViewHolder;
            case 1:
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.cell_order_history_delivery_item, viewGroup, false);
                DeliveryItemViewHolder deliveryItemViewHolder = new DeliveryItemViewHolder(inflate2);
                deliveryItemViewHolder.productImage = (AppCompatImageView) inflate2.findViewById(R.id.delivery_product_image);
                deliveryItemViewHolder.progressBar = (ProgressBar) inflate2.findViewById(R.id.delivery_progress_bar);
                deliveryItemViewHolder.materialNameText = (TextView) inflate2.findViewById(R.id.delivery_item_code);
                deliveryItemViewHolder.productNameText = (TextView) inflate2.findViewById(R.id.delivery_item_name);
                deliveryItemViewHolder.colorText = (TextView) inflate2.findViewById(R.id.delivery_color);
                deliveryItemViewHolder.sizeText = (TextView) inflate2.findViewById(R.id.delivery_item_spec);
                deliveryItemViewHolder.quantityText = (TextView) inflate2.findViewById(R.id.delivery_item_quantity);
                deliveryItemViewHolder.deleteCheckBox = (AppCompatCheckBox) inflate2.findViewById(R.id.delivery_check);
                deliveryItemViewHolder.checkContainer = (ConstraintLayout) inflate2.findViewById(R.id.delivery_check_container);
                // Mode 1 reads the static deliveries list, so items is free to keep the most
                // recently created holder. Each new holder replaces the previous one.
                this.items = deliveryItemViewHolder;
                return deliveryItemViewHolder;
            case 2:
                View inflate3 = LayoutInflater.from(this.context).inflate(R.layout.item_category_text, viewGroup, false);
                TextCardViewHolder textCardViewHolder = new TextCardViewHolder(inflate3);
                textCardViewHolder.cardLayout = (ConstraintLayout) inflate3.findViewById(R.id.text_card_container);
                textCardViewHolder.titleView = (TextView) inflate3.findViewById(R.id.text_card_title);
                return textCardViewHolder;
            default:
                View inflate4 = LayoutInflater.from(this.context).inflate(R.layout.cell_shop_search, viewGroup, false);
                ShopTextViewHolder shopTextViewHolder = new ShopTextViewHolder(inflate4);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate4.findViewById(R.id.cell_plain_text_main_constraint);
                shopTextViewHolder.titleText = (TextView) inflate4.findViewById(R.id.title_label);
                shopTextViewHolder.subtitleText = (TextView) inflate4.findViewById(R.id.subtitle_label);
                shopTextViewHolder.detailText = (TextView) inflate4.findViewById(R.id.description_label);
                // The shop click listener is attached once, when the holder is created, and holds
                // the holder itself instead of a bind-time position.
                shopTextViewHolder.itemView.setOnClickListener(new ClickDispatcher(9, this, shopTextViewHolder));
                return shopTextViewHolder;
        }
    }

    /**
     * Delivery mode: context, items and host stay null, and rows come from the static deliveries
     * list.
     */
    public SearchResultAdapter() {
        super();
        this.header = 1;
    }

    /**
     * Shop mode. The list is stored as given, and getItemCount dereferences it without a null
     * check.
     */
    public SearchResultAdapter(ShopSearchMapFragment shopSearchMapFragment, Context context, ArrayList arrayList) {
        super();
        this.header = 3;
        this.host = shopSearchMapFragment;
        this.items = arrayList;
        this.context = context;
    }

    /**
     * Image-tile mode. A null list becomes an empty ArrayList, so its count is 0.
     */
    public SearchResultAdapter(Context context, List list, ItemNavigationCallback valueCallback2) {
        super();
        this.header = 0;
        this.context = context;
        this.items = list;
        this.host = valueCallback2;
        if (list == null) {
            this.items = new ArrayList();
        }
    }

    /**
     * Keyword mode. A null list is kept; getItemCount then returns 0 and bind returns early.
     */
    public SearchResultAdapter(Context context, List list, SearchQueryListener searchQueryListener) {
        super();
        this.header = 2;
        this.context = context;
        this.items = list;
        this.host = searchQueryListener;
    }
}
