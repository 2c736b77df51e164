package app.viewmodel;

import app.callback.ClientCallbackHolder;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import app.util.ViewUtils;
import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;

/**
 * Input, address, confirm and submit states hold ValueBox values, and each has a filtered view
 * built in the constructor. The amount, fee and pending states hold a raw Boolean instead.
 */
public final class TransferViewModel extends androidx.lifecycle.d0_2 {
    public final ClientCallbackHolder transferRepository;
    public final ServiceGateway transferMapper;
    public final F_2 inputState;
    public final E_2 inputStateLive;
    public final F_2 addressState;
    public final E_2 addressStateLive;
    public final F_2 resultState;
    public final F_2 confirmState;
    public final E_2 confirmStateLive;
    public final F_2 amountState;
    public final F_2 feeState;
    public final F_2 submitState;
    public final E_2 submitStateLive;
    public final F_2 errorState;
    public final F_2 pendingState;
    public final int layoutId = 2131296256;

    public TransferViewModel() {
        this(0);
    }

    public TransferViewModel(int i) {
        this.transferRepository = new ClientCallbackHolder((ClientCallbackHolder) null, 7);
        this.transferMapper = new ServiceGateway(5);
        // Boxed states start with a box holding null or FALSE. resultState and errorState start
        // with no value at all.
        this.inputState = new F_2(new ValueBox(null));
        this.inputStateLive = ViewUtils.filterLiveData(this.inputState, ResultSelector.ITEM_3);
        this.addressState = new F_2(new ValueBox(null));
        this.addressStateLive = ViewUtils.filterLiveData(this.addressState, ResultSelector.ITEM_4);
        this.resultState = new F_2();
        this.confirmState = new F_2(new ValueBox(Boolean.FALSE));
        this.confirmStateLive = ViewUtils.filterLiveData(this.confirmState, ResultSelector.ITEM_2);
        this.amountState = new F_2(Boolean.FALSE);
        this.feeState = new F_2(Boolean.FALSE);
        this.submitState = new F_2(new ValueBox(Boolean.FALSE));
        this.submitStateLive = ViewUtils.filterLiveData(this.submitState, ResultSelector.ITEM_1);
        this.errorState = new F_2();
        this.pendingState = new F_2(Boolean.FALSE);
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
        this.addressState.l(new ValueBox(str));
        return true;
    }

    /**
     * Every call posts a fresh ValueBox. Rejected input, null included, goes to inputState as
     * typed.
     */
    public final void submitInput(String str) {
        if (isValidInput(str)) {
            this.submitState.l(new ValueBox(Boolean.TRUE));
        } else {
            this.inputState.l(new ValueBox(str));
        }
    }
}
