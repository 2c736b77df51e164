/*
 * Retries a single favourite deletion from the offline dialog by calling
 * FavoriteAdapter.deleteProduct again with the stored adapter, JAN and message; that call checks
 * the network again, so a device that is still offline gets the same dialog again.
 */
package app.favorite.ui;

import android.content.DialogInterface;

/**
 * 无网络时删除收藏商品的重试弹窗点击监听器。
 * 点击时再次删除对应 jan/message 的收藏条目。
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final FavoriteAdapter adapter;
    public final String jan;
    public final String message;

    public ConfirmDeleteListener(FavoriteAdapter adapter, String jan, String message) {
        this.adapter = adapter;
        this.jan = jan;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FavoriteAdapter.deleteProduct(adapter, jan, message);
    }
}
