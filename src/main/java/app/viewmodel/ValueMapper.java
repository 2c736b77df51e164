/*
 * Maps a value according to the kind fixed at construction. Kind 0 wraps a Boolean in a ValueBox,
 * 1 joins a customer's kanji names, 2 turns a ChargeState into an int code, 3 gives a gender
 * code's text, 4 reformats a timestamp string as a date, and 5 takes a QR code response's
 * nickname. Any other kind returns the input unchanged.
 */
package app.viewmodel;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.functions.Consumer;
import app.event.ValueBox;
import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.core.android.data.network.GetQrCodeResponse;
import jp.caldato.core.android.model.Customer;
import app.payment.ChargeState;
import app.payment.ErrorState;
import app.payment.LoadingState;
import app.payment.SuccessState;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class ValueMapper implements androidx.arch.core.util.Function, kotlin.jvm.functions.Function1, Consumer {

    public static final ValueMapper BOOLEAN_WRAPPER = new ValueMapper(0);
    public static final ValueMapper FULL_NAME = new ValueMapper(1);
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Boolean bool;
        switch (this.kind) {
            case 0:
                bool = (Boolean) obj;
                return new ValueBox(bool);
            case 1:
                String str = null;
                Customer customer = (Customer) obj;
                if (customer != null) {
                    // Example: last name A and first name B give AB, with no separator. stringPlus
                    // turns a null first name into the text null.
                    String kanjiLastName = customer.getKanjiLastName();
                    // A null customer maps to null. Otherwise the last name is passed before the
                    // first name.
                    str = Intrinsics.stringPlus(kanjiLastName, customer.getKanjiFirstName());
                }
                return str;
            case 2:
                ChargeState chargeState = (ChargeState) obj;
                int result = 0;
                // Success and loading both give 0. An error state gives 4 when its exception is
                // PayloadTooLarge or BadRequest, and 0 otherwise. A null or any other state type
                // throws NoWhenBranchMatchedException.
                if (!(chargeState instanceof SuccessState) && !(chargeState instanceof LoadingState)) {
                    if (!(chargeState instanceof ErrorState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ApiException apiException = ((ErrorState) chargeState).exception;
                    if ((apiException instanceof ApiException.PayloadTooLarge) || (apiException instanceof ApiException.BadRequest)) {
                        result = 4;
                    }
                    return result;
                }
                return result;
            case 3:
                Customer.CustomerGenderCode customerGenderCode = (Customer.CustomerGenderCode) obj;
                // A null code and a null text both give the empty string, never null.
                if (customerGenderCode != null) {
                    String text = customerGenderCode.getText();
                    if (text != null) {
                        return text;
                    }
                }
                return "";
            case 4:
                String dateText = (String) obj;
                if (dateText == null) {
                    return null;
                }
                // Both formatters are built per call, so no SimpleDateFormat instance is shared
                // between threads.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.JAPAN);
                DateFormat displayDateFormat = new SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5", Locale.JAPAN);
                try {
                    // parse reads from the start of the string and ignores any text after the
                    // seconds field. Lenient mode, the default, rolls out-of-range values over
                    // instead of failing; only an unparseable start returns null through the
                    // catch.
                    Date parse = simpleDateFormat.parse(dateText);
                    if (parse != null) {
                        // The output pattern prints the year, then the month and day without zero
                        // padding, with literal text between the fields.
                        return displayDateFormat.format(parse);
                    }
                    return null;
                } catch (ParseException unused) {
                    return null;
                }
            case 5:
                GetQrCodeResponse getQrCodeResponse = (GetQrCodeResponse) obj;
                // A null response maps to null rather than throwing.
                return getQrCodeResponse != null ? getQrCodeResponse.getNickName() : null;
            default:
                return obj;
        }
    }

    @Override
    public void accept(Object obj) {
    }

    public void handleError(int code, Serializable serializable) {
        switch (code) {
            case 6:
            case 7:
            case 8:
                Throwable th = (Throwable) serializable;
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 7 prints as EmptyConsumer, and every other kind uses Object.toString.
        switch (this.kind) {
            case 7:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    /** Transformations.map takes the mapping as a Kotlin function: the same as apply. */
    @Override
    public Object invoke(Object value) {
        return apply(value);
    }
}
