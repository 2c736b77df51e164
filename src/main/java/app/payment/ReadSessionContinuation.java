package app.payment;

/**
 * Frame for SessionRepository.logout. It stores the resumed result, sets label's sign bit and calls
 * logout with itself.
 */
public final class ReadSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public SessionRepository savedOwner;
    public final SessionRepository owner;

    public ReadSessionContinuation(SessionRepository sessionRepository, kotlin.coroutines.Continuation continuation) {



        super(continuation);

        this.owner = sessionRepository;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.logout(this);



    }



}
