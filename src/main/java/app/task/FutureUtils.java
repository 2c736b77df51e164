/*
 * Static helpers for futures: shielding one from cancellation, wrapping a ready value, attaching
 * completion callbacks, reading a finished result across interrupts, and chaining an asynchronous
 * transform. observeResult registers its callback through addListener, and getDone reads through
 * getUninterruptibly.
 */
package app.task;

import com.google.firebase.messaging.w_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.caldato.support.DepositRepository2;
import app.completer.Completer;
import app.completer.CompleterFuture;
import app.concurrent.DirectExecutor;
import app.dispatch2.CallbackDispatcher;
import app.login.ui.DialogHelper;
import app.tutorial.FutureFactory;
import app.util.Checks;
import app.viewmodel.ValueMapper;

public abstract class FutureUtils {
    public static final ValueMapper EMPTY_EXECUTOR = new ValueMapper(8);

    /**
     * getClass throws NullPointerException on a null future. A future that is already done is
     * returned unchanged; only a pending one gets wrapped.
     */
    public static DepositRepository2 nonCancellable(DepositRepository2 future) {
        future.getClass();
        if (future.isDone()) {
            return future;
        }
        return FutureFactory.getFuture(new w_2(future, 13));
    }

    public static ReadyFuture immediateResult(Object data) {
        // Null maps to the shared NULL_RESULT, so only non-null values allocate a new ReadyFuture.
        return data == null ? ReadyFuture.NULL_RESULT : new ReadyFuture(data, 0);
    }

    public static void observeResult(boolean shouldCancel, DepositRepository2 future, Completer callback, DirectExecutor directExcutor) {
        future.getClass();
        directExcutor.getClass();
        addListener(future, new CallbackDispatcher(callback), directExcutor);
        // A DialogHelper on this future is attached only when shouldCancel is set and the callback
        // actually has a cancellationFuture; otherwise the two are not linked.
        if (shouldCancel) {
            DialogHelper helper = new DialogHelper(future, 11);
            DirectExecutor executor = FutureFactory.directExecutor();
            CompleterFuture cancellationFuture = callback.cancellationFuture;
            if (cancellationFuture != null) {
                cancellationFuture.addListener(helper, executor);
            }
        }
    }

    public static void addListener(DepositRepository2 future, ResultCallback callback, Executor executor) {
        callback.getClass();
        future.addListener(new TaskRunner(0, future, callback), executor);
    }

    public static Object getDone(Future future) throws ExecutionException {
        boolean done = future.isDone();
        Checks.checkState("Future was expected to be done, " + future, done);
        return getUninterruptibly(future);
    }

    /**
     * Each interrupt is absorbed and get is retried. The thread's interrupt flag is restored
     * before returning or rethrowing, so callers still see the interruption.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // Java's precise rethrow narrows th to what get can throw, so ExecutionException
                // is the only checked exception that needs declaring.
                throw th;
            }
        }
    }

    public static TransformingFuture transformAsync(DepositRepository2 input, AsyncTransform transform, Executor executor) {
        TransformingFuture transformingFuture = new TransformingFuture(transform, input);
        // The returned future is its own listener on input, so it runs on executor once input
        // completes.
        input.addListener(transformingFuture, executor);
        return transformingFuture;
    }
}
