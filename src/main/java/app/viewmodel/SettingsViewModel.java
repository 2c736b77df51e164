/*
 * Holds state for the settings screen: a customer value that starts null, a loading flag, a boxed
 * ApiException error, and a boxed FlowState result. Because the result starts as
 * DoneState.INSTANCE, observers see a finished state before any work runs. The no-argument
 * constructor delegates with 0.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import fontvariation.FontVariationHelper;

public final class SettingsViewModel extends ViewModel {
    public final CaldaToRepository repository = new CaldaToRepository(null, 3);

    public final FontVariationHelper networkClient = new FontVariationHelper(8);

    public final MutableLiveData<Object> customerState = new MutableLiveData<>(null);

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<Boolean>(false);
    public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> errorState = new MutableLiveData<>();

    public final MutableLiveData<ValueBox<FlowState>> resultState = new MutableLiveData<ValueBox<FlowState>>(new ValueBox<FlowState>(DoneState.INSTANCE));

    public SettingsViewModel() {
        this(0);
    }

    // 引数は未使用
    public SettingsViewModel(int mask) {
        super();
    }
}
