package app.sse;

import app.coroutines.CoroutineState;

import coroutines.Continuation2;

import continuations.ContinuationImpl2;

import functions.BinaryFunction;

import runtime.Intrinsics;

import java.net.HttpURLConnection;

import result.ResultHelpers;

import lang.Unit;

/**
 * Coroutine body that closes the client's current connection and forgets its handler.
 */
public final class SseDisconnectJob extends ContinuationImpl2 implements BinaryFunction {
    public final SseClient client;

    public SseDisconnectJob(
            SseClient sseClient,
            Continuation2 continuation2) {
        super(2, continuation2);
        this.client = sseClient;
    }

    @Override
    public final Continuation2 create(
            Object obj,
            Continuation2 continuation2) {
        Intrinsics.checkNotNullParameter(continuation2, "completion");
        SseDisconnectJob sseDisconnectJob = new SseDisconnectJob(this.client, continuation2);
        return sseDisconnectJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SseDisconnectJob) create(obj, (Continuation2) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // If resumed with a failure result, it rethrows before touching the client.
        ResultHelpers.throwOnFailure(obj);
        TransportHandler transportHandler = this.client.transportHandler;
        if (transportHandler !=
                null) {
            // The handler is marked paused before its connection is disconnected.
            transportHandler.paused = true;
            HttpURLConnection httpURLConnection =
                    (HttpURLConnection) transportHandler.target;
            if (httpURLConnection !=
                    null) {
                httpURLConnection.disconnect();
            }
        }
        // The reference is cleared even when no handler or connection existed, so running this
        // twice does nothing more.
        this.client.transportHandler = null;
        return Unit.INSTANCE;
    }
}
