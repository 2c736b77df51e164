/*
 * Holder for the order header row of the payment detail list, built on PaymentDetailViewHolder. It
 * keeps the row's view binding and derives equality, hashing and the text form from that binding
 * only.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailOrderHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支払い詳細: OrderHeaderViewHolder
 */
public final class OrderHeaderViewHolder extends PaymentDetailViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemPaymentDetailOrderHeaderBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public OrderHeaderViewHolder(CaldaToItemPaymentDetailOrderHeaderBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrderHeaderViewHolder) {
                OrderHeaderViewHolder other = (OrderHeaderViewHolder) o;
                // Two holders are equal when their bindings are equal by Intrinsics.areEqual, and
                // null bindings on both sides also match.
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
        CaldaToItemPaymentDetailOrderHeaderBinding binding = this.binding;
        // The hash is the binding's own hash, or 0 when the binding is null, so equal holders hash
        // alike.
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OrderHeaderViewHolder(binding=" + binding + ")";
    }
}
