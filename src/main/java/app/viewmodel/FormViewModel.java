/*
 * Holds observable state for a customer form screen: a loading flag, one-shot error messages, the
 * loaded customer, API errors, a generic event, a settings update title and an icon-selection
 * flag. Most fields start with false or empty values so observers see a value at once, but
 * customerResource, errorAPIResource and event start with no value.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.customer.api.CaldaToRepository;
import app.event.ValueBox;

public final class FormViewModel extends ViewModel {

  public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);

  /**
   * Starts as a box holding an empty string, so the first observer gets a non-null box.
   */
  public final MutableLiveData<ValueBox<String>> errorMessage = new MutableLiveData<>(new ValueBox<>(""));

  public final MutableLiveData<jp.caldato.core.android.model.Customer> customerResource = new MutableLiveData<>();
  public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> errorAPIResource = new MutableLiveData<>();
  public final MutableLiveData<Object> event = new MutableLiveData<>();

  /**
   * Null until setEnabled is called. It is a plain field, not LiveData, so changes to it are not
   * observed.
   */
  public Boolean backPress;
  public final MutableLiveData<String> settingAccountUpdate = new MutableLiveData<>("");

  public final MutableLiveData<ValueBox<Boolean>> selectIcon = new MutableLiveData<>(new ValueBox<>(false));

  public final CaldaToRepository apiClient;

  public FormViewModel(CaldaToRepository apiClient) {
    this.apiClient = apiClient;
  }

  // The names the commit's ProfileLoader (loadProfile) reads for these fields.
  public MutableLiveData<jp.caldato.core.android.model.Customer> getNavigation() { return customerResource; }
  public MutableLiveData<String> getTitle() { return settingAccountUpdate; }
  public Boolean getEnabled() { return backPress; }
  public void setEnabled(Boolean value) { backPress = value; }
  public MutableLiveData<Boolean> getIsProcessing() { return isLoading; }
}
