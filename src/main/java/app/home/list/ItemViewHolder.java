/*
 * Holds a list row's container, title and subtitle, image and spinner in mutable fields; the
 * constructor only passes the view up, so the creating adapter assigns each field.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {

    public LinearLayout container;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView imageView;
    public ProgressBar progressBar;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
