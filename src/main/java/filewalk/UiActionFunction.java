/*
 * A single Function1 class whose invoke does one of several unrelated jobs, picked by kind at
 * construction. target holds the object each job acts on, and its type depends on kind. Cases 0
 * and 1 work on a list and a string, cases 2 and 3 are back-press handlers for two screens, 4
 * compares strings, 5 and 6 read strings through a view model's context, and any other kind
 * renders a collection element as text.
 */
package filewalk;

import java.util.ArrayList;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.MutableLiveData;
import app.viewmodel.SubmitAddressContinuation;
import app.tutorial.FutureFactory;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.SettingActivity;
import jp.caldato.sdk.android.ui.TransactionHistoryActivity;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import viewmodel.ViewModelMeta;

public final class UiActionFunction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public UiActionFunction(Object obj, int i) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    public void showErrorText(MutableLiveData errorText) {
        Intrinsics.checkParameterIsNotNull(errorText, "errorText");
        // Expects target to be another UiActionFunction whose own target is a
        // SubmitAddressContinuation, and sets the type_password string into the given LiveData.
        String string = ((SubmitAddressContinuation) ((UiActionFunction) this.target).target).viewModel.context.getString(R.string.type_password);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(id)");
        errorText.setValue(string);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean zAreEqual;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.kind) {
            // Adds each string to the ArrayList held in target and returns Unit.
            case 0:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((ArrayList) obj2).add(it);
                return unit;
            case 1:
                IntRange it2 = (IntRange) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Returns the part of the target text covered by the range. IntRange is inclusive,
                // so range 2..4 of "abcdef" gives "cde".
                return StringsKt.substring((CharSequence) obj2, it2);
            case 2:
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                Intrinsics.checkParameterIsNotNull(addCallback, "$receiver");
                int requestCode = SettingActivity.requestCode;
                SettingActivity settingActivity = (SettingActivity) obj2;
                ActionBar supportActionBar = settingActivity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.hide();
                }
                // Back press always hides the action bar if there is one, but it closes the
                // activity only when the future found for the setting container is not done.
                if (!FutureFactory.find(settingActivity, R.id.setting_container).isDone()) {
                    settingActivity.finish();
                }
                return unit;
            case 3:
                OnBackPressedCallback addCallback2 = (OnBackPressedCallback) obj;
                Intrinsics.checkParameterIsNotNull(addCallback2, "$receiver");
                ViewModelMeta[] viewModelMetaArr = TransactionHistoryActivity.viewModelMetas;
                TransactionHistoryActivity transactionHistoryActivity = (TransactionHistoryActivity) obj2;
                ActionBar supportActionBar2 = transactionHistoryActivity.getSupportActionBar();
                if (supportActionBar2 != null) {
                    supportActionBar2.hide();
                }
                // Same handling as case 2, for the transaction history screen and its own view id.
                if (!FutureFactory.find(transactionHistoryActivity, 2131363281).isDone()) {
                    transactionHistoryActivity.finish();
                }
                return unit;
            case 4:
                // Returns a Boolean that is true when the argument equals the target string,
                // including when both are null.
                zAreEqual = Intrinsics.areEqual((String) obj, (String) obj2);
                break;
            case 5:
                // The argument is a string resource id, which is resolved through the view model's
                // context.
                int iIntValue = ((Number) obj).intValue();
                SubmitAddressContinuation submitAddressContinuation = (SubmitAddressContinuation) obj2;
                String string = submitAddressContinuation.viewModel.context.getString(iIntValue);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(id)");
                return string;
            case 6:
                showErrorText((MutableLiveData) obj);
                return unit;
            default:
                // For rendering a collection, an element that is the collection itself prints as a
                // placeholder instead of recursing into itself.
                if (obj != ((AbstractCollection) obj2)) {
                    return String.valueOf(obj);
                }
                return "(this Collection)";
        }
        return Boolean.valueOf(zAreEqual);
    }
}
