/*
 * Holds a suspended RegistrationViewModel.validateEkycResult call with its label, its resume value
 * and one saved RegistrationViewModel. invokeSuspend stores the value it resumes with, sets
 * label's sign bit and calls validateEkycResult again, passing itself as the only argument.
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ValidateEkycResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public RegistrationViewModel repository;
    public final RegistrationViewModel outer;

    public ValidateEkycResultContinuation(RegistrationViewModel registrationViewModel, Continuation continuation) {
        super(continuation);
        this.outer = registrationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.validateEkycResult(this);
    }
}
