/*
 * Resume state for the useCase object: invokeSuspend stores the delivered result, sets the label's
 * sign bit and calls useCase.a with this object, returning whatever that call returns.
 */
package app.account.state;

import com.google.firebase.messaging.m_2;

public final class MessagingContinuation extends D5.c_2 {

    public final m_2 useCase;

    public int label;

    public Object result;

    public MessagingContinuation(m_2 firebaseMessagingUseCase, B5.f_2 continuation) {
        super(continuation);
        this.useCase = firebaseMessagingUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.useCase.a(this);
    }
}
