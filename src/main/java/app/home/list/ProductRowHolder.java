/*
 * A product row holder built on BaseViewHolder, with a container, title, subtitle, image and
 * progress bar. The constructor leaves all five null until assigned.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ProductRowHolder extends BaseViewHolder {
    public LinearLayout container;
    public TextView subtitleView;
    public TextView titleView;
    public ImageView imageView;
    public ProgressBar progressBar;

    public ProductRowHolder(View itemView) {
        super(itemView);
    }
}
