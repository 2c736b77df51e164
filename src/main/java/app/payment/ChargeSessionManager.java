package app.payment;

import app.sse.SseClient;
import app.sse.SseDisconnectJob;

public final class ChargeSessionManager implements ChargeEventHandler {
    public static final ChargeSessionManager instance = new ChargeSessionManager();
    /**
     * Static and shared by every observer; it starts with a NONE event carrying a null payload.
     */
    public static final androidx.lifecycle.F_2 eventState = new androidx.lifecycle.F_2(new ChargeEventData(ChargeEventType.NONE, null));
    public static SseClient activeJob;

    public final void reset() {

        SseClient sseClient = activeJob;



        if (sseClient != null) {



            kotlinx.coroutines.C.n(kotlinx.coroutines.W_2.d, sseClient.ioDispatcher, new SseDisconnectJob(sseClient, null), 2);



        }



        // Cleared and reset to NONE whether or not a client was active.
        activeJob = null;



        eventState.l(new ChargeEventData(ChargeEventType.NONE, null));



    }



}
