/*
 * Holder for the total row of the payment detail list, built on PaymentDetailViewHolder. It keeps
 * the row's view binding and bases equality, hashing and the text form on that binding.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailTotalBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支払い詳細: TotalViewHolder
 */
public final class TotalViewHolder extends PaymentDetailViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemPaymentDetailTotalBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public TotalViewHolder(CaldaToItemPaymentDetailTotalBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TotalViewHolder) {
                TotalViewHolder other = (TotalViewHolder) o;
                // Two holders are equal when their bindings are equal by Intrinsics.areEqual, two
                // nulls included.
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
        CaldaToItemPaymentDetailTotalBinding binding = this.binding;
        // The hash is the binding's hash, or 0 when the binding is null.
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TotalViewHolder(binding=" + binding + ")";
    }
}
