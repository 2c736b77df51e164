/*
 * Exposes an enabled flag whose source starts as a box holding false. Its filtered view,
 * enabledState, passes the flag's values through PredicateRule.rule26.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.event.ValueBox;
import app.payment.PredicateRule;
import app.util.ViewUtils;

public final class ToggleViewModel3 extends ViewModel {

  public final MutableLiveData<Object> isEnabled = new MutableLiveData<>(new ValueBox<>(false));

  public final MediatorLiveData enabledState =
      ViewUtils.filter(isEnabled, PredicateRule.rule26);

}
