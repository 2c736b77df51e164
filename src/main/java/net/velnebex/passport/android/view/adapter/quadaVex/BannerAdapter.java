/*
 * Binds a list of QuadaVexBanner cards into a RecyclerView, choosing the icon, badge, date block,
 * thumbnail and title for each banner type. Creating a holder stores it in viewHolder and then
 * runs measureMaxHeight, which uses that holder's title and date views to measure the tallest
 * card's text. Each bind then forces the row root to that maxHeight, so every bound card shares
 * one height. Thumbnails are fetched through CallbackDispatcher from a resized URL. Binding does
 * nothing while banners or context is null.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.quadaVex.QuadaVexBanner;
import net.velnebex.passport.android.view.EllipsizeTextView;

import app.barcode.ItemNavigationCallback;
import app.dispatch2.CallbackDispatcher;
import app.handler3.PassportUtils;
import app.net2.CacheCategory;
import app.velvaza.ui.ClickActionListener;
import app.recommendation.BitmapLoadCallback;
import app.url.UrlBuilder;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public final class BannerAdapter extends BaseRecyclerAdapter {
    public final Context context;
    public final FragmentActivity activity;
    /**
     * A layoutMode of 1 or 2 selects the larger title top margin in onBindViewHolder; any other
     * value uses the standard margin.
     */
    public final int layoutMode;
    /**
     * Not final and not observed here: after it is replaced, maxHeight stays at its last measured
     * value until measureMaxHeight runs again.
     */
    public List<QuadaVexBanner> banners;
    public final ItemNavigationCallback listener;
    /**
     * Holder most recently created by onCreateViewHolder; measureMaxHeight uses its title and
     * dateText views only as measuring templates.
     */
    public BannerCardViewHolder viewHolder;
    /**
     * Shared row height in pixels, zero until the first measurement; every bound row root is set
     * to it.
     */
    public int maxHeight;

    public BannerAdapter(Context context, FragmentActivity activity, int layoutMode, List<QuadaVexBanner> banners, ItemNavigationCallback listener) {
        this.context = context;
        this.activity = activity;
        this.layoutMode = layoutMode;
        this.banners = banners;
        this.listener = listener;
    }

    /**
     * Measures each banner's text block and keeps the largest sum, so all rows align to the
     * tallest card. It does nothing while banners, context or viewHolder is null, which is the
     * case before the first holder is created, and maxHeight then keeps its previous value.
     */
    public void measureMaxHeight() {
        if (banners != null && context != null && viewHolder != null) {
            // Reset before the loop so a shorter list can shrink the height; an empty list leaves
            // it at zero.
            maxHeight = 0;

            for (QuadaVexBanner banner : banners) {
                // 上下マージンの高さを算出
                int topMarginHeight = context.getResources().getDimensionPixelSize(R.dimen.quadavex_banner_margin_top);
                int titleHeight = 0;
                int dateHeight = 0;

                // An empty or null title adds neither text height nor the title margin.
                if (!TextUtils.isEmpty(banner.getTitle())) {
                    // タイトル＋上マージン分の高さを算出
                    titleHeight = PassportUtils.measureTextHeight(banner.getTitle(), viewHolder.title, context.getResources().getDimensionPixelSize(R.dimen.quadavex_banner_title_text_size));
                    titleHeight += context.getResources().getDimensionPixelSize(R.dimen.quadavex_banner_title_margin_top);
                }
                // Only NEARBY_STORE banners get a date line; a null parse result adds nothing, and
                // the date margin is added only when a title sits above the date.
                if (banner.getBannerType() == QuadaVexBanner.BannerType.NEARBY_STORE.getBannerType()) {
                    // 日付表示＋上マージンの高さを算出
                    String yyyyMMdd = PassportUtils.parseTimestamp(banner.getStartDate());
                    if (yyyyMMdd != null) {
                        // The eight-character yyyyMMdd value is cut 4/2/2 into yyyy.MM.dd, the
                        // same text the bind step shows, so the measured height matches what is
                        // drawn.
                        String publishedText = yyyyMMdd.substring(0, 4) + "." + yyyyMMdd.substring(4, 6) + "." + yyyyMMdd.substring(6, 8);
                        dateHeight = PassportUtils.measureTextHeight(publishedText, viewHolder.dateText, context.getResources().getDimensionPixelSize(R.dimen.quadavex_banner_title_text_size));
                        if (!TextUtils.isEmpty(banner.getTitle())) {
                            dateHeight += context.getResources().getDimensionPixelSize(R.dimen.quadavex_banner_date_margin_top);
                        }
                    }
                }

                // Example: a 10px top margin, a 40px title plus an 8px margin, and a 16px date
                // plus a 4px margin give 78; the largest such sum over all banners wins.
                int height = topMarginHeight + titleHeight + dateHeight;
                if (height > maxHeight) maxHeight = height;
            }
        }
    }

    @Override
    public int getItemCount() {
        return banners != null ? banners.size() : 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BannerCardViewHolder viewHolder = (BannerCardViewHolder)holder;
        if (banners != null && context != null) {
            // Weekday labels are indexed by Calendar.DAY_OF_WEEK minus one, so the array needs
            // seven entries starting from Sunday.
            String[] weeks = context.getResources().getStringArray(R.array.quadavex_banner_weekdays);
            // Set on every bind, so a recycled row takes the current shared height rather than the
            // one it had before.
            viewHolder.root.getLayoutParams().height = maxHeight;

            // This type shows a bundled thumbnail drawable instead of a remote image and hides the
            // badge and date block.
            if (banners.get(position).getBannerType() == QuadaVexBanner.BannerType.EVERYONE_MUJI.getBannerType()) {
                viewHolder.typeIcon.setImageResource(R.drawable.quadavex_banner_type_everyone);
                viewHolder.thumbnail.setVisibility(View.VISIBLE);
                viewHolder.progress.setVisibility(View.GONE);
                viewHolder.thumbnail.setImageResource(R.drawable.quadavex_banner_everyone);
                viewHolder.badge.setVisibility(View.GONE);
                viewHolder.dateLayout.setVisibility(View.INVISIBLE);
                viewHolder.typeIcon.setVisibility(View.VISIBLE);
            } else {
                if (banners.get(position).getBannerType() == QuadaVexBanner.BannerType.DICTIONARY.getBannerType()) {
                    viewHolder.typeIcon.setImageResource(R.drawable.quadavex_banner_type_dictionary);
                    viewHolder.badge.setVisibility(View.GONE);
                    viewHolder.dateLayout.setVisibility(View.INVISIBLE);
                    viewHolder.typeIcon.setVisibility(View.VISIBLE);
                } else if (banners.get(position).getBannerType() == QuadaVexBanner.BannerType.STAFF_SNAP.getBannerType()) {
                    viewHolder.typeIcon.setImageResource(R.drawable.quadavex_banner_type_staff);
                    viewHolder.badge.setVisibility(View.GONE);
                    viewHolder.dateLayout.setVisibility(View.INVISIBLE);
                    viewHolder.typeIcon.setVisibility(View.VISIBLE);
                } else if (banners.get(position).getBannerType() == QuadaVexBanner.BannerType.NEARBY_STORE.getBannerType()) {
                    viewHolder.typeIcon.setImageResource(R.drawable.quadavex_banner_type_nearby);
                    viewHolder.badge.setVisibility(View.GONE);
                    viewHolder.dateLayout.setVisibility(View.INVISIBLE);
                    viewHolder.typeIcon.setVisibility(View.VISIBLE);
                } else if (banners.get(position).getBannerType() == QuadaVexBanner.BannerType.TOP_PANEL.getBannerType()) {
                    viewHolder.typeIcon.setVisibility(View.GONE);
                    viewHolder.badge.setVisibility(View.VISIBLE);
                    String yyyyMMdd = PassportUtils.parseTimestamp(banners.get(position).getStartDate());
                    if (yyyyMMdd != null) {
                        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
                        // Calendar months are zero-based, so the parsed month is lowered by one
                        // here and raised by one again when it is shown.
                        int month = Integer.parseInt(yyyyMMdd.substring(4, 6)) - 1;
                        int dayOfMonth = Integer.parseInt(yyyyMMdd.substring(6, 8));

                        Calendar calendar = Calendar.getInstance();
                        // The default Calendar is lenient, so an out-of-range day rolls into the
                        // next month instead of failing, and the shown month, day and weekday
                        // follow that rolled date.
                        calendar.set(year, month, dayOfMonth);
                        String monthText = (calendar.get(Calendar.MONTH) + 1) + context.getResources().getString(R.string.quadavex_month_suffix);
                        viewHolder.monthText.setText(monthText);
                        // Zero-pads the day to two digits, so day 5 shows as 05.
                        String dayText = String.format("%02d", calendar.get(Calendar.DATE));
                        viewHolder.dayText.setText(dayText);
                        String weekText = weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
                        viewHolder.weekdayText.setText(weekText);
                        viewHolder.dateLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.dateLayout.setVisibility(View.INVISIBLE);
                    }
                }
                // Reached for every type except the bundled-image one; an empty URL hides the
                // thumbnail but keeps its space, and it also hides the spinner.
                if (!TextUtils.isEmpty(banners.get(position).getThumbnailImageUrl())) {
                    viewHolder.thumbnail.setVisibility(View.VISIBLE);

                    String tempBaseUrl = banners.get(position).getThumbnailImageUrl();
                    // Adds an im query parameter that asks for a 400px-wide resize, so loadBitmap
                    // and loadInto both use the same resized URL.
                    String thumbnailUrl = UrlBuilder.addQueryParameter(tempBaseUrl, "im", "Resize,width=400");
                    // A non-null result is shown at once with the spinner hidden; otherwise the
                    // spinner stays visible.
                    Bitmap thumbnail = CallbackDispatcher.loadBitmap(context, thumbnailUrl, -1, CacheCategory.IMAGE);
                    if (thumbnail != null) {
                        viewHolder.progress.setVisibility(View.GONE);
                        viewHolder.thumbnail.setImageBitmap(thumbnail);
                    } else {
                        viewHolder.progress.setVisibility(View.VISIBLE);
                    }

                    // loadInto runs in both cases, with a callback that is given the thumbnail and
                    // progress views.
                    BitmapLoadCallback loadCallback = new BitmapLoadCallback(viewHolder.thumbnail, viewHolder.progress, 4);
                    CallbackDispatcher.loadInto(context, thumbnailUrl, null, viewHolder.thumbnail, null, loadCallback, true);
                } else {
                    viewHolder.thumbnail.setVisibility(View.INVISIBLE);
                    viewHolder.progress.setVisibility(View.GONE);
                }
            }

            viewHolder.title.setEllipsizeLine(3);
            // STAFF_SNAP always shows a fixed resource string, whatever its own title is; other
            // types hide the title view when their title is empty.
            if (banners.get(position).getBannerType() == QuadaVexBanner.BannerType.STAFF_SNAP.getBannerType()) {
                viewHolder.title.setVisibility(View.VISIBLE);
                viewHolder.title.setText(context.getString(R.string.quadavex_staff_snap_title));
            } else if (TextUtils.isEmpty(banners.get(position).getTitle())) {
                viewHolder.title.setVisibility(View.GONE);
            } else {
                viewHolder.title.setVisibility(View.VISIBLE);
                viewHolder.title.setText(banners.get(position).getTitle());
            }

            // The constraint set is cloned from the current root and reapplied on every bind, so a
            // recycled row's title margin always matches layoutMode.
            ConstraintSet set = new ConstraintSet();
            set.clone(viewHolder.root);
            if (layoutMode == 1 || layoutMode == 2)
                set.setMargin(viewHolder.title.getId(), ConstraintSet.TOP, context.getResources().getDimensionPixelSize(R.dimen.quadavex_banner_title_margin_top_large));
            else
                set.setMargin(viewHolder.title.getId(), ConstraintSet.TOP, context.getResources().getDimensionPixelSize(R.dimen.quadavex_banner_title_margin_top));
            set.applyTo(viewHolder.root);

            // Shows the same yyyy.MM.dd text that measureMaxHeight measured; every other type, and
            // any unparsable date, hides the date line entirely.
            if (banners.get(position).getBannerType() == QuadaVexBanner.BannerType.NEARBY_STORE.getBannerType()) {
                String yyyyMMdd = PassportUtils.parseTimestamp(banners.get(position).getStartDate());
                if (yyyyMMdd != null) {
                    String publishedText = yyyyMMdd.substring(0, 4) + "." + yyyyMMdd.substring(4, 6) + "." + yyyyMMdd.substring(6, 8);
                    viewHolder.dateText.setVisibility(View.VISIBLE);
                    viewHolder.dateText.setText(publishedText);
                } else {
                    viewHolder.dateText.setVisibility(View.GONE);
                }
            } else {
                viewHolder.dateText.setVisibility(View.GONE);
            }

            // Set on every bind, so the listener carries this adapter and the current holder.
            viewHolder.root.setOnClickListener(new ClickActionListener(2, this, viewHolder));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View dataView = LayoutInflater.from(context).inflate(R.layout.quadavex_banner_item, parent, false);
        BannerCardViewHolder viewHolder = new BannerCardViewHolder(dataView);
        viewHolder.root = (ConstraintLayout)dataView.findViewById(R.id.root);
        viewHolder.thumbnail = (ImageView)dataView.findViewById(R.id.thumbnail);
        viewHolder.progress = (ProgressBar)dataView.findViewById(R.id.progress);
        viewHolder.typeIcon = (ImageView)dataView.findViewById(R.id.type_icon);
        viewHolder.title = (EllipsizeTextView)dataView.findViewById(R.id.title);
        viewHolder.dateText = (TextView)dataView.findViewById(R.id.date_text);
        viewHolder.badge = (ImageView)dataView.findViewById(R.id.badge);
        viewHolder.dateLayout = (ConstraintLayout)dataView.findViewById(R.id.date_layout);
        viewHolder.dayText = (TextView)dataView.findViewById(R.id.day_text);
        viewHolder.weekdayText = (TextView)dataView.findViewById(R.id.weekday_text);
        viewHolder.monthText = (TextView)dataView.findViewById(R.id.month_text);

        // Each new holder replaces the stored one and triggers a fresh measurement over the whole
        // banner list.
        this.viewHolder = viewHolder;

        measureMaxHeight();

        return viewHolder;
    }
}
