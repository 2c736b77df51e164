/*
 * Turns a RedirectScreenType into a navigation event. The constructor creates nine LiveData
 * holders and posts one ValueBox to the holder that matches the type, for observers to act on. The
 * type is read only once, in the constructor, and no method here changes the holders afterwards.
 */
package app.viewmodel;

import jp.caldato.sdk.android.model.RedirectScreenType;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.model.IdVerifyInfo;

import androidx.lifecycle.MutableLiveData;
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
 * The splash redirect screen's destinations. Each redirect type sets exactly one field. Every other field keeps its initial false box or its
 * empty value.
 */
public final class RedirectViewModel extends ViewModel {
    /**
     * Six holders start with ValueBox(false), while toCameraActivityIdCardSelector, toEkycActivity
     * and toHomeActivity start empty. An observer of a boxed holder therefore first receives a
     * false box, so it must check the payload rather than the mere arrival of a value.
     */
    public final MutableLiveData<ValueBox<Boolean>> toSplashActivity;
    public final MutableLiveData<ValueBox<Boolean>> toBeforeLoginActivity;
    public final MutableLiveData<ValueBox<IdVerifyInfo>> toCameraActivityIdCardSelector;
    public final MutableLiveData<ValueBox<Boolean>> toCameraActivityIdCardUpload;
    public final MutableLiveData<ValueBox<Boolean>> toCreateAccountActivity;
    public final MutableLiveData<ValueBox<Boolean>> toEkycActivity;
    public final MutableLiveData<ValueBox<HomeArgs>> toHomeActivity;
    public final MutableLiveData<ValueBox<Boolean>> finishActivity;
    public final MutableLiveData<ValueBox<Boolean>> toFundTransferAccountRegistrationActivity;
    public RedirectViewModel(RedirectScreenType redirectScreenType) {
        Boolean bool = Boolean.FALSE;
        this.toSplashActivity = new MutableLiveData(new ValueBox(bool));
        this.toBeforeLoginActivity = new MutableLiveData(new ValueBox(bool));
        this.toCameraActivityIdCardSelector = new MutableLiveData();
        this.toCameraActivityIdCardUpload = new MutableLiveData(new ValueBox(bool));
        this.toCreateAccountActivity = new MutableLiveData(new ValueBox(bool));
        this.toEkycActivity = new MutableLiveData();
        this.toHomeActivity = new MutableLiveData();
        this.finishActivity = new MutableLiveData(new ValueBox(bool));
        this.toFundTransferAccountRegistrationActivity = new MutableLiveData(new ValueBox(bool));
        // Checks run in order and the first match wins, so a type matching two branches takes the
        // earlier one. Null selects finishActivity, and an unlisted type throws.
        if (redirectScreenType instanceof FourthDefaultScreenRedirect) {
            // postValue hands the value to the main thread later, so getValue still returns the
            // initial value right after the constructor returns. The true box arrives with the
            // next main-thread dispatch.
            this.toSplashActivity.postValue(new ValueBox(Boolean.TRUE));
        } else if (redirectScreenType instanceof DefaultScreenRedirect) {
            this.toBeforeLoginActivity.postValue(new ValueBox(Boolean.TRUE));
        } else if (redirectScreenType instanceof IdCardSelectorRedirect) {
            // The box carries the redirect's idVerifyInfo as it is; this code does not check it
            // for null.
            this.toCameraActivityIdCardSelector.postValue(new ValueBox(((IdCardSelectorRedirect) redirectScreenType).idVerifyInfo));
        } else if (redirectScreenType instanceof SecondDefaultScreenRedirect) {
            this.toCameraActivityIdCardUpload.postValue(new ValueBox(Boolean.TRUE));
        } else if (redirectScreenType instanceof ThirdDefaultScreenRedirect) {
            this.toCreateAccountActivity.postValue(new ValueBox(Boolean.TRUE));
        } else if (redirectScreenType instanceof HomeRedirect) {
            // toHomeActivity carries homeArgs, and toEkycActivity below carries the flag. Observers
            // must read these payloads by field, not by what the name suggests.
            this.toHomeActivity.postValue(new ValueBox(((HomeRedirect) redirectScreenType).homeArgs));
        } else if (redirectScreenType instanceof FlagRedirect) {
            this.toEkycActivity.postValue(new ValueBox(((FlagRedirect) redirectScreenType).flag));
        } else if (redirectScreenType instanceof FifthDefaultScreenRedirect) {
            this.toFundTransferAccountRegistrationActivity.postValue(new ValueBox(Boolean.TRUE));
        } else if (redirectScreenType == null) {
            // null fails every instanceof above, so it can only reach this branch.
            this.finishActivity.postValue(new ValueBox(Boolean.TRUE));
        } else {
            // This is thrown from the constructor, so any non-null type outside the eight listed
            // makes view model creation fail.
            throw new NoWhenBranchMatchedException();
        }
    }
}
