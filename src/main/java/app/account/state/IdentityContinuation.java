/*
 * Resume state for EntryPointPresenter.fetchIdentityPreset: invokeSuspend saves the delivered
 * result, sets the label's sign bit and calls the method again, with null first and this object
 * second.
 */
package app.account.state;

import presenter.EntryPointPresenter;

public final class IdentityContinuation extends D5.c_2 {

    public final EntryPointPresenter useCase;

    public int label;

    public Object result;

    public IdentityContinuation(EntryPointPresenter entryPointPresenter, B5.f_2 continuation) {
        super(continuation);
        this.useCase = entryPointPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchIdentityPreset(null, this);
    }
}
