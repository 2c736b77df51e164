/*
 * Binds Recommended products to RecyclerView cards in one of two layouts, chosen by the viewType
 * field. The argument constructor sets 1 and uses the ranked grid card (GridItemHolder); the
 * no-argument constructor sets 0 and uses the list card (RecommendedViewHolder).
 * onCreateViewHolder inflates that layout, finds its views and saves the parent, which
 * onBindViewHolder later reuses to inflate color tips. Each bind fills in a rank or count, a
 * thumbnail taken from cache and then loaded asynchronously, a favorite button, and a row of color
 * tips trimmed to the width. It also sets the name, a formatted price and a click listener that
 * depends on the JAN code.
 */
package app.velvaza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServerListRequest;
import app.barcode.ItemNavigationCallback;
import app.callback3.CallbackDispatcher;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.BitmapLoadCallback;
import app.handler3.PassportUtils;
import app.net2.CacheCategory;
import app.url.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.Recommended;
import net.velnebex.passport.android.model.velvaZa.ValiationData;
import net.velnebex.passport.android.model.velvaZa.Valiations;

/**
 * Every switch here is on the viewType field, not on RecyclerView's own view type, so all rows of
 * one adapter share one layout. The default branches serve mode 1 (grid) and case 0 serves the
 * list card.
 */
