package app.payment;

/**
 * Attaches the repository's SseObserver to ChargeSessionManager.eventState again.
 */
public final class RegisterSseObserverBlock extends D5.i_2 implements K5.p_2 {
    public final NotificationViewModel $repository;

    public RegisterSseObserverBlock(NotificationViewModel notificationViewModel, B5.f_2 completion) {
        super(2, completion);
        this.$repository = notificationViewModel;
    }

    @Override
    public final B5.f_2 create(Object value, B5.f_2 completion) {
        L5.k_2.g(completion, "completion");
        RegisterSseObserverBlock registerSseObserverBlock = new RegisterSseObserverBlock(this.$repository, completion);
        return registerSseObserverBlock;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        RegisterSseObserverBlock registerSseObserverBlock = (RegisterSseObserverBlock) create(value, (B5.f_2) completion);
        y5.k_2 unit = y5.k_2.a;
        registerSseObserverBlock.invokeSuspend(unit);
        // Returns Unit itself, whatever invokeSuspend produced.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        C5.a_2 coroutineState = C5.a_2.COROUTINE_SUSPENDED;
        w.m_2.y(result);
        NotificationViewModel repository = this.$repository;
        androidx.lifecycle.F_2 eventState = ChargeSessionManager.eventState;
        SseObserver sseObserver = repository.sseObserver;
        // sseObserver is checked through L5.k_2.g before it is used.
        L5.k_2.g(sseObserver, "sseObserver");
        androidx.lifecycle.C liveData = ChargeSessionManager.eventState;
        // Drop any earlier registration before observing again
        liveData.i(sseObserver);
        L5.k_2.g(sseObserver, "sseObserver");
        // Adding the observer only after the removal above means repeated runs leave a single
        // registration.
        liveData.f(sseObserver);
        return y5.k_2.a;
    }
}
