/*
 * Holds references to a list row showing a thumbnail, title, subtitle and date, a progress bar, a
 * status icon and the view that receives the row's action; ImageUpdateTask switches the icon to
 * done and enables that action view.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

/**
 * ::Description 内容、画像へのプログレス表示を含むViewHolder
 */
public final class ProgressViewHolder extends BaseViewHolder {

    /** カスタムレイアウト */
    public ConstraintLayout rootLayout;
    /** サムネイル画像 */
    public ImageView thumbnailImage;
    /** タイトル */
    public TextView titleText;
    /** サブタイトル */
    public TextView subtitleText;
    /** 日付 */
    public TextView dateText;
    /** progressbar */
    public ProgressBar progressBar;
    /** 状態アイコン */
    public ImageView statusIcon;
    /**　Item　のアクションが発生する View */
    public View actionView;

    /**
     * コンストラクタ
     * @param itemView アイテムのView
     */
    public ProgressViewHolder(View itemView) {
        // Only the item view is stored, so every view field is null until assigned.
        super(itemView);
    }

}
