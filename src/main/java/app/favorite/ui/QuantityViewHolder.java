package app.favorite.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import recycler.BaseViewHolder;

/** A row of the delivery list count screen; the adapter finds its views when it creates it. */
public final class QuantityViewHolder extends BaseViewHolder {
    public AppCompatImageView imageView;
    public ProgressBar progressBar;
    public TextView materialText;
    public TextView productName;
    public TextView colorText;
    public TextView sizeText;
    public TextView quantityText;
    public AppCompatImageButton minusButton;
    public AppCompatImageButton plusButton;

    public QuantityViewHolder(View view) {
        super(view);
    }
}
