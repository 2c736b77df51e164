/*
 * Pairs two raw LiveData sources with streams derived from them by ViewUtils.filter, and exposes
 * all four again under the names the eKYC description screen binds to.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payment.PredicateRule;
import app.util.ViewUtils;

public final class HistoryViewModel extends ViewModel {
    public final MutableLiveData<Object> rawValue = new MutableLiveData<>();
    public final MediatorLiveData<Object> valueLabel;
    public final MutableLiveData<Object> rawFlag = new MutableLiveData<>();
    public final MediatorLiveData<Object> flagLabel;

    {
        // Runs after the field initialisers above it, so rawValue and rawFlag already exist when
        // filter receives them.
        valueLabel = ViewUtils.filter(rawValue, PredicateRule.rule29);
        flagLabel = ViewUtils.filter(rawFlag, PredicateRule.rule28);
    }

    // The names the eKYC description screen (BankAccountEKYCDescriptionFragment) and its binding use.
    public final MutableLiveData<Object> fundTransferAccountRegistrationEvent = rawValue;
    /**
     * The same object as rawFlag, so a value set through faqEvent reaches flagLabel.
     */
    public final MutableLiveData<Object> faqEvent = rawFlag;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final androidx.lifecycle.LiveData<app.event.ValueBox<Boolean>> navigateToAccountRegistrationEvent = (androidx.lifecycle.LiveData) valueLabel;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final androidx.lifecycle.LiveData<app.event.ValueBox<Boolean>> openFaqEvent = (androidx.lifecycle.LiveData) flagLabel;

}
