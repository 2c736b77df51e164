package app.viewmodel;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.event.ValueBox;
import app.payment.PredicateRule;
import app.util.ViewUtils;

public final class ToggleViewModel3 extends ViewModel {

  public final F_2 isEnabled = new F_2(new ValueBox<>(false));

  /**
   * enabledState is isEnabled filtered by PredicateRule.rule26. isEnabled starts as a box holding
   * false.
   */
  public final E_2 enabledState =
      ViewUtils.filterLiveData(isEnabled, PredicateRule.rule26);

}
