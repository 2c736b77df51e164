/*
 * Holder for the reduced-message row of the payment detail list, built on PaymentDetailViewHolder.
 * It keeps the row's view binding and takes equality, hashing and the text form from that binding
 * alone.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailReducedMessageBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支払い詳細: ReducedMessageViewHolder
 */
public final class ReducedMessageViewHolder extends PaymentDetailViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemPaymentDetailReducedMessageBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public ReducedMessageViewHolder(CaldaToItemPaymentDetailReducedMessageBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReducedMessageViewHolder) {
                ReducedMessageViewHolder other = (ReducedMessageViewHolder) o;
                // Holders are equal when their bindings are equal by Intrinsics.areEqual,
                // including when both bindings are null.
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
        CaldaToItemPaymentDetailReducedMessageBinding binding = this.binding;
        // The hash comes straight from the binding, with 0 for null, which matches what equals
        // compares.
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ReducedMessageViewHolder(binding=" + binding + ")";
    }
}
