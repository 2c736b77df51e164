/*
 * Immutable pair of a bank account list and a default bank account, both required to be non-null
 * by the constructor. Equality and hashing combine the two fields in declaration order, with the
 * list first.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.caldato.core.android.model.BankAccount;

public final /* data */ class BankAccountsOutput {

    public final List bankAccounts;

    public final BankAccount defaultBankAccount;

    /**
     * On null, Intrinsics reports the names bankAccounts and defaultBankAccount, not the parameter
     * names list and bankAccount.
     */
    public BankAccountsOutput(List list, BankAccount bankAccount) {
        Intrinsics.checkNotNullParameter(list, "bankAccounts");
        Intrinsics.checkNotNullParameter(bankAccount, "defaultBankAccount");
        this.bankAccounts = list;
        this.defaultBankAccount = bankAccount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BankAccountsOutput)) {
            return false;
        }
        BankAccountsOutput bankAccountsOutput = (BankAccountsOutput) obj;
        return Intrinsics.areEqual(this.bankAccounts, bankAccountsOutput.bankAccounts) && Intrinsics.areEqual(this.defaultBankAccount, bankAccountsOutput.defaultBankAccount);
    }

    public final int hashCode() {
        List list = this.bankAccounts;
        // The list hash is multiplied by 31 and the account hash is added; e.g. a list hash of 1
        // and an account hash of 5 give 36.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        BankAccount bankAccount = this.defaultBankAccount;
        return hashCode + (bankAccount != null ? bankAccount.hashCode() : 0);
    }

    public final String toString() {
        return "OutPut(bankAccounts=" + this.bankAccounts + ", defaultBankAccount=" + this.defaultBankAccount + ")";
    }
}
