/*
 * Bank list entry that pairs a Bank with the CornerType for its row. It is compared, hashed and
 * printed by value over both fields.
 */
package app.handler4;

import jp.caldato.core.android.model.Bank;

import kotlin.jvm.internal.Intrinsics;

public final class BankItem extends BankListItem {
    public final Bank bank;
    public final CornerType cornerType;

    public BankItem(Bank bank, CornerType cornerType) {
        super();
        this.bank = bank;
        this.cornerType = cornerType;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BankItem) {
                BankItem other = (BankItem)o;
                // Both fields must match, and through Intrinsics.areEqual a null field equals only
                // null.
                if (Intrinsics.areEqual(this.bank, other.bank) && Intrinsics.areEqual(this.cornerType, other.cornerType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Bank bank = this.bank;
        int cornerHash = 0;
        int result;
        if (bank != null) {
            result = bank.hashCode();
        } else {
            result = 0;
        }

        // The hash is built as bankHash * 31 + cornerHash, with 0 for a null field; for example, a
        // bank hashing to 5 and a null cornerType give 5 * 31 + 0 = 155.
        result *= 31;
        CornerType cornerType = this.cornerType;
        if (cornerType != null) {
            cornerHash = cornerType.hashCode();
        }

        return result + cornerHash;
    }

    @Override
    public String toString() {
        return "BankItem(bank=" + this.bank + ", cornerType=" + this.cornerType + ")";
    }
}
