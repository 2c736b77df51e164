/*
 * Holds a single text label on top of BaseViewHolder; label stays null until its creator sets it.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class TextItemViewHolder extends BaseViewHolder {
    public TextView label;

    public TextItemViewHolder(View view) {
        super(view);
    }
}
