package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;

import app.callback.ClientCallbackHolder;
import app.customer.api.AccountDataRepository;
import app.event.ValueBox;
import app.payment.PredicateRule;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;
import app.util.ViewUtils;
import jp.caldato.sdk.android.SGCApplication;

public final class AccountViewModel extends ViewModel {
    public final Context appContext;
    public final AccountDataRepository accountRepository;
    public final SessionRepository logoutService;
    public final F_2 messageState;
    public final F_2 dialogState;
    public final F_2 progressState;
    public final ClientCallbackHolder storage;
    public final F_2 enabledState;
    public final F_2 resultState;
    public final F_2 pendingState;
    public final F_2 rule21Source;
    public final E_2 rule21State;
    public final F_2 rule20Source;
    public final E_2 rule20State;
    public final F_2 rule16Source;
    public final E_2 rule16State;
    public final F_2 rule22Source;
    public final E_2 rule22State;
    public final F_2 rule15Source;
    public final E_2 rule15State;
    public final F_2 rule18Source;
    public final E_2 rule18State;
    public final F_2 rule17Source;
    public final E_2 rule17State;
    public final F_2 rule23Source;
    public final E_2 rule23State;
    public final F_2 rule19Source;
    public final E_2 rule19State;
    public final F_2 errorState;
    public final F_2 flagState;
    public final F_2 titleState;

    public AccountViewModel() {
        // 15 sets bits 2 and 4, so both repositories are built in the other constructor and the
        // null arguments are never used.
        this(null, null, 15);
    }

    /**
     * Bit 2 of i replaces accountRepository with a new instance, and bit 4 does the same for
     * sessionRepository. A caller passing its own instance must clear that bit, or the instance is
     * ignored. Other bits have no effect here.
     */
    public AccountViewModel(AccountDataRepository accountRepository, SessionRepository sessionRepository, int i) {
        super();
        AccountDataRepository accountRepository2;
        SessionRepository logoutService;
        // This may be null, in which case titleState starts as null instead of a formatted string.
        Context applicationContext = SGCApplication.INSTANCE.getApplicationContext();
        if ((i & 2) != 0) {
            accountRepository2 = new AccountDataRepository(null, 3);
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
        this.errorState = new F_2();
        this.messageState = new F_2();
        // The string resource is formatted with "-" as its argument.
        this.titleState = new F_2(applicationContext != null ? applicationContext.getString(2131952608, "-") : null);
        this.dialogState = new F_2();
        this.progressState = new F_2();
        this.enabledState = new F_2(false);
        // This starts as a box holding false rather than empty.
        this.resultState = new F_2(new ValueBox(false));
        this.flagState = new F_2(false);
        this.pendingState = new F_2();
        this.rule21Source = new F_2();
        // Each ruleN state is derived from its own source through the matching
        // PredicateRule.ruleN. The source must be created before it, and the pairs must not be
        // mixed.
        this.rule21State = ViewUtils.filterLiveData(rule21Source, PredicateRule.rule21);
        this.rule20Source = new F_2();
        this.rule20State = ViewUtils.filterLiveData(rule20Source, PredicateRule.rule20);
        this.rule16Source = new F_2();
        this.rule16State = ViewUtils.filterLiveData(rule16Source, PredicateRule.rule16);
        this.rule22Source = new F_2();
        this.rule22State = ViewUtils.filterLiveData(rule22Source, PredicateRule.rule22);
        this.rule15Source = new F_2();
        this.rule15State = ViewUtils.filterLiveData(rule15Source, PredicateRule.rule15);
        this.rule18Source = new F_2();
        this.rule18State = ViewUtils.filterLiveData(rule18Source, PredicateRule.rule18);
        this.rule17Source = new F_2();
        this.rule17State = ViewUtils.filterLiveData(rule17Source, PredicateRule.rule17);
        this.rule23Source = new F_2();
        this.rule23State = ViewUtils.filterLiveData(rule23Source, PredicateRule.rule23);
        this.rule19Source = new F_2();
        this.rule19State = ViewUtils.filterLiveData(rule19Source, PredicateRule.rule19);
    }

}
