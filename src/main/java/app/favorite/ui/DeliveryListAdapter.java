/*
 * Shows selected delivery items as rows, each with an image, material and product names, an
 * optional color and size, and a quantity with minus and plus buttons. Row data comes from the
 * static items list. The quantity buttons, through QuantityClickListener, write to the static
 * selectedItems list at the same position, so both lists need matching entries. QuantityLimit
 * bounds decide which buttons are enabled, and copyDeliveries gives callers separate Delivery
 * objects to edit.
 */
package app.favorite.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import app.dispatch2.CallbackDispatcher;
import app.handler3.PassportUtils;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Delivery;
import net.velnebex.passport.android.view.fragment.favorite.DeliveryListUpdateCountCallback;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public final class DeliveryListAdapter extends BaseRecyclerAdapter {
    /**
     * Shared across all instances; getItemCount and every bind read it, so it must be set before
     * the list is shown.
     */
    public static ArrayList items;
    /**
     * Written by the quantity buttons and indexed by the same positions as items.
     */
    public static ArrayList selectedItems;
    /**
     * Asked to update the save button after each quantity press.
     */
    public DeliveryListUpdateCountCallback callback;
    /**
     * Used for inflation, string lookup and image loading, so it must be set before the first view
     * is created.
     */
    public Context context;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        QuantityViewHolder holder = (QuantityViewHolder) viewHolder;
        String imageUrl = ((Delivery) items.get(position)).getImageUrl();
        // Only a non-empty URL goes through UrlBuilder.resizeUrl with fixed resize parameters; a
        // null or empty URL reaches the loader unchanged.
        String resizedUrl = !TextUtils.isEmpty(imageUrl) ? UrlBuilder.resizeUrl(imageUrl, "im", "Resize,width=160") : imageUrl;
        AppCompatImageView imageView = holder.imageView;
        ProgressBar progressBar = holder.progressBar;
        Context context = this.context;
        CallbackDispatcher.loadInto(context, resizedUrl, null, imageView, progressBar, null, true);

        String materialName = ((Delivery) items.get(position)).getMaterialName();
        holder.materialText.setText(materialName);
        String productName = ((Delivery) items.get(position)).getProductName();
        holder.productName.setText(productName);

        // Visibility is set on both branches because RecyclerView reuses row views, so a row with
        // a color must not stay hidden from an earlier row that had none.
        boolean noColor = ((Delivery) items.get(position)).getColor().isEmpty();
        TextView colorText = holder.colorText;
        if (noColor) {
            colorText.setVisibility(View.GONE);
        } else {
            colorText.setVisibility(View.VISIBLE);
            colorText.setText(context.getString(R.string.selectedItemsProductColor, ((Delivery) items.get(position)).getColor()));
        }

        // Same show-or-hide rule as for color, applied to size.
        boolean noSize = ((Delivery) items.get(position)).getSize().isEmpty();
        TextView sizeText = holder.sizeText;
        if (noSize) {
            sizeText.setVisibility(View.GONE);
        } else {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(context.getString(R.string.selectedItemsProductSize, ((Delivery) items.get(position)).getSize()));
        }

        // The quantity is formatted with PassportUtils.getLocale(), so number formatting follows
        // that locale.
        String quantityText = String.format(PassportUtils.getLocale(), context.getString(R.string.selectedItemsProductQuantity), Integer.valueOf(((Delivery) items.get(position)).getQuantity()));
        holder.quantityText.setText(quantityText);
        // Kind 0 decrements and kind 1 increments; each listener captures this bind's position, so
        // a rebind replaces both with listeners for the new position.
        holder.minusButton.setOnClickListener(new QuantityClickListener(this, holder, position, 0));
        holder.plusButton.setOnClickListener(new QuantityClickListener(this, holder, position, 1));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_selected_products_item, parent, false);
        QuantityViewHolder holder = new QuantityViewHolder(view);
        holder.imageView = (AppCompatImageView) view.findViewById(R.id.selected_products_image);
        holder.progressBar = (ProgressBar) view.findViewById(R.id.selected_products_image_progress_bar);
        holder.materialText = (TextView) view.findViewById(R.id.selected_products_material);
        holder.productName = (TextView) view.findViewById(R.id.selected_products_name);
        holder.colorText = (TextView) view.findViewById(R.id.selected_products_color);
        holder.sizeText = (TextView) view.findViewById(R.id.selected_products_size);
        holder.quantityText = (TextView) view.findViewById(R.id.selected_products_number);
        holder.minusButton = (AppCompatImageButton) view.findViewById(R.id.selected_products_minus);
        holder.plusButton = (AppCompatImageButton) view.findViewById(R.id.selected_products_plus);
        ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.selected_products_layout);
        return holder;
    }

    // Disables the minus or plus button once the quantity reaches its limit.
    public static void updateQuantityButtons(DeliveryListAdapter adapter, QuantityViewHolder holder, int quantity) {
        // With MIN 1 and MAX 10, a quantity of 1 disables minus, 10 disables plus, and 5 enables
        // both; the comparisons are exact, so a value outside 1 to 10 also enables both.
        if (QuantityLimit.MIN.getQuantity() == quantity) {
            holder.minusButton.setEnabled(false);
            holder.plusButton.setEnabled(true);
        } else if (QuantityLimit.MAX.getQuantity() == quantity) {
            holder.minusButton.setEnabled(true);
            holder.plusButton.setEnabled(false);
        } else {
            holder.minusButton.setEnabled(true);
            holder.plusButton.setEnabled(true);
        }
    }

    /**
     * Builds a new Delivery for each entry and copies all twelve fields, so setting fields on a
     * copy does not touch the original object. An empty list gives a new empty list, and a null
     * list throws on size().
     */
    public final List<Delivery> copyDeliveries(List<Delivery> deliveries) {
        List<Delivery> copies = new ArrayList<>();
        if (deliveries.size() != 0) {
            for (Delivery delivery : deliveries) {
                Delivery copy = new Delivery();
                copy.setJanCode(delivery.getJanCode());
                copy.setProductName(delivery.getProductName());
                copy.setImageUrl(delivery.getImageUrl());
                copy.setSize(delivery.getSize());
                copy.setColor(delivery.getColor());
                copy.setPrice(delivery.getPrice());
                copy.setShopCode(delivery.getShopCode());
                copy.setQuantity(delivery.getQuantity());
                copy.setSequenceNo(delivery.getSequenceNo());
                copy.setAddDate(delivery.getAddDate());
                copy.setMaterialName(delivery.getMaterialName());
                copy.setDelete(delivery.isDelete());
                copies.add(copy);
            }
        }

        return copies;
    }

}
