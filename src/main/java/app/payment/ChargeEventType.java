package app.payment;

import java.util.Locale;

/**
 * Kinds of SSE notification. The stream names them in lower case ("payment_start" ...). The order
 * matters: ReconnectAction routes events by ordinal.
 */
public enum ChargeEventType {
    NONE,
    PAYMENT_START,
    PAYMENT_COMPLETE,
    CASH_REGISTER_CHARGE_START,
    CASH_REGISTER_CHARGE_COMPLETE,
    ERROR;

    /** The type of an SSE event name; names this client does not know give NONE. */
    public static ChargeEventType fromEventName(String name) {
        try {
            return valueOf(name.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return NONE;
        }
    }
}
