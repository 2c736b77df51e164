/*
 * Keeps a delivery's delete flag in step with its row's check box, then asks the host to refresh
 * its select-all state. Kind 0 reads the box as it already is, for clicks on the box itself. Kind
 * 1, for clicks on the whole row, flips the box first and then reads it. The flag is written into
 * the shared static SearchResultAdapter.deliveries list at the stored position.
 */
package app.favorite.ui;

import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

import app.velvaza.ui.SearchResultAdapter;
import app.delivery.DeliveryItemViewHolder;
import net.velnebex.passport.android.model.Delivery;
import net.velnebex.passport.android.view.fragment.favorite.DeliveryListDeleteCallback;

public final class DeliveryCheckListener implements View.OnClickListener {
    /**
     * Set only by the constructors, to 0 or 1 depending on argument order.
     */
    public final int kind;
    public final SearchResultAdapter adapter;
    public final int position;
    public final DeliveryItemViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The stored position indexes this static list, so it must still be in range when
                // the click arrives.
                ArrayList deliveries = SearchResultAdapter.deliveries;
                int position = this.position;
                boolean delete = this.viewHolder.deleteCheckBox.isChecked();
                ((Delivery) deliveries.get(position)).setDelete(delete);
                ((DeliveryListDeleteCallback)adapter.host).updateSelectAllState();
                break;
            }
            default: {
                // the whole row toggles the check box
                DeliveryItemViewHolder viewHolder = this.viewHolder;
                CompoundButton comp = viewHolder.deleteCheckBox;
                boolean checked = comp.isChecked();
                // Flipping first means the value stored below is the new state; for example, an
                // unchecked box becomes checked and the delivery is marked for deletion.
                comp.setChecked(!checked);
                ArrayList deliveries = SearchResultAdapter.deliveries;
                int position = this.position;
                boolean delete = viewHolder.deleteCheckBox.isChecked();
                ((Delivery) deliveries.get(position)).setDelete(delete);
                ((DeliveryListDeleteCallback)adapter.host).updateSelectAllState();
            }
        }
    }

    /**
     * This argument order, with position before the view holder, selects kind 0.
     */
    public DeliveryCheckListener(SearchResultAdapter adapter, int position, DeliveryItemViewHolder viewHolder) {
        this.kind = 0;
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    /**
     * This argument order, with the view holder before position, selects kind 1, the row toggle.
     */
    public DeliveryCheckListener(SearchResultAdapter adapter, DeliveryItemViewHolder viewHolder, int position) {
        this.kind = 1;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }
}
