package app.payment;

/**
 * Job that registers the owner's sseObserver on ChargeSessionManager.eventState. create builds a
 * fresh job per run, carrying only the owner.
 */
public final class RegisterSseObserverJob extends D5.i_2 implements K5.p_2 {
    public final NotificationViewModel owner;

    public RegisterSseObserverJob(NotificationViewModel notificationViewModel, B5.f_2 continuation) {
        super(2, continuation);
        this.owner = notificationViewModel;
    }

    @Override
    public final B5.f_2 create(Object obj, B5.f_2 continuation) {

        L5.k_2.g(continuation, "completion");



        return new RegisterSseObserverJob(this.owner, continuation);



    }



    @Override

    public final Object invoke(Object obj, Object obj2) {



        return ((RegisterSseObserverJob) create(obj, (B5.f_2) obj2)).invokeSuspend(y5.k_2.a);



    }



    @Override

    public final Object invokeSuspend(Object obj) {



        C5.a_2 coroutineState = C5.a_2.COROUTINE_SUSPENDED;



        w.m_2.y(obj);



        this.owner.getClass();



        androidx.lifecycle.F_2 liveData = ChargeSessionManager.eventState;



        ReconnectAction sseObserver = this.owner.sseObserver;



        L5.k_2.g(sseObserver, "sseObserver");



        // eventState is static, so this registration is not tied to the owner's lifetime.
        liveData.i(sseObserver);



        return y5.k_2.a;



    }



}
