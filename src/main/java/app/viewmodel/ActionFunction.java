package app.viewmodel;

import app.concurrent.NetUtilsKt;
import app.event.ValueBox;
import app.payment.ErrorState;
import app.payment.LoadingState;
import app.payment.SuccessState;
import app.payment.UiState;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import java.io.Serializable;
import jp.caldato.core.android.data.network.GetQrCodeResponse;
import jp.caldato.core.android.model.Customer;
import kotlin.NoWhenBranchMatchedException;

/**
 * Mapping function, predicate, action and callback whose behaviour is selected by id.
 */
public final class ActionFunction
    implements m.a_2, w0.e_2, u4.a_2, u4.d_2, Callback {

  public static final ActionFunction VISIBILITY_MAPPER =
      new ActionFunction(0);

  public static final ActionFunction KATAKANA_NAME_MAPPER =
      new ActionFunction(1);

  public final int id;

  public ActionFunction(int id) {

    super();

    this.id = id;
  }

  @Override
  public Object apply(Object input) {

    // Behaviour depends on id. Only ids 0 and 1 have shared instances; other ids need new
    // instances.
    switch (this.id) {

      case 0: {
        Boolean isVisible = (Boolean) input;
        L5.k_2.b(isVisible, "it");
        // True maps to 0 and false maps to 8, the Android View.VISIBLE and View.GONE values.
        return isVisible ? 0 : 8;
      }

      case 1: {
        Customer customer = (Customer) input;
        if (customer != null) {
          // The last name comes first, with no separator. A null customer maps to null.
          return customer.getKatakanaLastName() + customer.getKatakanaFirstName();
        } else {
          return null;
        }
      }

      case 2: {
        UiState errorState = (UiState) input;
        int visibility;
        // Success and loading both map to 4 (View.INVISIBLE) and errors map to 0. Any other
        // UiState subtype throws NoWhenBranchMatchedException.
        if ((errorState instanceof SuccessState) || (errorState instanceof LoadingState)) {
          visibility = 4;
        } else if (errorState instanceof ErrorState) {
          visibility = 0;
        } else {
          throw new NoWhenBranchMatchedException();
        }
        return visibility;
      }

      case 3: {
        UiState successState = (UiState) input;
        // The input is ignored, so every state yields a box holding true.
        return new ValueBox<>(true);
      }

      case 4: {
        String address = (String) input;
        // Null and empty strings both pick the second id.
        return address != null && address.length() != 0 ? 2131231018 : 2131231017;
      }

      default: {
        GetQrCodeResponse response = (GetQrCodeResponse) input;
        // A null response or a non-empty parameter gives 4, and only an empty one gives 0. A null
        // parameter throws.
        return (response == null || response.getReceivingSideQrCodeParameter().length() > 0) ? 4 : 0;
      }
    }
  }

  @Override
  public boolean test(Object arg0) {

    // Accepts every input.
    return true;
  }

  @Override
  public void b(Object userStateDetails) {

    ((UserStateDetails) userStateDetails).a.toString();

    NetUtilsKt.logCallerTrace();
  }

  @Override
  public void onError(Exception ex) {

    NetUtilsKt.logException(ex);
  }

  @Override
  public void m(int statusCode, Serializable responseBody) {
  }

  @Override
  public void run() {
  }

  @Override
  public String toString() {

    switch (this.id) {

      case 7: {
        return "EmptyAction";
      }

      default: {

        return super.toString();
      }
    }
  }
}
