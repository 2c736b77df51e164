/*
 * Backs a RecyclerView that, depending on mode, shows favorite articles (mode 0), shops with a
 * check-in button (mode 1), or shops with a follow toggle (any other mode; the full constructor
 * picks 2). onCreateViewHolder inflates the layout for the mode, and onBindViewHolder casts the
 * holder and the items to the matching types, so mode, layout and item type must agree. Mode 1
 * decides the button state from check-in times saved in the default shared preferences. Several
 * fields are typed Object and cast where used, so each mode expects particular types in them, such
 * as a String[] of button texts in dataSource for mode 1.
 */
package app.favorite.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.barcode.ItemNavigationCallback;
import app.api.ServerListRequest;
import app.callback3.CallbackDispatcher;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.image.ImageLoader;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import shopsearch.listeners.ShopSearchListener;
import shopview.ShopButtonClickListener;
import shopview.ShopViewHolder;
import shopview.ToggleShopViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.favorite.FavoriteArticle;

import org.json.JSONException;
import org.json.JSONObject;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public final class FavoriteProductAdapter extends BaseRecyclerAdapter {
    public static int sPosition = -1;
    /**
     * Fixed at construction, and the same value selects both the holder type on creation and the
     * binding branch, so a holder is never rebound under another mode.
     */
    public final int mode;

    public Context context;
    public Object activity;
    public List items;
    public Object presenter;
    public Object listener;
    public Object dataSource;
    public ItemNavigationCallback tracker;

    /**
     * Leaves every other field null; they must be assigned before the adapter is bound.
     */
    public FavoriteProductAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Always uses mode 2, the follow-toggle shop cell.
     */
    public FavoriteProductAdapter(Context context,
                                  ModalActivity activity,
                                  List items,
                                  ServerListRequest presenter,
                                  ShopSearchListener listener,
                                  ShopSearchListener dataSource,
                                  ItemNavigationCallback tracker) {
        this.mode = 2;
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.presenter = presenter;
        this.listener = listener;
        this.dataSource = dataSource;
        this.tracker = tracker;
    }

    /**
     * The close button has no listener, so it only dismisses the dialog.
     */
    public static void showErrorDialog(FavoriteProductAdapter adapter, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context)
                .setTitle(title).setMessage(message);
        CommonUtils.showPositiveDialog(adapter.context, R.string.dialog_button_close, builder,null);
    }

    /**
     * With no network, getActiveNetworkInfo returns null, hence the null check. When offline, the
     * dialog's positive button hands the id to OfflineRetryClickListener with mode 0.
     */
    public void submitIfOnline(String id) {
        Context context = this.context;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        boolean isOnline = (ni != null) && ni.isConnected();
        // When online, the id goes to requestNews on the listener field, cast to
        // ServerListRequest, with dataSource cast to CallbackDispatcher.
        if(isOnline) {
            ((ServerListRequest)this.listener).requestNews(id, (CallbackDispatcher)this.dataSource);
        } else {
            new AlertDialog.Builder(context).setTitle(R.string.request_failed_message)
                    .setMessage(R.string.network_error_retry_message).setPositiveButton(R.string.dialog_button_retry,
                    new OfflineRetryClickListener(0, this, id)).setNegativeButton(R.string.dialog_button_close, null).show();
        }
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same list, so items must be non-null in all of them.
        switch(this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        switch(this.mode) {
            case 0: {
                ArticleViewHolder holder = (ArticleViewHolder)viewHolder;
                holder.titleView.setText(((FavoriteArticle)(this.items.get(position))).getTitle());
                String imageUrl = ((FavoriteArticle)(this.items.get(position))).getThumbnailImgUrl();
                // The thumbnail URL gets im=Resize,width=160 before loading; an empty URL hides
                // the spinner and clears any image left by a recycled holder.
                if (!TextUtils.isEmpty(imageUrl)) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    imageUrl = UrlBuilder.addParameter(((FavoriteArticle)(this.items.get(position))).getThumbnailImgUrl(), "im", "Resize,width=160");
                    ImageView view = holder.imageView;
                    ProgressBar progressBar = holder.progressBar;
                    BitmapLoadCallback callback = new BitmapLoadCallback(view, progressBar, 0);
                    ImageLoader.loadInto(this.context, imageUrl, null, view, null, callback, true);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imageView.setImageDrawable(null);
                }

                String string = ((FavoriteArticle)(this.items.get(position))).getNewsId();
                FavoriteArticle tag = (FavoriteArticle)(this.items.get(position));
                // The action button carries the article and its news id, in mode 0.
                ActionClickListener listener = new ActionClickListener(this, tag, string, 0);
                holder.actionButton.setOnClickListener(listener);
                String linkUrl = ((FavoriteArticle)(this.items.get(position))).getLinkUrl();
                // Rows without a link URL get no click handler; null also clears one set by an
                // earlier bind.
                if (!TextUtils.isEmpty(linkUrl)) {
                    FavoriteClickListener clickListener = new FavoriteClickListener(this, position, 1);
                    holder.container.setOnClickListener(clickListener);
                } else {
                    holder.container.setOnClickListener(null);
                }

                return;
            }
            case 1: {
                ShopViewHolder holderBlack = (ShopViewHolder)viewHolder;
                String str = ((Shop)(items.get(position))).getShopUrl();
                // When the shop has a URL, the container gets a click handler in mode 3; otherwise
                // any previous handler is removed.
                if (!TextUtils.isEmpty(str)) {
                    holderBlack.container.setOnClickListener(new FavoriteClickListener(this, position, 3));
                } else {
                    holderBlack.container.setOnClickListener(null);
                }
                Context context = MujiApplication.appContext;
                String shopId = ((Shop)(items.get(position))).getShopId();
                boolean hasCheckinToday = false;
                // Stays empty unless the preference holds non-empty text; new JSONObject("") then
                // throws, and the catch turns that into no check-in.
                String checkin = "";
                Context appCxt = PassportUtils.getAppContext(context);
                if (appCxt != null) {
                    // The preference is read as a JSON object mapping a shop id to a check-in time
                    // in epoch milliseconds.
                    String saved = PreferenceManager.getDefaultSharedPreferences(appCxt).getString("checkinShops", "");
                    if (saved != null && !saved.equals("")) {
                        checkin = saved;
                    }
                }
                try {
                    JSONObject json = new JSONObject(checkin);
                    if (json.has(shopId)) {
                        // A value that is not a number makes getLong throw, which also ends up as
                        // no check-in.
                        long checkinTime = json.getLong(shopId);
                        String TODAY = "yyyyMMdd";
                        // Both times are formatted as a calendar day in the default time zone and
                        // compared as text, so a check-in at 23:59 and a bind at 00:01 the next
                        // day count as different days although they are two minutes apart.
                        SimpleDateFormat temp = new SimpleDateFormat(TODAY, LocaleConstants.LOCALE);
                        String currentTime = temp.format(new Date());
                        String checkinTimeString = temp.format(new Date(checkinTime));
                        if (currentTime.equals(checkinTimeString)) {
                            hasCheckinToday = true;
                        }
                    }
                } catch (JSONException e) {
                    // unreadable saved check-ins count as no check-in today
                }
                if (hasCheckinToday) {
                    int errorType = 10;
                    // Checked in today: bindCheckinState disables the button and shows the
                    // formatted message with 10 as its argument.
                    this.bindCheckinState(holderBlack, errorType);
                    holderBlack.titleText.setText(((Shop)items.get(position)).getShopName());
                } else {
                    // Not checked in: the button is re-enabled, labelled with dataSource[1] and
                    // given a mode 1 click listener for this shop, and the subtitle and detail are
                    // hidden. The enabled state, label and visibilities are set in both branches
                    // so a recycled holder does not keep the other state.
                    holderBlack.button.setEnabled(true);
                    holderBlack.button.setText(((String[]) dataSource)[1]);
                    holderBlack.button.setOnClickListener(new app.home.list.ActionClickListener(this, (Shop)items.get(position), 1, holderBlack));
                    holderBlack.subtitleText.setVisibility(View.GONE);
                    holderBlack.detailText.setVisibility(View.GONE);
                    holderBlack.titleText.setText(((Shop) items.get(position)).getShopName());
                }
                return;
            }
            default: {
                ToggleShopViewHolder shopviewholder = (ToggleShopViewHolder) viewHolder;
                String url = ((Shop)(items.get(position))).getShopUrl();
                // The container gets a click handler in mode 4 only when the shop has a URL; null
                // clears a stale handler.
                if (!TextUtils.isEmpty(url)) {
                    FavoriteClickListener clickListener = new FavoriteClickListener(this, position, 4);
                    shopviewholder.container.setOnClickListener(clickListener);
                } else {
                    shopviewholder.container.setOnClickListener(null);
                }

                shopviewholder.titleText.setText(((Shop)(items.get(position))).getShopName());
                String shopName = ((Shop)(items.get(position))).getAddress();
                shopviewholder.subtitleText.setText(shopName);
                // Weekday hours fill the detail line when present; its visibility is settled here
                // because the extra line's margin below depends on it.
                if (!TextUtils.isEmpty(((Shop)items.get(position)).getWeekdayBusinessTime())) {
                    shopviewholder.detailText.setText(((Shop)(items.get(position))).getWeekdayBusinessTime());
                    shopviewholder.detailText.setVisibility(View.VISIBLE);
                } else {
                    shopviewholder.detailText.setVisibility(View.GONE);
                }

                int dimenId;
                int i = View.GONE;
                // The extra line is hidden only when both the holiday and the other business times
                // are empty.
                if (TextUtils.isEmpty(((Shop)(items.get(position))).getHolidayBusinessTime()) &&
                        TextUtils.isEmpty(((Shop)items.get(position)).getOtherBusinessTime())) {
                    shopviewholder.extraText.setVisibility(i);
                } else {
                    // dimenId first holds the detail visibility, then a dimension resource id,
                    // then that dimension in pixels; for example, a hidden detail line selects
                    // shop_extra_margin_no_detail.
                    dimenId = shopviewholder.detailText.getVisibility();
                    if (dimenId == View.VISIBLE) {
                        dimenId = R.dimen.shop_extra_margin_with_detail;
                    } else {
                        dimenId = R.dimen.shop_extra_margin_no_detail;
                    }

                    dimenId = context.getResources().getDimensionPixelSize(dimenId);
                    ViewGroup.LayoutParams params = shopviewholder.extraText.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)params;
                    // Only the top margin changes, and left, right and bottom keep their values;
                    // the cast requires the extra view's parent to give it margin layout params.
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, dimenId, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    shopviewholder.extraText.setLayoutParams(marginLayoutParams);
                    shopviewholder.extraText.setVisibility(View.VISIBLE);
                }

                // The toggle always reflects the shop's favorite state.
                shopviewholder.toggle.setChecked(((Shop)(items.get(position))).isFavorite());

                // The toggle listener keeps this holder and the position at bind time.
                ShopButtonClickListener listener2 = new ShopButtonClickListener(this, shopviewholder, position);
                shopviewholder.toggle.setOnClickListener(listener2);
                return;
            }
        }
    }

    /**
     * Disables the button, labels it with dataSource[0] and shows the detail line and the
     * subtitle, which holds checkin_error_message_format filled with errorType. dataSource must be
     * a String[] with at least one element.
     */
    public void bindCheckinState(ShopViewHolder holder, int errorType) {
        holder.button.setEnabled(false);
        holder.button.setText(((String[]) dataSource)[0]);
        Object[] formatArgs = new Object[] {errorType};
        String errorMessage = context.getString(R.string.checkin_error_message_format, formatArgs);
        holder.subtitleText.setText(errorMessage);
        holder.subtitleText.setVisibility(View.VISIBLE);
        holder.detailText.setVisibility(View.VISIBLE);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view0;
        // Inflates with attachToRoot false, as RecyclerView attaches item views itself; the layout
        // and holder type must match what onBindViewHolder casts for the same mode.
        switch(this.mode) {
            case 0:
                view0 = LayoutInflater.from(this.context).inflate(R.layout.cell_favorite_article, viewGroup, false);
                ArticleViewHolder holder = new ArticleViewHolder(view0);
                holder.titleView = view0.findViewById(R.id.favorite_article_title);
                holder.imageView = view0.findViewById(R.id.favorite_article_image);
                holder.progressBar = view0.findViewById(R.id.favorite_article_progress);
                holder.actionButton = view0.findViewById(R.id.favorite_article_action);
                holder.container = view0.findViewById(R.id.favorite_article_container);
                return holder;
            case 1:
                view0 = LayoutInflater.from(this.context).inflate(R.layout.cell_shop_button, viewGroup, false);
                ShopViewHolder holderBlack = new ShopViewHolder(view0);
                holderBlack.container = view0.findViewById(R.id.shop_button_container);
                holderBlack.button = view0.findViewById(R.id.shop_button);
                // Both shop layouts use the shop_title id for the title text.
                holderBlack.titleText = view0.findViewById(R.id.shop_title);
                holderBlack.subtitleText = view0.findViewById(R.id.shop_button_subtitle);
                holderBlack.detailText = view0.findViewById(R.id.shop_button_detail);
                return holderBlack;
            default:
                view0 = LayoutInflater.from(this.context).inflate(R.layout.cell_shop_follow, viewGroup, false);
                ToggleShopViewHolder holderViewBlack = new ToggleShopViewHolder(view0);
                holderViewBlack.container = view0.findViewById(R.id.shop_follow_container);
                holderViewBlack.toggle = view0.findViewById(R.id.shop_follow_toggle);
                holderViewBlack.titleText = view0.findViewById(R.id.shop_title);
                holderViewBlack.subtitleText = view0.findViewById(R.id.shop_follow_subtitle);
                holderViewBlack.detailText = view0.findViewById(R.id.shop_follow_detail);
                holderViewBlack.extraText = view0.findViewById(R.id.shop_follow_extra);
                return holderViewBlack;
        }
    }
}
