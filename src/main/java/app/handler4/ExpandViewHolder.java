/*
 * Holder for the expand row of the payment detail list, built on PaymentDetailViewHolder. It keeps
 * the row's view binding and bases equality, hashing and the text form on that binding.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailExpandBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支払い詳細: ExpandViewHolder
 */
public final class ExpandViewHolder extends PaymentDetailViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemPaymentDetailExpandBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public ExpandViewHolder(CaldaToItemPaymentDetailExpandBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExpandViewHolder) {
                ExpandViewHolder other = (ExpandViewHolder) o;
                // Holders match when their bindings match by Intrinsics.areEqual, so two holders
                // that wrap null bindings are also equal.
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
        CaldaToItemPaymentDetailExpandBinding binding = this.binding;
        // A null binding hashes to 0, which keeps hashCode consistent with equals.
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ExpandViewHolder(binding=" + binding + ")";
    }
}
