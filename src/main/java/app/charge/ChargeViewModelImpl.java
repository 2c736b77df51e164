/*
 * Holds the charge form state. The amount text and the selected bank account live in
 * SavedStateHandle under "charge_value" and "charge_bank_account", so they survive process
 * recreation, while the account list and the validation result are plain LiveData. addChargeAmount
 * adds a button amount to the current text, capped at a resource maximum, and clearChargeValue
 * empties it; both write through savedState, so observers of chargeValue see each change.
 * validateChargeInput either passes an error text to the injected handler or posts a success flag
 * that getChargeValueText maps. Error display and keyboard control are delegated to the injected
 * handlers.
 */
package app.charge;

import kotlin.jvm.internal.Intrinsics;

import app.payment.ReconnectAction;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import jp.caldato.core.android.model.BankAccount;

import app.event.ValueBox;
import app.viewmodel.NullCheckMapper;
import app.ui.KeyboardHandler;
import net.velnebex.passport.android.R;

public final class ChargeViewModelImpl implements ChargeScreen, ChargeErrorHandler, KeyboardHandler {
    /**
     * Amount text as entered, possibly with commas; writes go through savedState.set on the same
     * key so this LiveData updates.
     */
    public final MutableLiveData chargeValue;
    public final Context context;
    public final ChargeErrorHandler errorHandler;
    /**
     * Receives a ValueBox wrapping TRUE each time validation passes; error texts go to
     * errorHandler instead.
     */
    public final MutableLiveData errorMessage;
    public final KeyboardHandler keyboardHandler;
    /**
     * Account list wrapped in a ValueBox and set with postValue, so getValue may not show a new
     * list until the main thread runs.
     */
    public final MutableLiveData bankAccounts;
    /**
     * Null until an account is selected or restored from saved state.
     */
    public final MutableLiveData selectedBankAccount;
    public final SavedStateHandle savedState;
    public final MediatorLiveData submitState;

