package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The common parent of the app's list view holders; it only hands the item view up. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
