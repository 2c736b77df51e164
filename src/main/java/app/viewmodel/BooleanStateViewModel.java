package app.viewmodel;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;

import app.handler3.TaggedHandler;
import app.util.ViewUtils;

public final class BooleanStateViewModel extends ViewModel {
    public final E_2 canSubmit;
    public final F_2 errorMessage;
    public final F_2 inputLiveData;
    public boolean initialized;
    public final F_2 isEnabled;
    public final F_2 isVisible;
    public final TaggedHandler scope;

    public BooleanStateViewModel(TaggedHandler taggedHandler) {
        this.scope = taggedHandler;
        inputLiveData = new F_2();
        // inputLiveData must be created first, because canSubmit is derived from it through
        // ConditionPredicate.conditionSeventeen.
        canSubmit = ViewUtils.filterLiveData(inputLiveData, ConditionPredicate.conditionSeventeen);
        isVisible = new F_2(false);
        isEnabled = new F_2(false);
        errorMessage = new F_2();
        // This is set last, after every field above exists.
        initialized = true;
    }
}
