/*
 * Suspend block that re-registers the view model's sseObserver on ChargeSessionManager.eventState,
 * so the observer stays active whatever the lifecycle; it finishes without suspending.
 */
package app.payment;

public final class RegisterSseObserverBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NotificationViewModel $repository;

    public RegisterSseObserverBlock(NotificationViewModel notificationViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$repository = notificationViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        RegisterSseObserverBlock registerSseObserverBlock = new RegisterSseObserverBlock(this.$repository, completion);
        return registerSseObserverBlock;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        RegisterSseObserverBlock registerSseObserverBlock = (RegisterSseObserverBlock) create(value, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body's return value is dropped and Unit is returned, unlike blocks that pass their
        // own result on.
        registerSseObserverBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before any observer is changed.
        kotlin.ResultKt.throwOnFailure(result);
        NotificationViewModel repository = this.$repository;
        androidx.lifecycle.MutableLiveData eventState = ChargeSessionManager.eventState;
        ReconnectAction sseObserver = repository.sseObserver;
        // A null sseObserver throws here, before eventState is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sseObserver, "sseObserver");
        androidx.lifecycle.LiveData liveData = ChargeSessionManager.eventState;
        // Drop any earlier registration before observing again
        liveData.removeObserver(sseObserver);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sseObserver, "sseObserver");
        // observeForever keeps the observer until it is removed. Because removal comes first,
        // running the block again still leaves one registration. LiveData requires both calls on
        // the main thread.
        liveData.observeForever(sseObserver);
        return kotlin.Unit.INSTANCE;
    }
}
