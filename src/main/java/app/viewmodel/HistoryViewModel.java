package app.viewmodel;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;

import app.payment.PredicateRule;
import app.util.ViewUtils;

public final class HistoryViewModel extends ViewModel {
    public final F_2 rawValue = new F_2();
    public final E_2 valueLabel;
    public final F_2 rawFlag = new F_2();
    public final E_2 flagLabel;

    {
        // This runs after rawValue and rawFlag are initialized above, so both sources exist when
        // the labels are derived.
        valueLabel = ViewUtils.filterLiveData(rawValue, PredicateRule.rule29);
        flagLabel = ViewUtils.filterLiveData(rawFlag, PredicateRule.rule28);
    }

}
