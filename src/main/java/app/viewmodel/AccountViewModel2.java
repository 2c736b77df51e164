package app.viewmodel;

import androidx.lifecycle.E_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.caldato.core.android.data.network.APIService;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import app.payment.SessionRepository;
import app.util.ViewUtils;
import helper.FontVariationHelper;

public final class AccountViewModel2 extends ViewModel {

    public final MutableLiveData kanaInput;
    public final E_2 birthdayInputState;
    public final E_2 kanaInputState;
    public final MutableLiveData nameInput;
    public final E_2 nameInputState;
    public final E_2 customerInfoState;
    public final E_2 submitEnabledState;
    public final E_2 accountInfoState;
    public final E_2 accountState;
    public final MutableLiveData customerInfo;
    public final MutableLiveData accountInfo;
    public final MutableLiveData submitResult;
    public final MutableLiveData loading;
    public final MutableLiveData birthdayInput;
    public final MutableLiveData submitEnabled;
    public final CaldaToRepository apiRepository;
    public final FontVariationHelper sessionStore;
    public final SessionRepository customerRepository;

    /**
     * No collaborator is injected. The API repository is built from
     * APIService.Companion.createDefault(), and the session store and customer repository are
     * created here too.
     */
    public AccountViewModel2() {
        loading = new MutableLiveData(false);
        customerInfo = new MutableLiveData(new ValueBox(null));
        // Each E_2 state is derived from the MutableLiveData just above it through
        // ViewUtils.filterLiveData, so updates go through the source field.
        customerInfoState = ViewUtils.filterLiveData(customerInfo, ConditionPredicate.conditionTwo);
        // The source for accountState is created inline and kept in no field, so this class holds
        // no reference to post new values to it.
        accountState = ViewUtils.filterLiveData(new MutableLiveData(new ValueBox(null)), ConditionPredicate.conditionOne);

        accountInfo = new MutableLiveData(new ValueBox(false));
        accountInfoState = ViewUtils.filterLiveData(accountInfo, ConditionPredicate.conditionSeven);

        // The three input sources start with no value, unlike the info and submit sources, which
        // start wrapped in ValueBox.
        nameInput = new MutableLiveData();
        nameInputState = ViewUtils.filterLiveData(nameInput, ConditionPredicate.conditionFour);

        kanaInput = new MutableLiveData();
        kanaInputState = ViewUtils.filterLiveData(kanaInput, ConditionPredicate.conditionFive);

        birthdayInput = new MutableLiveData();
        birthdayInputState = ViewUtils.filterLiveData(birthdayInput, ConditionPredicate.conditionSix);

        submitResult = new MutableLiveData();

        submitEnabled = new MutableLiveData(new ValueBox(false));
        submitEnabledState = ViewUtils.filterLiveData(submitEnabled, ConditionPredicate.conditionThree);
        apiRepository = new CaldaToRepository(APIService.Companion.createDefault(), 2);
        sessionStore = new FontVariationHelper(8);
        customerRepository = new SessionRepository();
    }
}
