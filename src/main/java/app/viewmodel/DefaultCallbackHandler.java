package app.viewmodel;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;

import app.event.ValueBox;
import app.logging.DebugLogger;
import app.payment.ErrorState;
import app.payment.LoadingState;
import app.payment.ResultState;
import app.payment.SuccessState;
import app.util2.CommonUtilsKt;
import app.util2.ErrorConsumer;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import jp.caldato.core.android.data.network.GetQrCodeResponse;
import jp.caldato.core.android.model.Customer;

import kotlin.NoWhenBranchMatchedException;

public final class DefaultCallbackHandler implements m.a_2, ErrorConsumer, u4.b_2, Callback {
    public final int kind;

    public DefaultCallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object p1) {
        Throwable throwable = (Throwable) p1;
        // The throwable is always reported wrapped, never on its own.
        CommonUtilsKt.reportUnhandledError(new OnErrorNotImplementedException(throwable));
    }

    @Override
    public Object apply_2(Object p1) {
        switch (kind) {
            case 0:
                return new ValueBox(true);
            case 1:
                Customer customer = (Customer) p1;
                String genderText = "";
                // A null gender code yields null, while an IllegalArgumentException from reading
                // it leaves the empty string.
                try {
                    Customer.CustomerGenderCode genderCode = customer.getGenderCode();
                    genderText = genderCode != null ? genderCode.getText() : null;
                } catch (IllegalArgumentException ignored) {
                    // Keeps the empty text when the gender code cannot be read.
                }
                return genderText;
            case 2:
                ResultState resultState = (ResultState) p1;

                int result;
                // Loading and success both map to 0, and errors map to 4. Any other state, null
                // included, throws NoWhenBranchMatchedException.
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
                // "02:05" when the default time zone's offset is whole hours.
                String inSecondText = new SimpleDateFormat("mm:ss", Locale.getDefault()).format(inSecond * 1000);
                return inSecondText;
            case 4:
                Customer.CustomerJobCode code = (Customer.CustomerJobCode) p1;
                // A null code and a null text both give an empty string, never null.
                if (code != null) {
                    String text = code.getText();
                    if (text != null) {
                        return text;
                    }
                }

                return "";
            default:
                GetQrCodeResponse qrCodeResponse = (GetQrCodeResponse) p1;
                // Kinds 5 and up land here: a null response gives 4 and any response gives 0.
                result = qrCodeResponse == null ? 4 : 0;

                return result;
        }
    }

    @Override
    public void b(Object p1) {
        ((UserStateDetails) p1).a.toString();
        DebugLogger.logCallerTrace();
    }

    @Override
    public void onError(Exception exception) {
        DebugLogger.logException(exception);
    }

    @Override
    public Object u(p.b_2 p1) {
        if (E0.B_2.v("ImageCapture")) {
            Objects.toString(p1.e());
            Objects.toString(p1.g());
            Objects.toString(p1.h());
            E0.B_2.v("ImageCapture");
        }

        // The input is always returned unchanged.
        return p1;
    }

    /**
     * This is kind 1, so apply_2 on this shared instance maps a customer to gender text.
     */
    public static final DefaultCallbackHandler SHARED = new DefaultCallbackHandler(1);

}
