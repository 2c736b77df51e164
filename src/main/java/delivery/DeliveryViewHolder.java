package delivery;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Delivery row of the home list: image, names, colour, size, quantity and a favourite button. The
 * creating adapter fills the fields.
 */
public final class DeliveryViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView imageView;
    public ProgressBar progressBar;
    public TextView materialNameText;
    public TextView productNameText;
    public TextView colorText;
    public TextView sizeText;
    public TextView quantityText;
    public ConstraintLayout favoriteLayout;

    public DeliveryViewHolder(View itemView) {
        super(itemView);
    }
}
