/*
 * A holder with a layout and a text view. The constructor sets neither, so both stay null until
 * assigned.
 */
package app.home.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutTextHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout layout;
    public TextView text;

    public LayoutTextHolder(View itemView) {
        super(itemView);
    }
}
