/*
 * Holder for a tax row of the payment detail list, built on PaymentDetailViewHolder. It keeps the
 * row's view binding and derives equality, hashing and the text form from it.
 */
package app.handler4;

import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailTaxBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支払い詳細: TaxViewHolder
 */
public final class TaxViewHolder extends PaymentDetailViewHolder {
    /**
     * バインディング
     */
    public final CaldaToItemPaymentDetailTaxBinding binding;

    /**
     * コンストラクタ
     *
     * @param binding ビューバインディング
     */
    public TaxViewHolder(CaldaToItemPaymentDetailTaxBinding binding) {
        super(binding.getRoot());

        // バインディングの保持
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TaxViewHolder) {
                TaxViewHolder other = (TaxViewHolder) o;
                // Intrinsics.areEqual counts two null bindings as equal and otherwise uses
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
        CaldaToItemPaymentDetailTaxBinding binding = this.binding;
        // A null binding hashes to 0, which keeps equal holders at equal hashes.
        return binding != null ? binding.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TaxViewHolder(binding=" + binding + ")";
    }
}
