/*
 * Holder for the header row of the bank selection list, built on BankViewHolder and keeping the
 * row's view binding. Equality, hashing and the text form all come from that one binding, so two
 * holders match only when their bindings are equal.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemBankHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 銀行選択: HeaderViewHolder
 */
public final class BankHeaderViewHolder extends BankViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemBankHeaderBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public BankHeaderViewHolder(CaldaToItemBankHeaderBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BankHeaderViewHolder) {
                BankHeaderViewHolder other = (BankHeaderViewHolder) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls
                // binding.equals.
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
        CaldaToItemBankHeaderBinding binding = this.binding;
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "HeaderViewHolder(binding=" + binding + ")";
    }
}
