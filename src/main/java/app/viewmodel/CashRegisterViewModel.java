/*
 * Exposes cash-register charge settings: a merchant name read from secure preferences, and three
 * ValueBox flags, each paired with a MediatorLiveData derived from it by ViewUtils.filter with its
 * own PredicateRule. All values are set once in the constructor.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;
import app.payment.PredicateRule;
import app.storage.SecurePreferences;
import app.storage.StorageKey;
import app.util.ViewUtils;

public final class CashRegisterViewModel extends ViewModel {
    public final int iconResId;
    public final String merchantName;
    public final MediatorLiveData<Object> enabledFlagLive;
    public final MutableLiveData<Object> enabledFlag;
    public final MediatorLiveData<Object> merchantNameLive;
    public final MutableLiveData<Object> merchantNameFlag;
    public final MediatorLiveData<Object> visibleLive;
    public final MutableLiveData<Object> visibleFlag;
    public final SecurePreferences repository;

    /**
     * securePreferences must not be null, since readString is called on it during construction.
     */
    public CashRegisterViewModel(SecurePreferences securePreferences) {
        this.repository = securePreferences;
        this.iconResId = 2131296256;
        // Read only once; a later change to the stored name does not reach this final field.
        this.merchantName = this.repository.readString(StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_NAME);
        // Each flag starts at a ValueBox of false and is created before the derived stream that
        // takes it.
        this.enabledFlag = new MutableLiveData(new ValueBox(false));
        this.enabledFlagLive = ViewUtils.filter(this.enabledFlag, PredicateRule.rule6);
        this.merchantNameFlag = new MutableLiveData(new ValueBox(false));
        this.merchantNameLive = ViewUtils.filter(this.merchantNameFlag, PredicateRule.rule8);
        this.visibleFlag = new MutableLiveData(new ValueBox(false));
        this.visibleLive = ViewUtils.filter(this.visibleFlag, PredicateRule.rule7);
    }
}
