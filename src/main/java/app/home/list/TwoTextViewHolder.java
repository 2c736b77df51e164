/*
 * Caches the title and subtitle TextViews of a two-line row, looked up by id when the holder is
 * built so binders don't search the view tree on each bind.
 */
package app.home.list;

import android.view.View;
import android.widget.TextView;

import net.velnebex.passport.android.R;
import recycler.BaseViewHolder;

public final class TwoTextViewHolder extends BaseViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;

    public TwoTextViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.row_title);
        itemView.findViewById(R.id.row_header);
        this.subtitleView = itemView.findViewById(R.id.row_subtitle);
    }
}
