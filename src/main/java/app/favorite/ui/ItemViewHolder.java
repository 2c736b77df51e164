/*
 * Holds the views of one favourite cell so binding can reach them without lookups. The fields stay
 * null until FavoriteAdapter.onCreateViewHolder assigns them. The Other fields carry the paired
 * item's content, which the adapter keeps invisible or gone.
 */
package app.favorite.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

/**
 * 收藏夹商品列表的 ViewHolder。
 * *OtherView 以不可见方式显示同一行相邻商品的内容。
 */
public final class ItemViewHolder extends BaseViewHolder {

    public ImageView imageView;
    public ProgressBar progressBar;
    public ImageView checkIcon;
    public ImageView menuIcon;
    public TextView nameView;
    public TextView priceView;
    public TextView statusView;
    public TextView subtitleView;
    public TextView nameOtherView;
    public TextView priceOtherView;
    public TextView subtitleOtherView;
    public TextView statusOtherView;
    public AppCompatButton actionButton;
    /**
     * Only one of leftCell and rightCell is made clickable on each bind, chosen by the item's
     * cart-button flag.
     */
    public ConstraintLayout leftCell;
    public ConstraintLayout rightCell;
    public AppCompatCheckBox selectBox;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
