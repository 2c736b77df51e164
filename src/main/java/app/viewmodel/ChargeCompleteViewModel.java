package app.viewmodel;

import app.camera.MultiCallback;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import app.payment.CashRegisterChargeViewModel;
import app.storage.SecurePreferences;
import app.ui.KeyboardHandler;
import app.ui.ScreenEventHandler;
import app.util.ViewUtils;
import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import jp.caldato.core.android.model.dto.ChargeCompleteDto;

/**
 * Most display state is derived from repository.chargeState, so it updates whenever that changes.
 * Keyboard calls go to keyboardHandler.
 */
public final class ChargeCompleteViewModel extends androidx.lifecycle.d0_2 implements KeyboardHandler {
    public final SecurePreferences secureStorage;
    public final CashRegisterChargeViewModel repository;
    public final kotlinx.coroutines.w_2 defaultDispatcher;
    public kotlinx.coroutines.t0_2 job;
    public final ServiceGateway gateway;
    public final KeyboardHandler keyboardHandler;
    public final F_2 loadingState;
    public final F_2 resultInput;
    public final F_2 result;
    public final F_2 layoutIdInput;
    public final F_2 layoutId;
    public final E_2 titleText;
    public final E_2 contentText;
    public final E_2 primaryButtonText;
    public final E_2 isEnabled;
    public final F_2 isVisible;
    public final F_2 isVisibleLive;
    public final F_2 showSpinner;
    public final E_2 spinnerVisible;
    public int fadeInDelay;
    public int fadeOutDelay;
    public int pollIntervalMs;
    public int retryDelayMs;
    public final F_2 showButton;
    public final E_2 buttonVisible;
    public final E_2 progressText;
    public final E_2 errorText;
    public final E_2 hintVisible;
    public final F_2 toggle;
    public final E_2 toggleVisible;
    public final F_2 chargeCompleteState;
    public final E_2 chargeCompleteVisible;
    public final F_2 checkState;
    public final E_2 checkVisible;
    public final E_2 titleVisible;
    public final F_2 completion;

    /**
     * True when chargeCompleteState holds a non-null dto, or when checkState holds TRUE. Otherwise
     * false.
     */
    public final boolean isChargeComplete() {
        ChargeCompleteDto chargeCompleteDto;
        Boolean bool;

        boolean checkApP = false;
        ValueBox valueBox = (ValueBox) this.chargeCompleteState.d();
        // A missing box and a box holding null both count as no dto.
        if (valueBox == null || (chargeCompleteDto = (ChargeCompleteDto) valueBox.value) == null) {
            ValueBox valueBox2 = (ValueBox) this.checkState.d();
            // A missing box or a null Boolean counts as false.
            if (!((valueBox2 == null || (bool = (Boolean) valueBox2.value) == null) ? false : bool.booleanValue())) {
                return checkApP;
            }
        }
        return true;
    }

    public ChargeCompleteViewModel(SecurePreferences secureStorage, CashRegisterChargeViewModel repository, kotlinx.coroutines.w_2 defaultDispatcher, ServiceGateway gateway, ScreenEventHandler keyboardHandler) {
        // Only defaultDispatcher goes through the check; the other collaborators are stored as
        // given.
        L5.k_2.g(defaultDispatcher, "defaultDispatcher");
        this.secureStorage = secureStorage;
        this.repository = repository;
        this.defaultDispatcher = defaultDispatcher;
        this.gateway = gateway;
        this.keyboardHandler = keyboardHandler;

        this.loadingState = new F_2(Boolean.FALSE);
        F_2 resultInput = new F_2();
        this.resultInput = resultInput;
        // result and resultInput are the same object, and so are layoutId and layoutIdInput.
        this.result = resultInput;
        F_2 layoutIdInput = new F_2(Integer.valueOf(4));
        this.layoutIdInput = layoutIdInput;
        this.layoutId = layoutIdInput;
        F_2 chargeState = repository.chargeState;
        this.titleText = androidx.lifecycle.X_2.k(chargeState, new DefaultCallbackHandler(2));
        this.contentText = androidx.lifecycle.X_2.k(chargeState, new ActionFunction(2));
        this.primaryButtonText = androidx.lifecycle.X_2.k(chargeState, new ValueMapper(2));
        // isEnabled depends on both chargeState and loadingState, so changing either one
        // re-evaluates it.
        this.isEnabled = ViewUtils.combineLatest(chargeState, this.loadingState, ValidationPredicate.ERROR_PREDICATE);

        this.isVisible = new F_2(Boolean.FALSE);
        this.isVisibleLive = this.isVisible;
        this.fadeInDelay = 400;
        this.fadeOutDelay = 400;

        this.showSpinner = new F_2(Boolean.FALSE);
        this.spinnerVisible = ViewUtils.combineLatest(this.showSpinner, chargeState, new BarcodeImageFunction(this, 1));
        this.pollIntervalMs = 500;
        this.retryDelayMs = 150;

        this.showButton = new F_2(Boolean.FALSE);
        this.buttonVisible = ViewUtils.combineLatest(this.showButton, chargeState, new BarcodeImageFunction(this, 0));

        this.progressText = androidx.lifecycle.X_2.k(chargeState, new ViewMappers(2));
        // errorText follows repository.remainingSeconds, not chargeState.
        this.errorText = androidx.lifecycle.X_2.k(repository.remainingSeconds, new DefaultCallbackHandler(3));

        this.hintVisible = ViewUtils.filterLiveData(androidx.lifecycle.X_2.k(chargeState, new MultiCallback(this, 16)), ConditionPredicate.conditionEighteen);

        F_2 toggle = new F_2(new ValueBox(Boolean.FALSE));
        this.toggle = toggle;
        this.toggleVisible = ViewUtils.filterLiveData(toggle, ConditionPredicate.conditionTwentyTwo);

        F_2 chargeCompleteState = new F_2(new ValueBox(null));
        this.chargeCompleteState = chargeCompleteState;
        this.chargeCompleteVisible = ViewUtils.filterLiveData(chargeCompleteState, ConditionPredicate.conditionTwentyOne);

        F_2 checkState = new F_2(new ValueBox(Boolean.FALSE));
        this.checkState = checkState;
        this.checkVisible = ViewUtils.filterLiveData(checkState, ConditionPredicate.conditionNineteen);
        // chargeState is filtered before the mapping, so titleVisible changes only for values that
        // pass conditionTwenty.
        this.titleVisible = androidx.lifecycle.X_2.k(ViewUtils.filterLiveData(chargeState, ConditionPredicate.conditionTwenty), new ActionFunction(3));
        // completion is the repository's own barcode object, shared rather than copied.
        this.completion = repository.barcode;
    }

    @Override
    public final void hideKeyboard() {
        keyboardHandler.hideKeyboard();
    }

    @Override
    public final androidx.lifecycle.C getKeyboardState() {
        return keyboardHandler.getKeyboardState();
    }
}
