package app.viewmodel;

import app.callback.ClientCallbackHolder;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import app.util.ViewUtils;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import app.logging.screen.AnalyticsParams;
import jp.caldato.core.android.data.exception.ApiException;

/**
 * Input, address, confirm and submit states hold ValueBox values, and each has a filtered view
 * built in the constructor. The amount, fee and pending states hold a raw Boolean instead.
 */
public final class TransferViewModel extends androidx.lifecycle.ViewModel {
    public final ClientCallbackHolder transferRepository;
    public final ServiceGateway transferMapper;
    public final MutableLiveData<Object> inputState;
    public final MediatorLiveData<Object> inputStateLive;
    public final MutableLiveData<Object> addressState;
    public final MediatorLiveData<Object> addressStateLive;
    public final MutableLiveData<Object> resultState;
    public final MutableLiveData<Object> confirmState;
    public final MediatorLiveData<Object> confirmStateLive;
    public final MutableLiveData<Object> amountState;
    public final MutableLiveData<Object> feeState;
    public final MutableLiveData<Object> submitState;
    public final MediatorLiveData<Object> submitStateLive;
    public final MutableLiveData<Object> errorState;
    public final MutableLiveData<Object> pendingState;
    public final int layoutId = 2131296256;

    public TransferViewModel() {
        this(0);
    }

    public TransferViewModel(int i) {
        this.transferRepository = new ClientCallbackHolder((ClientCallbackHolder) null, 7);
        this.transferMapper = new ServiceGateway(5);
        // Boxed states start with a box holding null or FALSE. resultState and errorState start
        // with no value at all.
        this.inputState = new MutableLiveData(new ValueBox(null));
        this.inputStateLive = ViewUtils.filter(this.inputState, ResultSelector.ITEM_3);
        this.addressState = new MutableLiveData(new ValueBox(null));
        this.addressStateLive = ViewUtils.filter(this.addressState, ResultSelector.ITEM_4);
        this.resultState = new MutableLiveData();
        this.confirmState = new MutableLiveData(new ValueBox(Boolean.FALSE));
        this.confirmStateLive = ViewUtils.filter(this.confirmState, ResultSelector.ITEM_2);
        this.amountState = new MutableLiveData(Boolean.FALSE);
        this.feeState = new MutableLiveData(Boolean.FALSE);
        this.submitState = new MutableLiveData(new ValueBox(Boolean.FALSE));
        this.submitStateLive = ViewUtils.filter(this.submitState, ResultSelector.ITEM_1);
        this.errorState = new MutableLiveData();
        this.pendingState = new MutableLiveData(Boolean.FALSE);
        // The names the stamp list screen and its binding read.
        this.goBackButtonEnabled = (LiveData) this.amountState;
        this.goForwardButtonEnabled = (LiveData) this.feeState;
        this.loadUrlEvent = (LiveData) this.inputStateLive;
        this.openExternalEvent = (LiveData) this.addressStateLive;
        this.networkErrorEvent = (LiveData) this.errorState;
        this.apiExceptionEvent = (LiveData) this.resultState;
        this.finishEvent = (LiveData) this.submitStateLive;
        this.loadingEvent = (LiveData) this.pendingState;
    }

    /**
     * Null input returns false without touching any state. When this returns true it also
     * publishes the string to addressState, so even a plain check updates the address.
     */
    public final boolean isValidInput(String str) {
        if (str == null) {
            return false;
        }
        boolean isAllowed = this.transferRepository.isAllowedUrl(str);
        if (isAllowed) {
            return false;
        }
        this.addressState.setValue(new ValueBox(str));
        return true;
    }

    /**
     * Every call posts a fresh ValueBox. Rejected input, null included, goes to inputState as
     * typed.
     */
    public final void submitInput(String str) {
        if (isValidInput(str)) {
            this.submitState.setValue(new ValueBox(Boolean.TRUE));
        } else {
            this.inputState.setValue(new ValueBox(str));
        }
    }

    // --- Names the stamp list screen (StampListFragment, StampWebViewClient) and its binding
    // read. The stamp page itself is loaded by StampListLoader.loadStampList. ---

    /** The typeface of the back and forward buttons. */
    public final int fontId = layoutId;
    /** Whether the WebView can go back / forward (the page's history). */
    public final LiveData<Boolean> goBackButtonEnabled;
    public final LiveData<Boolean> goForwardButtonEnabled;
    /** A URL to load in the WebView. */
    public final LiveData<ValueBox<String>> loadUrlEvent;
    /** A URL to open outside the SDK. */
    public final LiveData<ValueBox<String>> openExternalEvent;
    /** A page failed to load. */
    public final LiveData<ValueBox<Boolean>> networkErrorEvent;
    /** The stamp page's address could not be fetched. */
    public final LiveData<ValueBox<ApiException>> apiExceptionEvent;
    /** The screen is done (its URL was handed outside). */
    public final LiveData<ValueBox<Boolean>> finishEvent;
    public final LiveData<Boolean> loadingEvent;
    /** An analytics event a stamp page stands for. */
    public final MutableLiveData<ValueBox<AnalyticsParams>> analyticsEvent = new MutableLiveData<>();

    /** Loads a URL in the stamp WebView, or hands it outside when it must not stay there. */
    public final void loadUrl(String url) {
        submitInput(url);
    }

    public static final class Factory implements ViewModelProvider.Factory {
        @SuppressWarnings("unchecked")
        @Override
        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
            return (T) new TransferViewModel();
        }
    }
}
