/*
 * Handles taps on a favourite cell and on its add-to-cart button, with mode choosing the
 * behaviour. Both branches read the product at the stored position from the adapter's products
 * list and record an analytics action on the favourite-list page. Mode 0 then builds the product
 * detail URL and passes it, with the item name, to the adapter's productLinkListener. Any other
 * mode marks the product as selected, shows the activity overlay and starts
 * FavoriteAdapter.addToCart.
 */
package app.favorite.ui;

import android.view.View;

import app.barcode.DebouncedClickListener;
import app.handler3.AdobeAnalyticsTracker;
import http.DeviceHelper;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import app.url.UrlBuilder;

/**
 * 收藏商品的点击监听器，mode 区分两种功能：mode=0 分享商品；mode=1 加入购物车。
 */
public final class FavoriteActionListener extends DebouncedClickListener {

    /**
     * Any value other than 0 falls to the add-to-cart branch; FavoriteAdapter passes 0 for cell
     * taps and 1 for the cart button.
     */
    public final int mode;
    public final FavoriteAdapter adapter;
    /**
     * Index captured at bind time and looked up in adapter.products on every click, so the list
     * must not shift between binding and the tap.
     */
    public final int position;

    public FavoriteActionListener(FavoriteAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Only this branch calls the superclass handler; the add-to-cart branch does not.
                super.onClick(v);
                ContextData contextData = new ContextData();
                contextData.setVariable19(DeviceHelper.getString(R.string.ADBM_ACTION_MUJI_MYPAGE_FAVORITE_SHARE));
                // The products value is a semicolon followed by the JAN, e.g. JAN 4901234567894
                // gives ";4901234567894".
                contextData.setProducts(";" + adapter.products.get(position).getJanCode());
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context)
                        .trackAction(DeviceHelper.getString(R.string.ADBM_PAGE_MUJI_MYPAGE_FAVORITE_LIST),
                                contextData);

                // The JAN is placed into the parameter template, then buildUrl combines it with
                // the product detail base; the same url value fills the first and third arguments
                // of onValues.
                String jan = adapter.context.getString(R.string.l_favorite_product_parameter, adapter.products.get(position)
                        .getJanCode());
                String url = UrlBuilder.buildUrl(
                        adapter.context.getString(R.string.u_product_detail), jan,
                        true
                );
                adapter.productLinkListener.onValues(url, adapter.products.get(position).getItemName(), url);
                return;
            }
            default: {
                ContextData contextData = new ContextData();
                contextData.setVariable19(DeviceHelper.getString(R.string.ADBM_ACTION_MUJI_MYPAGE_FAVORITE_ADD_CART));
                contextData.setProducts(";" + adapter.products.get(position).getJanCode());
                // Unlike the share branch, an event string is also set on the analytics data.
                contextData.setEvents(DeviceHelper.getString(R.string.ADBM_EVENT_SC_ADD));
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context)
                        .trackAction(DeviceHelper.getString(R.string.ADBM_PAGE_MUJI_MYPAGE_FAVORITE_LIST),
                                contextData);
                // selectedProduct is set before the request starts, so it names this product for
                // the whole time the request runs.
                adapter.selectedProduct = adapter.products.get(position);
                // The overlay is shown here; on the offline path addToCart calls
                // setLoadingVisible(false) after it shows its retry dialog.
                adapter.activity.setOverlayVisible(true);
                FavoriteAdapter.addToCart(adapter, adapter.products.get(position).getJanCode());
                return;
            }
        }
    }
}
