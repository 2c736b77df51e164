/*
 * Click handler for the favorite toggle on a shop row. It shows the loading indicator first. If
 * the toggle is checked, it calls requestShop with the shop id at position; otherwise it posts a
 * delete request that lists that id. Each request gets a ShopRequestCallback, kind 0 for the
 * checked path and kind 1 for the delete, and that callback hides the indicator again and resets
 * the toggle on failure.
 */
package shopview;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import android.view.View;

import app.api.ServerListRequest;
import app.barcode.DebouncedClickListener;
import app.favorite.ui.FavoriteProductAdapter;
import app.net2.RequestParams;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Shop;
import request.RequestFactory;
import app.url.UrlBuilder;

public final class ShopButtonClickListener extends DebouncedClickListener {
    public final FavoriteProductAdapter adapter;
    public final ToggleShopViewHolder holder;
    public final int position;

    public ShopButtonClickListener(FavoriteProductAdapter adapter, ToggleShopViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // app.barcode.DebouncedClickListener
    public final void onClick(View view) {
        FavoriteProductAdapter favoriteProductAdapter = this.adapter;
        ((ModalActivity) favoriteProductAdapter.activity).setLoadingVisible(true);
        boolean checked = this.holder.toggle.isChecked();
        if (checked) {
            ((ServerListRequest) favoriteProductAdapter.presenter).requestShop(((Shop) favoriteProductAdapter.items.get(position)).getShopId(), new ShopRequestCallback(this, 0));
            return;
        }
        // The delete call sends a comma-separated shop_list, which here holds one id.
        List list = Arrays.asList(((Shop) favoriteProductAdapter.items.get(position)).getShopId());
        ServerListRequest serverListRequest = (ServerListRequest) favoriteProductAdapter.presenter;
        ShopRequestCallback shopRequestCallback = new ShopRequestCallback(this, 1);
        String urlShopDeleteList = UrlBuilder.build(serverListRequest.context.getString(R.string.app_server_url), serverListRequest.context.getString(R.string.api_shop_delete_path));
        RequestParams requestParamsCreate = RequestFactory.createParams(serverListRequest.context);
        StringBuilder sb2 = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            sb2.append((String) it.next());
            sb2.append(",");
        }
        // Drops the trailing comma, so a list of ["12"] builds "12," and ends as "12".
        sb2.deleteCharAt(sb2.lastIndexOf(","));
        requestParamsCreate.put("shop_list", sb2.toString());
        serverListRequest.request(urlShopDeleteList, shopRequestCallback, requestParamsCreate, false);
    }
}
