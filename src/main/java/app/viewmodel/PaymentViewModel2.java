/*
 * Payment-flow ViewModel that pairs request LiveData with filtered state streams. Each States
 * field comes from ViewUtils.filter applied to its Requests source with a PredicateRule, while
 * verifyRequests and resetRequests have no filtered counterpart. The no-argument constructor
 * builds its own collaborators instead of receiving them.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.customer.api.CaldaToRepository;
import fontvariation.FontVariationHelper;
import app.security.KeyStoreDefaults;
import app.security.KeyStoreHelper;
import app.payment.PredicateRule;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;
import app.util.ViewUtils;
import jp.caldato.core.android.data.network.APIService;

public final class PaymentViewModel2 extends ViewModel {

  /**
   * Starts false, so a loading indicator has a defined value before any request.
   */
  public final MutableLiveData<Object> isLoading = new MutableLiveData<>(Boolean.FALSE);

  public final MutableLiveData<Object> stepRequests = new MutableLiveData<>();

  public final MediatorLiveData stepStates =
      ViewUtils.filter(stepRequests, PredicateRule.rule3);

  public final MutableLiveData<Object> codeRequests = new MutableLiveData<>();

  public final MediatorLiveData codeStates =
      ViewUtils.filter(codeRequests, PredicateRule.rule4);

  public final MutableLiveData<Object> verifyRequests = new MutableLiveData<>();

  public final MutableLiveData<Object> confirmRequests = new MutableLiveData<>();

  public final MediatorLiveData confirmStates =
      ViewUtils.filter(confirmRequests, PredicateRule.rule5);

  public final MutableLiveData<Object> resendRequests = new MutableLiveData<>();

  public final MediatorLiveData resendStates =
      ViewUtils.filter(resendRequests, PredicateRule.rule2);

  public final MutableLiveData<Object> resetRequests = new MutableLiveData<>();

  public final SessionRepository paymentRepository;
  public final SecurePreferences accountRepository;
  public final KeyStoreHelper keystoreHelper;
  public final FontVariationHelper cache;

  public final CaldaToRepository apiClient;

  public PaymentViewModel2() {

    // Obtains the default service from APIService's companion. The same service is then passed to
    // the repository built at the end of the constructor.
    APIService apiService = APIService.Companion.default_();

    SessionRepository paymentRepository = new SessionRepository();
    SecurePreferences accountRepository = new SecurePreferences();
    // The keystore helper is a shared static instance, while the two repositories and the cache
    // are created new for each ViewModel.
    KeyStoreHelper keystoreHelper = KeyStoreDefaults.helper;
    FontVariationHelper cache = new FontVariationHelper(8);

    // Both checks run after the values are obtained, so a null default service or helper throws
    // before any field is assigned.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiService, "apiService");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keystoreHelper, "keystoreHelper");

    this.paymentRepository = paymentRepository;
    this.accountRepository = accountRepository;
    this.keystoreHelper = keystoreHelper;
    this.cache = cache;

    // apiClient is built from the same apiService null-checked above, with 2.
    this.apiClient = new CaldaToRepository(apiService, 2);

  }
}
