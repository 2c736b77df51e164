package app.payment;

/**
 * Frame for SessionRepository.login. It stores the resumed result, sets label's sign bit and calls
 * login with itself.
 */
public final class ReadSessionContinuation extends D5.c_2 {
    public Object result;
    public int label;
    public SessionRepository savedOwner;
    public final SessionRepository owner;

    public ReadSessionContinuation(SessionRepository sessionRepository, B5.f_2 continuation) {



        super(continuation);

        this.owner = sessionRepository;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.login(this);



    }



}
