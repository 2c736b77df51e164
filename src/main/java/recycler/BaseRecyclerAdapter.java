package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** The common parent of the app's list adapters whose rows are BaseViewHolder. */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
