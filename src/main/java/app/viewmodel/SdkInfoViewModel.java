/*
 * Holds state for an SDK information screen: a loading flag, a context box passed through
 * ViewUtils.filter with ResultSelector.ITEM_18 into contextLiveData, and result and error LiveData
 * exposed again under raw-typed names that refer to the same objects. The constructor only checks
 * that SGCApplication returns a non-null application context, throwing otherwise, and keeps
 * nothing from it.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.caldato.sdk.android.SGCApplication;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SdkInfoViewModel extends ViewModel {
    public final CaldaToRepository repository = new CaldaToRepository();

    public final MutableLiveData<Boolean> isLoadingState = new MutableLiveData<Boolean>(false);

    /**
     * Starts with a box holding null, so the filter's first input is an empty box.
     */
    public final MutableLiveData<ValueBox> contextState = new MutableLiveData<ValueBox>(new ValueBox(null));

    public final LiveData contextLiveData = ViewUtils.filter(contextState, ResultSelector.ITEM_18);

    public final MutableLiveData<Object> resultState = new MutableLiveData<>();

    public final MutableLiveData resultLiveData = resultState;

    public final MutableLiveData<Object> errorState = new MutableLiveData<>();

    public final MutableLiveData errorLiveData = errorState;

    public SdkInfoViewModel() {
        super();
        // アプリケーションコンテキストが取得できることを確認する
        final Context applicationContext = SGCApplication.INSTANCE.getApplicationContext();
        Intrinsics.checkNotNullParameter((Object) applicationContext, "context");
    }
}
