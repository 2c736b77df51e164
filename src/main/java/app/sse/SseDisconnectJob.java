/*
 * Runs as a Kotlin coroutine body that tears down an SseClient's live transport. create builds a
 * fresh job bound to the same client for each start. invoke creates one and runs it with Unit, and
 * invokeSuspend does the work without ever suspending.
 */
package app.sse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.net.HttpURLConnection;

import kotlin.ResultKt;

import kotlin.Unit;

public final class SseDisconnectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SseClient client;

    public SseDisconnectJob(
            SseClient sseClient,
            Continuation continuation2) {
        super(2, continuation2);
        this.client = sseClient;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation2) {
        Intrinsics.checkNotNullParameter(continuation2, "completion");
        SseDisconnectJob sseDisconnectJob = new SseDisconnectJob(this.client, continuation2);
        return sseDisconnectJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SseDisconnectJob) create(obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        TransportHandler transportHandler = this.client.transportHandler;
        if (transportHandler !=
                null) {
            // The flag is set before the connection closes, so it is already true when the stream
            // drops. target is assumed to hold an HttpURLConnection, and any other non-null type
            // fails the cast.
            transportHandler.paused = true;
            HttpURLConnection httpURLConnection =
                    (HttpURLConnection) transportHandler.target;
            if (httpURLConnection !=
                    null) {
                httpURLConnection.disconnect();
            }
        }
        // The field is cleared even when no handler existed, so running the job a second time does
        // nothing further.
        this.client.transportHandler = null;
        return Unit.INSTANCE;
    }
}
