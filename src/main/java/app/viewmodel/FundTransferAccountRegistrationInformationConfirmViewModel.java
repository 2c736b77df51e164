package app.viewmodel;

import android.content.Context;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import app.util.ViewUtils;
import jp.caldato.sdk.android.model.CustomerInformation;

/**
 * ViewModel for customer information form.
 */
public final class FundTransferAccountRegistrationInformationConfirmViewModel extends ViewModel {

  /** The lastName. */
  public final MutableLiveData<Object> lastName = new MutableLiveData<>();

  /** The firstName. */
  public final MutableLiveData<Object> firstName = new MutableLiveData<>();


  /** The lastNameValid. */
  public final MutableLiveData<Object> lastNameValid = new MutableLiveData<>(new ValueBox<>(false));

  /** The lastNameValidState. */
  public final MediatorLiveData lastNameValidState =
      ViewUtils.filter(lastNameValid, ConditionPredicate.conditionThirteen);


  /** The firstNameValid. */
  public final MutableLiveData<Object> firstNameValid = new MutableLiveData<>(new ValueBox<>(false));


  /** The birthdayValid. */
  public final MutableLiveData<Object> birthdayValid = new MutableLiveData<>(new ValueBox<>(false));

  /** The birthdayValidState. */
  public final MediatorLiveData birthdayValidState =
      ViewUtils.filter(birthdayValid, ConditionPredicate.conditionFourteen);


  // region Loading

  /** The isBusy. */
  public final MutableLiveData<Object> isBusy = new MutableLiveData<>(false);

  // endregion

  // region Action

  /** The phoneValid. */
  public final MutableLiveData<Object> phoneValid = new MutableLiveData<>(new ValueBox<>(false));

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
  public FundTransferAccountRegistrationInformationConfirmViewModel(Context context, CaldaToRepository apiClient, CustomerInformation customerInformation) {

    super();

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerInformation, "customerInformation");

    // Only context and customerInformation are null-checked. isInitialized keeps its
    // default of false, because the constructor never sets it.
    this.appContext = context;
    this.apiClient = apiClient;
    this.customerInfo = customerInformation;
  }

  // --- The information confirmation screen (FundTransferAccountRegistrationInformationConfirmFragment)
  // and its submit (SubmitCustomerInfoBlock) use these. ---

  /** The customer was registered. */
  public final MutableLiveData<ValueBox<Boolean>> successState = new MutableLiveData<>();
  /** A message the server's answer calls for. */
  public final MutableLiveData<ValueBox<String>> errorMessage = new MutableLiveData<>();
  /** Any other failure, shown as an API error. */
  public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> errorState = new MutableLiveData<>();
  /** The fix button: back to the form. */
  public final MutableLiveData<ValueBox<Boolean>> fixEvent = new MutableLiveData<>();
}
