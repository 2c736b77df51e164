/*
 * A product card holder with a container, title, subtitle, image and progress bar. The constructor
 * leaves all five fields null until they are assigned.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductCardHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView subtitleView;
    public TextView titleView;
    public ImageView imageView;
    public ProgressBar progressBar;

    public ProductCardHolder(View itemView) {
        super(itemView);
    }
}
