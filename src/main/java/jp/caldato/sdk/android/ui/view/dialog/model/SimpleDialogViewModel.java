package jp.caldato.sdk.android.ui.view.dialog.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import app.util2.CommonUtilsKt;

/**
 * Holds two independent LiveData streams. Each is built on first access and reused for the life of
 * the view model.
 */
public final class SimpleDialogViewModel extends ViewModel {
    public final Lazy stateLazy;
    public final Lazy extraStateLazy;

    public SimpleDialogViewModel() {
        stateLazy = CommonUtilsKt.createLazy(SimpleDialogViewModel$state$2.INSTANCE);
        extraStateLazy = CommonUtilsKt.createLazy(SimpleDialogViewModel$extraState$2.INSTANCE);
    }

    public final MutableLiveData getState() {
        return (MutableLiveData) stateLazy.getValue();
    }

    public final MutableLiveData getExtraState() {
        return (MutableLiveData) extraStateLazy.getValue();
    }
}
