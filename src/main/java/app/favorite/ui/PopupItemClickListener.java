/*
 * Runs the entries of the favourite item popup that ItemMenuClickListener builds. Each tap records
 * an analytics action, dismisses the popup, and hands the item's JAN to a FavoriteAdapter delete
 * helper. The adapter and product are read from the owning ItemMenuClickListener's fields, cast to
 * their favourite-item types.
 */
package app.favorite.ui;

import android.view.View;
import android.widget.PopupWindow;

import java.util.Arrays;

import app.handler3.AdobeAnalyticsTracker;
import http.DeviceHelper;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.FavoriteProduct;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

/**
 * ItemMenuClickListener 气泡菜单中的按钮点击监听器：
 * mode=0 删除该收藏商品（deleteProduct）；mode=1 以 JAN 列表方式删除该收藏商品（deleteProducts）。
 */
public final class PopupItemClickListener implements View.OnClickListener {

    public final int mode;
    public final ItemMenuClickListener itemAction;
    public final PopupWindow popup;

    public PopupItemClickListener(ItemMenuClickListener itemAction, PopupWindow popup, int mode) {
        this.mode = mode;
        this.itemAction = itemAction;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                ContextData contextData = new ContextData();
                // This branch gets its strings and tracker context from DeviceHelper, while the
                // list branch uses adapter.context.
                contextData.setVariable19(DeviceHelper.getString(R.string.ADBM_ACTION_MUJI_MYPAGE_FAVORITE_DELETE_TRASH));
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context)
                        .trackAction(DeviceHelper.getString(R.string.ADBM_PAGE_MUJI_MYPAGE_FAVORITE_LIST),
                                contextData);

                // The popup is dismissed before the delete starts, so it is closed before loading
                // or the offline retry dialog appears.
                popup.dismiss();
                // getAddDate fills deleteProduct's name argument, which only reaches the offline
                // retry listener.
                FavoriteAdapter.deleteProduct((FavoriteAdapter) itemAction.adapter,
                        ((FavoriteProduct) itemAction.product).getJanCode(),
                        ((FavoriteProduct) itemAction.product).getAddDate()
                );
                return;
            }
            default: {
                ContextData contextData = new ContextData();
                // Arrays.asList wraps this one-element array in a fixed-size list.
                String[] janCodes = new String[1];
                FavoriteAdapter adapter = (FavoriteAdapter) itemAction.adapter;
                contextData.setVariable19(adapter.context.getString(R.string.ADBM_ACTION_MUJI_MYPAGE_FAVORITE_DELETE_LIST));
                AdobeAnalyticsTracker.create(adapter.context)
                        .trackAction(adapter.context.getString(R.string.ADBM_PAGE_MUJI_MYPAGE_FAVORITE_LIST),
                                contextData);

                popup.dismiss();
                // pendingProduct is assigned in the same expression that reads the JAN to send.
                janCodes[0] = (adapter.pendingProduct = (FavoriteProduct) itemAction.product).getJanCode();
                FavoriteAdapter.deleteProducts(adapter, Arrays.asList(janCodes));
                return;
            }
        }
    }
}
