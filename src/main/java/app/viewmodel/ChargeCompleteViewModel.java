/*
 * Builds the display state of a cash register charge screen. The constructor derives every text,
 * visibility, image and event LiveData once, from one of three sources: the repository's charge
 * state, its remaining-seconds feed, or a local MutableLiveData input. Views then only observe
 * those results and set the inputs. Event inputs hold ValueBox wrappers and are seeded at
 * construction, and isChargeComplete reads two of them directly. A second block of fields points
 * at the very same objects, so a write under either name reaches the same observers, and keyboard
 * calls pass straight through to the handler given at construction.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.camera.MultiCallback;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import app.payment.CashRegisterChargeViewModel;
import app.storage.SecurePreferences;
import app.ui.KeyboardHandler;
import app.ui.ScreenEventHandler;
import app.util.ViewUtils;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import jp.caldato.core.android.model.dto.ChargeCompleteDto;

public final class ChargeCompleteViewModel extends androidx.lifecycle.ViewModel implements KeyboardHandler {
    public final SecurePreferences secureStorage;
    public final CashRegisterChargeViewModel repository;
    public final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher;
    public kotlinx.coroutines.Job job;
    public final ServiceGateway gateway;
    /**
     * The ScreenEventHandler passed to the constructor, stored under the KeyboardHandler type;
     * hideKeyboard and getKeyboardState forward to it, and keyboardController wraps this same
     * object.
     */
    public final KeyboardHandler keyboardHandler;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Object> resultInput;
    /**
     * The same instance as resultInput, starting with no value; explanation aliases it as well.
     */
    public final MutableLiveData<Object> result;
    public final MutableLiveData<Integer> layoutIdInput;
    /**
     * The same instance as layoutIdInput, which starts at 4;
     * cashRegisterChargeSupplementVisibility aliases it too.
     */
    public final MutableLiveData<Integer> layoutId;
    public final LiveData<Object> titleText;
    public final LiveData<Object> contentText;
    public final LiveData<Object> primaryButtonText;
    public final MediatorLiveData<Object> isEnabled;
    public final MutableLiveData<Object> isVisible;
    public final MutableLiveData<Object> isVisibleLive;
    public final MutableLiveData<Object> showSpinner;
    public final MediatorLiveData<Object> spinnerVisible;
    public int fadeInDelay;
    public int fadeOutDelay;
    public int pollIntervalMs;
    public int retryDelayMs;
    public final MutableLiveData<Object> showButton;
    public final MediatorLiveData<Object> buttonVisible;
    public final LiveData<Object> progressText;
    public final LiveData<Object> errorText;
    public final MediatorLiveData<Object> hintVisible;
    public final MutableLiveData<Object> toggle;
    public final MediatorLiveData<Object> toggleVisible;
    public final MutableLiveData<Object> chargeCompleteState;
    public final MediatorLiveData<Object> chargeCompleteVisible;
    public final MutableLiveData<Object> checkState;
    public final MediatorLiveData<Object> checkVisible;
    public final LiveData<Object> titleVisible;
    /**
     * The repository's barcode LiveData itself, not a derived copy; startPaymentCheck aliases it.
     */
    public final androidx.lifecycle.LiveData<Boolean> completion;

    /**
     * Returns true when chargeCompleteState holds a box with a non-null ChargeCompleteDto, or
     * otherwise when checkState holds a box with TRUE. A missing box or null content counts as
     * absent. With the constructor's seeds, ValueBox(null) and ValueBox(FALSE), it returns false;
     * setting ValueBox(TRUE) on checkState alone makes it true.
     */
    public final boolean isChargeComplete() {
        ChargeCompleteDto chargeCompleteDto;
        Boolean bool;

        boolean checkApP = false;
        ValueBox valueBox = (ValueBox) this.chargeCompleteState.getValue();
        if (valueBox == null || (chargeCompleteDto = (ChargeCompleteDto) valueBox.value) == null) {
            ValueBox valueBox2 = (ValueBox) this.checkState.getValue();
            // A null box or a null Boolean is treated as false, so only an explicit TRUE in
            // checkState passes.
            if (!((valueBox2 == null || (bool = (Boolean) valueBox2.value) == null) ? false : bool.booleanValue())) {
                return checkApP;
            }
        }
        return true;
    }

    public ChargeCompleteViewModel(SecurePreferences secureStorage, CashRegisterChargeViewModel repository, kotlinx.coroutines.CoroutineDispatcher defaultDispatcher, ServiceGateway gateway, ScreenEventHandler keyboardHandler) {
        // Only defaultDispatcher is null-checked here; repository is dereferenced a few steps
        // below, so a null repository throws at that point.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        this.secureStorage = secureStorage;
        this.repository = repository;
        this.defaultDispatcher = defaultDispatcher;
        this.gateway = gateway;
        this.keyboardHandler = keyboardHandler;

        // Seeded with FALSE; isLoading aliases this object and isEnabled is combined from it.
        this.loadingState = new MutableLiveData<>(Boolean.FALSE);
        MutableLiveData resultInput = new MutableLiveData();
        this.resultInput = resultInput;
        this.result = resultInput;
        MutableLiveData<Integer> layoutIdInput = new MutableLiveData<>(Integer.valueOf(4));
        this.layoutIdInput = layoutIdInput;
        this.layoutId = layoutIdInput;
        // Read once: every mapped and combined LiveData below observes this one object, so if
        // getChargeState later returned a different object, these fields would not follow it.
        androidx.lifecycle.LiveData chargeState = repository.getChargeState();
        this.titleText = androidx.lifecycle.Transformations.map(chargeState, new DefaultCallbackHandler(2));
        this.contentText = androidx.lifecycle.Transformations.map(chargeState, new ActionFunction(2));
        this.primaryButtonText = androidx.lifecycle.Transformations.map(chargeState, new ValueMapper(2));
        // isEnabled is combined from the charge state and the loading flag, with
        // ValidationPredicate.ERROR_PREDICATE as the combining function.
        this.isEnabled = ViewUtils.combineLatest(chargeState, this.loadingState, ValidationPredicate.ERROR_PREDICATE);

        this.isVisible = new MutableLiveData(Boolean.FALSE);
        // The same object as isVisible; loadingDialogVisible aliases it too.
        this.isVisibleLive = this.isVisible;
        this.fadeInDelay = 400;
        this.fadeOutDelay = 400;

        this.showSpinner = new MutableLiveData(Boolean.FALSE);
        // The function receives this view model so it can read its size fields. spinnerVisible,
        // exposed as qrCodeImage, combines showSpinner (qrReady) with the charge state using
        // argument 1. buttonVisible below does the same for showButton (barcodeReady) with
        // argument 0.
        this.spinnerVisible = ViewUtils.combineLatest(this.showSpinner, chargeState, new BarcodeImageFunction(this, 1));
        this.pollIntervalMs = 500;
        this.retryDelayMs = 150;

        this.showButton = new MutableLiveData(Boolean.FALSE);
        this.buttonVisible = ViewUtils.combineLatest(this.showButton, chargeState, new BarcodeImageFunction(this, 0));

        this.progressText = androidx.lifecycle.Transformations.map(chargeState, new ViewMappers(2));
        // errorText follows repository.getRemainingSeconds(), not chargeState.
        this.errorText = androidx.lifecycle.Transformations.map(repository.getRemainingSeconds(), new DefaultCallbackHandler(3));

        // The charge state is mapped with this view model at hand and then filtered by
        // conditionEighteen; cashRegisterChargeToken aliases the result.
        this.hintVisible = ViewUtils.filter(androidx.lifecycle.Transformations.map(chargeState, new MultiCallback(this, 16)), ConditionPredicate.conditionEighteen);

        // These event holders start as boxes with FALSE or null content rather than with no value.
        // Each gets a filtered view: toggle by conditionTwentyTwo, chargeCompleteState by
        // conditionTwentyOne, checkState by conditionNineteen.
        MutableLiveData toggle = new MutableLiveData(new ValueBox(Boolean.FALSE));
        this.toggle = toggle;
        this.toggleVisible = ViewUtils.filter(toggle, ConditionPredicate.conditionTwentyTwo);

        // isChargeComplete reads this holder and checkState directly, not through their filtered
        // views.
        MutableLiveData chargeCompleteState = new MutableLiveData(new ValueBox(null));
        this.chargeCompleteState = chargeCompleteState;
        this.chargeCompleteVisible = ViewUtils.filter(chargeCompleteState, ConditionPredicate.conditionTwentyOne);

        MutableLiveData checkState = new MutableLiveData(new ValueBox(Boolean.FALSE));
        this.checkState = checkState;
        this.checkVisible = ViewUtils.filter(checkState, ConditionPredicate.conditionNineteen);
        // titleVisible filters chargeState by conditionTwenty before mapping, so the mapper sees
        // only what the filter passes on.
        this.titleVisible = androidx.lifecycle.Transformations.map(ViewUtils.filter(chargeState, ConditionPredicate.conditionTwenty), new ActionFunction(3));
        this.completion = repository.getBarcode();
        // The names the cash register charge screen and its binding read.
        this.chargeStatusHolder = repository;
        // Each assignment from here repeats an object built above, cast to the declared type. For
        // example, qrReady and showSpinner are one MutableLiveData, so setting either feeds the
        // source of qrCodeImage.
        this.isLoading = this.loadingState;
        this.loadingDialogVisible = (LiveData) this.isVisible;
        this.isRefreshButtonEnabled = (LiveData) this.isEnabled;
        this.contentVisibility = (LiveData) this.titleText;
        this.notAvailableSignVisibility = (LiveData) this.contentText;
        this.refreshButtonVisibility = (LiveData) this.primaryButtonText;
        this.cashRegisterChargeSupplementVisibility = (LiveData) this.layoutId;
        this.qrReady = (MutableLiveData) this.showSpinner;
        this.barcodeReady = (MutableLiveData) this.showButton;
        this.qrCodeImage = (LiveData) this.spinnerVisible;
        this.barcodeImage = (LiveData) this.buttonVisible;
        this.barcodeString = (LiveData) this.progressText;
        this.chargeRemainingTime = (LiveData) this.errorText;
        this.cashRegisterChargeToken = (LiveData) this.hintVisible;
        this.linkButtonClickEvent = (MutableLiveData) this.toggle;
        this.faqEvent = (LiveData) this.toggleVisible;
        this.chargeCompleteData = (MutableLiveData) this.chargeCompleteState;
        this.chargeCompleteEvent = (LiveData) this.chargeCompleteVisible;
        this.paymentFailureData = (MutableLiveData) this.checkState;
        this.chargeFailureEvent = (LiveData) this.checkVisible;
        this.tokenErrorEvent = (LiveData) this.titleVisible;
        this.startPaymentCheck = (LiveData) this.completion;
        this.explanation = (LiveData) this.result;
        this.ioDispatcher = defaultDispatcher;
        // keyboardController wraps the same handler object that hideKeyboard forwards to, so both
        // routes reach one handler.
        this.keyboardController = new CashRegisterKeyboard(keyboardHandler);
    }

    @Override
    public final void hideKeyboard() {
        keyboardHandler.hideKeyboard();
    }

    @Override
    public final androidx.lifecycle.LiveData getKeyboardState() {
        return keyboardHandler.getKeyboardState();
    }

    // --- The cash register charge screen (CashRegisterChargeFragment) and its binding read the
    // members above under these names; the actions are in CashRegisterChargeActions.kt.

    /** The charge codes (barcode, QR code, token) and their countdown. */
    public final CashRegisterChargeViewModel chargeStatusHolder;
    public final MutableLiveData<Boolean> isLoading;
    public final LiveData<Boolean> loadingDialogVisible;
    public final LiveData<Boolean> isRefreshButtonEnabled;
    public final LiveData<Integer> contentVisibility;
    public final LiveData<Integer> notAvailableSignVisibility;
    public final LiveData<Integer> refreshButtonVisibility;
    public final LiveData<Integer> cashRegisterChargeSupplementVisibility;
    /** Set once the QR code / barcode views have their size, so the images are drawn to fit. */
    public final MutableLiveData<Boolean> qrReady;
    public final MutableLiveData<Boolean> barcodeReady;
    public final LiveData<android.graphics.Bitmap> qrCodeImage;
    public final LiveData<android.graphics.Bitmap> barcodeImage;
    public final LiveData<String> barcodeString;
    public final LiveData<String> chargeRemainingTime;
    /** A new charge token: the screen starts listening for its charge notifications. */
    public final LiveData<ValueBox<String>> cashRegisterChargeToken;
    public final MutableLiveData<ValueBox<Boolean>> linkButtonClickEvent;
    public final LiveData<ValueBox<Boolean>> faqEvent;
    public final MutableLiveData<ValueBox<ChargeCompleteDto>> chargeCompleteData;
    public final LiveData<ValueBox<ChargeCompleteDto>> chargeCompleteEvent;
    public final MutableLiveData<ValueBox<Boolean>> paymentFailureData;
    public final LiveData<ValueBox<Boolean>> chargeFailureEvent;
    public final LiveData<ValueBox<Boolean>> tokenErrorEvent;
    /** True when the codes are shown and the screen may check the charge status. */
    public final LiveData<Boolean> startPaymentCheck;
    /** The explanation text under the codes (null: the default text). */
    public final LiveData<jp.caldato.core.android.model.CashRegisterChargeSupplement> explanation;
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
    public final CashRegisterKeyboard keyboardController;
    /** True while the charge status is being checked. */
    public final MutableLiveData<Boolean> isProcessing = new MutableLiveData<>(Boolean.FALSE);
    public kotlinx.coroutines.Job pollingJob;
    /** The barcode view's size as laid out (its binding sets the view to this size). */
    public int barcodeImageWidth;
    public int barcodeImageHeight;
    /** The sizes the codes are drawn at (BarcodeImageFunction reads them). */
    public int barcodeWidth;
    public int barcodeHeight;
    public int qrCodeWidth;
    public int qrCodeHeight;

    /**
     * Plain accessors over qrCodeWidth and qrCodeHeight with no range check, so zero or negative
     * sizes are stored as given.
     */
    public final int getQrWidth() {
        return qrCodeWidth;
    }

    public final void setQrWidth(int width) {
        qrCodeWidth = width;
    }

    public final int getQrHeight() {
        return qrCodeHeight;
    }

    public final void setQrHeight(int height) {
        qrCodeHeight = height;
    }
}
