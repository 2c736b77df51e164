/*
 * Packs many one-argument Kotlin functions into one class and picks the function from the kind
 * code given to the constructor. The shared static instances cover every kind from 0 to 29 and are
 * handed over wherever a Function1 is wanted, such as ViewUtils.filter. Most kinds unwrap a
 * ValueBox and return its Boolean unchanged. Others test whether the boxed value is non-null,
 * whether a boxed String is non-empty, whether a bare Integer is nonzero, or whether a ChargeState
 * is a specific offline error. Kind 23 maps a String to a prefixed String.
 */
package app.viewmodel;

import jp.caldato.core.android.data.network.ErrorResponse;
import jp.caldato.core.android.data.exception.ApiException;

import app.event.ValueBox;
import app.payment.ChargeState;
import app.payment.ErrorState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConditionPredicate extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; kind 0 and any value not listed in the switch run the default
     * branch.
     */
    public final int kind;

    public static final ConditionPredicate conditionEight = new ConditionPredicate(1, 8);

    public static final ConditionPredicate conditionEighteen = new ConditionPredicate(1, 18);

    public static final ConditionPredicate conditionEleven = new ConditionPredicate(1, 11);

    public static final ConditionPredicate conditionFifteen = new ConditionPredicate(1, 15);

    public static final ConditionPredicate conditionFive = new ConditionPredicate(1, 5);

    public static final ConditionPredicate conditionFour = new ConditionPredicate(1, 4);

    public static final ConditionPredicate conditionFourteen = new ConditionPredicate(1, 14);

    public static final ConditionPredicate conditionNine = new ConditionPredicate(1, 9);

    public static final ConditionPredicate conditionNineteen = new ConditionPredicate(1, 19);

    public static final ConditionPredicate conditionOne = new ConditionPredicate(1, 1);

    public static final ConditionPredicate conditionSeven = new ConditionPredicate(1, 7);

    public static final ConditionPredicate conditionSeventeen = new ConditionPredicate(1, 17);

    public static final ConditionPredicate conditionSix = new ConditionPredicate(1, 6);

    public static final ConditionPredicate conditionSixteen = new ConditionPredicate(1, 16);

    public static final ConditionPredicate conditionTen = new ConditionPredicate(1, 10);

    public static final ConditionPredicate conditionThirteen = new ConditionPredicate(1, 13);

    public static final ConditionPredicate conditionThree = new ConditionPredicate(1, 3);

    public static final ConditionPredicate conditionTwelve = new ConditionPredicate(1, 12);

    public static final ConditionPredicate conditionTwenty = new ConditionPredicate(1, 20);

    public static final ConditionPredicate conditionTwentyEight = new ConditionPredicate(1, 28);

    public static final ConditionPredicate conditionTwentyFive = new ConditionPredicate(1, 25);

    public static final ConditionPredicate conditionTwentyFour = new ConditionPredicate(1, 24);

    public static final ConditionPredicate conditionTwentyNine = new ConditionPredicate(1, 29);

    public static final ConditionPredicate conditionTwentyOne = new ConditionPredicate(1, 21);

    public static final ConditionPredicate conditionTwentySeven = new ConditionPredicate(1, 27);

    public static final ConditionPredicate conditionTwentySix = new ConditionPredicate(1, 26);

    public static final ConditionPredicate conditionTwentyThree = new ConditionPredicate(1, 23);

    public static final ConditionPredicate conditionTwentyTwo = new ConditionPredicate(1, 22);

    public static final ConditionPredicate conditionTwo = new ConditionPredicate(1, 2);

    public static final ConditionPredicate conditionZero = new ConditionPredicate(1, 0);
    /**
     * length is passed to Lambda as the function's arity; every shared instance uses 1.
     */
    public ConditionPredicate(int length, int kind) {
        super(length);
        this.kind = kind;
    }

    /**
     * Every branch casts obj without checking its type, so an argument of the wrong type fails
     * with ClassCastException. The Boolean branches return the boxed object itself, and a box
     * holding null throws NullPointerException at the booleanValue() call.
     */
    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.kind) {
            // Reached by kind 0 and by any kind outside 1 to 29; a box holding true gives true and
            // a box holding false gives false.
            default:
                final Boolean isLoading = (Boolean) ((ValueBox) obj).getValue();
                isLoading.booleanValue();
                return isLoading;
            // Cases 1, 2, 8 and 25 all give true exactly when the boxed value is non-null; a null
            // box itself throws on getValue.
            case 1:
                final Object mapValue2 = ((ValueBox) obj).getValue();
                if (mapValue2 != null) {
                    z = true;
                }
                return z;
            case 2:
                ValueBox box = (ValueBox) obj;
                final Object data = box.getValue();
                return data != null;
            case 3:
                final Boolean isOpenAuthentication = (Boolean) ((ValueBox) obj).getValue();
                isOpenAuthentication.booleanValue();
                return isOpenAuthentication;
            case 4:
                final Boolean isOpenError = (Boolean) ((ValueBox) obj).getValue();
                isOpenError.booleanValue();
                return isOpenError;
            case 5:
                final Boolean isOpenNavi = (Boolean) ((ValueBox) obj).getValue();
                isOpenNavi.booleanValue();
                return isOpenNavi;
            case 6:
                final Boolean isOpenSecurity = (Boolean) ((ValueBox) obj).getValue();
                isOpenSecurity.booleanValue();
                return isOpenSecurity;
            case 7:
                final Boolean isLoadingAccount = (Boolean) ((ValueBox) obj).getValue();
                isLoadingAccount.booleanValue();
                return isLoadingAccount;
            case 8:
                final Object mapValue = ((ValueBox) obj).getValue();
                if (mapValue != null) {
                    z = true;
                }
                return z;
            case 9:
                final Boolean isError = (Boolean) ((ValueBox) obj).getValue();
                isError.booleanValue();
                return isError;
            case 10:
                final Boolean isScanning = (Boolean) ((ValueBox) obj).getValue();
                isScanning.booleanValue();
                return isScanning;
            case 11:
                final Boolean isLoading2 = (Boolean) ((ValueBox) obj).getValue();
                isLoading2.booleanValue();
                return isLoading2;
            case 12:
                final Boolean finished = (Boolean) ((ValueBox) obj).getValue();
                finished.booleanValue();
                return finished;
            case 13:
                final Boolean inputEnabled = (Boolean) ((ValueBox) obj).getValue();
                inputEnabled.booleanValue();
                return inputEnabled;
            case 14:
                final Boolean isClose = (Boolean) ((ValueBox) obj).getValue();
                isClose.booleanValue();
                return isClose;
            case 15:
                // Takes a bare Integer rather than a ValueBox: null gives true, 5 gives true, and
                // only 0 gives false.
                return ((Integer) obj) == null || ((Integer) obj) != 0;
            case 16:
                final Boolean isLoading3 = (Boolean) ((ValueBox) obj).getValue();
                isLoading3.booleanValue();
                return isLoading3;
            case 17:
                final String mapTitle = (String) ((ValueBox) obj).getValue();
                // A box holding null throws on length(); "" gives false and "a" gives true.
                if (mapTitle.length() > 0) {
                    z = true;
                }
                return z;
            case 18:
                Object mapValue3;
                ValueBox box2 = (ValueBox) obj;
                // A null box fails this check before it is read, whereas case 21 treats a null box
                // like an empty one and returns false.
                Intrinsics.checkNotNullParameter((Object)box2, "it");
                mapValue3 = box2.getValue();
                if (mapValue3 != null) {
                    z = true;
                }
                return z;
            case 19:
                final Boolean isOpenContact = (Boolean) ((ValueBox) obj).getValue();
                isOpenContact.booleanValue();
                return isOpenContact;
            case 20:
                Object mapValue4 = null;
                ChargeState it = (ChargeState)obj;
                // This takes a ChargeState. It is true only for an ErrorState whose exception is
                // ApiException.Offline with error code "10701". A missing error response or any
                // other state gives false.
                Intrinsics.checkNotNullParameter((Object)it, "it");
                boolean z2;
                if (it instanceof ErrorState) {
                    final ApiException exception = (((ErrorState) it)).getException();
                    if (exception instanceof ApiException.Offline) {
                        final ErrorResponse response = exception.getErrorResponse();
                        mapValue4 = response != null ? response.getCode() : null;
                        z2 = Intrinsics.areEqual(mapValue4, "10701");
                    } else {
                        z2 = false;
                    }
                } else {
                    z2 = false;
                }
                return z2;
            case 21:
                ValueBox box3 = (ValueBox) obj;
                // Example: a null box gives false, a box holding null gives false, and a box
                // holding any object gives true.
                final Object data2 = box3 != null ? box3.getValue() : null;
                return data2 != null;
            case 22:
                final Boolean hideKeyboard = (Boolean) ((ValueBox) obj).getValue();
                hideKeyboard.booleanValue();
                return hideKeyboard;
            case 23:
                String newMapper = (String) obj;
                Intrinsics.checkNotNullParameter((Object)newMapper, "element");
                return "\u30fb" + newMapper;
            case 24:
                final Boolean isEnabled = (Boolean) ((ValueBox) obj).getValue();
                isEnabled.booleanValue();
                return isEnabled;
            case 25:
                final Object mapValue5 = ((ValueBox) obj).getValue();
                if (mapValue5 != null) {
                    z = true;
                }
                return z;
            case 26:
                final Boolean passValue = (Boolean) ((ValueBox) obj).getValue();
                passValue.booleanValue();
                return passValue;
            case 27:
                final Boolean isOpenSdkData = (Boolean) ((ValueBox) obj).getValue();
                isOpenSdkData.booleanValue();
                return isOpenSdkData;
            case 28:
                final Boolean isOpenSettings = (Boolean) ((ValueBox) obj).getValue();
                isOpenSettings.booleanValue();
                return isOpenSettings;
            case 29:
                final Boolean isOpenTermsOfService = (Boolean) ((ValueBox) obj).getValue();
                isOpenTermsOfService.booleanValue();
                return isOpenTermsOfService;
        }
    }
}
