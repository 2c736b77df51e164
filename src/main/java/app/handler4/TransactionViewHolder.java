/*
 * Holder for a transaction row of the payment detail list, built on PaymentDetailViewHolder. It
 * keeps the row's view binding and uses it alone for equality, hashing and the text form.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailTransactionBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支払い詳細: TransactionViewHolder
 */
public final class TransactionViewHolder extends PaymentDetailViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemPaymentDetailTransactionBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public TransactionViewHolder(CaldaToItemPaymentDetailTransactionBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TransactionViewHolder) {
                TransactionViewHolder other = (TransactionViewHolder) o;
                // Bindings are matched with Intrinsics.areEqual, so two holders with null bindings
                // are equal as well.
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
        CaldaToItemPaymentDetailTransactionBinding binding = this.binding;
        // A null binding gives hash 0, which is consistent with the null case of equals.
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TransactionViewHolder(binding=" + binding + ")";
    }
}
