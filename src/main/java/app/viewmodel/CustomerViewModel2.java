package app.viewmodel;

import android.content.Context;
import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import app.util.ViewUtils;
import jp.caldato.sdk.android.model.CustomerInformation;

/**
 * ViewModel for customer information form.
 */
public final class CustomerViewModel2 extends ViewModel {

  /** The lastName. */
  public final F_2 lastName = new F_2();

  /** The firstName. */
  public final F_2 firstName = new F_2();


  /** The lastNameValid. */
  public final F_2 lastNameValid = new F_2(new ValueBox<>(false));

  /** The lastNameValidState. */
  public final E_2 lastNameValidState =
      ViewUtils.filterLiveData(lastNameValid, ConditionPredicate.conditionThirteen);


  /** The firstNameValid. */
  public final F_2 firstNameValid = new F_2(new ValueBox<>(false));


  /** The birthdayValid. */
  public final F_2 birthdayValid = new F_2(new ValueBox<>(false));

  /** The birthdayValidState. */
  public final E_2 birthdayValidState =
      ViewUtils.filterLiveData(birthdayValid, ConditionPredicate.conditionFourteen);


  // region Loading

  /** The isBusy. */
  public final F_2 isBusy = new F_2(false);

  // endregion

  // region Action

  /** The phoneValid. */
  public final F_2 phoneValid = new F_2(new ValueBox<>(false));

  // endregion

  /** The appContext. */
  public final Context appContext;

  /** The apiClient. */
  public final CaldaToRepository apiClient;

  /** The customerInfo. */
  public final CustomerInformation customerInfo;

  /** The isInitialized. */
  public boolean isInitialized;

  /**
   * Only lastNameValid and birthdayValid have filtered views; firstNameValid and phoneValid are
   * exposed raw. Every validity flag starts as a box holding false.
   */
  public CustomerViewModel2(Context context, CaldaToRepository apiClient, CustomerInformation customerInformation) {

    super();

    L5.k_2.g(context, "context");
    L5.k_2.g(customerInformation, "customerInformation");

    // Only context and customerInformation go through L5.k_2.g first. isInitialized keeps its
    // default of false, because the constructor never sets it.
    this.appContext = context;
    this.apiClient = apiClient;
    this.customerInfo = customerInformation;
  }
}
