/*
 * Kotlin one-argument predicates that return Boolean, with id selecting the test. Most ids unwrap
 * a ValueBox: some ask whether the boxed value is non-null, others return the boxed Boolean, and
 * id 2 asks whether a boxed collection is non-empty. Id 18 inspects a PaymentTokenUiState instead.
 * Each of the thirty CHECK_n constants fixes id n with arity 1, so CHECK_n always runs case n.
 */
package app.viewmodel;

import app.event.ValueBox;
import app.payment.PaymentTokenErrorState;
import app.payment.PaymentTokenUiState;
import java.util.Collection;
import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.core.android.data.network.ErrorResponse;
import jp.caldato.core.android.model.dto.PaymentCompleteDto;

public final class StateFilter extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<Object, Boolean> {

  public static final StateFilter CHECK_0 =
      new StateFilter(1, 0);

  public static final StateFilter CHECK_1 =
      new StateFilter(1, 1);

  public static final StateFilter CHECK_2 =
      new StateFilter(1, 2);

  public static final StateFilter CHECK_3 =
      new StateFilter(1, 3);

  public static final StateFilter CHECK_4 =
      new StateFilter(1, 4);

  public static final StateFilter CHECK_5 =
      new StateFilter(1, 5);

  public static final StateFilter CHECK_6 =
      new StateFilter(1, 6);

  public static final StateFilter CHECK_7 =
      new StateFilter(1, 7);

  public static final StateFilter CHECK_8 =
      new StateFilter(1, 8);

  public static final StateFilter CHECK_9 =
      new StateFilter(1, 9);

  public static final StateFilter CHECK_10 =
      new StateFilter(1, 10);

  public static final StateFilter CHECK_11 =
      new StateFilter(1, 11);

  public static final StateFilter CHECK_12 =
      new StateFilter(1, 12);

  public static final StateFilter CHECK_13 =
      new StateFilter(1, 13);

  public static final StateFilter CHECK_14 =
      new StateFilter(1, 14);

  public static final StateFilter CHECK_15 =
      new StateFilter(1, 15);

  public static final StateFilter CHECK_16 =
      new StateFilter(1, 16);

  public static final StateFilter CHECK_17 =
      new StateFilter(1, 17);

  public static final StateFilter CHECK_18 =
      new StateFilter(1, 18);

  public static final StateFilter CHECK_19 =
      new StateFilter(1, 19);

  public static final StateFilter CHECK_20 =
      new StateFilter(1, 20);

  public static final StateFilter CHECK_21 =
      new StateFilter(1, 21);

  public static final StateFilter CHECK_22 =
      new StateFilter(1, 22);

  public static final StateFilter CHECK_23 =
      new StateFilter(1, 23);

  public static final StateFilter CHECK_24 =
      new StateFilter(1, 24);

  public static final StateFilter CHECK_25 =
      new StateFilter(1, 25);

  public static final StateFilter CHECK_26 =
      new StateFilter(1, 26);

  public static final StateFilter CHECK_27 =
      new StateFilter(1, 27);

  public static final StateFilter CHECK_28 =
      new StateFilter(1, 28);

  public static final StateFilter CHECK_29 =
      new StateFilter(1, 29);

  /**
   * Ids 0 to 28 have their own case, and 29 or any larger or negative id reaches the default
   * Boolean test.
   */
  public final int id;

  public StateFilter(int arity, int id) {

    // Arity 1 matches Function1, and every constant passes 1.
    super(arity);

    this.id = id;
  }

  @Override
  public final Boolean invoke(Object p1) {

    // The input type must match the id. Passing a ValueBox to id 18, or a PaymentTokenUiState to
    // any other id, throws ClassCastException.
    switch (id) {

      case 0: {
        ValueBox it = (ValueBox) p1;
        // The non-null tests (ids 0, 1, 3, 8, 14, 16, 21 and 28) inspect only value, so a box
        // holding false still passes. A null box throws NullPointerException, except for id 14,
        // whose Intrinsics check rejects it first.
        return it.value != null;
      }

      case 1: {
        ValueBox it = (ValueBox) p1;
        return it.value != null;
      }

      case 2: {
        ValueBox<Collection<?>> it = (ValueBox<Collection<?>>) p1;
        // A null value throws NullPointerException. A box holding an empty list gives false, and a
        // list with one item gives true.
        return !it.value.isEmpty();
      }

      case 3: {
        ValueBox it = (ValueBox) p1;
        return it.value != null;
      }

      case 4: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        // The Boolean ids unbox value, so a box holding null throws NullPointerException instead
        // of returning false.
        return it.value.booleanValue();
      }

      case 5: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 6: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 7: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 8: {
        ValueBox it = (ValueBox) p1;
        return it.value != null;
      }
      case 9: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 10: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 11: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }

      case 12: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }

      case 13: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 14: {
        ValueBox it = (ValueBox) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it.value != null;
      }

      case 15: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 16: {
        ValueBox it = (ValueBox) p1;
        return it.value != null;
      }

      case 17: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }

      case 18: {
        PaymentTokenUiState state = (PaymentTokenUiState) p1;
        // A null state fails this check before the instanceof test runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
        boolean isProcess = false;
        // True only when a PaymentTokenErrorState carries ApiException.Offline and Intrinsics.areEqual matches its
        // error code against "10090". A missing errorResponse or any other state gives false.
        if (state instanceof PaymentTokenErrorState) {
          ApiException ex = ((PaymentTokenErrorState) state).exception;
          if (ex instanceof ApiException.Offline) {
            ErrorResponse errorResponse = ex.errorResponse;
            isProcess = kotlin.jvm.internal.Intrinsics.areEqual((errorResponse != null ? errorResponse.getCode() : null), "10090");
          }
        }
        return isProcess;
      }

      case 19: {
        ValueBox it = (ValueBox) p1;
        // Id 19 alone tolerates a null box: a null box or a null value gives false. A non-null
        // value of any other type fails the PaymentCompleteDto cast.
        return (it != null ? (PaymentCompleteDto) it.value : null) != null;
      }

      case 20: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 21: {
        ValueBox it = (ValueBox) p1;
        return it.value != null;
      }

      case 22: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }

      case 23: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }

      case 24: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 25: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 26: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 27: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        return it.value.booleanValue();
      }
      case 28: {
        ValueBox it = (ValueBox) p1;
        return it.value != null;
      }

      default: {
        ValueBox<Boolean> it = (ValueBox<Boolean>) p1;
        // Reached by CHECK_29 and by any id without a case.
        return it.value.booleanValue();
      }
    }
  }
}