public final class RecommendAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Every entry needs at least one variation, and its first variation needs at least one
     * ValiationData, because each bind reads index 0 of both lists for the image and the price.
     */
    public List<Recommended> items;
    /**
     * Saved in onCreateViewHolder and used as the inflation parent for color tips in
     * onBindViewHolder, so binding relies on a holder having been created first.
     */
    public ViewGroup parent;
    public ItemNavigationCallback listener;
    public MainActivity activity;
    public int count;
    public RecyclerView.ViewHolder holder;
    public ServerListRequest listRequest;
    public HashMap cache;
    /**
     * Changes the numbering. In grid mode, true shows position + 7 with the generic icon, and
     * false shows position + 1 with medal icons for the first three. In list mode, true starts at
     * 6 and false at 4.
     */
    public boolean ranked;
    public String title;
    // 0: list card with count text, 1: ranked grid card
    public final int viewType;
    public CallbackDispatcher callback;

    /**
     * List-mode constructor. Every other field stays null, so context and items must be assigned
     * before RecyclerView calls getItemCount or binds.
     */
    public RecommendAdapter() {
        super();
        this.viewType = 0;
    }

    /**
     * Grid-mode constructor. The list is kept by reference rather than copied, and each entry's
     * favorite flag is cleared. All hearts therefore start empty until some other code sets a flag
     * on an item.
     */
    public RecommendAdapter(
        Context context, ArrayList items, ItemNavigationCallback listener, MainActivity activity, int count, boolean ranked, String title
    ) {
        super();
        this.viewType = 1;
        this.callback = new CallbackDispatcher(this, 11);
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.activity = activity;
        this.count = count;
        this.ranked = ranked;
        this.title = title;
        // The raw list is cast element by element, so a non-Recommended entry would throw
        // ClassCastException here.
        for (Recommended data : (ArrayList<Recommended>) items) {
            data.setFavoriteFlg(false);
        }
        cache = new HashMap();
        listRequest = new ServerListRequest(this.context, 3);
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url;
        switch (this.viewType) {
            default: {
                // Grid mode: the holder is always a GridItemHolder, because onCreateViewHolder's
                // default branch creates one for the same viewType.
                GridItemHolder holder2 = (GridItemHolder) holder;
                Context context = this.context;
                // Ranked grids number from 7 with one generic icon, so position 0 shows "7" and
                // position 3 shows "10".
                if (this.ranked) {
                    holder2.rankIcon.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icon_ranking_other)
                    );
                    holder2.rankText.setText(Integer.valueOf(position + 7).toString());
                } else {
                    // Unranked grids give positions 0 to 2 the first three ranking icons and later
                    // positions the generic icon. The label is position + 1, so position 4 shows
                    // "5".
                    if (position == 0) {
                        holder2.rankIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.icon_ranking_1)
                        );
                    } else if (position == 1) {
                        holder2.rankIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.icon_ranking_2)
                        );
                    } else if (position == 2) {
                        holder2.rankIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.icon_ranking_3)
                        );
                    } else {
                        holder2.rankIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.icon_ranking_other)
                        );
                    }
                    holder2.rankText.setText(Integer.valueOf(position + 1).toString());
                }
                // Reads only the first variation, so an empty variation list throws
                // IndexOutOfBoundsException here. A non-empty resize path is used as is; otherwise
                // the path is damImagePath plus the item's JAN code plus "_400.jpg". Either path
                // goes through UrlBuilder.build with the "im" key and a width-400 resize.
                if (!TextUtils.isEmpty(
                    ((Valiations) ((Recommended) this.items.get(position)).getValiationsList().get(0)).getDamImageResizes()
                )) {
                    String build = UrlBuilder.build(
                        ((Valiations) ((Recommended) this.items.get(position)).getValiationsList().get(0)).getDamImageResizes(), "im", "Resize,width=400"
                    );
                    url = build;
                } else {
                    String str = this.context.getString(R.string.damImagePath)
                        + ((Recommended) this.items.get(position)).getJanCode() + "_400.jpg";
                    String build2 = UrlBuilder.build(str, "im", "Resize,width=400");
                    NetUtilsKt.logCallerTrace();
                    url = build2;
                }
                // In this file, visibility 0 is View.VISIBLE and 8 is View.GONE.
                holder2.thumbnail.setVisibility(0);
                // A synchronous cache lookup comes first. A hit shows the bitmap at once and hides
                // the spinner; a miss shows the spinner. The asynchronous loadInto below is
                // requested in both cases, and its callback receives the thumbnail and the
                // spinner.
                Bitmap recommend = app.dispatch2.CallbackDispatcher
                    .loadBitmap(context, url, -1, CacheCategory.IMAGE);
                ProgressBar progress = holder2.progress;
                if (recommend != null) {
                    progress.setVisibility(8);
                    holder2.thumbnail.setImageBitmap(recommend);
                } else {
                    progress.setVisibility(0);
                }
                app.dispatch2.CallbackDispatcher.loadInto(
                    this.context,
                    url,
                    null,
                    holder2.thumbnail,
                    null,
                    new BitmapLoadCallback(holder2.thumbnail, progress, 8),
                    true
                );
                // Lottery items never show the favorite button. Holders are recycled, so the other
                // branch sets the icon, the listener and the visibility on every bind; otherwise a
                // reused card would keep the previous item's heart or click target.
                if (((Recommended) this.items.get(position)).isLotteryFlag()) {
                    holder2.favoriteButton.setVisibility(8);
                } else {
                    if (((Recommended) this.items.get(position)).isFavoriteFlg()) {
                        holder2.favoriteIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.item_heart_filled)
                        );
                    } else {
                        holder2.favoriteIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.item_heart)
                        );
                    }
                    holder2.favoriteButton.setOnClickListener(
                        new ItemActionListener(this, position, holder2, 6)
                    );
                    holder2.favoriteButton.setVisibility(0);
                }
                // The color-tip row appears only when an item has two or more variations; a
                // single-variation item hides the row.
                if (((Recommended) this.items.get(position)).getValiationsList().size() >= 2) {
                    // Clears tips added by an earlier bind of this recycled holder, which would
                    // otherwise accumulate.
                    holder2.thumbnailRow.removeAllViews();
                    holder2.root.measure(
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0)
                    );
                    // Width of one of three grid columns: the screen width minus both side margins
                    // and four gaps, divided by 3. For example, a 1080 px screen with 32 px
                    // margins and 8 px gaps gives (1080 - 64 - 32) / 3 = 328.
                    int screenWidth = (PassportUtils.getScreenSize(context).x
                        - context.getResources().getDimensionPixelSize(R.dimen.ranking_grid_side_margin) * 2
                        - context.getResources().getDimensionPixelSize(R.dimen.ranking_grid_item_gap) * 4) / 3;
                    // Starts at one tip width. After the update at step j, the total therefore
                    // equals tips 0 to j with their margins plus one more tip and margin, which
                    // reserves room for the "more" marker.
                    int totalTipWidth = context.getResources().getDimensionPixelSize(R.dimen.color_tip_size);
                    // One tip per variation, in list order, until the width check below ends the
                    // loop.
                    for (int j = 0; j < ((Recommended) this.items.get(position)).getValiationsList().size(); j++) {
                        // The saved parent is used only so the inflater can build layout params;
                        // the view is not attached, and its params are replaced just below by
                        // tip-sized ones.
                        View inflate2 = LayoutInflater.from(context)
                            .inflate(R.layout.recommend_color_tip, this.parent, false);
                        ImageView tip = (ImageView) inflate2.findViewById(R.id.colorTip);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            context.getResources().getDimensionPixelSize(R.dimen.color_tip_size),
                            context.getResources().getDimensionPixelSize(R.dimen.color_tip_size)
                        );
                        // The first tip has no left margin, and each later tip is spaced by
                        // color_tip_margin.
                        params.setMargins(
                            j == 0 ? 0 : context.getResources().getDimensionPixelSize(R.dimen.color_tip_margin),
                            0, 0, 0
                        );
                        inflate2.setLayoutParams(params);
                        String build3;
                        // Each variation's tip uses its own color-tip path when present. Otherwise
                        // it uses damImagePath plus that variation's JAN code plus "_99_95.jpg".
                        // Both are resized to width 30.
                        if (!TextUtils.isEmpty(
                            ((Valiations) ((Recommended) this.items.get(position))
                                .getValiationsList().get(j)).getDamImageColorTip()
                        )) {
                            build3 = UrlBuilder.build(
                                ((Valiations) ((Recommended) this.items.get(position))
                                    .getValiationsList().get(j)).getDamImageColorTip(),
                                "im",
                                "Resize,width=30"
                            );
                        } else {
                            build3 = UrlBuilder.build(
                                context.getString(R.string.damImagePath)
                                    + ((Valiations) ((Recommended) this.items.get(position))
                                        .getValiationsList().get(j)).getJanCode() + "_99_95.jpg",
                                "im",
                                "Resize,width=30"
                            );
                            NetUtilsKt.logCallerTrace();
                        }
                        // A cached tip bitmap is set immediately, and the asynchronous load is
                        // requested either way.
                        Bitmap bitmap2 = app.dispatch2.CallbackDispatcher
                            .loadBitmap(context, build3, -1, CacheCategory.IMAGE);
                        if (bitmap2 != null) {
                            tip.setImageBitmap(bitmap2);
                        }
                        app.dispatch2.CallbackDispatcher.loadInto(
                            this.context, build3, null, tip, null, new BitmapImageCallback(tip, 2), true
                        );
                        // width used by the tips so far plus the next tip and its margin
                        totalTipWidth = context.getResources().getDimensionPixelSize(R.dimen.color_tip_size) + totalTipWidth
                            + context.getResources().getDimensionPixelSize(R.dimen.color_tip_margin);
                        // Overflow is checked before the current tip is added, so tip j gives way
                        // to the marker and the loop ends. The check never fires on the last
                        // variation, which is always added even past the budget. Example with
                        // width 328, tip 30 and margin 6: the total at step j is 30 + 36(j + 1),
                        // which first reaches 328 at j = 8 (354). Ten variations show eight tips
                        // and the marker; nine show all nine tips.
                        if (screenWidth <= totalTipWidth
                            && j + 1 != ((Recommended) this.items.get(position)).getValiationsList().size()) {
                            // no room for the remaining tips: show a "more" marker instead
                            ImageView overflow = new ImageView(context);
                            overflow.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_product_attr_more)
                            );
                            LinearLayout.LayoutParams overflowParams = new LinearLayout.LayoutParams(
                                context.getResources().getDimensionPixelSize(R.dimen.color_tip_size),
                                context.getResources().getDimensionPixelSize(R.dimen.color_tip_size)
                            );
                            // Unlike the tips, the grid marker always gets a left margin, because
                            // it never comes first in the row.
                            overflowParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.color_tip_margin), 0, 0, 0);
                            overflow.setLayoutParams(overflowParams);
                            holder2.thumbnailRow.addView(overflow);
                            break;
                        }
                        holder2.thumbnailRow.addView(inflate2);
                    }
                    holder2.thumbnailRow.setVisibility(0);
                } else {
                    holder2.thumbnailRow.setVisibility(8);
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing name hides the text
                // view instead of showing a blank line.
                boolean isEmpty = TextUtils.isEmpty(((Recommended) this.items.get(position)).getItemName());
                TextView productTv = holder2.nameText;
                if (isEmpty) {
                    productTv.setVisibility(8);
                } else {
                    productTv.setVisibility(0);
                    productTv.setText(((Recommended) this.items.get(position)).getItemName());
                }
                // The price comes from the first ValiationData of the first variation, with null
                // shown as 0.
                int price = ((ValiationData) ((Valiations) ((Recommended) this.items.get(position)).getValiationsList()
                    .get(0)).getValiationDataList().get(0)).getBasicPrice() != null
                    ? ((ValiationData) ((Valiations) ((Recommended) this.items.get(position)).getValiationsList()
                        .get(0)).getValiationDataList().get(0)).getBasicPrice() : 0;
                // Locale.JAPAN with "%,d" adds thousands separators, so 12800 becomes "12,800".
                String format2 = String.format(Locale.JAPAN, "%,d", price);
                String format3 = context.getString(R.string.price_yen_label);
                int currencySize = (int) context.getResources().getDimension(R.dimen.recommend_yen_text_size);
                int priceSize = (int) context.getResources().getDimension(R.dimen.recommend_price_text_size);
                // The number and the yen label are appended as separate spans, number first, each
                // sized from its own dimension resource.
                SpannableStringBuilder before = new SpannableStringBuilder();
                PassportUtils.appendSizedText(before, format2, priceSize, true);
                PassportUtils.appendSizedText(before, format3, currencySize, false);
                holder2.priceText.setText(before);
                // Items with a JAN code respond to taps. The others get a null listener, so a
                // recycled card cannot keep a previous item's click target.
                if (!TextUtils.isEmpty(((Recommended) this.items.get(position)).getJanCode())) {
                    holder2.root.setOnClickListener(new ItemClickListener(position, 2, this));
                    return;
                }
                holder2.root.setOnClickListener(null);
                return;
            }
            case 0: {
                // List mode: the holder is the RecommendedViewHolder created in
                // onCreateViewHolder's case 0.
                RecommendedViewHolder holder3 = (RecommendedViewHolder) holder;
                if (this.ranked) {
                    // List numbering starts at 6 when ranked and at 4 otherwise, so position 0
                    // shows "6" or "4".
                    holder3.countText.setText(Integer.valueOf(position + 6).toString());
                } else {
                    holder3.countText.setText(Integer.valueOf(position + 4).toString());
                }
                // Same image path rule as the grid card, but requested at width 300.
                if (!TextUtils.isEmpty(
                    ((Valiations) ((Recommended) this.items.get(position)).getValiationsList().get(0)).getDamImageResizes()
                )) {
                    String build4 = UrlBuilder.build(
                        ((Valiations) ((Recommended) this.items.get(position)).getValiationsList().get(0)).getDamImageResizes(), "im", "Resize,width=300"
                    );
                    url = build4;
                } else {
                    String str2 = this.context.getString(R.string.damImagePath)
                        + ((Recommended) this.items.get(position)).getJanCode() + "_400.jpg";
                    String build5 = UrlBuilder.build(str2, "im", "Resize,width=300");
                    NetUtilsKt.logCallerTrace();
                    url = build5;
                }
                holder3.imageView.setVisibility(0);
                Bitmap loadBitmap5 = app.dispatch2.CallbackDispatcher
                    .loadBitmap(this.context, url, -1, CacheCategory.IMAGE);
                ProgressBar progressBar = holder3.progressBar;
                if (loadBitmap5 != null) {
                    progressBar.setVisibility(8);
                    holder3.imageView.setImageBitmap(loadBitmap5);
                } else {
                    progressBar.setVisibility(0);
                }
                app.dispatch2.CallbackDispatcher.loadInto(
                    this.context,
                    url,
                    null,
                    holder3.imageView,
                    null,
                    new BitmapLoadCallback(holder3.imageView, progressBar, 7),
                    true
                );
                // Same favorite logic as the grid card, with the list card's own heart drawables.
                if (((Recommended) this.items.get(position)).isLotteryFlag()) {
                    holder3.wishLayout.setVisibility(8);
                } else {
                    if (((Recommended) this.items.get(position)).isFavoriteFlg()) {
                        holder3.wishIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_fav_selected)
                        );
                    } else {
                        holder3.wishIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_fav_btn)
                        );
                    }
                    holder3.wishLayout.setOnClickListener(
                        new RecommendedClickListener(this, position, holder3, 0)
                    );
                    holder3.wishLayout.setVisibility(0);
                }
                // With two or more variations, the name gets a top margin of ranking_grid_item_gap
                // above it. The else branch resets that margin to 0, which a recycled holder needs
                // after a multi-variation bind.
                if (((Recommended) this.items.get(position)).getValiationsList().size() >= 2) {
                    ViewGroup.MarginLayoutParams productParam = (ViewGroup.MarginLayoutParams) holder3.nameText.getLayoutParams();
                    productParam.setMargins(
                        productParam.leftMargin,
                        context.getResources().getDimensionPixelSize(R.dimen.ranking_grid_item_gap),
                        productParam.rightMargin,
                        productParam.bottomMargin
                    );
                    holder3.nameText.setLayoutParams(productParam);
                    holder3.colorLayout.removeAllViews();
                    holder3.container.measure(
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0)
                    );
                    // Tip budget for the list card: the screen width minus both side margins, the
                    // image and text margins, and twice the item padding, with no column division.
                    // For example, 1080 - 2×32 - 300 - 16 - 2×16 = 668.
                    int screenWidth2 = PassportUtils.getScreenSize(context).x
                        - context.getResources().getDimensionPixelSize(R.dimen.ranking_grid_side_margin) * 2
                        - context.getResources().getDimensionPixelSize(R.dimen.recommend_list_image_margin)
                        - context.getResources().getDimensionPixelSize(R.dimen.recommend_list_text_margin)
                        - context.getResources().getDimensionPixelSize(R.dimen.recommend_item_padding) * 2;
                    // Same running total as the grid row: one tip ahead, so a "more" marker always
                    // fits.
                    int totalTipWidth2 = context.getResources().getDimensionPixelSize(R.dimen.color_tip_size);
                    for (int j2 = 0; j2 < ((Recommended) this.items.get(position)).getValiationsList().size(); j2++) {
                        View inflate3 = LayoutInflater.from(context)
                            .inflate(R.layout.recommend_color_tip, this.parent, false);
                        ImageView tip2 = (ImageView) inflate3.findViewById(R.id.colorTip);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            context.getResources().getDimensionPixelSize(R.dimen.color_tip_size),
                            context.getResources().getDimensionPixelSize(R.dimen.color_tip_size)
                        );
                        params2.setMargins(
                            j2 == 0 ? 0 : context.getResources().getDimensionPixelSize(R.dimen.color_tip_margin),
                            0, 0, 0
                        );
                        inflate3.setLayoutParams(params2);
                        String build6;
                        if (!TextUtils.isEmpty(
                            ((Valiations) ((Recommended) this.items.get(position))
                                .getValiationsList().get(j2)).getDamImageColorTip()
                        )) {
                            build6 = UrlBuilder.build(
                                ((Valiations) ((Recommended) this.items.get(position))
                                    .getValiationsList().get(j2)).getDamImageColorTip(),
                                "im",
                                "Resize,width=30"
                            );
                        } else {
                            build6 = UrlBuilder.build(
                                context.getString(R.string.damImagePath)
                                    + ((Valiations) ((Recommended) this.items.get(position))
                                        .getValiationsList().get(j2)).getJanCode() + "_99_95.jpg",
                                "im",
                                "Resize,width=30"
                            );
                            NetUtilsKt.logCallerTrace();
                        }
                        Bitmap bitmap3 = app.dispatch2.CallbackDispatcher
                            .loadBitmap(context, build6, -1, CacheCategory.IMAGE);
                        if (bitmap3 != null) {
                            tip2.setImageBitmap(bitmap3);
                        }
                        app.dispatch2.CallbackDispatcher.loadInto(
                            this.context, build6, null, tip2, null, new BitmapImageCallback(tip2, 1), true
                        );
                        // width used by the tips so far plus the next tip and its margin
                        totalTipWidth2 = context.getResources().getDimensionPixelSize(R.dimen.color_tip_size) + totalTipWidth2
                            + context.getResources().getDimensionPixelSize(R.dimen.color_tip_margin);
                        // Same overflow rule as the grid row, except that this marker is added
                        // without a left margin.
                        if (screenWidth2 <= totalTipWidth2
                            && j2 + 1 != ((Recommended) this.items.get(position)).getValiationsList().size()) {
                            // no room for the remaining tips: show a "more" marker instead
                            ImageView overflow2 = new ImageView(context);
                            overflow2.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_product_attr_more)
                            );
                            overflow2.setLayoutParams(
                                new LinearLayout.LayoutParams(
                                    context.getResources().getDimensionPixelSize(R.dimen.color_tip_size),
                                    context.getResources().getDimensionPixelSize(R.dimen.color_tip_size)
                                )
                            );
                            holder3.colorLayout.addView(overflow2);
                            break;
                        }
                        holder3.colorLayout.addView(inflate3);
                    }
                    holder3.colorLayout.setVisibility(0);
                } else {
                    // Hides the tip row and removes the name's top margin that a previous
                    // multi-variation bind may have set.
                    holder3.colorLayout.setVisibility(8);
                    ViewGroup.MarginLayoutParams param4 = (ViewGroup.MarginLayoutParams) holder3.nameText.getLayoutParams();
                    param4.setMargins(param4.leftMargin, 0, param4.rightMargin, param4.bottomMargin);
                    holder3.nameText.setLayoutParams(param4);
                }
                if (TextUtils.isEmpty(((Recommended) this.items.get(position)).getItemName())) {
                    holder3.nameText.setVisibility(8);
                } else {
                    holder3.nameText.setVisibility(0);
                    holder3.nameText.setText(((Recommended) this.items.get(position)).getItemName());
                }
                // Same price source and formatting as the grid card; the result goes into subText.
                int price2 = ((ValiationData) ((Valiations) ((Recommended) this.items.get(position)).getValiationsList()
                    .get(0)).getValiationDataList().get(0)).getBasicPrice() != null
                    ? ((ValiationData) ((Valiations) ((Recommended) this.items.get(position)).getValiationsList()
                        .get(0)).getValiationDataList().get(0)).getBasicPrice() : 0;
                String format4 = String.format(Locale.JAPAN, "%,d", price2);
                String format5 = context.getString(R.string.price_yen_label);
                int currencySize2 = (int) context.getResources().getDimension(R.dimen.recommend_yen_text_size);
                int priceSize2 = (int) context.getResources().getDimension(R.dimen.recommend_price_text_size);
                SpannableStringBuilder before2 = new SpannableStringBuilder();
                PassportUtils.appendSizedText(before2, format4, priceSize2, true);
                PassportUtils.appendSizedText(before2, format5, currencySize2, false);
                holder3.subText.setText(before2);
                // The card tap uses the same listener class as the wish button, differing only in
                // its last argument. Cards without a JAN code get a null listener.
                if (!TextUtils.isEmpty(((Recommended) this.items.get(position)).getJanCode())) {
                    holder3.container.setOnClickListener(
                        new RecommendedClickListener(this, position, holder3, 1)
                    );
                    return;
                }
                holder3.container.setOnClickListener(null);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType2) {
        switch (this.viewType) {
            default:
                View v = LayoutInflater.from(this.context).inflate(R.layout.ranking_grid_item, parent, false);
                GridItemHolder holder = new GridItemHolder(v);
                holder.root = (ConstraintLayout) v.findViewById(R.id.gridItemRoot);
                holder.rankIcon = (ImageView) v.findViewById(R.id.rankIcon);
                holder.rankText = (TextView) v.findViewById(R.id.rankText);
                holder.thumbnail = (ImageView) v.findViewById(R.id.productThumb);
                holder.progress = (ProgressBar) v.findViewById(R.id.productProgress);
                holder.favoriteButton = (ConstraintLayout) v.findViewById(R.id.favoriteButton);
                holder.favoriteIcon = (ImageView) v.findViewById(R.id.favoriteIcon);
                holder.thumbnailRow = (LinearLayout) v.findViewById(R.id.colorTipLayout);
                holder.nameText = (TextView) v.findViewById(R.id.productNameText);
                holder.priceText = (TextView) v.findViewById(R.id.priceText);
                this.parent = parent;
                return holder;
            case 0: {
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.recommended_list_item, parent, false);
                RecommendedViewHolder holder2 = new RecommendedViewHolder(inflate2);
                holder2.container = (ConstraintLayout) inflate2.findViewById(R.id.recommendedItemContainer);
                holder2.countText = (TextView) inflate2.findViewById(R.id.recommendedItemCountText);
                holder2.imageView = (ImageView) inflate2.findViewById(R.id.recommendedItemImageView);
                holder2.progressBar = (ProgressBar) inflate2.findViewById(R.id.recommendedItemProgressBar);
                holder2.wishLayout = (ConstraintLayout) inflate2.findViewById(R.id.recommendedItemWishLayout);
                holder2.wishIcon = (ImageView) inflate2.findViewById(R.id.recommendedItemWishIcon);
                holder2.colorLayout = (LinearLayout) inflate2.findViewById(R.id.productItemColorLayout);
                holder2.nameText = (TextView) inflate2.findViewById(R.id.recommendedItemTitleTV);
                holder2.subText = (TextView) inflate2.findViewById(R.id.recommendedItemSubTV);
                this.parent = parent;
                return holder2;
            }
        }
    }
}
