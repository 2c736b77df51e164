package app.handler4;

import jp.caldato.core.android.model.Bank;

/**
 * 銀行選択: 項目クリックリスナー
 */
public interface BankClickListener {
    /**
     * 項目クリック
     * @param item 銀行
     */
    void onItemClick(Bank item);
}
