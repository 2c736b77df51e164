package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.R;

/** The count row of the gift list: how many gifts follow. */
public final class CountViewHolder extends RecyclerView.ViewHolder {
    public final TextView countText;
    public final View countLayout;

    public CountViewHolder(View view) {
        super(view);
        countText = view.findViewById(R.id.gift_count_text);
        countLayout = view.findViewById(R.id.gift_count_layout);
    }
}
