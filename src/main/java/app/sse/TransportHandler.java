package app.sse;

import futures.CompletableCallback;

import runtime.Intrinsics;

import transport.InputStreamSupplier;
import transport.ListenerRunnable;
import transport.PageHistoryHolder;
import transport.SseNotificationService;
import transport.StatusRunnable;
import transport.TransportConnection;
import transport.TransportListener;

import dispatch.DispatchTask;

import remote.RemoteClient;

import util.ItemClickListener;

import task.TaskCallback;

import stream.ListChoiceRequest;

import text.StringBuilders;

import request.AgreementCheckListener;
import request.ItemActionListener;
import request.RequestState;

import channel.LogLevel;
import channel.Status;

import client.ClientInfo;

import services.PayServiceLocator;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;

/**
 * Each kind gives target and pending different types. Methods cast them to the types of one role,
 * so calling a method meant for another kind throws ClassCastException.
 */
public class TransportHandler implements TaskCallback, TransportListener, InputStreamSupplier {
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

    /**
     * Kind 1: target is completed once by onSuccess or onFailure, and pending is the future
     * cancelled afterwards. Here paused means null entries are dropped from the result.
     */
    public TransportHandler(boolean paused, CompletableCallback sseTransport, ScheduledFuture future) {
        this.kind = 1;
        this.paused = paused;
        this.target = sseTransport;
        this.pending = future;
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

    /**
     * Kind 4: the WeakHashMap-backed set lets requests with no other strong reference drop out
     * without removal. The pending list holds strong references to requests parked while paused.
     */
    public TransportHandler() {
        this.kind = 4;
        this.target = Collections.newSetFromMap(new WeakHashMap());
        this.pending = new ArrayList();
    }

    public TransportHandler(Object target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * clientInfo is checked before any field is set, so a null leaves no half-built instance.
     */
    public TransportHandler(RemoteClient sseClient, boolean z, ClientInfo clientInfo) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(clientInfo, "clientInfo");
        this.target = sseClient;
        this.paused = z;
        this.pending = clientInfo;
    }

    /**
     * Returns true if the request was in either collection, and only then stops it. A null
     * argument returns true and does nothing.
     */
    public boolean cleanupServices(ItemActionListener itemActionListener) {
        boolean z = true;
        if (itemActionListener != null) {
            boolean remove = ((Set) this.target).remove(itemActionListener);
            // The list removal is left of &&, so both removals always run.
            if (!((ArrayList) this.pending).remove(itemActionListener) && !remove) {
                z = false;
            }
            if (z) {
                ((AgreementCheckListener) itemActionListener).stop();
            }
        }
        return z;
    }

    @Override
    public void onActive(boolean z) {
        SseNotificationService sseNotificationService = (SseNotificationService) this.pending;
        // The dispatch runs on the service executor, not the calling thread.
        sseNotificationService.executor.execute(new DispatchTask(2, sseNotificationService, (TransportConnection) this.target, z));
    }

    /**
     * Stops every request that is neither done nor cleared. When paused, it parks the request for
     * resumeAll; otherwise it restarts it at once. This method never sets paused itself.
     */
    public void pauseAll() {
        // It iterates a snapshot so that stop and start cannot disturb iteration of the live set.
        for (ItemActionListener itemActionListener : (ArrayList<ItemActionListener>) ItemClickListener.snapshot((Set) this.target)) {
            AgreementCheckListener agreementCheckListener = (AgreementCheckListener) itemActionListener;
            if (!agreementCheckListener.isDone()) {
                boolean cleared;
                // The state is read under the request's own lock.
                synchronized (agreementCheckListener.lock) {
                    cleared = agreementCheckListener.state == RequestState.CLEARED;
                }
                if (!cleared) {
                    agreementCheckListener.stop();
                    if (this.paused) {
                        ((ArrayList) this.pending).add(agreementCheckListener);
                    } else {
                        agreementCheckListener.start();
                    }
                }
            }
        }
    }

    /**
     * paused is cleared before restarting, and the parked list is emptied only after every idle,
     * unfinished request has been started.
     */
    public void resumeAll() {
        this.paused = false;
        for (ItemActionListener itemActionListener : (ArrayList<ItemActionListener>) ItemClickListener.snapshot((Set) this.target)) {
            AgreementCheckListener agreementCheckListener = (AgreementCheckListener) itemActionListener;
            if (!agreementCheckListener.isDone() && !agreementCheckListener.isRunning()) {
                agreementCheckListener.start();
            }
        }
        ((ArrayList) this.pending).clear();
    }

    /**
     * Once paused is true, the stored future is never replaced. The check and the write share the
     * lock on target.
     */
    public void setPendingFuture(ScheduledFuture future) {
        synchronized (this.target) {
            if (!this.paused) {
                this.pending = future;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        // The copy means the callback never receives the caller's list. When paused, every null is
        // removed, so [a, null, b] becomes [a, b].
        ArrayList arrayList = new ArrayList(list);
        if (this.paused) {
            arrayList.removeAll(Collections.singleton((Object) null));
        }
        ((CompletableCallback) this.target).complete(arrayList);
        ((ScheduledFuture) this.pending).cancel(true);
    }

    @Override
    public void transportTerminated() {
        // transportShutdown must have set paused first, or this check fails before any state
        // changes.
        PayServiceLocator.checkState("transportShutdown() must be called before transportTerminated().", this.paused);
        SseNotificationService sseNotificationService = (SseNotificationService) this.pending;
        sseNotificationService.logger.logFormat(LogLevel.INFO, "{0} Terminated", ((PageHistoryHolder) this.target).getInfo());
        sseNotificationService.state.transports.remove(Long.valueOf(((PageHistoryHolder) this.target).getInfo().id));
        sseNotificationService.executor.execute(new DispatchTask(2, sseNotificationService, (TransportConnection) this.target, false));
        sseNotificationService.executor.execute(new ListenerRunnable(this, 1));
    }

    @Override
    public void onFailure(Throwable th) {
        // A failure still completes the callback, with an empty unmodifiable list, and the
        // throwable is not passed on.
        List list = Collections.emptyList();
        ((CompletableCallback) this.target).complete(Collections.unmodifiableList(list));
        ((ScheduledFuture) this.pending).cancel(true);
    }

    @Override
    public void transportShutdown(Status status) {
        SseNotificationService sseNotificationService = (SseNotificationService) this.pending;
        sseNotificationService.logger.logFormat(LogLevel.INFO, "{0} SHUTDOWN with {1}", ((PageHistoryHolder) this.target).getInfo(), SseNotificationService.describe(status));
        // This flag is what transportTerminated checks.
        this.paused = true;
        sseNotificationService.executor.execute(new StatusRunnable(19, this, status));
    }

    @Override
    public InputStream next() {
        // paused marks that target has already run, so it runs only on the first call. poll
        // returns null once the queue is empty.
        if (!this.paused) {
            ((Runnable) this.target).run();
            this.paused = true;
        }
        return (InputStream) ((ArrayDeque) ((ListChoiceRequest) ((ListChoiceRequest) this.pending).source).queue).poll();
    }

    @Override
    public String toString() {
        // Only kind 4 reports its request count and paused flag.
        switch (this.kind) {
            case 4:
                return StringBuilders.appendAndToString(new StringBuilder().append(super.toString()).append("{numRequests=")
                        .append(((Set) this.target).size()).append(", isPaused="), this.paused, "}");
            default:
                return super.toString();
        }
    }

    @Override
    public void transportReady() {
        SseNotificationService sseNotificationService = (SseNotificationService) this.pending;
        sseNotificationService.logger.log(LogLevel.INFO, "READY");
        sseNotificationService.executor.execute(new ListenerRunnable(this, 0));
    }
}
