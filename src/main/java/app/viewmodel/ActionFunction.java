/*
 * Converts LiveData values into view attributes by id: apply switches on id to choose one mapping,
 * and invoke forwards to apply so the same object also works where a Kotlin one-argument function
 * is expected. The two static instances fix ids 0 and 1, and other ids come from callers that
 * construct it directly. The predicate, action and callback methods do not read id, and toString
 * reads it only to give id 7 its own name.
 */
package app.viewmodel;

import app.concurrent.NetUtilsKt;
import app.event.ValueBox;
import app.payment.ErrorState;
import app.payment.LoadingState;
import app.payment.SuccessState;
import app.payment.ChargeState;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import java.io.Serializable;
import jp.caldato.core.android.data.network.GetQrCodeResponse;
import jp.caldato.core.android.model.Customer;
import kotlin.NoWhenBranchMatchedException;
import net.velnebex.passport.android.R;

/**
 * Mapping function, predicate, action and callback whose behaviour is selected by id.
 */
public final class ActionFunction
    implements androidx.arch.core.util.Function, kotlin.jvm.functions.Function1, io.reactivex.functions.Predicate, io.reactivex.functions.Action, Callback {

  public static final ActionFunction VISIBILITY_MAPPER =
      new ActionFunction(0);

  public static final ActionFunction KATAKANA_NAME_MAPPER =
      new ActionFunction(1);

  /**
   * Selects the branch in apply and the name in toString, and is fixed at construction.
   */
  public final int id;

  public ActionFunction(int id) {

    super();

    this.id = id;
  }

  @Override
  public Object apply(Object input) {

    switch (this.id) {

      case 0: {
        Boolean isVisible = (Boolean) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isVisible, "it");
        // A true value gives 0 and false gives 8. A null Boolean fails the Intrinsics check before
        // it is unboxed.
        return isVisible ? 0 : 8;
      }

      case 1: {
        Customer customer = (Customer) input;
        if (customer != null) {
          // The katakana last name comes first and the two are joined with no separator, so last
          // "AB" and first "CD" give "ABCD". A null customer maps to null rather than throwing.
          return customer.getKatakanaLastName() + customer.getKatakanaFirstName();
        } else {
          return null;
        }
      }

      case 2: {
        ChargeState errorState = (ChargeState) input;
        int visibility;
        // Success and loading both map to 4 (View.INVISIBLE) and errors map to 0. Any other
        // ChargeState subtype throws NoWhenBranchMatchedException.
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
        ChargeState successState = (ChargeState) input;
        // Returns a new ValueBox holding true whatever ChargeState arrives, so each emission
        // yields a new event object.
        return new ValueBox<>(true);
      }

      case 4: {
        String address = (String) input;
        // A non-empty string selects the error background, and null or "" selects the plain one.
        return address != null && address.length() != 0 ? R.drawable.coin_plus_common_edit_text_background_error : R.drawable.coin_plus_common_edit_text_background;
      }

      default: {
        GetQrCodeResponse response = (GetQrCodeResponse) input;
        // The default covers id 5 and every id not handled above. A null response or a non-empty
        // receiving-side QR parameter gives 4, and only an empty parameter gives 0.
        return (response == null || response.getReceivingSideQrCodeParameter().length() > 0) ? 4 : 0;
      }
    }
  }

  @Override
  public boolean test(Object arg0) {

    // Accepts every item, whatever the id.
    return true;
  }

  @Override
  public void onResult(Object userStateDetails) {

    ((UserStateDetails) userStateDetails).getUserState().toString();

    NetUtilsKt.logCallerTrace();
  }

  @Override
  public void onError(Exception ex) {

    // Failures are passed to the logging helper and are not rethrown.
    NetUtilsKt.logException(ex);
  }

  public void m(int statusCode, Serializable responseBody) {
  }

  @Override
  public void run() {
  }

  @Override
  public String toString() {

    // Only id 7 has its own name, and every other id falls back to Object's default.
    switch (this.id) {

      case 7: {
        return "EmptyAction";
      }

      default: {

        return super.toString();
      }
    }
  }

    /** Transformations.map takes the mapping as a Kotlin function: the same as apply. */
    @Override
    public Object invoke(Object value) {
        return apply(value);
    }
}
