package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class ProductViewHolder extends BaseViewHolder {

    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    /**
     * All views are looked up once here and kept in final fields. An id missing from the inflated
     * layout leaves that field null for the holder's whole life.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(2131364081);
        this.titleView = itemView.findViewById(2131364086);
        this.subtitleView = itemView.findViewById(2131364078);
        this.imageView = itemView.findViewById(2131364079);
        this.progressBar = itemView.findViewById(2131364080);
    }
}
