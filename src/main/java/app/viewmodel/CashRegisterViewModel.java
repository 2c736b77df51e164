package app.viewmodel;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;
import app.payment.PredicateRule;
import app.storage.SecurePreferences;
import app.storage.StorageKey;
import app.util.ViewUtils;

public final class CashRegisterViewModel extends ViewModel {
    public final int iconResId;
    public final String merchantName;
    public final E_2 enabledFlagLive;
    public final F_2 enabledFlag;
    public final E_2 merchantNameLive;
    public final F_2 merchantNameFlag;
    public final E_2 visibleLive;
    public final F_2 visibleFlag;
    public final SecurePreferences repository;

    public CashRegisterViewModel(SecurePreferences securePreferences) {
        // The repository is assigned first because merchantName reads from it on the next line.
        this.repository = securePreferences;
        this.iconResId = 2131296256;
        // The name is read once here, so a later change in storage is not seen by this instance.
        this.merchantName = this.repository.readString(StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_NAME);
        // Each flag starts as a box holding false and must exist before the state derived from it
        // with its PredicateRule.
        this.enabledFlag = new F_2(new ValueBox(false));
        this.enabledFlagLive = ViewUtils.filterLiveData(this.enabledFlag, PredicateRule.rule6);
        this.merchantNameFlag = new F_2(new ValueBox(false));
        this.merchantNameLive = ViewUtils.filterLiveData(this.merchantNameFlag, PredicateRule.rule8);
        this.visibleFlag = new F_2(new ValueBox(false));
        this.visibleLive = ViewUtils.filterLiveData(this.visibleFlag, PredicateRule.rule7);
    }
}
