/*
 * Holds paired LiveData for customer and account info, name, kana and birthday inputs and a
 * submit-enabled flag, plus a loading flag and three collaborators built in place. Each writable
 * MutableLiveData has a MediatorLiveData made from it by ViewUtils.filter with a
 * ConditionPredicate constant, so views observe the derived state while writes go to the source.
 * The class has no methods; callers read and write the public fields directly.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.caldato.core.android.data.network.APIService;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import app.payment.SessionRepository;
import app.util.ViewUtils;
import fontvariation.FontVariationHelper;

public final class AccountViewModel2 extends ViewModel {

    public final MutableLiveData<Object> kanaInput;
    public final MediatorLiveData<Object> birthdayInputState;
    public final MediatorLiveData<Object> kanaInputState;
    public final MutableLiveData<Object> nameInput;
    public final MediatorLiveData<Object> nameInputState;
    public final MediatorLiveData<Object> customerInfoState;
    public final MediatorLiveData<Object> submitEnabledState;
    public final MediatorLiveData<Object> accountInfoState;
    public final MediatorLiveData<Object> accountState;
    public final MutableLiveData<Object> customerInfo;
    public final MutableLiveData<Object> accountInfo;
    public final MutableLiveData<Object> submitResult;
    public final MutableLiveData<Object> loading;
    public final MutableLiveData<Object> birthdayInput;
    public final MutableLiveData<Object> submitEnabled;
    public final CaldaToRepository apiRepository;
    public final FontVariationHelper sessionStore;
    public final SessionRepository customerRepository;

    public AccountViewModel2() {
        loading = new MutableLiveData(false);
        customerInfo = new MutableLiveData(new ValueBox(null));
        // Each MediatorLiveData state is derived from the MutableLiveData just above it through
        // ViewUtils.filterLiveData, so updates go through the source field.
        customerInfoState = ViewUtils.filter(customerInfo, ConditionPredicate.conditionTwo);
        // The source for accountState is created inline and kept in no field of this class, so
        // unlike the other derived states there is no field here through which to write its input;
        // it starts from ValueBox(null).
        accountState = ViewUtils.filter(new MutableLiveData(new ValueBox(null)), ConditionPredicate.conditionOne);

        accountInfo = new MutableLiveData(new ValueBox(false));
        accountInfoState = ViewUtils.filter(accountInfo, ConditionPredicate.conditionSeven);

        // nameInput, kanaInput and birthdayInput start with no value, so their derived states
        // receive nothing until a value is first set, unlike the sources seeded with a ValueBox.
        nameInput = new MutableLiveData();
        nameInputState = ViewUtils.filter(nameInput, ConditionPredicate.conditionFour);

        kanaInput = new MutableLiveData();
        kanaInputState = ViewUtils.filter(kanaInput, ConditionPredicate.conditionFive);

        birthdayInput = new MutableLiveData();
        birthdayInputState = ViewUtils.filter(birthdayInput, ConditionPredicate.conditionSix);

        submitResult = new MutableLiveData();

        submitEnabled = new MutableLiveData(new ValueBox(false));
        submitEnabledState = ViewUtils.filter(submitEnabled, ConditionPredicate.conditionThree);
        // The repository is built on APIService.Companion.default_() rather than taken as a
        // parameter, so each instance creates its own CaldaToRepository.
        apiRepository = new CaldaToRepository(APIService.Companion.default_());
        sessionStore = new FontVariationHelper(8);
        customerRepository = new SessionRepository();
    }
}
