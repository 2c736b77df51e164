/*
 * Packs several value mappings into one class and picks one by kind; it works both as an androidx
 * Function through apply and as a Kotlin Function1 through invoke, which calls apply. Only kinds 0
 * and 1 have shared instances here. It also implements LoadListener, and each of its three
 * callbacks calls NetUtilsKt.logErrorAndUnlock whatever the outcome.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import jp.caldato.core.android.data.network.GetQrCodeResponse;
import jp.caldato.core.android.model.Barcode;
import jp.caldato.core.android.model.Customer;

import app.api.LoadListener;
import app.payment.ChargeData;
import app.payment.ChargeState;
import app.concurrent.NetUtilsKt;
import app.tutorial.FutureFactory;
import util.DatePartsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ViewMappers implements Function<Object, Object>, kotlin.jvm.functions.Function1, LoadListener {
    /**
     * Any kind other than 0 to 5 returns its input unchanged from apply.
     */
    public final int kind;

    public static final ViewMappers customerBirthDateMapper;

    public static final ViewMappers loadingTextMapper;
    static {
        customerBirthDateMapper = new ViewMappers(0);

        loadingTextMapper = new ViewMappers(1);
    }
    public ViewMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        String tmp;
        switch (kind) {
            case 0:
                // A null customer gives null; a birth date that doesn't parse gives "".
                Customer input = (Customer) obj;
                String output = null;
                if (input != null) {
                    java.util.Date birth = DatePartsKt.parseApiDate(input.getDateOfBirth());
                    output = birth != null ? DatePartsKt.toDisplayDate(birth) : null;
                    if (output == null) {
                        output = "";
                    }
                }
                return output;
            case 1:
                // Maps an Integer to a string resource id: 0 and 1 each get their own id, and
                // anything else, including null, gives 0.
                Integer size = (Integer)obj;
                final int picText;
                if (size != null && size == 0) {
                    picText = 2131952397;
                } else if (size != null && size == 1) {
                    picText = 2131952398;
                } else {
                    picText = 0;
                }
                return picText;
            case 2:
                tmp = null;
                final ChargeState result = (ChargeState)obj;
                // Gives null when FutureFactory finds no charge data or the charge has no barcode.
                final ChargeData chargeData = FutureFactory.extractChargeData(result);
                if (chargeData != null) {
                    Barcode barcode = chargeData.getBarcode();
                    if (barcode != null) {
                        tmp = barcode.getContent();
                    }
                }
                return tmp;
            case 3:
                // A null code or a code with null text gives "".
                Customer.CustomerNationalityCode it = (Customer.CustomerNationalityCode)obj;
                String tmp3 = null;
                if (it != null) {
                    tmp3 = it.getText();
                }
                if (tmp3 == null) {
                    tmp3 = "";
                }
                return tmp3;
            case 4:
                Boolean booleanValue = (Boolean)obj;
                // true gives 0 and false gives 8, the values of View.VISIBLE and View.GONE; a null
                // Boolean fails this check.
                Intrinsics.checkNotNullExpressionValue(booleanValue, "it");
                return booleanValue ? 0 : 8;
            case 5:
                final GetQrCodeResponse response = (GetQrCodeResponse)obj;
                // Gives the icon URL, or null for a null response.
                return response != null ? response.getIconUrl() : null;
            default:
                return obj;
        }
    }

    @Override
    public void onError2(int i) {
        NetUtilsKt.logErrorAndUnlock();
    }

    @Override
    public void onFailure2(String failureDetail) {
        NetUtilsKt.logErrorAndUnlock();
    }

    @Override
    public void onSuccess(JSONObject json) {
        NetUtilsKt.logErrorAndUnlock();
    }

    /**
     * Only kind 7 gets its own name, and neither shared instance uses kind 7.
     */
    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 7:
                return "IdentityFunction";
        }
    }

    /** Transformations.map takes the mapping as a Kotlin function: the same as apply. */
    @Override
    public Object invoke(Object value) {
        return apply(value);
    }
}
