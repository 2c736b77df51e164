/*
 * Holds the state behind an account settings screen: profile text such as nickname and user
 * number, loading and logout flags, and a pair of LiveData for each menu entry. The screen writes
 * a ValueBox into a click source. The matching MediatorLiveData is derived from that source by
 * ViewUtils.filter with a PredicateRule. The constructor wires every pair once, so each source
 * must exist before its derived stream is built. The two repositories come from the caller or are
 * created here, chosen by a bit mask.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback.ClientCallbackHolder;
import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import app.payment.PredicateRule;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;
import app.util.ViewUtils;
import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.sdk.android.SGCApplication;
import net.velnebex.passport.android.R;

public final class AccountViewModel extends ViewModel {
    public final Context appContext;
    public final CaldaToRepository accountRepository;
    public final SessionRepository logoutService;
    public final MutableLiveData<String> nickname;
    public final MutableLiveData<String> userNumber;
    public final MutableLiveData<Boolean> isLoading;
    public final ClientCallbackHolder storage;
    public final MutableLiveData<Boolean> logoutResult;
    public final MutableLiveData<Object> resultState;
    public final MutableLiveData<ValueBox<String>> settingAccountEvent;
    public final MutableLiveData<ValueBox<Boolean>> securitySettingClickEvent;
    public final MediatorLiveData<ValueBox<Boolean>> securityEvent;
    public final MutableLiveData<ValueBox<Boolean>> chargeSettingClickEvent;
    public final MediatorLiveData<ValueBox<Boolean>> depositEvent;
    public final MutableLiveData<ValueBox<Boolean>> soundSettingClickEvent;
    public final MediatorLiveData<ValueBox<Boolean>> soundSettingEvent;
    public final MutableLiveData<ValueBox<Boolean>> accountInfoClickEvent;
    public final MediatorLiveData<ValueBox<Boolean>> simpleAuthEvent;
    public final MutableLiveData<ValueBox<Boolean>> linkIdClickEvent;
    public final MediatorLiveData<ValueBox<Boolean>> linkIdEvent;
    public final MutableLiveData<ValueBox<Boolean>> faqClickEvent;
    public final MediatorLiveData<ValueBox<Boolean>> faqEvent;
    public final MutableLiveData<ValueBox<Boolean>> termsOfServiceClickEvent;
    public final MediatorLiveData<ValueBox<Boolean>> termsOfServiceEvent;
    public final MutableLiveData<ValueBox<Boolean>> quitServiceClickEvent;
    public final MediatorLiveData<ValueBox<Boolean>> quitServiceEvent;
    public final MutableLiveData<ValueBox<Boolean>> logoutClickEvent;
    public final MediatorLiveData<ValueBox<Boolean>> logoutDialogEvent;
    public final MutableLiveData<ApiException> apiException;
    public final MutableLiveData<Object> flagState;
    public final MutableLiveData<ValueBox<Boolean>> applyGiftCodeClickEvent = new MutableLiveData<>();
    public final MediatorLiveData<ValueBox<Boolean>> giftCodeEvent;
    public final MutableLiveData<String> userIconUrl = new MutableLiveData<>();
    public final MutableLiveData<String> versionName;

    /**
     * Passes 15 as the mask, so bits 2 and 4 are both set and both repositories are created here;
     * the two null arguments are then never used.
     */
    public AccountViewModel() {
        this(null, null, 15);
    }

    /**
     * Bit 2 of i chooses a new account repository over the argument, and bit 4 a new session
     * repository. For example, i = 2 creates only the account repository and keeps
     * sessionRepository as passed, which may be null.
     */
    public AccountViewModel(CaldaToRepository accountRepository, SessionRepository sessionRepository, int i) {
        super();
        CaldaToRepository accountRepository2;
        SessionRepository logoutService;
        // Read first because versionName below formats its label from this context, and it is
        // checked for null there.
        Context applicationContext = SGCApplication.INSTANCE.getApplicationContext();
        if ((i & 2) != 0) {
            accountRepository2 = new CaldaToRepository();
        } else {
            accountRepository2 = accountRepository;
        }
        if ((i & 4) != 0) {
            logoutService = new SessionRepository();
        } else {
            logoutService = sessionRepository;
        }
        storage = new ClientCallbackHolder((SecurePreferences) null, 3);
        this.appContext = applicationContext;
        this.accountRepository = accountRepository2;
        this.logoutService = logoutService;
        this.apiException = new MutableLiveData();
        this.nickname = new MutableLiveData();
        // The label resource is formatted with "-" as its argument; with no application context
        // the version name starts as null instead.
        this.versionName = new MutableLiveData(applicationContext != null ? applicationContext.getString(R.string.coin_plus_settings_version_label, "-") : null);
        this.userNumber = new MutableLiveData();
        this.isLoading = new MutableLiveData();
        // logoutResult and flagState start at false and resultState at a ValueBox of false, so an
        // observer sees a defined value before any logout or update has run.
        this.logoutResult = new MutableLiveData(false);
        this.resultState = new MutableLiveData(new ValueBox(false));
        this.flagState = new MutableLiveData(false);
        this.settingAccountEvent = new MutableLiveData();
        this.securitySettingClickEvent = new MutableLiveData();
        // Each click source is created on the line before its derived stream, because filter is
        // handed the source object and would get null if the two lines were swapped.
        this.securityEvent = ViewUtils.filter(securitySettingClickEvent, PredicateRule.rule21);
        this.chargeSettingClickEvent = new MutableLiveData();
        this.depositEvent = ViewUtils.filter(chargeSettingClickEvent, PredicateRule.rule20);
        this.soundSettingClickEvent = new MutableLiveData();
        this.soundSettingEvent = ViewUtils.filter(soundSettingClickEvent, PredicateRule.rule16);
        this.accountInfoClickEvent = new MutableLiveData();
        this.simpleAuthEvent = ViewUtils.filter(accountInfoClickEvent, PredicateRule.rule22);
        this.linkIdClickEvent = new MutableLiveData();
        this.linkIdEvent = ViewUtils.filter(linkIdClickEvent, PredicateRule.rule15);
        this.faqClickEvent = new MutableLiveData();
        this.faqEvent = ViewUtils.filter(faqClickEvent, PredicateRule.rule18);
        this.termsOfServiceClickEvent = new MutableLiveData();
        this.termsOfServiceEvent = ViewUtils.filter(termsOfServiceClickEvent, PredicateRule.rule17);
        this.quitServiceClickEvent = new MutableLiveData();
        this.quitServiceEvent = ViewUtils.filter(quitServiceClickEvent, PredicateRule.rule23);
        this.logoutClickEvent = new MutableLiveData();
        this.logoutDialogEvent = ViewUtils.filter(logoutClickEvent, PredicateRule.rule19);
        // applyGiftCodeClickEvent is initialised at its declaration, which runs before this
        // constructor body, so it already exists when it is passed to filter here.
        this.giftCodeEvent = ViewUtils.filter(applyGiftCodeClickEvent, PredicateRule.rule19);
    }

}
