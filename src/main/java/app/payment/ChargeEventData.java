/*
 * Immutable value pairing a ChargeEventType with an optional SSE notification payload.
 * ChargeSessionManager seeds its shared LiveData with a NONE event whose payload is null, and
 * ReconnectAction reads the type's ordinal and the payload's token from these values.
 */
package app.payment;

import jp.caldato.core.android.data.network.SSENotificationPayload;

public final class ChargeEventData {
    public final ChargeEventType type;

    public final SSENotificationPayload payload;



    /**
     * The type must be non-null or checkNotNullParameter throws, while the payload may be null.
     */
    public ChargeEventData(ChargeEventType chargeEventType, SSENotificationPayload sSENotificationPayload) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chargeEventType, "type");



        this.type = chargeEventType;



        this.payload = sSENotificationPayload;



    }



    @Override

    public final boolean equals(Object obj) {



        if (this != obj) {



            if (obj instanceof ChargeEventData) {



                ChargeEventData chargeEventData = (ChargeEventData) obj;



                if (kotlin.jvm.internal.Intrinsics.areEqual(this.type, chargeEventData.type) && kotlin.jvm.internal.Intrinsics.areEqual(this.payload, chargeEventData.payload)) {



                    return true;



                }



            }



            return false;



        }



        return true;



    }



    @Override

    public final int hashCode() {



        ChargeEventType chargeEventType = this.type;



        int hashCode = (chargeEventType != null ? chargeEventType.hashCode() : 0) * 31;



        SSENotificationPayload sSENotificationPayload = this.payload;



        // Computed as hash(type)*31 + hash(payload), with 0 for a null payload, so the NONE seed
        // hashes to the type's hash times 31.
        return hashCode + (sSENotificationPayload != null ? sSENotificationPayload.hashCode() : 0);



    }



    @Override

    public final String toString() {



        // The text form starts with EventData( rather than the class name.
        return "EventData(type=" + this.type + ", payload=" + this.payload + ")";



    }



}
