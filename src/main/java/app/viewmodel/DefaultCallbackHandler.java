/*
 * Bundles small callbacks in one class: an RxJava error consumer, an AWS mobile client callback,
 * and a mapper shared by the androidx Function and Kotlin Function1 interfaces. The kind field
 * picks what apply returns: a ValueBox of true, customer gender or job text, a status code from a
 * charge state or QR response, or a count of seconds as minutes and seconds. invoke forwards to
 * apply, so both interfaces map the same way.
 */
package app.viewmodel;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;

import app.event.ValueBox;
import app.payment.ErrorState;
import app.payment.LoadingState;
import app.payment.ChargeState;
import app.payment.SuccessState;
import app.util2.CommonUtilsKt;
import io.reactivex.functions.Consumer;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import jp.caldato.core.android.data.network.GetQrCodeResponse;
import jp.caldato.core.android.model.Customer;

import kotlin.NoWhenBranchMatchedException;

public final class DefaultCallbackHandler implements androidx.arch.core.util.Function, kotlin.jvm.functions.Function1, Consumer, Callback {
    public final int kind;

    public DefaultCallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object p1) {
        Throwable throwable = (Throwable) p1;
        // Wraps the throwable in RxJava's OnErrorNotImplementedException type before passing it to
        // the report.
        CommonUtilsKt.reportUnhandledError(new OnErrorNotImplementedException(throwable));
    }

    @Override
    public Object apply(Object p1) {
        switch (kind) {
            case 0:
                return new ValueBox(true);
            case 1:
                Customer customer = (Customer) p1;
                String genderText = "";
                try {
                    Customer.CustomerGenderCode genderCode = customer.getGenderCode();
                    // A readable but null gender code gives null, not the empty text.
                    genderText = genderCode != null ? genderCode.getText() : null;
                } catch (IllegalArgumentException ignored) {
                    // Keeps the empty text when the gender code cannot be read.
                }
                return genderText;
            case 2:
                ChargeState resultState = (ChargeState) p1;

                int result;
                // Loading and success both map to 0 and errors to 4. Any other state throws
                // NoWhenBranchMatchedException, and so does null, because instanceof is false for
                // null.
                if (resultState instanceof LoadingState || resultState instanceof SuccessState) {
                    result = 0;
                } else {
                    if (!(resultState instanceof ErrorState)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    result = 4;
                }

                return result;
            case 3:
                long inSecond = ((Number) p1).longValue();
                // p1 is treated as seconds and hours are not shown, so 125 and 3725 both give
                // "02:05".
                SimpleDateFormat inSecondFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                // UTC stops the device time zone from shifting minutes and seconds, since format
                // reads the millis as an instant from the epoch.
                inSecondFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Multiplied by 1000 because SimpleDateFormat takes milliseconds, not seconds.
                return inSecondFormat.format(inSecond * 1000);
            case 4:
                Customer.CustomerJobCode code = (Customer.CustomerJobCode) p1;
                if (code != null) {
                    String text = code.getText();
                    if (text != null) {
                        return text;
                    }
                }

                // A null code and a null text both give the empty text.
                return "";
            default:
                GetQrCodeResponse qrCodeResponse = (GetQrCodeResponse) p1;
                // Only a null response maps to 4; any response object maps to 0, the same codes
                // kind 2 uses.
                result = qrCodeResponse == null ? 4 : 0;

                return result;
        }
    }

    @Override
    public void onResult(Object p1) {
        Objects.toString(((UserStateDetails) p1).getUserState());
    }

    @Override
    public void onError(Exception exception) {
    }

    /**
     * Built with kind 1, so this shared instance maps a Customer to gender text.
     */
    public static final DefaultCallbackHandler SHARED = new DefaultCallbackHandler(1);


    /** Transformations.map takes the mapping as a Kotlin function: the same as apply. */
    @Override
    public Object invoke(Object value) {
        return apply(value);
    }
}
