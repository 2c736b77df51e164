package app.handler4;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * 銀行選択: BankViewHolder
 */
public abstract class BankViewHolder extends BaseViewHolder {
    /**
     * コンストラクタ
     *
     * @param view ビュー
     */
    public BankViewHolder(View view) {
        // Shared parent of the bank list holders; it only passes the view up.
        super(view);
    }
}
