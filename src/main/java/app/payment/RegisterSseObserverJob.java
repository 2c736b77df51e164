/*
 * Coroutine body that detaches a NotificationViewModel's observer from the shared charge-event
 * LiveData in one step, with no suspension point, and returns Unit.
 */
package app.payment;

/**
 * Job that removes the owner's sseObserver from ChargeSessionManager.eventState. create builds a
 * fresh job per run, carrying only the owner.
 */
public final class RegisterSseObserverJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NotificationViewModel owner;

    public RegisterSseObserverJob(NotificationViewModel notificationViewModel, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.owner = notificationViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");



        return new RegisterSseObserverJob(this.owner, continuation);



    }



    @Override

    public final Object invoke(Object obj, Object obj2) {



        // The scope argument is only passed on to create; the fresh job's body then runs with
        // Unit.
        return ((RegisterSseObserverJob) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);



    }



    @Override

    public final Object invokeSuspend(Object obj) {



        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();



        // A failed start result is rethrown before anything is removed.
        kotlin.ResultKt.throwOnFailure(obj);



        this.owner.getClass();



        // LiveData.removeObserver asserts the main thread, so this job must run on a main-thread
        // dispatcher.
        androidx.lifecycle.MutableLiveData liveData = ChargeSessionManager.eventState;



        ReconnectAction sseObserver = this.owner.sseObserver;



        // A null observer throws here instead of reaching removeObserver.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sseObserver, "sseObserver");



        // eventState is static, so the observer stays registered until it is removed here.
        liveData.removeObserver(sseObserver);



        return kotlin.Unit.INSTANCE;



    }



}
