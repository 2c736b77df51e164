/*
 * Lays out search suggestions in one RecyclerView: keyword rows, a category header, category rows,
 * an items header, then item rows. getItemViewType maps positions to these kinds,
 * onCreateViewHolder inflates a ProductViewHolder or TwoTextViewHolder per kind, and
 * onBindViewHolder fills text, images and click listeners. If any list is null the list shows
 * nothing and binding returns early. When both showItems and showCategories are false, only the
 * keyword rows are counted.
 */
package app.home.list;

import app.dispatch2.CallbackDispatcher;
import app.favorite.ui.ActionClickListener;
import app.favorite.ui.BitmapLoadCallback;
import app.search.handlers.SearchActionListener;
import app.url.UrlBuilder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.CategoryList;
import net.velnebex.passport.android.model.SkuList;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Used as the number of header rows, the category header plus the items header, both in the
     * row count and in the item index offset.
     */
    private static final int CATEGORY_HEADER_LIMIT = 2;
    public final Context context;
    public final SearchActionListener listener;
    public final List<String> keywords;
    public final List<SkuList> items;
    public final List<CategoryList> categories;
    public final String query;
    /**
     * These two flags are read only in getItemCount.
     */
    public final Boolean showItems;
    public final Boolean showCategories;

    public SearchResultAdapter(Context context, List<SkuList> items, List<CategoryList> categories, List<String> keywords, SearchActionListener listener, String query, Boolean showItems, Boolean showCategories) {
        this.context = context;
        this.items = items;
        this.categories = categories;
        this.keywords = keywords;
        this.listener = listener;
        this.query = query;
        this.showItems = showItems;
        this.showCategories = showCategories;
    }

    @Override
    public int getItemCount() {
        // Any null list gives zero rows, so no view type or bind is ever requested.
        if (keywords == null || categories == null || items == null) {
            return 0;
        } else {
            // With both flags false only keyword positions exist, and every one maps to a keyword
            // row.
            if (!showItems && !showCategories) {
                return keywords.size();
            } else {
                // For example, 3 keywords, 2 categories and 4 items give 11 rows.
                return keywords.size() + categories.size() + items.size() + CATEGORY_HEADER_LIMIT;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 keywords and 2 categories: positions 0 to 2 are keywords, 3 and 6 are
        // headers, 4 and 5 are categories, and 7 onward are items. With no keywords the first
        // bound is -1, so position 0 is the category header.
        if (position >= 0 && position <= keywords.size() - 1) {
            return ViewType.KEYWORD_LIST.getViewType();
        } else if (position == keywords.size()) {
            return ViewType.CATEGORY_HEADER.getViewType();
        } else if (position >= keywords.size() + 1 && position <= keywords.size() + categories.size()) {
            return ViewType.CATEGORY_LIST.getViewType();
        } else if (position == keywords.size() + categories.size() + 1) {
            return ViewType.ITEMS_HEADER.getViewType();
        } else {
            return ViewType.ITEMS_LIST.getViewType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both header kinds use row_search_header with TwoTextViewHolder. All other kinds use
        // ProductViewHolder, and unknown types fall to the item layout.
        if (ViewType.KEYWORD_LIST.getViewType() == viewType) {
            View view = inflater.inflate(R.layout.row_search_keyword, parent, false);
            holder = new ProductViewHolder(view);
        } else if (ViewType.CATEGORY_HEADER.getViewType() == viewType) {
            View view = inflater.inflate(R.layout.row_search_header, parent, false);
            holder = new TwoTextViewHolder(view);
        } else if (ViewType.CATEGORY_LIST.getViewType() == viewType) {
            View view = inflater.inflate(R.layout.row_search_category, parent, false);
            holder = new ProductViewHolder(view);
        } else if (ViewType.ITEMS_HEADER.getViewType() == viewType) {
            View view = inflater.inflate(R.layout.row_search_header, parent, false);
            holder = new TwoTextViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.row_search_item, parent, false);
            holder = new ProductViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        // The list fields are checked again here, together with context, before any cast or
        // lookup.
        if (context == null || categories == null || items == null || keywords == null) return;
        if (ViewType.KEYWORD_LIST.getViewType() == type) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            String keyword = keywords.get(position);
            // Each whitespace-separated query word is matched literally and case-sensitively, and
            // its characters are left regular while the rest of the keyword is bolded one
            // character at a time. For example, query "tea" on "green tea" bolds "green "; query
            // "Tea" matches nothing and the whole keyword is bold.
            String[] splitQUery = query.trim().split("\\s+");
            List<Integer> stars = new ArrayList<>();
            List<Integer> end = new ArrayList<>();
            for (int i = 0; i < splitQUery.length; i++) {
                Pattern pattern = Pattern.compile(Pattern.quote(splitQUery[i]));
                Matcher matcher = pattern.matcher(keyword);
                while (matcher.find()) {
                    stars.add(matcher.start());
                    end.add(matcher.end());
                }
            }
            boolean[] boldStatus = new boolean[keyword.length()];
            Arrays.fill(boldStatus, true);
            for (int i = 0; i < stars.size(); i++) {
                for (int index = stars.get(i); index < end.get(i); index++) {
                    boldStatus[index] = false;
                }
            }
            SpannableString stringContent = new SpannableString(keyword);
            for (int i = 0; i < boldStatus.length; i++) {
                if (boldStatus[i]) {
                    stringContent.setSpan(new StyleSpan(Typeface.BOLD), i, i + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            productHolder.titleView.setText(stringContent);
            // Type 0 passes the keyword text, and type 1 below passes a category code.
            NavigationClickListener clickListener = new NavigationClickListener(this, keywords.get(position), 0);
            productHolder.container.setOnClickListener(clickListener);
        } else if (ViewType.CATEGORY_HEADER.getViewType() == type) {
            TwoTextViewHolder headerHolder = (TwoTextViewHolder) holder;
            // When there are no keywords this header is the first row, and its title gets margins
            // of 15 pixels on the left and right.
            if (keywords.size() == 0) {
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) headerHolder.titleView.getLayoutParams();
                params.setMargins(15,0,15,0);
                headerHolder.titleView.setLayoutParams(params);
            }
            headerHolder.titleView.setText(R.string.search_result_keyword_header);
            // The subtitle appears only when there are no categories, and it is set both ways for
            // recycled holders.
            if (categories.size() == 0) {
                headerHolder.subtitleView.setVisibility(View.VISIBLE);
            } else {
                headerHolder.subtitleView.setVisibility(View.GONE);
            }
            
        } else if (ViewType.CATEGORY_LIST.getViewType() == type) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            // The offset skips the keywords and the header. With 3 keywords, position 4 is
            // category 0.
            String content = categories.get(position - (keywords.size() + 1)).getCategoryNameTree();
            productHolder.titleView.setText(content);
            NavigationClickListener clickListener = new NavigationClickListener(this, categories.get(position - (keywords.size() + 1)).getCategoryCode(), 1);
            productHolder.container.setOnClickListener(clickListener);
        } else if (ViewType.ITEMS_HEADER.getViewType() == type) {
            TwoTextViewHolder headerHolder = (TwoTextViewHolder) holder;
            // When there are no categories, the items header gets the same 15-pixel side margins.
            if (categories.size() == 0) {
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) headerHolder.titleView.getLayoutParams();
                params.setMargins(15,0,15,0);
                headerHolder.titleView.setLayoutParams(params);
            }
            headerHolder.titleView.setText(R.string.search_items_header);
            // The subtitle appears only when there are no items.
            if (items.size() == 0) {
                headerHolder.subtitleView.setVisibility(View.VISIBLE);
            } else {
                headerHolder.subtitleView.setVisibility(View.GONE);
            }
                
        } else {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            // The offset skips keywords, categories and both headers. With 3 keywords and 2
            // categories, position 7 is item 0.
            String content = items.get(position - (keywords.size() + categories.size() + CATEGORY_HEADER_LIMIT)).getItemName();
            productHolder.titleView.setText(content);
            String subtitleContent = items.get(position - (keywords.size() + categories.size() + CATEGORY_HEADER_LIMIT)).getSkuName();
            productHolder.subtitleView.setText(subtitleContent);
            productHolder.progressBar.setVisibility(View.VISIBLE);
            String imageUrl = items.get(position - (keywords.size() + categories.size() + CATEGORY_HEADER_LIMIT)).getImageUrl();

            String tempURL = imageUrl;
            // Only a non-empty URL is turned into a 160-pixel-wide resize request. Empty or null
            // URLs reach the loader as they are.
            if (!TextUtils.isEmpty(imageUrl)) {
                imageUrl = UrlBuilder.buildResizedUrl(tempURL,
                        "im", "Resize,width=160");

            }
            BitmapLoadCallback loadCallback = new BitmapLoadCallback(productHolder.imageView, productHolder.progressBar, 13);
            CallbackDispatcher.loadInto(context, imageUrl, null, productHolder.imageView, productHolder.progressBar, loadCallback,true);
            // The click carries the item's SKU code and name.
            ActionClickListener clickListener = new ActionClickListener(this,
                    items.get(position - (keywords.size() + categories.size() + CATEGORY_HEADER_LIMIT)).getSkuCode(),
                    items.get(position - (keywords.size() + categories.size() + CATEGORY_HEADER_LIMIT)).getItemName(), 3);
            productHolder.container.setOnClickListener(clickListener);
        }
    }
}
