package app.delivery;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Delivery row of the delete list: image, names, colour, size, quantity and a delete check box.
 * The creating adapter fills the fields.
 */
public final class DeliveryItemViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView productImage;
    public ProgressBar progressBar;
    public TextView materialNameText;
    public TextView productNameText;
    public TextView colorText;
    public TextView sizeText;
    public TextView quantityText;
    public AppCompatCheckBox deleteCheckBox;
    public ConstraintLayout checkContainer;

    public DeliveryItemViewHolder(View itemView) {
        super(itemView);
    }
}
