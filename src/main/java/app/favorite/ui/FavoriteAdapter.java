/*
 * Binds a list of favourite products to cells paired by even and odd position and runs the network
 * actions behind them. onCreateViewHolder looks up each cell's views once. onBindViewHolder fills
 * them from the item and its pair partner and attaches listeners that call the static addToCart,
 * deleteProduct and deleteProducts helpers. Those helpers check connectivity first: they either
 * send a request whose result goes to cartCallback or deleteCallback, or show a retry dialog whose
 * listener calls the helper again. selectionMode switches each cell between browse controls and
 * delete checkboxes, and the tint animations move the image filter between the two colours that
 * the binding uses.
 */
package app.favorite.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

import app.api.ApiRequests;
import app.api.ServerListRequest;
import app.barcode.LoadingCallback;
import app.barcode.ItemNavigationCallback;
import app.dispatch2.CallbackDispatcher;
import app.handler2.TaskDispatcher;
import app.handler3.PassportUtils;
import app.net2.RequestParams;
import app.url.UrlBuilder;
import request.RequestFactory;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.FavoriteProduct;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteProductCallbacks;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * 收藏夹商品列表 RecyclerView 适配器，支持普通浏览和编辑（多选删除）两种模式。
 *
 * 功能：单品删除、批量勾选删除、加入购物车、分享、
 * 勾选状态动画（商品图片颜色渐变）。
 */
public final class FavoriteAdapter extends BaseRecyclerAdapter {

    /**
     * Used for resources, colours, dialogs, inflation and the connectivity check, so it must be
     * set before any binding or helper call.
     */
    public Context context;
    /**
     * Backing list, read by index here and by every listener; getItemCount calls size() on it, so
     * it must be non-null.
     */
    public List<FavoriteProduct> products;
    /**
     * Receives the overlay and loading visibility changes around the add-to-cart flow.
     */
    public MainActivity activity;
    public FavoriteProductCallbacks itemAction;
    public FavoriteProductCallbacks removeAction;
    public FavoriteProductCallbacks wishAction;
    /**
     * Its showLoading is called just before an online single-item delete request is sent.
     */
    public LoadingCallback syncHelper;
    /**
     * Request object reused for list deletes; it must be set before deleteProducts runs while
     * online.
     */
    public ServerListRequest progressDialog;
    /**
     * Replaced by a fresh ServerListRequest on every online single-item delete.
     */
    public ServerListRequest loginDialog;
    /**
     * Receives the add-to-cart response through the CallbackDispatcher built in addToCart.
     */
    public FavoriteRequestCallback cartCallback;
    public FavoriteRequestCallback checkoutCallback;
    /**
     * When true, cells show checkboxes and taps toggle the delete check; when false, they show the
     * menu icon and the share and cart actions.
     */
    public boolean selectionMode;

    /**
     * Set by the popup's list-delete entry to the product whose JAN it sends.
     */
    public FavoriteProduct pendingProduct;
    /**
     * Receives the product detail URL and item name when a cell is tapped in browse mode.
     */
    public ItemNavigationCallback productLinkListener;
    public FavoriteProduct selectedProduct;
    /**
     * Shared by single and list deletes, so it receives the result of either request.
     */
    public FavoriteRequestCallback deleteCallback;
    public static int defaultIndex = -1;

    /**
     * 将商品加入购物车；无网络时弹出重试对话框。
     */
    public static void addToCart(FavoriteAdapter adapter, String janCode) {
        // Connectivity is checked first; the request is only built when a network is connected.
        if (adapter.isNetworkConnected()) {
            // A new ApiRequests is created for each call, and its context field is set explicitly.
            ApiRequests apiManager = new ApiRequests(adapter.context, 0);
            apiManager.context = adapter.context;
            RequestParams rp = RequestFactory.createParams(adapter.context);
            // Request parameters are the JAN and a fixed quantity of one.
            rp.put("jan", janCode);
            rp.put("qty", String.valueOf(1));
            // The endpoint is the product detail base joined with the cart-add path, and the
            // response goes through a CallbackDispatcher to cartCallback.
            apiManager.request(
                    UrlBuilder.joinUrl(adapter.context.getString(R.string.u_product_detail),
                            adapter.context.getString(R.string.s_cart_add_api)),
                    new CallbackDispatcher(
                            13, apiManager, adapter.cartCallback, false), rp, false);
        } else {
            // Offline: the retry button gets an OfflineRetryClickListener built with mode 3 and
            // the JAN, and cancel only closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setTitle(R.string.s_network_error_title).setMessage(R.string.s_network_error_message)
                    .setPositiveButton(R.string.s_retry,
                            new OfflineRetryClickListener(3, adapter, janCode))
                    .setNegativeButton(R.string.l_cancel, null);

            builder.show();
            // Loading is turned off once the dialog is up, so the screen does not keep showing it
            // while the user decides.
            adapter.activity.setLoadingVisible(false);
        }
    }

