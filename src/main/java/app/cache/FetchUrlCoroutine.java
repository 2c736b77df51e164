/*
 * Turns the owning ImageLoadTask's URL string into a java.net.URL as a two-argument Kotlin suspend
 * lambda. create makes a fresh copy bound to the same owner and a new completion. invoke creates
 * one and runs its body at once, and invokeSuspend finishes without suspending.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import java.net.URL;


public final class FetchUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageLoadTask owner;

    public FetchUrlCoroutine(ImageLoadTask imageLoadTask, Continuation continuation) {
        super(2, continuation);
        this.owner = imageLoadTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        FetchUrlCoroutine fetchUrlCoroutine = new FetchUrlCoroutine(this.owner, completion);
        return fetchUrlCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only passed on to create; the result is the URL or a thrown error.
        return ((FetchUrlCoroutine) create(obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure delivered as $result is rethrown here, before any parsing.
            kotlin.ResultKt.throwOnFailure($result);
            // A malformed string throws MalformedURLException, which the catch rethrows unchanged
            // rather than wrapped.
            return new URL(this.owner.getUrl());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
