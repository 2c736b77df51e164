package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Row of a category in MultiTypeAdapter's default type: name, image and its progress. The adapter
 * looks the views up and sets the fields.
 */
public final class NewProductViewHolder extends BaseViewHolder {
    public TextView title;
    public ImageView image;
    public ProgressBar progress;

    public NewProductViewHolder(View itemView) {
        super(itemView);
    }
}
