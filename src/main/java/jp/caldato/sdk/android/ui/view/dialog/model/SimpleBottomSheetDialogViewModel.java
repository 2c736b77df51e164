/*
 * Holds a bottom-sheet dialog's state as a MutableLiveData that is created from the factory
 * singleton on first access through a Kotlin Lazy, so later getState() calls return that same
 * instance.
 */
package jp.caldato.sdk.android.ui.view.dialog.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import app.util2.CommonUtilsKt;

public final class SimpleBottomSheetDialogViewModel extends ViewModel {
    public final Lazy stateLazy;

    public SimpleBottomSheetDialogViewModel() {
        stateLazy = CommonUtilsKt.createLazy(SimpleBottomSheetDialogStateFactory.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public final MutableLiveData<app.event.ValueBox<Integer>> getState() {
        // The cast is unchecked because the factory builds a raw MutableLiveData, so the
        // ValueBox<Integer> element type is held only by convention.
        return (MutableLiveData<app.event.ValueBox<Integer>>) stateLazy.getValue();
    }
}
