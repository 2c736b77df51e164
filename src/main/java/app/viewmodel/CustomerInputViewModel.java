/*
 * Holds the LiveData that a customer details form and the deposit settings screen observe: loading
 * and saved flags, per-field error and value holders, the bank account list, and one-shot events
 * wrapped in ValueBox. The constructor only seeds initial values. Two holders are derived rather
 * than set: prefecture from postal code and country state from country, each through
 * ViewUtils.filter with its own PredicateRule.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.core.android.model.BankAccount;
import app.util.ViewUtils;
import app.payment.PredicateRule;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerInputViewModel extends ViewModel {
    public final ServiceGateway repository;
    public final Context context;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Object> isSaved;
    public final MutableLiveData<Object> nameErrorLiveData;
    public final MutableLiveData<Object> kanaErrorLiveData;
    public final MutableLiveData<Object> dateErrorLiveData;
    public final MutableLiveData<Object> genderLiveData;
    public final MutableLiveData<Object> postalCodeLiveData;
    public final MediatorLiveData<Object> prefectureLiveData;
    public final MutableLiveData<Object> cityLiveData;
    public final MutableLiveData<Object> streetLiveData;
    public final MutableLiveData<Object> countryLiveData;
    public final MediatorLiveData<Object> countryStateLiveData;
    /**
     * These are plain fields, not LiveData, so changing isSubmitting, isAddRestricted, isActive or
     * lastValidation notifies no observer. isActive and lastValidation are Boolean objects and
     * start null, not false.
     */
    public boolean isSubmitting;
    /** Deposit settings (SettingDepositFragment): the customer's registered bank accounts. */
    public final MutableLiveData<Boolean> isCreated = new MutableLiveData<>(false);
    public boolean isAddRestricted;
    public Boolean isActive;
    public final MutableLiveData<java.util.List<BankAccount>> bankList = new MutableLiveData<>();
    /**
     * This holder starts false, while the event holders below start with no value, so an observer
     * receives nothing from them until one is set.
     */
    public final MutableLiveData<Boolean> shouldFetchBankAccounts = new MutableLiveData<>(false);
    public final MutableLiveData<ValueBox<BankAccount>> showReleaseDialog = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<Boolean>> transitionToBankAccountNotOpen = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<Boolean>> transitToFundTransferAccountRegistration = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<ApiException>> commonError = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<Boolean>> closeEvent = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<Boolean>> dismiss = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<String>> errorDialogMessage = new MutableLiveData<>();
    public Boolean lastValidation;
    public CustomerInputViewModel(ServiceGateway serviceGateway, Context context) {
        super();
        // Only context is null-checked, and serviceGateway is stored as given.
        Intrinsics.checkNotNullParameter(context, "context");
        this.repository = serviceGateway;
        this.context = context;
        Boolean bool = Boolean.FALSE;
        this.loading = new MutableLiveData(bool);
        this.isSaved = new MutableLiveData(bool);
        this.nameErrorLiveData = new MutableLiveData();
        // kanaErrorLiveData starts with a bare false. The name and date error holders start unset,
        // and the gender, postal code and country holders start with ValueBox(false), so observers
        // see different initial value types.
        this.kanaErrorLiveData = new MutableLiveData(bool);
        this.dateErrorLiveData = new MutableLiveData();
        this.genderLiveData = new MutableLiveData(new ValueBox(bool));
        this.postalCodeLiveData = new MutableLiveData(new ValueBox(bool));
        // This needs postalCodeLiveData assigned on the line above, because moving it earlier
        // would hand filter a null source.
        this.prefectureLiveData = ViewUtils.filter(this.postalCodeLiveData, PredicateRule.rule25);
        this.cityLiveData = new MutableLiveData();
        this.streetLiveData = new MutableLiveData();
        this.countryLiveData = new MutableLiveData(new ValueBox(bool));
        // The same ordering rule applies here: countryLiveData must already be set.
        this.countryStateLiveData = ViewUtils.filter(this.countryLiveData, PredicateRule.rule24);
    }

    /** The name the commit's loading blocks (BankAccountsLoadCoroutine, checkErrorCode, SubmitErrorTask) use. */
    public MutableLiveData<Boolean> getIsBusy() { return loading; }
}
