/*
 * Recycler view holder that finds its title text view and container layout by id once, when
 * constructed. Either field is null if the inflated view lacks that id.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.velnebex.passport.android.R;

import recycler.BaseViewHolder;

public final class TextViewHolder extends BaseViewHolder {
    public final ConstraintLayout container;
    public final TextView titleText;

    public TextViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.textView);
        container = view.findViewById(R.id.holder_container);
    }
}