    /**
     * 删除单个收藏商品；无网络时弹出重试对话框。
     */
    public static void deleteProduct(FavoriteAdapter adapterRef, String janCode, String productName) {
        if (adapterRef.isNetworkConnected()) {
            // Each online call stores a new request object in loginDialog, replacing any earlier
            // one.
            adapterRef.loginDialog = new ServerListRequest(adapterRef.context,
                    2);
            FavoriteRequestCallback callback = adapterRef.deleteCallback;
            // Loading is shown before the request so it is visible while the request runs.
            adapterRef.syncHelper.showLoading();
            // The JAN is wrapped in a one-element immutable list so the single delete uses the
            // same list-based call as deleteProducts.
            adapterRef.loginDialog.deleteFavorites(java.util.Collections.singletonList(janCode), callback);
        } else {
            // Offline: retry goes through ConfirmDeleteListener, which calls this method again, so
            // a retry while still offline shows this dialog again.
            AlertDialog.Builder builder = new AlertDialog.Builder(adapterRef.context);
            builder.setTitle(R.string.s_network_error_title)
                    .setMessage(R.string.s_network_error_message)
                    .setPositiveButton(R.string.s_retry,
                            new ConfirmDeleteListener(adapterRef, janCode, productName))
                    .setNegativeButton(R.string.l_cancel, null);
            builder.show();
        }
    }

    /**
     * 按 JAN 列表删除收藏商品；无网络时弹出重试对话框。
     */
    public static void deleteProducts(FavoriteAdapter adapter, List janCodes) {
        if (adapter.isNetworkConnected()) {
            FavoriteRequestCallback callback = adapter.deleteCallback;
            // Uses the existing progressDialog instead of a new request object, and unlike
            // deleteProduct it does not show loading first.
            adapter.progressDialog.deleteFavorites(janCodes, callback);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            // Retry goes through an OfflineRetryClickListener built with mode 2 and the same JAN
            // list.
            builder.setTitle(R.string.s_network_error_title).setMessage(R.string.s_network_error_message)
                    .setPositiveButton(R.string.s_retry,
                            new OfflineRetryClickListener(2, adapter, janCodes))
                    .setNegativeButton(R.string.l_cancel, null);
            builder.show();
        }
    }

    public static void showMessageDialog(FavoriteAdapter favoriteAdapter, String title,
            String message) {
        // The builder carries only the title and message, and the cancel label is passed along as
        // the button text.
        CommonUtils.showPositiveDialog(favoriteAdapter.context, R.string.l_cancel,
                new AlertDialog.Builder(favoriteAdapter.context).setTitle(title).setMessage(message), null);
    }

    /**
     * Animates the image filter from the unchecked gray to the checked colour over 300 ms; these
     * end colours match what onBindViewHolder applies for checked and unchecked items, so a later
     * rebind does not change the look.
     */
    public final void animateTintOn(ImageView imageView) {
        final ImageView img = imageView;
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        ValueAnimator valueAnimator = ValueAnimator.ofObject(argbEvaluator,
                ContextCompat.getColor(context, R.color.hamburger_menu_product_column_gray),
                ContextCompat.getColor(context, R.color.hamburger_menu_title_color));
        valueAnimator.setDuration(300);
        // The listener sets the image's colour filter on every animation frame.
        valueAnimator.addUpdateListener(new TintAnimationListener(img, 1));
        valueAnimator.start();
    }

