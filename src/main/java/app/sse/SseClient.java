/*
 * Groups what a server-sent-events connection needs: the request, a call creator, an IO coroutine
 * dispatcher, and the ChargeSessionManager singleton as config. The only field not made final is
 * transportHandler, which SseDisconnectJob disconnects and clears.
 */
package app.sse;

import kotlin.jvm.internal.Intrinsics;

import app.callback.ClientCallbackHolder;

import app.client.AppHelper;

import app.payment.ChargeEventHandler;
import app.payment.ChargeSessionManager;

import app.network.CallCreator;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SseClient {
    public final CallCreator connectionFactory;
    public final ChargeEventHandler config;
    public final CoroutineDispatcher ioDispatcher;
    public final AppHelper eventQueue;
    public final ClientCallbackHolder reconnectTask;
    public final SseRequest request;
    public final long timeoutMillis;
    /**
     * Null until a transport is attached; SseDisconnectJob sets it back to null.
     */
    public TransportHandler transportHandler;

    public SseClient(
            SseRequest request,
            CallCreator connectionFactory,
            CoroutineDispatcher ioDispatcher) {
        ChargeSessionManager config = ChargeSessionManager.instance;
        // Only ioDispatcher is null-checked; request and connectionFactory are stored as given.
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.request = request;
        this.connectionFactory = connectionFactory;
        this.config = config;
        this.ioDispatcher = ioDispatcher;
        // Three seconds, stored as 3000 milliseconds.
        this.timeoutMillis = TimeUnit.SECONDS.toMillis(3);
        this.eventQueue = new AppHelper(11);
        this.reconnectTask = new ClientCallbackHolder(this);
    }
}
