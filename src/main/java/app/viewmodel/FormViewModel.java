package app.viewmodel;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.customer.api.CaldaToRepository;
import app.event.ValueBox;

public final class FormViewModel extends ViewModel {

  /**
   * isProcessing, errorMessage, title and selectedItem get initial values; result, navigation and
   * event are created without one.
   */
  public final F_2 isProcessing = new F_2(Boolean.FALSE);

  public final F_2 errorMessage = new F_2(new ValueBox<>(""));

  public final F_2 result = new F_2();
  public final F_2 navigation = new F_2();
  public final F_2 event = new F_2();

  public Boolean enabled;
  public final F_2 title = new F_2("");

  public final F_2 selectedItem = new F_2(new ValueBox<>(false));

  public final CaldaToRepository apiClient;

  public FormViewModel(CaldaToRepository apiClient) {
    this.apiClient = apiClient;
  }
}
