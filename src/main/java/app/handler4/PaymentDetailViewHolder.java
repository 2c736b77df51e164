/*
 * Common base for the payment detail row holders; it only passes the row's root view up to
 * BaseViewHolder.
 */
package app.handler4;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * 支払い詳細: PaymentDetailViewHolder
 */
public abstract class PaymentDetailViewHolder extends BaseViewHolder {
    /**
     * コンストラクタ
     *
     * @param view ビュー
     */
    public PaymentDetailViewHolder(View view) {
        super(view);
    }
}
