/*
 * Row holder for the deposit bank account settings list. It keeps the generated view binding, so
 * callers can reach the row's views through `binding` without looking them up again.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemSettingDepositBankAccountListBinding;

import recycler.BaseViewHolder;

/**
 * 入金口座設定: BankAccountViewHolder
 */
public final class BankAccountViewHolder extends BaseViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemSettingDepositBankAccountListBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public BankAccountViewHolder(CaldaToItemSettingDepositBankAccountListBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }
}