    /**
     * Reverse of animateTintOn: from the checked colour back to gray over 300 ms.
     */
    public final void animateTintOff(ImageView imageView) {
        final ImageView img = imageView;
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        ValueAnimator valueAnimator = ValueAnimator.ofObject(argbEvaluator,
                ContextCompat.getColor(context, R.color.hamburger_menu_title_color),
                ContextCompat.getColor(context, R.color.hamburger_menu_product_column_gray));
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new TintAnimationListener(img, 0));
        valueAnimator.start();
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline;
        // otherwise the connected state decides.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        } else {
            return ni.isConnected();
        }
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    /**
     * Chooses the cell tap listener. In selection mode every item gets a mode-1 toggle listener.
     * Otherwise items flagged as no longer existing, or with an empty JAN, get null, and all
     * others get the mode-0 FavoriteActionListener. Example: in browse mode an item whose JAN is
     * "" gets null.
     */
    public final View.OnClickListener createClickListener(ItemViewHolder holder, int position) {
        if (selectionMode) {
            return new FavoriteToggleListener(this, holder, position, 1);
        } else if (products.get(position).isNoExistItemSummary()) {
            return null;
        }
        if (TextUtils.isEmpty(products.get(position).getJanCode())) {
            return null;
        }
        return new FavoriteActionListener(this, position, 0);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // onCreateViewHolder only creates ItemViewHolder, so this cast holds.
        ItemViewHolder holder = (ItemViewHolder) baseViewHolder;
        List<FavoriteProduct> products = this.products;
        // The variable named activity holds the adapter's context and is used for resources and
        // colours below.
        Context activity = this.context;
        // With an empty image URL the image is cleared and the progress bar hidden, so a recycled
        // holder does not keep what it last showed.
        if (!TextUtils.isEmpty(products.get(position).getItemImgUrl())) {
            // The progress bar is shown before loading starts and is handed, with the image view,
            // to BitmapLoadCallback.
            holder.progressBar.setVisibility(View.VISIBLE);
            // Adds im=Resize,width=400 as a query parameter to the item's image URL.
            String imgUrl = UrlBuilder.addQueryParameter(products.get(position).getItemImgUrl(),
                    "im", "Resize,width=400"
            );

            CallbackDispatcher.loadInto(activity, imgUrl, null,
                    holder.imageView, null, new BitmapLoadCallback(holder.imageView, holder.progressBar, 2), true);
        } else {
            holder.imageView.setImageDrawable(null);
            holder.progressBar.setVisibility(View.GONE);
        }
        // The check icon opens the item menu, and the menu icon is passed along as the popup
        // anchor.
        holder.checkIcon.setOnClickListener(new ItemMenuClickListener(this,
                products.get(position), position, holder.menuIcon));
        if (!TextUtils.isEmpty(products.get(position).getItemName())) {
            holder.nameView.setText(products.get(position).getItemName());
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(products.get(position).getSkuName())) {
            holder.subtitleView.setText(products.get(position).getSkuName());
            holder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }

        // "%,d" with Locale.JAPAN groups thousands with commas, e.g. 12800 becomes "12,800".
        String priceText =
                String.format(Locale.JAPAN, "%,d", products.get(position).getPrice());
        // getDimension returns pixels as a float, and the cast truncates them.
        int outPriceFontDimen =
                (int) activity.getResources().getDimension(R.dimen.text_size_12_value);
        int inPriceFontDimen =
                (int) activity.getResources().getDimension(R.dimen.text_size_16_value);
        // The price text is built as the prefix label at the small size, then the number at the
        // large size with the flag set to true, then the suffix label at the small size.
        SpannableStringBuilder priceItemText = new SpannableStringBuilder();
        PassportUtils.appendSizedText(priceItemText,
                activity.getString(R.string.l_favorite_zei_komi_yen),
                outPriceFontDimen, false
        );

        PassportUtils.appendSizedText(priceItemText, priceText, inPriceFontDimen, true);
        PassportUtils.appendSizedText(priceItemText,
                activity.getString(R.string.l_favorite_zei_komi), outPriceFontDimen, false
        );
        holder.priceView.setText(priceItemText);

        if (products.get(position).isBargainFlag()) {
            holder.priceView.setTextColor(ContextCompat.getColor(activity, R.color.extra_color));
        } else {
            holder.priceView.setTextColor(
                    ContextCompat.getColor(activity, R.color.store_color_2653));
        }

        // The status text comes from the first matching flag, in this order: item gone, no net
        // handling, no inventory, few inventory. An item with both the no-inventory and
        // few-inventory flags shows only the no-inventory text.
        if (products.get(position).isNoExistItemSummary()) {

            holder.statusView.setText(R.string.l_favorite_no_exist_item_summary);
            holder.statusView.setVisibility(View.VISIBLE);

            // Both cells are made non-clickable for items that no longer exist.
            holder.leftCell.setClickable(false);
            holder.rightCell.setClickable(false);

        } else if (products.get(position).isNoNetHandling()) {

            holder.statusView.setText(R.string.l_favorite_no_net_handling);
            holder.statusView.setVisibility(View.VISIBLE);

        } else if (products.get(position).isNoInventory()) {

            holder.statusView.setText(R.string.l_favorite_no_inventory);
            holder.statusView.setVisibility(View.VISIBLE);

        } else if (products.get(position).isFewInventory()) {

            holder.statusView.setText(R.string.l_favorite_few_inventory);
            holder.statusView.setVisibility(View.VISIBLE);

        } else {
            holder.statusView.setVisibility(View.GONE);
        }
        // Finds the partner in the same pair: even positions pair with the next, odd ones with the
        // previous, e.g. 4 pairs with 5 and 5 pairs with 4.
        int secondProductPosition;
        if (position % 2 == 0) {
            secondProductPosition = position + 1;
        } else {
            secondProductPosition = position - 1;
        }
        int productsSize = products.size();
        // With an odd-sized list the last item has no partner: with 5 items, position 4 pairs with
        // 5, which fails this check, so every Other view is hidden.
        if (secondProductPosition < productsSize) {
            if (!TextUtils.isEmpty(products.get(secondProductPosition).getItemName())) {
                holder.nameOtherView.setText(products.get(secondProductPosition).getItemName());
                // The partner's texts are set but kept INVISIBLE, so they take layout space
                // without being drawn and the cell can size itself to its partner's content.
                holder.nameOtherView.setVisibility(View.INVISIBLE);
            } else {
                holder.nameOtherView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(products.get(secondProductPosition).getSkuName())) {
                holder.subtitleOtherView.setText(products.get(secondProductPosition).getSkuName());
                holder.subtitleOtherView.setVisibility(View.INVISIBLE);
            } else {
                holder.subtitleOtherView.setVisibility(View.GONE);
            }

            // The partner's price is built the same way and reuses the font sizes worked out
            // above.
            String priceTextOther = String.format(Locale.JAPAN, "%,d",
                    products.get(secondProductPosition).getPrice());
            SpannableStringBuilder priceOtherItemText = new SpannableStringBuilder();
            PassportUtils.appendSizedText(priceOtherItemText,
                    activity.getString(R.string.l_favorite_zei_komi_yen), outPriceFontDimen,
                    false);

            PassportUtils.appendSizedText(priceOtherItemText, priceTextOther, inPriceFontDimen,
                    true);
            PassportUtils.appendSizedText(priceOtherItemText,
                    activity.getString(R.string.l_favorite_zei_komi), outPriceFontDimen, false);
            holder.priceOtherView.setText(priceOtherItemText);
            holder.priceOtherView.setVisibility(View.INVISIBLE);

            if (products.get(secondProductPosition).isNoExistItemSummary()) {
                holder.statusOtherView.setText(R.string.l_favorite_no_exist_item_summary);
                holder.statusOtherView.setVisibility(View.INVISIBLE);

            } else if (products.get(secondProductPosition).isNoNetHandling()) {
                holder.statusOtherView.setText(R.string.l_favorite_no_net_handling);
                holder.statusOtherView.setVisibility(View.INVISIBLE);

            } else if (products.get(secondProductPosition).isNoInventory()) {
                holder.statusOtherView.setText(R.string.l_favorite_no_inventory);
                holder.statusOtherView.setVisibility(View.INVISIBLE);

            } else if (products.get(secondProductPosition).isFewInventory()) {
                holder.statusOtherView.setText(R.string.l_favorite_few_inventory);
                holder.statusOtherView.setVisibility(View.INVISIBLE);

            } else {
                holder.statusOtherView.setVisibility(View.GONE);
            }
        } else {
            holder.nameOtherView.setVisibility(View.GONE);
            holder.subtitleOtherView.setVisibility(View.GONE);
            holder.priceOtherView.setVisibility(View.GONE);
            holder.statusOtherView.setVisibility(View.GONE);
        }
        // In selection mode the checkbox replaces the menu icon, the image tint shows the delete
        // check, and any cart button is shown disabled and gray.
        if (selectionMode) {
            holder.checkIcon.setVisibility(View.GONE);
            holder.selectBox.setVisibility(View.VISIBLE);
            holder.selectBox.setChecked(products.get(position).isDeleteCheck());
            if (products.get(position).isDeleteCheck()) {
                holder.imageView.setColorFilter(
                        ContextCompat.getColor(activity, R.color.hamburger_menu_title_color));
            } else {
                holder.imageView.setColorFilter(ContextCompat.getColor(activity,
                        R.color.hamburger_menu_product_column_gray));
            }
            if (products.get(position).isAddCartButtonFlag()) {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setEnabled(false);
                holder.actionButton.setTextColor(
                        ContextCompat.getColor(activity, R.color.light_text_color_gray));
            } else {

                holder.actionButton.setVisibility(View.GONE);
            }
        } else {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.selectBox.setVisibility(View.GONE);
            // Browse mode clears the model's delete check, so leaving selection mode and rebinding
            // drops every earlier check.
            products.get(position).setDeleteCheck(false);
            holder.selectBox.setChecked(false);
            holder.imageView.setColorFilter(ContextCompat.getColor(activity,
                    R.color.hamburger_menu_product_column_gray));
            if (products.get(position).isAddCartButtonFlag()) {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setEnabled(true);
                holder.actionButton.setTextColor(
                        ContextCompat.getColor(activity, R.color.store_color_2653));
                // In browse mode the enabled cart button gets the mode-1 add-to-cart listener.
                holder.actionButton.setOnClickListener(
                        new FavoriteActionListener(this, position, 1));
            } else {
                holder.actionButton.setVisibility(View.GONE);
            }
        }
        // The checkbox gets a mode-0 toggle listener in both modes.
        holder.selectBox.setOnClickListener(
                new FavoriteToggleListener(this, holder, position, 0));

        // selectableItemBackground is resolved from the theme to give the tappable cell a touch
        // background; getResourceId falls back to 0, which clears the background.
        TypedArray typedArray = activity.obtainStyledAttributes(
                new int[]{R.attr.selectableItemBackground});
        // Items with a cart button take taps on the left cell, and other items on the right cell;
        // the other cell is made non-clickable and loses its background.
        if (products.get(position).isAddCartButtonFlag()) {
            holder.leftCell.setOnClickListener(
                    createClickListener(holder, position));
            holder.leftCell.setBackgroundResource(typedArray.getResourceId(0, 0));
            holder.rightCell.setClickable(false);
            holder.rightCell.setBackgroundResource(0);
        } else {
            holder.rightCell.setOnClickListener(
                    createClickListener(holder, position));
            holder.rightCell.setBackgroundResource(typedArray.getResourceId(0, 0));
            holder.leftCell.setClickable(false);
            holder.leftCell.setBackgroundResource(0);
        }
        // The TypedArray must be recycled once read, and only the branch above reads it.
        typedArray.recycle();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, because RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        // Each view is looked up once per holder here, so binding can use the fields directly.
        holder.imageView = view.findViewById(R.id.imgView);
        holder.progressBar = view.findViewById(R.id.progress_loader);
        holder.checkIcon = view.findViewById(R.id.ivCheckmark);
        holder.menuIcon = view.findViewById(R.id.ivMenu);
        holder.nameView = view.findViewById(R.id.productName);
        holder.nameOtherView = view.findViewById(R.id.productNameOther);
        holder.subtitleView = view.findViewById(R.id.productSubtitle);
        holder.subtitleOtherView = view.findViewById(R.id.productSubtitleOther);
        holder.priceView = view.findViewById(R.id.priceView);
        holder.priceOtherView = view.findViewById(R.id.priceOtherView);
        holder.statusView = view.findViewById(R.id.itemSummary);
        holder.statusOtherView = view.findViewById(R.id.itemSummaryOther);
        holder.actionButton = view.findViewById(R.id.AddButton);
        holder.leftCell = view.findViewById(R.id.leftCellLayout);
        holder.rightCell = view.findViewById(R.id.rightCellLayout);
        holder.selectBox = view.findViewById(R.id.checkbox);
        return holder;
    }
}
