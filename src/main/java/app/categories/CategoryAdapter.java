package app.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.home.list.ActionClickListener;
import app.home.list.TextCardViewHolder;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.search.Categories;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * The sub-categories of one category, one text row each. A tap records the category as recent and
 * hands its product list URL to the listener (ActionClickListener kind 0).
 */
public final class CategoryAdapter extends BaseRecyclerAdapter {
    public final int viewType;
    public Context context;
    /** Name of the category whose children are listed. */
    public String name;
    public List categories;
    public Object listener;
    /** The featured keywords of the categories, as handed to the screen. */
    public List featured;

    public CategoryAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_text, parent, false);
        TextCardViewHolder holder = new TextCardViewHolder(view);
        holder.cardLayout = view.findViewById(R.id.text_card_container);
        holder.titleView = view.findViewById(R.id.text_card_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        TextCardViewHolder holder = (TextCardViewHolder) baseViewHolder;
        Categories category = (Categories) categories.get(position);
        holder.titleView.setText(category.getName());
        String url = UrlBuilder.build(context.getString(R.string.role_button),
                context.getString(R.string.category_detail_param, category.getCategoryCode()), true);
        holder.cardLayout.setOnClickListener(new ActionClickListener(this, category, 0, url));
    }
}
