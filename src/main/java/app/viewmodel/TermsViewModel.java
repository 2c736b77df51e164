package app.viewmodel;

import java.util.List;

import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import androidx.lifecycle.F_2;
import jp.caldato.core.android.data.network.TermsOfServiceType;

/**
 * Agreement, email and flag hold raw values, while checked, verified and error hold ValueBox
 * values.
 */
public final class TermsViewModel extends androidx.lifecycle.d0_2 {
    public final ServiceGateway gateway = new ServiceGateway(6);
    public final F_2 agreed = new F_2(Boolean.FALSE);
    public final F_2 email = new F_2("");
    public final F_2 checkedState = new F_2(new ValueBox(Boolean.FALSE));
    public final F_2 verifiedState = new F_2(new ValueBox(Boolean.FALSE));
    public final F_2 errorState = new F_2(new ValueBox(Boolean.FALSE));
    public final F_2 flag = new F_2(Boolean.FALSE);
    /**
     * Fixed list of three term types in this order. acceptedTerms stays null until it is assigned.
     */
    public final List requiredTerms = z5.i_2.B(new TermsOfServiceType[]{TermsOfServiceType.TERMS_OF_SERVICE_TRANSFER_OF_FUNDS, TermsOfServiceType.PRIVACY_POLICY_JV, TermsOfServiceType.IMPORTANT_NOTES_TRANSFER_OF_FUNDS});
    public final F_2 acceptedState = new F_2();
    public final F_2 submitState = new F_2();
    public List acceptedTerms;
}
