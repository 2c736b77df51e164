/*
 * Immutable value holder that groups an optional balance with the bank account list, the default
 * account, fee-free data and a hint flag. The constructor rejects null for the list, the default
 * account and the fee-free data, but it accepts a null balance. equals, hashCode and toString all
 * cover the same five fields in the same order, so two instances are equal exactly when every
 * field matches.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.caldato.core.android.model.BankAccount;
import jp.caldato.core.android.model.FeeFreeDataList;

import app.favorite.ui.CommonUtils;

public final /* data */ class BalanceOutput {

    /**
     * May be null; equals treats two null balances as equal, and hashCode hashes null as 0.
     */
    public final Long valueBalance;

    public final List bankAccounts;

    public final BankAccount defaultBankAccount;

    public final FeeFreeDataList freeFeeData;

    public final boolean shouldShowHint;

    /**
     * Intrinsics throws when bankAccounts, defaultBankAccount or freeFeeData is null; the balance
     * l and the flag z are stored as given.
     */
    public BalanceOutput(Long l, List bankAccounts, BankAccount defaultBankAccount, FeeFreeDataList freeFeeData, boolean z) {
        Intrinsics.checkNotNullParameter(bankAccounts, "bankAccounts");
        Intrinsics.checkNotNullParameter(defaultBankAccount, "defaultBankAccount");
        Intrinsics.checkNotNullParameter(freeFeeData, "freeFeeData");
        this.valueBalance = l;
        this.bankAccounts = bankAccounts;
        this.defaultBankAccount = defaultBankAccount;
        this.freeFeeData = freeFeeData;
        this.shouldShowHint = z;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BalanceOutput)) {
            return false;
        }
        BalanceOutput otherOutput = (BalanceOutput) other;
        return Intrinsics.areEqual(this.valueBalance, otherOutput.valueBalance) && Intrinsics.areEqual(this.bankAccounts, otherOutput.bankAccounts) && Intrinsics.areEqual(this.defaultBankAccount, otherOutput.defaultBankAccount) && Intrinsics.areEqual(this.freeFeeData, otherOutput.freeFeeData) && this.shouldShowHint == otherOutput.shouldShowHint;
    }

    public final int hashCode() {
        Long valueBalance = this.valueBalance;
        // Each field is folded as (total + hash) * 31, with null counted as 0, and the flag adds 1
        // or 0 last with no further multiply; e.g. a balance hash of 5 with every other hash 0 and
        // the flag false gives 5 * 31^4 = 4617605.
        int result = (valueBalance != null ? valueBalance.hashCode() : 0) * 31;
        List bankAccounts = this.bankAccounts;
        int hashResult = (result + (bankAccounts != null ? bankAccounts.hashCode() : 0)) * 31;
        BankAccount defaultBankAccount = this.defaultBankAccount;
        int hashDefaultBankAccount = (hashResult + (defaultBankAccount != null ? defaultBankAccount.hashCode() : 0)) * 31;
        FeeFreeDataList freeFeeData = this.freeFeeData;
        int hashFreeFeeData = (hashDefaultBankAccount + (freeFeeData != null ? freeFeeData.hashCode() : 0)) * 31;
        boolean shouldShowHint = this.shouldShowHint;
        int r1 = shouldShowHint ? 1 : 0;
        return hashFreeFeeData + r1;
    }

    public final String toString() {
        // The text starts with OutPut( rather than the class name; CommonUtils.appendBoolean
        // receives the builder, the flag and the closing text, and its return value is the final
        // string.
        StringBuilder result = new StringBuilder("OutPut(valueBalance=");
        result.append(this.valueBalance);
        result.append(", bankAccounts=");
        result.append(this.bankAccounts);
        result.append(", defaultBankAccount=");
        result.append(this.defaultBankAccount);
        result.append(", freeFeeData=");
        result.append(this.freeFeeData);
        result.append(", shouldShowHint=");
        return CommonUtils.appendBoolean(result, this.shouldShowHint, ")");
    }
}
