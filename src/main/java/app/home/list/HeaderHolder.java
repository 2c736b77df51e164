/*
 * Holds the title and divider text views of a section-header row, looked up once when the holder
 * is built, so binding only sets text and visibility.
 */
package app.home.list;

import android.view.View;
import android.widget.TextView;

import net.velnebex.passport.android.R;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView divider;

    public HeaderHolder(View view) {
        super(view);
        title = view.findViewById(R.id.tv_header_title);
        view.findViewById(R.id.row_header);
        divider = view.findViewById(R.id.tv_header_divider);
    }
}
