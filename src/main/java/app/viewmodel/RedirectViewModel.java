package app.viewmodel;

import jp.caldato.sdk.android.model.RedirectScreenType;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.event.ValueBox;
import app.logging.screen.DefaultScreenRedirect;
import app.logging.screen.FifthDefaultScreenRedirect;
import app.logging.screen.FlagRedirect;
import app.logging.screen.FourthDefaultScreenRedirect;
import app.logging.screen.HomeRedirect;
import app.logging.screen.IdCardSelectorRedirect;
import app.logging.screen.SecondDefaultScreenRedirect;
import app.logging.screen.ThirdDefaultScreenRedirect;

import kotlin.NoWhenBranchMatchedException;

/**
 * Each redirect type sets exactly one field. Every other field keeps its initial false box or its
 * empty value.
 */
public final class RedirectViewModel extends ViewModel {
    public final F_2 isScreenA;
    public final F_2 isScreenB;
    public final F_2 messageLiveData;
    public final F_2 isScreenC;
    public final F_2 isScreenD;
    public final F_2 amountLiveData;
    public final F_2 dateLiveData;
    public final F_2 isScreenE;
    public final F_2 isScreenF;
    public RedirectViewModel(RedirectScreenType redirectScreenType) {
        Boolean bool = Boolean.FALSE;
        this.isScreenA = new F_2(new ValueBox(bool));
        this.isScreenB = new F_2(new ValueBox(bool));
        this.messageLiveData = new F_2();
        this.isScreenC = new F_2(new ValueBox(bool));
        this.isScreenD = new F_2(new ValueBox(bool));
        this.amountLiveData = new F_2();
        this.dateLiveData = new F_2();
        this.isScreenE = new F_2(new ValueBox(bool));
        this.isScreenF = new F_2(new ValueBox(bool));
        // Checks run in order and the first match wins, so a type matching two branches takes the
        // earlier one. Null selects isScreenE, and an unlisted type throws.
        if (redirectScreenType instanceof FourthDefaultScreenRedirect) {
            this.isScreenA.k(new ValueBox(Boolean.TRUE));
        } else if (redirectScreenType instanceof DefaultScreenRedirect) {
            this.isScreenB.k(new ValueBox(Boolean.TRUE));
        } else if (redirectScreenType instanceof IdCardSelectorRedirect) {
            this.messageLiveData.k(new ValueBox(((IdCardSelectorRedirect) redirectScreenType).idVerifyInfo));
        } else if (redirectScreenType instanceof SecondDefaultScreenRedirect) {
            this.isScreenC.k(new ValueBox(Boolean.TRUE));
        } else if (redirectScreenType instanceof ThirdDefaultScreenRedirect) {
            this.isScreenD.k(new ValueBox(Boolean.TRUE));
        } else if (redirectScreenType instanceof HomeRedirect) {
            // dateLiveData carries homeArgs, and amountLiveData below carries the flag. Observers
            // must read these payloads by field, not by what the name suggests.
            this.dateLiveData.k(new ValueBox(((HomeRedirect) redirectScreenType).homeArgs));
        } else if (redirectScreenType instanceof FlagRedirect) {
            this.amountLiveData.k(new ValueBox(((FlagRedirect) redirectScreenType).flag));
        } else if (redirectScreenType instanceof FifthDefaultScreenRedirect) {
            this.isScreenF.k(new ValueBox(Boolean.TRUE));
        } else if (redirectScreenType == null) {
            this.isScreenE.k(new ValueBox(Boolean.TRUE));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
