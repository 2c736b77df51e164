/*
 * Drives one RecyclerView in one of two modes, fixed by the constructor that is called. Mode 0
 * lists search suggestions as keyword rows, a category header, category rows, an items header and
 * item rows. Mode 1 lists gifts: a count row, a barcode row, then gift cards. getItemViewType
 * turns a position into a row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row and attaches click listeners that get this adapter. The fields
 * are typed loosely and mean different things per mode, so every cast must match the mode. The
 * no-argument constructor leaves context, items and categories null, so they must be set before
 * the list asks for rows.
 */
package app.home.list;

import app.handler3.PassportUtils;
import app.handler2.TaskDispatcher;
import app.dispatch2.CallbackDispatcher;
import app.barcode.BarcodeBitmaps;
import app.favorite.ui.ActionClickListener;
import app.favorite.ui.BitmapLoadCallback;
import app.favorite.ui.FavoriteClickListener;
import app.search.handlers.SearchActionListener;
import app.ui.ClickHandler;
import app.ui.ItemViewType;
import app.ui.holder.BarcodeViewHolder;
import app.ui.holder.CountViewHolder;
import app.ui.holder.GiftCardViewHolder;
import app.url.UrlBuilder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.CategoryList;
import net.velnebex.passport.android.model.Gift;
import net.velnebex.passport.android.model.SkuList;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchAndGiftAdapter extends RecyclerView.Adapter {
    // 0 = search results, 1 = gift list with barcode
    public final int mode;
    /**
     * Used to inflate layouts and to read strings, dimensions and preferences. It is null after
     * the no-argument constructor until it is set.
     */
    public Context context;
    /**
     * KeywordClickListener casts this to SearchActionListener, so in mode 0 it must be one.
     */
    public Object listener;
    // search results: List<String>; gift list: unused
    public Object keywords;
    // search results: SkuList entries; gift list: Gift entries
    public List items;
    // search results: List<CategoryList>; gift list: Typeface of the barcode number
    public Object categories;
    /**
     * The search text in mode 0. Keyword binding casts it to String and leaves its words unbolded
     * inside each keyword. Mode 1 never reads it.
     */
    public Object query;

    /**
     * Gift-list mode. Every other field starts null.
     */
    public SearchAndGiftAdapter() {
        this.mode = 1;
    }

    /**
     * Search mode. The lists are stored as given, not copied, and every count, type and bind reads
     * them directly.
     */
    public SearchAndGiftAdapter(Context context, List<SkuList> items, List<CategoryList> categories, List<String> keywords, SearchActionListener listener, String query) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        this.categories = categories;
        this.keywords = keywords;
        this.listener = listener;
        this.query = query;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                // Keyword, category and item rows plus two header rows. The headers are counted
                // even when their lists are empty. For example, 3 keywords, 2 categories and 4
                // items give 11 rows.
                return ((List) keywords).size() + ((List) categories).size() + items.size() + 2;
            default:
                // In gift mode the count and barcode rows take up entries in items too, which is
                // why the count row later subtracts 2.
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example in search mode with 3 keywords and 2 categories: positions 0 to 2 are keywords,
        // 3 is the category header, 4 and 5 are categories, 6 is the items header, and 7 onward
        // are items.
        switch (mode) {
            case 0: {
                List keywords = (List) this.keywords;
                List categories = (List) this.categories;
                // With no keywords the upper bound is -1, so nothing matches here and position 0
                // becomes the category header.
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
            default:
                // Gift mode: position 0 is the count, 1 is the barcode, and every later position
                // is a card.
                return position == 0 ? ItemViewType.COUNT.getViewType()
                        : position == 1 ? ItemViewType.BARCODE.getViewType() : ItemViewType.CARD.getViewType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                RecyclerView.ViewHolder holder = null;
                LayoutInflater inflater = LayoutInflater.from(context);
                // Both header kinds share one layout and HeaderHolder. Keyword, category and item
                // rows all use ItemHolder with different layouts.
                if (ViewType.KEYWORD_LIST.getViewType() == viewType) {
                    View view = inflater.inflate(R.layout.row_keyword_keyword, parent, false);
                    holder = new ItemHolder(view);
                } else if (ViewType.CATEGORY_HEADER.getViewType() == viewType) {
                    View view = inflater.inflate(R.layout.row_keyword_header, parent, false);
                    holder = new HeaderHolder(view);
                } else if (ViewType.CATEGORY_LIST.getViewType() == viewType) {
                    View view = inflater.inflate(R.layout.row_keyword_category, parent, false);
                    holder = new ItemHolder(view);
                } else if (ViewType.ITEMS_HEADER.getViewType() == viewType) {
                    View view = inflater.inflate(R.layout.row_keyword_header, parent, false);
                    holder = new HeaderHolder(view);
                } else {
                    View view = inflater.inflate(R.layout.row_keyword_item, parent, false);
                    holder = new ItemHolder(view);
                }
                return holder;
            }
            default: {
                RecyclerView.ViewHolder holder;
                LayoutInflater inflater = LayoutInflater.from(context);
                if (ItemViewType.COUNT.getViewType() == viewType) {
                    View view = inflater.inflate(R.layout.cell_gift_count, parent, false);
                    holder = new CountViewHolder(view);
                } else if (ItemViewType.BARCODE.getViewType() == viewType) {
                    View view = inflater.inflate(R.layout.cell_gift_barcode, parent, false);
                    holder = new BarcodeViewHolder(view);
                } else if (ItemViewType.CARD.getViewType() == viewType) {
                    View view = inflater.inflate(R.layout.cell_gift_card, parent, false);
                    GiftCardViewHolder cardHolder = new GiftCardViewHolder(view);
                    holder = cardHolder;
                    // The card holder's four views are looked up here, right after the holder is
                    // created.
                    cardHolder.placeholderLayout = (ConstraintLayout) view.findViewById(R.id.gift_card_placeholder);
                    cardHolder.imageView = (ImageView) view.findViewById(R.id.gift_card_image);
                    cardHolder.progressBar = (ProgressBar) view.findViewById(R.id.gift_card_progress);
                    cardHolder.clickArea = (LinearLayout) view.findViewById(R.id.gift_card_click_area);
                } else {
                    // An unknown view type in gift mode yields a null holder.
                    holder = null;
                }
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                // The branch follows the holder's recorded type, which was set from
                // getItemViewType for this position.
                int type = holder.getItemViewType();
                List<String> keywords = (List<String>) this.keywords;
                List<CategoryList> categories = (List<CategoryList>) this.categories;
                List<SkuList> items = this.items;
                if (ViewType.KEYWORD_LIST.getViewType() == type) {
                    ItemHolder productHolder = (ItemHolder) holder;
                    String keyword = keywords.get(position);
                    // The query is trimmed and split on runs of whitespace. Each word is quoted so
                    // regex characters match literally, and every case-sensitive occurrence is
                    // recorded as a start and end. A blank query becomes one empty word; its
                    // matches have equal start and end, so they clear nothing and the whole
                    // keyword stays bold.
                    String[] splitQuery = ((String) query).trim().split("\\s+");
                    List<Integer> starts = new ArrayList<>();
                    List<Integer> end = new ArrayList<>();
                    for (int i = 0; i < splitQuery.length; i++) {
                        Pattern pattern = Pattern.compile(Pattern.quote(splitQuery[i]));
                        Matcher matcher = pattern.matcher(keyword);
                        while (matcher.find()) {
                            starts.add(matcher.start());
                            end.add(matcher.end());
                        }
                    }
                    // Every character starts bold, and characters inside any match are then
                    // cleared. Overlapping matches just clear the same flags again. Example: query
                    // "red shoe" on keyword "red shoes box" leaves bold the space at 3, the "s" at
                    // 8 and " box" at 9 to 12.
                    boolean[] boldStatus = new boolean[keyword.length()];
                    Arrays.fill(boldStatus, true);
                    for (int i = 0; i < starts.size(); i++) {
                        for (int index = starts.get(i); index < end.get(i); index++) {
                            boldStatus[index] = false;
                        }
                    }
                    SpannableString stringContent = new SpannableString(keyword);
                    for (int i = 0; i < boldStatus.length; i++) {
                        if (boldStatus[i]) {
                            // One bold span is added per bold character, not per run.
                            stringContent.setSpan(new StyleSpan(Typeface.BOLD), i, i + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                    productHolder.nameView.setText(stringContent);
                    // Type 0 makes the click call onSearchSubmitted with this keyword.
                    KeywordClickListener clickListener = new KeywordClickListener(this, keywords.get(position), 0);
                    productHolder.container.setOnClickListener(clickListener);
                } else if (ViewType.CATEGORY_HEADER.getViewType() == type) {
                    HeaderHolder headerHolder = (HeaderHolder) holder;
                    headerHolder.title.setText(R.string.search_category_header);
                    // The divider text is shown only when there are no categories. It is set on
                    // both branches because recycled holders keep the previous row's visibility.
                    if (categories.size() == 0) {
                        headerHolder.divider.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.divider.setVisibility(View.GONE);
                    }
                } else if (ViewType.CATEGORY_LIST.getViewType() == type) {
                    ItemHolder productHolder = (ItemHolder) holder;
                    // The offset skips the keywords and the category header. With 3 keywords,
                    // position 4 maps to category 0.
                    String content = categories.get(position - (keywords.size() + 1)).getCategoryNameTree();
                    productHolder.nameView.setText(content);
                    // Type 1 makes the click call onKeywordClicked with the category code rather
                    // than its name.
                    KeywordClickListener clickListener = new KeywordClickListener(this, categories.get(position - (keywords.size() + 1)).getCategoryCode(),1);
                    productHolder.container.setOnClickListener(clickListener);
                } else if (ViewType.ITEMS_HEADER.getViewType() == type) {
                    HeaderHolder headerHolder = (HeaderHolder) holder;
                    headerHolder.title.setText(R.string.search_items_header);
                    // The divider is shown only when the item list is empty, set both ways for
                    // recycled holders.
                    if (items.size() == 0) {
                        headerHolder.divider.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.divider.setVisibility(View.GONE);
                    }

                } else {
                    ItemHolder productHolder = (ItemHolder) holder;
                    // The offset skips keywords, categories and both headers. With 3 keywords and
                    // 2 categories, position 7 maps to item 0.
                    String content = items.get(position - (keywords.size() + categories.size() + 2)).getItemName();
                    productHolder.nameView.setText(content);
                    String subtitleContent = items.get(position - (keywords.size() + categories.size() + 2)).getSkuName();
                    productHolder.priceView.setText(subtitleContent);
                    // The progress bar is shown before the load starts, and the loader and
                    // callback both get it.
                    productHolder.progressBar.setVisibility(View.VISIBLE);
                    String imageUrl = items.get(position - (keywords.size() + categories.size() + 2)).getImageUrl();

                    // Only a non-empty URL is rewritten to ask for a 160-pixel-wide resize. An
                    // empty or null URL goes to the loader unchanged.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        imageUrl = UrlBuilder.buildResizedUrl(imageUrl, "im", "Resize,width=160");

                    }
                    BitmapLoadCallback loadCallback = new BitmapLoadCallback(productHolder.imageView, productHolder.progressBar, 17);
                    CallbackDispatcher.loadInto(context, imageUrl, null, productHolder.imageView, productHolder.progressBar, loadCallback, true);
                    // The click carries the item's SKU code and name.
                    ActionClickListener clickListener = new ActionClickListener(this,
                            items.get(position - (keywords.size() + categories.size() + 2)).getSkuCode(),
                            items.get(position - (keywords.size() + categories.size() + 2)).getItemName(), 5);
                    productHolder.container.setOnClickListener(clickListener);
                }
                return;
            }
            default: {
                int type = holder.getItemViewType();
                if (ItemViewType.COUNT.getViewType() == type) {
                    CountViewHolder countHolder = (CountViewHolder) holder;
                    // the first two rows are the count and the barcode
                    String countText = context.getString(R.string.gift_count_format, Integer.valueOf(items.size() - 2));
                    countHolder.countText.setText(countText);
                    countHolder.countLayout.setVisibility(View.VISIBLE);
                } else if (ItemViewType.BARCODE.getViewType() == type) {
                    BarcodeViewHolder barcodeHolder = (BarcodeViewHolder) holder;
                    // In gift mode categories holds the typeface for the barcode digits.
                    Typeface typeface = (Typeface) categories;
                    TextView numberView = barcodeHolder.barcodeNumber;
                    numberView.setTypeface(typeface);
                    Context appContext = PassportUtils.getAppContext(context);
                    String barcodeNo = "";
                    String displayNo;
                    // A missing app context, a missing preference or an empty value all leave the
                    // display text empty.
                    if (appContext == null || (displayNo = PreferenceManager.getDefaultSharedPreferences(appContext)
                            .getString("barcodeNo", "")) == null || displayNo.equals("")) {
                        displayNo = "";
                    }
                    // insert a space after every fourth digit
                    StringBuilder builder = new StringBuilder();
                    int index = 0;
                    while (index < displayNo.length()) {
                        builder.append(displayNo.charAt(index));
                        index++;
                        // A space follows every fourth digit except at the very end. For example,
                        // "1234567890" becomes "1234 5678 90" and "12345678" becomes "1234 5678".
                        if (index % 4 == 0 && index != displayNo.length()) {
                            builder.append(" ");
                        }
                    }
                    numberView.setText(builder.toString());
                    // The same preference is read again for the barcode image, which encodes the
                    // digits without spaces. barcodeNo stays empty when the value is unavailable.
                    Context prefsContext = PassportUtils.getAppContext(context);
                    if (prefsContext != null) {
                        String storedNo = PreferenceManager.getDefaultSharedPreferences(prefsContext)
                                .getString("barcodeNo", "");
                        if (storedNo != null && !storedNo.equals("")) {
                            barcodeNo = storedNo;
                        }
                    }
                    // A new bitmap is made on every bind of this row. Its width and
                    // height come from two dimension resources.
                    Bitmap bitmap = BarcodeBitmaps.code128(barcodeNo, context.getResources().getDimensionPixelSize(R.dimen.width_barcode),
                            context.getResources().getDimensionPixelSize(R.dimen.height_barcode), null);
                    View errorView = barcodeHolder.errorView;
                    // A null bitmap shows the error view. Otherwise the error view is hidden with
                    // INVISIBLE, so it keeps its space, and the new bitmap is set.
                    if (bitmap == null) {
                        errorView.setVisibility(View.VISIBLE);
                    } else {
                        errorView.setVisibility(View.INVISIBLE);
                        barcodeHolder.barcodeImage.setImageBitmap(bitmap);
                    }
                    // The action button is wired and made visible on every bind.
                    ClickHandler clickHandler = new ClickHandler(this, 14);
                    View actionButton = barcodeHolder.actionButton;
                    actionButton.setOnClickListener(clickHandler);
                    actionButton.setVisibility(View.VISIBLE);
                } else if (ItemViewType.CARD.getViewType() == type) {
                    GiftCardViewHolder cardHolder = (GiftCardViewHolder) holder;
                    // An empty image URL shows the placeholder and hides the image and progress
                    // bar. Otherwise the reverse happens and a load starts. Both branches set all
                    // three views because a recycled holder keeps the last row's state.
                    boolean empty = TextUtils.isEmpty(((Gift) items.get(position)).getGiftImageUrl());
                    ImageView imageView = cardHolder.imageView;
                    View placeholder = cardHolder.placeholderLayout;
                    View progressBar = cardHolder.progressBar;
                    if (!empty) {
                        placeholder.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        String imageUrl = ((Gift) items.get(position)).getGiftImageUrl();
                        TaskDispatcher loadCallback = new TaskDispatcher(this, cardHolder.imageView, progressBar, 21, false);
                        // Here the progress bar goes to the callback, and the loader itself gets
                        // null for it.
                        CallbackDispatcher.loadInto(context, imageUrl, null, cardHolder.imageView, null, loadCallback, true);
                    } else {
                        placeholder.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                    // A card is clickable only when its gift has a detail URL. Otherwise the
                    // listener is cleared, so a recycled card cannot reuse the previous gift's
                    // action.
                    if (!TextUtils.isEmpty(((Gift) items.get(position)).getGiftDetailUrl())) {
                        FavoriteClickListener clickListener = new FavoriteClickListener(this, position, 6);
                        cardHolder.clickArea.setOnClickListener(clickListener);
                    } else {
                        cardHolder.clickArea.setOnClickListener(null);
                    }
                }
                return;
            }
        }
    }
}
