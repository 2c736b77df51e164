package app.charge;

import androidx.lifecycle.C;
import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;

import java.util.List;

import jp.caldato.core.android.model.BankAccount;

/**
 * The charge screen's state and actions: the account list, the selected account, and the amount
 * being entered.
 */
public interface ChargeScreen {
    C getBankAccountList();

    int getSelectedAccountIndex();

    F_2 getChargeValue();

    /**
     * Adds to the amount already entered instead of replacing it.
     */
    void addChargeAmount(long j2);

    void clearChargeValue();

    void selectBankAccount(BankAccount bankAccount);

    void setBankAccounts(List<BankAccount> list);

    void validateChargeInput();

    C getChargeValueText();

    C getSelectedBankAccount();

    E_2 getChargeSubmitState();
}
