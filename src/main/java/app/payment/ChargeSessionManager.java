/*
 * Holds the process-wide SSE client and the latest charge event as static state. reset tears both
 * down by disconnecting the client in the background and posting a fresh NONE event.
 */
package app.payment;

import app.sse.SseClient;
import app.sse.SseDisconnectJob;

public final class ChargeSessionManager implements ChargeEventHandler {
    public static final ChargeSessionManager instance = new ChargeSessionManager();
    public static final androidx.lifecycle.MutableLiveData eventState = new androidx.lifecycle.MutableLiveData(new ChargeEventData(ChargeEventType.NONE, null));
    public static SseClient activeJob;

    public final void reset() {

        SseClient sseClient = activeJob;



        if (sseClient != null) {



            // The disconnect runs in GlobalScope on the client's own IO dispatcher, so reset
            // returns without waiting for it.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, sseClient.ioDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SseDisconnectJob(sseClient, null));



        }



        activeJob = null;



        // postValue hands the value to the main thread, so observers see NONE after reset returns,
        // not during the call.
        eventState.postValue(new ChargeEventData(ChargeEventType.NONE, null));



    }



}
