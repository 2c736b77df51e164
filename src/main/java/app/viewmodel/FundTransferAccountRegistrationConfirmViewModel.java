/*
 * Holds the registration confirmation screen's state around one customerState source. Four
 * LiveData are derived from it through Transformations.map, so a newly posted customer refreshes
 * each of them while it is observed. notificationState starts as a false box, and
 * chargeCompleteState passes its values through ConditionPredicate.conditionZero. The last block
 * exposes the same LiveData again under the fragment's names, using raw casts that change only the
 * static type.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import app.util.ViewUtils;

public final class FundTransferAccountRegistrationConfirmViewModel extends ViewModel {
    public final CaldaToRepository repository = new CaldaToRepository();

    public final MutableLiveData<Boolean> isLoadingState = new MutableLiveData<Boolean>(false);

    public final MutableLiveData<Object> customerState = new MutableLiveData<>();

    public final LiveData birthDateState = Transformations.map(customerState, ValueMapper.FULL_NAME);

    public final LiveData nationalityState = Transformations.map(customerState, ActionFunction.KATAKANA_NAME_MAPPER);

    /**
     * customerBirthDateMapper is ViewMappers kind 0: it yields null for a null customer, "" when
     * the birth date doesn't parse, and the formatted display date otherwise.
     */
    public final LiveData barcodeState = Transformations.map(customerState, ViewMappers.customerBirthDateMapper);

    public final LiveData iconState = Transformations.map(customerState, DefaultCallbackHandler.SHARED);

    public final MutableLiveData<Object> errorState = new MutableLiveData<>();

    public final MutableLiveData<ValueBox<Boolean>> notificationState = new MutableLiveData<ValueBox<Boolean>>(new ValueBox(false));

    /**
     * conditionZero runs ConditionPredicate's default branch and answers with the boxed Boolean
     * itself, so the initial false box yields false.
     */
    public final LiveData chargeCompleteState = ViewUtils.filter(notificationState, ConditionPredicate.conditionZero);

    // The names the registration confirmation screen (FundTransferAccountRegistrationConfirmFragment) uses.
    public final MutableLiveData<Boolean> loading = isLoadingState;
    /**
     * errorState holds Object values, so this unchecked view assumes only ValueBox<ApiException>
     * is ever posted there; any other value fails later at a reader's own cast.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> apiException = (MutableLiveData) errorState;
    public final MutableLiveData<ValueBox<Boolean>> showLoadingEvent = notificationState;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final LiveData<ValueBox<Boolean>> backPressEvent = (LiveData) chargeCompleteState;
}
