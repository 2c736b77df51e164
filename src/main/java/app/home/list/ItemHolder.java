/*
 * Holds the five views of a search-list row: container, image, progress bar, name and price. They
 * are looked up once here so binding never searches the view tree again. Keyword and category rows
 * fill only the name and the container's click listener. Item rows also fill the price text, the
 * image and its progress bar.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.velnebex.passport.android.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final TextView nameView;
    public final TextView priceView;

    public ItemHolder(View view) {
        super(view);
        container = view.findViewById(R.id.lyt_item_container);
        priceView = view.findViewById(R.id.tv_item_price);
        imageView = view.findViewById(R.id.iv_item_image);
        progressBar = view.findViewById(R.id.pb_item_image);
        nameView = view.findViewById(R.id.tv_item_name);
    }
}
