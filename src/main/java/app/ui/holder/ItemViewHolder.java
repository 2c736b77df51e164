/*
 * Recycler view holder that looks up its image, progress bar, title and top layout by id once in
 * the constructor, so binding code reuses them.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.velnebex.passport.android.R;

import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public final ConstraintLayout layout;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final TextView titleText;

    public ItemViewHolder(View view) {
        super(view);
        // findViewById returns null when the inflated view lacks the id, which leaves that field
        // null.
        imageView = view.findViewById(R.id.image_view);
        progressBar = view.findViewById(R.id.header_progress);
        titleText = view.findViewById(R.id.titleText);
        layout = view.findViewById(R.id.top_layout);
    }
}
