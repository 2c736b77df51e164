/*
 * Holds a product row's container, title, subtitle, image and spinner, each looked up by id once
 * in the constructor so binding code reuses them; the fields are final, so the layout passed in
 * must contain all five ids, since findViewById returns null for any that is missing.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.velnebex.passport.android.R;
import recycler.BaseViewHolder;

public final class ProductViewHolder extends BaseViewHolder {

    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ProductViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.row_container);
        this.titleView = itemView.findViewById(R.id.row_product_title);
        this.subtitleView = itemView.findViewById(R.id.row_product_subtitle);
        this.imageView = itemView.findViewById(R.id.row_image);
        this.progressBar = itemView.findViewById(R.id.row_progress);
    }
}
