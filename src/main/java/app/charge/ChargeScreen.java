package app.charge;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import jp.caldato.core.android.model.BankAccount;

/**
 * The charge screen's state and actions: the account list, the selected account, and the amount
 * being entered.
 */
public interface ChargeScreen {
    LiveData getBankAccountList();

    int getSelectedAccountIndex();

    MutableLiveData getChargeValue();

    /**
     * Adds to the amount already entered instead of replacing it.
     */
    void addChargeAmount(long j2);

    void clearChargeValue();

    void selectBankAccount(BankAccount bankAccount);

    void setBankAccounts(List<BankAccount> list);

    void validateChargeInput();

    LiveData getChargeValueText();

    LiveData getSelectedBankAccount();

    MediatorLiveData getChargeSubmitState();

    /**
     * The selected account as the charge screens title it: bank and branch name (empty while none
     * is selected). The payment charge bindings read it.
     */
    @SuppressWarnings("unchecked")
    default LiveData<String> getSelectedBankAccountTitle() {
        return androidx.lifecycle.Transformations.map((LiveData<BankAccount>) getSelectedBankAccount(),
                account -> account == null ? "" : account.getBankKanjiName() + " " + account.getBranchKanjiName());
    }

    // The charge form's buttons under the names the bank account charge bindings call them by:
    // the amount buttons add their amount, the charge button checks the input
    // (which opens the simple authentication when it passes), the clear button empties it.

    default void setChargeAmount(long amount) {
        addChargeAmount(amount);
    }

    default void setCharge(long amount) {
        addChargeAmount(amount);
    }

    default void requestCharge() {
        validateChargeInput();
    }

    default void charge() {
        validateChargeInput();
    }

    default MutableLiveData getCharge() {
        return getChargeValue();
    }

    /** The submit state under the name the payment charge view model (ChargeViewModel) reads it by. */
    default MutableLiveData getResult() {
        return getChargeSubmitState();
    }

    /** The charge tab's input clear button. */
    default void selectChargeSource() {
        clearChargeValue();
    }
}
