package app.velvaza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Label starts null; the inflating adapter assigns it.
 */
public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public TextItemViewHolder(View view) {
        super(view);
    }
}
