package app.viewmodel;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.customer.api.CaldaToRepository;
import app.font.FontVariationHelper;
import app.keystore.KeyStoreDefaults;
import app.keystore.KeyStoreHelper;
import app.payment.PredicateRule;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;
import app.util.ViewUtils;
import jp.caldato.core.android.data.network.APIService;

public final class PaymentViewModel2 extends ViewModel {

  public final F_2 isLoading = new F_2(Boolean.FALSE);

  public final F_2 stepRequests = new F_2();

  /**
   * Each request source pairs with a filtered view using its own PredicateRule. Verify and reset
   * requests have no filtered view.
   */
  public final E_2 stepStates =
      ViewUtils.filterLiveData(stepRequests, PredicateRule.rule3);

  public final F_2 codeRequests = new F_2();

  public final E_2 codeStates =
      ViewUtils.filterLiveData(codeRequests, PredicateRule.rule4);

  public final F_2 verifyRequests = new F_2();

  public final F_2 confirmRequests = new F_2();

  public final E_2 confirmStates =
      ViewUtils.filterLiveData(confirmRequests, PredicateRule.rule5);

  public final F_2 resendRequests = new F_2();

  public final E_2 resendStates =
      ViewUtils.filterLiveData(resendRequests, PredicateRule.rule2);

  public final F_2 resetRequests = new F_2();

  public final SessionRepository paymentRepository;
  public final SecurePreferences accountRepository;
  public final KeyStoreHelper keystoreHelper;
  public final FontVariationHelper cache;

  public final CaldaToRepository apiClient;

  /**
   * Builds every collaborator itself rather than receiving them: the default API service, fresh
   * repositories, the shared KeyStoreDefaults helper and a FontVariationHelper built with 8.
   */
  public PaymentViewModel2() {

    APIService apiService = APIService.Companion.default_();

    SessionRepository paymentRepository = new SessionRepository();
    SecurePreferences accountRepository = new SecurePreferences();
    KeyStoreHelper keystoreHelper = KeyStoreDefaults.helper;
    FontVariationHelper cache = new FontVariationHelper(8);

    L5.k_2.g(apiService, "apiService");
    L5.k_2.g(keystoreHelper, "keystoreHelper");

    this.paymentRepository = paymentRepository;
    this.accountRepository = accountRepository;
    this.keystoreHelper = keystoreHelper;
    this.cache = cache;

    // apiClient is built from the same apiService passed to L5.k_2.g above, with 2.
    this.apiClient = new CaldaToRepository(apiService, 2);

  }
}
