/*
 * Looks up the barcode row's four child views once, when the holder is built, so binding code
 * reads the public fields instead of searching the view again.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.R;

/** The barcode row of the gift list: the member's barcode, its number and a button. */
public final class BarcodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView barcodeNumber;
    public final ImageView barcodeImage;
    public final View errorView;
    public final View actionButton;

    public BarcodeViewHolder(View view) {
        super(view);
        // findViewById returns null when the inflated layout lacks the id, so these fields can be
        // null.
        barcodeNumber = view.findViewById(R.id.gift_barcode_number);
        barcodeImage = view.findViewById(R.id.gift_barcode_image);
        errorView = view.findViewById(R.id.gift_barcode_error);
        actionButton = view.findViewById(R.id.gift_barcode_button);
    }
}
