/*
 * Steps a delivery's quantity down (kind 0) or up (any other kind) when its minus or plus button
 * is pressed. The current value is parsed back from the row's quantity text and changed by one
 * within the QuantityLimit bounds. The result is written to the matching entry of
 * DeliveryListAdapter.selectedItems and shown again. The button states and the save button are
 * then refreshed through the adapter.
 */
package app.favorite.ui;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Delivery;

public final class QuantityClickListener implements View.OnClickListener {
    /**
     * Fixed per button by DeliveryListAdapter, 0 for minus and 1 for plus; any non-zero value
     * increments.
     */
    public final int kind;
    public final DeliveryListAdapter adapter;
    public final QuantityViewHolder viewHolder;
    public final int position;

    @Override
    public final void onClick(View view) {
        String quantity;
        QuantityViewHolder holder;
        switch (this.kind) {
            case 0:
                holder = this.viewHolder;
                TextView minusQuantity = holder.quantityText;
                // The shown text is the source of the current value, so it must parse as a plain
                // integer, or Integer.valueOf throws NumberFormatException.
                quantity = minusQuantity.getText().toString();
                int minusQuantityInt = Integer.valueOf(quantity);
                int minQty = QuantityLimit.MIN.getQuantity();
                // At MIN nothing changes. From 3 the value becomes 2 and is stored, while at 1 it
                // stays 1 and only the buttons are refreshed.
                if (minQty != minusQuantityInt) {
                    minusQuantityInt--;
                    // Only selectedItems is written; the items list that rows are bound from keeps
                    // its old quantity.
                    Delivery minusSelected = (Delivery) DeliveryListAdapter.selectedItems.get(this.position);
                    minusSelected.setQuantity(minusQuantityInt);
                    TextView minusTextView = holder.quantityText;
                    Object[] minusObj = new Object[1];
                    minusObj[0] = minusQuantityInt;
                    Locale minusLocale = PassportUtils.getLocale();
                    String minusLocString = adapter.context.getString(R.string.selectedItemsProductQuantity);
                    minusTextView.setText(String.format(minusLocale, minusLocString, minusObj));
                    NetUtilsKt.logCallerTrace();
                    ((Delivery) DeliveryListAdapter.items.get(this.position)).getClass();
                    NetUtilsKt.logCallerTrace();
                    ((Delivery) DeliveryListAdapter.selectedItems.get(this.position)).getClass();
                    NetUtilsKt.logCallerTrace();
                }
                // Runs whether or not the value changed, so reaching 1 disables minus and keeps
                // plus enabled.
                DeliveryListAdapter.updateQuantityButtons(adapter, holder, minusQuantityInt);
                // The save button is refreshed on every press, even when the limit blocked the
                // change.
                adapter.callback.updateSaveButtonState();
                break;
            default:
                holder = this.viewHolder;
                TextView plusQuantity = holder.quantityText;
                quantity = plusQuantity.getText().toString();
                int plusQuantityInt = Integer.valueOf(quantity);
                int maxQty = QuantityLimit.MAX.getQuantity();
                // From 10 (MAX) nothing changes. From 9 the value becomes 10, and the button
                // update below then disables plus.
                if (maxQty != plusQuantityInt) {
                    plusQuantityInt++;
                    Delivery plusSelected = (Delivery) DeliveryListAdapter.selectedItems.get(this.position);
                    plusSelected.setQuantity(plusQuantityInt);
                    TextView plusTextView = holder.quantityText;
                    Object[] plusObj = new Object[1];
                    plusObj[0] = plusQuantityInt;
                    Locale plusLocale = PassportUtils.getLocale();
                    String plusLocString = adapter.context.getString(R.string.selectedItemsProductQuantity);
                    plusTextView.setText(String.format(plusLocale, plusLocString, plusObj));
                    NetUtilsKt.logCallerTrace();
                    ((Delivery) DeliveryListAdapter.items.get(this.position)).getClass();
                    NetUtilsKt.logCallerTrace();
                    ((Delivery) DeliveryListAdapter.selectedItems.get(this.position)).getClass();
                    NetUtilsKt.logCallerTrace();
                }
                DeliveryListAdapter.updateQuantityButtons(adapter, holder, plusQuantityInt);
                adapter.callback.updateSaveButtonState();
        }
    }

    /**
     * Argument order is adapter, holder, position, then kind.
     */
    public QuantityClickListener(DeliveryListAdapter adapter, QuantityViewHolder viewHolder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }
}
