/*
 * Handles a click that changes whether one product row is marked for deletion. Mode 0 reads the
 * select box as it stands, while other modes flip it first; both then animate the image tint to
 * match, store the checked state on the product through setDeleteCheck, and pass the whole product
 * list to removeAction.onSelectionChanged.
 */
package app.favorite.ui;

import android.view.View;

import java.util.List;

import net.velnebex.passport.android.model.FavoriteProduct;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final int mode;
    public final FavoriteAdapter adapter;
    public final ItemViewHolder holder;
    /**
     * Row index captured at bind time and used to index adapter.products, so it must still match
     * the list when the click happens.
     */
    public final int position;

    public FavoriteToggleListener(FavoriteAdapter adapter, ItemViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                FavoriteAdapter adapter = this.adapter;
                adapter.getClass();
                ItemViewHolder itemViewHolder = this.holder;
                if (itemViewHolder.selectBox.isChecked()) {
                    adapter.animateTintOn(itemViewHolder.imageView);
                } else {
                    adapter.animateTintOff(itemViewHolder.imageView);
                }

                List events = adapter.products;
                FavoriteProduct product = (FavoriteProduct) events.get(this.position);
                product.setDeleteCheck(itemViewHolder.selectBox.isChecked());
                List products = (List) events;
                adapter.removeAction.onSelectionChanged(products);
                return;
            default:
                FavoriteAdapter adapter2 = this.adapter;
                adapter2.getClass();
                ItemViewHolder holder2 = this.holder;
                // Flipping first means the tint and the stored flag both use the new state.
                holder2.selectBox.setChecked(!holder2.selectBox.isChecked());
                if (holder2.selectBox.isChecked()) {
                    adapter2.animateTintOn(holder2.imageView);
                } else {
                    adapter2.animateTintOff(holder2.imageView);
                }

                List products2 = adapter2.products;
                FavoriteProduct product2 = (FavoriteProduct) products2.get(this.position);
                product2.setDeleteCheck(holder2.selectBox.isChecked());
                adapter2.removeAction.onSelectionChanged(products2);
                return;
        }
    }
}
