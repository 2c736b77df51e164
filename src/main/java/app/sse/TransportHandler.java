/*
 * General-purpose holder whose meaning of target, pending and paused depends on kind. Kind 0
 * stores an SseRequest in pending; kind 3 stores an SseClient in target and a ClientInfo in
 * pending; kind 4 stores a weak-keyed set in target and a list in pending; kind 8 stores only a
 * target. Two constructors let callers pick any kind, and constructors without a paused argument
 * leave it false. SseDisconnectJob reads paused and target on the client's handler.
 */
package app.sse;

import client.ClientInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public class TransportHandler {
    // Selects which of the roles below this instance plays
    public final int kind;
    public boolean paused;
    public Object target;
    public Object pending;

    public TransportHandler(int kind, Object pending, Object target) {
        this.kind = kind;
        this.pending = pending;
        this.paused = false;
        this.target = target;
    }

    public TransportHandler(int kind, Object target, Object pendingFuture, boolean paused) {
        this.kind = kind;
        this.target = target;
        this.pending = pendingFuture;
        this.paused = paused;
    }

    public TransportHandler(SseRequest sseRequest) {
        this.kind = 0;
        this.pending = sseRequest;
    }

    public TransportHandler() {
        this.kind = 4;
        // Entries in this set disappear when their keys are garbage collected, so its size can
        // fall without any explicit removal.
        this.target = Collections.newSetFromMap(new WeakHashMap());
        this.pending = new ArrayList();
    }

    public TransportHandler(Object target) {
        this.kind = 8;
        this.target = target;
    }

    public TransportHandler(SseClient sseClient, boolean paused, ClientInfo clientInfo) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(clientInfo, "clientInfo");
        this.target = sseClient;
        this.paused = paused;
        this.pending = clientInfo;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // Kind 4 requires target to be a Set; e.g. two live entries, not paused, print as
                // "...{numRequests=2, isPaused=false}".
                return new StringBuilder().append(super.toString()).append("{numRequests=")
                        .append(((Set) this.target).size()).append(", isPaused=").append(this.paused).append("}").toString();
            default:
                return super.toString();
        }
    }
}
