package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** A gift card row; the adapter finds its views when it creates the row. */
public final class GiftCardViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout placeholderLayout;
    public ImageView imageView;
    public ProgressBar progressBar;
    public LinearLayout clickArea;

    public GiftCardViewHolder(View view) {
        super(view);
    }
}
