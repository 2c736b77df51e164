/*
 * Holder for a kana index row of the bank selection list, built on BankViewHolder. It keeps the
 * row's view binding, and equality, hashing and the text form are all derived from it.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemBankKanaIndexBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 銀行選択: KanaIndexViewHolder
 */
public final class KanaIndexViewHolder extends BankViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemBankKanaIndexBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public KanaIndexViewHolder(CaldaToItemBankKanaIndexBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof KanaIndexViewHolder) {
                KanaIndexViewHolder other = (KanaIndexViewHolder) o;
                // Intrinsics.areEqual compares the two bindings with equals and treats two nulls
                // as equal.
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
        CaldaToItemBankKanaIndexBinding binding = this.binding;
        // A null binding yields 0, which matches the null case of equals.
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "KanaIndexViewHolder(binding=" + binding + ")";
    }
}
