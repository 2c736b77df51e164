/*
 * Holds the state of a terms agreement screen: a loading flag, the important-notes text, a
 * scrolled-to-end flag, navigation and error events, and the fixed list of terms types that must
 * be accepted.
 */
package app.viewmodel;

import java.util.List;

import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import androidx.lifecycle.MutableLiveData;
import jp.caldato.core.android.data.network.TermsOfServiceType;

/**
 * Agreement, importantNotesText and isTermsScrolledToEnd hold raw values, while checked, verified and error hold ValueBox
 * values.
 */
public final class TermsViewModel extends androidx.lifecycle.ViewModel {
    public final ServiceGateway gateway = new ServiceGateway(6);
    public final MutableLiveData<Boolean> shouldShowLoading = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Starts as an empty string rather than null.
     */
    public final MutableLiveData<String> importantNotesText = new MutableLiveData<>("");
    /**
     * These three event holders start as boxes wrapping FALSE, so observers see a value at once;
     * basicError and transitionPrivacyPolicy below start with no value.
     */
    public final MutableLiveData<ValueBox<Boolean>> shouldShowTermsOfServiceNotFoundErrorDialog = new MutableLiveData<>(new ValueBox(Boolean.FALSE));
    public final MutableLiveData<ValueBox<Boolean>> transitionBankSelect = new MutableLiveData<>(new ValueBox(Boolean.FALSE));
    public final MutableLiveData<ValueBox<Boolean>> transitionTermsOfServiceTransferOfFunds = new MutableLiveData<>(new ValueBox(Boolean.FALSE));
    public final MutableLiveData<Boolean> isTermsScrolledToEnd = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws, so the three
     * required types cannot grow in place.
     */
    public final List<TermsOfServiceType> requiredTerms = java.util.Arrays.asList(new TermsOfServiceType[]{TermsOfServiceType.TERMS_OF_SERVICE_TRANSFER_OF_FUNDS, TermsOfServiceType.PRIVACY_POLICY_JV, TermsOfServiceType.IMPORTANT_NOTES_TRANSFER_OF_FUNDS});
    public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> basicError = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<Boolean>> transitionPrivacyPolicy = new MutableLiveData<>();
    /**
     * Starts null until assigned, unlike the LiveData fields, so readers must handle null.
     */
    public List acceptedTerms;
}
