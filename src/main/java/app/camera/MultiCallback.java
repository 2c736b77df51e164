package app.camera;

import app.event.ValueBox;
import app.payment.ChargeData;
import app.payment.ChargeState;
import app.payment.SuccessState;
import app.viewmodel.ChargeCompleteViewModel;
import app.viewmodel.ListViewModel;
import jp.caldato.sdk.android.R;
import kotlin.jvm.functions.Function1;

/**
 * A LiveData map function of the SDK view models; kind picks the owner and what a value maps to.
 * Kind 14 (ListViewModel): the selected index to the item of the list at that index.
 * Kind 15 (IdVerifyViewModel): whether the identification is asked again to the guide text of the ID card
 * selector (a string resource id).
 * Kind 16 (ChargeCompleteViewModel): a cash register charge state to its charge token, boxed as an event (null
 * until a charge has been issued).
 */
public final class MultiCallback implements Function1 {
    public final Object owner;
    public final int kind;

    public MultiCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 14:
                return ((ListViewModel) owner).items.get((Integer) value);
            case 15:
                return Boolean.TRUE.equals(value) ? R.string.coin_plus_id_card_desc_retake : R.string.coin_plus_id_card_desc;
            default: {
                ChargeState state = (ChargeState) value;
                ChargeData data = state instanceof SuccessState ? ((SuccessState) state).data : null;
                return new ValueBox<>(data != null ? data.chargeToken : null);
            }
        }
    }
}
