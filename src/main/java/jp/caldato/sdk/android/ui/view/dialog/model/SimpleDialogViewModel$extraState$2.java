package jp.caldato.sdk.android.ui.view.dialog.model;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call yields a fresh, unset MutableLiveData, so state and extraState never share an
 * instance.
 */
public final class SimpleDialogViewModel$extraState$2 extends Lambda implements Function0 {
    public static final SimpleDialogViewModel$extraState$2 INSTANCE = new SimpleDialogViewModel$extraState$2();

    public SimpleDialogViewModel$extraState$2() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
