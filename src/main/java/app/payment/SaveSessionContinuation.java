package app.payment;

/**
 * Frame for SessionRepository.quitService. invokeSuspend keeps label's lower bits, sets its sign
 * bit and re-enters quitService.
 */
public final class SaveSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public SessionRepository savedOwner;
    public final SessionRepository owner;

    public SaveSessionContinuation(SessionRepository sessionRepository, kotlin.coroutines.Continuation continuation) {



        super(continuation);

        this.owner = sessionRepository;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.quitService(this);



    }



}
