/*
 * Holder for a subtotal row of the payment detail list. It keeps the row's view binding and a
 * public list of three-column account row bindings, which starts empty.
 */
package app.handler4;

import java.util.ArrayList;

import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailSubtotalBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支払い詳細: SubtotalViewHolder
 */
public final class SubtotalViewHolder extends PaymentDetailViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemPaymentDetailSubtotalBinding binding;

    /**
     * アイテムリスト
     */
    public final ArrayList<jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetail3ColumnAccountRowBinding> items = new ArrayList<>();

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public SubtotalViewHolder(CaldaToItemPaymentDetailSubtotalBinding binding) {
        // The constructor sets only the binding; each holder gets its own empty items list from
        // the field initializer.
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SubtotalViewHolder) {
                SubtotalViewHolder other = (SubtotalViewHolder) o;
                // Only the binding is compared, so the contents of items never affect equality or
                // the hash.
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
        CaldaToItemPaymentDetailSubtotalBinding binding = this.binding;
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SubtotalViewHolder(binding=" + binding + ")";
    }
}