    public ChargeViewModelImpl(Context context, SavedStateHandle savedState, ChargeErrorHandler chargeErrorHandler, KeyboardHandler keyboardHandler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chargeErrorHandler, "chargeShowErrorMessageImpl");
        Intrinsics.checkNotNullParameter(keyboardHandler, "hideSoftwareKeyboardImpl");
        this.context = context;
        this.savedState = savedState;
        this.errorHandler = chargeErrorHandler;
        this.keyboardHandler = keyboardHandler;
        this.chargeValue = savedState.getLiveData("charge_value", "");
        this.bankAccounts = new MutableLiveData();
        this.selectedBankAccount = savedState.getLiveData("charge_bank_account");
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // The submit state is driven only by changes to the selected account, through
        // ReconnectAction.
        mediatorLiveData.addSource(this.selectedBankAccount, new ReconnectAction(mediatorLiveData, 2));
        this.submitState = mediatorLiveData;
        this.errorMessage = new MutableLiveData();
    }

    @Override
    public final LiveData getBankAccountList() {
        return this.bankAccounts;
    }

    /**
     * Returns the position whose sequence number matches the selected account, else the first
     * account flagged default, else -1; 0 comes back only while no list has been set. E.g.
     * sequences [5, 9, 12] with 12 flagged default: nothing selected gives 2, selecting 9 gives 1,
     * and a selection not in the list also gives 2.
     */
    public final int getSelectedAccountIndex() {
        List list;
        ValueBox valueBox = (ValueBox) this.bankAccounts.getValue();
        if (valueBox != null && (list = (List) valueBox.value) != null) {
            int selectedIndex = -1;
            int defaultIndex = -1;
            int index = 0;
            for (Object obj : list) {
                if (((BankAccount) obj).getDefaultAccountFlag()) {
                    defaultIndex = index;
                    break;
                }
                index++;
            }
            Iterator it = list.iterator();
            int position = 0;
            while (it.hasNext()) {
                int bankAccountSequence = ((BankAccount) it.next()).getBankAccountSequence();
                BankAccount bankAccount = (BankAccount) this.selectedBankAccount.getValue();
                boolean isSelected = bankAccount != null && bankAccountSequence == bankAccount.getBankAccountSequence();
                if (isSelected) {
                    selectedIndex = position;
                    break;
                }
                position++;
            }
            // Falls back to the default account when the selected one is not in the list
            return selectedIndex >= 0 ? selectedIndex : defaultIndex;
        }
        return 0;
    }

    /**
     * Commas are stripped before parsing, so formatted text still counts, and empty or unparsable
     * text counts as 0. E.g. "1,000" plus 5000 stores "6000", or the resource maximum if that is
     * lower; the stored text has no commas.
     */
    @Override
    public final void addChargeAmount(long amount) {
        String str = (String) this.chargeValue.getValue();
        String normalized = str != null ? StringsKt.replace(str, ",", "", false) : null;
        Long currentAmount = normalized != null ? StringsKt.toLongOrNull(normalized) : null;
        if (currentAmount == null) {
            currentAmount = 0L;
        }
        long longValue = currentAmount + amount;
        long maxAmount = this.context.getResources().getInteger(R.integer.coin_plus_charge_max_amount);
        if (longValue > maxAmount) {
            longValue = maxAmount;
        }
        // Writing the key, not chargeValue directly, keeps the saved state and the LiveData in
        // step.
        savedState.set("charge_value", String.valueOf(longValue));
        // The keyboard is hidden after every amount button press.
        this.keyboardHandler.hideKeyboard();
    }

    @Override
    public void clearChargeValue() {
        // Empty string rather than null, matching the initial default; validating now reports the
        // required message.
        this.savedState.set("charge_value", "");
    }

    @Override
    public LiveData getChargeValueText() {
        return Transformations.map(this.errorMessage, NullCheckMapper.booleanValueMapper3);
    }

    @Override
    public final MutableLiveData getChargeValue() {
        return this.chargeValue;
    }

    @Override
    public final MediatorLiveData getChargeSubmitState() {
        return this.submitState;
    }

    /**
     * Error texts come from the injected handler, not from the errorMessage field.
     */
    @Override
    public final LiveData getErrorMessage() {
        return this.errorHandler.getErrorMessage();
    }

    @Override
    public final LiveData getSelectedBankAccount() {
        return this.selectedBankAccount;
    }

    @Override
    public void selectBankAccount(BankAccount bankAccount) {
        Intrinsics.checkNotNullParameter(bankAccount, "bankAccount");
        // SavedStateHandle only accepts values a Bundle can hold, so BankAccount must be such a
        // type.
        this.savedState.set("charge_bank_account", bankAccount);
    }

    @Override
    public void showErrorMessage(String string) {
        Intrinsics.checkNotNullParameter(string, "message");
        this.errorHandler.showErrorMessage(string);
    }

    @Override
    public void setBankAccounts(List<BankAccount> bankAccounts) {
        Intrinsics.checkNotNullParameter(bankAccounts, "bankAccounts");
        this.bankAccounts.postValue(new ValueBox(bankAccounts));
    }

    /**
     * Commas are removed first, then three outcomes: empty text shows the required message; all
     * digits clears the error with an empty message and posts success; anything else, such as
     * "12a" or "-5", shows the numeric message. "1,200" passes.
     */
    @Override
    public void validateChargeInput() {
        String input = (String) this.chargeValue.getValue();
        if (input == null) {
            input = "";
        }
        // [0-9] admits ASCII digits only, so full-width digits take the numeric error branch.
        Pattern compile = Pattern.compile("^[0-9]+$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String normalized = StringsKt.replace(input, ",", "", false);
        if (normalized.length() == 0) {
            String message = this.context.getString(R.string.validation_required);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…sage_input_item_required)");
            showErrorMessage(message);
        } else if (compile.matcher(normalized).matches()) {
            // The empty message clears any earlier error before success is posted.
            showErrorMessage("");
            this.errorMessage.postValue(new ValueBox(Boolean.TRUE));
        } else {
            String message = this.context.getString(R.string.validation_numeric);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…em_not_half_width_number)");
            showErrorMessage(message);
        }
    }

    @Override
    public final void hideKeyboard() {
        this.keyboardHandler.hideKeyboard();
    }

    @Override
    public final LiveData getKeyboardState() {
        return this.keyboardHandler.getKeyboardState();
    }
}
