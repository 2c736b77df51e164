/*
 * Holder for a selectable bank row in the bank selection list. It keeps the row's view binding,
 * and equality, hashing and the text form all come from that binding alone.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemBankSelectBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 銀行選択: BankSelectViewHolder
 */
public final class BankSelectViewHolder extends BankViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemBankSelectBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public BankSelectViewHolder(CaldaToItemBankSelectBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BankSelectViewHolder) {
                BankSelectViewHolder other = (BankSelectViewHolder) o;
                // Two holders are equal when their bindings are equal by Intrinsics.areEqual,
                // which also matches two nulls.
                if (Intrinsics.areEqual(binding, other.binding)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CaldaToItemBankSelectBinding binding = this.binding;
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The text form prints as SelectViewHolder, without the Bank prefix that the class name
        // has.
        return "SelectViewHolder(binding=" + binding + ")";
    }
}
