/*
 * Holder for an order row of the payment detail list, built on PaymentDetailViewHolder. It keeps
 * the row's view binding, and equality, hashing and the text form rest on that binding.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailOrderBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支払い詳細: OrderViewHolder
 */
public final class OrderViewHolder extends PaymentDetailViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemPaymentDetailOrderBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public OrderViewHolder(CaldaToItemPaymentDetailOrderBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrderViewHolder) {
                OrderViewHolder other = (OrderViewHolder) o;
                // Bindings are compared with Intrinsics.areEqual, which treats two nulls as equal.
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
        CaldaToItemPaymentDetailOrderBinding binding = this.binding;
        // A null binding hashes to 0, in line with equals.
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OrderViewHolder(binding=" + binding + ")";
    }
}
