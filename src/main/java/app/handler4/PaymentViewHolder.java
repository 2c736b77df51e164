/*
 * Holder for a payment row of the payment detail list. It keeps the row's view binding and a
 * public list of three-column account row bindings, which starts empty.
 */
package app.handler4;

import java.util.ArrayList;

import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailPaymentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支払い詳細: PaymentViewHolder
 */
public final class PaymentViewHolder extends PaymentDetailViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemPaymentDetailPaymentBinding binding;

    /**
     * アイテムリスト
     */
    public final ArrayList<jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetail3ColumnAccountRowBinding> items = new ArrayList<>();

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public PaymentViewHolder(CaldaToItemPaymentDetailPaymentBinding binding) {
        // Only the binding is set here; the items list starts empty and is created separately for
        // each holder.
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PaymentViewHolder) {
                PaymentViewHolder other = (PaymentViewHolder) o;
                // Equality looks only at the binding, so holders with the same binding match even
                // when their items lists differ.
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
        CaldaToItemPaymentDetailPaymentBinding binding = this.binding;
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PaymentViewHolder(binding=" + binding + ")";
    }
}
